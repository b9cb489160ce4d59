/*
 * Continuation for CommonEventsRepositoryImpl.setStatusSentForEvent; invokeSuspend stores the
 * resume value, sets label's sign bit, and calls the method with a null event, false and this.
 * savedEvent is not written in this class.
 */
package app.errors;

import app.design.kotlinintrinsics.EmitterEvent;
import e8.c_2;
import c8.e_2;

public final class SetStatusSentContinuation extends c_2 {
   public EmitterEvent savedEvent;
   public Object result;
   public final CommonEventsRepositoryImpl repository;
   public int label;

   public SetStatusSentContinuation(CommonEventsRepositoryImpl repository, e_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.setStatusSentForEvent((EmitterEvent)null, false, this);
   }
}
