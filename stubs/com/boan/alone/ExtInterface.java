// Stand-in for the Unity game's bridge library: a message from the game, answered through the
// callback.
package com.boan.alone;

import org.json.JSONObject;

public interface ExtInterface {

    void run(JSONObject jsonObject, UnityCallBack unityCallBack);
}
