package com.melsaren.oneoffice.okhttputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRequestTest {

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
}
