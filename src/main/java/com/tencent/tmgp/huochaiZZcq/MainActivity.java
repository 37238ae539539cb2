/*
 * Launch activity that obtains runtime permissions, then starts Unity, shows the splash and
 * initialises the init SDK, YSDK and the ad aggregator. startGame runs when permissions are
 * granted, when location is among those denied, or directly below Android 6. Aggregator delegate
 * callbacks feed back into ADManager and the Unity callback. A completed video sets state to 1,
 * and the next onResume reports success 300 ms later. Lifecycle events are forwarded to YSDK and
 * to Umeng's manual page tracking.
 */
package com.tencent.tmgp.huochaiZZcq;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lyn.gameresource.PermissionListener;
import com.lyn.gameresource.UnityActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserApi;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.umeng.analytics.MobclickAgent;
import com.zongyi.zyadaggregate.IZYAdAggregateDelegate;
import com.zongyi.zyadaggregate.ZYAGAdPlatformConfig;
import com.zongyi.zyadaggregate.ZYAdAggregate;
import com.zongyi.zyadaggregate.thirdparty.ZYAGInitializer;

import java.util.List;

import ttx.zxc.ssx.cczd.CallBackIniTheNew;
import ttx.zxc.ssx.cczd.ccavjmdiejrsa;

public class MainActivity extends UnityActivity {

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper.
     */
    private Handler handler = new Handler();
    private static final String TAG = "YSDK";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runtime permissions exist only from Android 6 (M); older versions start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            requestRunTimePermission(new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ,Manifest.permission.SEND_SMS,Manifest.permission.READ_SMS,Manifest.permission.ACCESS_FINE_LOCATION
            }, new PermissionListener() {
                @Override
                public void onGranted() {
                    startGame();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    // This checks contains, not equality, so if location is denied together with
                    // any other permission, the game still starts.
                    if (deniedPermission.contains(Manifest.permission.ACCESS_FINE_LOCATION)){//定位权限被拒绝时仍然启动游戏
                        startGame();
                    }else {
                        // For any other denial, a non-cancelable dialog offers only two paths:
                        // open this app's settings page and exit, or exit directly.
                        AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this)
                                .setTitle(getResources().getIdentifier("app_name","string",getPackageName()))
                                .setMessage(getResources().getIdentifier("lyn_dialog_message","string",getPackageName()))
                                .setPositiveButton(getResources().getIdentifier("lyn_dialog_set_btn","string",getPackageName()), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.parse("package:"+getPackageName()));
                                        startActivity(intent);
                                        MainActivity.this.finish();
                                        System.exit(0);
                                    }
                                })
                                .setNegativeButton(getResources().getIdentifier("lyn_dialog_cancel_btn","string",getPackageName()), new  DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MainActivity.this.finish();
                                        System.exit(0);
                                    }
                                });
                        builder.setCancelable(false);
                        builder.create().show();
                    }
                }
            });
        }else {
            startGame();
        }
    }
    //展示闪屏图并初始化各SDK
    private void startGame(){
        // Unity is started before show() adds the splash to mUnityPlayer, so the splash sits above
        // the game view.
        startUnity.run();
        ADManager.getInstance().show(mUnityPlayer);
        // initCode is ignored. backCode takes opppNumber instead, and until this callback fires,
        // backCode stays 0 and all ads are suppressed.
        ccavjmdiejrsa.tinicsadfe(getApplicationContext(), MainActivity.this, "YOUR_APP_ID", "YOUR_CHANNEL_ID","",new CallBackIniTheNew() {
            @Override
            public void initEnd(int initCode) {
                ADManager.backCode = ccavjmdiejrsa.opppNumber;
                Log.w("BackCode", "initEnd: " + ccavjmdiejrsa.opppNumber);
            }
        });

        // YSDK's onCreate comes before it handles the launch intent and before the listener and
        // guest login are set up.
        YSDKApi.onCreate(this);
        YSDKApi.handleIntent(getIntent());
        initYSDK();
        initZYSDK();
    }

    /**
     * The zone names used in onRefreshRemoteConfigSucccess ("banner", "插屏", "视频") must match the
     * names ADManager passes when showing ads. Zones are set up only after the remote config loads
     * successfully.
     */
    private void initZYSDK() {
        ZYAdAggregate.instance().init(this, "YOUR_ZY_APP_KEY");
        // 注册SDK
        ZYAGInitializer.registerPlatforms(this);
        ZYAdAggregate.instance().delegate = new IZYAdAggregateDelegate() {
            @Override
            public void onRefreshRemoteConfigSucccess() {
                ZYAGInitializer.initBanner("banner", MainActivity.this);
                ZYAGInitializer.initInterstitial("插屏", MainActivity.this);
                ZYAGInitializer.initVideo("视频", MainActivity.this);
            }

            @Override
            public void onRefreshRemoteConfigFailed(String error) {
                Log.e("YSDK","聚合后台配置拉取失败:  "+ error);
            }

            @Override
            public void onAdRequest(ZYAGAdPlatformConfig config) {

            }

            @Override
            public void onAdComplete(ZYAGAdPlatformConfig config) {
                if (config.zoneType == ZYAdAggregate.ZoneType.Video) {
                    // Only the flag is set here; the Unity reward is sent from onResume once the
                    // video's screen has closed.
                    state = 1;
                }
            }

            @Override
            public void onAdReceived(ZYAGAdPlatformConfig config) {

            }

            @Override
            public void onAdSkipped(ZYAGAdPlatformConfig config) {
                // A skipped banner is hidden and requested again after 60 s through showBanner,
                // which re-checks backCode.
                if (config.zoneType == ZYAdAggregate.ZoneType.Banner) {
                    ZYAGInitializer.hideBanner("banner");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ADManager.getInstance().showBanner();
                        }
                    }, 60000);
                }
            }

            @Override
            public void onAdDisplay(ZYAGAdPlatformConfig config) {

            }

            @Override
            public void onAdClick(ZYAGAdPlatformConfig config) {
                // Both branches log the same event, built from the last id/tag stored in
                // ADManager.
                if (config.zoneType == ZYAdAggregate.ZoneType.Video) {
                    MobclickAgent.onEvent(MainActivity.this, getClickEventId(ADManager.getInstance().id), getClickEventTag(ADManager.getInstance().tag));
                } else if (config.zoneType == ZYAdAggregate.ZoneType.Interstitial) {
                    MobclickAgent.onEvent(MainActivity.this, getClickEventId(ADManager.getInstance().id), getClickEventTag(ADManager.getInstance().tag));
                }
            }

            @Override
            public void onFailToReceiveAd(ZYAGAdPlatformConfig config, ZYAdAggregate.ErrorType error) {
                // A video load failure notifies Unity's callback, if set, and shows the same toast
                // as startVideoAD.
                if (config.zoneType == ZYAdAggregate.ZoneType.Video) {
                    if(ADManager.unityCallBack != null){
                        ADManager.unityCallBack.onFail("视频广告出错，请稍后重试");
                    }
                    Toast.makeText(getApplicationContext(),"视频广告出错，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            }
        };
        //刷新拉取远程配置
        ZYAGInitializer.refreshRemoteConfigs();
    }

    /**
     * The listener only logs results. The login is a guest login, so no account step is required.
     */
    private void initYSDK() {
        // 监听回调
        YSDKApi.setUserListener(new UserListener() {
            // 游戏调用登录后，登录状态通过此函数返回
            @Override
            public void OnLoginNotify(UserLoginRet ret) {
                Log.e(TAG, "OnLoginNotify: 接入完成" + ret.toString());
            }

            @Override
            public void OnWakeupNotify(WakeupRet ret) {
                Log.e(TAG, "OnWakeupNotify: " + ret.toString());
            }

            /**
             * 游戏调用查询关系链接口后，查询结果通过此接口返回
             */
            @Override
            public void OnRelationNotify(UserRelationRet ret) {
                Log.e(TAG, "OnRelationNotify: " + ret.toString());
            }
        });
        UserApi.getInstance().login(ePlatform.Guest);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-press event (repeat count 0) opens the exit dialog; returning true
        // consumes it. Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            new AlertDialog.Builder(this).setTitle("注意").setMessage("您确定退出游戏吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    return;
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.this.finish();
                    System.exit(0);
                }
            }).create().show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 0 means no reward is pending; 1 means a video finished and Unity has not yet been told.
     */
    private int state = 0;

    @Override
    protected void onResume() {
        super.onResume();

        YSDKApi.onResume(this);

        MobclickAgent.onPageStart("GameScreen");
        MobclickAgent.onResume(this);
        if (state == 1) {
            // The 300 ms delay runs before the Unity callback. state is reset only inside the
            // runnable.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ADManager.unityCallBack != null) {
                        ADManager.unityCallBack.onSuccess("");
                    }
                    state = 0;
                }
            }, 300);
        }
    }

    @Override
    protected void onPause() {

        // YSDK is paused before super.onPause; on resume it is notified after super.onResume.
        YSDKApi.onPause(this);

        super.onPause();
        MobclickAgent.onPageEnd("GameScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {

        YSDKApi.onDestroy(this);

        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YSDKApi.onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YSDKApi.handleIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns a known placement id into "<id>_click", for example "1003" → "1003_click"; any other
     * id gives "exception".
     */
    private String getClickEventId(String data) {
        if (data.equals("1002")) {
            return "1002_click";
        } else if (data.equals("1003")) {
            return "1003_click";
        } else if (data.equals("1004")) {
            return "1004_click";
        } else if (data.equals("1005")) {
            return "1005_click";
        } else if (data.equals("1022")) {
            return "1022_click";
        } else if (data.equals("1023")) {
            return "1023_click";
        } else if (data.equals("1024")) {
            return "1024_click";
        } else if (data.equals("1025")) {
            return "1025_click";
        } else if (data.equals("1001")) {
            return "1001_click";
        } else if (data.equals("1020")) {
            return "1020_click";
        } else if (data.equals("1021")) {
            return "1021_click";
        } else {
            return "exception";
        }
    }

    /**
     * Most known tags gain a "_click" suffix, but "switch", "pause" and "skip" map to descriptive
     * phrases; unknown tags give "exception".
     */
    private String getClickEventTag(String data) {
        if (data.equals("XP")) {
            return "XP_click";
        } else if (data.equals("HP")) {
            return "HP_click";
        } else if (data.equals("massive")) {
            return "massive_click";
        } else if (data.equals("ladder")) {
            return "ladder_click";
        } else if (data.equals("offline")) {
            return "offline_click";
        } else if (data.equals("trial")) {
            return "trial_click";
        } else if (data.equals("turntable")) {
            return "turntable_click";
        } else if (data.equals("sign")) {
            return "sign_click";
        } else if (data.equals("switch")) {
            return "switching interface ad";
        } else if (data.equals("pause")) {
            return "pause ad";
        } else if (data.equals("skip")) {
            return "skip boot ad";
        } else {
            return "exception";
        }
    }
}
