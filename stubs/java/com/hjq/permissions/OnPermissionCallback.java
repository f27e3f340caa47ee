/*
 * Stand-in for XXPermissions (com.hjq.permissions, a JitPack library that can't be had): the outcome of a request.
 * onGranted gets the permissions now granted (allGranted when none was refused); onDenied the refused ones
 * (doNotAskAgain when the system will no longer ask for one of them).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
