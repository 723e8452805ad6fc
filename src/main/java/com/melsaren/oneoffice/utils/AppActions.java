/*
 * Static helpers that screens call for account, course, payment and navigation actions. The
 * network helpers build a request through BaseRequest, run it on the io scheduler and deliver the
 * result on the main thread. There, callbacks update views, show toasts or post EventBus events
 * such as UpdateVipInfo, AppointmentFreeLive and PaySuccess for other screens. Login state and the
 * VIP flag live in UserPrefs. The applyType preference feeds both refreshVipStatus and requestPay.
 * logout clears the user fields first and then the VIP flag through clearVipState, which reads the
 * stored level. The remaining methods start activities or system intents directly from the Context
 * they are given.
 */
package com.melsaren.oneoffice.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.melsaren.oneoffice.activity.IntroduceActivity;
import com.melsaren.oneoffice.activity.LiveCourseActivity;
import com.melsaren.oneoffice.activity.PlayActivity;
import com.melsaren.oneoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.oneoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.mode.PaySuccess;
import com.melsaren.oneoffice.model.AppointmentFreeLive;
import com.melsaren.oneoffice.model.UpdateVipInfo;
import com.melsaren.oneoffice.model.VipBean;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields; every method is static and works only on the Context and arguments it is
 * passed.
 */
public class AppActions {

    /**
     * Empties the stored user fields, marks otherLogin true and clears the VIP flag. Only after
     * these preferences are written does it post LoginSuccessInfo(true) and then open
     * LoginActivity.
     */
    public static void logout(Context context) {
        UserPrefs.setLoginstate(false, context);
        UserPrefs.setUserName("", context);
        UserPrefs.setUserImg("", context);
        UserPrefs.setUser("", context);
        UserPrefs.setOtherLogin(true, context);
        UserPrefs.setUserDesc("", context);
        UserPrefs.setToken("", context);
        // The stored level is not reset by the steps above, so the VIP flag is cleared for the
        // level that is still stored.
        clearVipState(context);
        EventBus.getDefault().post(new LoginSuccessInfo(true));
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Reports that a course was studied, fire-and-forget: all three callbacks are empty, so
     * success, a server error code and a transport failure all look the same to the caller.
     */
    public static void reportCourseStudy(Context context, int courseId) {
        BaseRequest.getInstance(context)
                .getApiService(Constants.ApiEndpoints.COURSE_STUDY_URL)
                .markExposureSeen(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<String> t) {

                    }

                    @Override
                    public void onCodeError(String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {

                    }
                });
    }

