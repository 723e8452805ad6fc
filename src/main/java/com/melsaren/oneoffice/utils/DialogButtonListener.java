/*
 * Receives a dialog's positive and negative button clicks, each with the dialog and its which
 * value.
 */
package com.melsaren.oneoffice.utils;

import android.content.DialogInterface;

public interface DialogButtonListener {
    void onPositiveClick(DialogInterface dialog, int which);
    void onNegativeClick(DialogInterface dialog, int which);
}
