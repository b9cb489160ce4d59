/*
 * Pairs an event with its metadata, and equality and hash cover both parts. The one-argument
 * constructor attaches a Meta built entirely from defaults.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class EventEnvelope {
    /**
     * meta is not final, so it can be replaced after construction, which also changes equals and
     * hashCode.
     */
    public Meta meta;
    public final MmEvent2 mmEvent;

    public EventEnvelope(MmEvent2 mmEvent2, Meta meta) {
        Intrinsics.checkNotNullParameter(mmEvent2, "mmEvent");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.mmEvent = mmEvent2;
        this.meta = meta;
    }

    public EventEnvelope(MmEvent2 mmEvent) {
        // 127 sets the seven low bits, one for each Meta parameter. Every parameter therefore
        // takes its default: empty strings, revision 0, a Session from mask 15, a new AppMeta2 and
        // an AppStatic2 from mask 65535.
        this(mmEvent, new Meta(null, null, 127));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventEnvelope)) {
            return false;
        }
        EventEnvelope that = (EventEnvelope) other;
        if (!Intrinsics.areEqual(this.mmEvent, that.mmEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, that.meta)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the mmEvent hash times 31 plus the meta hash, so both nested hashCode
        // methods run on each call.
        return this.meta.hashCode() + (this.mmEvent.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Meta meta = this.meta;
        return "InternalEvent(mmEvent=" + this.mmEvent + ", meta=" + meta + ")";
    }
}
