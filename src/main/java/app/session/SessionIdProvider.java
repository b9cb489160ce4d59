/*
 * Keeps an in-memory session id of the form clientId_millis. The client id is stored in
 * preferences under "client_id" and is created only when it is blank. getSessionId rebuilds the
 * session id when it is empty or when more than 30 minutes of elapsed realtime have passed since
 * the previous call. Each call records itself as the last access, so steady use keeps one session.
 * newSessionId and buildSessionId build the same string.
 */
package app.session;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.repo.AppPreferences;
import kotlin.random.Random;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

public final class SessionIdProvider {
    public final AppPreferences settingsRepository;

    public String sessionId = "";

    /**
     * Read from elapsedRealtime, so changes to the wall clock do not affect the timeout; 0 means
     * no access yet.
     */
    public long lastAccessRealtime;

    public static final long sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(30);

    public SessionIdProvider(AppPreferences settingsRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
    }

    public String newSessionId() {
        return new StringBuilder().append(loadOrCreateClientId()).append("_").append(new Date().getTime()).toString();
    }

    public String loadOrCreateClientId() {
        String clientId = settingsRepository.prefs.load("client_id");
        if (StringsKt.isBlank(clientId)) {
            // A random double is scaled and truncated to at most ten digits, with no leading
            // zeros, and the current Unix seconds are appended. For example, 0.5 gives
            // "5000000000" followed by the seconds.
            clientId = String.valueOf((long) (1e10 * Random.Default.nextDouble()))
                    + (new Date().getTime() / 1000);
            Intrinsics.checkNotNullParameter(clientId, "clientId");
            settingsRepository.prefs.putString("client_id", clientId);
        }
        return clientId;
    }

    public String buildSessionId() {
        return new StringBuilder().append(loadOrCreateClientId()).append("_").append(new Date().getTime()).toString();
    }

    // A new session starts once the last access is older than the timeout.
    public String getSessionId() {
        if (StringsKt.isBlank(sessionId)) {
            sessionId = newSessionId();
        } else if (lastAccessRealtime != 0L
                && SystemClock.elapsedRealtime() - lastAccessRealtime > sessionTimeoutMillis) {
            sessionId = newSessionId();
        }

        lastAccessRealtime = SystemClock.elapsedRealtime();
        return sessionId;
    }
}
