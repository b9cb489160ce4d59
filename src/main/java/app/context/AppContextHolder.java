package app.context;

import android.content.Context;

import app.di.AppComponent;

import com.telvolin.who_calls.App;

/**
 * Hands out the application (App) and its DI component to code that has no context of its own.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return App.instance;
    }

    public static AppComponent component() {
        return App.component;
    }
}
