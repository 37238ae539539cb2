/*
 * Asks the player to confirm leaving the game in a dialog over the current Unity activity, and
 * only logs the JSON it receives. The title, message and button labels are string resources looked
 * up by name at run time. Confirming ends the game, and cancelling only closes the dialog.
 */
package com.tencent.tmgp.huochaiZZcq.unityMsg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class Class1031 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());

        // These locals are read once here and captured by the Runnable below, which may only use
        // effectively final locals.
        Resources resources = UnityPlayer.currentActivity.getResources();
        String packageName = UnityPlayer.currentActivity.getPackageName();

        // runOnUiThread runs the body on the UI thread, where Android dialogs must be built, no
        // matter which thread called run.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getIdentifier returns 0 when no string resource has that name in this package.
                new AlertDialog.Builder(UnityPlayer.currentActivity)
                        .setTitle(resources.getIdentifier("app_name", "string", packageName))
                        .setMessage(resources.getIdentifier("exit_game_msg", "string", packageName))
                        .setPositiveButton(resources.getIdentifier("ok", "string", packageName), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                UnityPlayer.currentActivity.finish();
                                // finish only asks the activity to close; System.exit(0) then ends
                                // the whole process.
                                System.exit(0);
                            }
                        })
                        .setNegativeButton(resources.getIdentifier("lyn_dialog_cancel_btn", "string", packageName), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
            }
        });
    }
}
