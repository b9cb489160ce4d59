/*
 * Base for the cancellation tasks. run() calls the subclass's doWork and records success, or a
 * FailureState holding the error, on the shared WorkOperation. cancelWorkChain marks a work item
 * and its transitive dependents as CANCELLED, then stops the root item in the Processor and asks
 * every scheduler to drop it.
 */
package work;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import app.work.FailureState;
import app.work.Logger;
import app.work.WorkStates;

import core.DependencyDao;
import core.WorkSpecDao;

import java.util.LinkedList;

import workimpl.Processor;
import workimpl.Scheduler;
import workimpl.WorkManagerImpl;
import workimpl.WorkOperation;
import workimpl.WorkerWrapper;

public abstract class CancelWorkRunnable implements Runnable {

    public final WorkOperation operation = new WorkOperation();

    public static void cancelWorkChain(WorkManagerImpl workManagerImpl, String id) {
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        WorkSpecDao workDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        // Breadth-first walk over dependents. SUCCEEDED or FAILED items keep their state, but
        // their dependents are still visited. For A→B→C with B succeeded, A and C become CANCELLED
        // and B stays SUCCEEDED.
        LinkedList<String> linkedList = new LinkedList<>();
        linkedList.add(id);
        while (!linkedList.isEmpty()) {
            String removedId = linkedList.remove();
            WorkInfo.State state = workDao.getState(removedId);
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workDao.setState(WorkInfo.State.CANCELLED, removedId);
            }
            linkedList.addAll(dependencyDao.getDependentWorkIds(removedId));
        }
        Processor processor = workManagerImpl.processor;
        WorkerWrapper wrapper;
        boolean wasForeground;
        // Under the processor lock the id is marked cancelled, and its wrapper is taken from the
        // foreground map or else the enqueued map.
        synchronized (processor.lock) {
            Logger.get().debug(Processor.TAG, "Processor cancelling " + id);
            processor.cancelledIds.add(id);
            wrapper = (WorkerWrapper) processor.foregroundWorkers.remove(id);
            wasForeground = wrapper != null;
            if (wrapper == null) {
                wrapper = (WorkerWrapper) processor.enqueuedWorkers.remove(id);
            }
            if (wrapper != null) {
                processor.workRuns.remove(id);
            }
        }
        // Only the root id is interrupted and passed to the schedulers. Dependents change only in
        // the database.
        Processor.interrupt(id, wrapper);
        if (wasForeground) {
            // Called only if the wrapper came from the foreground map.
            processor.stopForegroundService();
        }
        for (Scheduler scheduler : workManagerImpl.schedulers) {
            scheduler.cancel(id);
        }
    }

    public abstract void doWork();

    @Override
    public final void run() {
        WorkOperation operation = this.operation;
        try {
            // Any Throwable from doWork is caught here, so run() itself does not throw.
            doWork();
            operation.setState(WorkStates.success);
        } catch (Throwable throwable) {
            operation.setState(new FailureState(throwable));
        }
    }
}
