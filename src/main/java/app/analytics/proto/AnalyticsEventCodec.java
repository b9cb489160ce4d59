package app.analytics.proto;

import app.design.kotlinintrinsics.b_2;

import app.analytics.AppMeta2;
import app.analytics.AppStatic2;
import app.analytics.EventEnvelope;
import app.analytics.Meta;
import app.analytics.MmEvent2;
import app.analytics.Session;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.Map;

import ru.telvolin.analytics.sdk.logger.Logger;
import ru.telvolin.analytics.sdk.proto.AppMeta;
import ru.telvolin.analytics.sdk.proto.AppStatic;
import ru.telvolin.analytics.sdk.proto.MapField;
import ru.telvolin.analytics.sdk.proto.MessageRequest;
import ru.telvolin.analytics.sdk.proto.MetaSession;
import ru.telvolin.analytics.sdk.proto.MmEvent;
import ru.telvolin.analytics.sdk.proto.MmMeta;
import ru.telvolin.analytics.sdk.proto.Value;

import app.design.viewfinder.ViewFinder;

import z7.h_2;

public final class AnalyticsEventCodec {
    /**
     * Rebuilds an EventEnvelope from MessageRequest bytes. Malformed input throws
     * InvalidProtocolBufferException from parseFrom before any field is read. Absent proto3 string
     * fields come back as empty strings, not null.
     */
    public static EventEnvelope deserialize(byte[] byteArray) throws InvalidProtocolBufferException {
        b_2.m(byteArray, "byteArray");
        MessageRequest request = MessageRequest.parseFrom(byteArray);
        b_2.l(request, "parseFrom(this)");
        // Unset sub-messages (mmEvent, mmMeta, metaSession, appMeta, appStatic) yield default
        // instances. The chain needs no null checks and produces empty strings and zeros instead.
        MmEvent mmEvent = request.getMmEvent();
        b_2.l(mmEvent, "this.mmEvent");
        String maTimestamp = mmEvent.getMaTimestamp();
        b_2.l(maTimestamp, "this.maTimestamp");
        String maEvent = mmEvent.getMaEvent();
        b_2.l(maEvent, "this.maEvent");
        String maEventType = mmEvent.getMaEventType();
        b_2.l(maEventType, "this.maEventType");
        String maTitle = mmEvent.getMaTitle();
        b_2.l(maTitle, "this.maTitle");
        String maCrossLink = mmEvent.getMaCrossLink();
        b_2.l(maCrossLink, "this.maCrossLink");
        String stackTrace = mmEvent.getStackTrace();
        b_2.l(stackTrace, "this.stackTrace");
        MapField contentObject = mmEvent.getContentObject();
        b_2.l(contentObject, "this.contentObject");
        // A proto map holds one entry per key, so keys are already unique. A value holding the
        // null case is stored as a Java null, which HashMap accepts.
        HashMap map = new HashMap<>();
        Map<String, Value> mapOfValuesMap = contentObject.getMapOfValuesMap();
        b_2.l(mapOfValuesMap, "this.mapOfValuesMap");
        // Unwrap each typed proto value; an unset value maps to the unit marker
        for (Map.Entry<String, Value> entry : mapOfValuesMap.entrySet()) {
            Object key = entry.getKey();
            b_2.l(key, "it.key");
            map.put(key,
                    entry.getValue().hasNullValue() ? null
                    : entry.getValue().hasStringValue() ? entry.getValue().getStringValue()
                    : entry.getValue().hasLongValue() ? Long.valueOf(entry.getValue().getLongValue())
                    : entry.getValue().hasBoolValue() ? Boolean.valueOf(entry.getValue().getBoolValue())
                    : entry.getValue().hasDoubleValue() ? Double.valueOf(entry.getValue().getDoubleValue()) : h_2.a);
        }
        // Arguments are positional and the six strings share a type. A swap against the MmEvent2
        // constructor would still compile.
        MmEvent2 event = new MmEvent2(maTimestamp, maEvent, maEventType, maTitle, maCrossLink, stackTrace, map);
        MmMeta mmMeta = request.getMmMeta();
        b_2.l(mmMeta, "this.mmMeta");
        String maClientId = mmMeta.getMaClientId();
        b_2.l(maClientId, "this.maClientId");
        // Unset numeric fields such as maR, maMc, maSc and maMcc read as 0. They cannot be told
        // apart from an explicit zero.
        long maR = mmMeta.getMaR();
        String maSr = mmMeta.getMaSr();
        b_2.l(maSr, "this.maSr");
        String maLanguage = mmMeta.getMaLanguage();
        b_2.l(maLanguage, "this.maLanguage");
        MetaSession metaSession = mmMeta.getMetaSession();
        b_2.l(metaSession, "this.metaSession");
        String maSid = metaSession.getMaSid();
        b_2.l(maSid, "this.maSid");
        long maMc = metaSession.getMaMc();
        long maSc = metaSession.getMaSc();
        int maDevSc = metaSession.getMaDevSc();
        Session session = new Session(maSid, maMc, maSc, maDevSc);
        AppMeta appMeta = mmMeta.getAppMeta();
        b_2.l(appMeta, "this.appMeta");
        String maFingerprintApp = appMeta.getMaFingerprintApp();
        b_2.l(maFingerprintApp, "this.maFingerprintApp");
        int maAttempt = appMeta.getMaAttempt();
        String maInteractionType = appMeta.getMaInteractionType();
        b_2.l(maInteractionType, "this.maInteractionType");
        String maConnectionType = appMeta.getMaConnectionType();
        b_2.l(maConnectionType, "this.maConnectionType");
        String maAppCity = appMeta.getMaAppCity();
        b_2.l(maAppCity, "this.maAppCity");
        String maCountryIso = appMeta.getMaCountryIso();
        b_2.l(maCountryIso, "this.maCountryIso");
        String maOperatorName = appMeta.getMaOperatorName();
        b_2.l(maOperatorName, "this.maOperatorName");
        String maDeviceIpv6 = appMeta.getMaDeviceIpv6();
        b_2.l(maDeviceIpv6, "this.maDeviceIpv6");
        int maMcc = appMeta.getMaMcc();
        int maMnc = appMeta.getMaMnc();
        // Ten positional arguments. Reordering same-typed parameters of AppMeta2 would not be
        // caught by the compiler.
        AppMeta2 appMeta2 = new AppMeta2(maFingerprintApp, maAttempt, maInteractionType, maConnectionType, maAppCity,
                maCountryIso, maOperatorName, maDeviceIpv6, maMcc, maMnc);
        AppStatic appStatic = mmMeta.getAppStatic();
        b_2.l(appStatic, "this.appStatic");
        String maIfa;
        b_2.l(maIfa = appStatic.getMaIfa(), "this.maIfa");
        String maGaid;
        b_2.l(maGaid = appStatic.getMaGaid(), "this.maGaid");
        String maOaid;
        b_2.l(maOaid = appStatic.getMaOaid(), "this.maOaid");
        String maWaid;
        b_2.l(maWaid = appStatic.getMaWaid(), "this.maWaid");
        String maIdfv;
        b_2.l(maIdfv = appStatic.getMaIdfv(), "this.maIdfv");
        String maFingerprintTests;
        b_2.l(maFingerprintTests = appStatic.getMaFingerprintTests(), "this.maFingerprintTests");
        String maDeviceManufacturer;
        b_2.l(maDeviceManufacturer = appStatic.getMaDeviceManufacturer(), "this.maDeviceManufacturer");
        String maDeviceModel;
        b_2.l(maDeviceModel = appStatic.getMaDeviceModel(), "this.maDeviceModel");
        String maOsName;
        b_2.l(maOsName = appStatic.getMaOsName(), "this.maOsName");
        String maOsVersion;
        b_2.l(maOsVersion = appStatic.getMaOsVersion(), "this.maOsVersion");
        String maApplicationId;
        b_2.l(maApplicationId = appStatic.getMaApplicationId(), "this.maApplicationId");
        String maAppPackageName;
        b_2.l(maAppPackageName = appStatic.getMaAppPackageName(), "this.maAppPackageName");
        String maAppVersionName;
        b_2.l(maAppVersionName = appStatic.getMaAppVersionName(), "this.maAppVersionName");
        String maAppInstallationId;
        b_2.l(maAppInstallationId = appStatic.getMaAppInstallationId(), "this.maAppInstallationId");
        String maAppBuildNumber;
        b_2.l(maAppBuildNumber = appStatic.getMaAppBuildNumber(), "this.maAppBuildNumber");
        String maClientVersion;
        b_2.l(maClientVersion = appStatic.getMaClientVersion(), "this.maClientVersion");
        // Sixteen strings passed in the order read above. Any change to AppStatic2's parameter
        // order must be mirrored here.
        AppStatic2 appStatic2 = new AppStatic2(maIfa, maGaid, maOaid, maWaid, maIdfv, maFingerprintTests,
                maDeviceManufacturer, maDeviceModel, maOsName, maOsVersion, maApplicationId, maAppPackageName,
                maAppVersionName, maAppInstallationId, maAppBuildNumber, maClientVersion);
        Meta meta = new Meta(maClientId, maR, maSr, maLanguage, session, appMeta2, appStatic2);
        EventEnvelope envelope = new EventEnvelope(event, meta);
        // The message string, including envelope.toString(), is built on every call whatever the
        // logger's level.
        Logger.Companion.v("c", "to event:" + envelope);
        return envelope;
    }

    /**
     * Produces wire bytes of the same MessageRequest type that deserialize parses. Field mappings
     * on both sides must stay in step.
     */
    public static byte[] serialize(EventEnvelope event) {
        b_2.m(event, "event");
        // Throws ClassCastException if the built message is not a MessageRequest.
        AbstractMessageLite entity = (MessageRequest) ViewFinder.toRequestBuilder(event).build();
        Logger.Companion.v("c", "to entity:" + entity);
        byte[] bytes = entity.toByteArray();
        b_2.l(bytes, "entity.toByteArray()");
        return bytes;
    }
}
