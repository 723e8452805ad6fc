/*
 * Factories for the two OkHttp interceptors that BaseRequest installs. The header interceptor
 * stamps each outgoing request with a JSON content type, the stored token and a close-connection
 * header, and it reads the token as each request passes through. The logging interceptor logs full
 * bodies and also acts as a logout hook: any logged line that contains the code_fail string wipes
 * the saved user data and posts events announcing the change.
 */
package com.melsaren.oneoffice.okhttputils;

import android.content.Context;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.mode.PaySuccess;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.UserPrefs;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

/**
 * 拦截器
 */

public class InterceptorUtil {

    public static final String TAG = "------";

    public static Interceptor HeaderInterceptor(Context context) {
        return chain -> chain.proceed(chain.request().newBuilder()
                .addHeader("Content-Type", "application/json;charSet=UTF-8")
                .addHeader("COMPUTER-TOKEN", UserPrefs.getToken(context))
                .addHeader("Connection", "close")
                .build());
    }


    public static HttpLoggingInterceptor LogInterceptor(Context context) {
        return new HttpLoggingInterceptor(message -> {
            // This check runs on every log line, headers and body alike, and any exception thrown
            // while clearing is swallowed.
            if (message.contains(context.getString(R.string.code_fail))) {
                try {
                    UserPrefs.setLoginstate(false, context);
                    UserPrefs.setUserName("",context);
                    UserPrefs.setUserImg("",context);
                    UserPrefs.setUser("",context);
                    UserPrefs.setUserDesc("",context);
                    AppActions.clearVipState(context);
                    EventBus.getDefault().post(new LoginSuccessInfo(true));
                    EventBus.getDefault().post(new PaySuccess(404));
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        })
                .setLevel(HttpLoggingInterceptor.Level.BODY);



    }


}
