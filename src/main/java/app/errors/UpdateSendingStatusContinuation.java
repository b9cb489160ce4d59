/*
 * Continuation for ErrorEventsRepositoryImpl.updateSendingStatusForEvent; invokeSuspend records
 * the resume value, ORs Integer.MIN_VALUE into label, and calls the method with a null event,
 * false and this. savedEvent is not written in this class.
 */
package app.errors;

import app.design.kotlinintrinsics.EmitterEvent;
import e8.c_2;
import c8.e_2;

public final class UpdateSendingStatusContinuation extends c_2 {
   public EmitterEvent savedEvent;
   public Object result;
   public final ErrorEventsRepositoryImpl repository;
   public int label;

   public UpdateSendingStatusContinuation(ErrorEventsRepositoryImpl repository, e_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.updateSendingStatusForEvent((EmitterEvent)null, false, this);
   }
}
