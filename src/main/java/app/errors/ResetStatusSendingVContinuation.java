/*
 * Continuation for CommonEventsRepositoryImpl.resetStatusSending; each resume stores its value,
 * ORs Integer.MIN_VALUE into label, and passes this back into resetStatusSending as its only
 * argument.
 */
package app.errors;

import e8.c_2;
import c8.e_2;

public final class ResetStatusSendingVContinuation extends c_2 {
   public Object result;
   public final CommonEventsRepositoryImpl repository;
   public int label;

   public ResetStatusSendingVContinuation(CommonEventsRepositoryImpl repository, e_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.resetStatusSending(this);
   }
}
