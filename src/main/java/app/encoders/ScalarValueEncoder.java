/*
 * ValueEncoder that writes a bare scalar. Kind 0 casts the object to String and passes it to
 * addString; any other kind casts it to Boolean and passes it to addBoolean, so a kind that does
 * not match the value's type throws ClassCastException.
 */
package app.encoders;

import app.encoding.ValueEncoder;
import app.encoding.ValueWriter;

import java.io.IOException;

public final class ScalarValueEncoder implements ValueEncoder {

    public final int kind;

    public ScalarValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                ((ValueWriter) context).addString((String) obj);
                return;
            default:
                ((ValueWriter) context).addBoolean(((Boolean) obj).booleanValue());
                return;
        }
    }
}
