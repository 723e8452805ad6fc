/*
 * A Dialog subclass that shows one coupon's title and amount and lets a logged-in user claim it.
 * The layout is built in onCreate through buildCouponDialog, so the views exist only once the
 * dialog is first shown. The claim button checks login state in UserPrefs. When the user is logged
 * in, requestCoupon posts the coupon id to the coupon API and toasts the server's message or the
 * error text. The dialog closes through the close icon or a touch outside; claiming leaves it
 * open.
 */
package com.melsaren.oneoffice.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.oneoffice.utils.Constants.ApiConfig;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.ToastUtils;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponDialog extends Dialog{

    /**
     * Set to this same dialog by buildCouponDialog, and null until onCreate has run.
     */
    private Dialog couponDialog;
    private Context context;

    private String title;
    private String money;
    /**
     * Sent to the server as a string, so 42 goes out as "id":"42".
     */
    private int couponId;

    public CouponDialog(Context context, String title, String money, int couponId) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.title = title;
        this.money = money;
        this.couponId = couponId;
    }

    /**
     * The request runs on the io scheduler and its callbacks on the main thread. Success, a code
     * error and a failure each end in a single toast, and none of them dismisses the dialog. A
     * JSONException is only printed.
     */
    private void requestCoupon() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(couponId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context).getApiService(ApiConfig.COUPON_API)
                .addCoupon(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onCodeError(String msg) {
                        ToastUtils.getInstance(context).show(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        ToastUtils.getInstance(context).show(errorMsg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtils.getInstance(context).show(response.getInfo());
                    }
                });
    }

    /**
     * Puts the coupon layout into this dialog, sized to its content and centered.
     */
    private void buildCouponDialog() {
        // The layout goes onto this dialog itself, so the close handler and the window settings
        // below act on the dialog the caller shows.
        couponDialog = this;
        View view = View.inflate(context, R.layout.dialog_coupon, null);
        ImageView close = view.findViewById(R.id.close);
        TextView titleTV = view.findViewById(R.id.coupon_title);
        TextView moneyTV = view.findViewById(R.id.coupon_money);
        TextView receive = view.findViewById(R.id.coupon_receive);

        titleTV.setText(title);
        moneyTV.setText(money);
        receive.setOnClickListener(v -> onReceiveClick(v));
        close.setOnClickListener(v -> onCloseClick(v));
        couponDialog.setContentView(view);
        couponDialog.setCanceledOnTouchOutside(true);
        Window window = couponDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width wraps the layout's content instead of taking a fraction of the screen width.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    private void onReceiveClick(View v) {
        // A user who is not logged in sees a toast and no request is sent.
        if(!UserPrefs.getLoginstate(context)){
            ToastUtils.getInstance(context).show("请先登录后再领取");
        }else{
            requestCoupon();
        }
    }

    private void onCloseClick(View v) {
        couponDialog.dismiss();
    }

    /**
     * Dialog calls onCreate once before it is first shown, so the views are inflated and filled at
     * that point, not in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildCouponDialog();
    }
}
