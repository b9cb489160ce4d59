/*
 * Forwards both getters to the ProtectorDatabaseImpl given at construction, held as a
 * DatabaseAccess; each call reaches the delegate anew, so nothing is cached here.
 */
package app.sybelix;

import app.storage.PhonebookStore;
import data.CallerIdDao;

import com.telvolin.who_calls.db.room.ProtectorDatabaseImpl;

public final class DelegatingDatabase implements DatabaseAccess {

    public final DatabaseAccess delegate;

    public DelegatingDatabase(ProtectorDatabaseImpl db) {
        delegate = db;
    }

    @Override
    public final PhonebookStore getCallDao() {
        return delegate.getCallDao();
    }

    @Override
    public final CallerIdDao getNumberDao() {
        return delegate.getNumberDao();
    }
}
