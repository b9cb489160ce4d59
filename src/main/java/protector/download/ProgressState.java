/*
 * Holds the progress listener and the highest percent reported so far.
 */
package protector.download;

public final class ProgressState {

    public final ProgressListener listener;
    public int percent;

    public ProgressState(ProgressListener listener) {
        this.listener = listener;
    }
}
