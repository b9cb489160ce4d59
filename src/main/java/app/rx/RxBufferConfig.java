package app.rx;

import app.rx2.a_2;

public abstract class RxBufferConfig implements a_2 {

    /** Reads the configured buffer size, at least 1. */
    static {
        // The property default is 128, and values below 1 are raised to 1.
        Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
    }
}
