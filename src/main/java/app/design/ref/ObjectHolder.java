/*
 * Mutable serializable box for one reference; a null value prints "null".
 */
package app.design.ref;

import java.io.Serializable;

public final class ObjectHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
