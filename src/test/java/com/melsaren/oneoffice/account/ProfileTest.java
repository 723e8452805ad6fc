/*
 * Each test resets the shared state and prepares the server data it needs through the login
 * helpers or ApiService calls. It then opens MainActivity on the rb_5 tab through openFromProfile
 * and taps one profile row. Rows that start a screen are checked by the started intent and then
 * built as that activity, while rows that show a dialog pass null and are checked through
 * ShadowDialog. Lists and toasts are read only after waitFor, because their data comes back from
 * the server asynchronously.
 */
package com.melsaren.oneoffice.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.CouponActivity;
import com.melsaren.oneoffice.activity.FeedbackActivity;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.OrderActivity;
import com.melsaren.oneoffice.adapter.CouponPagerAdapter;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.view.LoginChoiceDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiService;

/** The profile tab's account entries: coupons, orders, activation code, feedback. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Kept in a field so that tests passing null can still reach the main screen after the call.
     */
    private MainActivity main;

    /**
     * row is a view id on the profile tab; page is the activity class the tap must start, or null
     * when the tap shows a dialog instead.
     */
    private <T extends Activity> T openFromProfile(int row, Class<T> page) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.rb_5));
        // Each getNextStartedActivity call removes one recorded intent, so this empties the queue
        // and the check below sees only the row's intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what earlier screens started
        }
        TestSupport.click(main.findViewById(row));
        if (page == null) {
            return null;
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        // Compares class names, so a tap that starts some other screen fails here.
        assertEquals(page.getName(), next.getComponent().getClassName());
        // The started intent is passed on, so the new activity gets the same extras.
        return Robolectric.buildActivity(page, next).setup().get();
    }

    private static ApiService api() {
        // Both the coupon and the order calls in these tests go through COUPON_API.
        return BaseRequest.getInstance(RuntimeEnvironment.getApplication()).getApiService(Constants.ApiConfig.COUPON_API);
    }

    private static String firstText(RecyclerView list, int id) {
        // Reads the first child only, so the list must already hold at least one row.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** The coupon list of one tab (0 unused, 1 used, 2 expired) once it has loaded. */
    private static RecyclerView couponList(CouponActivity coupons, int tab) {
        ViewPager pager = coupons.findViewById(R.id.coupon_viewpager);
        // Takes the tab's fragment from the adapter by index, so a tab can be read without the
        // pager showing it.
        View page = ((CouponPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = page.findViewById(R.id.coupon_list);
        // Ready means either rows have appeared or the empty view is showing, so an empty tab does
        // not time out.
        TestSupport.waitFor(() -> list.getChildCount() > 0 || page.findViewById(R.id.coupon_empty).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void couponsAreListedByState() throws Exception {
        TestSupport.reset();
        TestSupport.registerAndLogInOnScreen("15909010001", "secret1");
        // The user takes the offered coupon (1) and an already expired one (2).
        for (String id : new String[]{"1", "2"}) {
            // Added directly through the ApiService before the coupon screen loads, so the
            // screen's first fetch already sees them.
            api().addCoupon(BaseRequest.toJson(new JSONObject().put("id", id).toString())).toBlocking().single();
        }
        CouponActivity coupons = openFromProfile(R.id.fragment5_coupons, CouponActivity.class);
        RecyclerView unused = couponList(coupons, 0);
        assertEquals("电脑题库优惠券", firstText(unused, R.id.coupon_title));
        assertEquals("¥10", firstText(unused, R.id.coupon_sum));
        // The used tab has no rows, since neither coupon was used.
        assertEquals(0, couponList(coupons, 1).getChildCount());
        assertEquals("过期优惠券", firstText(couponList(coupons, 2), R.id.coupon_title));
        // Tapping coupon_used moves the pager to page 1.
        TestSupport.click(coupons.findViewById(R.id.coupon_used));
        assertEquals(1, ((ViewPager) coupons.findViewById(R.id.coupon_viewpager)).getCurrentItem());
    }

    @Test
    public void ordersListTheUsersOrders() throws Exception {
        TestSupport.reset();
        TestSupport.registerAndLogInOnScreen("15909010002", "secret1");
        // The request carries no sum; the price checked below comes from the server for product
        // 12.
        JSONObject order = new JSONObject().put("productId", "12").put("name", "VIP刷题班").put("type", "1");
        api().createOrder(BaseRequest.toJson(order.toString())).toBlocking().single();
        OrderActivity orders = openFromProfile(R.id.fragment5_order, OrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.order_list);
        // Exactly one row, because the user is new.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertEquals("VIP刷题班", firstText(list, R.id.order_name));
        assertEquals("待支付", firstText(list, R.id.order_status));
        assertEquals("¥29.9", firstText(list, R.id.order_sum));
    }

    @Test
    public void ordersAndActivationAskLoggedOutUsersToLogIn() throws Exception {
        TestSupport.reset();
        // No login here, so the profile rows must ask for one.
        TestSupport.server();
        openFromProfile(R.id.fragment5_order, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginChoiceDialog);
        // A null next intent shows the order row started no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Dismissed first, so the second tap is made with no dialog open.
        ShadowDialog.getLatestDialog().dismiss();
        TestSupport.click(main.findViewById(R.id.fragment5_activation_code));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginChoiceDialog);
    }

    @Test
    public void activationRefusesAnEmptyCodeAndTheServerRefusesAnyOther() throws Exception {
        TestSupport.reset();
        TestSupport.registerAndLogInOnScreen("15909010003", "secret1");
        openFromProfile(R.id.fragment5_activation_code, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.activation_code);
        // Only spaces still count as empty, so the input is trimmed before the check.
        code.setText("   ");
        TestSupport.click(dialog.findViewById(R.id.confirm));
        assertEquals("请先输入后再激活", ShadowToast.getTextOfLatestToast());
        code.setText("ABCD-1234");
        TestSupport.click(dialog.findViewById(R.id.confirm));
        // A non-empty code is sent to the server, which rejects it; the dialog stays open for
        // another try.
        TestSupport.waitFor(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsAnother() throws Exception {
        TestSupport.reset();
        // No login is needed for feedback, so only the server is started.
        TestSupport.server();
        FeedbackActivity feedback = openFromProfile(R.id.fragment5_feedback, FeedbackActivity.class);
        TestSupport.click(feedback.findViewById(R.id.feedback_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty submit only shows a toast and leaves the screen open.
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("题目解析再详细些");
        TestSupport.click(feedback.findViewById(R.id.feedback_submit));
        // The screen finishes itself once the server accepts the feedback, and the success toast
        // follows.
        TestSupport.waitFor(feedback::isFinishing);
        assertEquals("反馈成功，感谢您的建议", ShadowToast.getTextOfLatestToast());
    }
}
