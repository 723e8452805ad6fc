/*
 * A pay request shows a toast saying the payment did not complete and posts PaySuccess(404) on the
 * default EventBus, while reportPaid posts PaySuccess(1). Subscribers tell the two outcomes apart
 * by that code.
 */
package com.melsaren.oneoffice.utils;

import android.app.Activity;

import com.melsaren.oneoffice.mode.PaySuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the payment SDK that takes an order's pay URL. It answers unpaid: every payment
 * ends as a failure, posted as PaySuccess(404) like the other failed pay paths.
 */
public class PayHelper {

    public static void pay(Activity activity, String payUrl) {
        ToastUtils.getInstance(activity).show("支付未完成");
        // Posted on the calling thread; EventBus then delivers it to each subscriber on the thread
        // that subscriber's thread mode declares.
        EventBus.getDefault().post(new PaySuccess(404));
    }

    /**
     * The only way a payment is reported: posts PaySuccess(1). For tests only; nothing in the
     * app calls it.
     */
    public static void reportPaid() {
        EventBus.getDefault().post(new PaySuccess(1));
    }
}
