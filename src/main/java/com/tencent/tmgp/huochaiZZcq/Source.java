/*
 * Bridge called from Unity. init reports success right away, removes the splash and shows the
 * banner if the init SDK returned a non-zero backCode. The login, logout, payment and exit methods
 * do nothing.
 */
package com.tencent.tmgp.huochaiZZcq;

import com.boan.alone.IUnity;
import com.boan.alone.UnityCallBack;

public class Source implements IUnity {


    private static final String TAG = "Source";

    @Override
    public void init(UnityCallBack callBack) {
        if(callBack !=null){
            callBack.onSuccess("");
        }

        // Removing the splash here means it stays on screen until Unity calls init.
        ADManager.getInstance().hide();
        if (ADManager.backCode !=0) {
            ADManager.getInstance().showBanner();
        }
    }

    @Override
    public void login(UnityCallBack callBack) {
    }

    @Override
    public void logout(UnityCallBack callBack) {
    }

    @Override
    public void callPay(String payInfo, UnityCallBack callBack) {
    }


    @Override
    public void exitApp() {
    }
}
