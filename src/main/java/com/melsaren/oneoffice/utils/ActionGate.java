/*
 * Singleton that decides, each time a question is shown, whether to count it as free, let the user
 * through uncounted, or block. runGated reads all of its state from UserPrefs: the limit switch,
 * the VIP flags, the used count and the limit. Below the limit it increments the count and
 * returns. At or past the limit it runs the pay step, or shows the login dialog.
 */
package com.melsaren.oneoffice.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.melsaren.oneoffice.view.LoginChoiceDialog;

/**
 * The practice limit: while the server's limit switch is on, a user without VIP gets limitTimes
 * free questions, counted in "commentTime" (the count reported to and raised from the server).
 * Past it a logged-out user must log in, a logged-in one gets the caller's pay step.
 */
public class ActionGate {

    private static ActionGate instance;

    private ActionGate() {
    }

    /**
     * synchronized so that concurrent first calls cannot create two instances; the class keeps no
     * fields of its own.
     */
    public static synchronized ActionGate getInstance() {
        if (instance == null) {
            instance = new ActionGate();
        }
        return instance;
    }

    /**
     * Called for each question shown; payAction opens the product and pay dialog.
     */
    public void runGated(final Activity activity, LoginChoiceDialog loginDialog, Runnable payAction) {
        // A purchase is stored as the level's computer VIP (AppActions.refreshVipStatus).
        if (!UserPrefs.getIsLimit(activity) || UserPrefs.isAnyVip(activity)
                || UserPrefs.getComputerVip(activity, UserPrefs.getLevel2(activity))) {
            return;
        }
        // Example: with a limit of 10 and 9 used, the count is stored as 10 and the question is
        // let through; the next call finds 10 not below 10 and blocks.
        int used = UserPrefs.getCommentTime(activity);
        if (used < UserPrefs.getLimitTimes(activity)) {
            UserPrefs.setCommentTime(used + 1, activity);
            return;
        }
        // If loginDialog is null, a logged-out user at the limit sees nothing and the count is
        // unchanged.
        if (UserPrefs.getLoginstate(activity)) {
            payAction.run();
        } else if (loginDialog != null) {
            // Like the pay dialog, the login chooser can only be left by logging in or by
            // leaving the page.
            loginDialog.setCancelable(false);
            loginDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        activity.finish();
                    }
                    // Returning false lets the dialog's own back handling still run after finish.
                    return false;
                }
            });
            loginDialog.show();
        }
    }
}
