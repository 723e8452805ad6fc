/*
 * Builds and shows dialogs, then returns them so the caller can close them later. One is a
 * two-button AlertDialog that forwards each click, with the dialog and button id, to a
 * DialogButtonListener. The other is a progress dialog the user cannot close. dismissDialog closes
 * either, and showLoading and dismiss are plain aliases.
 */
package com.melsaren.oneoffice.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm AlertDialog whose buttons go to a DialogButtonListener, and a non-cancellable
 * progress dialog, shown and handed to the caller, and its dismissal.
 */
public class DialogUtils {

    /**
     * The listener is read only when a button is clicked, so a null listener throws at the first
     * click, not here. AlertDialog buttons close the dialog after their click handler runs, so the
     * listener does not need to dismiss it.
     */
    public static AlertDialog showConfirmDialog(Context context, String message, String title,
                                                String positiveText, String negativeText,
                                                final DialogButtonListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositiveClick(dialog, which);
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeClick(dialog, which);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    public static Dialog showLoadingDialog(Activity activity, String msg) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(msg);
        // Neither the back key nor a touch outside closes it. The caller must keep the returned
        // dialog and pass it to dismissDialog when the work ends.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static Dialog showLoading(Activity activity, String msg) {
        return showLoadingDialog(activity, msg);
    }

    public static void dismissDialog(Dialog dialog) {
        // Does nothing for null or for a dialog that is no longer showing, so both the success
        // path and the failure path may call it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismiss(Dialog dialog) {
        dismissDialog(dialog);
    }
}
