/*
 * Tells Unity which mode to run in, based on ADManager.backCode, and logs the choice; a null
 * callback gets no answer.
 */
package com.tencent.tmgp.huochaiZZcq.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.tencent.tmgp.huochaiZZcq.ADManager;

import org.json.JSONObject;

public class Class1030 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null) {
            // Only exactly 0 gives "check"; every other value, including 1 to 4 and negative
            // numbers, gives "formal".
            if (ADManager.backCode == 0) {
                unityCallBack.onSuccess("check");
                Log.w("unity", "run: check model");
            } else {
                unityCallBack.onSuccess("formal");
                Log.w("unity", "run: formal model");
            }

        }
    }
}
