/*
 * Maps an integer index to one component held by an EditButtonClickListener, as a zero-argument
 * function. Each instance is bound to one container and one fixed index at construction, and
 * invoke() switches on that index to return the matching container field's getValue(). Indexes 0
 * to 28 select specific components, with 0 and 20 both giving the SettingsStore, and every other
 * index falls through to the TypeButtonClickListener. Nothing is cached here, so each call asks
 * the container again.
 */
package app.fingerprint;

import components.ActionClickListener;
import components.AnalyticsModule;
import components.BillingClient;
import components.CacheProvider;
import components.ClockSource;
import components.ColorHolder;
import components.ConfigRepository;
import components.DataModule;
import components.DelayedStateRunnable;
import components.EditButtonClickListener;
import components.EventEmitter;
import components.FocusListener;
import components.InputSavedState;
import components.InputStateCompanion;
import components.InputTextTypeCompanion;
import components.LocalStorage;
import components.ModalPageViewModel;
import components.NetworkClient;
import components.PerformTouchContinuation;
import components.ProgressTracker;
import components.ResourceLoader;
import components.RoundButtonBase;
import components.RoundButtonSizeCompanion;
import components.ScreenRouter;
import components.SessionManager;
import components.SettingsStore;
import components.TaskScheduler;
import components.ThemeRepository;
import components.TypeButtonClickListener;
import components.UserSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GraphProviderA extends Lambda implements Function0 {
    /**
     * Fixed selector for invoke(); it cannot change after construction, so one instance always
     * reads the same component field.
     */
    public final int index;
    /**
     * The object whose component fields are read; every lookup goes through it.
     */
    public final EditButtonClickListener container;

    public GraphProviderA(EditButtonClickListener container, int index) {
        // The 0 passed to Lambda is the function's arity, matching Function0's no-argument
        // invoke().
        super(0);
        this.index = index;
        this.container = container;
    }

    // Returns the lazily created component selected by the index.
    @Override
    public final Object invoke() {
        // Both fields are final, so these local copies always equal them.
        int i = this.index;
        EditButtonClickListener editButtonClickListener = this.container;
        // Example: an instance built with index 14 returns the LocalStorage, and one built with
        // index 99 returns the TypeButtonClickListener.
        switch (i) {
            case 0:
                // This inner switch is reached only with index 0, and both arms return the
                // SettingsStore, so the result does not depend on it.
                switch (i) {
                    case 0:
                        // Each cast names the component type of the field being read; a value of
                        // another type would raise ClassCastException at this point.
                        return (SettingsStore) editButtonClickListener.settingsStore.getValue();
                    default:
                        return (SettingsStore) editButtonClickListener.settingsStore.getValue();
                }
            case 1:
                return (NetworkClient) editButtonClickListener.networkClient.getValue();
            case 2:
                return (AnalyticsModule) editButtonClickListener.analyticsModule.getValue();
            case 3:
                return (EventEmitter) editButtonClickListener.eventEmitter.getValue();
            case 4:
                return (UserSession) editButtonClickListener.userSession.getValue();
            case 5:
                return (ActionClickListener) editButtonClickListener.actionClickListener.getValue();
            case 6:
                return (ColorHolder) editButtonClickListener.colorHolder.getValue();
            case 7:
                return (ThemeRepository) editButtonClickListener.themeRepository.getValue();
            case 8:
                return (PerformTouchContinuation) editButtonClickListener.performTouchContinuation.getValue();
            case 9:
                return (DataModule) editButtonClickListener.dataModule.getValue();
            case 10:
                return (DelayedStateRunnable) editButtonClickListener.delayedStateRunnable.getValue();
            case 11:
                return (InputStateCompanion) editButtonClickListener.inputStateCompanion.getValue();
            case 12:
                return (ProgressTracker) editButtonClickListener.progressTracker.getValue();
            case 13:
                return (InputSavedState) editButtonClickListener.inputSavedState.getValue();
            case 14:
                return (LocalStorage) editButtonClickListener.localStorage.getValue();
            case 15:
                return (ClockSource) editButtonClickListener.clockSource.getValue();
            case 16:
                return (SessionManager) editButtonClickListener.sessionManager.getValue();
            case 17:
                return (RoundButtonSizeCompanion) editButtonClickListener.roundButtonSizeCompanion.getValue();
            case 18:
                return (BillingClient) editButtonClickListener.billingClient.getValue();
            case 19:
                return (RoundButtonBase) editButtonClickListener.roundButtonBase.getValue();
            case 20:
                // Reached with index 20, which takes the default arm; both arms return the
                // SettingsStore, the same as index 0.
                switch (i) {
                    case 0:
                        return (SettingsStore) editButtonClickListener.settingsStore.getValue();
                    default:
                        return (SettingsStore) editButtonClickListener.settingsStore.getValue();
                }
            case 21:
                return (InputTextTypeCompanion) editButtonClickListener.inputTextTypeCompanion.getValue();
            case 22:
                return (ConfigRepository) editButtonClickListener.configRepository.getValue();
            case 23:
                return (ModalPageViewModel) editButtonClickListener.modalPageViewModel.getValue();
            case 24:
                return (ScreenRouter) editButtonClickListener.screenRouter.getValue();
            case 25:
                return (TaskScheduler) editButtonClickListener.taskScheduler.getValue();
            case 26:
                return (FocusListener) editButtonClickListener.focusListener.getValue();
            case 27:
                return (CacheProvider) editButtonClickListener.cacheProvider.getValue();
            case 28:
                return (ResourceLoader) editButtonClickListener.resourceLoader.getValue();
            // Catches 29 and above as well as negative indexes, so an out-of-range index returns
            // the TypeButtonClickListener instead of throwing.
            default:
                return (TypeButtonClickListener) editButtonClickListener.typeButtonClickListener.getValue();
        }
    }
}
