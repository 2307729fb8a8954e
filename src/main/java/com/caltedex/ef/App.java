/*
 * Creates the shared preferences store when the process starts, so screens and helpers can read
 * it.
 */
package com.caltedex.ef;

import android.app.Application;

import com.caltedex.ef.ad.util.SharedPreUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreUtils.init(this);
    }
}
