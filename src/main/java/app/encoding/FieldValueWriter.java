/*
 * Contract for writing typed values under a FieldDescriptor key. Each method returns a writer so
 * calls can be chained, and each may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface FieldValueWriter {
    FieldValueWriter addInt(FieldDescriptor field, int value) throws IOException;

    FieldValueWriter addLong(FieldDescriptor field, long value) throws IOException;

    FieldValueWriter addObject(FieldDescriptor field, Object value) throws IOException;
}
