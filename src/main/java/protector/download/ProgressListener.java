/*
 * A single-method callback, so it can be given as a lambda.
 */
package protector.download;

/**
 * Receives the download progress of a response body, in whole percent (see ProgressSource).
 */
public interface ProgressListener {
    void onProgress(int progress);
}
