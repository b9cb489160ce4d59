/*
 * Continuation for CommonEventsRepositoryImpl.setStatusSentForEvents; invokeSuspend records the
 * resume value, ORs Integer.MIN_VALUE into label, and calls the method with null, false and this.
 * events, iterator, savedRepository, sentEvents and sending are never set here.
 */
package app.errors;

import java.util.Collection;
import java.util.Iterator;

import e8.c_2;
import c8.e_2;

public final class SetStatusSentsContinuation extends c_2 {
   public Collection events;
   public Iterator iterator;
   public CommonEventsRepositoryImpl savedRepository;
   public Collection sentEvents;
   public boolean sending;
   public final CommonEventsRepositoryImpl repository;
   public Object result;
   public int label;

   public SetStatusSentsContinuation(CommonEventsRepositoryImpl repository, e_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.setStatusSentForEvents(null, false, this);
   }
}
