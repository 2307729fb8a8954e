/*
 * A launch screen that opens the main screen and finishes at once, so back does not return to it.
 */
package com.caltedex.ef.ui;

import android.view.View;

import com.caltedex.ef.R;
import com.caltedex.lib.baseui.activity.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(View view) {
        MainActivity.startActivity(this);
        finish();
    }
}
