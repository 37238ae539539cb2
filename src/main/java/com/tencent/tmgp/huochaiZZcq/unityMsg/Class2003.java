package com.tencent.tmgp.huochaiZZcq.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a bonus to Umeng analytics: the "data" string is parsed as an int and sent with the
 * fixed second argument 3.
 */
public class Class2003 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null) {
            try {
                UMGameAgent.bonus(Integer.valueOf(jsonObject.getString("data")), 3);
                // This is inside the try, so a missing "data" key prints the stack trace and Unity
                // gets no reply.
                unityCallBack.onSuccess("");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
