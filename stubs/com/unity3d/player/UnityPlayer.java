// Stand-in for the Unity engine's player view: the engine itself is not part of this build. It is
// an empty FrameLayout that the host activity shows, and it keeps that activity where the game's
// plug-in code looks for it.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }
}
