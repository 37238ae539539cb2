// Stand-in for the Unity game's bridge library: the calls the game makes on its Source class.
package com.boan.alone;

public interface IUnity {

    void init(UnityCallBack callBack);

    void login(UnityCallBack callBack);

    void logout(UnityCallBack callBack);

    void callPay(String payInfo, UnityCallBack callBack);

    void exitApp();
}
