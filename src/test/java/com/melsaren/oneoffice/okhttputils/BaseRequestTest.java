/*
 * Tests the shared networking layer against the stub server without the app's own start-up. A
 * request sent with an expired token must report the server's failure text through onCodeError and
 * wipe the stored login. A read timeout must go to onFailure, and each observer variant passes
 * something different: BaseObserver's collector records the throwable, while the
 * BaseObserverWithCode subclass records the error text.
 */
package com.melsaren.oneoffice.okhttputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain Application replaces AppApplication, so nothing from the app's own start runs, and
 * BaseRequest is built only from the context given to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRequestTest {

    @Test
    public void aReplyThatTheLoginHasExpiredLogsTheUserOut() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        // The login state, name and a token the stub server rejects are written directly, so the
        // only thing that can clear them is the reply's handling.
        UserPrefs.setLoginstate(true, context);
        UserPrefs.setUserName("用户", context);
        UserPrefs.setToken("expired", context);
        List<Object> replies = new ArrayList<>();

        // replies.get(0) is read right after subscribe, so the chain is expected to deliver its
        // result on the calling thread before subscribe returns.
        BaseRequest.getInstance(context).getApiService(Constants.ApiEndpoints.USER_BASE_URL).getUserInfo()
                .subscribe(collect(context, replies));
        // The expired-login reply arrives as the code_fail string through onCodeError, and the
        // same handling resets the login flag and the user name to empty.
        assertEquals(context.getString(com.melsaren.oneoffice.R.string.code_fail), replies.get(0));
        assertFalse(UserPrefs.getLoginstate(context));
        assertEquals("", UserPrefs.getUserName(context));
    }

    /** A read that times out (OkHttp's SocketTimeoutException) is a network failure for both observers. */
    @Test
    public void aTimedOutReadIsANetworkFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> replies = new ArrayList<>();
        // onError is called directly with no request made; collect records the throwable itself,
        // so entry 0 is the exception.
        collect(context, replies).onError(new SocketTimeoutException("timeout"));
        // The second observer records the text passed to onFailure, so entry 1 must be the
        // network_error_msg string.
        new BaseObserverWithCode<Object>(context) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
            }

            @Override
            public void onCodeError(String info) {
                replies.add(info);
            }

            @Override
            public void onCodeError(String info, int code) {
                replies.add(info);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                replies.add(errorMsg);
            }
        }.onError(new SocketTimeoutException("timeout"));
        assertTrue(replies.get(0) instanceof SocketTimeoutException);
        assertEquals(context.getString(com.melsaren.oneoffice.R.string.network_error_msg), replies.get(1));
    }

    /**
     * Builds an observer that appends whatever each callback receives to replies: the whole
     * response, the error text, or the throwable from a failure.
     */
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
