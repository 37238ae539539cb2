// Stand-in for the Unity game's bridge library: the reply channel that the game hands to each call.
package com.boan.alone;

public interface UnityCallBack {

    void onSuccess(String result);

    void onFail(String message);
}
