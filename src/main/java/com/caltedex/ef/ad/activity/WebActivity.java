/*
 * Shows a title and a page in a WebView, with a back button that closes the screen; by default it
 * picks one of two bundled HTML documents, and subclasses override initView to pass their own
 * title and URL to show.
 */
package com.caltedex.ef.ad.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.caltedex.ef.R;
import com.caltedex.lib.baseui.activity.BaseActivity;

/** "flg" 1: the privacy statement, 2: the user agreement. */
public class WebActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(View view) {
        // Any value but 2, including a missing extra (default 1), opens the privacy page.
        String page = getIntent().getIntExtra("flg", 1) == 2 ? "user_agreement" : "privacy";
        show(getIntent().getStringExtra("title"), "file:///android_asset/" + page + ".html");
    }

    protected void show(String title, String url) {
        // iv_back is the only view registered with this listener, so any onClick means back.
        findView(R.id.iv_back, true);
        ((TextView) findView(R.id.tv_title)).setText(title);
        ((WebView) findView(R.id.web_view)).loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
