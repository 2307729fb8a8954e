/*
 * Home screen that links a banner, a horizontal row of three feature tiles and several entry
 * buttons to other screens, and opens the camera preview only after a runtime permission request.
 * initView runs the setup in order: it finds the views, attaches the adapter, fills the banner and
 * tiles, resizes the arc view and shows the user-policy dialog. Gallery picks come back through
 * onActivityResult, which looks up the picked image's file path and passes it to EditActivity
 * under "image_path". mHandler carries delayed main-thread work for the policy dialog, tile clicks
 * and banner timer, and onDestroy clears it along with the ads and the timer.
 */
package com.caltedex.ef.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.camera.sticker.camera.ui.AlbumActivity;
import com.caltedex.ef.ArcView;
import com.caltedex.ef.BannerImageLoaderImpl;
import com.caltedex.ef.IndexBean;
import com.caltedex.ef.IndexFuncAdapter;
import com.caltedex.ef.R;
import com.caltedex.ef.ad.activity.RewardVideoActivity;
import com.caltedex.ef.ad.dialog.UserPolicyDialog;
import com.caltedex.ef.ad.helper.BannerHelper;
import com.caltedex.ef.ad.helper.InformationFlowHelper;
import com.caltedex.ef.ad.helper.ScreenHelper;
import com.caltedex.ef.ad.util.Constants;
import com.caltedex.ef.ad.util.ScreenUtils;
import com.caltedex.ef.ad.util.SharedPreUtils;
import com.caltedex.ef.ad.util.Tool;
import com.caltedex.lib.baseui.activity.BaseActivity;
import com.caltedex.lib.baseui.refresh.BaseRvAdapter;
import com.martin.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.martin.ads.omoshiroilib.ui.EditActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ylian.bighead.activity.BigHeaderActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements BaseRvAdapter.OnItemClickListener {
    private static final String TAG = "SplashActivity";

    private ImageView mIvCamera;
    private Banner mBanner;
    private RecyclerView mRvFunc;
    private RelativeLayout mRlScrollTopView;
    private ArcView mArcView;
    private IndexFuncAdapter mIndexFuncAdapter;
    /**
     * Request codes matched in onActivityResult; the gallery branch there relies on
     * REQUEST_GALLERY differing from REQUEST_CAMERA.
     */
    private static int REQUEST_CAMERA = 1, REQUEST_GALLERY = 2;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private long mBackPressedTime;
    /**
     * 广告相关
     */
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    private FrameLayout mBannerLayout;
    private RelativeLayout mLandVideoDrawLayout;
    private Timer mBannerTimer;
    /**
     * Created on the main thread, so its messages run there; only what 1 is handled, and it
     * re-runs showUserAndPolicyDialog, so any other what value falls through the switch with no
     * effect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showUserAndPolicyDialog();
                    break;
            }
        }
    };


    public static void startActivity(BaseActivity context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view) {
        setSwipeBackEnable(false);

        mIvCamera = (ImageView) findView(R.id.take, true);
        mBanner = (Banner) findView(R.id.banner);
        mRvFunc = (RecyclerView) findView(R.id.rv_func);
        mRlScrollTopView = (RelativeLayout) findView(R.id.scroll_top_view);
        mBannerLayout = (FrameLayout) findView(R.id.fl_bannerContainer);
        mArcView = (ArcView) findView(R.id.arc_view);

        // The adapter is attached to the RecyclerView before initRv calls setData, so the tiles
        // appear as soon as the data is set.
        mIndexFuncAdapter = new IndexFuncAdapter();
        mIndexFuncAdapter.setOnItemClickListener(this);
        mRvFunc.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvFunc.setAdapter(mIndexFuncAdapter);

        initBanner();
        initRv();
        initHeight();
        showUserAndPolicyDialog();

        findView(R.id.iv_setting).setOnClickListener(v -> startActivity(new Intent(mActivity, SettingActivity.class)));
        findView(R.id.ll_take_photo).setOnClickListener(v -> requestPermissions());
        // This button and the "图片滤镜" tile build the same pick intent, and both results are handled
        // by the REQUEST_GALLERY branch of onActivityResult.
        findView(R.id.ll_photo_filter).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_GALLERY);
        });
        findView(R.id.ll_add_v).setOnClickListener(v -> startActivity(new Intent(mActivity, BigHeaderActivity.class)));
        findView(R.id.ll_paster).setOnClickListener(v -> startActivity(new Intent(mActivity, AlbumActivity.class)));
        findView(R.id.ll_news).setOnClickListener(v -> startActivity(new Intent(this, WebAdActivity.class)));
        findView(R.id.ll_video).setOnClickListener(v -> startActivity(new Intent(this, RewardVideoActivity.class)));
    }

    public void initBanner() {
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // 设置Banner取图片
        mBanner.setImageLoader(new BannerImageLoaderImpl());
        // 设置Banner点击监听
        mBanner.setOnBannerListener(position -> startActivity(new Intent(this, RewardVideoActivity.class)));
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.ic_main_banner_1);
        mBanner.setImages(images);
        // 自动翻页
        mBanner.isAutoPlay(true);
        // Pages turn every 3000 ms while auto-play is on.
        mBanner.setDelayTime(3000);
        mBanner.start();
    }

    private void initRv() {
        List<IndexBean> beanList = new ArrayList<>();

        IndexBean bean1 = new IndexBean();
        bean1.setResId(R.mipmap.ic_func_add_v);
        bean1.setBgResId(R.drawable.bg_res_1);
        bean1.setTitle("头像加V");
        beanList.add(bean1);

        IndexBean bean3 = new IndexBean();
        bean3.setResId(R.mipmap.ic_func_tiezhi);
        bean3.setBgResId(R.drawable.bg_res_2);
        bean3.setTitle("贴纸滤镜");
        beanList.add(bean3);

        IndexBean bean2 = new IndexBean();
        bean2.setResId(R.mipmap.ic_func_lvjing);
        bean2.setBgResId(R.drawable.bg_res_3);
        bean2.setTitle("图片滤镜");
        beanList.add(bean2);

        mIndexFuncAdapter.setData(beanList);
    }

    private void initHeight() {
        // The 100 ms delay lets scroll_top_view finish layout, since getHeight returns 0 before
        // the first layout pass; the arc view then takes that measured height.
        mRlScrollTopView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mArcView.getLayoutParams();
                layoutParams.height = mRlScrollTopView.getHeight();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mArcView.setLayoutParams(layoutParams);
            }
        }, 100);
        // Runs 100 ms after the first task and puts the arc view back to MATCH_PARENT in both
        // directions.
        mRlScrollTopView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mArcView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mArcView.setLayoutParams(layoutParams);
            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the camera image is handled here; other clicks go only to the BaseActivity handler.
        if (view == mIvCamera) {
            requestPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing opens when the user backs out of the
        // picker.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The camera result carries a bitmap under the "data" extra; here its size is only
                // logged.
                Bundle extras = data.getExtras();
                Bitmap bitmap = (Bitmap) extras.get("data");
                Log.d(TAG, "onActivityResult: " + bitmap.getWidth() + " " + bitmap.getHeight());
            } else if (requestCode == REQUEST_GALLERY) {
                Uri selectedImage = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                // Asks the content provider for the file-path column of the picked URI.
                Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                String imagePath = null;
                // If several rows come back the last one wins; with no rows imagePath stays null
                // and EditActivity receives a null "image_path".
                while (c.moveToNext()) {
                    imagePath = c.getString(c.getColumnIndex(filePathColumns[0]));
                }
                c.close();

                Intent intent = new Intent(MainActivity.this, EditActivity.class);
                intent.putExtra("image_path", imagePath);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time T shows the toast and stores T; a second press at T+1500
            // falls into the else branch and opens the exit dialog, while one at T+2500 shows the
            // toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();

            } else {
                showExitDialog();
            }
            // The back key is always consumed here, so back never finishes this activity directly.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        TextView tvDialogExit = view.findViewById(R.id.tv_dialog_exit);
        TextView tvDialogCancel = view.findViewById(R.id.tv_dialog_cancel);
        FrameLayout infoFlowLayout = view.findViewById(R.id.fl_ad);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only the two buttons in the layout close the dialog.
        builder.setCancelable(false);
        AlertDialog dialog = builder.setView(view).show();


        // Loads an information-flow ad into the dialog's fl_ad container.
        InformationFlowHelper.create(this).showPangolinInfoFlow(infoFlowLayout, this, 350f, 0f);

        // The window attributes are changed after show(), once the dialog window exists, to
        // stretch it to the full screen width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_user_dialog);

        tvDialogExit.setOnClickListener(v -> {
            // Ends the whole process rather than only finishing this activity.
            System.exit(0);
        });

        tvDialogCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    /**
     * RxPermissions emits true only when both camera and audio are granted. Only then does the
     * camera preview open. On a refusal it shows a toast and asks again, unless refused for good.
     */
    private void requestPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Intent intent = new Intent(MainActivity.this, CameraPreviewActivity.class);
                    startActivity(intent);
                } else {
                    showToast("权限获取失败，可能会导致程序运行异常！");
                    if (shouldShowRequestPermissionRationale(permissions[0]) || shouldShowRequestPermissionRationale(permissions[1])) {
                        requestPermissions();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        List<IndexBean> dataList = mIndexFuncAdapter.getData();
        // Dispatch is by title text, so these strings must match the titles set in initRv exactly;
        // a title with no case opens nothing.
        switch (dataList.get(position).getTitle()) {
            case "头像加V":
                startActivity(new Intent(mActivity, BigHeaderActivity.class));
                break;
            case "贴纸滤镜":
                startActivity(new Intent(mActivity, AlbumActivity.class));
                break;
            case "图片滤镜":
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_GALLERY);
                break;
        }
        // mHandler has no case for what 2, so this delayed message does nothing when it arrives.
        mHandler.sendEmptyMessageDelayed(2, 2000);
    }


    private void showUserAndPolicyDialog() {
        // A missing key reads as false, so the dialog shows until IS_FIRST_START is stored as
        // true.
        boolean isFirstStart = SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false);
        if (!isFirstStart) {
            UserPolicyDialog dialog = new UserPolicyDialog(this, () -> {
                        // The dialog's callback schedules what 1 in 2000 ms, which calls this
                        // method again and shows the dialog again unless the flag has become true
                        // by then.
                        mHandler.sendEmptyMessageDelayed(1, 2000);
                    }
            );
            dialog.show();
        }
    }


    /**
     * 开启定时刷新计时器
     */
    private void startBannerTimer() {
        // An existing Timer is reused, so each call adds another task that repeats every 45000 ms
        // after a 45000 ms delay. The task runs on the Timer's own thread, which is why it only
        // posts a message to mHandler.
        if (mBannerTimer == null) {
            mBannerTimer = new Timer();
        }
        mBannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.obtainMessage(0).sendToTarget();
            }
        }, 45000L, 45000L);
    }

    private void loadScreen() {

        // AD_SHOW_TYPE picks the provider: 1 and 2 always show one fixed provider, 3 and 4
        // alternate using the value stored under "ScreenHelper", and any other value shows
        // nothing.
        if (Constants.AD_SHOW_TYPE == 1) {
            ScreenHelper.create(getApplicationContext()).showPangolinScreen(this);
        }

        if (Constants.AD_SHOW_TYPE == 2) {
            ScreenHelper.create(getApplicationContext()).showTencentScreen(this);
        }
        // Type 3 shows the provider currently stored and then stores the other; for example,
        // stored PANGOLIN shows the Pangolin screen ad and stores TENCENT, so the next call shows
        // Tencent.
        if (Constants.AD_SHOW_TYPE == 3) {
            if (Tool.getShareValue("ScreenHelper") == Constants.PANGOLIN) {
                Tool.setShareValue("ScreenHelper", Constants.TENCENT);
                ScreenHelper.create(getApplicationContext()).showPangolinScreen(this);
            } else {
                Tool.setShareValue("ScreenHelper", Constants.PANGOLIN);
                ScreenHelper.create(getApplicationContext()).showTencentScreen(this);
            }
        }
        // Type 4 stores the other provider and shows that one; for example, stored PANGOLIN stores
        // TENCENT and shows the Tencent screen ad.
        if (Constants.AD_SHOW_TYPE == 4) {
            if (Tool.getShareValue("ScreenHelper") == Constants.PANGOLIN) {
                Tool.setShareValue("ScreenHelper", Constants.TENCENT);
                ScreenHelper.create(getApplicationContext()).showTencentScreen(this);
            } else {
                Tool.setShareValue("ScreenHelper", Constants.PANGOLIN);
                ScreenHelper.create(getApplicationContext()).showPangolinScreen(this);
            }
        }


    }

    private void loadBanner() {

        // Same selection scheme as loadScreen, but the alternation is kept under its own key
        // "Banner", so banner and screen ads switch independently.
        if (Constants.AD_SHOW_TYPE == 1) {
            BannerHelper.create(this).showPangolinBanner(mBannerLayout, this);

        }

        if (Constants.AD_SHOW_TYPE == 2) {
            BannerHelper.create(this).showTencentBanner(mBannerLayout, this);
        }
        if (Constants.AD_SHOW_TYPE == 3) {
            if (Tool.getShareValue("Banner") == Constants.PANGOLIN) {
                Tool.setShareValue("Banner", Constants.TENCENT);
                BannerHelper.create(this).showPangolinBanner(mBannerLayout, this);

            } else {
                Tool.setShareValue("Banner", Constants.PANGOLIN);
                BannerHelper.create(this).showTencentBanner(mBannerLayout, this);
            }
        }
        if (Constants.AD_SHOW_TYPE == 4) {
            if (Tool.getShareValue("Banner") == Constants.PANGOLIN) {
                Tool.setShareValue("Banner", Constants.TENCENT);
                BannerHelper.create(this).showTencentBanner(mBannerLayout, this);

            } else {
                Tool.setShareValue("Banner", Constants.PANGOLIN);
                BannerHelper.create(this).showPangolinBanner(mBannerLayout, this);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the screen and banner ads through their helpers as the activity goes away.
        ScreenHelper.create(this).destroyAd();
        BannerHelper.create(this).destroyAd();
        if (mHandler != null) {
            // Clearing every pending message drops a delayed what 1, so the policy dialog is not
            // shown for a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mBannerTimer != null) {
            // A cancelled Timer cannot schedule again; nulling it lets startBannerTimer build a
            // fresh one.
            mBannerTimer.cancel();
            mBannerTimer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
