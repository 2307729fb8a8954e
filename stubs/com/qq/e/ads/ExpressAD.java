/* Stand-in for the Tencent ad SDK, not served here: 广告 on a solid colour. */
package com.qq.e.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

public class ExpressAD extends TextView {
    private Dialog mDialog;

    public ExpressAD(Activity activity, String posId) {
        super(activity);
        setText("广告");
        setBackgroundColor(0xFF2196F3);
        setMinHeight(200);
    }

    public void showAsPopup() {
        mDialog = new AlertDialog.Builder(getContext()).setView(this).show();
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
