/*
 * Forwarding okio source that keeps a running count of the bytes pulled through it and turns that
 * count into a percentage of the wrapped body's content length.
 */
package protector.download;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressSource extends ForwardingSource {

    public final ProgressResponseBody body;
    public long bytesRead;

    public ProgressSource(ProgressResponseBody body, BufferedSource delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        // End of stream returns -1, which adds nothing to the count.
        long total = this.bytesRead += read != -1L ? read : 0L;
        ProgressResponseBody body = this.body;
        ProgressState state = (ProgressState) body.listener;
        long contentLength = body.body.contentLength();
        // Percentage of the body read so far; unknown or empty lengths report nothing
        int progress = contentLength > 0L ? (int) (total * 100 / contentLength) : 0;
        // Only a higher percent is reported and remembered, so the listener sees rising values.
        // For example, 250 of 1000 bytes gives 25, and later reads that still give 25 report
        // nothing.
        if (progress > state.percent) {
            ProgressListener listener = state.listener;
            if (listener != null) {
                listener.onProgress(progress);
            }

            state.percent = progress;
        }
        return read;
    }
}
