/* Stand-in for the Pangolin ad SDK, not served here: a load answers at once with a placeholder ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {
    private final Context mContext;

    /**
     * Pangolin builds this through TTAdManager.createAdNative instead.
     */
    public TTAdNative(Context context) {
        mContext = context;
    }

    public TTNativeExpressAd loadExpressAd(String codeId, float widthDp, float heightDp) {
        return new TTNativeExpressAd(mContext, codeId, widthDp, heightDp);
    }
}
