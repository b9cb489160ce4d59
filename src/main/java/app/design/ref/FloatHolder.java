/*
 * Mutable serializable box for one float; for example, 1.5f prints "1.5".
 */
package app.design.ref;

import java.io.Serializable;

public final class FloatHolder implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
