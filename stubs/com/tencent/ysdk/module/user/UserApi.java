// Stand-in for the YSDK sign-in service (not part of this build). A login on any platform succeeds
// at once and is reported to the user listener.
package com.tencent.ysdk.module.user;

import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;

public class UserApi {
    private static final String TAG = "YSDKApi";
    private static final UserApi instance = new UserApi();

    private UserListener listener;

    private UserApi() {
    }

    public static UserApi getInstance() {
        return instance;
    }

    public void setUserListener(UserListener listener) {
        this.listener = listener;
    }

    public void login(ePlatform platform) {
        Log.i(TAG, "login " + platform);
        if (listener != null) {
            listener.OnLoginNotify(new UserLoginRet(platform));
        }
    }
}
