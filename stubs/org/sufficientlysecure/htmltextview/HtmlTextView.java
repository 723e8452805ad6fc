// Stand-in for html-textview: org.sufficientlysecure.htmltextview.HtmlTextView, a TextView that renders HTML
// through android.text.Html (members the app calls).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the HTML, loading its images through imageGetter; trailing line breaks are dropped. */
    @SuppressWarnings("deprecation")
    public void setHtml(@NonNull String html, @Nullable Html.ImageGetter imageGetter) {
        // No tag handler here, so lists and other tags html-textview handles itself get only
        // android.text.Html's default rendering.
        CharSequence text = Html.fromHtml(html, imageGetter, null);
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
        }
        setText(text);
    }
}
