/*
 * Forwards every read to the wrapped source untouched while keeping a public reference to the
 * response body those bytes belong to.
 */
package streaming;

import okhttp3.ResponseBody;

import okio.ForwardingSource;
import okio.Source;

/**
 * The source a ProgressResponseBody built without a listener reads through: it passes the body's
 * bytes on unchanged.
 */
public final class BodySource extends ForwardingSource {
    public final ResponseBody body;

    public BodySource(ResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }
}
