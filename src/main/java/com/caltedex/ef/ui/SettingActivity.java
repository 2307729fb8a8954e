/*
 * Settings screen that opens the user agreement and privacy statement pages in WebActivity, shows
 * the app version, and loads an information-flow ad when created, destroying it in onDestroy.
 */
package com.caltedex.ef.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltedex.ef.R;
import com.caltedex.ef.ad.activity.WebActivity;
import com.caltedex.ef.ad.helper.InformationFlowHelper;
import com.caltedex.ef.ad.util.Tool;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    private FrameLayout mInfoFlowLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Container that receives the information-flow ad loaded at the end of onCreate.
        mInfoFlowLayout = findViewById(R.id.fl_infoFlow_layout);

        findViewById(R.id.rl_yinsi).setOnClickListener(this);
        findViewById(R.id.rl_user).setOnClickListener(this);
        findViewById(R.id.iv_onBack).setOnClickListener(this);

        TextView tvVersionCode = findViewById(R.id.tv_version_code);
        // The version code is shown with a "V" prefix.
        tvVersionCode.setText("V" + Tool.getVersionCode(this));
        loadInformationFlowAd();
    }

    @Override
    public void onClick(View view) {

        // Both agreement rows open WebActivity; the "flg" extra selects the page (2 for the user
        // agreement, 1 for the privacy statement) and "title" gives its heading.
        switch (view.getId()) {
            case R.id.iv_onBack:
                finish();
                break;
            case R.id.rl_user:
                Intent userintent = new Intent(SettingActivity.this, WebActivity.class);
                userintent.putExtra("title", "用户协议");
                userintent.putExtra("flg", 2);
                startActivity(userintent);
                break;
            case R.id.rl_yinsi:
                Intent yinsiintent = new Intent(SettingActivity.this, WebActivity.class);
                yinsiintent.putExtra("title", "隐私声明");
                yinsiintent.putExtra("flg", 1);
                startActivity(yinsiintent);
                break;

            default:
                break;
        }
    }

    /**
     * 加载信息流广告
     */
    private void loadInformationFlowAd() {
        // The screen width is converted with Tool.px2dip and passed as the ad width, so the ad
        // spans the screen.
        float screenWidth = Tool.px2dip(this, Tool.getScreenWidth(this));
        InformationFlowHelper.create(getApplicationContext()).showPangolinInfoFlow(mInfoFlowLayout, this, screenWidth, 0f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the information-flow ad after the activity's own teardown.
        InformationFlowHelper.create(this).destroy();
    }
}
