/*
 * Decides which screen opens at launch: CallerIdEnableActivity when the caller ID feature was
 * turned on and all its requirements hold, otherwise MainActivity. It runs as a coroutine body
 * bound to a LaunchActivity. invoke builds a fresh copy through create and runs invokeSuspend
 * immediately. That body never suspends, starts exactly one activity and returns Unit.
 */
package app.callerid.tasks;

import kotlin.ResultKt;
import android.app.role.RoleManager;
import android.content.Intent;
import android.provider.Settings;

import com.telvolin.who_calls.App;
import com.telvolin.who_calls.CallerIdEnableActivity;
import com.telvolin.who_calls.LaunchActivity;
import com.telvolin.who_calls.MainActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.context.AppContextHolder;
import kotlinx.coroutines.CoroutineScope;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.di.AppComponentApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.callerid.protector.CallerIdViewModel;
import app.prefs.repo.AppPreferences;
import com.telvolin.who_calls.base.NotCleanablePersistentStorage;

public final class LaunchRouteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LaunchActivity activity;

    public LaunchRouteAction(LaunchActivity launchActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = launchActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchRouteAction action = (LaunchRouteAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchRouteAction(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any preference is read.
        ResultKt.throwOnFailure(obj);
        LaunchActivity launchActivity = this.activity;
        CallerIdViewModel s = (CallerIdViewModel) launchActivity.viewModel.getValue();
        AppPreferences settingsRepository = s.settingsRepository;
        NotCleanablePersistentStorage preferenceStore = (NotCleanablePersistentStorage) settingsRepository.prefs;
        boolean z = false;
        // The caller ID screen opens only when every requirement is already met.
        if (preferenceStore.loadBoolean("caller_id_turn_on_pressed", false)) {
            s.callerIdHelper.getClass();
            AppComponentApi appComponent = App.appComponent;
            RoleManager roleManager = AppContextHolder.getContext().getSystemService(RoleManager.class);
            // The checks short-circuit left to right, so the database query runs only after the
            // call-screening role, contacts permission, overlay permission and parse flag all
            // pass. A permission check result of 0 is PERMISSION_GRANTED, and a missing
            // RoleManager counts as the role not being held.
            if ((roleManager != null ? roleManager.isRoleHeld("android.app.role.CALL_SCREENING") : false)
                    && ContextCompat.checkSelfPermission(AppContextHolder.getContext(), "android.permission.READ_CONTACTS") == 0
                    && Settings.canDrawOverlays(AppContextHolder.getContext())
                    && ((NotCleanablePersistentStorage) settingsRepository.prefs).loadBoolean("is_file_full_parsed", false)
                    && s.appDatabase.getCallDao().hasEntries()) {
                z = true;
            }
        }
        // z starts false, so a missing turn-on flag or any failed check routes to MainActivity.
        Class target = z ? CallerIdEnableActivity.class : MainActivity.class;
        launchActivity.startActivity(new Intent(launchActivity, target));
        return Unit.INSTANCE;
    }
}
