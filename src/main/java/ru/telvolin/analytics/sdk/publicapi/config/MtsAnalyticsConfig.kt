package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LoggerDelegate
import ru.telvolin.analytics.sdk.publicapi.config.model.IdleTimeout

/**
 * Configuration for MTS Analytics
 * @param flowId Flow identifier
 * @param logLevel Log level
 * @param loggerDelegate Custom logger instance, or null
 * @param crashReportingEnabled Send crash reports
 * @param backgroundTimeout Timeout to close session while app is in background
 * @param activeTimeout Timeout to start new session while user is active
 * @param idleTimeout Timeout to close session if user became idle
 * @param sendRetryTimeout Timeout after last attempt to send data
 * @param eventStorageLimit Limit of amount of events in storage
 * @param networkTrafficEnabled Whether network traffic reporting is enabled
 */
data class MtsAnalyticsConfig(
    val flowId: String,
    val logLevel: LogLevel = LogLevel.OFF,
    val loggerDelegate: LoggerDelegate? = null,
    val crashReportingEnabled: Boolean = false,
    var backgroundTimeout: Int = 1800,
    var activeTimeout: Int = 1800,
    val idleTimeout: IdleTimeout = IdleTimeout.HIGH,
    val sendRetryTimeout: Long = 30L,
    val eventStorageLimit: Int = 6000,
    val networkTrafficEnabled: Boolean = true
)
