/*
 * ObjectEncoder whose behaviour is fixed by the kind chosen at construction. The kind 1 path
 * writes an entry's key and value through the FieldValueWriter passed as context. The other paths
 * throw an EncodingException that names the object's canonical class name, so such an instance
 * serves as a fallback that rejects types with no registered encoder.
 */
package app.encoders;

import app.encoding.FieldValueWriter;
import app.encoding.ObjectEncoder;
import app.protobuf.MapEntryFields;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {

    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    // Kind 1 writes a map entry as key and value fields; every other kind rejects the type.
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                // obj must be a Map.Entry and context a FieldValueWriter, or these casts throw
                // ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                FieldValueWriter fieldValueWriter = (FieldValueWriter) context;
                Charset charset = MapEntryFields.charset;
                fieldValueWriter.addObject(MapEntryFields.key, entry.getKey());
                fieldValueWriter.addObject(MapEntryFields.value, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
