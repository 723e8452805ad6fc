/*
 * Displays the title, tag and description given to the constructor, and forwards its single button
 * click to a DismissListener. The texts are set on their views in onCreate, after the layout is
 * inflated.
 */
package com.melsaren.oneoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melsaren.oneoffice.R;

/**
 * Describes one benefit of a course: title, tag and description, and a button that calls
 * DismissListener.onDismiss; the caller dismisses.
 */
public class ConfirmInfoDialog extends Dialog {

    private final String title;
    private final String tag;
    private final String desc;
    private DismissListener dismissListener;

    public ConfirmInfoDialog(Context context, String title, String tag, String desc, int level) {
        super(context);
        this.title = title;
        this.tag = tag;
        this.desc = desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must come before this call, or the platform throws.
        setContentView(R.layout.dialog_confirm_info);
        ((TextView) findViewById(R.id.confirm_info_title)).setText(title);
        ((TextView) findViewById(R.id.confirm_info_tag)).setText(tag);
        ((TextView) findViewById(R.id.confirm_info_desc)).setText(desc);
        findViewById(R.id.confirm_info_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button has no effect. The back key still closes the
                // dialog, because a Dialog is cancelable by default.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
