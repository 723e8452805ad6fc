package com.melsaren.oneoffice.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm AlertDialog whose buttons go to a DialogButtonListener.
 */
public class DialogUtils {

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
}
