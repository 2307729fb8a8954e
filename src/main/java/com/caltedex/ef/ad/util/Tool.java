/*
 * Small helpers: the app's version code, the screen width in pixels, pixel to dp conversion, and
 * int values kept through SharedPreUtils, which must be initialised first.
 */
package com.caltedex.ef.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Tool {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 only when the package lookup throws NameNotFoundException.
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float px2dip(Context context, float px) {
        // Divides by density with no rounding: 540 px at density 2 gives 270 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getShareValue(String key) {
        // A key never stored reads as 0.
        return SharedPreUtils.getInstance().getInt(key, 0);
    }

    public static void setShareValue(String key, int value) {
        SharedPreUtils.getInstance().putInt(key, value);
    }
}
