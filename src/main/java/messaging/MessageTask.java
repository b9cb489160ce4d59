/*
 * Runs one of four jobs chosen by kind, with first and second as that job's inputs. Kinds 0 and 2
 * encode a request as UTF-8 and hand it to a g_2 backend with a code and a throttle. Kind 1 asks
 * the Firebase App Check service for a Play Integrity challenge and its ttl. Every other kind
 * queues an intent, starts the app's messaging service and returns a status code.
 */
package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.google.android.gms.common.util.Strings;
import com.google.common.base.l_2;
import com.google.firebase.FirebaseException;
import com.google.firebase.appcheck.internal.g_2;
import com.google.firebase.appcheck.internal.h_2;

import java.io.IOException;
import java.net.URL;
import java.util.Queue;
import java.util.concurrent.Callable;

import k5.d0_2;
import k5.i_2;
import k5.t;

import org.json.JSONException;
import org.json.JSONObject;

import shared.CallableJob;

final public class MessageTask implements Callable {

    /**
     * Selects the branch of call(): 0, 1 and 2 have their own cases, and any other value takes the
     * messaging-service case.
     */
    public final int kind;
    /**
     * The types of first and second depend on kind: IntegrityTokenProvider and l_2 for 0, v4.c_2
     * and CallableJob for 1, v4.c_2 and l_2 for 2, and otherwise Context and Intent. A mismatch
     * fails with ClassCastException inside call().
     */
    public final Object first;
    public final Object second;

    public MessageTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws FirebaseException, IOException, JSONException {
        switch (this.kind) {
            case 0:
                IntegrityTokenProvider self = (IntegrityTokenProvider) this.first;
                l_2 request = (l_2) this.second;
                self.getClass();
                // An unsupported charset would surface as UnsupportedEncodingException, which is
                // an IOException and so fits the declared throws clause.
                byte[] requestBytes = request.a().getBytes("UTF-8");
                return self.backend.a(requestBytes, 2, self.throttle);
            case 1:
                v4.c_2 manager = (v4.c_2) this.first;
                CallableJob job = (CallableJob) this.second;
                manager.getClass();
                job.getClass();
                JSONObject params = new JSONObject();
                byte[] bodyBytes = params.toString().getBytes("UTF-8");
                g_2 backend = manager.c;
                backend.getClass();
                h_2 throttle = manager.f;
                // throttle.c holds the earliest time in milliseconds at which a request may go
                // out. For example, with c at 5000 a clock of 4999 fails fast and 5000 passes,
                // because the comparison is <=, and no network call is made on failure.
                long minRequestTimeMillis = throttle.c;
                throttle.a.getClass();
                boolean isTimeToRetryCyclicRequest = false;
                if (minRequestTimeMillis <= System.currentTimeMillis()) {
                    isTimeToRetryCyclicRequest = true;
                }
                if (!isTimeToRetryCyclicRequest) {
                    throw new FirebaseException("Too many attempts.");
                }
                Object[] formatArgs = new Object[3];
                String appId = backend.c;
                String apiKey = backend.b;
                // The URL receives backend.d, backend.c and backend.b in that order, as its
                // project, app and key parts.
                formatArgs[0] = backend.d;
                formatArgs[1] = appId;
                formatArgs[2] = apiKey;
                String format = String.format("https://firebaseappcheck.googleapis.com/v1/projects/%s/apps/%s:generatePlayIntegrityChallenge?key=%s", formatArgs);
                // A response that is not a JSON object makes the JSONObject constructor below
                // throw JSONException.
                String response = backend.c(new URL(format), bodyBytes, throttle, false);
                JSONObject responseObject = new JSONObject(response);
                // optString returns an empty string for a missing key and emptyToNull maps that to
                // null, so a missing or an empty challenge or ttl both lead to the exception
                // below.
                String challenge = Strings.emptyToNull(responseObject.optString("challenge"));
                String ttlString = Strings.emptyToNull(responseObject.optString("ttl"));
                if (challenge == null || ttlString == null) {
                    throw new FirebaseException("Unexpected server response.");
                }
                return new v4.a_2(challenge, ttlString);
            case 2:
                v4.c_2 manager2 = (v4.c_2) this.first;
                l_2 request2 = (l_2) this.second;
                manager2.getClass();
                byte[] requestBytes2 = request2.a().getBytes("UTF-8");
                return manager2.c.a(requestBytes2, 3, manager2.f);
            default:
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                Object lock = i_2.c;
                t serviceStarterUtils = t.c();
                serviceStarterUtils.getClass();
                String classname = null;
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }

                ((Queue)serviceStarterUtils.d).offer(intent);
                Intent intentToCheck = new Intent("com.google.firebase.MESSAGING_EVENT");
                intentToCheck.setPackage(context.getPackageName());
                // Resolves and caches the class name of the app's messaging service
                synchronized (serviceStarterUtils) {
                    // A class name found once is kept in a and reused, so the package manager is
                    // queried only until a match is cached.
                    Object currentClassname = serviceStarterUtils.a;

                    if (currentClassname != null) {
                        classname = (String) currentClassname;
                    } else {
                        ResolveInfo info = context.getPackageManager().resolveService(intentToCheck, 0);
                        if (info != null && info.serviceInfo != null) {
                            ServiceInfo serviceInfo = info.serviceInfo;

                            if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                                // A name beginning with a dot is relative to the package: for
                                // package a.b and name .Svc, the cached value becomes a.b.Svc.
                                if (serviceInfo.name.startsWith(".")) {
                                    serviceStarterUtils.a = context.getPackageName() + serviceInfo.name;
                                } else {
                                    serviceStarterUtils.a = serviceInfo.name;
                                }

                                classname = (String) serviceStarterUtils.a;
                            } else {
                                // Nothing is cached on this path, so the next call resolves again
                                // and the intent stays limited to the package.
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                            }
                        } else {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }

                if (classname != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + (String)classname);
                    }

                    intentToCheck.setClassName(context.getPackageName(), (String)classname);
                }

                try {
                    ComponentName componentName = null;
                    // When f(context) returns false, the service is started with a plain
                    // startService and the missing wake-lock permission is logged.
                    if (serviceStarterUtils.f(context)) {
                        componentName = d0_2.b(context, intentToCheck);
                    } else {
                        componentName = context.startService(intentToCheck);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }

                    // Return codes are -1 when a component was started, 404 when none was found,
                    // 401 on SecurityException and 402 when the start is refused with
                    // IllegalStateException.
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        return 404;
                    } else {
                        return -1;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    return 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    return 402;
                }
        }
    }
}
