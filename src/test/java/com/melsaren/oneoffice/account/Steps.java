package com.melsaren.oneoffice.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.DeviceUtils;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.StubServer;
import butterknife.internal.DebouncingOnClickListener;

/** What the feed and account tests do as a user: register and log in, tap a view. */
public final class Steps {

    private Steps() {
    }

    /** A new account on the server stand-in, logged in through LoginActivity. */
    public static void registerAndLogIn(StubServer server, String phone) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BaseRequest request = BaseRequest.getInstance(context);
        request.getApiService(Constants.ApiEndpoints.SEND_CAPTCHA)
                .registerRequest(BaseRequest.toJson(new JSONObject().put("phone", phone).toString()))
                .toBlocking().single();
        JSONObject body = new JSONObject().put("phone", phone).put("habit", "游泳")
                .put("password", DeviceUtils.encrypt("secret1")).put("code", server.captchaFor(phone));
        request.getApiService(Constants.ApiEndpoints.REGISTER).register(BaseRequest.toJson(body.toString()))
                .toBlocking().single();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.editText_password)).setText("secret1");
        click(login.findViewById(R.id.ch_protocal));
        click(login.findViewById(R.id.btn_login));
        TestSupport.waitFor(() -> UserPrefs.getLoginstate(context));
    }

    /**
     * Taps a view once the frame has passed in which ButterKnife takes clicks again (its flag is
     * static, and a test that ends right after a tap never gets that frame).
     */
    public static void click(View view) throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }
}
