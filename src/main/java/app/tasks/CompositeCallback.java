/*
 * Bundles unrelated callbacks into one class: each instance holds a target and a kind, and most
 * interface methods switch on kind, cast target to the type that branch expects and act on it.
 * Branches handle a notification permission result, parse a messaging registration bundle, store a
 * refreshed App Check token with its next refresh time, post gzip JSON over HTTP, group cursor
 * rows into a map, build a component from a container, run database jobs, schedule a retry with
 * doubling delays and react to a finished task. The constructor's kind must match the method the
 * instance is used for, or the first cast fails.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.f_2;
import androidx.appcompat.widget.d4_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.l_2;
import com.google.firebase.appcheck.internal.m_2;
import com.google.firebase.concurrent.h_2;
import com.google.firebase.encoders.EncodingException;
import com.telvolin.who_calls.CallerIdEnableActivity;
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;

import e3.j_2;

import app.db.q_2;
import app.db.r_2;
import app.db.s_2;

import g.l0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k4.g_2;

import k5.d0_2;
import k5.f0_2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import app.callerid.tasks.PermissionDialogClickListener;

import w4.e_2;

import y2.n_2;

import z2.i_2;

/**
 * Both fields are final and set only in the constructor, so an instance always takes the same
 * branch; methods that ignore kind (then(Task), create, onFailure) behave the same for every
 * instance.
 */
