/*
 * Drives the app for the tests and the launcher. launch builds and sets up MainActivity and
 * answers its permission request, and start also runs all pending main-looper work. send runs a
 * game message on its own thread, while log and Replies expose what the app wrote and answered.
 * Call start or launch first, since each resets the modeSwitch property and
 * ADManager.unityCallBack before building a new activity; send and settle then act on whatever the
 * main looper holds.
 */
package com.tencent.tmgp.huochaiZZcq;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays the player's and the Unity game's parts for the launcher and the tests.
 */
final class Player {
    private Player() {
    }

    /** A fresh start with the mode switch answering modeSwitch, the ad config arrived. */
    static ActivityController<MainActivity> start(int modeSwitch, String... refused) {
        ActivityController<MainActivity> controller = launch(modeSwitch, refused);
        settle();
        return controller;
    }

    /**
     * Starts MainActivity and answers its permission request, granting all but the refused ones.
     * The main looper has not run since, so the ad config has not arrived.
     */
    static ActivityController<MainActivity> launch(int modeSwitch, String... refused) {
        System.setProperty("modeSwitch", String.valueOf(modeSwitch));
        ADManager.unityCallBack = null; // as in a fresh process
        // setup() runs create, start, post-create, resume and visible, so any permission request
        // made along the way is already recorded by the shadow.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A null request means the activity asked for nothing, and it is returned unanswered.
        if (request != null) {
            String[] asked = request.requestedPermissions;
            int[] results = new int[asked.length];
            for (int i = 0; i < asked.length; i++) {
                // Refused permissions get PERMISSION_DENIED (-1). The others are granted on the
                // application, so later checkSelfPermission calls agree, and their slot keeps the
                // array's default of 0, which is PERMISSION_GRANTED.
                if (Arrays.asList(refused).contains(asked[i])) {
                    results[i] = PackageManager.PERMISSION_DENIED;
                } else {
                    shadowOf(activity.getApplication()).grantPermissions(asked[i]);
                }
            }
            activity.onRequestPermissionsResult(request.requestCode, asked, results);
        }
        return controller;
    }

    /**
     * The game's message: unityMsg.Class&lt;id&gt; created by name and run on the game's own thread,
     * which has no looper, as the game does. Then the main looper runs what it was handed.
     */
    static void send(String id, String json, UnityCallBack callBack) throws Exception {
        ExtInterface message = (ExtInterface) Class.forName("com.tencent.tmgp.huochaiZZcq.unityMsg.Class" + id)
                .getDeclaredConstructor().newInstance();
        Throwable[] thrown = new Throwable[1];
        // This thread has no Looper, so work for the main thread must be posted to it; join waits
        // for run to return, and the idle below runs what it posted.
        Thread game = new Thread(() -> {
            try {
                message.run(new JSONObject(json), callBack);
            } catch (Throwable t) {
                // A throw on the game's thread is caught and rethrown on the test thread, so the
                // test fails rather than the thread dying unseen.
                thrown[0] = t;
            }
        }, "UnityMain");
        game.start();
        game.join();
        if (thrown[0] != null) {
            throw new AssertionError("message " + id + " failed on the game's thread", thrown[0]);
        }
        // idle runs only the tasks due now; delayed ones wait for settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper has due, delayed work included. */
    static void settle() {
        // Moves the looper's clock forward as far as needed, so, for example, a task posted with a
        // 60 s delay runs now.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** The Android log's messages under a tag, oldest first. */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** A callback of the game's that keeps what it is told. */
    static final class Replies implements UnityCallBack {
        /**
         * Each entry is "onSuccess " or "onFail " plus the text, so an empty success reads
         * "onSuccess ".
         */
        final List<String> got = new ArrayList<>();

        @Override
        public void onSuccess(String result) {
            got.add("onSuccess " + result);
            Log.i("Unity", "onSuccess \"" + result + "\"");
        }

        @Override
        public void onFail(String message) {
            got.add("onFail " + message);
            Log.i("Unity", "onFail \"" + message + "\"");
        }
    }
}
