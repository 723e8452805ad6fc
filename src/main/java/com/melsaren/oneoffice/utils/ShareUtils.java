/*
 * Sends plain text through the system chooser, using the title both as the subject and as the
 * chooser heading.
 */
package com.melsaren.oneoffice.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Sharing through the system share sheet: the recommend entry shares the title, the text and the
 * download link.
 */
public class ShareUtils {

    public static void share(Context context, String title, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Text and link are joined with one space, so "Try it" and a link L become "Try it L". A
        // null text or url prints as "null".
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
