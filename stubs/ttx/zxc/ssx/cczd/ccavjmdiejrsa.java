// Stand-in for the remote mode switch SDK (not part of this build). Its answer, opppNumber, comes
// from the system property modeSwitch instead of a server, 0 when unset.
package ttx.zxc.ssx.cczd;

import android.app.Activity;
import android.content.Context;

public class ccavjmdiejrsa {
    public static int opppNumber;

    private ccavjmdiejrsa() {
    }

    public static void tinicsadfe(Context context, Activity activity, String appId, String channelId,
                                  String extra, CallBackIniTheNew callBack) {
        opppNumber = Integer.getInteger("modeSwitch", 0);
        callBack.initEnd(0);
    }
}
