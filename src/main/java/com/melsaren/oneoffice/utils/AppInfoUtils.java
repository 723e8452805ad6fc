/*
 * Returns the package info of the running app, requested with no extra flags.
 */
package com.melsaren.oneoffice.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own package information.
 */
public class AppInfoUtils {

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Callers must handle null, which comes back only if the app's own package name cannot
            // be found.
            return null;
        }
    }
}
