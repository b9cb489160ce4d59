/*
 * Immutable snapshot of one session's counters, timestamps, timeouts and flags, keyed by a
 * non-null sessionId. The constructor checks only sessionId and stores every argument as given.
 * equals, hashCode and toString each walk the fourteen fields in declaration order, so a field
 * added to one of them belongs in all three.
 */
package session2;

import kotlin.jvm.internal.Intrinsics;
import app.design.viewfinder.ViewFinder;
import app.masking.SensitiveDataMasker;

public final class SessionEntity {

	public final String sessionId;
	public final int sessionIndex;
	public final long backgroundTimeStart;
	public final int backgroundTimeout;
	public final long backgroundCount;
	public final boolean isForeground;
	public final long sessionCountActionForCurrentSession;
	public final long sessionCountForDevice;
	public final long eventIndexInSession;
	public final boolean isActive;
	public final long sessionActiveTime;
	public final int sessionActiveTimeout;
	public final long startTimestamp;
	public final int lifetime;
	
	public SessionEntity(String sessionId, int sessionIndex, long backgroundTimeStart, int backgroundTimeout, long backgroundCount, boolean isForeground, long sessionCountActionForCurrentSession, long sessionCountForDevice, long eventIndexInSession, boolean isActive, long sessionActiveTime, int sessionActiveTimeout, long startTimestamp, int lifetime) {
		// Kotlin's checkNotNull throws on a null sessionId, and hashCode later calls
		// sessionId.hashCode() relying on this check.
		Intrinsics.checkNotNull(sessionId, "sessionId");
		this.sessionId = sessionId;
		this.sessionIndex = sessionIndex;
		this.backgroundTimeStart = backgroundTimeStart;
		this.backgroundTimeout = backgroundTimeout;
		this.backgroundCount = backgroundCount;
		this.isForeground = isForeground;
		this.sessionCountActionForCurrentSession = sessionCountActionForCurrentSession;
		this.sessionCountForDevice = sessionCountForDevice;
		this.eventIndexInSession = eventIndexInSession;
		this.isActive = isActive;
		this.sessionActiveTime = sessionActiveTime;
		this.sessionActiveTimeout = sessionActiveTimeout;
		this.startTimestamp = startTimestamp;
		this.lifetime = lifetime;
	}
	
	@Override
	public final boolean equals(Object obj) {
		if(this == obj)
			return true;
		if (obj instanceof SessionEntity) {
			SessionEntity entity = (SessionEntity) obj;
			// areEqual is null-safe, and primitive fields use plain comparison; the first
			// difference returns false.
			if (!Intrinsics.areEqual(sessionId, entity.sessionId)) {
				return false;
			}
			if (sessionIndex != entity.sessionIndex) {
				return false;
			}
			if (backgroundTimeStart != entity.backgroundTimeStart) {
				return false;
			}
			if (backgroundTimeout != entity.backgroundTimeout) {
				return false;
			}
			if (backgroundCount != entity.backgroundCount) {
				return false;
			}
			if (isForeground != entity.isForeground) {
				return false;
			}
			if (sessionCountActionForCurrentSession != entity.sessionCountActionForCurrentSession) {
				return false;
			}
			if (sessionCountForDevice != entity.sessionCountForDevice) {
				return false;
			}
			if (eventIndexInSession != entity.eventIndexInSession) {
				return false;
			}
			if (isActive != entity.isActive) {
				return false;
			}
			if (sessionActiveTime != entity.sessionActiveTime) {
				return false;
			}
			if (sessionActiveTimeout != entity.sessionActiveTimeout) {
				return false;
			}
			if (startTimestamp != entity.startTimestamp) {
				return false;
			}
			// Reaching this line means the first thirteen fields match, so lifetime decides the
			// result.
			return (lifetime == entity.lifetime);
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		// Starting from the id's hash, ints go through ViewFinder.combine and longs through
		// SensitiveDataMasker.combineLong, and each step feeds the next.
		int result = sessionId.hashCode();
		result *= 31;
        result = ViewFinder.combine(sessionIndex, result);
        result = SensitiveDataMasker.combineLong(backgroundTimeStart, result);
        result = ViewFinder.combine(backgroundTimeout, result);
        result = SensitiveDataMasker.combineLong(backgroundCount, result);
        // Booleans add 1 or 0 and then multiply by 31 directly. With r as the running hash, a true
        // isForeground gives (r + 1) × 31.
        result += (isForeground ? 1 : 0);
        result *= 31;
        result = SensitiveDataMasker.combineLong(sessionCountActionForCurrentSession, result);
        result = SensitiveDataMasker.combineLong(sessionCountForDevice, result);
        result = SensitiveDataMasker.combineLong(eventIndexInSession, result);
        // isActive takes the same 1-or-0 step before the last group of fields.
        result += (isActive ? 1 : 0);
        result *= 31;
        result = SensitiveDataMasker.combineLong(sessionActiveTime, result);
        result = ViewFinder.combine(sessionActiveTimeout, result);
        result = SensitiveDataMasker.combineLong(startTimestamp, result);
        // Integer.hashCode returns lifetime itself, which is added without a final multiply. Int
        // overflow at any step wraps silently.
        result += Integer.hashCode(lifetime);
        return result;
	}
	
    @Override
    public final String toString() {
        // Lists all fourteen fields in declaration order, sessionId included.
        return "SessionEntity(sessionId=" + sessionId + ", sessionIndex=" + sessionIndex + ", backgroundTimeStart=" + backgroundTimeStart + ", backgroundTimeout=" + backgroundTimeout + ", backgroundCount=" + backgroundCount + ", isForeground=" + isForeground + ", sessionCountActionForCurrentSession=" + sessionCountActionForCurrentSession + ", sessionCountForDevice=" + sessionCountForDevice + ", eventIndexInSession=" + eventIndexInSession + ", isActive=" + isActive + ", sessionActiveTime=" + sessionActiveTime + ", sessionActiveTimeout=" + sessionActiveTimeout + ", startTimestamp=" + startTimestamp + ", lifetime=" + lifetime + ')';
    }
}