public final class CompositeCallback implements

        g3.a_2,
        q_2,
        l0.d_2,
        SuccessContinuation,

        OnFailureListener,
        Continuation,

        OnCompleteListener,

        androidx.activity.result.c_2,

        m7.a_2,
        EventListener.Factory,
        e_2 {

    /**
     * Picks the branch in each switching method; a value a method does not list sends it to that
     * method's default branch.
     */
    public final int kind;
    /**
     * Its runtime type depends on the branch, so it is cast at each use rather than typed here.
     */
    public final Object target;

    public CompositeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object result) {
        // Kind 17 reads result as a permission-granted flag for an activity; every other kind
        // reads target as a spam controller and result as a map.
        switch (kind) {
            case 17: {

                final CallerIdEnableActivity activity = (CallerIdEnableActivity) target;

                final Boolean isGranted = (Boolean) result;

                {
                    a7.b_2.m(activity, "this$0");

                    a7.b_2.j(isGranted);

                    // When granted, only a short confirmation toast is shown; when denied, a
                    // dialog appears only on API 33 and later, where notification posting is a
                    // runtime permission.
                    if (isGranted == true) {
                        Toast.makeText(activity.getApplicationContext(), "Уведомления Защитника включены", Toast.LENGTH_SHORT).show();
                    } else {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // A true rationale answer means the user declined but can still be
                            // asked again, so this dialog explains the need; otherwise the request
                            // can no longer be prompted and the second dialog points to the
                            // settings instead.
                            if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {

                                final t3.b_2 builder = new t3.b_2(activity);
                                builder.b("Внимание");
                                final g.d_2 params = (g.d_2) builder.b;
                                params.f = "Требуется разрешение уведомлений, для показа уведомлений";

                                // The two dialogs pass different mode values (1 here, 0 below) to
                                // the same listener class, which is what separates their
                                // positive-button behaviour.
                                final PermissionDialogClickListener listener = new PermissionDialogClickListener(activity, 1);

                                params.g = "\u041e\u041a";
                                params.h = listener;
                                params.i = "Отмена";
                                params.j = null;
                                // Each dialog branch returns right after show(), so no code after
                                // the switch runs for it.
                                builder.a().show();
                                return;
                            } else {
                                final t3.b_2 builder = new t3.b_2(activity);
                                builder.b("Разрешение уведомлений");
                                final g.d_2 params = (g.d_2) builder.b;
                                params.f = "Требуется разрешение уведомлений, пожалуйста, включите данное разрешение в настройках";

                                final PermissionDialogClickListener listener = new PermissionDialogClickListener(activity, 0);

                                params.g = "Ok";
                                params.h = listener;
                                params.i = "Cancel";
                                params.j = null;

                                builder.a().show();
                                return;
                            }
                        }
                    }

                    // Reached only when permission was granted or on API levels below 33, where
                    // nothing further is shown.
                    break;
                }
            }
            default: {
                final ProtectorSpamController controller = (ProtectorSpamController) target;
                final Map<?, ?> phones = (Map<?, ?>) result;

                // Apart from these two calls the branch has no effect, since the loop body below
                // is empty.
                a7.b_2.m(controller, "this$0");
                a7.b_2.j(phones);

                // The permission results are walked without being acted upon.
                for (Map.Entry<?, ?> entry : phones.entrySet()) {
                }
                break;
            }
        }
    }

    /**
     * Turns the messaging service's reply bundle into a token string: registration_id wins, then
     * unregistered, and otherwise the error key decides the failure. Example: error "RST" fails
     * with INSTANCE_ID_RESET, error "X" fails with IOException("X"), and a bundle with none of the
     * three keys logs a warning and fails as SERVICE_NOT_AVAILABLE.
     */
    @Override
    public Object then(Task task) {
        try {
            // A task that failed with an IOException rethrows it here; a null bundle is treated
            // the same as an unavailable service.
            final Bundle result = (Bundle) task.getResult(IOException.class);
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String string = result.getString("registration_id");
            if (string == null) {
                string = result.getString("unregistered");
                if (string == null) {
                    final String error = result.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return string;
        } catch (Throwable throwable) {
            // The checked IOExceptions raised above leave this method unchanged, because the
            // interface method cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Task then(Object result) {
        switch (kind) {
            // Kind 10 reads result as a sender id, wraps it in a callable and runs that on the
            // provider's executor through Tasks.call, so the returned task completes with the
            // callable's value or its exception.
            case 10: {
                final r4.b_2 provider = (r4.b_2) target;
                final String senderId = (String) result;
                final l_2 tokenSupplier = new l_2(senderId, 1);
                final r4.a_2 call = new r4.a_2(0, provider, tokenSupplier);
                return Tasks.call(provider.c, call);
            }
            default: {
                // Every other kind stores the new token on the refresher, works out the next
                // refresh point and returns a task already completed with the token.
                final com.google.firebase.appcheck.internal.d_2 refresher = (com.google.firebase.appcheck.internal.d_2) target;
                final p4.b_2 token = (p4.b_2) result;

                refresher.i.execute(new l0_2(13, refresher, token));

                refresher.m = token;

                final m_2 appCheckState = refresher.f;

                final com.google.firebase.appcheck.internal.b_2 defaultToken;
                if (token instanceof com.google.firebase.appcheck.internal.b_2) {
                    defaultToken = (com.google.firebase.appcheck.internal.b_2) token;
                } else {
                    defaultToken = com.google.firebase.appcheck.internal.b_2.b(((com.google.firebase.appcheck.internal.b_2) token).a);
                }

                // The refresh point is b plus half of c plus 300000, capped below b + c. Example:
                // b = 0 and c = 3,600,000 give 2,100,000, which is kept; c = 400,000 gives
                // 500,000, which exceeds 400,000 and becomes 340,000.
                appCheckState.a = defaultToken.b + (long) (defaultToken.c * 0.5) + 300000L;

                final long expirationTime = defaultToken.b + defaultToken.c;

                if (appCheckState.a > expirationTime) {
                    appCheckState.a = expirationTime - 60000L;
                }

                final Iterator it = refresher.d.iterator();

                // Reaching a registered listener here ends in a NullPointerException.
                if (it.hasNext()) {
                    f_2.u(it.next());
                    throw null;
                }

                Preconditions.checkNotNull(token);

                new e2.c_2(((com.google.firebase.appcheck.internal.b_2) token).a);

                final Iterator itTokenListener = refresher.c.iterator();
                if (itTokenListener.hasNext()) {
                    f_2.u(itTokenListener.next());
                    throw null;
                }

                // Completed at once, so continuations chained on this task receive the same token
                // object.
                return Tasks.forResult(token);
            }
        }
    }

    @Override
    public EventListener create(Call call) {
        // Ignores kind: every call gets a listener produced from this one fixed target listener
        // together with that call.
        final EventListener listener = (EventListener) target;
        return Util.b(listener, call);
    }

    @Override
    public Object apply(Object result) {
        try {
            switch (kind) {
                // Kind 1 posts the request body as gzip-compressed JSON and turns the outcome into
                // a result holding a status code, an optional redirect URL and a delay value read
                // from the response body.
                case 1: {
                    final x2.d_2 transport = (x2.d_2) target;
                    final x2.b_2 backendRequest = (x2.b_2) result;

                    final URL url = backendRequest.a;
                    final String logTag = c4.a_2.H("CctTransportBackend");

                    // Level 4 is Log.INFO; the format call runs only when that level is enabled
                    // for the tag.
                    if (Log.isLoggable(logTag, 4)) {
                        Log.i(logTag, String.format("Making request to: %s", url));
                    }

                    final HttpURLConnection connection = (HttpURLConnection) backendRequest.a.openConnection();
                    // The connect timeout is fixed at 30 seconds while the read timeout comes from
                    // the transport; redirects are not followed, so 301, 302 and 307 reach the
                    // code below with their Location header.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(transport.g);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");

                    final String apiKey = backendRequest.c;

                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    // Closing the gzip stream finishes the compressed body before the response is
                    // read. ConnectException and UnknownHostException are IOExceptions, so their
                    // catch must come first: they map to 500, other encoding or I/O errors to 400,
                    // both with no URL and a zero delay.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream inflaterOutputStream = new GZIPOutputStream(outputStream)) {
                        transport.a.a(backendRequest.b, new BufferedWriter(new OutputStreamWriter(inflaterOutputStream)));
                    } catch (ConnectException | UnknownHostException e3) {
                        c4.a_2.y("CctTransportBackend", "Couldn't open connection, returning with 500", e3);
                        return new x2.c_2(500, null, 0L);
                    } catch (EncodingException | IOException e4) {
                        c4.a_2.y("CctTransportBackend", "Couldn't encode request, returning with 400", e4);
                        return new x2.c_2(400, null, 0L);
                    }

                    // From here on an IOException is not mapped to a status code; it leaves
                    // through the outer catch unchanged.
                    final int responseCode = connection.getResponseCode();

                    final Integer status = responseCode;

                    final String tag = c4.a_2.H("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Status Code: %d", status));
                    }

                    c4.a_2.x("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    c4.a_2.x("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

                    // Example: a 307 carrying a Location header returns 307 with that URL and a
                    // zero delay, leaving the retry to the caller.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        final String locationHeader = connection.getHeaderField("Location");
                        return new x2.c_2(responseCode, new URL(locationHeader), 0L);
                    }

                    // Every other non-200 code, including 303 and all 4xx and 5xx codes, returns
                    // just the code.
                    if (responseCode != 200) {
                        return new x2.c_2(responseCode, null, 0L);
                    }

                    // The body is unzipped only when the server reports gzip Content-Encoding, and
                    // the delay comes from the parsed body only on a 200.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream inputStream2 = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream)
                                 : inputStream) {
                        final long nextRequestDelay = n_2.a(new BufferedReader(new InputStreamReader(inputStream2))).a;
                        return new x2.c_2(responseCode, null, nextRequestDelay);
                    }
                }
                // Other kinds group cursor rows into the target map by the long in column 0,
                // creating each set on first use. Example: rows (5,a,b), (5,c,d), (7,a,b) give 5 →
                // {(a,b),(c,d)} and 7 → {(a,b)}. The map is filled in place, the cursor is not
                // closed here, and null is returned.
                default: {
                    final Map<Long, Set<r_2>> map = (Map<Long, Set<r_2>>) target;
                    final Cursor cursor = (Cursor) result;

                    while (cursor.moveToNext()) {
                        final long cts = cursor.getLong(0);

                        Set<r_2> set = map.get(cts);

                        if (set == null) {
                            set = new HashSet<r_2>();
                            map.put(cts, set);
                        }

                        set.add(new r_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object d(d4_2 container) {
        switch (kind) {
            // Kinds 0 and 1 hand back the stored instance itself, so every request gets that same
            // object.
            case 0:
            case 1:
                return target;
            default: {
                // In the default branch target is the key used to look up the Executor in the
                // container; the other arguments are fetched from the container by class.
                final w4.q_2 executorKey = (w4.q_2) target;
                return new d5.c_2((Context) container.a(Context.class), ((g_2) container.a(g_2.class)).d(),
                        container.e(w4.q_2.a(d5.d_2.class)), container.c(m5.b_2.class), (Executor) container.f(executorKey));
            }
        }
    }

    @Override
    public Object execute() {
        switch (kind) {
            // Kind 2 runs a database job with a cutoff equal to a reading from database.b minus
            // field e of database.d; e.g. a reading of 1,000,000 and e of 250,000 pass 750,000.
            // The job's Integer result is returned unboxed.
            case 2: {
                final s_2 database = (s_2) target;
                final long expireBefore = ((h3.f_2) database.b).a() - ((f3.a_2) database.d).e;
                return ((Integer) database.u(new f3.m_2(database, expireBefore))).intValue();
            }
            case 3: {
                // Here target only wraps the database; the job runs for its side effects and
                // nothing is returned.
                final s_2 service = (s_2) ((j_2) target).i;

                service.u(new f3.o_2(service, 0));
                return null;

            }
            case 4: {
                final s_2 database = (s_2) target;

                // Kind 4 reads every row of log_event_dropped, giving the row handler the
                // database, an empty map and a fresh store to fill; whatever the handler builds is
                // returned.
                final j6.b_2 store = new j6.b_2(2);

                final HashMap map = new HashMap();

                final SQLiteDatabase openHelper = database.a();
                openHelper.beginTransaction();
                final c3.a_2 droppedEventsCount;
                try {
                    droppedEventsCount = (c3.a_2) s_2.e0(
                            openHelper.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                            new d3.b_2(4, database, map, store));

                    openHelper.setTransactionSuccessful();
                } finally {
                    // In finally, so the transaction is ended even when the query or the row
                    // handler throws.
                    openHelper.endTransaction();
                }

                return droppedEventsCount;

            }
            default: {
                final e3.l_2 broadcaster = (e3.l_2) target;
                final s_2 event = (s_2) broadcaster.b;

                // Each item from the database job is passed to the listener with 1 and false, one
                // call per item in the iterable's order.
                for (i_2 next : (Iterable<i_2>) event.u(new h_2(3))) {
                    final e3.d_2 listener = (e3.d_2) broadcaster.c;
                    listener.a(next, 1, false);
                }
                return null;
            }

        }
    }

    @Override
    public void onFailure(Exception exception) {
        final com.google.firebase.appcheck.internal.f_2 scheduler = (com.google.firebase.appcheck.internal.f_2) target;

        scheduler.a();

        // Ignores the exception and kind and backs off in seconds: -1 (not yet set) becomes 30,
        // then each failure doubles the delay up to 960, giving 30, 60, 120, 240, 480, 960, 960
        // and so on.
        scheduler.e = (scheduler.e == -1L) ? 30L : ((scheduler.e * 2L) < 960L ? scheduler.e * 2L : 960L);

        // The new retry future replaces the stored one, so only the latest scheduled retry is kept
        // on the scheduler.
        scheduler.d = scheduler.c.schedule(new com.google.firebase.appcheck.internal.e_2(scheduler, 1), scheduler.e, TimeUnit.SECONDS);
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 14: {
                d0_2.a((Intent) target);
                break;
            }
            case 15: {
                final f0_2 source = (f0_2) target;

                // trySetResult does nothing if that task is already complete, so a second
                // completion here causes no error.
                source.b.trySetResult(null);
                break;
            }
            default: {
                final ScheduledFuture future = (ScheduledFuture) target;
                // false means a retry that is already running is allowed to finish; only one that
                // has not started yet is dropped.
                future.cancel(false);
                break;
            }
        }
    }

    // Lets checked exceptions pass through interface methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) and so
        // satisfy the compiler's flow checks.
        throw (T) thrown;
    }
}
