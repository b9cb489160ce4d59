// Stand-in for Firebase App Check (no registry here serves it; it is a device-attestation service, not rebuilt):
// no attestation provider is installed here, so every token request fails, as the real one does without a provider.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public Task<AppCheckTokenResult> getAppCheckToken(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("No App Check provider is installed"));
    }
}
