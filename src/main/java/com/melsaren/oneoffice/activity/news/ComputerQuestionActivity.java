/*
 * Fetches a list of ComputerV2 entries, uses the first two to fill the 360 and Baidu link and code
 * texts, and lets the user copy either download URL to the clipboard. Network calls run on the IO
 * scheduler with callbacks on the main thread; each callback refills computerList and then calls
 * refreshLinks, which sets copy360Info and copyBaiDuInfo for the copy buttons to read. Paying
 * first checks the login state, then fetches a product and opens a PayDialog for it. A PaySuccess
 * event delivered on the main thread then hides the pay bar and closes the dialog.
 */
package com.melsaren.oneoffice.activity.news;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.mode.PaySuccess;
import com.melsaren.oneoffice.mode.Product;
import com.melsaren.oneoffice.model.ComputerV2;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.ClipboardUtils;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.melsaren.oneoffice.view.PayDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.melsaren.oneoffice.utils.Constants.ApiConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComputerQuestionActivity extends BaseActivity {
    @BindView(R.id.tv360Code)
    TextView tv360Code;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvBaiDuCode)
    TextView tvBaiDuCode;
    @BindView(R.id.tvComputerFun2)
    TextView tvComputerFun2;
    @BindView(R.id.tvComputerFun4)
    TextView tvComputerFun4;
    @BindView(R.id.tv_discountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    private LoginChoiceDialog loginDialog;
    /**
     * Sent as the type parameter of the product query in startPay.
     */
    private static final int computerType = 7;
    private PayDialog payDialog;
    private String tempText = "";
    /**
     * Holds the entries from the latest response or from the saved fallback; every callback clears
     * it first, so old and new lists never mix.
     */
    private List<ComputerV2> computerList = new ArrayList<>();
    /**
     * Both stay null until refreshLinks sees at least two entries; the copy handlers check for
     * null and show an error toast instead of copying.
     */
    private ComputerV2 copy360Info;
    private ComputerV2 copyBaiDuInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_computer_question);
        setTransparentStatusBar(this);
        ButterKnife.bind(this);
        // Strikes through tvPrice while keeping anti-aliasing, since setPaintFlags replaces the
        // whole flag set rather than adding to it.
        tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The pay bar starts hidden, and onPaySuccess hides it again after a successful payment.
        llPay.setVisibility(View.GONE);
        title.setText("历年真题");
        loadComputerList();

    }

    private void loadComputerList() {
        showLoading("");
        // observeOn the main thread plus subscribeOn IO means the request runs off the UI thread
        // while all three callbacks can touch views directly.
        BaseRequest.getInstance(this).getApiService(ApiConfig.COMPUTER_API).getComputerV2("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ComputerV2>>(this) {
                    // On an error the list falls back to the one stored in UserPrefs; if nothing
                    // is stored, refreshLinks is not called and the copy targets keep their
                    // previous values, which are null on a first load.
                    @Override
                    public void onCodeError(String msg) {
                        dismissLoadingDialog();
                        computerList.clear();
                        List<ComputerV2> savedList = UserPrefs.getComputerList(ComputerQuestionActivity.this);
                        if (savedList.size() > 0) {
                            computerList.addAll(savedList);
                            refreshLinks();
                        }
                    }

                    // Transport failures take the same fallback path as onCodeError.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoadingDialog();
                        computerList.clear();
                        List<ComputerV2> savedList = UserPrefs.getComputerList(ComputerQuestionActivity.this);
                        if (savedList.size() > 0) {
                            computerList.addAll(savedList);
                            refreshLinks();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ComputerV2>> response) {
                        dismissLoadingDialog();
                        computerList.clear();
                        // A null or empty payload leaves computerList empty without refreshing, so
                        // texts and copy targets from an earlier load remain.
                        if (response.getData() != null && response.getData().size() > 0) {
                            UserPrefs.setComputerDescription(ComputerQuestionActivity.this, new Gson().toJson(response.getData()));
                            computerList.addAll(response.getData());
                            refreshLinks();
                        }
                    }
                });
    }

    @OnClick({R.id.tvCopyLink360, R.id.tvCopyLinkBaiDu, R.id.btn_pay, R.id.llPay,R.id.back})
    public void onViewClicked(View view) {
        // Clicks are dispatched by id; btn_pay falls through to llPay, so both start the same
        // payment.
        switch (view.getId()) {
            case R.id.btn_pay:
            case R.id.llPay:
                startPay();
                break;
            // 360
            case R.id.tvCopyLink360:
                // Copies only the download URL, not the access code shown beside it.
                if (null != copy360Info) {
                    ClipboardUtils.copyText(copy360Info.getDownloadUrl(), this);
                    showToast(getResources().getString(R.string.copy_success));
                } else {
                    showToast("获取数据失败");
                }
                break;
            // 百度网盘
            case R.id.tvCopyLinkBaiDu:
                if (null != copyBaiDuInfo) {
                    ClipboardUtils.copyText(copyBaiDuInfo.getDownloadUrl(), this);
                    showToast(getResources().getString(R.string.copy_success));
                } else {
                    showToast("获取数据失败");
                }
                break;
            case R.id.back:
                finishActivityStack();
                break;
        }
    }

    /**
     * 开始支付
     * Started payment
     */
    private void startPay() {
        if (UserPrefs.getLoginstate(this)) {
            showLoading("");
            HashMap<String, Object> params = new HashMap<>();
            // applyType 3, the stored level-2 software type and computerType form the query for
            // getProductTypes; the returned product's id and sum are passed to the PayDialog.
            params.put("applyType", 3);
            params.put("softwareType", UserPrefs.getLevel2(this));
            params.put("type", computerType);
            BaseRequest.getInstance(this).getApiService(ApiConfig.ORDER_API)
                    .getProductTypes(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<Product>(this) {
                        @Override
                        public void onCodeError(String msg) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(BaseResponse<Product> response) {
                            dismissLoadingDialog();
                            // A null product only closes the loading indicator and opens no
                            // payment dialog.
                            if (response.getData() != null) {
                                runOnUiThread(() -> showPayDialog(response));
                            }
                        }

                        private void showPayDialog(BaseResponse<Product> response) {
                            // Each success creates a new dialog and overwrites payDialog, so
                            // onPaySuccess and onDestroy reach only the latest one.
                            payDialog = new PayDialog(ComputerQuestionActivity.this, "1", "", response.getData().getId(), response.getData().getSum());
                            payDialog.setPayDialogListener(new PayDialog.PayDialogListener() {
                                @Override
                                public void close() {

                                }

                                @Override
                                public void onPayStart() {
                                    // The loading indicator shown here is dismissed in
                                    // onPaySuccess.
                                    ComputerQuestionActivity.this.showLoading("");
                                }
                            });
                            payDialog.show();
                        }
                    });
        } else {
            // A logged-out user gets the login dialog and no product request is made.
            AppActions.showLoginDialog(loginDialog,this);
        }
    }


    private void refreshLinks() {
        // Needs at least two entries: index 0 fills the 360 texts and index 1 the Baidu texts. A
        // list of one changes nothing, and with three entries the third is unused.
        if (null == computerList || computerList.size() == 0) return;
        if (computerList.size() >= 2) {
            copy360Info =  computerList.get(0);
            copyBaiDuInfo=  computerList.get(1);
            // Both download URLs use the computer_baidu_fun2 format, while the two codes use
            // different string resources.
            tvComputerFun2.setText(getResources().getString(R.string.computer_baidu_fun2, copy360Info.getDownloadUrl()));
            tv360Code.setText(getResources().getString(R.string.computer_baidu_fun13, copy360Info.getCode()));
            tvComputerFun4.setText(getResources().getString(R.string.computer_baidu_fun2,  copyBaiDuInfo.getDownloadUrl()));
            tvBaiDuCode.setText(getResources().getString(R.string.computer_baidu_fun3,  copyBaiDuInfo.getCode()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess paySuccess) {
        dismissLoadingDialog();
        // Only an isSuccss value of 1 hides the pay bar and dismisses the dialog; any other value
        // just clears the loading indicator.
        if (paySuccess.getIsSuccss() == 1) {
            llPay.setVisibility(View.GONE);
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog that was created is dismissed when the activity is destroyed, so it does not
        // outlive its window.
        if(payDialog!=null){
            payDialog.dismiss();
            payDialog.cancel();
            payDialog.cancel();
        }
        if(loginDialog!=null){
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog.cancel();
        }
    }
}
