/*
 * Sends a trimmed feedback text to the user server. A JSON body is built from the text, and a
 * loading dialog is shown while the call runs. Every observer callback dismisses that dialog. The
 * network call runs on an IO thread and its result is delivered on the main thread, because the
 * callbacks show toasts and close the page.
 */
package com.melsaren.oneoffice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A text box whose content is sent as feedback. An empty text is refused before sending; on
 * success the server's message is shown and the page closes.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText feedbackContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_feedback);
        feedbackContent = findViewById(R.id.feedback_content);
        findViewById(R.id.back).setOnClickListener(v -> finishActivityStack());
        findViewById(R.id.feedback_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming means input of only spaces or line breaks counts as empty and is refused below.
        String content = feedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        // The body is one field, "content", whose value is the trimmed text. It is converted to a
        // request body by BaseRequest.toJson.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown only after validation passes, so a refused empty text never leaves a dialog open.
        showLoading("");
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.USER_SERVER)
                .submitFeedback(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        dismissLoadingDialog();
                        showToast(response.getInfo());
                        // The page closes only on success, so the typed text survives an error for
                        // another try.
                        finishActivityStack();
                    }

                    @Override
                    public void onCodeError(String info) {
                        // A server error code only hides the dialog, with no toast, and the page
                        // stays open.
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
