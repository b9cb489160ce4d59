/*
 * Holds one process-wide AtomicBoolean named loading, initially false.
 */
package timezone;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LoadFlags {
    public static final AtomicBoolean loading = new AtomicBoolean();
}
