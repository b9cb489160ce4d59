/*
 * Holds five integer crash-storage settings chosen from defaults by a bitmask, and turns the
 * retention period in days into milliseconds through the Kotlin Duration encoding. equals,
 * hashCode and toString all cover the same five fields. Two instances built from the same mask and
 * stacktrace length therefore compare equal and hash alike.
 */
package renlatro;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

import kotlin.time.DurationUnitKt;

import kotlin.ranges.LongRange;
import kotlin.ranges.LongProgression;

public final class CrashConfiguration {

    public final int filesBatchSize;

    public final int amountOfFiles;

    public final int nonRemovableExpiredFiles;

    public final int keepFilesPeriodDays;

    public final int stacktraceLength;

    /**
     * Each set bit of {@code defaultsMask} gives the matching field its default value,
     * a clear bit leaves it at 0; a clear bit 4 takes {@code stacktraceLength} instead.
     *
     * @param stacktraceLength maximum stacktrace length of crash
     * @param defaultsMask the fields that take their default value
     */
    public CrashConfiguration(int stacktraceLength, int defaultsMask) {
        // Example: mask 0x1F gives 20, 100, 10, 30 and 5000 and ignores the argument. Mask 0x0F
        // with stacktraceLength 2000 gives 20, 100, 10, 30 and 2000. Mask 0 gives four zeros plus
        // the argument.
        this.filesBatchSize = (defaultsMask & 1) != 0 ? 20 : 0;
        this.amountOfFiles = (defaultsMask & 2) != 0 ? 100 : 0;
        this.nonRemovableExpiredFiles = (defaultsMask & 4) != 0 ? 10 : 0;
        this.keepFilesPeriodDays = (defaultsMask & 8) != 0 ? 30 : 0;
        this.stacktraceLength = (defaultsMask & 0x10) != 0 ? 5000 : stacktraceLength;
    }

    /**
     * Returns the period of {@link #keepFilesPeriodDays} days in milliseconds.
     */
    public final long getKeepFilesPeriod() {
        Duration.Companion durationMarker = Duration.Companion;
        DurationUnit unit = DurationUnit.DAYS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        int days = this.keepFilesPeriodDays;

        // encoded duration: value shifted left by one, low bit 1 for milliseconds, 0 for nanoseconds
        long raw;
        // DurationUnit orders its constants from NANOSECONDS up to DAYS, so with DAYS fixed above,
        // this comparison is false and the else branch handles the day count.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            raw = DurationUnitKt.convertDurationUnit(days, unit, DurationUnit.NANOSECONDS) << 1;
            Duration.Companion timeMarker = Duration.Companion;
        } else {
            long value = days;
            DurationUnit nanos = DurationUnit.NANOSECONDS;
            // The largest nanosecond magnitude the encoding holds, converted down to days: 53375
            // after truncation. Day counts within plus or minus that limit are stored as
            // nanoseconds, and longer ones fall back to milliseconds.
            long maxInUnit = DurationUnitKt.convertDurationUnit(4611686018426999999L, nanos, unit);
            long minInUnit = -maxInUnit;
            LongProgression range = new LongRange(minInUnit, maxInUnit);
            if (minInUnit <= value && value <= range.getLast()) {
                // Example with the default 30 days: 30 × 86,400 × 10^9 = 2,592,000,000,000,000 ns,
                // stored shifted left with a clear low bit.
                raw = DurationUnitKt.convertDurationUnit(value, unit, nanos) << 1;
                Duration.Companion timeMarker = Duration.Companion;
            } else {
                DurationUnit millis = DurationUnit.MILLISECONDS;
                Intrinsics.checkNotNullParameter(millis, "targetUnit");
                // TimeUnit.convert saturates at the long limits on overflow. The millisecond count
                // is then clamped to ±(2^62 − 1) so that it survives the shift, and the low bit is
                // set to mark milliseconds.
                raw = (RangesKt.coerceIn(millis.getTimeUnit$kotlin_stdlib().convert(value, unit.getTimeUnit$kotlin_stdlib()),
                        -4611686018427387903L, 4611686018427387903L) << 1) + 1L;
                Duration.Companion timeMarker = Duration.Companion;
            }
        }

        int unitBit = (int) raw & 1;
        long negativeInfinite = Long.MIN_VALUE + 3;
        long infinite = Long.MAX_VALUE;
        long result;
        // A millisecond encoding only needs unshifting. An int day count is at most about 1.86 ×
        // 10^17 ms, far below the clamp, so this path yields a finite value.
        if (unitBit == 1 && raw != infinite && raw != negativeInfinite) {
            result = raw >> 1;
        } else {
            DurationUnit millis = DurationUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(millis, "unit");
            // Long.MAX_VALUE and Long.MIN_VALUE + 3 are the encodings of positive and negative
            // infinity. They map to the long limits instead of being converted.
            if (raw == infinite) {
                result = Long.MAX_VALUE;
            } else if (raw == negativeInfinite) {
                result = Long.MIN_VALUE;
            } else {
                // Continuing the example: unit bit 0 means nanoseconds, so 2,592,000,000,000,000
                // ns becomes 2,592,000,000 ms.
                long value = raw >> 1;
                DurationUnit sourceUnit = unitBit == 0 ? DurationUnit.NANOSECONDS : millis;
                Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
                result = millis.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CrashConfiguration)) {
            return false;
        }
        CrashConfiguration that = (CrashConfiguration) object;
        if (this.filesBatchSize != that.filesBatchSize) return false;
        if (this.amountOfFiles != that.amountOfFiles) return false;
        if (this.nonRemovableExpiredFiles != that.nonRemovableExpiredFiles) return false;
        if (this.keepFilesPeriodDays != that.keepFilesPeriodDays) return false;
        return this.stacktraceLength == that.stacktraceLength;
    }

    @Override
    public final int hashCode() {
        int result;
        // Uses the usual 31-multiplier fold over exactly the fields equals compares, so equal
        // objects always get equal hashes.
        result = (Integer.hashCode(this.filesBatchSize) * 31);
        result = (result + Integer.hashCode(this.amountOfFiles)) * 31;
        result = (result + Integer.hashCode(this.nonRemovableExpiredFiles)) * 31;
        result = (result + Integer.hashCode(this.keepFilesPeriodDays)) * 31;
        return Integer.hashCode(this.stacktraceLength) + result;
    }

    @Override
    public final String toString() {
        return "CrashConfiguration(filesBatchSize=" + this.filesBatchSize
            + ", amountOfFiles=" + this.amountOfFiles
            + ", nonRemovableExpiredFiles=" + this.nonRemovableExpiredFiles
            + ", keepFilesPeriodDays=" + this.keepFilesPeriodDays
            + ", stacktraceLength=" + this.stacktraceLength
            + ")";
    }

}
