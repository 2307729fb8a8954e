/*
 * A screen whose whole content is one Pangolin express ad for the reward video slot.
 */
package com.caltedex.ef.ad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.caltedex.ef.ad.util.Constants;

public class RewardVideoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width and height of 0 give the ad no size; the ad view itself becomes the content view.
        setContentView(new TTAdNative(this).loadExpressAd(Constants.PANGOLIN_REWARD_VIDEO_ID, 0f, 0f).getExpressAdView());
    }
}
