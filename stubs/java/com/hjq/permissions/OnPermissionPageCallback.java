/*
 * Stand-in for XXPermissions (com.hjq.permissions, a JitPack library that can't be had): the outcome of the app's
 * settings page, told when the person comes back from it: onGranted when all the permissions are now granted.
 */
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    void onDenied();
}
