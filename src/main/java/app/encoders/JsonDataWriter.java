/*
 * Streams an object graph as JSON through Android's JsonWriter. Each value is written by built-in
 * handling, by an encoder registered for its exact class, or by a fallback. encode dispatches on
 * runtime type, and encodeField writes a field name first and then delegates to it. Registered
 * encoders call back into the add methods on this same writer, so nested objects recurse through
 * encode and encodeField. Writes that pass through checkUsable throw once usable is false.
 */
package app.encoders;

import android.util.Base64;
import android.util.JsonWriter;

import app.encoding.FieldDescriptor;
import app.encoding.FieldValueWriter;
import app.encoding.ObjectEncoder;
import app.encoding.ValueEncoder;
import app.encoding.ValueWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonDataWriter implements FieldValueWriter, ValueWriter {
    /**
     * Looked up with obj.getClass(), so only the exact class matches and a subclass of a
     * registered type falls through to later branches.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * Runs inside begin and end object braces for any value that no registered encoder handles and
     * that is not an enum.
     */
    public final ObjectEncoder fallbackEncoder;
    /**
     * When true, a null field is left out completely, with no name written; when false, it is
     * written as null.
     */
    public final boolean ignoreNulls;
    public final JsonWriter writer;
    public boolean usable;

    public JsonDataWriter(BufferedWriter bufferedWriter, HashMap objectEncoders,
            HashMap valueEncoders, MapEntryEncoder fallbackEncoder,
            boolean ignoreNulls) {
        this.usable = true;
        this.writer = new JsonWriter(bufferedWriter);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public FieldValueWriter addInt(FieldDescriptor fieldDescriptor, int i) throws IOException {
        checkUsable();
        writer.name(fieldDescriptor.name);
        checkUsable();
        writer.value(i);
        return this;
    }

    @Override
    public FieldValueWriter addLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
        checkUsable();
        writer.name(fieldDescriptor.name);
        checkUsable();
        writer.value(j);
        return this;
    }

    @Override
    public ValueWriter addString(String str) throws IOException {
        checkUsable();
        writer.value(str);
        return this;
    }

    @Override
    public ValueWriter addBoolean(boolean value) throws IOException {
        checkUsable();
        writer.value(value);
        return this;
    }

    @Override
    public FieldValueWriter addObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Goes through encodeField, so ignoreNulls applies to object fields as well.
        return encodeField(obj, fieldDescriptor.name);
    }

    public JsonDataWriter encode(Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
        } else if (obj instanceof Number) {
            writer.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                // Byte arrays become one Base64 string instead of a JSON array, and the early
                // return skips the array brackets opened below.
                byte[] bArr = (byte[]) obj;
                checkUsable();
                // Base64 without line wrapping
                writer.value(Base64.encodeToString(bArr, 2));
                return this;
            }

            writer.beginArray();
            if (obj instanceof int[]) {
                for (int i : (int[]) obj) {
                    writer.value(i);
                }
            } else if (obj instanceof long[]) {
                for (long j : (long[]) obj) {
                    checkUsable();
                    writer.value(j);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    writer.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean value : (boolean[]) obj) {
                    writer.value(value);
                }
            } else if (obj instanceof Number[]) {
                // Boxed and object arrays recurse through encode, so each element gets full
                // dispatch and a null element becomes JSON null.
                for (Number number : (Number[]) obj) {
                    encode(number);
                }
            } else {
                for (Object element : (Object[]) obj) {
                    encode(element);
                }
            }
            writer.endArray();
        } else if (obj instanceof Collection) {
            writer.beginArray();
            for (Object element : (Collection<?>) obj) {
                encode(element);
            }
            writer.endArray();
        } else if (obj instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    // A non-String key fails this cast, and the failure is rethrown as an
                    // EncodingException that names the key and its class.
                    String str = (String) key;
                    encodeField(entry.getValue(), str);
                } catch (ClassCastException e) {
                    throw new EncodingException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            e);
                }
            }
            writer.endObject();
        } else {
            // Order of lookup: object encoders, written inside braces; then value encoders,
            // written as a bare value; then enums by name; then the fallback. So an enum with a
            // registered value encoder uses that encoder instead of its name.
            ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                writer.beginObject();
                objectEncoder.encode(obj, this);
                writer.endObject();
            } else {
                ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(obj, this);
                } else if (obj instanceof Enum) {
                    String name = ((Enum<?>) obj).name();
                    checkUsable();
                    writer.value(name);
                } else {
                    writer.beginObject();
                    fallbackEncoder.encode(obj, this);
                    writer.endObject();
                }
            }
        }
        return this;
    }

    public JsonDataWriter encodeField(Object obj, String str) throws IOException {
        // Example: a null value under name "x" gives "x": null when ignoreNulls is false, and
        // nothing at all when it is true.
        if (!ignoreNulls) {
            checkUsable();
            writer.name(str);
            if (obj == null) {
                writer.nullValue();
                return this;
            }
            return encode(obj);
        } else if (obj != null) {
            checkUsable();
            writer.name(str);
            return encode(obj);
        } else {
            return this;
        }
    }

    public void checkUsable() {
        if (!usable) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
