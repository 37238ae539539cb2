// Stand-in for the remote mode switch SDK (not part of this build): told when its answer is in.
package ttx.zxc.ssx.cczd;

public interface CallBackIniTheNew {

    void initEnd(int initCode);
}
