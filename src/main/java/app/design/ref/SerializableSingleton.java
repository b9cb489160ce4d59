package app.design.ref;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    /**
     * Shared receiver that PropertyGetterReference passes in place of a bound object.
     */
    public static final SerializableSingleton instance = new SerializableSingleton();
}
