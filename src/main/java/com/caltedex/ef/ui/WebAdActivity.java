/*
 * Shows the news page in the web screen, taking both the title and the URL from string resources.
 */
package com.caltedex.ef.ui;

import android.view.View;

import com.caltedex.ef.R;
import com.caltedex.ef.ad.activity.WebActivity;

public class WebAdActivity extends WebActivity {
    @Override
    protected void initView(View view) {
        show(getString(R.string.news), getString(R.string.news_url));
    }
}
