package com.melsaren.oneoffice.course;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.melsaren.oneoffice.model.UserInfo;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;
import com.melsaren.oneoffice.utils.DeviceUtils;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.json.JSONObject;

import java.lang.reflect.Field;

import backend.StubServer;
import butterknife.internal.DebouncingOnClickListener;

/** Shared steps of the course tests. */
final class CourseTests {

    private CourseTests() {
    }

    /**
     * ButterKnife ignores clicks until a runnable it posted after the last click has run; a test
     * that ended before that leaves clicks off for the next one.
     */
    static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Registers a phone on the server stand-in and stores the session the way LoginActivity does. */
    static void logIn(Context context, StubServer server, String phone) throws Exception {
        BaseRequest request = BaseRequest.getInstance(context);
        String body = new JSONObject().put("phone", phone).toString();
        request.getApiService(ApiEndpoints.SEND_CAPTCHA).registerRequest(BaseRequest.toJson(body)).toBlocking().single();
        JSONObject user = new JSONObject().put("phone", phone).put("habit", "游泳")
                .put("password", DeviceUtils.encrypt("secret1")).put("code", server.captchaFor(phone));
        request.getApiService(ApiEndpoints.REGISTER).register(BaseRequest.toJson(user.toString())).toBlocking().single();
        JSONObject login = new JSONObject().put("phone", phone).put("password", DeviceUtils.encrypt("secret1"));
        BaseResponse<UserInfo> reply = request.getApiService(ApiEndpoints.LOGIN)
                .login(BaseRequest.toJson(login.toString())).toBlocking().single();
        UserPrefs.setLoginstate(true, context);
        UserPrefs.setToken(reply.getData().getToken(), context);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
