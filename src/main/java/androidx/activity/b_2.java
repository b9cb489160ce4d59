/*
 * Runs one of many unrelated short actions on a single target object. The integer code chosen at
 * construction decides both how the target is cast and what is done to it. Most branches make one
 * or two calls. The longer ones close a resource under two nested locks, persist a queue to
 * SharedPreferences, and take a ConstraintTrackingWorker from reading its delegate's class name to
 * either completing the worker's future or starting that delegate.
 */
package androidx.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.room.u_2;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.telvolin.who_calls.service.ProtectorCallScreeningService;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment;

import e2.v_2;

import g.l0_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

import k5.f0_2;

import ru.telvolin.design.Input;
import ru.telvolin.design.MTSModalPageFragment;
import ru.telvolin.design.cells.MTSCellSwitch;

import app.work.e0_2;

import w1.b0_2;

/**
 * Runnable that performs one of several actions on {@link #b}, selected by {@link #a}.
 */
public final class b_2 implements Runnable {

    /**
     * Action selector, read only in run(). Codes 0–2, 4–8 and 10–18 have their own branch. Every
     * other value, including 3 and 9, reaches the default branch, which casts the target to
     * MTSCellSwitch.
     */
    public final int a;
    /**
     * Each branch casts this to the type its code expects, so a mismatched code and target fails
     * with ClassCastException when run() executes, not at construction.
     */
    public final Object b;

