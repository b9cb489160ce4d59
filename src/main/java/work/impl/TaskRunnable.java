/*
 * Runnable whose action is picked by kind, with target, argument and payload holding the objects
 * for that case. The cases deliver a typeface to a callback and run a Callable, posting its result
 * back through a Handler. Others remove an operation from a list, run a transition step with
 * logging, and read a Boolean and forward it. One fills a result object from a tag query over the
 * workspec table, and another updates an Input's button visibility. The two general constructors
 * take the same four values in different orders, so each caller must match the order of the
 * constructor it uses.
 */
package work.impl;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.q1_2;
import androidx.room.RoomDatabase;
import androidx.room.l0_2;
import androidx.work.WorkInfo;

import e2.q_2;
import e2.r_2;
import e2.v_2;
import e2.y_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.Input;
import ru.telvolin.design.InputActionType;
import ru.telvolin.design.InputState;
import ru.telvolin.design.InputTextType;

import w1.b0_2;
import w1.t;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object payload;

    /**
     * Order is kind, payload, target, argument. Case 2 uses this form: kind 1, payload this,
     * target the reply callback, argument the result, so the posted task calls
     * replyCallback.accept(result).
     */
    public TaskRunnable(int kind, Object payload, Object target, Object argument) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same fields, ordered target, argument, payload, kind.
     */
    public TaskRunnable(Object target, Object argument, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.payload = payload;
    }

    /**
     * Fixes kind 7. argument holds the b0_2, payload the tag FULL_ONE_TIME, and target a new i_2
     * that completeFuture later fills.
     */
    public TaskRunnable(b0_2 workManagerImpl) {
        this.kind = 7;
        this.argument = workManagerImpl;
        this.payload = "FULL_ONE_TIME";
        this.target = new androidx.work.impl.utils.futures.i_2();
    }

    /**
     * A successful query goes to i; any Throwable, including runtime errors, goes to j instead of
     * escaping run.
     */
    public void completeFuture() {
        Object future = this.target;
        try {
            List workInfos = this.queryWorkInfos();
            ((androidx.work.impl.utils.futures.i_2) future).i(workInfos);
        } catch (Throwable th) {
            ((androidx.work.impl.utils.futures.i_2) future).j(th);
        }

    }

    /**
     * Builds one q_2 per workspec row whose id has the tag in payload, using a single read
     * transaction.
     */
    public List queryWorkInfos() {
        v_2 dao = ((b0_2) this.argument).l.q();
        String tag = (String) this.payload;

        // Dereferences dao, so a null one fails here with NullPointerException before the query is
        // built.
        dao.getClass();
        l0_2 query = l0_2.u(1, "SELECT id, state, output, run_attempt_count, generation FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)");
        // Index 1 is the only placeholder in the SQL; null and non-null tags take different
        // binding calls.
        if (tag == null) {
            query.B(1);
        } else {
            query.p(1, tag);
        }
        RoomDatabase database = dao.a;
        // The main query and the two follow-up loads run inside one transaction, so they read the
        // same database state.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        List workInfos;
        try {
            Cursor cursor = a7.b_2.a0(database, query, true);

            try {
                q.b_2 map = new q.b_2();
                q.b_2 map1 = new q.b_2();

                // First pass: adds one empty list per distinct id to each map. Repeated ids reuse
                // the existing entry.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    if (map.getOrDefault(string, null) == null) {
                        map.put(string, new ArrayList<>());
                    }

                    string = cursor.getString(0);
                    if (map1.getOrDefault(string, null) == null) {
                        map1.put(string, new ArrayList<>());
                    }
                }

                // Rewinds to before the first row so the second loop starts again at row 0.
                cursor.moveToPosition(-1);
                dao.b(map);
                dao.a(map1);
                // Sized by the row count, one entry per row.
                workInfos = new ArrayList(cursor.getCount());

                while (cursor.moveToNext()) {
                    // Columns follow the SELECT order: id, state, output, run_attempt_count,
                    // generation; a null id or output column is read as null.
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    WorkInfo.State state = a7.b_2.I(cursor.getInt(1));
                    v1.g_2 output = v1.g_2.a(cursor.isNull(2) ? null : cursor.getBlob(2));
                    // An id missing from either map gets a fresh empty list as its default.
                    workInfos.add(new q_2(id, state, output, cursor.getInt(3), cursor.getInt(4),
                            (ArrayList) map.getOrDefault(cursor.getString(0), new ArrayList()),
                            (ArrayList) map1.getOrDefault(cursor.getString(0), new ArrayList())
                    ));
                }

                // Reached only if every row was built; an exception skips it, and endTransaction
                // then ends the transaction without marking it successful.
                database.setTransactionSuccessful();
            } finally {
                // The cursor is closed and the query released even when building fails.
                cursor.close();
                query.release();
            }
        } finally {
            database.endTransaction();
        }

        // The built list passes through r_2.v before it is returned.
        return (List) r_2.v.apply(workInfos);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // The typeface is dropped when request.b is null.
                m5.c_2 request = (m5.c_2) this.target;
                Typeface typeface = (Typeface) this.argument;
                j6.d_2 callback = (j6.d_2) request.b;
                if (callback != null) {
                    callback.v(typeface);
                }
                return;
            }
            case 8: {
                if ((View) this.argument != null) {
                    ((m3.c_2) this.payload).getClass();
                }
                return;
            }
            // Runs as the reply posted by case 2, calling target with the stored argument.
            case 1: {
                ((j0.a_2) this.target).accept(this.argument);
                return;
            }
            case 2: {
                Object result = null;
                // Any Exception from call is swallowed and leaves result null, so the reply is
                // still posted, carrying null.
                try {
                    result = ((Callable) this.target).call();
                } catch (Exception ignored) {
                }

                j0.a_2 replyMsg = (j0.a_2) this.argument;
                ((Handler) this.payload).post(new TaskRunnable(1, this, replyMsg, result));
                return;
            }
            case 3: {
                List operations = (List) this.target;
                q1_2 operation = (q1_2) this.argument;

                // Removal and o_2.j happen only while the operation is still in the list, so a
                // second run for the same operation does nothing.
                if (operations.contains(operation)) {
                    operations.remove(operation);
                    ((o_2) this.payload).getClass();
                    o_2.j(operation);
                }
                return;
            }
            case 4: {
                ((n_2) this.target).a();
                // Level 2 is Log.VERBOSE; the message is built only when that level is enabled.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + (q1_2) this.argument + "has completed");
                }
                return;
            }
            case 5: {
                boolean isUsed;
                try {
                    // An interrupted or failed get counts as true.
                    isUsed = ((Boolean) ((com.google.common.util.concurrent.e_2) this.payload).get()).booleanValue();
                } catch (InterruptedException e) {
                    isUsed = true;
                } catch (ExecutionException e) {
                    isUsed = true;
                }

                ((w1.c_2) this.target).c((e2.j_2) this.argument, isUsed);
                return;
            }
            case 6: {
                ((b0_2) this.target).o.f((t) this.argument, (y_2) this.payload);
                return;
            }
            case 7: {
                // Only the kind-7 constructor sets the fields this needs.
                completeFuture();
                return;
            }
            default: {
                // argument is a View whose focus drives visibility; payload is the Input whose
                // state, type and text are read.
                oa.a_2 binding = (oa.a_2) this.target;
                View stateButton = binding.g;
                a7.b_2.l(stateButton, "stateButton");
                boolean isFocused = ((View) this.argument).isFocused();
                boolean visible = false;
                // stateButton shows only when the field is unfocused and the Input's state is not
                // NONE.
                if (!isFocused && ((Input) this.payload).getState() != InputState.NONE) {
                    visible = true;
                }

                // 0 is View.VISIBLE and 8 is View.GONE.
                stateButton.setVisibility(visible ? 0 : 8);
                IconButton actionButton = binding.a;
                a7.b_2.l(actionButton, "actionButton");
                View currentStateButton = binding.g;
                a7.b_2.l(currentStateButton, "stateButton");
                // actionButton shows only when stateButton is not visible and actionButton has a
                // drawable, so the two never show together.
                if (!(currentStateButton.getVisibility() == 0) && actionButton.getDrawable() != null) {
                    visible = true;
                } else {
                    visible = false;
                }
                actionButton.setVisibility(visible ? 0 : 8);
                // When Input.a is true, this runnable removes itself from the Input's pending
                // callbacks, and the edit button is left unchanged.
                if (Input.a((Input) this.payload)) {
                    ((Input) this.payload).removeCallbacks(this);
                } else {
                    View editButton = binding.d;
                    a7.b_2.l(editButton, "editButton");
                    boolean hidden;
                    // The edit button shows if the field is focused with action NONE and has text,
                    // or is a password field with text, or is disabled. For example, focused with
                    // action NONE and text abc gives hidden false.
                    if (((View) this.argument).isFocused() && ((Input) this.payload).getActionType() == InputActionType.NONE && ((Input) this.payload).getText().length() > 0
                            || ((Input) this.payload).getTextType() == InputTextType.PASSWORD && ((Input) this.payload).getText().length() > 0
                            || !((Input) this.payload).isEnabled()) {
                        hidden = false;
                    } else {
                        hidden = true;
                    }

                    editButton.setVisibility(hidden ? 8 : 0);
                    // This overrides the result above: a password field whose state is not NONE
                    // always hides the edit button.
                    if (((Input) this.payload).getState() != InputState.NONE && ((Input) this.payload).getTextType() == InputTextType.PASSWORD) {
                        a7.b_2.l(editButton, "editButton");
                        editButton.setVisibility(8);
                    }
                }
            }
        }
    }
}
