/*
 * Continuation for ErrorEventsRepositoryImpl.addEvent; invokeSuspend records the result, sets the
 * sign bit of label and calls addEvent with this. savedEventType and savedRepository are never
 * written in this class.
 */
package app.errors;

import e8.c_2;
import c8.e_2;

public final class AddEventWithTypeContinuation extends c_2 {
   public String savedEventType;
   public ErrorEventsRepositoryImpl savedRepository;
   public Object result;
   public final ErrorEventsRepositoryImpl repository;
   public int label;

   public AddEventWithTypeContinuation(ErrorEventsRepositoryImpl repository, e_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.addEvent(null, 0, this);
   }
}
