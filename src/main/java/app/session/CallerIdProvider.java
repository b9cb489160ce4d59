/*
 * Returns a persistent caller id. It reads the id from preferences under "caller_id_uuid", and
 * when that value is blank it generates a random UUID and stores it, so later calls return the
 * same id.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.repo.AppPreferences;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class CallerIdProvider {
    public final AppPreferences settingsRepository;

    public CallerIdProvider(AppPreferences settingsRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
    }

    public String getOrCreateCallerId() {
        String callerId = settingsRepository.prefs.load("caller_id_uuid");
        // Empty and whitespace-only stored values both count as missing and are replaced.
        if (StringsKt.isBlank(callerId)) {
            callerId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(callerId, "toString(...)");
            settingsRepository.prefs.putString("caller_id_uuid", callerId);
        }
        return callerId;
    }
}
