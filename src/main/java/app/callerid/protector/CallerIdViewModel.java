package app.callerid.protector;

import android.content.SharedPreferences;

import analytics.AnalyticsTracker;
import app.sybelix.DelegatingDatabase;
import app.clientcert.NetworkStateChecker;
import app.prefs.PreferenceStore;
import app.store.StateStore;
import app.uistate.ConnectivityError;
import app.uistate.DefaultEffect;
import app.uistate.Effect;
import app.uistate.FullLoading;
import app.uistate.Idle;
import app.uistate.LoadingEffect;
import app.uistate.LoadingUnpacking;
import app.uistate.PermissionEffect;
import app.uistate.ViewState;

import com.callerid.CallerIdHelper;
import com.callerid.CallerIdSettings;
import com.telvolin.who_calls.base.DisposableViewModel;
import com.telvolin.who_calls.base.Marker;
import com.telvolin.who_calls.callerid.presentetion.state.UiState$StateBlock$LoadingUnpacking$Step;
import com.telvolin.who_calls.worker.ProtectorWorkerType;

import app.rx.i_2;

import io.reactivex.internal.disposables.DisposableHelper;

import u8.e0_2;

/**
 * Screen logic for caller id. Checks, state and effect emission, and cleanup each run as separate
 * coroutine launches.
 */
public final class CallerIdViewModel extends DisposableViewModel {
    public boolean unpackingStarted;
    public o7.a_2 callerIdJob;
    public final StateStore stateStore;
    public final CallerIdHelper callerIdHelper;
    public final CallerIdSettings settingsRepository;
    public final Marker dateTimeHelper;
    public final DelegatingDatabase appDatabase;
    public final NetworkStateChecker connectivityManager;
    public final AnalyticsTracker analytics;
    public final i_2 uiScheduler;
    public final u8.s_2 ioDispatcher;
    public final StateStore stateHolder;
    public final z8.d_2 scope;

    public CallerIdViewModel(StateStore stateStore, CallerIdHelper callerIdHelper, CallerIdSettings settingsRepository,
            Marker dateTimeHelper, DelegatingDatabase appDatabase, NetworkStateChecker connectivityManager,
            AnalyticsTracker analytics, i_2 uiScheduler, u8.s_2 ioDispatcher) {
        a7.b_2.m(stateStore, "stateStore");
        a7.b_2.m(callerIdHelper, "callerIdHelper");
        a7.b_2.m(settingsRepository, "settingsRepository");
        a7.b_2.m(dateTimeHelper, "dateTimeHelper");
        a7.b_2.m(appDatabase, "appDatabase");
        a7.b_2.m(connectivityManager, "connectivityManager");
        a7.b_2.m(analytics, "analytics");
        a7.b_2.m(uiScheduler, "uiScheduler");
        a7.b_2.m(ioDispatcher, "ioDispatcher");
        super();
        this.stateStore = stateStore;
        this.callerIdHelper = callerIdHelper;
        this.settingsRepository = settingsRepository;
        this.dateTimeHelper = dateTimeHelper;
        this.appDatabase = appDatabase;
        this.connectivityManager = connectivityManager;
        this.analytics = analytics;
        this.uiScheduler = uiScheduler;
        this.ioDispatcher = ioDispatcher;
        // The same StateStore instance as stateStore. onWorkerFinished reads the current state
        // through it.
        this.stateHolder = stateStore;
        this.scope = a7.b_2.a(t6.a_2.g().F(e0_2.c));
    }

    public final void checkAndStart(boolean isSearching) {
        boolean isConnected = NetworkStateChecker.isNetworkConnected();
        // Being offline blocks only a search. Otherwise the checks still run, and may show a
        // connectivity error later if no data is loaded.
        if (!isConnected && isSearching) {
            emitConnectivityState(false);
        } else {
            SharedPreferences preferences = ((PreferenceStore) settingsRepository.prefs).preferences;
            // Missing preferences count as no error. After an unpacking error the screen stays
            // Idle unless a search is running.
            if ((preferences != null ? preferences.getBoolean("IS_UNPACKING_ERROR_STATE", false) : false)
                    && !isSearching) {
                emitState(Idle.INSTANCE);
            } else {
                CallerIdTurnOnCheck callerIdTurnOnCheck = new CallerIdTurnOnCheck(this, null);
                // Launched on the view model's own scope, not on ioDispatcher.
                e2.f_2.J(scope, null, null, callerIdTurnOnCheck, 3);
            }
        }
    }

    /**
     * Disposes the pending recheck and clears the turn-on flag, so later checks emit Disabled.
     * Cleanup then runs on ioDispatcher.
     */
    public final void resetUnpacking() {
        o7.a_2 callerIdJob = this.callerIdJob;
        if (callerIdJob != null) {
            DisposableHelper.dispose(callerIdJob);
        }
        ((PreferenceStore) this.settingsRepository.prefs).putBoolean("caller_id_turn_on_pressed", false);
        e2.f_2.J(j6.c_2.x(this), this.ioDispatcher, null, new ClearUnpackingState(this, null), 2);
    }

    public final void emitEffect(Effect effect) {
        e2.f_2.J(j6.c_2.x(this), null, null, new RefreshCoroutine(this, effect, null), 3);
    }

    public final void emitState(ViewState viewState) {
        e2.f_2.J(j6.c_2.x(this), null, null, new EmitState(this, viewState, null), 3);
    }

    /**
     * true asks for permission through an effect. false shows the connectivity error state.
     */
    public final void emitConnectivityState(boolean permission) {
        if (permission) {
            emitEffect(PermissionEffect.INSTANCE);
        } else {
            emitState(ConnectivityError.INSTANCE);
        }
    }

    /**
     * Only a LoadingUnpacking state at step LOADING counts as loading. Any other current state,
     * including null, takes the non-loading path.
     */
    public final void onWorkerFinished(ProtectorWorkerType workerType) {
        a7.b_2.m(workerType, "workerType");
        Object value = this.stateHolder.state.getValue();
        UiState$StateBlock$LoadingUnpacking$Step step = null;
        LoadingUnpacking loadingUnpacking = value instanceof LoadingUnpacking ? (LoadingUnpacking) value : null;
        if (loadingUnpacking != null) {
            step = loadingUnpacking.step;
        }
        // A finished full download changes the state. Other worker types only send an effect.
        if (workerType == ProtectorWorkerType.FULL_ONE_TIME) {
            if (step == UiState$StateBlock$LoadingUnpacking$Step.LOADING) {
                emitState(FullLoading.INSTANCE);
            } else {
                emitState(Idle.INSTANCE);
            }
        } else if (step == UiState$StateBlock$LoadingUnpacking$Step.LOADING) {
            emitEffect(LoadingEffect.INSTANCE);
        } else {
            emitEffect(DefaultEffect.INSTANCE);
        }
    }
}
