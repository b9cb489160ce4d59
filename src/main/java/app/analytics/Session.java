/*
 * Identifies a session by an id plus message, session and device-session counts, and compares and
 * hashes it by all four. The masked constructor can set only the id and the device count; through
 * it, both long counts are always 0.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class Session {
    public final String sessionId;
    public final long messageCount;
    public final long sessionCount;
    public final int deviceSessionCount;

    public Session(String sessionId, long messageCount, long sessionCount, int deviceSessionCount) {
        // A null is reported under "sid", the label toString uses.
        Intrinsics.checkNotNullParameter(sessionId, "sid");
        this.sessionId = sessionId;
        this.messageCount = messageCount;
        this.sessionCount = sessionCount;
        this.deviceSessionCount = deviceSessionCount;
    }

    // Each set bit of the mask replaces the matching argument by its default value
    public Session(String sessionId, int deviceSessionCount, int i) {
        // Bit 1 turns the id into "" and bit 8 turns the device count into 0. Bits 2 and 4 are not
        // read, because both long counts are fixed at 0. Example: mask 15, as Meta passes it,
        // gives id "" and all counts 0, which hashes to 0.
        this((i & 1) != 0 ? "" : sessionId, 0L, 0L, (i & 8) != 0 ? 0 : deviceSessionCount);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Session)) {
            return false;
        }
        Session that = (Session) other;
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
        }
        if (this.messageCount != that.messageCount) {
            return false;
        }
        if (this.sessionCount != that.sessionCount) {
            return false;
        }
        return this.deviceSessionCount == that.deviceSessionCount;
    }

    @Override
    public final int hashCode() {
        int result = this.sessionId.hashCode();
        // Long.hashCode combines the high and low 32 bits, so counts beyond the int range still
        // affect the hash.
        return Integer.hashCode(this.deviceSessionCount) + ((result * 31 + Long.hashCode(this.messageCount)) * 31 + Long.hashCode(this.sessionCount)) * 31;
    }

    @Override
    public final String toString() {
        return "InternalMetaSession(sid=" + this.sessionId + ", mc=" + this.messageCount + ", sc=" + this.sessionCount + ", devSc=" + this.deviceSessionCount + ")";
    }
}
