/*
 * Exposes a PhonebookStore and a CallerIdDao from one database object.
 */
package app.sybelix;

import app.storage.PhonebookStore;
import data.CallerIdDao;

public interface DatabaseAccess {

    PhonebookStore getCallDao();

    CallerIdDao getNumberDao();
}
