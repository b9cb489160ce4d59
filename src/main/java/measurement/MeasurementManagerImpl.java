/*
 * Bridges Android's callback-based MeasurementManager to coroutine suspension. The manager is
 * fetched once from the context's system services in the constructor. Each supported call wraps
 * the caller's intercepted continuation in a CancellableCall and hands the manager an executor
 * plus a ContinuationReceiver that completes that call. The method then returns whatever the call
 * currently holds: the suspension marker, or a finished value.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import callbacks.ContinuationReceiver;

import cancellable.CancellableCall;

import core.SuspendSupport;

import coroutines.Continuation2;

import app.design.kotlinintrinsics.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.Unit;

public final class MeasurementManagerImpl extends SuspendSupport {
    public final MeasurementManager measurementManager;

    public MeasurementManagerImpl(Context context) {
        super();
        Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
        this.measurementManager = (MeasurementManager) systemService;
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation2<? super Unit> continuation) {
        // Wrapping the intercepted continuation means the callback resumes the caller through its
        // dispatcher; initCancellability runs before the manager sees the call.
        CancellableCall call = new CancellableCall(1, SuspendSupport.intercepted(continuation));
        call.initCancellability();
        MeasurementManager measurementManager = this.measurementManager;
        // The executor runs the manager's callback, and the receiver passes the outcome into the
        // cancellable call.
        DirectExecutor executor = new DirectExecutor(4);
        ContinuationReceiver receiver = new ContinuationReceiver(call);
        measurementManager.registerSource(uri, inputEvent, executor, receiver);
        // getResult returns the suspension marker while the callback is still pending; if it
        // already fired, the register call is reported as done with Unit.
        Object r = call.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return r == coroutineSingletons ? r : Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri uri, Continuation2<? super Unit> continuation) {
        CancellableCall call = new CancellableCall(1, SuspendSupport.intercepted(continuation));
        call.initCancellability();
        MeasurementManager measurementManager = this.measurementManager;
        DirectExecutor executor = new DirectExecutor(1);
        ContinuationReceiver receiver = new ContinuationReceiver(call);
        // Same flow as registerSource, but without an input event.
        measurementManager.registerTrigger(uri, executor, receiver);
        Object r = call.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return r == coroutineSingletons ? r : Unit.INSTANCE;
    }

    public Object deleteRegistrations(DeletionRequest request, Continuation2<? super Unit> continuation) {
        new CancellableCall(1, SuspendSupport.intercepted(continuation)).initCancellability();
        RequestSupport.deletionRequest();
        throw null;
    }

    public Object registerWebSource(WebSourceRegistrationRequest request, Continuation2<? super Unit> continuation) {
        new CancellableCall(1, SuspendSupport.intercepted(continuation)).initCancellability();
        RequestSupport.webSourceRequest();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRegistrationRequest request, Continuation2<? super Unit> continuation) {
        new CancellableCall(1, SuspendSupport.intercepted(continuation)).initCancellability();
        RequestSupport.webTriggerRequest();
        throw null;
    }

    @Override
    public Object getMeasurementApiStatus(Continuation2<? super Integer> continuation) {
        CancellableCall call = new CancellableCall(1, SuspendSupport.intercepted(continuation));
        call.initCancellability();
        MeasurementManager measurementManager = this.measurementManager;
        DirectExecutor executor = new DirectExecutor(0);
        ContinuationReceiver receiver = new ContinuationReceiver(call);
        // The manager delivers the status integer through the receiver.
        measurementManager.getMeasurementApiStatus(executor, receiver);
        Object r = call.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unlike the register methods, the raw result is returned, so a status that is already
        // available reaches the caller instead of being replaced by Unit.
        return r;
    }
}
