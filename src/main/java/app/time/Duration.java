/*
 * Immutable span of time kept as whole seconds plus a nanosecond adjustment, compared by seconds
 * first and then nanos. create returns the shared ZERO for a zero span. toString renders ISO-8601
 * text such as PT1H or PT-0.5S. Serialization goes through DurationProxy.
 */
package app.time;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

import util.SensitiveDataMasker;

public final class Duration implements Comparable, Serializable {

    public static final Duration ZERO = new Duration(0, 0L);

    static {
        BigInteger.valueOf(1000000000L);
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", 2);
    }

    public Duration(int nanos, long seconds) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public static Duration create(int nanos, long seconds) {
        // The OR is zero only when both values are zero, so a zero span returns ZERO, which
        // toString checks by identity.
        if ((((long) nanos) | seconds) == 0) {
            return ZERO;
        }
        return new Duration(nanos, seconds);
    }

    /**
     * A Duration read straight from a stream is rejected; writeReplace writes a DurationProxy
     * tagged 1 instead.
     */
    private Object readResolve() throws ObjectStreamException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    public static Duration ofNanos(long nanos) {
        // -1 ns leaves remainder -1, raised to 999999999 as secs drops to -1.
        long secs = nanos / 1000000000;
        int nanoAdjustment = (int) (nanos % 1000000000);
        if (nanoAdjustment < 0) {
            nanoAdjustment += 1000000000;
            secs--;
        }
        return create(nanoAdjustment, secs);
    }

    @Override
    public final int compareTo(Object obj) {
        Duration duration = (Duration) obj;
        int compare = SensitiveDataMasker.compare(this.seconds, duration.seconds);
        if (compare != 0) {
            return compare;
        }
        return this.nanos - duration.nanos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duration)) {
            return false;
        }
        Duration duration = (Duration) obj;
        if (this.seconds != duration.seconds) {
            return false;
        }
        if (this.nanos != duration.nanos) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long secs = this.seconds;
        return this.nanos * 51 + ((int) (secs ^ (secs >>> 32)));
    }

    // ISO-8601 representation, e.g. PT8H6M12.345S
    @Override
    public final String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long totalSeconds = this.seconds;
        // Truncating division keeps each part negative for negative spans.
        long hours = totalSeconds / 3600;
        int minutes = (int) ((totalSeconds % 3600) / 60);
        int secs = (int) (totalSeconds % 60);
        StringBuilder sb = new StringBuilder(24);
        sb.append("PT");
        if (hours != 0) {
            sb.append(hours);
            sb.append('H');
        }
        if (minutes != 0) {
            sb.append(minutes);
            sb.append('M');
        }
        int nanoValue = this.nanos;
        // Whole hours or minutes stop here, so 3600 s gives PT1H.
        if (secs == 0 && nanoValue == 0 && sb.length() > 2) {
            return sb.toString();
        }
        // Negative seconds with positive nanos print one step toward zero: -3 s + 250000000 ns
        // prints -2, and -1 s prints -0.
        if (secs >= 0 || nanoValue <= 0) {
            sb.append(secs);
        } else if (secs == -1) {
            sb.append("-0");
        } else {
            sb.append(secs + 1);
        }
        if (nanoValue > 0) {
            int length = sb.length();
            if (secs < 0) {
                // This gives ten digits whose leading 1 becomes the point after trimming, so
                // 345000000 becomes 1345000000 and then .345.
                sb.append(2000000000 - nanoValue);
            } else {
                sb.append(nanoValue + 1000000000);
            }
            while (sb.charAt(sb.length() - 1) == '0') {
                sb.setLength(sb.length() - 1);
            }
            sb.setCharAt(length, '.');
        }
        sb.append('S');
        return sb.toString();
    }

    private Object writeReplace() {
        return new DurationProxy((byte) 1, this);
    }

    /**
     * ofNanos keeps this in [0, 999999999], which the negative case in toString relies on.
     */
    public final int nanos;
    public final long seconds;
}
