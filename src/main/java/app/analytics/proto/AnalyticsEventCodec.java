/*
 * Converts analytics events between the protobuf MessageRequest wire form and the EventEnvelope
 * model, through two static methods that keep no state. deserialize parses the bytes and works
 * through the request from the top down. The event fields and the typed content map become
 * MmEvent2, and the meta's session, AppMeta and AppStatic sub-messages become Session, AppMeta2
 * and AppStatic2. Those three feed Meta, and the event plus meta form the envelope. serialize
 * leaves building the request to ViewFinder.toRequestBuilder, then builds, logs and encodes it.
 */
package app.analytics.proto;

import kotlin.jvm.internal.Intrinsics;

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

import kotlin.Unit;

public final class AnalyticsEventCodec {
    /**
     * A null array is rejected before parsing, and malformed bytes surface as
     * InvalidProtocolBufferException from parseFrom. Every string and sub-message taken from the
     * request is not-null checked before use. All model objects are filled by position, so the
     * argument order here must follow each constructor's parameter order.
     */
    public static EventEnvelope deserialize(byte[] byteArray) throws InvalidProtocolBufferException {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        // Unset protobuf fields read back as defaults: empty strings, zero numbers and default
        // sub-messages. A request missing whole sections therefore still decodes, into an envelope
        // of default values, rather than failing.
        MessageRequest request = MessageRequest.parseFrom(byteArray);
        Intrinsics.checkNotNullExpressionValue(request, "parseFrom(this)");
        MmEvent mmEvent = request.getMmEvent();
        Intrinsics.checkNotNullExpressionValue(mmEvent, "this.mmEvent");
        String maTimestamp = mmEvent.getMaTimestamp();
        Intrinsics.checkNotNullExpressionValue(maTimestamp, "this.maTimestamp");
        String maEvent = mmEvent.getMaEvent();
        Intrinsics.checkNotNullExpressionValue(maEvent, "this.maEvent");
        String maEventType = mmEvent.getMaEventType();
        Intrinsics.checkNotNullExpressionValue(maEventType, "this.maEventType");
        String maTitle = mmEvent.getMaTitle();
        Intrinsics.checkNotNullExpressionValue(maTitle, "this.maTitle");
        String maCrossLink = mmEvent.getMaCrossLink();
        Intrinsics.checkNotNullExpressionValue(maCrossLink, "this.maCrossLink");
        String stackTrace = mmEvent.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "this.stackTrace");
        MapField contentObject = mmEvent.getContentObject();
        Intrinsics.checkNotNullExpressionValue(contentObject, "this.contentObject");
        // Raw map whose values end up as String, Long, Boolean, Double, null or Unit.INSTANCE.
        // HashMap accepts null values, so a key flagged as null is kept rather than dropped.
        HashMap map = new HashMap<>();
        Map<String, Value> mapOfValuesMap = contentObject.getMapOfValuesMap();
        Intrinsics.checkNotNullExpressionValue(mapOfValuesMap, "this.mapOfValuesMap");
        // Unwrap each typed proto value; an unset value maps to the unit marker
        for (Map.Entry<String, Value> entry : mapOfValuesMap.entrySet()) {
            Object key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "it.key");
            // Kinds are tested in the order null, string, long, bool, double, and the first one
            // that is set wins. For example, a Value holding long 5 stores Long.valueOf(5) under
            // its key.
            map.put(key,
                    entry.getValue().hasNullValue() ? null
                    : entry.getValue().hasStringValue() ? entry.getValue().getStringValue()
                    : entry.getValue().hasLongValue() ? Long.valueOf(entry.getValue().getLongValue())
                    : entry.getValue().hasBoolValue() ? Boolean.valueOf(entry.getValue().getBoolValue())
                    : entry.getValue().hasDoubleValue() ? Double.valueOf(entry.getValue().getDoubleValue()) : Unit.INSTANCE);
        }
        // Six strings in the event's field order, plus the unwrapped content map.
        MmEvent2 event = new MmEvent2(maTimestamp, maEvent, maEventType, maTitle, maCrossLink, stackTrace, map);
        MmMeta mmMeta = request.getMmMeta();
        Intrinsics.checkNotNullExpressionValue(mmMeta, "this.mmMeta");
        String maClientId = mmMeta.getMaClientId();
        Intrinsics.checkNotNullExpressionValue(maClientId, "this.maClientId");
        // Numeric fields are primitives and need no null check; an unset one reads as 0.
        long maR = mmMeta.getMaR();
        String maSr = mmMeta.getMaSr();
        Intrinsics.checkNotNullExpressionValue(maSr, "this.maSr");
        String maLanguage = mmMeta.getMaLanguage();
        Intrinsics.checkNotNullExpressionValue(maLanguage, "this.maLanguage");
        MetaSession metaSession = mmMeta.getMetaSession();
        Intrinsics.checkNotNullExpressionValue(metaSession, "this.metaSession");
        String maSid = metaSession.getMaSid();
        Intrinsics.checkNotNullExpressionValue(maSid, "this.maSid");
        long maMc = metaSession.getMaMc();
        long maSc = metaSession.getMaSc();
        int maDevSc = metaSession.getMaDevSc();
        // Session takes the session id and the three counters read from MetaSession, in this
        // order.
        Session session = new Session(maSid, maMc, maSc, maDevSc);
        AppMeta appMeta = mmMeta.getAppMeta();
        Intrinsics.checkNotNullExpressionValue(appMeta, "this.appMeta");
        String maFingerprintApp = appMeta.getMaFingerprintApp();
        Intrinsics.checkNotNullExpressionValue(maFingerprintApp, "this.maFingerprintApp");
        int maAttempt = appMeta.getMaAttempt();
        String maInteractionType = appMeta.getMaInteractionType();
        Intrinsics.checkNotNullExpressionValue(maInteractionType, "this.maInteractionType");
        String maConnectionType = appMeta.getMaConnectionType();
        Intrinsics.checkNotNullExpressionValue(maConnectionType, "this.maConnectionType");
        String maAppCity = appMeta.getMaAppCity();
        Intrinsics.checkNotNullExpressionValue(maAppCity, "this.maAppCity");
        String maCountryIso = appMeta.getMaCountryIso();
        Intrinsics.checkNotNullExpressionValue(maCountryIso, "this.maCountryIso");
        String maOperatorName = appMeta.getMaOperatorName();
        Intrinsics.checkNotNullExpressionValue(maOperatorName, "this.maOperatorName");
        String maDeviceIpv6 = appMeta.getMaDeviceIpv6();
        Intrinsics.checkNotNullExpressionValue(maDeviceIpv6, "this.maDeviceIpv6");
        int maMcc = appMeta.getMaMcc();
        int maMnc = appMeta.getMaMnc();
        // Ten values passed by position; swapping two of the same type would still compile but
        // misplace data.
        AppMeta2 appMeta2 = new AppMeta2(maFingerprintApp, maAttempt, maInteractionType, maConnectionType, maAppCity,
                maCountryIso, maOperatorName, maDeviceIpv6, maMcc, maMnc);
        AppStatic appStatic = mmMeta.getAppStatic();
        Intrinsics.checkNotNullExpressionValue(appStatic, "this.appStatic");
        String maIfa;
        // Each AppStatic value is assigned inside the check call, so the variable holds exactly
        // the value that was checked.
        Intrinsics.checkNotNullExpressionValue(maIfa = appStatic.getMaIfa(), "this.maIfa");
        String maGaid;
        Intrinsics.checkNotNullExpressionValue(maGaid = appStatic.getMaGaid(), "this.maGaid");
        String maOaid;
        Intrinsics.checkNotNullExpressionValue(maOaid = appStatic.getMaOaid(), "this.maOaid");
        String maWaid;
        Intrinsics.checkNotNullExpressionValue(maWaid = appStatic.getMaWaid(), "this.maWaid");
        String maIdfv;
        Intrinsics.checkNotNullExpressionValue(maIdfv = appStatic.getMaIdfv(), "this.maIdfv");
        String maFingerprintTests;
        Intrinsics.checkNotNullExpressionValue(maFingerprintTests = appStatic.getMaFingerprintTests(), "this.maFingerprintTests");
        String maDeviceManufacturer;
        Intrinsics.checkNotNullExpressionValue(maDeviceManufacturer = appStatic.getMaDeviceManufacturer(), "this.maDeviceManufacturer");
        String maDeviceModel;
        Intrinsics.checkNotNullExpressionValue(maDeviceModel = appStatic.getMaDeviceModel(), "this.maDeviceModel");
        String maOsName;
        Intrinsics.checkNotNullExpressionValue(maOsName = appStatic.getMaOsName(), "this.maOsName");
        String maOsVersion;
        Intrinsics.checkNotNullExpressionValue(maOsVersion = appStatic.getMaOsVersion(), "this.maOsVersion");
        String maApplicationId;
        Intrinsics.checkNotNullExpressionValue(maApplicationId = appStatic.getMaApplicationId(), "this.maApplicationId");
        String maAppPackageName;
        Intrinsics.checkNotNullExpressionValue(maAppPackageName = appStatic.getMaAppPackageName(), "this.maAppPackageName");
        String maAppVersionName;
        Intrinsics.checkNotNullExpressionValue(maAppVersionName = appStatic.getMaAppVersionName(), "this.maAppVersionName");
        String maAppInstallationId;
        Intrinsics.checkNotNullExpressionValue(maAppInstallationId = appStatic.getMaAppInstallationId(), "this.maAppInstallationId");
        String maAppBuildNumber;
        Intrinsics.checkNotNullExpressionValue(maAppBuildNumber = appStatic.getMaAppBuildNumber(), "this.maAppBuildNumber");
        String maClientVersion;
        Intrinsics.checkNotNullExpressionValue(maClientVersion = appStatic.getMaClientVersion(), "this.maClientVersion");
        // Sixteen strings in a row, so a misordered argument still compiles; keep this order
        // aligned with AppStatic2's parameters.
        AppStatic2 appStatic2 = new AppStatic2(maIfa, maGaid, maOaid, maWaid, maIdfv, maFingerprintTests,
                maDeviceManufacturer, maDeviceModel, maOsName, maOsVersion, maApplicationId, maAppPackageName,
                maAppVersionName, maAppInstallationId, maAppBuildNumber, maClientVersion);
        // Built last because it needs the Session, AppMeta2 and AppStatic2 assembled above, along
        // with the four top-level meta fields.
        Meta meta = new Meta(maClientId, maR, maSr, maLanguage, session, appMeta2, appStatic2);
        EventEnvelope envelope = new EventEnvelope(event, meta);
        // Logs the whole envelope through string concatenation on every call, before returning it.
        Logger.Companion.v("c", "to event:" + envelope);
        return envelope;
    }

    /**
     * Rejects a null event. The returned bytes are the protobuf encoding of whatever request the
     * builder from ViewFinder.toRequestBuilder produces.
     */
    public static byte[] serialize(EventEnvelope event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The cast throws ClassCastException if build() returns anything other than a
        // MessageRequest.
        AbstractMessageLite entity = (MessageRequest) ViewFinder.toRequestBuilder(event).build();
        Logger.Companion.v("c", "to entity:" + entity);
        byte[] bytes = entity.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "entity.toByteArray()");
        return bytes;
    }
}
