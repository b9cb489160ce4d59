/*
 * Immutable tracker settings: a log level, an optional logger delegate, a crash reporting switch
 * and a stacktrace length, with value equality, hashing and a readable toString.
 */
package app.tracker;

import kotlin.jvm.internal.Intrinsics;

import ru.telvolin.analytics.sdk.logger.LogLevel;
import ru.telvolin.analytics.sdk.logger.LoggerDelegate;

public final class TrackerConfiguration {
    public final boolean crashReportingEnabled;
    public final LogLevel logLevel;
    public final LoggerDelegate loggerDelegate;
    /**
     * Not a constructor argument: it comes only from bit 8 of the mask, so it is always 0 or 5000.
     */
    public final int stacktraceLength;

    // Bits 1, 2 and 4 of defaultsMask select the defaults of the first three arguments;
    // bit 8 sets a stacktrace length of 5000, otherwise it is 0.
    public TrackerConfiguration(LogLevel logLevel, LoggerDelegate loggerDelegate, boolean crashReportingEnabled, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            logLevel = LogLevel.OFF.INSTANCE;
        }
        // The null check runs after the default is applied, so with bit 1 set a null logLevel is
        // allowed. Example: mask 9 (bits 1 and 8) gives level OFF, keeps the given delegate and
        // flag, and sets the length to 5000.
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        LoggerDelegate delegate = (defaultsMask & 2) != 0 ? null : loggerDelegate;
        boolean reportingEnabled = (defaultsMask & 4) != 0 ? false : crashReportingEnabled;
        int length = (defaultsMask & 8) != 0 ? 5000 : 0;
        this.logLevel = logLevel;
        this.loggerDelegate = delegate;
        this.crashReportingEnabled = reportingEnabled;
        this.stacktraceLength = length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TrackerConfiguration) {
                TrackerConfiguration trackerConfiguration = (TrackerConfiguration) other;
                if (!Intrinsics.areEqual(this.logLevel, trackerConfiguration.logLevel) || !Intrinsics.areEqual(this.loggerDelegate, trackerConfiguration.loggerDelegate) || this.crashReportingEnabled != trackerConfiguration.crashReportingEnabled || this.stacktraceLength != trackerConfiguration.stacktraceLength) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares, with multiplier 31, so equal
        // configurations hash alike; a null delegate adds 0, and the flag adds 1 or 0.
        int iHashCode = this.logLevel.hashCode() * 31;
        LoggerDelegate loggerDelegate = this.loggerDelegate;
        int iHashCode2 = iHashCode + (loggerDelegate == null ? 0 : loggerDelegate.hashCode());
        boolean z = this.crashReportingEnabled;
        int i = z ? 1 : 0;
        return (((iHashCode2 * 31) + i) * 31) + Integer.hashCode(this.stacktraceLength);
    }

    @Override
    public final String toString() {
        return "TrackerConfiguration(logLevel=" + this.logLevel + ", loggerDelegate=" + this.loggerDelegate + ", crashReportingEnabled=" + this.crashReportingEnabled + ", stacktraceLength=" + this.stacktraceLength + ')';
    }
}