    /**
     * Takes the target first and the code second, the reverse of the field order.
     */
    public b_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((k_2) this.b).invalidateOptionsMenu();
                return;
            case 1:
                m_2.d((m_2) this.b);
                return;
            case 2:
                ((s_2) this.b).c();
                return;
            case 4:
                // Holds closer.n for the whole step and takes tracker's monitor inside it, so
                // other code taking both must use the same order to avoid deadlock. Flags are
                // reset before h is closed, so they are already cleared if close() throws.
                u_2 closer = (u_2) this.b;
                synchronized (closer.n) {
                    closer.g = false;
                    androidx.room.q_2 tracker = closer.i;
                    synchronized (tracker) {
                        Arrays.fill(tracker.b, false);
                        tracker.d = true;
                    }
                    Closeable closeable = closer.h;
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e) {
                            // IOException is checked and run() cannot declare it, so rethrow lets
                            // it escape unwrapped. The locks are released as it unwinds the
                            // synchronized blocks.
                            throw rethrow(e);
                        }
                    }
                }
                return;
            case 5:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.b;
                a7.b_2.m(coroutineWorker, "this$0");
                if (coroutineWorker.f.a instanceof androidx.work.impl.utils.futures.a_2) {
                    coroutineWorker.e.c(null);
                    return;
                }
                return;
            case 6:
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) this.b;
                a7.b_2.m(trackingWorker, "this$0");
                // If the future l already holds an a_2 instance, nothing more happens: no delegate
                // is created and l is not set again.
                if (trackingWorker.l.a instanceof androidx.work.impl.utils.futures.a_2) {
                    return;
                }
                WorkerParameters workerParameters = trackingWorker.b;
                Object argument = workerParameters.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A missing key or a non-String value both become null and take the same exit as
                // an empty name.
                String workerClassName = argument instanceof String ? (String) argument : null;
                v1.r_2 logger = v1.r_2.d();
                a7.b_2.l(logger, "get()");
                // Early exits complete l with m_2, except unmet constraints and the retry branch
                // of the catch, which use n_2, matching their log text about retrying.
                if (workerClassName == null || workerClassName.length() == 0) {
                    logger.b(h2.a_2.a, "No worker to delegate to.");
                    androidx.work.impl.utils.futures.i_2 future = trackingWorker.l;
                    a7.b_2.l(future, "future");
                    future.i(new v1.m_2());
                    return;
                }
                e0_2 workerFactory = workerParameters.e;
                Context context = trackingWorker.a;
                WorkerParameters delegateParameters = trackingWorker.e;
                workerFactory.getClass();
                v1.q_2 delegate = e0_2.a(context, workerClassName, delegateParameters);
                // The factory result is stored in m before the null check, so a null delegate is
                // also recorded there.
                trackingWorker.m = delegate;
                if (delegate == null) {
                    logger.a(h2.a_2.a, "No worker to delegate to.");
                    androidx.work.impl.utils.futures.i_2 future = trackingWorker.l;
                    a7.b_2.l(future, "future");
                    future.i(new v1.m_2());
                    return;
                }
                b0_2 workManager = b0_2.h0(trackingWorker.a);
                v_2 workSpecDao = workManager.l.q();
                String id = trackingWorker.b.a.toString();
                a7.b_2.l(id, "id.toString()");
                e2.r_2 workSpec = workSpecDao.j(id);
                if (workSpec == null) {
                    androidx.work.impl.utils.futures.i_2 future = trackingWorker.l;
                    a7.b_2.l(future, "future");
                    String tag = h2.a_2.a;
                    future.i(new v1.m_2());
                    return;
                }
                e2.o_2 trackers = workManager.s;
                a7.b_2.l(trackers, "workManagerImpl.trackers");
                // The tracker gets only this one spec. When a(workId) is false, the code requests
                // a retry through n_2 instead of failing.
                a2.c_2 constraintsTracker = new a2.c_2(trackers, trackingWorker);
                constraintsTracker.b((Iterable) t6.a_2.F(workSpec));
                String workId = trackingWorker.b.a.toString();
                a7.b_2.l(workId, "id.toString()");
                if (!constraintsTracker.a(workId)) {
                    logger.a(h2.a_2.a, "Constraints not met for delegate " + workerClassName + ". Requesting retry.");
                    androidx.work.impl.utils.futures.i_2 future = trackingWorker.l;
                    a7.b_2.l(future, "future");
                    future.i(new v1.n_2());
                    return;
                }
                logger.a(h2.a_2.a, "Constraints met for delegate " + workerClassName);
                try {
                    v1.q_2 startedDelegate = trackingWorker.m;
                    a7.b_2.j(startedDelegate);
                    final androidx.work.impl.utils.futures.h_2 startFuture = startedDelegate.g();
                    a7.b_2.l(startFuture, "delegate!!.startWork()");
                    // The listener gets both the worker and the start future and runs on the
                    // executor in b.c. run() returns without waiting for startWork to finish.
                    startFuture.a(new l0_2(9, trackingWorker, startFuture), trackingWorker.b.c);
                    return;
                } catch (Throwable th) {
                    String tag = h2.a_2.a;
                    String message = f_2.j("Delegated worker ", workerClassName, " threw exception in startWork.");
                    // Android's Log.DEBUG is 3, so the stack trace is written only at DEBUG or
                    // VERBOSE (2). At INFO (4) and above it is dropped.
                    if (logger.a <= 3) {
                        Log.d(tag, message, th);
                    }
                    // k is read while holding f. When set, the failure becomes a retry with n_2;
                    // otherwise the work ends with m_2.
                    synchronized (trackingWorker.f) {
                        if (trackingWorker.k) {
                            logger.a(tag, "Constraints were unmet, Retrying.");
                            androidx.work.impl.utils.futures.i_2 future = trackingWorker.l;
                            a7.b_2.l(future, "future");
                            future.i(new v1.n_2());
                        } else {
                            androidx.work.impl.utils.futures.i_2 future = trackingWorker.l;
                            a7.b_2.l(future, "future");
                            future.i(new v1.m_2());
                        }
                    }
                    return;
                }
            case 7:
                by.kirich1409.viewbindingdelegate.e_2 bindingDelegate = (by.kirich1409.viewbindingdelegate.e_2) this.b;
                Handler handler = by.kirich1409.viewbindingdelegate.e_2.d;
                a7.b_2.m(bindingDelegate, "this$0");
                bindingDelegate.b();
                return;
            case 8:
                e3.l_2 task = (e3.l_2) this.b;
                task.getClass();
                n0.b_2 callback = new n0.b_2(task, 5);
                ((f3.s_2) task.d).N(callback);
                return;
            case 10:
                o3.e_2 settleRunnable = (o3.e_2) this.b;
                settleRunnable.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.e;
                s0.d_2 dragHelper = sideSheetBehavior.i;
                // While the drag helper exists and g() returns true, b goes back to a. Otherwise
                // r(b) runs only when h equals 2, and any other state ends with no change.
                if (dragHelper != null && dragHelper.g()) {
                    settleRunnable.a(settleRunnable.b);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(settleRunnable.b);
                        return;
                    }
                    return;
                }
            case 11:
                ((e4.e_2) this.b).t(true);
                return;
            case 12:
                e4.m_2 dropdown = (e4.m_2) this.b;
                // Read once, so t and the stored field m see the same value.
                boolean popupShowing = dropdown.h.isPopupShowing();
                dropdown.t(popupShowing);
                dropdown.m = popupShowing;
                return;
            case 13:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.b;
                Object lock = com.google.firebase.installations.a_2.m;
                installations.a(false);
                return;
            case 14:
                k5.u_2 queue = (k5.u_2) this.b;
                // Holding queue.d keeps the deque from changing during iteration. Each entry gets
                // separator c after it, so entries x and y with a comma give x,y, with a trailing
                // comma. commit() writes synchronously.
                synchronized (queue.d) {
                    SharedPreferences.Editor editor = queue.a.edit();
                    String key = queue.b;
                    StringBuilder sb = new StringBuilder();
                    for (String entry : (ArrayDeque<String>) queue.d) {
                        sb.append(entry);
                        sb.append(queue.c);
                    }
                    editor.putString(key, sb.toString()).commit();
                }
                return;
            case 15:
                f0_2 request = (f0_2) this.b;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                // trySetResult completes the task only if nothing completed it first. A late call
                // returns false instead of throwing.
                request.b.trySetResult(null);
                return;
            case 16:
                ProtectorCallScreeningService service = (ProtectorCallScreeningService) this.b;
                int direction = ProtectorCallScreeningService.INCOMING_DIRECTION;
                a7.b_2.m(service, "this$0");
                service.removeOverlay();
                return;
            case 17:
                View input = (Input) this.b;
                q8.e_2[] properties = ProtectorSpamInputNumberFragment.delegatedProperties;
                a7.b_2.m(input, "$this_apply");
                input.requestFocus();
                return;
            case 18:
                qa.a_2 binding = (qa.a_2) this.b;
                int staticValue = MTSModalPageFragment.D;
                a7.b_2.m(binding, "$this_with");
                // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so the view in d is exposed to
                // accessibility services.
                binding.d.setImportantForAccessibility(1);
                return;
            default:
                MTSCellSwitch.j((MTSCellSwitch) this.b);
                return;
        }
    }

    // Rethrows a checked exception without declaring it on run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler allows throwing a checked
        // exception here. The RuntimeException return type is never produced; it only lets callers
        // write throw rethrow(e).
        throw (T) thrown;
    }
}
