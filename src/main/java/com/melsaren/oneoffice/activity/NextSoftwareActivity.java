/*
 * Lists the exam software downloads for one subject. onCreate reads the subject code and starts
 * loadSoftList, which fetches the entries from the computer API. On success, addSoftRow inflates
 * one row per entry into a vertical container. Every failure path, including an empty list, ends
 * in the same data error toast and leaves the list empty.
 */
package com.melsaren.oneoffice.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.model.ComputerV2;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.ClipboardUtils;

import com.melsaren.oneoffice.utils.Constants.ApiConfig;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Exam software download page opened from RequiredForTheExamActivity. The int extra "applyType"
 * (2 MS Office, 3 WPS, 4 Python, 5 C, 6 Photoshop, 7 Java) picks the download entries of
 * getComputerV2; each entry shows its link and code, and its copy button copies the link.
 */
public class NextSoftwareActivity extends BaseActivity {

    /**
     * The rows are appended here one by one. Nothing removes earlier rows, so each load adds to
     * what is already shown.
     */
    private LinearLayout llSoftList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_software);
        setTransparentStatusBar(this);
        llSoftList = findViewById(R.id.llSoftList);
        findViewById(R.id.back).setOnClickListener(v -> finishActivityStack());
        // An intent without "applyType" falls back to 0, which is then requested like any other
        // code.
        loadSoftList(getIntent().getIntExtra("applyType", 0));
    }

    private void loadSoftList(int applyType) {
        showLoading("");
        // The subject code goes to the API as a string, so 4 is sent as "4".
        BaseRequest.getInstance(this).getApiService(ApiConfig.COMPUTER_API).getComputerV2(String.valueOf(applyType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ComputerV2>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<ComputerV2>> response) {
                        dismissLoadingDialog();
                        // Both a null and an empty list count as a data error. For example, a
                        // response with data [] shows the toast and adds no rows.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            showToast(getString(R.string.data_error_desc));
                            return;
                        }
                        // One row is added per entry, in the order the server returned them.
                        for (ComputerV2 soft : response.getData()) {
                            addSoftRow(soft);
                        }
                    }

                    @Override
                    public void onCodeError(String info) {
                        dismissLoadingDialog();
                        // Server error codes get the same generic toast as an empty list, not the
                        // server's own info text.
                        showToast(getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoadingDialog();
                        showToast(getString(R.string.data_error_desc));
                    }
                });
    }

    private void addSoftRow(ComputerV2 soft) {
        // Inflating with the container as parent but without attaching gives the row the
        // container's layout params. The row is attached later by addView.
        View row = LayoutInflater.from(this).inflate(R.layout.item_next_software, llSoftList, false);
        ((TextView) row.findViewById(R.id.tvSoftUrl)).setText(getString(R.string.computer_baidu_fun2, soft.getDownloadUrl()));
        ((TextView) row.findViewById(R.id.tvSoftCode)).setText("提取码：" + soft.getCode());
        row.findViewById(R.id.tvSoftCopy).setOnClickListener(v -> {
            // Only the link is copied; the extraction code shown beside it stays on screen for the
            // user to read.
            ClipboardUtils.copyText(soft.getDownloadUrl(), this);
            showToast(getString(R.string.copy_success));
        });
        llSoftList.addView(row);
    }
}
