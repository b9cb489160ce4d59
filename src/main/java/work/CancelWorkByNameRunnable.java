/*
 * Cancels each unfinished work item registered under a name, along with its dependents, inside one
 * transaction. Rescheduling afterwards happens only when the flag asks for it.
 */
package work;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;

import workimpl.Schedulers;
import workimpl.WorkManagerImpl;

public final class CancelWorkByNameRunnable extends CancelWorkRunnable {
    public final WorkManagerImpl workManager;
    public final String workName;
    /**
     * When false, doWork leaves the schedulers untouched after committing.
     */
    public final boolean reschedule;

    public CancelWorkByNameRunnable(WorkManagerImpl workManager, String workName, boolean reschedule) {
        this.workManager = workManager;
        this.workName = workName;
        this.reschedule = reschedule;
    }

    @Override
    public final void doWork() {
        WorkManagerImpl workManagerImpl = this.workManager;
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        workDatabase.beginTransaction();
        try {
            // Only unfinished ids are fetched, so finished work under this name is not revisited.
            // An empty result commits an empty transaction.
            Iterator<String> it = workDatabase.workSpecDao().getUnfinishedWorkIdsWithName(this.workName).iterator();
            while (it.hasNext()) {
                String workSpecId = it.next();
                // Every chain shares the outer transaction, so one failure rolls back the
                // cancellations of all chains.
                CancelWorkRunnable.cancelWorkChain(workManagerImpl, workSpecId);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        if (this.reschedule) {
            Schedulers.schedule(this.workManager.configuration, this.workManager.workDatabase, this.workManager.schedulers);
        }
    }
}
