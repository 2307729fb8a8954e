/*
 * Robolectric tests that drive the app through its screens. Each test gets a fresh home screen in
 * mHome, clicks views, and checks which screen is started next by reading the started intent from
 * the shadows and building that screen to inspect it. The tests cover the launch path, the policy
 * dialog, settings, the web documents, permission prompts, the photo picker, the home entries and
 * leaving with back.
 */
package com.caltedex.ef.ui;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.camera.sticker.camera.ui.AlbumActivity;
import com.caltedex.ef.IndexBean;
import com.caltedex.ef.IndexFuncAdapter;
import com.caltedex.ef.R;
import com.caltedex.ef.ad.activity.RewardVideoActivity;
import com.caltedex.ef.ad.activity.WebActivity;
import com.martin.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.martin.ads.omoshiroilib.ui.EditActivity;
import com.ylian.bighead.activity.BigHeaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A field initialiser, so JUnit builds a new home screen, run through resume, for every test
     * method.
     */
    private final MainActivity mHome = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Takes the next intent started anywhere in the application, asserts it targets screen, and
     * builds that screen from it so its extras arrive; if nothing was started it fails with
     * NullPointerException.
     */
    private static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks a view on the home screen and expects that click to start screen.
     */
    private <T extends Activity> T click(int id, Class<T> screen) {
        mHome.findViewById(id).performClick();
        return next(screen);
    }

    @Test
    public void launcherOpensHomeWithItsList() {
        // The splash screen starts the home screen as it is created; next() builds the home screen
        // from that intent.
        Robolectric.buildActivity(SplashActivity.class).setup();
        RecyclerView list = next(MainActivity.class).findViewById(R.id.rv_func);
        String titles = "";
        for (IndexBean bean : ((IndexFuncAdapter) list.getAdapter()).getData()) {
            titles += bean.getTitle();
        }
        // The three titles in list order, joined with no separator.
        assertEquals("头像加V贴纸滤镜图片滤镜", titles);
    }

    @Test
    public void policyDialogComesBackUntilAgreed() {
        // The first pass refuses and the second agrees; the looper runs between them so that work
        // posted on dismiss is done before the next lookup.
        for (int button : new int[]{R.id.tv_disagree, R.id.tv_agree}) {
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        // Two dialogs in all: the refusal brought one more, and the home screen built after
        // agreeing showed none.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsShowVersionAndAdUntilLeft() {
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals("V1", ((TextView) setting.get().findViewById(R.id.tv_version_code)).getText().toString());
        ViewGroup ads = setting.get().findViewById(R.id.fl_infoFlow_layout);
        // One child: the info-flow ad that the settings screen adds.
        assertEquals(1, ads.getChildCount());
        setting.get().findViewById(R.id.iv_onBack).performClick();
        assertTrue(setting.get().isFinishing());
        setting.destroy();
        // The container is empty after teardown, which shows the ad was released when the screen
        // was destroyed.
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void documentsOpenWithTheirTitles() {
        // Reached from the home settings button, so both entries start WebActivity from a settings
        // screen opened by a click.
        Activity setting = click(R.id.iv_setting, SettingActivity.class);
        for (int entry : new int[]{R.id.rl_user, R.id.rl_yinsi}) {
            setting.findViewById(entry).performClick();
            WebActivity web = next(WebActivity.class);
            WebView page = web.findViewById(R.id.web_view);
            // Title and loaded URL are joined into one string, so a mismatch in either shows up as
            // one failure; the user entry must load user_agreement.html and the privacy entry
            // privacy.html.
            assertEquals(entry == R.id.rl_user ? "用户协议file:///android_asset/user_agreement.html" : "隐私声明file:///android_asset/privacy.html",
                    ((TextView) web.findViewById(R.id.tv_title)).getText() + shadowOf(page).getLastLoadedUrl());
        }
    }

    /**
     * Replies to the last permission request as the system would: it takes the request intent the
     * home screen started and returns the same permission names with one result per name, in
     * request order.
     */
    private void answer(int... results) {
        Intent ask = shadowOf(mHome).getNextStartedActivity();
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        // receiveResult with these extras reaches onRequestPermissionsResult as a platform
        // permission reply would.
        shadowOf(mHome).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(names, ask.getStringArrayExtra(names))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void takePhotoAsksUntilGranted() {
        mHome.findViewById(R.id.take).performClick();
        // The second of the two requested permissions is refused.
        answer(PERMISSION_GRANTED, PERMISSION_DENIED);
        // Without the rationale flag, a refusal starts no screen and makes no new request.
        assertEquals(null, shadowOf(mHome).getNextStartedActivity());
        // With a rationale for RECORD_AUDIO, a refusal shows the toast below and asks again, and
        // the next answer replies to that request.
        shadowOf(mHome.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        mHome.findViewById(R.id.take).performClick();
        answer(PERMISSION_GRANTED, PERMISSION_DENIED);
        assertEquals("权限获取失败，可能会导致程序运行异常！", ShadowToast.getTextOfLatestToast());
        // Granting both on the repeated request opens the camera screen.
        answer(PERMISSION_GRANTED, PERMISSION_GRANTED);
        next(CameraPreviewActivity.class);
    }

    @Test
    public void pickedPhotoReachesEditorWithItsPath() {
        mHome.findViewById(R.id.ll_photo_filter).performClick();
        // The picker intent is kept so it can be answered twice.
        Intent pick = shadowOf(mHome).getNextStartedActivity();
        shadowOf(mHome).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancelled pick starts nothing.
        assertEquals(null, shadowOf(mHome).getNextStartedActivity());
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "7.jpg");
        // The MediaStore insert gives a content URI, which the home screen must turn into a file
        // path.
        Intent picked = new Intent().setData(mHome.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo));
        shadowOf(mHome).receiveResult(pick, Activity.RESULT_OK, picked);
        String path = next(EditActivity.class).getIntent().getStringExtra("image_path");
        // The path must point into a Pictures folder at a name that starts with 7 and ends in
        // .jpg.
        assertTrue(path.matches("/.*/Pictures/7.*\\.jpg"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Granting both permissions first lets the camera entry open its screen without a prompt.
        shadowOf(mHome.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(R.id.ll_take_photo, CameraPreviewActivity.class);
        click(R.id.ll_add_v, BigHeaderActivity.class);
        click(R.id.ll_paster, AlbumActivity.class);
        click(R.id.ll_news, WebAdActivity.class);
        click(R.id.ll_video, RewardVideoActivity.class);
        click(R.id.banner, RewardVideoActivity.class);
        RecyclerView list = mHome.findViewById(R.id.rv_func);
        // Children are the laid-out rows in list order: the first two open screens, and the third
        // starts an ACTION_PICK intent instead of a screen class.
        list.getChildAt(0).performClick();
        next(BigHeaderActivity.class);
        list.getChildAt(1).performClick();
        next(AlbumActivity.class);
        list.getChildAt(2).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(mHome).getNextStartedActivity().getAction());
    }

    @Test
    public void backTwiceOpensExitDialog() throws InterruptedException {
        // The first back shows a toast instead of leaving.
        mHome.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A second back soon after opens the exit dialog with one ad in fl_ad.
        mHome.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.fl_ad)).getChildCount());
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        assertTrue(!dialog.isShowing());
        // After just over 2 s of real time, back counts as a first press again and shows a toast,
        // giving 2 toasts in all.
        Thread.sleep(2100);
        mHome.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
