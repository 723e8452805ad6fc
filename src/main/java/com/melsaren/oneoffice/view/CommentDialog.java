/*
 * Collects a comment text and a star rating, reports every submit to the listener and, when the
 * text is not empty, posts both as JSON to the interaction service. The request runs on the io
 * scheduler and its result arrives on the main thread. Success shows the server's info message, a
 * transport failure shows its error message, and an error code from the server shows nothing.
 */
package com.melsaren.oneoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;
import com.melsaren.oneoffice.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Comment input with a star rating (level 1 to 5). Submit hands text and level to the listener,
 * which refuses an empty text and dismisses the dialog otherwise; a non-empty comment is posted.
 */
public class CommentDialog extends Dialog {

    private OnSubmitListener onSubmitListener;

    public CommentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment);
        EditText content = findViewById(R.id.comment_content);
        RatingBar level = findViewById(R.id.comment_level);
        findViewById(R.id.comment_submit).setOnClickListener(v -> {
            String commentContent = content.getText().toString();
            // The float rating is truncated, so 3.5 stars becomes level 3.
            int commentLevel = (int) level.getRating();
            if (onSubmitListener != null) {
                // Called before the emptiness check, so the listener also receives empty
                // submissions.
                onSubmitListener.onSubmit(commentContent, commentLevel);
            }
            // Only the exact empty string is skipped, so text made only of spaces is still posted.
            if (!commentContent.equals("")) {
                postComment(commentContent, commentLevel);
            }
        });
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    private void postComment(String commentContent, int commentLevel) {
        final Context context = getContext();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", commentContent);
            jsonObject.put("level", commentLevel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each click makes a new request and subscription, so pressing submit twice posts the
        // comment twice.
        BaseRequest.getInstance(context).getApiService(ApiEndpoints.INTERACTION)
                .postComment(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtils.getInstance(context).show(response.getInfo());
                    }

                    @Override
                    public void onCodeError(String info) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        ToastUtils.getInstance(context).show(errorMsg);
                    }
                });
    }

    public interface OnSubmitListener {
        void onSubmit(String content, int level);
    }
}
