/*
 * Pops an interstitial ad from Pangolin or Tencent over an activity, keeping one release action so
 * that the next popup or destroyAd() closes the previous one.
 */
package com.caltedex.ef.ad.helper;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.caltedex.ef.ad.util.Constants;
import com.qq.e.ads.ExpressAD;

/** One shared instance: destroyAd() releases what any caller showed. */
public class ScreenHelper {
    private static final ScreenHelper INSTANCE = new ScreenHelper();
    private Runnable mDestroy;

    /**
     * The context is ignored; all callers share one instance and its release action.
     */
    public static ScreenHelper create(Context context) {
        return INSTANCE;
    }

    public void showPangolinScreen(Activity activity) {
        destroyAd();
        // The Pangolin popup is asked for a fixed 300 by 300 dp.
        TTNativeExpressAd ad = new TTAdNative(activity).loadExpressAd(Constants.PANGOLIN_SCREEN_ID, 300f, 300f);
        // Stored before showing, so destroyAd() can release the ad even if showing fails.
        mDestroy = ad::destroy;
        ad.showInteractionExpressAd(activity);
    }

    public void showTencentScreen(Activity activity) {
        destroyAd();
        ExpressAD ad = new ExpressAD(activity, Constants.TENCENT_SCREEN_ID);
        mDestroy = ad::destroy;
        ad.showAsPopup();
    }

    public void destroyAd() {
        if (mDestroy != null) {
            mDestroy.run();
            mDestroy = null;
        }
    }
}
