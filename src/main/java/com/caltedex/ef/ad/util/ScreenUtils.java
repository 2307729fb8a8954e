/*
 * Gives the screen width in pixels, taken from Tool.getScreenWidth.
 */
package com.caltedex.ef.ad.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return Tool.getScreenWidth(context);
    }
}
