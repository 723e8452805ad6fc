/*
 * Builds a title-less pay dialog from a layout, shows the sum with a yuan sign in front, and wires
 * three exits. The close button cancels the dialog, cancelling calls the listener's close(), and
 * the pay button calls onPayStart() before AppActions.requestPay. The product id and sum can be
 * replaced after creation through setProductInfo, while the type and flash-sale id stay fixed from
 * the constructor. Paying does not dismiss the dialog, so it stays on screen until the caller
 * closes it.
 */
package com.melsaren.oneoffice.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.utils.AppActions;

/**
 * Shows the product price and a pay button. Pay tells the listener and requests the order through
 * AppActions.requestPay; the result arrives as a PaySuccess event. Closing or cancelling tells the
 * listener through close().
 */
public class PayDialog extends Dialog {

    /**
     * Kept so it can be cast to Activity for requestPay; a dialog built with any other kind of
     * Context would throw ClassCastException on pay.
     */
    private final Context context;
    private final String type;
    private final String flashSaleId;
    private int productId;
    private String sum;
    private TextView priceText;
    private PayDialogListener payDialogListener;

    public PayDialog(Context context, String type, String flashSaleId, int productId, String sum) {
        super(context);
        this.context = context;
        this.type = type;
        this.flashSaleId = flashSaleId;
        this.productId = productId;
        this.sum = sum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay);
        priceText = findViewById(R.id.pay_price);
        priceText.setText("￥" + sum);
        findViewById(R.id.pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so the OnCancelListener below fires and the
                // listener hears close().
                cancel();
            }
        });
        findViewById(R.id.pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialogListener != null) {
                    payDialogListener.onPayStart();
                }
                // Passes null for two arguments and the constant 1; productId is read at click
                // time, so a later setProductInfo takes effect.
                AppActions.requestPay((Activity) context, type, null, flashSaleId, null, productId, 1);
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (payDialogListener != null) {
                    payDialogListener.close();
                }
            }
        });
    }

    public void setProductInfo(int productId, String sum) {
        this.productId = productId;
        this.sum = sum;
        // priceText is null until onCreate has run; before that only the fields change, and
        // onCreate then shows the new sum.
        if (priceText != null) {
            priceText.setText("￥" + sum);
        }
    }

    public void setPayDialogListener(PayDialogListener listener) {
        this.payDialogListener = listener;
    }

    public interface PayDialogListener {
        void onPayStart();

        void close();
    }
}
