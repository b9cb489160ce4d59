/*
 * Cancels one work item and its dependents in a single database transaction, then reschedules
 * pending work from the updated database.
 */
package work;

import androidx.room.RoomDatabase;

import java.util.UUID;

import workimpl.Schedulers;
import workimpl.WorkManagerImpl;

public final class CancelWorkByIdRunnable extends CancelWorkRunnable {
    public final WorkManagerImpl workManager;
    public final UUID workId;

    public CancelWorkByIdRunnable(WorkManagerImpl workManager, UUID workId) {
        this.workManager = workManager;
        this.workId = workId;
    }

    @Override
    public final void doWork() {
        WorkManagerImpl workManagerImpl = this.workManager;
        RoomDatabase db = workManagerImpl.workDatabase;
        // If cancelWorkChain throws, endTransaction runs without setTransactionSuccessful, so the
        // state changes roll back, scheduling is skipped and the error reaches run().
        db.beginTransaction();
        try {
            CancelWorkRunnable.cancelWorkChain(workManagerImpl, this.workId.toString());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // This runs only after the commit.
        Schedulers.schedule(this.workManager.configuration, this.workManager.workDatabase, this.workManager.schedulers);
    }
}
