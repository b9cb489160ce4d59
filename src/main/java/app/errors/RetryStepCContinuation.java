/*
 * Continuation for ProcessingStep.a; on resume it records the value in result, ORs
 * Integer.MIN_VALUE into label, and re-enters a with null and this.
 */
package app.errors;

import e8.c_2;
import c8.e_2;

public final class RetryStepCContinuation extends c_2 {
   public Object result;
   public final ProcessingStep step;
   public int label;

   public RetryStepCContinuation(ProcessingStep step, e_2 completion) {
      super(completion);
      this.step = step;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.step.a(null, this);
   }
}
