// Stand-in for the ad aggregator SDK (not part of this build). Its remote config always arrives, on
// the main looper's next turn as from a network, every zone set up is ready at once, a shown ad is
// displayed and a shown video is watched to the end. Each show and hide is written to the Android
// log under the tag ZYAdAggregate.
package com.zongyi.zyadaggregate.thirdparty;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zongyi.zyadaggregate.IZYAdAggregateDelegate;
import com.zongyi.zyadaggregate.ZYAGAdPlatformConfig;
import com.zongyi.zyadaggregate.ZYAdAggregate;
import com.zongyi.zyadaggregate.ZYAdAggregate.ZoneType;

import java.util.HashMap;
import java.util.Map;

public class ZYAGInitializer {
    private static final String TAG = "ZYAdAggregate";
    private static final Map<String, ZoneType> zones = new HashMap<>();

    private ZYAGInitializer() {
    }

    // A new session: its zones come with the next remote config.
    public static void registerPlatforms(Activity activity) {
        zones.clear();
        Log.i(TAG, "registerPlatforms");
    }

    public static void refreshRemoteConfigs() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "remote config fetched");
                IZYAdAggregateDelegate delegate = ZYAdAggregate.instance().delegate;
                if (delegate != null) {
                    delegate.onRefreshRemoteConfigSucccess();
                }
            }
        });
    }

    public static void initBanner(String zone, Activity activity) {
        register(zone, ZoneType.Banner);
    }

    public static void initInterstitial(String zone, Activity activity) {
        register(zone, ZoneType.Interstitial);
    }

    public static void initVideo(String zone, Activity activity) {
        register(zone, ZoneType.Video);
    }

    public static void showBannner(String zone) {
        show(zone, ZoneType.Banner);
    }

    public static void hideBanner(String zone) {
        Log.i(TAG, "hide Banner " + zone);
    }

    public static void showInterstitial(String zone) {
        show(zone, ZoneType.Interstitial);
    }

    public static boolean isVideoAvalible(String zone) {
        return zones.get(zone) == ZoneType.Video;
    }

    public static void showVideo(String zone) {
        ZYAGAdPlatformConfig config = show(zone, ZoneType.Video);
        if (config != null && ZYAdAggregate.instance().delegate != null) {
            ZYAdAggregate.instance().delegate.onAdComplete(config);
        }
    }

    private static void register(String zone, ZoneType type) {
        zones.put(zone, type);
        Log.i(TAG, "zone " + type + " " + zone);
    }

    // Returns the displayed ad, or null when the zone was not set up for this type.
    private static ZYAGAdPlatformConfig show(String zone, ZoneType type) {
        if (zones.get(zone) != type) {
            Log.w(TAG, "not ready " + type + " " + zone);
            return null;
        }
        Log.i(TAG, "show " + type + " " + zone);
        ZYAGAdPlatformConfig config = new ZYAGAdPlatformConfig(type);
        if (ZYAdAggregate.instance().delegate != null) {
            ZYAdAggregate.instance().delegate.onAdDisplay(config);
        }
        return config;
    }
}
