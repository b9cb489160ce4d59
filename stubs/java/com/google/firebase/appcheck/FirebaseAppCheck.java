// Stand-in for Firebase App Check (no registry here serves it; it is a device-attestation service, not rebuilt):
// no device can be attested here, so it hands out one debug token per process, as App Check's debug provider does on
// a test device, and the project's code runs on to its server calls (whose stand-ins don't verify the token).
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private final String debugToken = "debug-" + UUID.randomUUID();

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    /**
     * forceRefresh is ignored here, while in App Check true forces a new token over a cached one.
     */
    public Task<AppCheckTokenResult> getAppCheckToken(boolean forceRefresh) {
        return Tasks.forResult(new AppCheckTokenResult() {
            @Override
            public String getToken() {
                return debugToken;
            }
        });
    }
}
