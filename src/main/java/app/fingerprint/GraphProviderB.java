/*
 * Resolves one component of an EditButtonClickListener from a fixed index, as a zero-argument
 * function. Several indexes share a component: 0 and 18 give FeatureFlags, 1 and 19 CacheStore, 3
 * and 16 LogWriter, 6 and 20 ConfigRepository, 7 and 21 ModalPageViewModel, 8 and 22 ScreenRouter,
 * 10 and 23 TaskScheduler, 11 and 24 FocusListener, 27 and 28 ImageLoader. Indexes 2, 4 and 25 go
 * through inputBackgroundTypeCompanion(), and 5, 13 and 26 go through customKeyListener(). Indexes
 * 9, 12, 14, 15 and 17 each select one other component, and any other index returns the EventBus.
 */
package app.fingerprint;

import components.CacheProvider;
import components.CacheStore;
import components.ConfigRepository;
import components.CustomKeyListener;
import components.EditButtonClickListener;
import components.EventBus;
import components.FeatureFlags;
import components.FocusListener;
import components.ImageLoader;
import components.InputBackgroundTypeCompanion;
import components.InputTextTypeSwitchMap;
import components.LogWriter;
import components.MarkdownRenderer;
import components.ModalPageViewModel;
import components.ResourceLoader;
import components.ScreenRouter;
import components.TaskScheduler;
import components.TypeButtonClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GraphProviderB extends Lambda implements Function0 {
    /**
     * Fixed at construction; it selects which component every invoke() call returns.
     */
    public final int index;
    /**
     * Container whose fields supply every returned component.
     */
    public final EditButtonClickListener container;

    public GraphProviderB(EditButtonClickListener container, int index) {
        // Arity 0 for Lambda, matching the parameterless invoke().
        super(0);
        this.index = index;
        this.container = container;
    }

    /**
     * Returns the container's InputBackgroundTypeCompanion for any index, because the listed cases
     * and the default arm read the same field. invoke() calls it for 2, 4 and 25, and it can also
     * be called directly to get a typed result.
     */
    public final InputBackgroundTypeCompanion inputBackgroundTypeCompanion() {
        int i = this.index;
        EditButtonClickListener editButtonClickListener = this.container;
        switch (i) {
            case 2:
            case 4:
            case 25:
                return (InputBackgroundTypeCompanion) editButtonClickListener.inputBackgroundTypeCompanion.getValue();
            default:
                return (InputBackgroundTypeCompanion) editButtonClickListener.inputBackgroundTypeCompanion.getValue();
        }
    }

    /**
     * Typed lookup of the CustomKeyListener, used by invoke() for 5, 13 and 26; every index
     * reaches the same field.
     */
    public final CustomKeyListener customKeyListener() {
        int i = this.index;
        EditButtonClickListener editButtonClickListener = this.container;
        switch (i) {
            case 5:
            case 13:
            case 26:
                return (CustomKeyListener) editButtonClickListener.customKeyListener.getValue();
            default:
                return (CustomKeyListener) editButtonClickListener.customKeyListener.getValue();
        }
    }

    // Returns the lazily created component selected by the index.
    @Override
    public final Object invoke() {
        int i = this.index;
        EditButtonClickListener editButtonClickListener = this.container;
        // Example: index 19 lands in the 1/19 group, misses the inner case 1 and takes the default
        // arm, which still returns the CacheStore.
        switch (i) {
            case 0:
            case 18:
                // The inner switches only repeat the outer grouping: their specific and default
                // arms read the same field, so the outer case alone decides the result.
                switch (i) {
                    case 0:
                        return (FeatureFlags) editButtonClickListener.featureFlags.getValue();
                    default:
                        return (FeatureFlags) editButtonClickListener.featureFlags.getValue();
                }
            case 1:
            case 19:
                switch (i) {
                    case 1:
                        return (CacheStore) editButtonClickListener.cacheStore.getValue();
                    default:
                        return (CacheStore) editButtonClickListener.cacheStore.getValue();
                }
            case 2:
            case 4:
            case 25:
                // Returns the same value as calling inputBackgroundTypeCompanion() directly.
                return inputBackgroundTypeCompanion();
            case 3:
            case 16:
                switch (i) {
                    case 3:
                        return (LogWriter) editButtonClickListener.logWriter.getValue();
                    default:
                        return (LogWriter) editButtonClickListener.logWriter.getValue();
                }
            case 5:
            case 13:
            case 26:
                return customKeyListener();
            case 6:
            case 20:
                switch (i) {
                    case 6:
                        return (ConfigRepository) editButtonClickListener.configRepository.getValue();
                    default:
                        return (ConfigRepository) editButtonClickListener.configRepository.getValue();
                }
            case 7:
            case 21:
                switch (i) {
                    case 7:
                        return (ModalPageViewModel) editButtonClickListener.modalPageViewModel.getValue();
                    default:
                        return (ModalPageViewModel) editButtonClickListener.modalPageViewModel.getValue();
                }
            case 8:
            case 22:
                switch (i) {
                    case 8:
                        return (ScreenRouter) editButtonClickListener.screenRouter.getValue();
                    default:
                        return (ScreenRouter) editButtonClickListener.screenRouter.getValue();
                }
            // Index 9 is the only one that yields the MarkdownRenderer.
            case 9:
                return (MarkdownRenderer) editButtonClickListener.markdownRenderer.getValue();
            case 10:
            case 23:
                switch (i) {
                    case 10:
                        return (TaskScheduler) editButtonClickListener.taskScheduler.getValue();
                    default:
                        return (TaskScheduler) editButtonClickListener.taskScheduler.getValue();
                }
            case 11:
            case 24:
                switch (i) {
                    case 11:
                        return (FocusListener) editButtonClickListener.focusListener.getValue();
                    default:
                        return (FocusListener) editButtonClickListener.focusListener.getValue();
                }
            case 12:
                // Indexes 12, 14, 15 and 17 have no partner index and map to one component each.
                return (InputTextTypeSwitchMap) editButtonClickListener.inputTextTypeSwitchMap.getValue();
            case 14:
                return (ResourceLoader) editButtonClickListener.resourceLoader.getValue();
            case 15:
                return (CacheProvider) editButtonClickListener.cacheProvider.getValue();
            case 17:
                return (TypeButtonClickListener) editButtonClickListener.typeButtonClickListener.getValue();
            case 27:
            case 28:
                switch (i) {
                    case 27:
                        return (ImageLoader) editButtonClickListener.imageLoader.getValue();
                    default:
                        return (ImageLoader) editButtonClickListener.imageLoader.getValue();
                }
            // Index 29 and above, and any negative index, return the EventBus rather than failing.
            default:
                return (EventBus) editButtonClickListener.eventBus.getValue();
        }
    }
}
