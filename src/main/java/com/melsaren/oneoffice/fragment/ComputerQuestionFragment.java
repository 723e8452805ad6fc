/*
 * Shows two entries of a fetched list, each with a download link and a code, and lets the user
 * copy either link or buy access. loadComputerList fills computerList, either from the server or,
 * on an error or failure, from the list cached in UserPrefs. refreshComputerViews then copies the
 * first two entries into info360, infoBaidu and the text views. The pay area is hidden when the
 * feature is off or the user already has VIP. Tapping pay fetches the product and opens PayDialog,
 * or shows the login dialog if the user is logged out. A PaySuccess event hides the pay area and
 * closes the dialog.
 */
package com.melsaren.oneoffice.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseFragment;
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

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComputerQuestionFragment extends BaseFragment {


    /**
     * Sent as the "type" field in the product request built by startPay.
     */
    private static final int productType = 7;
    @BindView(R.id.tv360Code)
    TextView tv360Code;
    @BindView(R.id.tvBaiDuCode)
    TextView tvBaiDuCode;
    @BindView(R.id.header)
    RelativeLayout header;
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
    private String placeholder = "";

    /**
     * Cleared and refilled on each load. Only indexes 0 and 1 are read.
     */
    private List<ComputerV2> computerList = new ArrayList<>();
    /**
     * Both stay null until a list with at least two entries arrives, and the copy handlers check
     * for that.
     */
    private ComputerV2 info360, infoBaidu;

    private PayDialog payDialog;

    private LoginChoiceDialog loginDialog;


    private void loadComputerList() {
        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.COMPUTER_SERVICE).getComputerV2("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ComputerV2>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ComputerV2>> response) {
                        // An empty or null response leaves the list empty, keeps the cached JSON,
                        // and leaves the text views with their previous content.
                        computerList.clear();
                        if (response.getData() != null && response.getData().size() > 0) {
                            // Saves the fresh list as JSON, so a later failed request can still
                            // show it through UserPrefs.getComputerList.
                            UserPrefs.setComputerDescription(getActivity(), new Gson().toJson(response.getData()));
                            computerList.addAll(response.getData());
                            refreshComputerViews();
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        computerList.clear();
                        // Falls back to the last cached list. If that cache is empty, nothing on
                        // screen changes.
                        List<ComputerV2> list = UserPrefs.getComputerList(getActivity());
                        if (list.size() > 0) {
                            computerList.addAll(list);
                            refreshComputerViews();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String s) throws Exception {
                        computerList.clear();
                        List<ComputerV2> list = UserPrefs.getComputerList(getActivity());
                        if (list.size() > 0) {
                            computerList.addAll(list);
                            refreshComputerViews();
                        }
                    }
                });
    }

    private void startPay() {
        // A logged-out user gets the login dialog instead of a product request.
        if (UserPrefs.getLoginstate(getActivity())) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("applyType", getApplyType());
            map.put("softwareType", getSoftwareType());
            map.put("type", productType);
            BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.PRODUCT_SERVICE).getProductTypes(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<Product>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse<Product> response) {
                            // The pay dialog opens only when the response carries a product.
                            if (response.getData() != null) {
                                getActivity().runOnUiThread(() -> {
                                    showPayDialog(response);
                                });
                            }
                        }

                        // Both failure callbacks are empty, so a failed product request shows
                        // nothing to the user.
                        @Override
                        public void onCodeError(String msg) {

                        }

                        @Override
                        public void onFailure(Throwable e, String s) throws Exception {

                        }
                    });
        } else {
            AppActions.showLoginDialog(loginDialog, getActivity());
        }
    }

    private void showPayDialog(BaseResponse<Product> response) {
        // The product id and sum from the response are passed on to the dialog.
        payDialog = new PayDialog(getActivity(), "1", "", response.getData().getId(), response.getData().getSum());
        payDialog.setPayDialogListener(new PayDialog.PayDialogListener() {
            @Override
            public void onPayStart() {

            }

            @Override
            public void close() {

            }
        });
        payDialog.show();
    }

    private void refreshComputerViews() {
        // Needs at least two entries. With three entries the third is ignored. With one entry
        // nothing is set, and the copy buttons then report the failure toast.
        if (computerList != null && computerList.size() != 0 && computerList.size() >= 2) {
            info360 = computerList.get(0);
            infoBaidu = computerList.get(1);
            // Index 0 fills the 360 link and code, and index 1 fills the Baidu link and code.
            tvComputerFun2.setText(getResources().getString(R.string.computer_baidu_fun2, info360.getDownloadUrl()));
            tv360Code.setText(getResources().getString(R.string.computer_baidu_fun13, info360.getCode()));
            tvComputerFun4.setText(getResources().getString(R.string.computer_baidu_fun2, infoBaidu.getDownloadUrl()));
            tvBaiDuCode.setText(getResources().getString(R.string.computer_baidu_fun3, infoBaidu.getCode()));
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.activity_computer_question, container, false);
        ButterKnife.bind(this, view);
        // Registered after binding, so onPaySuccess can use llPay. BaseFragment.onDestroyView does
        // the matching unregister.
        EventBus.getDefault().register(this);
        header.setVisibility(View.GONE);
        // setPaintFlags replaces all flags, so anti-aliasing is set again together with the
        // strike-through on the original price.
        tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        boolean openComputer = UserPrefs.getIsOpenComputer(getActivity());
        // The pay area is hidden when the feature is closed, or when the user already has computer
        // VIP for their current level.
        if (!openComputer || UserPrefs.getComputerVip(getActivity(), UserPrefs.getLevel2(getActivity()))) {
            llPay.setVisibility(View.GONE);
        }
        loadComputerList();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog that is still open so it does not outlive the fragment.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog.cancel();
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog.cancel();
        }
    }

    @OnClick({R.id.tvCopyLink360, R.id.tvCopyLinkBaiDu, R.id.btn_pay, R.id.llPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCopyLink360:
                // Null until refreshComputerViews has seen two entries, in which case the failure
                // toast is shown instead.
                if (info360 != null) {
                    ClipboardUtils.copyText(info360.getDownloadUrl(), getActivity());
                    showToast(getResources().getString(R.string.copy_success));
                } else {
                    showToast("获取数据失败");
                }
                break;
            case R.id.tvCopyLinkBaiDu:
                if (infoBaidu != null) {
                    ClipboardUtils.copyText(infoBaidu.getDownloadUrl(), getActivity());
                    showToast(getResources().getString(R.string.copy_success));

                } else {
                    showToast("获取数据失败");
                }
                break;
            case R.id.btn_pay:
            // The pay button and the whole pay area both lead to the same startPay flow.
            case R.id.llPay:
                startPay();
                break;
        }
    }


    //支付成功刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess paySuccess) {
        // Only a value of 1 counts as a successful payment. Any other value leaves the screen
        // unchanged.
        if (paySuccess.getIsSuccss() == 1) {
            llPay.setVisibility(View.GONE);
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }
}
