/*
 * Turns public events into stored envelopes, and envelopes into the protobuf MessageRequest.
 * toEnvelope picks the name, type and parameters for each event kind, and uses a default name when
 * eventName is empty. It passes them to envelope, which copies the parameters into a fresh HashMap
 * so later changes to the caller's map do not reach the envelope. customDimensions are always
 * added last with map plus, so a custom key wins over the same key set here: an ErrorEvent whose
 * customDimensions hold APP_ERROR_MESSAGE sends that value instead of errMsg.
 */
package mapper

import app.analytics.EventEnvelope
import app.analytics.MmEvent2
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.events.contract.Parameters
import ru.telvolin.analytics.sdk.proto.AppMeta
import ru.telvolin.analytics.sdk.proto.AppStatic
import ru.telvolin.analytics.sdk.proto.MapField
import ru.telvolin.analytics.sdk.proto.MessageRequest
import ru.telvolin.analytics.sdk.proto.MetaSession
import ru.telvolin.analytics.sdk.proto.MmEvent
import ru.telvolin.analytics.sdk.proto.MmMeta
import ru.telvolin.analytics.sdk.proto.Value
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.MtsDimensions

/**
 * A public event as the envelope the tracker stores: name, type, screen and parameters. The meta
 * (session, app and device data) starts empty; the tracker fills it in before the event is stored.
 */
fun Event.toEnvelope(): EventEnvelope = when (this) {
    is Event.CustomEvent -> envelope(
        eventName.ifEmpty { Parameters.EVENT_NAME_DEFAULT },
        ETypeInternal.Default().value, screenName, "", customDimensions
    )
    is Event.ScreenEvent -> envelope(
        eventName.ifEmpty { Parameters.EVENT_NAME_SCREEN },
        ETypeInternal.Screen().value, screenName, "", customDimensions
    )
    is Event.ErrorEvent -> envelope(
        Parameters.EVENT_NAME_ERROR, ETypeInternal.CustomError().value, screenName,
        throwable?.stackTraceToString().orEmpty(),
        mapOf(Parameters.APP_ERROR_MESSAGE to errMsg) + customDimensions
    )
    is Event.MtsEvent -> envelope(
        eventName.value, ETypeInternal.Default().value, screenName, "",
        mtsDimensions() + customDimensions
    )
}

/** The envelope as the protobuf message stored in the event tables and sent in a batch. */
fun EventEnvelope.toMessageRequest(): MessageRequest = toRequestBuilder(this).build()

/** Builds the MessageRequest of an envelope; AnalyticsEventCodec.deserialize reads it back. */
fun toRequestBuilder(event: EventEnvelope): MessageRequest.Builder {
    // Only the event part and the meta of the envelope are read, and each of their fields is
    // copied into the nested messages. The stack trace is the throwable's text for an ErrorEvent
    // that has a throwable, and empty in every other case.
    val mmEvent = event.mmEvent
    // The session, appMeta and appStatic parts of the meta fill the three nested messages of
    // MmMeta below.
    val meta = event.meta
    // The parameters are collected before the message is built, because setContentObject below
    // builds this builder at the moment it is called; entries added later would not appear.
    val contentObject = MapField.newBuilder()
    for ((key, value) in mmEvent.contentObject) {
        // Keys pass through toString and values through toValue. An entry whose value is null
        // still goes out, as a Value with nullValue set, so an unset dimension such as an
        // AccountType.Nullable account type keeps its key.
        contentObject.putMapOfValues(key.toString(), value.toValue())
    }
    // Returns the builder rather than the message so a caller can still change fields before
    // building; toMessageRequest builds it at once.
    return MessageRequest.newBuilder()
        .setMmEvent(
            MmEvent.newBuilder()
                .setMaTimestamp(mmEvent.timestamp)
                .setMaEvent(mmEvent.event)
                .setMaEventType(mmEvent.eventType)
                .setMaTitle(mmEvent.title)
                .setMaCrossLink(mmEvent.crossLink)
                .setStackTrace(mmEvent.stackTrace)
                .setContentObject(contentObject)
        )
        .setMmMeta(
            MmMeta.newBuilder()
                .setMaClientId(meta.clientId)
                .setMaR(meta.revision)
                .setMaSr(meta.screenResolution)
                .setMaLanguage(meta.language)
                .setMetaSession(
                    MetaSession.newBuilder()
                        .setMaSid(meta.session.sessionId)
                        .setMaMc(meta.session.messageCount)
                        .setMaSc(meta.session.sessionCount)
                        .setMaDevSc(meta.session.deviceSessionCount)
                )
                .setAppMeta(
                    AppMeta.newBuilder()
                        .setMaFingerprintApp(meta.appMeta.fingerprintApp)
                        .setMaAttempt(meta.appMeta.attempt)
                        .setMaInteractionType(meta.appMeta.interactionType)
                        .setMaConnectionType(meta.appMeta.connectionType)
                        .setMaAppCity(meta.appMeta.appCity)
                        .setMaCountryIso(meta.appMeta.countryIso)
                        .setMaOperatorName(meta.appMeta.operatorName)
                        .setMaDeviceIpv6(meta.appMeta.deviceIpv6)
                        .setMaMcc(meta.appMeta.mcc)
                        .setMaMnc(meta.appMeta.mnc)
                )
                .setAppStatic(
                    AppStatic.newBuilder()
                        .setMaIfa(meta.appStatic.ifa)
                        .setMaGaid(meta.appStatic.gaid)
                        .setMaOaid(meta.appStatic.oaid)
                        .setMaWaid(meta.appStatic.waid)
                        .setMaIdfv(meta.appStatic.idfv)
                        .setMaFingerprintTests(meta.appStatic.fingerprintTests)
                        .setMaDeviceManufacturer(meta.appStatic.deviceManufacturer)
                        .setMaDeviceModel(meta.appStatic.deviceModel)
                        .setMaOsName(meta.appStatic.osName)
                        .setMaOsVersion(meta.appStatic.osVersion)
                        .setMaApplicationId(meta.appStatic.applicationId)
                        .setMaAppPackageName(meta.appStatic.appPackageName)
                        .setMaAppVersionName(meta.appStatic.appVersionName)
                        .setMaAppInstallationId(meta.appStatic.appInstallationId)
                        .setMaAppBuildNumber(meta.appStatic.appBuildNumber)
                        .setMaClientVersion(meta.appStatic.clientVersion)
                )
        )
}

