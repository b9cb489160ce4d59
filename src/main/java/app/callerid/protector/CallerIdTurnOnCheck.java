package app.callerid.protector;

import android.app.role.RoleManager;
import android.provider.Settings;

import app.context.AppContextHolder;
import app.clientcert.NetworkStateChecker;
import app.prefs.PreferenceStore;
import app.uistate.CheckedState;
import app.uistate.Disabled;
import app.uistate.Loading;
import app.uistate.SettingsEffect;
import app.uistate.StartEffect;
import app.uistate.Unpacking;

import com.callerid.CallerIdSettings;

import e8.h_2;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

import k8.p_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.time.c0_2;
import app.time.i_2;
import app.time.y_2;

import org.threeten.bp.temporal.ChronoUnit;

import u8.u_2;
import u8.w_2;

/**
 * Checks the caller id preconditions (role, permissions, overlay, loaded data) and emits the resulting state.
 */
public final class CallerIdTurnOnCheck extends h_2 implements p_2 {
    public final CallerIdViewModel viewModel;

    public CallerIdTurnOnCheck(CallerIdViewModel callerIdViewModel, c8.e_2 continuation) {
        super(2, continuation);
        this.viewModel = callerIdViewModel;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        CallerIdTurnOnCheck callerIdTurnOnCheck = (CallerIdTurnOnCheck) create((u_2) obj, (c8.e_2) obj2);
        z7.h_2 unit = z7.h_2.a;
        callerIdTurnOnCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final c8.e_2 create(Object obj, c8.e_2 continuation) {
        return new CallerIdTurnOnCheck(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a7.b_2.m0(obj);
        CallerIdViewModel callerIdViewModel = this.viewModel;
        PreferenceStore preferenceStore = (PreferenceStore) callerIdViewModel.settingsRepository.prefs;
        boolean isOutdated = false;
        // The checks run in a fixed order. The first one that fails emits Disabled and ends the
        // check, so Disabled always wins until turn-on has been pressed.
        if (preferenceStore.getBoolean("caller_id_turn_on_pressed", false)) {
            RoleManager roleManager = AppContextHolder.getContext().getSystemService(RoleManager.class);
            // A missing RoleManager counts as the role not being held.
            if (roleManager != null ? roleManager.isRoleHeld("android.app.role.CALL_SCREENING") : false) {
                // Only a result of 0 lets the check go on.
                if (w_2.g(AppContextHolder.getContext(), "android.permission.READ_CONTACTS") == 0) {
                    if (Settings.canDrawOverlays(AppContextHolder.getContext())) {
                        // Rows in the call table mean data was loaded before. With no rows, the
                        // unpacking branch further down runs instead.
                        if (callerIdViewModel.appDatabase.getCallDao().hasEntries()) {
                            CallerIdSettings settingsRepository = callerIdViewModel.settingsRepository;
                            boolean isFileFullParsed = ((PreferenceStore) settingsRepository.prefs)
                                    .getBoolean("is_file_full_parsed", false);
                            o9.b_2 lastUpdate = null;
                            // Until the file is fully parsed, the state comes from the unpacking
                            // work. That query blocks, so it is launched on ioDispatcher.
                            if (isFileFullParsed) {
                                ChronoUnit unit = ChronoUnit.MILLIS;
                                String updateDate = settingsRepository.getUpdateDate();
                                c0_2 zonedUpdate;
                                // The stored date is read as a local date-time first, then as an instant
                                try {
                                    i_2 localUpdate = (i_2) org.threeten.bp.format.b_2.b().c(updateDate, i_2.e);
                                    y_2 zone = y_2.k();
                                    zonedUpdate = c0_2.v(localUpdate, zone, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    zonedUpdate = null;
                                }
                                // If both parses fail, lastUpdate stays null. Elapsed is then
                                // measured from now to now, so the data counts as fresh.
                                if (zonedUpdate == null) {
                                    try {
                                        lastUpdate = (m9.g_2) org.threeten.bp.format.b_2.b().c(updateDate, m9.g_2.f);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    lastUpdate = zonedUpdate;
                                }
                                // Elapsed time in milliseconds between the stored update and now.
                                long elapsed = unit.between(lastUpdate == null ? c0_2.t() : lastUpdate, c0_2.t());
                                m9.c_2 interval = m9.c_2.a(0, k4.b_2.x(60, 3L));
                                if (elapsed > k4.b_2.w(k4.b_2.x(1000, interval.a), interval.b / 1000000)) {
                                    isOutdated = true;
                                } else {
                                    m9.c_2 remainingInterval = m9.c_2.a(0, k4.b_2.x(60, 3L));
                                    // Elapsed is at most the same threshold on this branch, so the
                                    // delay is never negative. It is the time left until the data
                                    // becomes outdated.
                                    long delay = k4.b_2.w(k4.b_2.x(1000, remainingInterval.a),
                                            remainingInterval.b / 1000000) - elapsed;
                                    o7.a_2 callerIdJob = callerIdViewModel.callerIdJob;
                                    // Any pending recheck is disposed first, so at most one timer
                                    // is tracked in callerIdJob.
                                    if (callerIdJob != null) {
                                        DisposableHelper.dispose(callerIdJob);
                                    }
                                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                                    i7.i_2 timerScheduler = s7.e_2.a;
                                    if (timeUnit == null) {
                                        throw new NullPointerException("unit is null");
                                    }
                                    if (timerScheduler == null) {
                                        throw new NullPointerException("scheduler is null");
                                    }
                                    // Schedules the next check for when the interval runs out
                                    io.reactivex.internal.operators.observable.b_2 timer =
                                            new io.reactivex.internal.operators.observable.b_2(delay, timeUnit,
                                                    timerScheduler);
                                    i7.i_2 uiScheduler = callerIdViewModel.uiScheduler;
                                    if (uiScheduler == null) {
                                        throw new NullPointerException("scheduler is null");
                                    }
                                    // The result is delivered on uiScheduler. The subscription is
                                    // kept in callerIdJob so a later check or resetUnpacking can
                                    // dispose it.
                                    o7.a_2 disposable = c4.a_2.U(
                                            new io.reactivex.internal.operators.single.b_2(timer, uiScheduler, 0),
                                            new v1.k_2(callerIdViewModel, 3));
                                    callerIdViewModel.disposables.a(disposable);
                                    callerIdViewModel.callerIdJob = disposable;
                                }
                                // CheckedState carries the raw stored date string, not the parsed
                                // value, together with the outdated flag.
                                callerIdViewModel.emitState(Loading.INSTANCE);
                                callerIdViewModel.emitState(new CheckedState(settingsRepository.getUpdateDate(), isOutdated));
                                // StartEffect is sent only while unpackingStarted is set. The
                                // unpacking branch below clears it.
                                if (callerIdViewModel.unpackingStarted) {
                                    callerIdViewModel.emitEffect(StartEffect.INSTANCE);
                                }
                            } else {
                                u_2 scope = j6.c_2.x(callerIdViewModel);
                                CheckUnpackingWork checkUnpackingWork = new CheckUnpackingWork(callerIdViewModel, null);
                                e2.f_2.J(scope, callerIdViewModel.ioDispatcher, null, checkUnpackingWork, 2);
                            }
                        } else {
                            // With no data and no network, a connectivity error is shown and
                            // unpacking is not started.
                            if (!NetworkStateChecker.isNetworkConnected()) {
                                callerIdViewModel.emitConnectivityState(false);
                            } else {
                                callerIdViewModel.emitState(Unpacking.INSTANCE);
                                callerIdViewModel.emitEffect(SettingsEffect.INSTANCE);
                                callerIdViewModel.unpackingStarted = false;
                            }
                        }
                    } else {
                        callerIdViewModel.emitState(Disabled.INSTANCE);
                    }
                } else {
                    callerIdViewModel.emitState(Disabled.INSTANCE);
                }
            } else {
                callerIdViewModel.emitState(Disabled.INSTANCE);
            }
        } else {
            callerIdViewModel.emitState(Disabled.INSTANCE);
        }
        return z7.h_2.a;
    }
}
