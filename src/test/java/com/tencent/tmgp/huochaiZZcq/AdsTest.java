/*
 * Robolectric tests of the ad flow: rewarded videos, click events, load failures, banner skips and
 * the daily interstitial cap. Each test starts MainActivity through Player with a mode switch
 * value and sends game messages by id. It then plays the ad network by calling the delegate that
 * ZYAdAggregate holds. Outcomes are read from the replies, the toasts and the Android log's Umeng
 * and ZYAdAggregate tags.
 */
package com.tencent.tmgp.huochaiZZcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.zongyi.zyadaggregate.IZYAdAggregateDelegate;
import com.zongyi.zyadaggregate.ZYAGAdPlatformConfig;
import com.zongyi.zyadaggregate.ZYAdAggregate;
import com.zongyi.zyadaggregate.ZYAdAggregate.ZoneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Calling this delegate's methods makes an ad event arrive as if it came from the network.
     */
    private static IZYAdAggregateDelegate network() {
        return ZYAdAggregate.instance().delegate;
    }

    @Test
    public void finishedVideoRewardsOnce300msAfterResume() throws Exception {
        ActivityController<MainActivity> controller = Player.start(2);
        Player.Replies replies = new Player.Replies();
        Player.send("2", "{}", replies);
        assertTrue(replies.got.isEmpty());

        // The reward follows the return from the video: 299 ms of looper time after the resume
        // gives nothing, and one more millisecond gives exactly one onSuccess.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertTrue(replies.got.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Collections.singletonList("onSuccess "), replies.got);

        // A second return must not reward again, even after every delayed task has run.
        controller.pause().resume();
        Player.settle();
        assertEquals(1, replies.got.size());
    }

    @Test
    public void clickRecordsEventNamedFromTheLastRequest() throws Exception {
        Player.start(2);
        Player.send("1022", "{}", new Player.Replies());
        network().onAdClick(new ZYAGAdPlatformConfig(ZoneType.Video));
        ADManager.getInstance().showInterstitial("1001", "switch");
        network().onAdClick(new ZYAGAdPlatformConfig(ZoneType.Interstitial));
        ADManager.getInstance().startVideoAD("1030", "check");
        network().onAdClick(new ZYAGAdPlatformConfig(ZoneType.Video));
        network().onAdClick(new ZYAGAdPlatformConfig(ZoneType.Banner));

        // Each click is named from the ad requested last: the video click after message 1022 gives
        // 1022_click, and the interstitial click after 1001 gives 1001_click. The two clicks after
        // startVideoAD with 1030 yield a single exception event between them.
        assertEquals(Arrays.asList("1022_click offline_click", "1001_click switching interface ad",
                "exception exception"), clicks());
    }

    private static List<String> clicks() {
        List<String> clicks = new ArrayList<>();
        for (String line : Player.log("Umeng")) {
            // Keeps only click and exception events and strips the "onEvent " prefix, so "onEvent
            // 1001_click switching interface ad" becomes "1001_click switching interface ad".
            if (line.contains("_click") || line.contains("exception")) {
                clicks.add(line.substring("onEvent ".length()));
            }
        }
        return clicks;
    }

    @Test
    public void videoThatFailedToLoadTellsTheGameAndThePlayer() throws Exception {
        Player.start(2);
        Player.Replies replies = new Player.Replies();
        Player.send("3", "{}", replies);
        // The failure arrives while the video asked for by message 3 is pending, so that message's
        // callback gets onFail and the same text is toasted.
        network().onFailToReceiveAd(new ZYAGAdPlatformConfig(ZoneType.Video), ZYAdAggregate.ErrorType.NoFill);

        assertEquals(Collections.singletonList("onFail 视频广告出错，请稍后重试"), replies.got);
        assertEquals("视频广告出错，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skippedBannerComesBackAMinuteLater() {
        Player.start(2);
        network().onAdSkipped(new ZYAGAdPlatformConfig(ZoneType.Banner));
        assertTrue(Player.log("ZYAdAggregate").contains("hide Banner banner"));

        // The banner is expected back after exactly 60 s of looper time: nothing at 59 s, shown at
        // 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(Player.log("ZYAdAggregate").contains("show Banner banner"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Player.log("ZYAdAggregate").contains("show Banner banner"));
    }

    @Test
    public void atMostFifteenInterstitialsADayAndNoneInCheckMode() {
        // Mode 0 shows no interstitial, and the count read through SDCard stays 0.
        Context context = Player.start(0).get();
        ADManager.getInstance().showInterstitial("1001", "switch");
        assertEquals(0, SDCard.getInt(context));

        context = Player.start(2).get();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SharedPreferences preferences = context.getSharedPreferences("lyn_game_config", Context.MODE_PRIVATE);
        // A count of 15 under yesterday's date key in lyn_game_config must not block today, so
        // today's first interstitial shows and stores 1 under today's key.
        preferences.edit().putInt(day.format(new Date(System.currentTimeMillis() - 86400000L)), 15).commit();
        ADManager.getInstance().showInterstitial("1001", "switch");
        assertEquals(1, preferences.getInt(day.format(new Date()), 0));
        // With today's count set to 14, the first of the next two calls shows and reaches the cap
        // of 15, and the second is refused. The show at 197 and this one make the 2 counted below.
        SDCard.putInt(14, context);
        ADManager.getInstance().showInterstitial("1001", "switch");
        ADManager.getInstance().showInterstitial("1001", "switch");

        assertEquals(15, SDCard.getInt(context));
        assertEquals(2, Collections.frequency(Player.log("ZYAdAggregate"), "show Interstitial 插屏"));
    }
}
