/*
 * Describes one event as six strings plus a raw HashMap of content, and the main constructor
 * rejects a null for any of the seven. The masked constructor fills gaps, stamping the current
 * time when the timestamp bit is set. equals and hashCode include the map's contents, so their
 * result depends on what the map holds at call time. EventEnvelope wraps one instance.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class MmEvent2 {
    public final String eventType;
    public String stackTrace;
    /**
     * The reference is final, but the map itself is mutable. Adding entries after the event is
     * stored in a hash-based collection changes its hashCode.
     */
    public final HashMap contentObject;
    public final String crossLink;
    public final String event;
    public final String title;
    public final String timestamp;

    public MmEvent2(String timestamp, String event, String eventType, String title, String crossLink, String stackTrace, HashMap contentObject) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(crossLink, "crossLink");
        Intrinsics.checkNotNullParameter(stackTrace, "stackTrace");
        Intrinsics.checkNotNullParameter(contentObject, "contentObject");
        this.timestamp = timestamp;
        this.event = event;
        this.eventType = eventType;
        this.title = title;
        this.crossLink = crossLink;
        this.stackTrace = stackTrace;
        this.contentObject = contentObject;
    }

    // Each set bit of the mask replaces the matching argument by its default value
    public MmEvent2(String timestamp, String event, String eventType, String title, String crossLink, String stackTrace, HashMap contentObject, int i) {
        // Bit 1 replaces the timestamp with the current local time. The format is date, then a
        // literal T, then time to seconds, then the zone offset: the XXX pattern gives forms like
        // "+02:00", or "Z" at zero offset. Bits 2 through 32 give "" for event, eventType, title,
        // crossLink and stackTrace. Bit 64 gives a fresh empty HashMap. A new formatter with the
        // default locale is built on each call.
        this((i & 1) != 0 ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).format(new Date()) : timestamp, (i & 2) != 0 ? "" : event, (i & 4) != 0 ? "" : eventType, (i & 8) != 0 ? "" : title, (i & 16) != 0 ? "" : crossLink, (i & 32) != 0 ? "" : stackTrace, (i & 64) != 0 ? new HashMap() : contentObject);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MmEvent2)) {
            return false;
        }
        MmEvent2 that = (MmEvent2) other;
        // Timestamps compare as text, so two events at the same instant written with different
        // offsets are unequal.
        if (!Intrinsics.areEqual(this.timestamp, that.timestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventType, that.eventType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.crossLink, that.crossLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stackTrace, that.stackTrace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentObject, that.contentObject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.timestamp.hashCode();
        // The last term is the map's hash, which HashMap computes as the sum of its entry hashes,
        // so entry order does not matter.
        return this.contentObject.hashCode() + (((((result * 31 + this.event.hashCode()) * 31 + this.eventType.hashCode()) * 31 + this.title.hashCode()) * 31 + this.crossLink.hashCode()) * 31 + this.stackTrace.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String stackTrace = this.stackTrace;
        StringBuilder builder = new StringBuilder("InternalMMEvent(timestamp=").append(this.timestamp).append(", event=").append(this.event).append(", eventType=").append(this.eventType).append(", title=").append(this.title).append(", crossLink=");
        builder.append(this.crossLink).append(", stackTrace=").append(stackTrace).append(", contentObject=");
        builder.append(this.contentObject);
        builder.append(")");
        return builder.toString();
    }
}
