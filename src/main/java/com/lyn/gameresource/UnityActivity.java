/*
 * Base activity that asks Android for runtime permissions and can put a Unity player on screen.
 * requestRunTimePermission stores the listener, checks each permission and, if any is missing,
 * asks the system for those alone. onRequestPermissionsResult later sorts the answers into granted
 * or denied and calls that stored listener. startUnity is a Runnable a subclass can run or post to
 * create the player, and mUnityPlayer stays null until it has run.
 */
package com.lyn.gameresource;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity of the game: it holds the Unity player and asks for runtime permissions.
 */
public class UnityActivity extends Activity {
    private static final int PERMISSION_REQUEST_CODE = 1;

    protected UnityPlayer mUnityPlayer;
    /**
     * Holds the listener of the latest request; a later call replaces it.
     */
    private PermissionListener permissionListener;

    // Creates Unity's player for this activity and makes it the screen.
    protected Runnable startUnity = new Runnable() {
        @Override
        public void run() {
            mUnityPlayer = new UnityPlayer(UnityActivity.this);
            setContentView(mUnityPlayer);
            mUnityPlayer.requestFocus();
        }
    };

    /**
     * Calls onGranted at once when every permission is held, else asks for the missing ones and
     * answers in onRequestPermissionsResult.
     */
    public void requestRunTimePermission(String[] permissions, PermissionListener listener) {
        permissionListener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else {
            requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass still sees answers for other request codes, or answers that come before
        // any request set a listener, but they reach no listener.
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Walks permissions and grantResults in parallel: two permissions asked with results
        // {GRANTED, DENIED} give denied = [second] and so onDenied.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            permissionListener.onGranted();
        } else {
            permissionListener.onDenied(denied);
        }
    }
}
