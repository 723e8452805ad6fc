/*
 * Base RxJava observer for Retrofit calls that return BaseResponse, turning each outcome into one
 * of three subclass callbacks. onNext splits server replies by the success flag and the status
 * code. onError sends connection failures to onFailure with a localized message, and parses the
 * body of HTTP errors for the text it passes to onCodeError. The context given at construction
 * supplies strings and toasts.
 */
package com.melsaren.oneoffice.okhttputils;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.utils.JsonParser;
import com.melsaren.oneoffice.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    private Context mContext;

    protected BaseObserver(Context context) {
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
        e.toString();
        // Connection-level failures never reach the HTTP parsing below, and an exception thrown by
        // onFailure itself is only printed.
        if (isNetworkFailure(e)) {
            try {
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
                    content = response.string();
                }else {
                    // With no error body there is nothing to parse, so no callback fires for this
                    // error.
                    return;
                }
                // Infos containing 502 are dropped silently: an info of "502 Bad Gateway" calls
                // nothing.
                if (!JsonParser.getInfo(content).contains("502")) {
                    onCodeError(JsonParser.getInfo(content));
                }
            } catch (Exception e1) {
                // Reached when e is not an HttpException, because the cast fails, or when the body
                // cannot be read or parsed; the exception text becomes the error info.
                onCodeError(e1.toString());
                e1.printStackTrace();
            }

        }
    }

    /**
     * The connection-level failures that get the network_error_msg text; BaseObserverWithCode
     * classifies with this too.
     */
    static boolean isNetworkFailure(Throwable e) {
        return e instanceof ConnectException
                || e instanceof TimeoutException
                || e instanceof SocketTimeoutException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException;
    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        if (tBaseResponse.isSuccess()) {//请求成功
            onSuccess(tBaseResponse);
        } else if (tBaseResponse.getStatus() == 400) {
            onCodeError(tBaseResponse.getInfo());
        } else {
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
     * 失败
     */
    public abstract void onFailure(Throwable e, String errorMsg) throws Exception;
}
