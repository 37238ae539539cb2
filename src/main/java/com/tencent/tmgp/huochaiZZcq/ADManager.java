/*
 * Shows a full-screen splash image over the Unity view and displays banner, interstitial and
 * rewarded-video ads through the aggregator, all through one lazily created instance. Every ad
 * call is gated by the static backCode, which MainActivity copies from an SDK init callback; while
 * it is 0, no banner, interstitial or video is requested. show() adds the splash view and hide(),
 * called from Source.init, removes it on the UI thread. Interstitials are capped at 15 per
 * calendar day by a counter persisted through SDCard. Each shown ad logs an analytics event with
 * the id and tag also kept in fields for MainActivity's click handlers.
 */
package com.tencent.tmgp.huochaiZZcq;

import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.boan.alone.UnityCallBack;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.zongyi.zyadaggregate.thirdparty.ZYAGInitializer;

import java.util.Random;

public class ADManager {
    private static final String TAG = "lyn_payInfo";

    /**
     * Sole instance, created on the first getInstance() call.
     */
    private static ADManager adManager;
    /**
     * Splash view. It is non-null from show() until hide()'s UI-thread task clears it.
     */
    private ImageView imageView = null;

    /**
     * MainActivity reports video success or failure to Unity through this. It may be null, and
     * every shown caller checks it first.
     */
    public static UnityCallBack unityCallBack;
    /**
     * Overwritten by each showInterstitial/startVideoAD call, so a later ad click is attributed to
     * the most recent request, not necessarily the ad clicked.
     */
    public String id, tag;

    // 当日插屏展示计数
    private int count;

    //返回码
    public static int backCode;

    //    单例
    private ADManager() {
    }

    /**
     * The null check is repeated inside the lock so that two threads racing on the first call
     * still create only one instance.
     */
    public static ADManager getInstance() {
        if (adManager == null) {
            synchronized (ADManager.class) {
                if (adManager == null) {
                    adManager = new ADManager();
                }
            }
        }
        return adManager;
    }


    public void show(UnityPlayer mUnityPlayer) {
        // If a splash view already exists, it is detached from its current parent and re-added at
        // full size instead of being rebuilt. The cast assumes that parent is a UnityPlayer.
        if (imageView != null) {
            UnityPlayer vg = (UnityPlayer) imageView.getParent();
            if (vg != null) {
                vg.removeView(imageView);
            }
            Resources resources = UnityPlayer.currentActivity.getResources();
            int width = resources.getDisplayMetrics().widthPixels;
            int height = resources.getDisplayMetrics().heightPixels;
            mUnityPlayer.addView(imageView, width, height);
            return;
        }
        Resources resources = UnityPlayer.currentActivity.getResources();
        imageView = new ImageView(UnityPlayer.currentActivity);
        //从res下获取资源图片
        int id = resources.getIdentifier("splash", "drawable", UnityPlayer.currentActivity.getPackageName());
        imageView.setBackgroundResource(id);
        // Being clickable, the view absorbs touches so the game beneath cannot be tapped while the
        // splash is up.
        imageView.setClickable(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // On API 19 and above, immersive-sticky and fullscreen flags hide the status and
        // navigation bars; below that, only the low-profile flag is cleared.
        if (Build.VERSION.SDK_INT >= 19) {
            imageView.setSystemUiVisibility(imageView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        } else {
            imageView.setSystemUiVisibility(imageView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
        int width = resources.getDisplayMetrics().widthPixels;
        int height = resources.getDisplayMetrics().heightPixels;
        // Added as a child of the Unity view at display size, so it covers the game until hide()
        // runs.
        mUnityPlayer.addView(imageView, width, height);
    }

    public void hide() {
        if (this.imageView == null) {
            return;
        }
        // Removal and nulling run on the UI thread because view-tree changes must happen there; a
        // later show() then builds a fresh view.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityPlayer vg = (UnityPlayer) imageView.getParent();
                if (vg != null) {
                    vg.removeView(imageView);
                }
                imageView = null;
            }
        });
    }

    public void showBanner() {
        // Returns silently until the init callback has set a non-zero backCode.
        if (backCode == 0){
            return;
        }
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZYAGInitializer.showBannner("banner");
            }
        });
    }


    public void showInterstitial(String id, String tag) {
        this.id = id;
        this.tag = tag;
        // Reads today's count; the key changes with the date, so the cap resets daily.
        count = SDCard.getInt(UnityPlayer.currentActivity);

        // Example: a stored value of 14 passes, the ad is posted, and 15 is saved; the next call
        // reads 15 and only logs a warning.
        if (count < 15 && backCode !=0) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ZYAGInitializer.showInterstitial("插屏");
                }
            });
            // The counter rises as soon as the ad is posted, whether or not the aggregator
            // actually displays it.
            ++count;
            SDCard.putInt(count, UnityPlayer.currentActivity);
            MobclickAgent.onEvent(UnityPlayer.currentActivity, id, tag);
        } else {
            Log.w(TAG, "InteractionAd: can not show Interstitial");
        }
    }


    public void startVideoAD(String id, String tag) {
        // id and tag are stored even when backCode is 0 and the method returns early.
        this.id = id;
        this.tag = tag;
        if (backCode == 0){
            return;
        }
        // If no video is ready, the user gets a toast; Unity's callback is not called here. The
        // reward comes later through MainActivity's onAdComplete/onResume path.
        if (ZYAGInitializer.isVideoAvalible("视频")) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ZYAGInitializer.showVideo("视频");
                }
            });
            MobclickAgent.onEvent(UnityPlayer.currentActivity, id, tag);
        } else {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UnityPlayer.currentActivity.getApplicationContext(), "视频广告出错，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * nextInt(100) yields 0–99 and the comparison is <=, so chance(0) is true 1 time in 100, any
     * value of 99 or more is always true, and negatives are always false.
     */
    public boolean chance(int percentage) {
        Random rand = new Random();
        int rand_index = rand.nextInt(100);
        return rand_index <= percentage;
    }
}
