/*
 * Runs the caller id turn-on check as a coroutine body that never suspends, so one call to invoke
 * finishes the whole check. It walks a chain of gates: the stored turn-on flag, the call screening
 * role, contacts permission, overlay permission and whether the call table has rows, and the first
 * gate that fails decides what is emitted. When data is present and fully parsed, it measures the
 * age of the last database update against a three-minute window. Past that window the data is
 * marked outdated; inside it, a timer is scheduled that reruns checkAndStart when the window ends.
 * Every result goes out through the view model's emitState and emitEffect.
 */
package app.callerid.protector;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.role.RoleManager;
import android.provider.Settings;

import app.context.AppContextHolder;
import app.clientcert.NetworkStateChecker;
import com.telvolin.who_calls.base.NotCleanablePersistentStorage;
import app.uistate.CheckedState;
import app.uistate.Disabled;
import app.uistate.Loading;
import app.uistate.SettingsEffect;
import app.uistate.StartEffect;
import app.uistate.Unpacking;

import app.prefs.repo.AppPreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleTimer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.Temporal;

import org.threeten.bp.temporal.ChronoUnit;

import kotlinx.coroutines.CoroutineScope;
import androidx.core.content.ContextCompat;

/**
 * Checks the caller id preconditions (role, permissions, overlay, loaded data) and emits the resulting state.
 */
