/*
 * Shows a centred dialog where the user types an activation code and sends it to the activation
 * API. Each show2 call builds a new Dialog and stores it in the dialog field. The cancel handler,
 * dismissDialog and the success callback in activate all close the dialog through that field. A
 * blank entry never leaves the device and only shows a toast. On success, the server's info text
 * is toasted, a PaySuccess(1) event is posted on the default EventBus, and the dialog is
 * dismissed.
 */
package com.melsaren.oneoffice.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melsaren.oneoffice.utils.Constants.ApiConfig;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.mode.PaySuccess;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationDialog {

    /**
     * Replaced on every show2 call, so only the most recent dialog can be reached from here;
     * dismissDialog resets it to null.
     */
    private Dialog dialog;
    private EditText activationCode;

    public void show2(Activity context) {
        dialog = new Dialog(context, R.style.DialogStyle);
        View view = View.inflate(context, R.layout.dialog_activation_code, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        activationCode = view.findViewById(R.id.activation_code);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input such as "   " count as empty, so it gets the toast and no
                // request is sent.
                String code = activationCode.getText().toString().trim();
                if (!code.equals("")) {
                    activate(context, code);
                } else {
                    Toast.makeText(context, "请先输入后再激活", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The dialog takes 80% of the screen width in pixels; on a 1080-pixel-wide screen, 1080 *
        // 8 / 10 = 864.
        lp.width = (int) (d.widthPixels * 8 / 10);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Does nothing when no dialog has been shown or it was already cleared, because the field is
     * nulled after closing.
     */
    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    /**
     * Sends the body {"code": code, "special": 1}. The request runs on the io scheduler and the
     * callbacks run on the main thread, so they can show toasts and dismiss the dialog. A
     * JSONException is only printed, and the request still goes out with whatever fields were set.
     */
    private void activate(final Activity context, String code){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("special", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context).getApiService(ApiConfig.ACTIVATION_API)
                .activateOrder(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onCodeError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Toast.makeText(context, response.getInfo(), Toast.LENGTH_SHORT).show();
                        // The result reaches the rest of the app only through this PaySuccess(1)
                        // event; nothing is returned to the caller of show2.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new PaySuccess(1));
                        dialog.dismiss();
                    }
                });
    }
}
