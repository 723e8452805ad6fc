/*
 * Switches an Activity window between two status-bar modes: a transparent bar with content drawn
 * beneath it, or a solid white bar with dark icons. Both modes clear the translucent flag and ask
 * the window to draw the bar background, without which setStatusBarColor has no effect.
 * initStatusBar applies the white mode.
 */
package com.melsaren.oneoffice.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon style.
 */
public class StatusBarUtils {

    /**
     * The content is laid out under a transparent status bar.
     */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // OR-ed onto the current flags so other system UI flags stay set. LAYOUT_FULLSCREEN places
        // content under the bar, so layouts must leave room for it themselves, and LAYOUT_STABLE
        // keeps the insets steady.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * light true gives dark icons for a light status bar, false gives light icons.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only this bit, leaving the layout flags set by transparentStatusBar in place.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * A white status bar with dark icons.
     */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // Dark icons are needed here because light icons would not show against white.
        setLightStatusBar(activity, true);
    }

    public static void initStatusBar(Activity activity) {
        setStatusBar(activity);
    }
}
