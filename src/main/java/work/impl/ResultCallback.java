/*
 * Receives a TypefaceResult through accept and, depending on kind, passes it either to one e2.e_2
 * target or to every callback queued in TypefaceCache.pendingCallbacks under the string key held
 * in target.
 */
package work.impl;

import java.util.ArrayList;

public final class ResultCallback implements j0.a_2 {

    /**
     * 0 means target is an e2.e_2 receiver; any other value means target is a String key into
     * TypefaceCache.pendingCallbacks.
     */
    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void deliver(TypefaceResult result) {
        switch (this.kind) {
            case 0: {
                // A null result becomes TypefaceResult(-3), the same code
                // TypefaceCache.fetchTypeface returns when no typeface can be built. The other
                // branch passes null through unchanged.
                if (result == null) {
                    result = new TypefaceResult(-3);
                }

                ((e2.e_2) this.target).f(result);
                return;
            }
            default: {
                ArrayList callbacks;
                q.j_2 pending = TypefaceCache.pendingCallbacks;
                // The list is looked up and removed under the lock, and its callbacks run after
                // the lock is released. Each queued list is therefore delivered once, and a second
                // delivery for the same key finds nothing.
                synchronized (TypefaceCache.lock) {
                    callbacks = (ArrayList) pending.getOrDefault((String) this.target, null);
                    if (callbacks == null) {
                        return;
                    }

                    pending.remove((String) this.target);
                }

                // Callbacks run in the order they were queued, each receiving the same result
                // object.
                for (int i = 0; i < callbacks.size(); ++i) {
                    ((j0.a_2) callbacks.get(i)).accept(result);
                }
            }
        }
    }

    @Override
    public void accept(Object value) {
        // Both branches only cast and call deliver, which does the kind check itself.
        switch (this.kind) {
            case 0: {
                this.deliver((TypefaceResult) value);
                return;
            }
            default: {
                this.deliver((TypefaceResult) value);
            }
        }
    }
}
