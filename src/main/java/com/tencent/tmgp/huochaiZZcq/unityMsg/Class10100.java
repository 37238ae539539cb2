/*
 * Reports a level start to Umeng game analytics and then answers Unity with an empty string; with
 * a null callback nothing is recorded.
 */
package com.tencent.tmgp.huochaiZZcq.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;

public class Class10100 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null) {
            // The level name is "10100" followed by the whole JSON text, so the payload {"a":1}
            // gives 10100{"a":1}.
            UMGameAgent.startLevel("10100" + jsonObject.toString());
            unityCallBack.onSuccess("");
        }
    }
}
