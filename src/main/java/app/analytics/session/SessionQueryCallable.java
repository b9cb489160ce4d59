/*
 * Runs one of the session reads prepared by SessionDaoImpl and maps the cursor to what the caller
 * gets: an Integer count, a single SessionEntity or null, or a list of SessionEntity. The DAO
 * builds and binds the RoomSQLiteQuery and passes it here with a kind number. CoroutinesRoom calls
 * call() once for a one-shot read, or again after each change to the session table for a flow.
 * Kinds 1, 2, 3 and 5 release the statement at the end of call(), while kinds 0, 4, 6 and 7 keep
 * it for reruns and release it in finalize().
 */
package app.analytics.session;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import session2.SessionEntity;

/**
 * The DAO uses the kinds as follows: 0 count flow, 1 one-shot count, 2 newest session, 3 newest
 * active session, 4 newest active flow, 5 all active sessions, 6 offset page flow, 7 session by id
 * flow. Kind 7 has no case of its own in call() and is served by the default branch.
 */
public final class SessionQueryCallable implements Callable {

    // Selects which session query this callable runs and whether it releases the statement afterwards.
    public final int kind;
    /**
     * Only its database field is read, as the target of every query.
     */
    public final SessionDaoImpl dao;
    /**
     * The DAO has already bound this statement. Every run of this callable reuses it, so it must
     * stay unreleased while a flow may still rerun it.
     */
    public final RoomSQLiteQuery statement;

