/* Stand-in for the Pangolin ad SDK's express ad: 广告 on a solid colour; a size of 0 is the container's width or its own height. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd extends TextView {
    private Dialog mDialog;

    TTNativeExpressAd(Context context, String codeId, float widthDp, float heightDp) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText("广告");
        setBackgroundColor(0xFFFF9800);
        setMinHeight(200);
        setLayoutParams(new ViewGroup.LayoutParams(widthDp > 0 ? (int) (widthDp * density) : -1,
                heightDp > 0 ? (int) (heightDp * density) : -2));
    }

    /**
     * Returns the ad itself, ready at once; in the Pangolin SDK the view is filled only after
     * render() succeeds.
     */
    public View getExpressAdView() {
        return this;
    }

    public void showInteractionExpressAd(Activity activity) {
        mDialog = new AlertDialog.Builder(activity).setView(this).show();
    }

    public void destroy() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
