// Stand-in for the YSDK sign-in service (not part of this build): the result of a login.
package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.ePlatform;

public class UserLoginRet {
    public final ePlatform platform;

    public UserLoginRet(ePlatform platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        return "UserLoginRet{platform=" + platform + "}";
    }
}
