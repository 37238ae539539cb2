/*
 * Reports a permission request's outcome: all granted, or those denied.
 */
package com.lyn.gameresource;

import java.util.List;

/**
 * Answer to UnityActivity.requestRunTimePermission.
 */
public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
