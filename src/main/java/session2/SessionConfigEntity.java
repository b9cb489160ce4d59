/*
 * Immutable value that holds an id and three int timing settings, with equality, hashing and text
 * all built from the four fields.
 */
package session2;

import app.design.viewfinder.ViewFinder;

public final class SessionConfigEntity {
	
	public final long id;
	public final int backgroundTimeout;
	public final int activeTimeout;
	public final int lifetime;
	
	public SessionConfigEntity(long id, int backgroundTimeout, int activeTimeout, int lifetime) {
		this.id = id;
		this.backgroundTimeout = backgroundTimeout;
		this.activeTimeout = activeTimeout;
		this.lifetime = lifetime;
	}
	
	@Override
	public final boolean equals(Object obj) {
		if(this == obj)
			return true;
		if (obj instanceof SessionConfigEntity) {
			SessionConfigEntity sessionConfigurationEntity = (SessionConfigEntity) obj;
			// Fields are compared in declaration order, and the first mismatch returns false;
			// objects of any other type never match.
			if (id != sessionConfigurationEntity.id) {
				return false;
			}
			if (backgroundTimeout != sessionConfigurationEntity.backgroundTimeout) {
				return false;
			}
			if (activeTimeout != sessionConfigurationEntity.activeTimeout) {
				return false;
			}
			return (lifetime == sessionConfigurationEntity.lifetime);
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		int hash = Long.hashCode(id);
        hash *= 31;
        // Each int is folded into the running hash by ViewFinder.combine in field order. Lifetime
        // is added last as its own value, so a lifetime of 1800 adds 1800.
        hash = ViewFinder.combine(backgroundTimeout, hash);
        hash = ViewFinder.combine(activeTimeout, hash);
        return hash + Integer.hashCode(lifetime);
	}
	
    @Override
    public final String toString() {
        return "SessionConfigurationEntity(id=" + id + ", backgroundTimeout=" + backgroundTimeout + ", activeTimeout=" + activeTimeout + ", lifetime=" + lifetime + ')';
    }
}
