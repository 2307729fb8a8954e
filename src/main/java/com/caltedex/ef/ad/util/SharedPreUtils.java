/*
 * A process-wide wrapper over one private preferences file named ef, holding boolean and int
 * values. init must run first, which App.onCreate does; until then getInstance returns null.
 */
package com.caltedex.ef.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtils {
    private static SharedPreUtils sInstance;
    private final SharedPreferences mPreferences;

    private SharedPreUtils(Context context) {
        mPreferences = context.getSharedPreferences("ef", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // A second init replaces the instance, but both read the same file.
        sInstance = new SharedPreUtils(context);
    }

    public static SharedPreUtils getInstance() {
        return sInstance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background after the in-memory value has changed.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }
}
