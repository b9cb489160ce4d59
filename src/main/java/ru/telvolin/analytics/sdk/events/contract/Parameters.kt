/*
 * Gathers constants shared across the SDK: event names and types, install, error and network keys,
 * emitter and session defaults, and the collector endpoint. Each is a const val, so it is inlined
 * into callers at compile time and changing one requires rebuilding them.
 */
package ru.telvolin.analytics.sdk.events.contract

/**
 * Contains constants with names of parameters that can be used for sending events
 */
object Parameters {
    /**
     * Names and types partly share strings: "event" and "install" appear in both sets, so the
     * field a string is written to is what tells which it is.
     */
    const val EVENT_NAME_DEFAULT = "event"
    const val EVENT_NAME_SCREEN = "scrn"
    const val EVENT_NAME_INSTALL = "install"

    const val EVENT_NAME_ERROR = "error_tracking"
    const val EVENT_NAME_LOG_FINGERPRINT = "log_fp"
    const val EVENT_NAME_LOG_CROSS_PLATFORM = "cross_platform"
    const val EVENT_NAME_LOG_CROSS_AUTH = "cross_auth"

    /**
     * ETypeInternal takes its values from these seven constants, one subclass each.
     */
    const val EVENT_TYPE_DEFAULT = "event"
    const val EVENT_TYPE_SCREEN = "screenview"
    const val EVENT_TYPE_FATAL_ERROR = "error"
    const val EVENT_TYPE_INSTALL = "install"
    const val EVENT_TYPE_CUSTOM_ERROR = "custom_error"
    const val EVENT_TYPE_INTERNAL_SDK_ERROR = "sdk_error"
    const val EVENT_TYPE_LOG = "log"

    const val BRAND = "brand"
    const val DEVICE_FIRMWARE = "device_firmware"
    const val MA_MAX_MC = "ma_max_mc"

    // install constant
    const val INSTALL_BEGIN_TS = "install_begin_timestamp_seconds"
    const val INSTALL_BEGIN_SERVER_TS = "install_begin_timestamp_server_seconds"
    const val INSTALL_REFERRER = "install_referrer"
    const val INSTALL_HMS_GRC_CC = "hms_grc_country_code"
    const val INSTALL_GP_INSTANT = "google_play_instant"
    const val INSTALL_REF_CLICK_TS = "referrer_click_timestamp_seconds"
    const val INSTALL_REF_CLICK_SERVER_TS = "referrer_click_timestamp_server_seconds"
    const val INSTALL_VERSION = "install_version"

    // error constant
    const val APP_ERROR_LANG = "programmingLanguage"
    const val APP_ERROR_CLASS_NAME = "className"
    const val APP_ERROR_FATAL = "isFatal"
    const val APP_ERROR_LINE = "lineNumber"
    const val APP_ERROR_MESSAGE = "message"
    const val APP_ERROR_STACK = "stackTrace"
    const val APP_ERROR_EXCEPTION_NAME = "exceptionName"
    const val APP_ERROR_THREAD_ID = "threadId"
    const val APP_ERROR_THREAD_NAME = "threadName"

    // network constant
    const val CONNECTION_TYPE_WIFI = "WIFI"
    const val CONNECTION_TYPE_2G = "2G"
    const val CONNECTION_TYPE_3G = "3G"
    const val CONNECTION_TYPE_4G = "4G"
    const val CONNECTION_TYPE_5G = "5G"
    const val CONNECTION_TYPE_CELL = "CELL"
    const val CONNECTION_TYPE_ETHERNET = "ETHERNET"
    const val CONNECTION_TYPE_UNKNOWN = ""

    // other custom constant
    const val SESSION_IN_APP_BROWSER_MA = "_ma"
    const val FLOW_ID = "flowId"
    const val AUTH_STATE = "ma_auth_state"

    // emitter
    const val DEFAULT_CONNECT_TIMEOUT = 15L

    const val DEFAULT_READ_TIMEOUT = 15L

    /**
     * The retry ceiling of 7200 is 240 times this starting value of 30.
     */
    const val DEFAULT_SEND_RETRY_TIMEOUT = 30L

    const val DEFAULT_SEND_RETRY_TIMEOUT_MAX = 7200L

    /**
     * The events cache default of 6_000 is twelve times the errors cache default of 500, which is
     * also the force batch limit below.
     */
    const val DEFAULT_EVENTS_CACHE_LIMIT = 6_000

    const val DEFAULT_ERRORS_CACHE_LIMIT = 500

    const val DEFAULT_COUNT_REQUEST = 10

    const val DEFAULT_MIN_ERRORS_IN_CACHE = 1

    // Limit for emitter to send events after sending with force
    const val DEFAULT_FORCE_BATCH_SIZE_EVENTS_LIMIT = 500

    const val DEFAULT_STACKTRACE_LENGTH = 5_000

    // session
    const val DEFAULT_SESSION_LIFE_TIME = 86_400

    const val DEFAULT_ACTIVE_TIMEOUT = 1_800
    const val DEFAULT_BACKGROUND_TIMEOUT = 1_800

    const val DEFAULT_BACKGROUND_TIMEOUT_MAX = 86_400
    const val DEFAULT_ACTIVE_TIMEOUT_MAX = 86_400

    //COLLECTOR URLs
    const val PROTO_URL_COLLECTOR = "https://api.collector.example/metric-api/api/message/protobuf/mobile/v1"
}
