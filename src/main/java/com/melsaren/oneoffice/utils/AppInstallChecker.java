/*
 * Answers both questions through PackageManager: a NameNotFoundException means not installed, and
 * an empty query result means no activity can handle the intent.
 */
package com.melsaren.oneoffice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * PackageManager look-ups for installed apps and resolvable intents.
 */
public class AppInstallChecker {

    public static boolean isQQInstalled(Context context) {
        try {
            // Only existence matters, so the flags are 0 and the result is discarded.
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, which is
        // what startActivity with an implicit intent needs.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
