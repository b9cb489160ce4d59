/*
 * Wraps a task so its worker is disposed once the task returns or throws. runThread records the
 * running thread, so a dispose made from that thread on a j_2 worker calls shutdown on its a field
 * once, guarded by b, instead of calling worker.dispose.
 */
package app.rx;

import k7.b_2;

import q7.j_2;

public final class ScheduledRunnable
        implements b_2, Runnable {

    public final Runnable task;
    public final SchedulerWorker worker;
    public Thread runThread;

    public ScheduledRunnable(Runnable task, SchedulerWorker worker) {
        this.task = task;
        this.worker = worker;
    }

    @Override
    public void dispose() {
        // When disposed from its own running thread, only shut down the executor once
        if (runThread == Thread.currentThread() && worker instanceof j_2) {
            j_2 sw = (j_2) worker;
            if (!sw.b) {
                sw.b = true;
                sw.a.shutdown();
            }
            return;
        }
        worker.dispose();
    }

    @Override
    public void run() {
        runThread = Thread.currentThread();
        try {
            task.run();
        } finally {
            // runThread is cleared only after this call, so the dispose from here still takes the
            // own-thread branch.
            dispose();
            runThread = null;
        }
    }
}
