/*
 * Holds the texts given at construction and puts them into the layout in onCreate, falling back to
 * built-in labels when the button texts are null or empty. Both buttons only report to the
 * listener and never dismiss the dialog themselves, so the listener decides when it closes. The
 * force flag acts in two places: the constructor makes the dialog non-cancelable, and onCreate
 * hides the cancel button.
 */
package com.melsaren.oneoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melsaren.oneoffice.R;

/**
 * The update offer: title, what is new, a confirm button with the given text and, unless the
 * update is forced, a cancel button. A forced offer can't be dismissed by back or outside taps.
 */
public class UpdateDialog extends Dialog {

    private final String content;
    private final String title;
    private final String button;
    private final String cancelText;
    private final boolean force;
    private UpdateDialogListener listener;

    public UpdateDialog(Context context, String content, String title, String button, String cancelText, boolean force) {
        super(context);
        this.content = content;
        this.title = title;
        this.button = button;
        this.cancelText = cancelText;
        this.force = force;
        // Decided once here; force is final, so a dialog can't switch between forced and optional
        // after creation.
        setCancelable(!force);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.update_title)).setText(title);
        ((TextView) findViewById(R.id.update_content)).setText(content);
        TextView confirm = findViewById(R.id.update_confirm);
        // TextUtils.isEmpty treats null and the empty string alike, so either gives the default
        // label; a string of spaces is shown as it is.
        confirm.setText(TextUtils.isEmpty(button) ? "立即更新" : button);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
            }
        });
        TextView cancel = findViewById(R.id.update_cancel);
        cancel.setText(TextUtils.isEmpty(cancelText) ? "以后再说" : cancelText);
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Clicks only report to the listener; with no listener set, the dialog stays
                    // open.
                    listener.onCancelClick();
                }
            }
        });
    }

    public void setOnButtonClickListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    public interface UpdateDialogListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
