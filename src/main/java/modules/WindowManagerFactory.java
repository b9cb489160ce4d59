/*
 * Supplies the WindowManager system service for dependency injection, looking it up on the
 * provided Context at each get.
 */
package modules;

import android.content.Context;
import android.view.WindowManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/** The platform WindowManager of the application context. */
public final class WindowManagerFactory implements Factory<WindowManager> {
    private final Provider<Context> contextProvider;

    public WindowManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WindowManager get() {
        return provideWindowManager(contextProvider.get());
    }

    /**
     * create only calls the constructor.
     */
    public static WindowManagerFactory create(Provider<Context> contextProvider) {
        return new WindowManagerFactory(contextProvider);
    }

    public static WindowManager provideWindowManager(Context context) {
        // The service is fetched by the WINDOW_SERVICE name and cast; nothing is cached between
        // calls.
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
