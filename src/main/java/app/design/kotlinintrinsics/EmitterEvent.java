/*
 * Immutable value holder that pairs an event envelope with its id, its attempt number and a
 * sending flag, and compares, hashes and prints by all four fields. The constructor rejects a null
 * event, so every instance carries one. copy builds a changed instance from an existing one, and
 * the bits of its last argument decide where each field comes from.
 */
package app.design.kotlinintrinsics;

import app.analytics.EventEnvelope;
import app.util.SensitiveDataMasker;

import kotlin.jvm.internal.Intrinsics;

public final class EmitterEvent {
    public final EventEnvelope event;

    public final long eventId;

    public final long attemptNumber;

    public final boolean isSending;

    public EmitterEvent(EventEnvelope event, long eventId, long attemptNumber, boolean isSending) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.eventId = eventId;
        this.attemptNumber = attemptNumber;
        this.isSending = isSending;
    }

    // Bits of n select which fields are taken from emitterEvent instead of the arguments.
    public static EmitterEvent copy(EmitterEvent emitterEvent, long attemptNumber, boolean isSending, int n) {
        // Only attemptNumber and isSending have arguments to fall back on. If bit 1 is clear,
        // event is null and the check below throws. If bit 2 is clear, eventId becomes 0. For n =
        // 3, event and eventId come from emitterEvent, while attemptNumber and isSending come from
        // the arguments.
        EventEnvelope event = (n & 1) != 0 ? emitterEvent.event : null;
        long eventId = (n & 2) != 0 ? emitterEvent.eventId : 0L;
        long n2 = (n & 4) != 0 ? emitterEvent.attemptNumber : attemptNumber;
        boolean isSending2 = (n & 8) != 0 ? emitterEvent.isSending : isSending;

        Intrinsics.checkNotNullParameter(event, "event");
        return new EmitterEvent(event, eventId, n2, isSending2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmitterEvent)) {
            return false;
        }
        EmitterEvent emitterEvent = (EmitterEvent) other;
        if (!Intrinsics.areEqual(event, emitterEvent.event)) {
            return false;
        }
        if (eventId != emitterEvent.eventId) {
            return false;
        }
        if (attemptNumber != emitterEvent.attemptNumber) {
            return false;
        }
        return isSending == emitterEvent.isSending;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them, starting from the event's hash
        // times 31. A true isSending adds 1 at the end.
        int result = this.event.hashCode() * 31;
        result = SensitiveDataMasker.combine(eventId, result);
        result = SensitiveDataMasker.combine(attemptNumber, result);
        int n = isSending ? 1 : 0;
        return result + n;
    }

    @Override
    public final String toString() {
        return "EmitterEvent(event=" + event + ", eventId=" + eventId + ", attemptNumber=" + attemptNumber + ", isSending=" + isSending + ")";
    }
}