    public SessionQueryCallable(SessionDaoImpl sessionDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = sessionDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Each branch opens a cursor, maps it and closes it in finally, so the cursor is closed
        // both on a normal return and when mapping throws.
        int i = this.kind;
        RoomSQLiteQuery statement = this.statement;
        SessionDaoImpl dao = this.dao;
        Cursor query;
        Integer num;
        SessionEntity sessionEntity;
        ArrayList list;
        switch (i) {
            // Count observed as a flow; each rerun reads the COUNT(*) value afresh from the same
            // bound statement.
            case 0:
                query = DBUtil.query(dao.database, statement, false);
                try {
                    // moveToFirst is false on an empty result, giving null instead of an error.
                    // SELECT COUNT(*) always returns one row, so an empty session table yields
                    // Integer 0, not null.
                    Object obj = (!query.moveToFirst() || query.isNull(0)) ? null : Integer.valueOf(query.getInt(0));
                    return obj;
                } finally {
                    query.close();
                }
            // Same count mapping as kind 0, but for a one-shot execute, so the statement is
            // released as soon as the cursor is closed.
            case 1:
                query = DBUtil.query(dao.database, statement, false);
                try {
                    num = (!query.moveToFirst() || query.isNull(0)) ? null : Integer.valueOf(query.getInt(0));
                    return num;
                } finally {
                    query.close();
                    // The release comes after close because the cursor came from this statement.
                    // Once released, the statement must not be run again, so kind 1 suits only a
                    // single execute.
                    statement.release();
                }
            // Maps the first row of the newest-session query; the LIMIT 1 in the SQL means at most
            // one row arrives. Kinds 3, 4 and the default branch repeat the same mapping.
            case 2:
                query = DBUtil.query(dao.database, statement, false);
                try {
                    // Column positions are looked up by name on each run, so the column order in
                    // the table does not matter. getColumnIndexOrThrow throws when a name is
                    // missing, so a schema mismatch fails here before any row is read.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "sessionIndex");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeStart");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeout");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "backgroundCount");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "isForeground");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountActionForCurrentSession");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountForDevice");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "eventIndexInSession");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTime");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTimeout");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "startTimestamp");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "lifetime");
                    if (query.moveToFirst()) {
                        // sessionId is the only column checked for NULL, and it may map to a null
                        // String; every other column is read directly as a number.
                        String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                        // Arguments follow the column lookup order above. sessionIndex,
                        // backgroundTimeout, sessionActiveTimeout and lifetime are read as int and
                        // the other numeric columns as long. isForeground and isActive become true
                        // for any nonzero stored value, so 1 gives true and 0 gives false.
                        sessionEntity = new SessionEntity(
                                string,
                                query.getInt(columnIndex2),
                                query.getLong(columnIndex3),
                                query.getInt(columnIndex4),
                                query.getLong(columnIndex5),
                                query.getInt(columnIndex6) != 0,
                                query.getLong(columnIndex7),
                                query.getLong(columnIndex8),
                                query.getLong(columnIndex9),
                                query.getInt(columnIndex10) != 0,
                                query.getLong(columnIndex11),
                                query.getInt(columnIndex12),
                                query.getLong(columnIndex13),
                                query.getInt(columnIndex14)
                        );
                    } else {
                        // No row, for example with an empty session table, yields null instead of
                        // throwing, so callers must handle a missing session.
                        sessionEntity = null;
                    }
                    return sessionEntity;
                } finally {
                    query.close();
                    // One-shot read, so the statement is released here, unlike flow kind 4, which
                    // maps the same query.
                    statement.release();
                }
            // Same mapping as kind 2 for the query restricted to isActive = 1, used once per
            // getActiveNewestSession call.
            case 3:
                query = DBUtil.query(dao.database, statement, false);
                try {
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "sessionIndex");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeStart");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeout");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "backgroundCount");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "isForeground");
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountActionForCurrentSession");
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountForDevice");
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(query, "eventIndexInSession");
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    int columnIndex25 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTime");
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTimeout");
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(query, "startTimestamp");
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(query, "lifetime");
                    if (query.moveToFirst()) {
                        String string2 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                        sessionEntity = new SessionEntity(
                                string2,
                                query.getInt(columnIndex16),
                                query.getLong(columnIndex17),
                                query.getInt(columnIndex18),
                                query.getLong(columnIndex19),
                                query.getInt(columnIndex20) != 0,
                                query.getLong(columnIndex21),
                                query.getLong(columnIndex22),
                                query.getLong(columnIndex23),
                                query.getInt(columnIndex24) != 0,
                                query.getLong(columnIndex25),
                                query.getInt(columnIndex26),
                                query.getLong(columnIndex27),
                                query.getInt(columnIndex28)
                        );
                    } else {
                        sessionEntity = null;
                    }
                    return sessionEntity;
                } finally {
                    query.close();
                    statement.release();
                }
            // Flow variant of kind 3. The mapping is identical, but the finally block only closes
            // the cursor, so the bound statement can be reused on each rerun.
            case 4:
                query = DBUtil.query(dao.database, statement, false);
                try {
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
                    int columnIndex30 = CursorUtil.getColumnIndexOrThrow(query, "sessionIndex");
                    int columnIndex31 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeStart");
                    int columnIndex32 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeout");
                    int columnIndex33 = CursorUtil.getColumnIndexOrThrow(query, "backgroundCount");
                    int columnIndex34 = CursorUtil.getColumnIndexOrThrow(query, "isForeground");
                    int columnIndex35 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountActionForCurrentSession");
                    int columnIndex36 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountForDevice");
                    int columnIndex37 = CursorUtil.getColumnIndexOrThrow(query, "eventIndexInSession");
                    int columnIndex38 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    int columnIndex39 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTime");
                    int columnIndex40 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTimeout");
                    int columnIndex41 = CursorUtil.getColumnIndexOrThrow(query, "startTimestamp");
                    int columnIndex42 = CursorUtil.getColumnIndexOrThrow(query, "lifetime");
                    if (query.moveToFirst()) {
                        String string3 = query.isNull(columnIndex29) ? null : query.getString(columnIndex29);
                        sessionEntity = new SessionEntity(
                                string3,
                                query.getInt(columnIndex30),
                                query.getLong(columnIndex31),
                                query.getInt(columnIndex32),
                                query.getLong(columnIndex33),
                                query.getInt(columnIndex34) != 0,
                                query.getLong(columnIndex35),
                                query.getLong(columnIndex36),
                                query.getLong(columnIndex37),
                                query.getInt(columnIndex38) != 0,
                                query.getLong(columnIndex39),
                                query.getInt(columnIndex40),
                                query.getLong(columnIndex41),
                                query.getInt(columnIndex42)
                        );
                    } else {
                        sessionEntity = null;
                    }
                    return sessionEntity;
                } finally {
                    query.close();
                }
            // Every row is mapped, in the ascending sessionIndex order that the SQL gives.
            case 5:
                query = DBUtil.query(dao.database, statement, false);
                try {
                    int columnIndex43 = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
                    int columnIndex44 = CursorUtil.getColumnIndexOrThrow(query, "sessionIndex");
                    int columnIndex45 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeStart");
                    int columnIndex46 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeout");
                    int columnIndex47 = CursorUtil.getColumnIndexOrThrow(query, "backgroundCount");
                    int columnIndex48 = CursorUtil.getColumnIndexOrThrow(query, "isForeground");
                    int columnIndex49 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountActionForCurrentSession");
                    int columnIndex50 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountForDevice");
                    int columnIndex51 = CursorUtil.getColumnIndexOrThrow(query, "eventIndexInSession");
                    int columnIndex52 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    int columnIndex53 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTime");
                    int columnIndex54 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTimeout");
                    int columnIndex55 = CursorUtil.getColumnIndexOrThrow(query, "startTimestamp");
                    int columnIndex56 = CursorUtil.getColumnIndexOrThrow(query, "lifetime");
                    // getCount sizes the list up front. With no matching rows it is 0, and an
                    // empty list, never null, is returned.
                    list = new ArrayList<>(query.getCount());
                    // A fresh cursor sits before the first row, so moveToNext starts at row one
                    // and stops after the last; for 3 rows the loop body runs 3 times.
                    while (query.moveToNext()) {
                        String string4 = query.isNull(columnIndex43) ? null : query.getString(columnIndex43);
                        list.add(new SessionEntity(
                                string4,
                                query.getInt(columnIndex44),
                                query.getLong(columnIndex45),
                                query.getInt(columnIndex46),
                                query.getLong(columnIndex47),
                                query.getInt(columnIndex48) != 0,
                                query.getLong(columnIndex49),
                                query.getLong(columnIndex50),
                                query.getLong(columnIndex51),
                                query.getInt(columnIndex52) != 0,
                                query.getLong(columnIndex53),
                                query.getInt(columnIndex54),
                                query.getLong(columnIndex55),
                                query.getInt(columnIndex56)
                        ));
                    }
                    return list;
                } finally {
                    query.close();
                    statement.release();
                }
            // Page of sessions for the flow from getSessionsByOffset. It uses the same row loop as
            // kind 5, but the statement keeps its bound LIMIT and OFFSET for later reruns.
            case 6:
                query = DBUtil.query(dao.database, statement, false);
                try {
                    int columnIndex57 = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
                    int columnIndex58 = CursorUtil.getColumnIndexOrThrow(query, "sessionIndex");
                    int columnIndex59 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeStart");
                    int columnIndex60 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeout");
                    int columnIndex61 = CursorUtil.getColumnIndexOrThrow(query, "backgroundCount");
                    int columnIndex62 = CursorUtil.getColumnIndexOrThrow(query, "isForeground");
                    int columnIndex63 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountActionForCurrentSession");
                    int columnIndex64 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountForDevice");
                    int columnIndex65 = CursorUtil.getColumnIndexOrThrow(query, "eventIndexInSession");
                    int columnIndex66 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    int columnIndex67 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTime");
                    int columnIndex68 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTimeout");
                    int columnIndex69 = CursorUtil.getColumnIndexOrThrow(query, "startTimestamp");
                    int columnIndex70 = CursorUtil.getColumnIndexOrThrow(query, "lifetime");
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String string5 = query.isNull(columnIndex57) ? null : query.getString(columnIndex57);
                        list.add(new SessionEntity(
                                string5,
                                query.getInt(columnIndex58),
                                query.getLong(columnIndex59),
                                query.getInt(columnIndex60),
                                query.getLong(columnIndex61),
                                query.getInt(columnIndex62) != 0,
                                query.getLong(columnIndex63),
                                query.getLong(columnIndex64),
                                query.getLong(columnIndex65),
                                query.getInt(columnIndex66) != 0,
                                query.getLong(columnIndex67),
                                query.getInt(columnIndex68),
                                query.getLong(columnIndex69),
                                query.getInt(columnIndex70)
                        ));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed here; finalize() releases the statement.
                    query.close();
                }
            // Kind 7 from getSessionById lands here, as would any kind without its own case. It
            // maps at most one row like kind 2 and leaves the statement unreleased, since the
            // by-id flow reruns it.
            default:
                query = DBUtil.query(dao.database, statement, false);
                try {
                    int columnIndex71 = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
                    int columnIndex72 = CursorUtil.getColumnIndexOrThrow(query, "sessionIndex");
                    int columnIndex73 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeStart");
                    int columnIndex74 = CursorUtil.getColumnIndexOrThrow(query, "backgroundTimeout");
                    int columnIndex75 = CursorUtil.getColumnIndexOrThrow(query, "backgroundCount");
                    int columnIndex76 = CursorUtil.getColumnIndexOrThrow(query, "isForeground");
                    int columnIndex77 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountActionForCurrentSession");
                    int columnIndex78 = CursorUtil.getColumnIndexOrThrow(query, "sessionCountForDevice");
                    int columnIndex79 = CursorUtil.getColumnIndexOrThrow(query, "eventIndexInSession");
                    int columnIndex80 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    int columnIndex81 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTime");
                    int columnIndex82 = CursorUtil.getColumnIndexOrThrow(query, "sessionActiveTimeout");
                    int columnIndex83 = CursorUtil.getColumnIndexOrThrow(query, "startTimestamp");
                    int columnIndex84 = CursorUtil.getColumnIndexOrThrow(query, "lifetime");
                    if (query.moveToFirst()) {
                        String string6 = query.isNull(columnIndex71) ? null : query.getString(columnIndex71);
                        sessionEntity = new SessionEntity(
                                string6,
                                query.getInt(columnIndex72),
                                query.getLong(columnIndex73),
                                query.getInt(columnIndex74),
                                query.getLong(columnIndex75),
                                query.getInt(columnIndex76) != 0,
                                query.getLong(columnIndex77),
                                query.getLong(columnIndex78),
                                query.getLong(columnIndex79),
                                query.getInt(columnIndex80) != 0,
                                query.getLong(columnIndex81),
                                query.getInt(columnIndex82),
                                query.getLong(columnIndex83),
                                query.getInt(columnIndex84)
                        );
                    } else {
                        sessionEntity = null;
                    }
                    return sessionEntity;
                } finally {
                    query.close();
                }
        }
    }

    /**
     * Releases the statement for flow kinds 0, 4, 6 and 7 once the callable is garbage collected,
     * because call() leaves it bound for reruns.
     */
    @Override
    public final void finalize() throws Throwable {
        int i = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        switch (i) {
            case 0:
                roomSQLiteQuery.release();
                return;
            case 4:
                roomSQLiteQuery.release();
                return;
            case 6:
                roomSQLiteQuery.release();
                return;
            case 7:
                roomSQLiteQuery.release();
                return;
            // Kinds 1, 2, 3 and 5 land here and release nothing, because call() already released
            // their statement in its finally block.
            default:
                super.finalize();
                return;
        }
    }
}
