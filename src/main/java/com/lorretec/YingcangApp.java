package com.lorretec;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * The app's start: opens the Hawk store once and seeds the bundled live list.
 */
public class YingcangApp extends Application {
    static YingcangApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        qgcfg.seed(this);
    }
}
