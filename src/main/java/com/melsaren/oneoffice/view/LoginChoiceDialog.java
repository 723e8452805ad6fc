/*
 * Offers two login buttons and forwards the choice to one LoginChoiceListener, which must
 * implement both methods. A click does nothing else, so with no listener set the buttons have no
 * effect.
 */
package com.melsaren.oneoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.melsaren.oneoffice.R;

/**
 * The login chooser: one button for WeChat sign-in and one for account login. The caller acts on
 * the choice and dismisses the dialog.
 */
public class LoginChoiceDialog extends Dialog {

    private LoginChoiceListener loginChoiceListener;

    public LoginChoiceDialog(Context context) {
        // Cancelable by default, so the back key closes the chooser.
        this(context, true);
    }

    public LoginChoiceDialog(Context context, boolean cancelable) {
        super(context);
        // With false, the back key leaves the chooser open.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature requested after the content is
        // set makes the platform throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login_choice);
        findViewById(R.id.login_choice_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginChoiceListener != null) {
                    loginChoiceListener.onWechatLogin();
                }
            }
        });
        findViewById(R.id.login_choice_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginChoiceListener != null) {
                    loginChoiceListener.onAccountLogin();
                }
            }
        });
    }

    /**
     * May be called before or after show, since the click handlers read the field only when a
     * button is clicked.
     */
    public void setLoginChoiceListener(LoginChoiceListener listener) {
        this.loginChoiceListener = listener;
    }

    public interface LoginChoiceListener {
        void onWechatLogin();

        void onAccountLogin();
    }
}
