/*
 * Tests ComputerQuestionActivity's two download codes and its copy link, and how it behaves when
 * every request fails. It also checks the pay bar of BaseVideoCourseActivity type 7 through an
 * unpaid order and a later payment. The offline test swaps BaseRequest's OkHttp client for one
 * that always throws. It also collects uncaught exceptions in a list, so a crashing callback fails
 * the assertion instead of ending the run. The pay test goes through PayDialog, then grants VIP on
 * the stub server and calls PayHelper.reportPaid.
 */
package com.melsaren.oneoffice.course;

import static com.melsaren.oneoffice.course.CourseTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.oneoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.PayHelper;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

/** Past papers: the two downloads, the empty cache offline, the pay bar of the sales page. */
@RunWith(RobolectricTestRunner.class)
public class PastPapersTest {

    @Test
    public void showsBothDownloadsAndCopiesTheLink() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        ComputerQuestionActivity screen = Robolectric.buildActivity(ComputerQuestionActivity.class).setup().get();
        // The codes come from the server after creation, so the 360 code is awaited; once it is
        // there, the Baidu code must be there too.
        TestSupport.waitFor(() -> text(screen, R.id.tv360Code).contains("ks36"));
        assertTrue(text(screen, R.id.tvBaiDuCode).contains("ksbd"));

        screen.findViewById(R.id.tvCopyLink360).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the download page's full URL under Constants.BASE_URL, followed by
        // the copy-success toast.
        assertEquals(Constants.BASE_URL + "web/computer-download.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineWithNothingCachedDoesNotCrash() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        BaseRequest request = BaseRequest.getInstance(RuntimeEnvironment.getApplication());
        // The interceptor throws IOException on every call, so each request through this client
        // fails before reaching the network.
        request.client = request.client.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build();
        // A callback that throws reaches the thread's handler: on a phone that ends the app.
        List<Throwable> crashes = new ArrayList<>();
        Thread thread = Thread.currentThread();
        // The old handler is saved and restored in finally, so the collecting handler does not
        // outlive this test on the thread.
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            ComputerQuestionActivity screen = Robolectric.buildActivity(ComputerQuestionActivity.class).setup().get();
            // The loading dialog closing marks the failed load as handled. By then any exception
            // from the failure path would be in the list, which must stay empty.
            TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(new ArrayList<>(), crashes);

            screen.findViewById(R.id.tvCopyLink360).performClick();
            // With no data loaded, the copy click shows the failure toast instead of copying.
            assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            thread.setUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void payBarStaysAfterAnUnpaidOrderAndGoesOncePaid() throws Exception {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        String phone = "13800000821";
        TestSupport.register(server, phone, "secret1");
        TestSupport.logIn(phone, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until MainActivity has stored the computer-open flag for this login, before the
        // sales page is opened.
        TestSupport.waitFor(() -> UserPrefs.getIsOpenComputer(context));
        BaseVideoCourseActivity page = Robolectric.buildActivity(BaseVideoCourseActivity.class,
                new Intent(main, BaseVideoCourseActivity.class).putExtra("type", 7)).setup().get();
        TestSupport.waitFor(() -> page.findViewById(R.id.llPay) != null);
        View payBar = page.findViewById(R.id.llPay);
        assertEquals(View.VISIBLE, payBar.getVisibility());

        page.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.pay_confirm).performClick();
        // An unfinished order ends in the not-completed toast, and the pay bar stays visible.
        TestSupport.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, payBar.getVisibility());

        // Once VIP is granted on the server and the payment is reported, the bar hides and the
        // dialog closes at once. liner_buy hides only after the VIP state is reloaded, and level
        // 1's computer VIP is then stored as true.
        server.grantVip(phone, 1);
        PayHelper.reportPaid();
        assertEquals(View.GONE, payBar.getVisibility());
        assertFalse(pay.isShowing());
        TestSupport.waitFor(() -> page.findViewById(R.id.liner_buy).getVisibility() == View.GONE);
        assertTrue(UserPrefs.getComputerVip(context, 1));
        assertEquals(View.GONE, page.findViewById(R.id.llPay).getVisibility());
    }
}
