/*
 * Robolectric tests of the game's messages. Each sends unityMsg.Class<id> through Player and
 * checks the replies, ad shows and analytics events that follow, across mode switch values. Mode 0
 * acts as the check mode: ads stay off and the mode query answers check. The tests also pin the
 * rules these messages keep, such as fifteen interstitials a day and no work when the callback is
 * null.
 */
package com.tencent.tmgp.huochaiZZcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UnityMessagesTest {

    @Test
    public void initRepliesAndSwapsTheSplashForTheBanner() {
        for (int mode : new int[]{0, 2}) {
            MainActivity activity = Player.start(mode).get();
            ViewGroup unityPlayer = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Before init the Unity player holds only the splash. Init is expected to remove it,
            // and to show the banner unless the mode is 0.
            assertEquals(1, unityPlayer.getChildCount());
            Player.Replies replies = new Player.Replies();
            new Source().init(replies);

            assertEquals(Collections.singletonList("onSuccess "), replies.got);
            assertEquals(0, unityPlayer.getChildCount());
            assertEquals(mode != 0, Player.log("ZYAdAggregate").contains("show Banner banner"));
        }
    }

    @Test
    public void sceneSwitchShowsInterstitialsOnlyOutsideCheckModeAndUpToTheDaysCap() throws Exception {
        Player.Replies replies = new Player.Replies();
        // One Replies gathers all 300 answers across fresh starts in modes 0, 1 and 4. The day's
        // count is kept across starts, so only 15 of the 200 scene switches outside mode 0 show an
        // interstitial and log the 1001 switch event.
        for (int mode : new int[]{0, 1, 4}) {
            Player.start(mode);
            for (int i = 0; i < 100; i++) {
                Player.send("1", "{}", replies);
            }
        }

        assertEquals(Collections.nCopies(300, "onSuccess "), replies.got);
        assertEquals(15, Collections.frequency(Player.log("ZYAdAggregate"), "show Interstitial 插屏"));
        assertEquals(15, Collections.frequency(Player.log("Umeng"), "onEvent 1001 switch"));
    }

    @Test
    public void rewardedVideosKeepTheCallbackShowAndRecord() throws Exception {
        // Pairs a message id with the Umeng event id and label its video logs; mode 3 shows a
        // video for each of the eight.
        String[][] videos = {{"2", "1002 sign"}, {"3", "1003 turntable"}, {"4", "1004 trial"},
                {"5", "1005 ladder"}, {"1022", "1022 offline"}, {"1023", "1023 massive"}, {"1024", "1024 HP"},
                {"1025", "1025 XP"}};
        Player.start(3);
        for (String[] video : videos) {
            Player.Replies replies = new Player.Replies();
            Player.send(video[0], "{}", replies);
            // Each video request replaces the callback kept in ADManager.unityCallBack with its
            // own.
            assertSame(replies, ADManager.unityCallBack);
            assertTrue(video[0], Player.log("Umeng").contains("onEvent " + video[1]));
        }
        assertEquals(8, Collections.frequency(Player.log("ZYAdAggregate"), "show Video 视频"));
    }

    @Test
    public void videoWithNoZoneReadyToastsAndInCheckModeNothingHappens() throws Exception {
        // launch without settle leaves the ad config undelivered, so no video zone is ready and
        // message 4 is expected to toast.
        Player.launch(2);
        Player.send("4", "{}", new Player.Replies());
        assertEquals("视频广告出错，请稍后重试", ShadowToast.getTextOfLatestToast());

        // In mode 0, message 5 is expected to add no toast (the count stays at the earlier 1),
        // show no video and log no event.
        Player.start(0);
        Player.send("5", "{}", new Player.Replies());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(Player.log("ZYAdAggregate").contains("show Video 视频"));
        assertFalse(Player.log("Umeng").contains("onEvent 1005 ladder"));
    }

    @Test
    public void modeQueryAnswersCheckOnlyInMode0() throws Exception {
        Player.Replies replies = new Player.Replies();
        Player.start(0);
        Player.send("1030", "{}", replies);
        Player.start(3);
        Player.send("1030", "{}", replies);

        assertEquals(Arrays.asList("onSuccess check", "onSuccess formal"), replies.got);
    }

    @Test
    public void exitRequestAsksAndCancelKeepsPlaying() throws Exception {
        MainActivity activity = Player.start(2).get();
        Player.send("1031", "{}", null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("火柴人", shadowOf(dialog).getTitle().toString());
        assertEquals("您确定退出游戏吗？", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void plainMessagesReplyEmpty() throws Exception {
        Player.start(2);
        Player.Replies replies = new Player.Replies();
        Player.send("1020", "{}", replies);
        Player.send("1021", "{}", replies);
        // Message 10013 is expected to log "run: " followed by its JSON under the tag unity.
        Player.send("10013", "{\"a\":1}", replies);

        assertEquals(Collections.nCopies(3, "onSuccess "), replies.got);
        assertTrue(Player.log("unity").contains("run: {\"a\":1}"));
    }

    @Test
    public void levelsStartAndFinishNamedWithIdAndJson() throws Exception {
        Player.start(2);
        Player.Replies replies = new Player.Replies();
        for (String id : new String[]{"10100", "10101", "10102", "10103"}) {
            Player.send(id, "{\"k\":1}", replies);
        }

        assertEquals(Collections.nCopies(4, "onSuccess "), replies.got);
        // Each level's name is the message id followed directly by the JSON: 10100 and 10103 start
        // levels, 10101 and 10102 finish them.
        assertTrue(Player.log("Umeng").containsAll(Arrays.asList("startLevel 10100{\"k\":1}",
                "finishLevel 10101{\"k\":1}", "finishLevel 10102{\"k\":1}", "startLevel 10103{\"k\":1}")));
    }

    @Test
    public void itemsAndBonusesAreRecordedAndAnsweredOnlyWithData() throws Exception {
        Player.start(2);
        Player.Replies replies = new Player.Replies();
        Player.send("2001", "{\"data\":\"hammer\"}", replies);
        // Eleven messages are sent but ten replies are expected, so one of the two sent without
        // data is expected to get no answer.
        Player.send("2001", "{}", replies);
        for (int source = 2; source <= 9; source++) {
            // Messages 2002 to 2009 each log their data as a double bonus with the id's last digit
            // as trigger: "50" from 2003 gives "bonus 50.0 3".
            Player.send("200" + source, "{\"data\":\"50\"}", replies);
            assertTrue(Player.log("Umeng").contains("bonus 50.0 " + source));
        }
        Player.send("2005", "{}", replies);

        assertTrue(Player.log("Umeng").contains("use hammer 1 0.0"));
        assertEquals(Collections.nCopies(10, "onSuccess "), replies.got);
    }

    @Test
    public void nullCallbackGetsNothingDone() throws Exception {
        Player.start(4);
        int events = Player.log("Umeng").size();
        // With a null callback, none of these messages in mode 4 may log an event, keep a callback
        // or show a video.
        for (String id : new String[]{"1", "2", "1022", "1030", "10100", "2001", "2002"}) {
            Player.send(id, "{\"data\":\"1\"}", null);
        }

        assertEquals(events, Player.log("Umeng").size());
        assertEquals(null, ADManager.unityCallBack);
        assertFalse(Player.log("ZYAdAggregate").toString().contains("show Video"));
    }
}
