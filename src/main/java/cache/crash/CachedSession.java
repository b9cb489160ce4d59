/*
 * Immutable pair of a session SID and its devSc string, compared and hashed by both fields, either
 * of which may be null.
 */
package cache.crash;

import kotlin.jvm.internal.Intrinsics;

/**
 * Закэшированная сессия
 */
public final class CachedSession {

    public final String sid;

    public final String devSc;

    public CachedSession(String sid, String devSc) {
        this.sid = sid;
        this.devSc = devSc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CachedSession)) return false;
        CachedSession that = (CachedSession) other;
        if (!Intrinsics.areEqual(this.sid, that.sid)) return false;
        return Intrinsics.areEqual(this.devSc, that.devSc);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so a session with both fields null hashes to 31 * 0 + 0 = 0.
        int result = (this.sid == null ? 0 : this.sid.hashCode());
        result = 31 * result + (this.devSc == null ? 0 : this.devSc.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CachedSession(sid=" + this.sid + ", devSc=" + this.devSc + ")";
    }
}
