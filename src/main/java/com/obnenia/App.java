package com.obnenia;

import android.app.Application;

/**
 * The application: keeps the context that MyToast shows its messages with.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
