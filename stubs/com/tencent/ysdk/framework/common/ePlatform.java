// Stand-in for the YSDK sign-in service (not part of this build): the platforms one can log in on.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    /**
     * Only Guest here, while YSDK's own ePlatform also lists QQ and WX.
     */
    Guest
}