/** The timestamp (bit 1) and cross link (bit 16) take MmEvent2's defaults. */
private fun envelope(
    event: String,
    eventType: String,
    title: String,
    stackTrace: String,
    parameters: Map<String, Any?>,
): EventEnvelope =
    EventEnvelope(MmEvent2(null, event, eventType, title, null, stackTrace, HashMap(parameters), 17))

/** Integral numbers go out as long, fractional as double; anything else as its text. */
private fun Any?.toValue(): Value {
    // A fresh Value builder for each call; exactly one of its fields is set below.
    val value = Value.newBuilder()
    // Branch order matters: Double and Float are tested before the general Number case, which
    // would otherwise cut 2.5 down to 2 through toLong. An Int 42 falls to the Number case and
    // goes out as long 42, true goes out as a bool, and a value of any other type, such as a List,
    // goes out as its toString text.
    when (this) {
        // A null parameter, such as an unset typed-event dimension, is marked with nullValue
        // rather than left blank.
        null -> value.setNullValue(true)
        is String -> value.setStringValue(this)
        is Boolean -> value.setBoolValue(this)
        is Double, is Float -> value.setDoubleValue((this as Number).toDouble())
        is Number -> value.setLongValue(toLong())
        else -> value.setStringValue(toString())
    }
    // Built here because putMapOfValues takes a finished Value, not its builder.
    return value.build()
}

/** Every dimension of a typed event under its MtsDimensions key; unset ones are sent as null. */
private fun Event.MtsEvent.mtsDimensions(): Map<String, Any?> = mapOf(
    MtsDimensions.EVENT_CATEGORY to eventCategory,
    MtsDimensions.EVENT_LABEL to eventLabel,
    MtsDimensions.EVENT_CONTENT to eventContent,
    MtsDimensions.EVENT_CONTEXT to eventContext,
    MtsDimensions.EVENT_VALUE to eventValue,
    MtsDimensions.ACTION_GROUP to actionGroup.value,
    MtsDimensions.TOUCH_POINT to touchPoint.value,
    MtsDimensions.BUTTON_LOCATION to buttonLocation.value,
    MtsDimensions.EVENT_ACTION to eventAction.value,
    MtsDimensions.CLIENT_ID to clientId,
    MtsDimensions.MCLIENT_ID to mClientId,
    MtsDimensions.SESSION_ID to sessionId,
    MtsDimensions.HIT_ID to hitId,
    MtsDimensions.TIME_STAMP to timeStamp,
    MtsDimensions.USER_ID to userId,
    MtsDimensions.GR_CLIENT_ID to grClientId,
    MtsDimensions.GR_ID to grId,
    MtsDimensions.A_ID to aId,
    MtsDimensions.D_ID to dId,
    MtsDimensions.USER_AUTH to userAuth.value,
    MtsDimensions.PROJECT_NAME to projectName,
    MtsDimensions.FILTER_NAME to filterName,
    "productName" to productName,
    MtsDimensions.PRODUCT_ID to productId,
    MtsDimensions.FUNNEL_NAME to funnelName,
    MtsDimensions.FUNNEL_STEP to funnelStep,
    MtsDimensions.FORM_ID to formId,
    MtsDimensions.FORM_ORDER_ID to formOrderId,
    MtsDimensions.M_ACCOUNT_TYPE to mAccountType.value,
    MtsDimensions.ACCOUNT_TYPE to accountType.value,
    MtsDimensions.BANNER_NAME to bannerName,
    MtsDimensions.BANNER_ID to bannerId,
    MtsDimensions.REGION to region,
    MtsDimensions.AB_NAME to abName,
    MtsDimensions.AB_VARIANT to abVariant,
    MtsDimensions.CURRENT_TARIFF to currentTariff.value,
    MtsDimensions.PAYMENT_TYPE to paymentType.value,
    MtsDimensions.DELIVERY_TYPE to deliveryType.value,
    MtsDimensions.EVENT_POSITION to eventPosition,
    MtsDimensions.EVENT_PRODUCT_PROMO_LABEL to eventProductPromoLabel.value,
    MtsDimensions.EVENT_PRODUCT_AVAILABLE to eventProductAvailable.value,
    MtsDimensions.EVENT_PRODUCT_DELIVERY_TERMS to eventProductDeliveryTerms.value,
    MtsDimensions.APP_THEME to appTheme.value,
    MtsDimensions.ECO to eco.value,
    MtsDimensions.PRTP to prtp,
    MtsDimensions.PR_CAT to prCat.value,
    MtsDimensions.APPS_FLYER_ID to appsflyerID,
    MtsDimensions.SCREEN_NAME to screenName,
    MtsDimensions.EVENT_NAME to eventName.value,
)
