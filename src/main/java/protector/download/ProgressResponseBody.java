/*
 * Response body wrapper that passes length and type through to the wrapped body and returns a
 * buffered source layered over it. The constructor picks the mode. With a ProgressState, source()
 * lazily wraps the body in a ProgressSource so reads report percentages. Without one, a BodySource
 * is wrapped eagerly.
 */
package protector.download;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import streaming.BodySource;

public final class ProgressResponseBody extends ResponseBody {

    // 0: reports read progress to the listener, 1: reads through a BodySource
    public final int mode;
    public final ResponseBody body;
    /**
     * Created once per body, so every caller of source() shares one reader and one running byte
     * count.
     */
    public BufferedSource bufferedSource;
    /**
     * Declared as Object, but in mode 0 it must be a ProgressState, because ProgressSource casts
     * it on every read.
     */
    public Object listener;

    public ProgressResponseBody(ResponseBody responseBody, ProgressState progressState) {
        super();
        this.mode = 0;
        this.body = responseBody;
        this.listener = progressState;
    }

    public ProgressResponseBody(ResponseBody responseBody) {
        super();
        this.mode = 1;
        this.body = responseBody;
        this.bufferedSource = Okio.buffer(new BodySource(this, responseBody.source()));
    }

    @Override
    public final void close() {
        switch (this.mode) {
            case 1:
                // Mode 1 closes the wrapped body directly; mode 0 uses ResponseBody's own close.
                this.body.close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public final long contentLength() {
        return this.body.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public final BufferedSource source() {
        switch (this.mode) {
            case 0: {
                if (this.bufferedSource == null) {
                    BufferedSource source = this.body.source();
                    this.bufferedSource = Okio.buffer(new ProgressSource(this, source));
                }

                BufferedSource current = this.bufferedSource;
                if (current == null) {
                    throw new NullPointerException("bufferedSource is null");
                } else {
                    return current;
                }
            }
            default:
                return this.bufferedSource;
        }
    }
}
