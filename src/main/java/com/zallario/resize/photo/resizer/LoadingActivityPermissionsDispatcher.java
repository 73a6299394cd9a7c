/*
 * Permission gate for LoadingActivity. If the storage and camera permissions are both held, it
 * calls init directly. Otherwise it requests them, and the result is routed back here: init on
 * grant, onPermissionDenied on refusal.
 */
package com.zallario.resize.photo.resizer;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoadingActivityPermissionsDispatcher {
  private static final int REQUEST_INIT = 0;

  private static final String[] PERMISSION_INIT = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private LoadingActivityPermissionsDispatcher() {
  }

  static void initWithPermissionCheck(LoadingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INIT)) {
      target.init();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INIT, REQUEST_INIT);
    }
  }

  static void onRequestPermissionsResult(LoadingActivity target, int requestCode, int[] grantResults) {
    // Only REQUEST_INIT results are acted on; any other request code is ignored.
    switch (requestCode) {
      case REQUEST_INIT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.init();
      } else {
        target.onPermissionDenied();
      }
      break;
      default:
      break;
    }
  }
}
