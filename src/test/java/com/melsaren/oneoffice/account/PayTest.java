/*
 * Drives the full purchase path of a course screen. A new user registers and logs in, opens
 * BaseVideoCourseActivity with type 5, waits for the price label and taps it, checks the
 * PayDialog's price, and confirms. The test then fetches the user's orders and expects exactly
 * one, at the shown sum with status 0. Finally, it checks that the dialog is still showing and
 * that the VIP flag for the stored level stays false.
 */
package com.melsaren.oneoffice.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.oneoffice.mode.Order;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** Payment of the PPT course: the order is made on the server at the shown price, and the billing stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void payingCreatesAnUnpaidOrderAndNobodyBecomesVip() throws Exception {
        TestSupport.reset();
        TestSupport.registerAndLogInOnScreen("15909010011", "secret1");
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().putExtra("type", 5);
        BaseVideoCourseActivity course = Robolectric.buildActivity(BaseVideoCourseActivity.class, intent).setup().get();
        // The pay button's label comes from a server reply, so the tap is made only once the
        // expected price shows.
        TestSupport.waitFor(() -> ((TextView) course.findViewById(R.id.go_pay)).getText().toString().equals("￥19.9 限时抢购"));
        TestSupport.click(course.findViewById(R.id.go_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);
        assertEquals("￥19.9", ((TextView) pay.findViewById(R.id.pay_price)).getText().toString());
        TestSupport.click(pay.findViewById(R.id.pay_confirm));
        // Payment runs asynchronously, so the test waits for that exact toast text before it reads
        // the orders.
        TestSupport.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));

        // Orders are read back through the ApiService with an empty parameter map.
        List<Order.ListBean> orders = BaseRequest.getInstance(context).getApiService(Constants.ApiConfig.ORDER_API)
                .getOrders(new HashMap<>()).toBlocking().single().getData().getList();
        assertEquals(1, orders.size());
        assertEquals("19.9", orders.get(0).getSum());
        // Status 0 is what the order keeps, since no payment completed.
        assertEquals(0, orders.get(0).getStatus());
        // PayDialog never dismisses itself after confirm, so it is still on screen.
        assertTrue(pay.isShowing());
        // The VIP check is keyed by the level stored in UserPrefs.
        assertFalse(UserPrefs.getComputerVip(context, UserPrefs.getLevel2(context)));
    }
}
