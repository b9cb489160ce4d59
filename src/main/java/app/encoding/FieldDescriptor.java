/*
 * Value type that names one field of an encoded record together with a map of extra properties.
 * Equality and hashing go by both the name and the map.
 */
package app.encoding;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Descriptors made by of with the same name are equal and hash alike, since both carry an
     * empty map.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) other;
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Combines the name and map hashes; for example, a name hash of 1 and a map hash of 0 give
        // 31.
        return (31 * this.name.hashCode()) + this.properties.hashCode();
    }

    @Override
    public String toString() {
        String fieldName = this.name;
        // Only the map's values are printed, not its keys, so of("id") prints
        // FieldDescriptor{name=id, properties=[]}.
        Collection collectionValues = this.properties.values();
        StringBuilder builder = new StringBuilder();
        builder.append("FieldDescriptor{name=");
        builder.append(fieldName);
        builder.append(", properties=");
        builder.append(collectionValues);
        builder.append("}");
        return builder.toString();
    }
}
