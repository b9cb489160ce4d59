/*
 * Continuation for ErrorEventsRepositoryImpl.removeEventById; invokeSuspend records the resume
 * value, ORs Integer.MIN_VALUE into label, and re-enters removeEventById with 0L and this.
 */
package app.errors;

import e8.c_2;
import c8.e_2;

public final class RemoveEventByIdContinuation extends c_2 {
   public Object result;
   public final ErrorEventsRepositoryImpl repository;
   public int label;

   public RemoveEventByIdContinuation(ErrorEventsRepositoryImpl repository, e_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.removeEventById(0L, this);
   }
}
