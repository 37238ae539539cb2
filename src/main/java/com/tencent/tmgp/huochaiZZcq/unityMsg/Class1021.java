/*
 * Answers Unity with an empty success string when a callback is given; the JSON payload is never
 * read.
 */
package com.tencent.tmgp.huochaiZZcq.unityMsg;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;

import org.json.JSONObject;

//仅返回
public class Class1021 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        if (unityCallBack != null) {
            unityCallBack.onSuccess("");
        }
    }
}
