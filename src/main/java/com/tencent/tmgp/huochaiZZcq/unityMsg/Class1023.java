/*
 * Starts video ad "1023" tagged "massive" through ADManager and does not answer Unity here; the
 * callback is handed to ADManager instead.
 */
package com.tencent.tmgp.huochaiZZcq.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.tencent.tmgp.huochaiZZcq.ADManager;

import org.json.JSONObject;

public class Class1023 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null) {
            // This is set before startVideoAD and is a single static field, so it replaces any
            // callback an earlier request left there.
            ADManager.unityCallBack = unityCallBack;
            ADManager.getInstance().startVideoAD("1023", "massive");
        }
    }
}
