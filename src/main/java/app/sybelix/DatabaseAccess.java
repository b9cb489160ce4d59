package app.sybelix;

import app.storage.PhonebookStore;
import app.storage.SharedHolder;

/**
 * A single access point for the call DAO and the number DAO.
 */
public interface DatabaseAccess {

    PhonebookStore getCallDao();

    SharedHolder getNumberDao();
}
