/*
 * Continuation for ErrorEventsRepositoryImpl.updateEventAttemptNumber; invokeSuspend saves the
 * resume value, sets the sign bit of label, and re-enters the method with 0L and this. J$0 and
 * savedRepository are not written in this class.
 */
package app.errors;

import e8.c_2;
import c8.e_2;

public final class UpdateAttemptNumberContinuation extends c_2 {
   public long J$0;
   public Object result;
   public ErrorEventsRepositoryImpl savedRepository;
   public final ErrorEventsRepositoryImpl repository;
   public int label;

   public UpdateAttemptNumberContinuation(ErrorEventsRepositoryImpl repository, e_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.updateEventAttemptNumber(0L, this);
   }
}
