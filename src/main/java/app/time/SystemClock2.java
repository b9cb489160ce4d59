/*
 * A Clock wrapping a TimeSource2. Equality, hash and text all derive from that source, so two
 * clocks with equal sources are equal.
 */
package app.time;

import java.io.Serializable;

public final class SystemClock2 extends Clock implements Serializable {

    public final TimeSource2 source;

    public SystemClock2(TimeSource2 source) {
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SystemClock2) {
            return this.source.equals(((SystemClock2) obj).source);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adding 1 keeps this hash apart from the source's own.
        return this.source.hashCode() + 1;
    }

    @Override
    public final String toString() {
        return "SystemClock[" + this.source + "]";
    }
}
