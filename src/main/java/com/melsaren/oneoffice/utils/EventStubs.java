package com.melsaren.oneoffice.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Stands in for the share SDK: the recommend entry opens the system share sheet with the title,
 * the text and the download link.
 */
public class EventStubs {

    public static void trackEventA(Context context, String title, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