public final class CallerIdTurnOnCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose preferences, database and emit methods the check reads and drives;
     * create hands it to each new instance.
     */
    public final CallerIdViewModel viewModel;

    public CallerIdTurnOnCheck(CallerIdViewModel callerIdViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = callerIdViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance runs for each launch, and the scope argument is only cast;
        // invokeSuspend's result is dropped because every path returns Unit.
        CallerIdTurnOnCheck callerIdTurnOnCheck = (CallerIdTurnOnCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        callerIdTurnOnCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallerIdTurnOnCheck(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one; invoke passes Unit, so the
        // check normally goes ahead.
        ResultKt.throwOnFailure(obj);
        CallerIdViewModel callerIdViewModel = this.viewModel;
        NotCleanablePersistentStorage preferenceStore = (NotCleanablePersistentStorage) callerIdViewModel.settingsRepository.prefs;
        boolean isOutdated = false;
        // Gate one: while the turn-on flag is false, nothing else is read and Disabled is emitted
        // from the last else.
        if (preferenceStore.loadBoolean("caller_id_turn_on_pressed", false)) {
            RoleManager roleManager = AppContextHolder.getContext().getSystemService(RoleManager.class);
            // A missing RoleManager counts as not holding the call screening role.
            if (roleManager != null ? roleManager.isRoleHeld("android.app.role.CALL_SCREENING") : false) {
                // 0 is PackageManager.PERMISSION_GRANTED; any other result falls through to
                // Disabled.
                if (ContextCompat.checkSelfPermission(AppContextHolder.getContext(), "android.permission.READ_CONTACTS") == 0) {
                    if (Settings.canDrawOverlays(AppContextHolder.getContext())) {
                        // Rows in the call table mean data has been loaded; with none, the branch
                        // below either asks for a download or reports that there is no network.
                        if (callerIdViewModel.appDatabase.getCallDao().hasEntries()) {
                            AppPreferences settingsRepository = callerIdViewModel.settingsRepository;
                            // Set once the downloaded file has been parsed completely; when it is
                            // false, the check goes to the work status lookup instead of the
                            // freshness test.
                            boolean isFileFullParsed = ((NotCleanablePersistentStorage) settingsRepository.prefs)
                                    .loadBoolean("is_file_full_parsed", false);
                            Temporal lastUpdate = null;
                            if (isFileFullParsed) {
                                ChronoUnit unit = ChronoUnit.MILLIS;
                                String updateDate = settingsRepository.getLastDatabaseUpdate();
                                ZonedDateTime zonedUpdate;
                                // The stored date is read as a local date-time first, then as an instant
                                try {
                                    // With no preferred offset, a local time that falls in a clock
                                    // overlap takes the earlier offset of the system zone.
                                    LocalDateTime localUpdate = (LocalDateTime) DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").parse(updateDate, LocalDateTime.FROM);
                                    ZoneId zone = ZoneId.systemDefault();
                                    zonedUpdate = ZonedDateTime.ofLocal(localUpdate, zone, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    zonedUpdate = null;
                                }
                                if (zonedUpdate == null) {
                                    try {
                                        // If this parse fails too, lastUpdate stays null.
                                        lastUpdate = (Instant) DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").parse(updateDate, Instant.FROM);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    lastUpdate = zonedUpdate;
                                }
                                // Milliseconds from the last update to now. A null lastUpdate
                                // measures now against now and gives about 0, so an unreadable
                                // date counts as fresh.
                                long elapsed = unit.between(lastUpdate == null ? ZonedDateTime.now() : lastUpdate, ZonedDateTime.now());
                                // The window is 60 * 3 = 180 seconds, which the test below
                                // converts to 180 * 1000 + 0 = 180000 ms.
                                Duration interval = Duration.ofSeconds(Jdk8Methods.safeMultiply(60, 3L), 0);
                                // Example: an update 200 s ago gives 200000 > 180000, so the data
                                // is outdated and no timer is set; an update 60 s ago goes to the
                                // else branch.
                                if (elapsed > Jdk8Methods.safeAdd(Jdk8Methods.safeMultiply(1000, interval.getSeconds()), interval.getNano() / 1000000)) {
                                    isOutdated = true;
                                } else {
                                    Duration remainingInterval = Duration.ofSeconds(Jdk8Methods.safeMultiply(60, 3L), 0);
                                    // Time left in the window: with 60000 ms elapsed, the delay is
                                    // 180000 - 60000 = 120000 ms.
                                    long delay = Jdk8Methods.safeAdd(Jdk8Methods.safeMultiply(1000, remainingInterval.getSeconds()),
                                            remainingInterval.getNano() / 1000000) - elapsed;
                                    ConsumerSingleObserver callerIdJob = callerIdViewModel.callerIdJob;
                                    if (callerIdJob != null) {
                                        // Disposing the earlier recheck first means a rerun
                                        // replaces it rather than adding a second timer.
                                        DisposableHelper.dispose(callerIdJob);
                                    }
                                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                                    Scheduler timerScheduler = Schedulers.computation();
                                    if (timeUnit == null) {
                                        throw new NullPointerException("unit is null");
                                    }
                                    if (timerScheduler == null) {
                                        throw new NullPointerException("scheduler is null");
                                    }
                                    // Schedules the next check for when the interval runs out
                                    SingleTimer timer =
                                            new SingleTimer(delay, timeUnit,
                                                    timerScheduler);
                                    // The timer fires on the computation scheduler, and observeOn
                                    // moves the callback to uiScheduler before checkAndStart runs.
                                    Scheduler uiScheduler = callerIdViewModel.uiScheduler;
                                    if (uiScheduler == null) {
                                        throw new NullPointerException("scheduler is null");
                                    }
                                    // checkAndStart(false) reruns the full gate chain; because
                                    // isSearching is false, a stored unpacking error turns the
                                    // rerun into Idle.
                                    ConsumerSingleObserver disposable = (ConsumerSingleObserver) 
                                            new SingleObserveOn(timer, uiScheduler).subscribe(
                                            delayed -> callerIdViewModel.checkAndStart(false));
                                    // The subscription is kept both in testReport and in
                                    // callerIdJob, which the next freshness check or
                                    // resetUnpacking disposes.
                                    callerIdViewModel.testReport.add(disposable);
                                    callerIdViewModel.callerIdJob = disposable;
                                }
                                // Loading is emitted first, then CheckedState with the stored date
                                // string as read plus the outdated flag; each goes out in its own
                                // viewModelScope launch.
                                callerIdViewModel.emitState(Loading.INSTANCE);
                                callerIdViewModel.emitState(new CheckedState(settingsRepository.getLastDatabaseUpdate(), isOutdated));
                                // StartEffect follows only while unpackingStarted is true; the
                                // no-data branch clears it.
                                if (callerIdViewModel.unpackingStarted) {
                                    callerIdViewModel.emitEffect(StartEffect.INSTANCE);
                                }
                            } else {
                                // The work status lookup blocks on a future, so it is launched on
                                // ioDispatcher within viewModelScope.
                                CoroutineScope scope = ViewModelKt.getViewModelScope(callerIdViewModel);
                                CheckUnpackingWork checkUnpackingWork = new CheckUnpackingWork(callerIdViewModel, null);
                                BuildersKt.launch(scope, callerIdViewModel.ioDispatcher, CoroutineStart.DEFAULT, checkUnpackingWork);
                            }
                        } else {
                            // Without a network no download can run, so ConnectivityError is
                            // emitted and unpackingStarted is left unchanged.
                            if (!NetworkStateChecker.isNetworkConnected()) {
                                callerIdViewModel.emitConnectivityState(false);
                            } else {
                                // Unpacking goes out before SettingsEffect, and clearing
                                // unpackingStarted makes a later check with data skip StartEffect
                                // until something sets the flag again.
                                callerIdViewModel.emitState(Unpacking.INSTANCE);
                                callerIdViewModel.emitEffect(SettingsEffect.INSTANCE);
                                callerIdViewModel.unpackingStarted = false;
                            }
                        }
                    } else {
                        // Each failed gate, here the overlay permission, ends in Disabled with no
                        // recheck scheduled.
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
        return Unit.INSTANCE;
    }
}
