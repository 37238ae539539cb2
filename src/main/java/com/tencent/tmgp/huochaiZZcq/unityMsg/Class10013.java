/*
 * Logs the incoming JSON under the tag "unity" and, if a callback was given, answers it with an
 * empty success string; nothing else happens.
 */
package com.tencent.tmgp.huochaiZZcq.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;

import org.json.JSONObject;

public class Class10013 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null) {
            unityCallBack.onSuccess("");
        }
    }
}
