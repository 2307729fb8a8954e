/*
 * A policy dialog whose two buttons both close it, so the caller's callback decides what follows.
 */
package com.caltedex.ef.ad.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.caltedex.ef.R;
import com.caltedex.ef.ad.util.Constants;
import com.caltedex.ef.ad.util.SharedPreUtils;

/** Agreeing stores IS_FIRST_START; however the dialog closes, the callback runs. */
public class UserPolicyDialog extends Dialog {
    public UserPolicyDialog(Activity activity, Runnable callback) {
        super(activity);
        setContentView(R.layout.dialog_user_policy);
        setOnDismissListener(dialog -> callback.run());
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // Stored before dismiss(); apply() updates the in-memory value at once, so the
            // callback already reads true.
            SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
            dismiss();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> dismiss());
    }
}
