/*
 * Holds one process-wide instance with one reusable Toast. show changes the text of that Toast
 * instead of creating a new one, so a quick series of messages replaces the text rather than
 * queueing toasts.
 */
package com.melsaren.oneoffice.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Keeps one Toast, so a new message replaces the one on screen.
 */
public class ToastUtils {

    private static ToastUtils instance;
    private final Context context;
    private Toast toast;

    private ToastUtils(Context context) {
        // The application context is stored so the singleton never keeps an Activity alive.
        // getInstance calls after the first ignore their context.
        this.context = context.getApplicationContext();
    }

    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context);
        }
        return instance;
    }

    public void show(String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public void showToast(String msg) {
        show(msg);
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
            // Set to null so the next show builds a fresh Toast instead of reusing the cancelled
            // one.
            toast = null;
        }
    }
}
