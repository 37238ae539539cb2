/*
 * Replays a script of the game's side against the real app, started as a player would start it.
 * Each non-blank line is a command: init, resume, back, or a message id with optional JSON. After
 * each command, all pending main-looper work is run and any new dialog or toast is printed, so the
 * console shows the app's visible reactions in order.
 */
package com.tencent.tmgp.huochaiZZcq;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Not a test: the program's start under Robolectric, its host here. It starts the app as a player
 * does, then plays the Unity game's part from the file named by -Dunity, one line at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    private AlertDialog dialog;
    private int toasts;

    @Test
    public void play() throws Exception {
        // Logs written before this point are printed first with a one-letter level. Android
        // priorities run from VERBOSE = 2 to ASSERT = 7, so "VDIWEA" indexed by type - 2 gives V
        // for 2 and E for 6.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        // The mode switch value comes from -DmodeSwitch and defaults to 0.
        ActivityController<MainActivity> controller = Player.start(Integer.getInteger("modeSwitch", 0));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("unity")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("init")) {
                new Source().init(new Player.Replies());
            } else if (line.equals("resume")) {
                controller.pause().resume();
            } else if (line.equals("back")) {
                // Back is sent as a down event and then an up event, as a key press delivers it.
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                String[] parts = line.split(" ", 2);
                // A line such as 2001 {"data":"hammer"} splits at the first space only; a bare id
                // gets {} as its JSON.
                Player.send(parts[0], parts.length > 1 ? parts[1] : "{}", new Player.Replies());
            }
            Player.settle();
            show();
        }
    }

    // Prints the text of a dialog or toast that appeared since the last line.
    private void show() {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // Only a showing dialog not printed before counts, so one dialog is printed once across
        // many lines.
        if (latest != null && latest != dialog && latest.isShowing()) {
            dialog = latest;
            System.out.println("[dialog] " + shadowOf(latest).getTitle() + " | " + shadowOf(latest).getMessage()
                    + " | " + latest.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                    + " | " + latest.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        }
        // Compares with the count already seen, so when several toasts appear in one step only the
        // latest is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }
}
