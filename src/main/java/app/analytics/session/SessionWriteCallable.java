/*
 * Performs the write for SessionDaoImpl.insertSession and updateSession by handing the entity to
 * the DAO's insert or update adapter; CoroutinesRoom.execute calls it once per write.
 */
package app.analytics.session;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import session2.SessionEntity;
import kotlin.Unit;

/**
 * Writes one SessionEntity inside its own transaction and returns Unit.INSTANCE as the
 * result.
 */
public final class SessionWriteCallable implements Callable {

    // 0 inserts the session, any other value updates it.
    public final int kind;
    public final SessionDaoImpl dao;
    public final SessionEntity session;

    public SessionWriteCallable(SessionDaoImpl sessionDaoImpl, SessionEntity sessionEntity, int i) {
        this.kind = i;
        this.dao = sessionDaoImpl;
        this.session = sessionEntity;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SessionEntity sessionEntity = this.session;
        SessionDaoImpl dao = this.dao;
        RoomDatabase roomDatabase;
        switch (i) {
            case 0:
                roomDatabase = dao.database;
                // setTransactionSuccessful before endTransaction commits the write. If the adapter
                // throws, endTransaction runs without it, so the change is rolled back and the
                // error is rethrown to the caller of execute.
                roomDatabase.beginTransaction();
                try {
                    dao.insertAdapter.insert(sessionEntity);
                    roomDatabase.setTransactionSuccessful();
                    roomDatabase.endTransaction();
                    return unit;
                } catch (Throwable th) {
                    roomDatabase.endTransaction();
                    throw th;
                }
            default:
                roomDatabase = dao.database;
                roomDatabase.beginTransaction();
                try {
                    // Every kind other than 0 takes this update path, under the same commit or
                    // roll-back rule as the insert.
                    dao.updateAdapter.handle(sessionEntity);
                    roomDatabase.setTransactionSuccessful();
                    roomDatabase.endTransaction();
                    return unit;
                } catch (Throwable th) {
                    roomDatabase.endTransaction();
                    throw th;
                }
        }
    }
}
