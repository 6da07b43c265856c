package com.norrafen.app;

import android.app.Application;

import com.norrafen.app.Utils.SettingUtil;

/**
 * The application: opens the stored settings before any screen reads them.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SettingUtil.init(this);
    }
}
