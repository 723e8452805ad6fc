/*
 * Base RxJava observer that turns each reply into exactly one callback. onNext branches on status:
 * 1 goes to onSuccess, 400 to onCodeError(info), 2 to onCodeError(info, code), and any other
 * status shows a toast and then goes to onCodeError(info). onError separates transport failures
 * from HTTP errors and extracts the info field from the error body. Subclasses implement all four
 * callbacks, and onCompleted does nothing.
 */
package com.melsaren.oneoffice.okhttputils;

import android.content.Context;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.utils.JsonParser;
import com.melsaren.oneoffice.utils.ToastUtils;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;

/**
 * Same as BaseObserver, except that status 2 is passed on together with its code.
 */
public abstract class BaseObserverWithCode<T> implements Observer<BaseResponse<T>> {
    /**
     * Held for the observer's lifetime and used for the network error string and for toasts.
     */
    private Context mContext;

    protected BaseObserverWithCode(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * 失败回调
     */
    @Override
    public void onError(Throwable e) {
        // Classification works exactly as in BaseObserver: network exceptions go to onFailure and
        // everything else goes through the cast.
        e.toString();
        if (BaseObserver.isNetworkFailure(e)) {
            try {
                // onFailure is declared to throw, so it is wrapped to keep its exception from
                // escaping onError.
                onFailure(e, mContext.getString(R.string.network_error_msg));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            // 非HttpException时强转失败，走catch分支
            try {
                HttpException httpException = (HttpException) e;
                ResponseBody response = httpException.response().errorBody();
                String content = "";
                if (response != null) {
                    // The body can be read only once, so its content is kept in a local and parsed
                    // from there.
                    content = response.string();
                }else {
                    // A missing error body ends here with no callback at all.
                    return;
                }
                // Info containing "502" is dropped silently.
                if (!JsonParser.getInfo(content).contains("502")) {
                    onCodeError(JsonParser.getInfo(content));
                }
            } catch (Exception e1) {
                // Reached when e is not an HttpException, or when reading or parsing the body
                // throws; the exception text becomes the info.
                onCodeError(e1.toString());
                e1.printStackTrace();
            }

        }
    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        if (tBaseResponse.isSuccess()) {//请求成功
            onSuccess(tBaseResponse);
        } else if (tBaseResponse.getStatus() == 400) {
            // Status 400 skips the toast and leaves any display to the subclass.
            onCodeError(tBaseResponse.getInfo());
        } else if (tBaseResponse.getStatus() == 2) {
            // Passing the status lets a subclass handle status 2 apart from other errors.
            onCodeError(tBaseResponse.getInfo(),tBaseResponse.getStatus());
        } else {
            // Any status other than success, 400 or 2 shows a toast, then calls the one-argument
            // onCodeError.
            ToastUtils.getInstance(mContext).showToast(tBaseResponse.getInfo());
            onCodeError(tBaseResponse.getInfo());
        }
    }

    /**
     * 请求成功 执行回调
     */
    public abstract void onSuccess(BaseResponse<T> response);


    /**
     * 错误
     */
    public abstract void onCodeError(String info);
    /**
     * Called only for status 2, with that status as code.
     */
    public abstract void onCodeError(String info,int code);
    /**
     * 失败
     */
    public abstract void onFailure(Throwable e, String errorMsg) throws Exception;
}
