/*
 * Shows a message with one or two buttons and forwards clicks to one ConfirmDialogListener. The
 * texts are kept from construction and applied in onCreate. A null left text hides the left button
 * and its divider, which is how the one-button constructor works. Every callback has an empty
 * default, so a listener overrides only the names it uses.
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
 * A message with a left and a right button, or with one button. The left button fires the cancel
 * callbacks (onCancel, onLeftClick, onVipCancel), the right or only button the confirm callbacks
 * (onConfirm, onRightClick, onVipConfirm). The dialog never dismisses itself; callers do.
 */
public class ConfirmDialog extends Dialog {

    private final String msg;
    private final String leftText;
    private final String rightText;
    private ConfirmDialogListener listener;

    public ConfirmDialog(Context context, String msg, String leftText, String rightText) {
        // Two buttons, and the back key closes the dialog.
        this(context, msg, leftText, rightText, true);
    }

    /**
     * One button with the given text.
     */
    public ConfirmDialog(Context context, String msg, String buttonText, boolean cancelable) {
        // Passes null as the left text, which onCreate treats as the one-button layout.
        this(context, msg, null, buttonText, cancelable);
    }

    public ConfirmDialog(Context context, String msg, String leftText, String rightText, boolean cancelable) {
        super(context);
        this.msg = msg;
        this.leftText = leftText;
        this.rightText = rightText;
        // Controls whether the back key closes the dialog; with false it stays open until a caller
        // dismisses it.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.confirm_message)).setText(msg);
        TextView left = findViewById(R.id.confirm_left);
        TextView right = findViewById(R.id.confirm_right);
        right.setText(rightText);
        if (leftText == null) {
            left.setVisibility(View.GONE);
            findViewById(R.id.confirm_divider).setVisibility(View.GONE);
        } else {
            left.setText(leftText);
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, both buttons do nothing and the dialog stays open.
                if (listener != null) {
                    // All three callbacks for this side run in this order on every click, so a
                    // listener that overrides names from two pairs is called once for each.
                    listener.onCancel();
                    listener.onLeftClick();
                    listener.onVipCancel();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                    listener.onRightClick();
                    listener.onVipConfirm();
                }
            }
        });
    }

    /**
     * This setter and the next two assign the same field, so whichever call runs last wins.
     */
    public void setConfirmDialogListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setConfirmListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Callers override one pair: onConfirm/onCancel, onRightClick/onLeftClick or
     * onVipConfirm/onVipCancel.
     */
    public interface ConfirmDialogListener {
        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onRightClick() {
        }

        default void onLeftClick() {
        }

        default void onVipConfirm() {
        }

        default void onVipCancel() {
        }
    }
}
