/*
 * Records one use of an item with Umeng analytics. The item name is taken from the "data" string
 * and sent with amount 1 and price 0.0.
 */
package com.tencent.tmgp.huochaiZZcq.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONException;
import org.json.JSONObject;

//统计已使用的道具
//其中包括通过系统调用使用的付费道具（消耗的游戏币）和免费道具（消耗的游戏币）, 以及直接充值购买使用的道具（消耗的人民币）。
//key 使用道具名  value 1
public class Class2001 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null) {
            try {
                UMGameAgent.use(jsonObject.getString("data"), 1, 0.0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This sits outside the try, so Unity is answered even when "data" is missing and
            // nothing was recorded.
            unityCallBack.onSuccess("");
        }
    }
}
