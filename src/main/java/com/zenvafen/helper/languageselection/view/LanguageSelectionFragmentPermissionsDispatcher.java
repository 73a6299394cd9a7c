/*
 * Bridges the fragment's location permission request.
 * onLocationPermissionGrantedWithPermissionCheck either calls the fragment's granted handler at
 * once or asks the system for both permissions. The fragment must forward its results to
 * onRequestPermissionsResult, which routes the answer to onLocationPermissionGranted or
 * showDeniedPermission.
 */
package com.zenvafen.helper.languageselection.view;

import permissions.dispatcher.PermissionUtils;

/**
 * Requests both location permissions together through the fragment, so the answer comes back to
 * the fragment's onRequestPermissionsResult.
 */
final class LanguageSelectionFragmentPermissionsDispatcher {
  /**
   * The request code matched in onRequestPermissionsResult; results with any other code are
   * ignored.
   */
  private static final int REQUEST_ONLOCATIONPERMISSIONGRANTED = 0;

  private static final String[] PERMISSION_ONLOCATIONPERMISSIONGRANTED = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private LanguageSelectionFragmentPermissionsDispatcher() {
  }

  static void onLocationPermissionGrantedWithPermissionCheck(LanguageSelectionFragment target) {
    // When the permissions are already held, the granted handler runs straight away with no
    // dialog.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_ONLOCATIONPERMISSIONGRANTED)) {
      target.onLocationPermissionGranted();
    } else {
      target.requestPermissions(PERMISSION_ONLOCATIONPERMISSIONGRANTED, REQUEST_ONLOCATIONPERMISSIONGRANTED);
    }
  }

  static void onRequestPermissionsResult(LanguageSelectionFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONLOCATIONPERMISSIONGRANTED:
      // The granted path runs only when verifyPermissions accepts the grant results; otherwise the
      // fragment shows the denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onLocationPermissionGranted();
      } else {
        target.showDeniedPermission();
      }
      break;
      default:
      break;
    }
  }
}
