/*
 * Puts one banner ad, from the Pangolin or the Tencent SDK, into a caller's FrameLayout and keeps
 * a way to release it. Each show releases the previous ad first and then replaces the container's
 * views, so at most one banner is held at a time.
 */
package com.caltedex.ef.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.caltedex.ef.ad.util.Constants;
import com.caltedex.ef.ad.util.Tool;
import com.qq.e.ads.ExpressAD;

/** One shared instance: destroyAd() releases what any caller showed. */
public class BannerHelper {
    private static final BannerHelper INSTANCE = new BannerHelper();
    /**
     * Release action for the ad last shown, or null when none is held.
     */
    private Runnable mDestroy;

    /**
     * The context is ignored; every caller gets the same instance and so shares mDestroy.
     */
    public static BannerHelper create(Context context) {
        return INSTANCE;
    }

    public void showPangolinBanner(FrameLayout container, Activity activity) {
        // The full screen width in dp, for example 1080 px at density 3 gives 360.
        float widthDp = Tool.px2dip(activity, Tool.getScreenWidth(activity));
        TTNativeExpressAd ad = new TTAdNative(activity).loadExpressAd(Constants.PANGOLIN_BANNER_ID, widthDp, 0f);
        show(container, ad, ad::destroy);
    }

    public void showTencentBanner(FrameLayout container, Activity activity) {
        ExpressAD ad = new ExpressAD(activity, Constants.TENCENT_BANNER_ID);
        show(container, ad, ad::destroy);
    }

    private void show(FrameLayout container, View ad, Runnable destroy) {
        destroyAd();
        mDestroy = destroy;
        // Clears every view in the container, including ones not added here.
        container.removeAllViews();
        container.addView(ad);
    }

    public void destroyAd() {
        if (mDestroy != null) {
            mDestroy.run();
            mDestroy = null;
        }
    }
}
