/* Stand-in for the youth banner library's constants, not served here. */
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = android.view.Gravity.CENTER_HORIZONTAL;
}
