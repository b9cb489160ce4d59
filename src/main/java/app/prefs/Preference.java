/*
 * Holds a numeric id and an optional installId and treats them as one value: equals, hashCode and
 * toString each use both fields.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class Preference {
    public final long    id;

    /**
     * Unlike id this field is not final, so changing it after the object is stored in a hash-based
     * set or map changes its hash code and can leave it unfindable.
     */
    public String installId;

    public Preference() {
        this(null, 0L);
    }

    public Preference(String installId, long id) {
        this.id = id;
        this.installId = installId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Preference)) {
            return false;
        }

        Preference obj = (Preference)other;
        return this.id == obj.id &&
                Intrinsics.areEqual(this.installId, obj.installId);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id);
        // A null installId adds 0, so id 5 with no installId hashes to 5 * 31 + 0 = 155.
        result = result * 31 + (this.installId != null ? this.installId.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Preference(id=" + this.id + ", installId=" + this.installId + ")";
    }
}
