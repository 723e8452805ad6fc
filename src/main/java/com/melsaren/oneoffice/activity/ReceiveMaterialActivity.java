/*
 * Shows the customer-service QQ number and QR code for this app's apply type, loaded once in
 * onCreate. customer stays null until the load succeeds. Until then, tapping the number does
 * nothing. The contact button does not depend on the load and always calls
 * AppActions.contactService.
 */
package com.melsaren.oneoffice.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.model.QqCustomer;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.ClipboardUtils;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;
import com.melsaren.oneoffice.utils.GlideImageLoader;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 联系客服 / 咨询: the customer-service QQ (and its QR code) from which study materials are had.
 * A tap on the number copies it; the button opens a QQ chat.
 */
public class ReceiveMaterialActivity extends BaseActivity {

    private ImageView customerCode;
    private TextView customerQq;
    /**
     * Null until the service answers with data. A failed or empty response leaves it null for
     * good.
     */
    private QqCustomer customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_receive_material);
        customerCode = findViewById(R.id.customer_code);
        customerQq = findViewById(R.id.customer_qq);
        findViewById(R.id.back).setOnClickListener(v -> finishActivityStack());
        findViewById(R.id.customer_contact).setOnClickListener(v -> AppActions.contactService(this));
        customerQq.setOnClickListener(v -> {
            // The guard makes a tap before loading finishes, or after a failed load, a silent
            // no-op instead of a NullPointerException.
            if (customer != null) {
                ClipboardUtils.copyText(customer.getQq(), this);
                showToast("客服QQ已复制");
            }
        });
        loadCustomer();
    }

    private void loadCustomer() {
        showLoading("");
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.LINK_SERVICE)
                .getQqCustomer(Integer.parseInt(getApplyType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QqCustomer>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<QqCustomer> response) {
                        dismissLoadingDialog();
                        // A success without data leaves the number text and QR image as the layout
                        // set them.
                        if (response.getData() != null) {
                            customer = response.getData();
                            customerQq.setText("客服QQ：" + customer.getQq());
                            // The QR image is loaded from the URL the service returned, into the
                            // customer_code view.
                            GlideImageLoader.loadImageSimple(ReceiveMaterialActivity.this, customer.getCodeUrl(), customerCode);
                        }
                    }

                    @Override
                    public void onCodeError(String info) {
                        // A server error code just hides the dialog. Only a network failure,
                        // below, shows a toast.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }
                });
    }
}
