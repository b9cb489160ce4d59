/*
 * Mutable serializable box for one long, printed as decimal, "0" by default.
 */
package app.design.ref;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
