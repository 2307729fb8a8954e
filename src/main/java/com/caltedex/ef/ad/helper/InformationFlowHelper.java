/*
 * Shows one Pangolin express ad of a given dp size in a container, releasing the previous one
 * first so only one is held across all callers.
 */
package com.caltedex.ef.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.caltedex.ef.ad.util.Constants;

/** One shared instance: destroy() releases what any caller showed. */
public class InformationFlowHelper {
    private static final InformationFlowHelper INSTANCE = new InformationFlowHelper();
    private TTNativeExpressAd mTTAd;

    /**
     * The context is ignored; every call returns the shared instance.
     */
    public static InformationFlowHelper create(Context context) {
        return INSTANCE;
    }

    public void showPangolinInfoFlow(FrameLayout container, Activity activity, float widthDp, float heightDp) {
        destroy();
        mTTAd = new TTAdNative(activity).loadExpressAd(Constants.PANGOLIN_INFO_FLOW_ID, widthDp, heightDp);
        container.removeAllViews();
        container.addView(mTTAd.getExpressAdView());
    }

    /**
     * A second call does nothing, since mTTAd is cleared after the ad is destroyed.
     */
    public void destroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }
}
