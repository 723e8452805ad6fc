package com.melsaren.oneoffice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.news.EditUserInfoActivity;
import com.melsaren.oneoffice.activity.news.MyUserInfoActivity;
import com.melsaren.oneoffice.activity.news.SimulationTestActivity;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private static MyUserInfoActivity myInfo(String phone) throws Exception {
        StubServer server = TestSupport.server();
        TestSupport.register(server, phone, "abcdef");
        LoginActivity login = TestSupport.logInOnScreen(phone, "abcdef");
        TestSupport.waitFor(() -> UserPrefs.getLoginstate(login));
        shadowOf(login).getNextStartedActivity();
        SimulationTestActivity exam = Robolectric.buildActivity(SimulationTestActivity.class).setup().get();
        TestSupport.click(exam.findViewById(R.id.rel_login));
        Intent intent = shadowOf(exam).getNextStartedActivity();
        assertEquals(MyUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyUserInfoActivity.class, intent).setup().get();
    }

    private static EditUserInfoActivity edit(MyUserInfoActivity info, int row, ShadowActivity.IntentForResult[] request) {
        info.findViewById(row).performClick();
        request[0] = shadowOf(info).getNextStartedActivityForResult();
        return Robolectric.buildActivity(EditUserInfoActivity.class, request[0].intent).setup().get();
    }

    @Test
    public void nameEditIsSentStoredAndShown() throws Exception {
        TestSupport.reset();
        MyUserInfoActivity info = myInfo("13800000031");
        assertEquals("用户0031", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        EditUserInfoActivity edit = edit(info, R.id.ll_user_name, request);
        assertEquals("修改昵称", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        ((EditText) edit.findViewById(R.id.edFun)).setText(" 小明 ");
        TestSupport.click(edit.findViewById(R.id.tvBtn));
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(info).receiveResult(request[0].intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("小明", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("小明", UserPrefs.getUserName(info));
        assertEquals("小明", BaseRequest.getInstance(info).getApiService(Constants.ApiEndpoints.USER_BASE_URL)
                .getUserInfo().toBlocking().single().getData().getName());
    }

    @Test
    public void emptyValueIsRefused() throws Exception {
        TestSupport.reset();
        MyUserInfoActivity info = myInfo("13800000032");
        EditUserInfoActivity edit = edit(info, R.id.ll_user_desc, new ShadowActivity.IntentForResult[1]);
        ((EditText) edit.findViewById(R.id.edFun)).setText("   ");
        TestSupport.click(edit.findViewById(R.id.tvBtn));
        assertEquals("个性签名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("书山有路勤为径，学海无涯苦作舟", UserPrefs.getUserDesc(edit));
    }
}
