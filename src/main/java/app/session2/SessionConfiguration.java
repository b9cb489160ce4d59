/*
 * An immutable value holding an id and three timing limits. equals and hashCode compare all four
 * fields, and toString prints all four by name.
 */
package app.session2;

public final class SessionConfiguration {
    public final int activeTimeout;
    public final int backgroundTimeout;
    public final long id;
    public final int lifetime;

    public SessionConfiguration(long id, int backgroundTimeout, int activeTimeout, int lifetime) {
        this.id = id;
        this.backgroundTimeout = backgroundTimeout;
        this.activeTimeout = activeTimeout;
        this.lifetime = lifetime;
    }

    // Bits 2, 4 and 8 of mask replace the matching argument with its default
    public SessionConfiguration(int backgroundTimeout, int activeTimeout, int lifetime, int mask) {
        // Example: mask 6 gives id 0, backgroundTimeout 1800, activeTimeout 1800 and the passed
        // lifetime. Mask 8 alone sets lifetime to 86400. Other bits change nothing, and id is
        // always 0 from this constructor.
        this(0L, (mask & 2) != 0 ? 1800 : backgroundTimeout, (mask & 4) != 0 ? 1800 : activeTimeout, (mask & 8) != 0 ? 86400 : lifetime);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionConfiguration)) {
            return false;
        }
        SessionConfiguration configuration = (SessionConfiguration) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.id != configuration.id) {
            return false;
        }

        if (this.backgroundTimeout != configuration.backgroundTimeout) {
            return false;
        }

        if (this.activeTimeout != configuration.activeTimeout) {
            return false;
        }

        return this.lifetime == configuration.lifetime;
    }

    public int hashCode() {
        // Folds ((id hash*31 + backgroundTimeout)*31 + activeTimeout)*31 + lifetime, because
        // Integer.hashCode returns the int itself. Configurations that are equal therefore share a
        // hash.
        int result = (((((Long.hashCode(this.id) * 31)) + Integer.hashCode(this.backgroundTimeout)) * 31)
                + Integer.hashCode(this.activeTimeout)) * 31;
        return Integer.hashCode(this.lifetime) + result;
    }

    public String toString() {
        return "SessionConfiguration(id=" + this.id + ", backgroundTimeout=" + this.backgroundTimeout + ", activeTimeout=" + this.activeTimeout + ", lifetime=" + this.lifetime + ')';
    }
}
