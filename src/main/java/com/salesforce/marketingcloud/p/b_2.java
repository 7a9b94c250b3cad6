/*
 * Checks whether the app holds the location permissions it needs, adding background location from
 * Android 10 (API level Q) onward.
 */
package com.salesforce.marketingcloud.p;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class b_2 {

  public static String[] a =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
          ? new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
          }
          : new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

  // true only when every location permission in a has been granted
  public static boolean b(Context context) {
    // A null context counts as not granted, so no permission check is made.
    if (context == null) {
      return false;
    }

    boolean hasLocationPermissions = true;

    for (String locationPermission : a) {
      if (!a(context, locationPermission)) {
        hasLocationPermissions = false;
        // Stops at the first denied permission; later permissions are not checked.
        break;
      }
    }
    return hasLocationPermissions;
  }

  public static boolean a(Context context, String permission) {
    return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }
}
