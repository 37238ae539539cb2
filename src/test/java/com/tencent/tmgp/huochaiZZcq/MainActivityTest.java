/*
 * Robolectric tests of MainActivity's start and lifecycle: analytics setup, the permission
 * outcome, the splash inside the Unity player, the back key, and the passing of lifecycle calls to
 * Umeng and YSDK. Each test starts the activity through Player and reads its results from views,
 * shadow dialogs and the Android log's tags.
 */
package com.tencent.tmgp.huochaiZZcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartsAnalyticsInManualPageMode() {
        // No activity is started here, so these three Umeng lines must come from the application's
        // start alone.
        assertEquals(Arrays.asList("init YOUR_UMENG_APP_KEY yyb2 1", "setPageCollectionMode MANUAL",
                "setLogEnabled false"), Player.log("Umeng"));
    }

    @Test
    public void grantedPermissionsStartTheGame() {
        MainActivity activity = Player.start(2).get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The expected view tree is content, then the UnityPlayer, then the splash ImageView as
        // its first child, whose background was made from R.drawable.splash.
        UnityPlayer player = (UnityPlayer) content.getChildAt(0);
        ImageView splash = (ImageView) player.getChildAt(0);
        assertEquals(R.drawable.splash, shadowOf(splash.getBackground()).getCreatedFromResId());
        // backCode is expected to equal the mode switch value passed to start.
        assertEquals(2, ADManager.backCode);
        assertTrue(Player.log("YSDK").contains("OnLoginNotify: 接入完成UserLoginRet{platform=Guest}"));
        assertTrue(Player.log("ZYAdAggregate").containsAll(Arrays.asList(
                "zone Banner banner", "zone Interstitial 插屏", "zone Video 视频")));
    }

    @Test
    public void refusedLocationStartsTheGameAllTheSame() {
        // Both location and SEND_SMS are refused, yet the activity is expected to become Unity's
        // current activity and to register the video zone.
        MainActivity activity = Player.start(2, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.SEND_SMS).get();

        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(Player.log("ZYAdAggregate").contains("zone Video 视频"));
    }

    @Test
    public void refusedWithLocationGrantedAsksForTheSettings() {
        // Location is granted before the start. Refusing READ_SMS is then expected to hold the
        // game behind a non-cancelable dialog that leads to the settings, with nothing logged
        // under BackCode.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Player.start(2, Manifest.permission.READ_SMS);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("火柴人", shadowOf(dialog).getTitle().toString());
        assertEquals("游戏需要电话、存储和短信权限才能正常运行，请在设置中开启。", shadowOf(dialog).getMessage().toString());
        assertEquals("去设置", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(Player.log("BackCode").isEmpty()); // the game has not started
    }

    @Test
    public void backKeyAsksBeforeLeaving() {
        MainActivity activity = Player.start(2).get();

        // The first back press is consumed and raises the exit dialog. A second onKeyDown while
        // that dialog shows returns false and opens no new dialog, since the same dialog stays the
        // latest.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定退出游戏吗？", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1)));
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // The idle runs the dismissal that the click posts; after it the dialog is gone and the
        // activity keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesAnalyticsAndYsdk() {
        ActivityController<MainActivity> controller = Player.start(2);
        // Pause and resume are expected to reach Umeng as page end and pause, then page start and
        // resume. YSDK is expected to get both, plus the new intent and the result with request 7,
        // RESULT_OK (-1) and null data.
        controller.pause().resume();
        Intent wakeup = new Intent("wakeup");
        controller.newIntent(wakeup);
        controller.get().onActivityResult(7, Activity.RESULT_OK, null);

        assertTrue(Player.log("Umeng").containsAll(Arrays.asList("onPageEnd GameScreen", "onPause MainActivity",
                "onPageStart GameScreen", "onResume MainActivity")));
        assertTrue(Player.log("YSDKApi").containsAll(Arrays.asList("onPause MainActivity", "onResume MainActivity",
                "handleIntent " + wakeup, "onActivityResult 7 -1 null")));
    }
}
