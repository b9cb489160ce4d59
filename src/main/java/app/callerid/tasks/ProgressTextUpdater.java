/*
 * Coroutine body that writes a percentage into a TextView; for example, percent 42 becomes the
 * text 42%.
 */
package app.callerid.tasks;

import kotlin.ResultKt;
import android.widget.TextView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ProgressTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
  @Override
  public final Object invoke(Object p1, Object p2) {
    CoroutineScope coroutineScope = (CoroutineScope) p1;
    Continuation continuation = (Continuation) p2;
    ProgressTextUpdater progressTextUpdater = (ProgressTextUpdater) create(coroutineScope,
        continuation);
    Unit unit = Unit.INSTANCE;
    // invoke builds a fresh instance through create and runs its body at once. Nothing in the body
    // suspends, so Unit is returned directly.
    progressTextUpdater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume result is rethrown before the view is touched.
    ResultKt.throwOnFailure(result);
    String format = percent + "%";
    // A TextView may only be changed on the main thread, so the launching scope must use a main
    // dispatcher.
    view.setText(format);
    Unit unit = Unit.INSTANCE;
    return unit;
  }

  @Override
  public final Continuation create(Object p1, Continuation p2) {
    // Each create copies the view and percent into a new instance bound to the given continuation.
    ProgressTextUpdater updater = new ProgressTextUpdater(view, percent, p2);
    return updater;
  }

  public final TextView view;

  public final int percent;

  public ProgressTextUpdater(TextView view, int percent, Continuation completion) {
    super(2, completion);
    this.view = view;
    this.percent = percent;
  }
}
