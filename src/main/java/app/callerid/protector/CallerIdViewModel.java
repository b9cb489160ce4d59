/*
 * Holds the state logic for the caller id screen. checkAndStart decides whether to run the turn-on
 * check, which runs in a supervisor scope on the IO dispatcher and reports back through emitState
 * and emitEffect. Those two launch short coroutines in viewModelScope, so state writes and effects
 * leave the IO thread. A pending freshness recheck lives in callerIdJob until the next check or
 * resetUnpacking disposes it. onWorkerFinished maps a finished download worker, together with the
 * current state, to the next state or effect.
 */
package app.callerid.protector;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.SharedPreferences;

import analytics.AnalyticsTracker;
import app.sybelix.DelegatingDatabase;
import app.clientcert.NetworkStateChecker;
import com.telvolin.who_calls.base.NotCleanablePersistentStorage;
import app.store.StateStore;
import app.uistate.ConnectivityError;
import app.uistate.DefaultEffect;
import app.uistate.Effect;
import app.uistate.FullLoading;
import app.uistate.Idle;
import app.uistate.InstallErrorType;
import app.uistate.LoadingEffect;
import app.uistate.LoadingUnpacking;
import app.uistate.PermissionEffect;
import app.uistate.Unpacking;
import app.uistate.ViewState;

import protector.download.DiffDownloader;
import app.prefs.repo.AppPreferences;
import com.telvolin.who_calls.base.DisposableViewModel;
import com.telvolin.who_calls.base.Marker;
import com.telvolin.who_calls.callerid.presentetion.state.Step;
import com.telvolin.who_calls.worker.ProtectorWorkerType;

import io.reactivex.Scheduler;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlinx.coroutines.Dispatchers;

public final class CallerIdViewModel extends DisposableViewModel {
    /**
     * Read by the turn-on check to decide on StartEffect; cleared when a download is requested.
     */
    public boolean unpackingStarted;
    /**
     * The pending recheck timer, or null before the first check that finds fresh data.
     */
    public ConsumerSingleObserver callerIdJob;
    public final StateStore stateStore;
    public final DiffDownloader callerIdHelper;
    public final AppPreferences settingsRepository;
    public final Marker dateTimeHelper;
    public final DelegatingDatabase appDatabase;
    public final NetworkStateChecker connectivityManager;
    public final AnalyticsTracker analytics;
    public final Scheduler uiScheduler;
    public final CoroutineDispatcher ioDispatcher;
    /**
     * Same object as stateStore; onWorkerFinished reads the current state through it.
     */
    public final StateStore stateHolder;
    public final CoroutineScope scope;

    /**
     * Each argument is checked for null, and a null throws before any field is set.
     */
    public CallerIdViewModel(StateStore stateStore, DiffDownloader callerIdHelper, AppPreferences settingsRepository,
            Marker dateTimeHelper, DelegatingDatabase appDatabase, NetworkStateChecker connectivityManager,
            AnalyticsTracker analytics, Scheduler uiScheduler, CoroutineDispatcher ioDispatcher) {
        Intrinsics.checkNotNullParameter(stateStore, "stateStore");
        Intrinsics.checkNotNullParameter(callerIdHelper, "callerIdHelper");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(dateTimeHelper, "dateTimeHelper");
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.stateStore = stateStore;
        this.callerIdHelper = callerIdHelper;
        this.settingsRepository = settingsRepository;
        this.dateTimeHelper = dateTimeHelper;
        this.appDatabase = appDatabase;
        this.connectivityManager = connectivityManager;
        this.analytics = analytics;
        this.uiScheduler = uiScheduler;
        this.ioDispatcher = ioDispatcher;
        this.stateHolder = stateStore;
        // SupervisorJob keeps one failed check from cancelling other checks in this scope; the
        // scope is separate from viewModelScope.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }

    /**
     * When isSearching is true, being offline is reported at once as ConnectivityError and the
     * stored unpacking error is ignored. When it is false, as the timer passes, the check goes
     * ahead offline and shows Idle while the error flag is set.
     */
    public final void checkAndStart(boolean isSearching) {
        boolean isConnected = NetworkStateChecker.isNetworkConnected();
        if (!isConnected && isSearching) {
            emitConnectivityState(false);
        } else {
            // A null SharedPreferences reads as no error.
            SharedPreferences preferences = ((NotCleanablePersistentStorage) settingsRepository.prefs).sharedPreferences;
            if ((preferences != null ? preferences.getBoolean("IS_UNPACKING_ERROR_STATE", false) : false)
                    && !isSearching) {
                emitState(Idle.INSTANCE);
            } else {
                CallerIdTurnOnCheck callerIdTurnOnCheck = new CallerIdTurnOnCheck(this, null);
                // The check runs on this IO scope, not on viewModelScope.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, callerIdTurnOnCheck);
            }
        }
    }

    /**
     * Disposes the pending recheck and clears the turn-on flag, so later checks emit Disabled.
     * Cleanup then runs on ioDispatcher and ends before this returns, so it can't cancel the
     * download that a check started next enqueues.
     */
    public final void resetUnpacking() {
        ConsumerSingleObserver callerIdJob = this.callerIdJob;
        if (callerIdJob != null) {
            DisposableHelper.dispose(callerIdJob);
        }
        ((NotCleanablePersistentStorage) this.settingsRepository.prefs).putBoolean("caller_id_turn_on_pressed", false);
        try {
            BuildersKt.runBlocking(this.ioDispatcher, new ClearUnpackingState(this, null));
        } catch (InterruptedException interrupted) {
            // Restores the interrupt flag that catching the exception cleared, so callers further
            // up still see it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Fire-and-forget: each effect gets its own RefreshCoroutine launch in viewModelScope.
     */
    public final void emitEffect(Effect effect) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(this, effect));
    }

    /**
     * Each call launches an EmitState that writes viewState into stateStore; the caller does not
     * wait for the write.
     */
    public final void emitState(ViewState viewState) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitState(this, viewState, null));
    }

    /**
     * true sends PermissionEffect as an effect and false sets ConnectivityError as the state;
     * every call shown here passes false.
     */
    public final void emitConnectivityState(boolean permission) {
        if (permission) {
            emitEffect(PermissionEffect.INSTANCE);
        } else {
            emitState(ConnectivityError.INSTANCE);
        }
    }

    /**
     * Only a LoadingUnpacking state at step LOADING counts as loading. A failed full download
     * shows the load error while loading or before its first progress (Unpacking, which the
     * check emits as it starts the worker), the install error while parsing, and Idle otherwise.
     */
    public final void onWorkerFinished(ProtectorWorkerType workerType) {
        Intrinsics.checkNotNullParameter(workerType, "workerType");
        // Any state other than LoadingUnpacking leaves step null, so only the worker type and an
        // Unpacking state matter then.
        Object value = this.stateHolder.state.getValue();
        Step step = null;
        LoadingUnpacking loadingUnpacking = value instanceof LoadingUnpacking ? (LoadingUnpacking) value : null;
        if (loadingUnpacking != null) {
            step = loadingUnpacking.step;
        }
        if (workerType == ProtectorWorkerType.FULL_ONE_TIME) {
            if (step == Step.LOADING || value instanceof Unpacking) {
                emitState(FullLoading.INSTANCE);
            } else if (step == Step.UNPACKING) {
                emitState(InstallErrorType.INSTANCE);
            } else {
                emitState(Idle.INSTANCE);
            }
        } else if (step == Step.LOADING) {
            emitEffect(LoadingEffect.INSTANCE);
        } else {
            emitEffect(DefaultEffect.INSTANCE);
        }
    }
}
