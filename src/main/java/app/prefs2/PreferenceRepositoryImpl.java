/*
 * Adapts a PreferenceDao to the PreferenceRepository contract using Kotlin suspend conventions,
 * where each suspend method takes a Continuation and returns either the COROUTINE_SUSPENDED marker
 * or its finished value. Reads copy the stored entity into a new Preference and fall back to new
 * Preference() when nothing is stored or the read throws. Writes copy the argument before handing
 * it to the DAO. The installation check runs on the I/O dispatcher through withContext, and the
 * preference flow is exposed wrapped in a FlowEventMapper.
 */
package app.prefs2;

import app.prefs.Preference;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.errors.FlowEventMapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;
import kotlin.Unit;

import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.preferences.dao.PreferenceDao;
import ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository;

public final class PreferenceRepositoryImpl implements PreferenceRepository {
    /**
     * Only checkIsInstallationNew uses this, to get the io() dispatcher.
     */
    public final DispatcherProvider dispatchers;
    public final PreferenceDao preferenceDao;

    public PreferenceRepositoryImpl(DispatcherProvider dispatcherProvider, PreferenceDao preferenceDao) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchers");
        Intrinsics.checkNotNullParameter(preferenceDao, "preferenceDao");
        this.dispatchers = dispatcherProvider;
        this.preferenceDao = preferenceDao;
    }

    @Override // ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository
    public final Object checkIsInstallationNew(Continuation continuation) {
        // withContext switches to the io dispatcher, runs a PreferenceValidationCoroutine bound to
        // this repository there, and resumes the caller with its result.
        return BuildersKt.withContext(this.dispatchers.io(), (scope, cont) -> new PreferenceValidationCoroutine(this).invoke(cont), continuation);
    }

    @Override // ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository
    public final Object clearAllPreferences(Continuation continuation) {
        Object clearAllPreferences = this.preferenceDao.clearAllPreferences(continuation);
        // Passing the marker through lets the caller suspend until the DAO resumes it; any other
        // return means the clear finished at once, and the DAO's own value is replaced by Unit.
        return clearAllPreferences == CoroutineSingletons.COROUTINE_SUSPENDED ? clearAllPreferences : Unit.INSTANCE;
    }

    @Override // ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository
    public final Object getPreference(Continuation continuation) {
        Object obj;
        Preference preference;
        // The DAO read is synchronous and the continuation is never used, so this method never
        // suspends; a thrown error becomes a Result.Failure.
        try {
            Preference entity = this.preferenceDao.getPreference();
            if (entity != null) {
                long id = entity.id;
                String installId = entity.installId;
                // The copy passes installId first and id second.
                preference = new Preference(installId, id);
            } else {
                preference = null;
            }
            obj = preference;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        Preference result = (Preference) (obj instanceof Result.Failure ? null : obj);
        // A Failure is mapped to null just above, so an empty table and a failing read both end
        // here with new Preference() instead of null.
        return result == null ? new Preference() : result;
    }

    @Override // ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository
    public final Flow getPreferenceFlow() {
        return new FlowEventMapper(this.preferenceDao.getPreferenceFlow(), 10);
    }

    @Override // ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository
    public final Object updatePreference(Preference preference, Continuation continuation) {
        Intrinsics.checkNotNullParameter(preference, "<this>");
        // A new entity is built from the argument's fields, so the DAO receives its own instance
        // rather than the caller's.
        Preference preferenceEntity = new Preference(preference.installId, preference.id);
        Object addPreference = this.preferenceDao.addPreference(preferenceEntity, continuation);
        // Same convention as clearAllPreferences: the marker means suspend, anything else finishes
        // with Unit.
        return addPreference == CoroutineSingletons.COROUTINE_SUSPENDED ? addPreference : Unit.INSTANCE;
    }
}
