package com.melsaren.oneoffice.okhttputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.model.UserInfo;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.DeviceUtils;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.StubServer;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRequestTest {

    @Test
    public void registersLogsInReadsTheUserBackAndRefusesAWrongPassword() throws Exception {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        BaseRequest request = BaseRequest.getInstance(context);
        String phone = "13912345678";
        List<Object> replies = new ArrayList<>();

        ResponseBody image = request.getApiService(Constants.ApiEndpoints.SEND_CAPTCHA)
                .registerRequest(BaseRequest.toJson(new JSONObject().put("phone", phone).toString()))
                .toBlocking().single();
        assertNotNull(BitmapFactory.decodeStream(image.byteStream()));

        JSONObject registration = new JSONObject().put("phone", phone).put("habit", "游泳")
                .put("password", DeviceUtils.encrypt("secret1")).put("code", server.captchaFor(phone));
        request.getApiService(Constants.ApiEndpoints.REGISTER).register(BaseRequest.toJson(registration.toString()))
                .subscribe(collect(context, replies));
        assertTrue(((BaseResponse<?>) replies.get(0)).isSuccess());

        request.getApiService(Constants.ApiEndpoints.LOGIN).login(login(phone, "secret1"))
                .subscribe(collectLogin(context, replies));
        UserInfo user = ((BaseResponse<UserInfo>) replies.get(1)).getData();
        UserPrefs.setToken(user.getToken(), context);

        request.getApiService(Constants.ApiEndpoints.USER_BASE_URL).getUserInfo()
                .subscribe(collect(context, replies));
        assertEquals(user.getName(), ((BaseResponse<UserInfo>) replies.get(2)).getData().getName());

        request.getApiService(Constants.ApiEndpoints.LOGIN).login(login(phone, "secret2"))
                .subscribe(collectLogin(context, replies));
        assertEquals("密码错误", replies.get(3));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyThatTheLoginHasExpiredLogsTheUserOut() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        UserPrefs.setLoginstate(true, context);
        UserPrefs.setUserName("用户", context);
        UserPrefs.setToken("expired", context);
        List<Object> replies = new ArrayList<>();

        BaseRequest.getInstance(context).getApiService(Constants.ApiEndpoints.USER_BASE_URL).getUserInfo()
                .subscribe(collect(context, replies));
        assertEquals(context.getString(com.melsaren.oneoffice.R.string.code_fail), replies.get(0));
        assertFalse(UserPrefs.getLoginstate(context));
        assertEquals("", UserPrefs.getUserName(context));
    }

    private static okhttp3.RequestBody login(String phone, String password) throws Exception {
        return BaseRequest.toJson(new JSONObject().put("phone", phone).put("password", DeviceUtils.encrypt(password)).toString());
    }

    private static <T> BaseObserver<T> collect(Context context, List<Object> replies) {
        return new BaseObserver<T>(context) {
            @Override
            public void onSuccess(BaseResponse<T> response) {
                replies.add(response);
            }

            @Override
            public void onCodeError(String info) {
                replies.add(info);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                replies.add(e);
            }
        };
    }

    private static BaseObserver1<UserInfo> collectLogin(Context context, List<Object> replies) {
        return new BaseObserver1<UserInfo>(context) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                replies.add(response);
            }

            @Override
            public void onCodeError(String info) {
                replies.add(info);
            }

            @Override
            public void onCodeError(String info, int code) {
                replies.add(code);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                replies.add(e);
            }
        };
    }
}
