/*
 * Mutable serializable box for one int; it prints its decimal value, "0" by default.
 */
package app.design.ref;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
