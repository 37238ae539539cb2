/*
 * Answers Unity with an empty success string, then may show interstitial ad "1001" tagged
 * "switch", depending on ADManager.backCode and the result of ADManager.chance.
 */
package com.tencent.tmgp.huochaiZZcq.unityMsg;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.tencent.tmgp.huochaiZZcq.ADManager;

import org.json.JSONObject;

public class Class1 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        if (unityCallBack != null) {
            // The reply goes out before any ad decision, so Unity is answered even when no ad is
            // shown.
            unityCallBack.onSuccess("");
            // Only 0, 2, 3 and 4 have cases, and the argument to chance climbs 20, 30, 40, 50
            // across them; any other value, such as 1, shows nothing.
            switch (ADManager.backCode) {
                case 0:
                    //广告展示概率
                    if (ADManager.getInstance().chance(20)) {
                        ADManager.getInstance().showInterstitial("1001", "switch");
                    }
                    break;
                case 2:
                    if (ADManager.getInstance().chance(30)) {
                        ADManager.getInstance().showInterstitial("1001", "switch");
                    }
                    break;
                case 3:
                    if (ADManager.getInstance().chance(40)) {
                        ADManager.getInstance().showInterstitial("1001", "switch");
                    }
                    break;
                case 4:
                    if (ADManager.getInstance().chance(50)) {
                        ADManager.getInstance().showInterstitial("1001", "switch");
                    }
                    break;
            }
        }
    }
}
