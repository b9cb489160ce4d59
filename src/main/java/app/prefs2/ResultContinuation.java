/*
 * Continuation frame that stores the resumed value and re-enters ProcessingStep.process with
 * itself, so the step can continue from result and label.
 */
package app.prefs2;

import coroutines.Continuation2;

import app.errors.ProcessingStep;

import suspending.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProcessingStep step;

    public ResultContinuation(ProcessingStep processingStep, Continuation2 continuation) {
        super(continuation);
        this.step = processingStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit is the Kotlin state-machine flag marking this frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.step.process(null, this);
    }
}
