/*
 * Shared single instances of the success and in-progress work states.
 */
package app.work;

public interface WorkStates {
    public static final SuccessState success = new SuccessState();
    public static final InProgressState inProgress = new InProgressState();
}