    /**
     * Same fire-and-forget pattern as reportCourseStudy, sent to COURSE_PLAY_URL through
     * markExposureRead; every outcome is dropped.
     */
    public static void reportCoursePlay(Context context, int courseId) {
        BaseRequest.getInstance(context)
                .getApiService(Constants.ApiEndpoints.COURSE_PLAY_URL)
                .markExposureRead(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<String> t) {

                    }

                    @Override
                    public void onCodeError(String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {

                    }
                });
    }

    /**
     * Books a free live session. The body is {"id": reservationId, "type": 1}, so reservationId 42
     * sends {"id":42,"type":1}. The answer only decides what freeTv and the event bus show.
     */
    public static void reserveFreeLive(int reservationId, Context context, TextView freeTv) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", reservationId);
            json.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Results come back on the main thread, which onSuccess depends on because it writes to
        // freeTv.
        BaseRequest.getInstance(context)
                .getApiService(Constants.ApiEndpoints.LIVE_URL)
                .createAppointment(BaseRequest.toJson(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<String> t) {
                        // Marks the label as reserved ("已预约") and then posts
                        // AppointmentFreeLive(true) so subscribers can refresh.
                        freeTv.setText("已预约");
                        EventBus.getDefault().post(new AppointmentFreeLive(true));
                    }

                    @Override
                    public void onCodeError(String message) {
                        // A server error code and a transport failure show the same
                        // reservation-failed toast and leave freeTv unchanged.
                        ToastUtils.getInstance(context).show("预约失败");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        ToastUtils.getInstance(context).show("预约失败");
                    }
                });
    }

    public static void copyToClipboard(Context context, String text) {
        // Replaces the clipboard content with text and then shows a fixed toast saying it was
        // copied and should be opened in a browser to download, whatever text was.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        ToastUtils.getInstance(context).show("已复制到粘贴板，请前往浏览器下载！");
    }

    // Formats a count in units of ten thousand, rounded to one decimal
    public static String formatWanCount(int count) {
        // Both operands go through Double.toString, so 12345 becomes "12345.0". Dividing to scale
        // 1 with half-up rounding turns 1.2345 into 1.2, giving "1.2万". 99950 rounds 9.995 up to
        // "10.0万" and 0 gives "0.0万". A whole result keeps its ".0" because the double is
        // concatenated.
        BigDecimal b1 = new BigDecimal(Double.toString(count));
        BigDecimal b2 = new BigDecimal(Double.toString(10000));
        return b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
    }

    /**
     * Builds and shows a new LoginChoiceDialog on every call. Each of the two choices dismisses it
     * after acting.
     */
    public static void showLoginDialog(LoginChoiceDialog loginDialog, Context context) {
        LoginChoiceDialog dialog = new LoginChoiceDialog(context);
        dialog.setLoginChoiceListener(new LoginChoiceDialog.LoginChoiceListener() {
            @Override
            public void onWechatLogin() {
                // Asks the WeChat SDK for authorization with the snsapi_userinfo scope. The
                // request is sent only when the application holds a WeChat API object; otherwise
                // the tap just closes the dialog.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                if (AppApplication.getInstance().getWxApi() != null) AppApplication.getInstance().getWxApi().sendReq(req);
                dialog.dismiss();
            }

            @Override
            public void onAccountLogin() {
                // Account login opens LoginActivity from the given context.
                context.startActivity(new Intent(context, LoginActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static String formatDateUnit(int dateType, int value) {
        StringBuilder builder = new StringBuilder();
        // dateType 1, 2 and 3 append the day, month and year unit after value, e.g. (2, 6) gives
        // "6月". Any other type returns an empty string, not the bare number.
        switch (dateType) {
            case 1:
                builder.append(value);
                builder.append("日");
                break;
            case 2:
                builder.append(value);
                builder.append("月");
                break;
            case 3:
                builder.append(value);
                builder.append("年");
                break;
        }
        return builder.toString();
    }

    // Maps the user's level to the software type code of a VIP entry
    public static String getApplyTypeCode(Context context) {
        // Several levels share a code: 1 and 12 give "1", 2 and 8 give "2", 4 and 14 give "6". A
        // level not listed gives an empty string.
        int level = UserPrefs.getLevel2(context);
        switch (level) {
            case 1:
                return "1";
            case 2:
            case 8:
                return "2";
            case 3:
                return "5";
            case 4:
                return "6";
            case 5:
                return "3";
            case 6:
                return "4";
            case 7:
                return "7";
            case 12:
                return "1";
            case 14:
                return "6";
            default:
                return "";
        }
    }

    public static void refreshVipStatus(Context context) {
        // The code comes from the level at call time. The request itself is filtered by the
        // applyType preference, default "3", not by this code.
        String code = getApplyTypeCode(context);
        HashMap<String, String> map = new HashMap<>();
        String applyType = PreferenceUtils.getString("applyType", "3");
        map.put("applyType", applyType);
        BaseRequest.getInstance(context)
                .getApiService(Constants.ApiEndpoints.MAIN_URL)
                .getVipQualifications(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<VipBean>>(context) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<VipBean>> t) {
                        // The user counts as VIP when any returned entry's softwareType, as a
                        // string, equals code. For level 8 the code is "2", so entries with types
                        // 1 and 2 give true. An empty list stores false. UpdateVipInfo is posted
                        // only on this success path.
                        int size = t.getData().size();
                        if (size > 0) {
                            boolean isVip = false;
                            for (VipBean item : t.getData()) {
                                if (String.valueOf(item.getSoftwareType()).equals(code)) {
                                    isVip = true;
                                }
                            }
                            // The level is read again at response time and passed along with the
                            // flag.
                            UserPrefs.setComputerVip(isVip, context, UserPrefs.getLevel2(context));
                        } else {
                            UserPrefs.setComputerVip(false, context, UserPrefs.getLevel2(context));
                        }
                        EventBus.getDefault().post(new UpdateVipInfo(true));
                    }

                    @Override
                    public void onCodeError(String message) {
                        // Both error paths store false without posting UpdateVipInfo.
                        UserPrefs.setComputerVip(false, context, UserPrefs.getLevel2(context));
                        message.toString();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        UserPrefs.setComputerVip(false, context, UserPrefs.getLevel2(context));
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The banner code picks the screen. For 7 and 8, the banner's url is opened. Any other code, 10
     * for example, does nothing.
     */
    public static void openStudyPage(int bannerCode, Context context, String url) {
        // One Bundle serves the whole switch. Since only one case runs, its extras never mix.
        Bundle bundle = new Bundle();
        switch (bannerCode) {
            // Codes 1, 3, 4 and 5 open BaseVideoCourseActivity with a title and a type extra equal
            // to the code itself.
            case 1:
                bundle.putString("title", "ms office考点视频");
                bundle.putInt("type", 1);
                Intent intent = new Intent(context, BaseVideoCourseActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case 2:
                context.startActivity(new Intent(context, LiveCourseActivity.class));
                break;
            case 3:
                bundle.putString("title", "ms office Excel考点视频");
                bundle.putInt("type", 3);
                Intent excel = new Intent(context, BaseVideoCourseActivity.class);
                excel.putExtras(bundle);
                context.startActivity(excel);
                break;
            case 4:
                bundle.putString("title", "ms office Word考点视频");
                bundle.putInt("type", 4);
                Intent word = new Intent(context, BaseVideoCourseActivity.class);
                word.putExtras(bundle);
                context.startActivity(word);
                break;
            case 5:
                bundle.putString("title", "ms office PPT考点视频");
                bundle.putInt("type", 5);
                Intent ppt = new Intent(context, BaseVideoCourseActivity.class);
                ppt.putExtras(bundle);
                context.startActivity(ppt);
                break;
            case 6:
                context.startActivity(new Intent(context, IntroduceActivity.class));
                break;
            case 7:
                // Case 7 sets url, an empty title and type 2 directly on the intent. Case 8
                // instead packs url and an empty title into the bundle for PlayActivity.
                Intent web = new Intent(context, BaseWebActivity.class);
                web.putExtra("url", url);
                web.putExtra("title", "");
                web.putExtra("type", 2);
                context.startActivity(web);
                break;
            case 8:
                bundle.putString("title", "");
                bundle.putString("url", url);
                Intent video = new Intent(context, PlayActivity.class);
                video.putExtras(bundle);
                context.startActivity(video);
                break;
            case 9:
                context.startActivity(new Intent(context, ComputerQuestionActivity.class));
                break;
        }
    }

    public static void contactService(Context context) {
        // When QQ is installed, its chat URL is started only if some activity resolves the intent;
        // if none does, nothing happens and no toast is shown. Without QQ, a toast asks the user
        // to install it.
        if (AppInstallChecker.isQQInstalled(context)) {
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
            Intent intentServiceQQ = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            if (AppInstallChecker.isIntentAvailable(context, intentServiceQQ)) {
                context.startActivity(intentServiceQQ);

            }
        } else {
            ToastUtils.getInstance(context).show("安装qq后才能联系客服！");
        }
    }

    public static void handlePayUrl(String url, Activity context) {
    }

    public static void openInBrowser(Context context, String url) {

        // Wraps an ACTION_VIEW intent for url in a chooser whose title asks the user to pick a
        // browser. An IllegalStateException from starting it becomes a toast about a bad link or a
        // missing browser.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(Intent.createChooser(intent,"请选择浏览器"));
        } catch (IllegalStateException e) {
            ToastUtils.getInstance(context).show("链接错误或无浏览器");
        }
    }

    /**
     * Creates an order on MAIN_URL and starts payment with the string the server returns in data.
     */
    public static void requestPay(Activity context, String buyType, String discountHouseId, String flashSaleId, String name, int productId, int type) {

        JSONObject json = new JSONObject();
        try {
            // appType reads the same applyType preference as refreshVipStatus and level comes from
            // UserPrefs. promotionCode is always empty. Numbers are sent as strings, e.g.
            // productId 12 becomes "12".
            json.put("appType", PreferenceUtils.getString("applyType", "3"));
            json.put("buyType", buyType);
            json.put("discountHouseId", String.valueOf(discountHouseId));
            json.put("flashSaleId", flashSaleId);
            json.put("level", String.valueOf(UserPrefs.getLevel2(context)));
            json.put("name", name);
            json.put("productId", String.valueOf(productId));
            json.put("promotionCode", "");
            json.put("title", "VIP刷题班");
            json.put("type", String.valueOf(type));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context)
                .getApiService(Constants.ApiEndpoints.MAIN_URL)
                .createOrder(BaseRequest.toJson(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<String> t) {
                        // A non-empty data string goes to PayHelper.pay when type is 1 and to
                        // handlePayUrl for any other type. An empty string shows a
                        // payment-call-failed toast instead.
                        String codeUrl = t.getData();
                        if (!codeUrl.isEmpty()) {
                            if (type == 1){
                                PayHelper.pay(context, codeUrl);
                            }else {
                                handlePayUrl(codeUrl, context);
                            }
                        } else {
                            ToastUtils.getInstance(context).show("调用支付失败");
                            // Every failure path (empty data, a server error code or a transport
                            // failure) posts PaySuccess(404), which lets a subscriber waiting on
                            // payment stop waiting.
                            EventBus.getDefault().post(new PaySuccess(404));
                        }
                    }

                    @Override
                    public void onCodeError(String message) {
                        // The server's own message is shown unchanged.
                        ToastUtils.getInstance(context).show(message);
                        EventBus.getDefault().post(new PaySuccess(404));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        ToastUtils.getInstance(context).show(msg);
                        EventBus.getDefault().post(new PaySuccess(404));
                    }
                });
    }

    public static void clearVipState(Context context) {
        // Writes false through setComputerVip, passing the level UserPrefs holds at the moment of
        // the call.
        UserPrefs.setComputerVip(false, context, UserPrefs.getLevel2(context));
    }
}
