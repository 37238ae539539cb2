// Stand-in for the YSDK sign-in service (not part of this build): a wake-up from another app, which
// this stand-in never sends.
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
