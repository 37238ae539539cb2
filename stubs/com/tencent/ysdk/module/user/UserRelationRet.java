// Stand-in for the YSDK sign-in service (not part of this build): a friends query's answer, which
// this stand-in never sends.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
