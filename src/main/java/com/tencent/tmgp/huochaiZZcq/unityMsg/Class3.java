/*
 * Starts video ad "1003" tagged "turntable" and does not answer Unity here; the callback is left
 * in the static ADManager.unityCallBack, replacing any earlier one.
 */
package com.tencent.tmgp.huochaiZZcq.unityMsg;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.tencent.tmgp.huochaiZZcq.ADManager;

import org.json.JSONObject;

//转盘
public class Class3 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        if (unityCallBack != null) {
            ADManager.unityCallBack = unityCallBack;
            ADManager.getInstance().startVideoAD("1003", "turntable");
        }
    }
}
