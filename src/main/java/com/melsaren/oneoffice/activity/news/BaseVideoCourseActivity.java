/*
 * Shows one purchasable video course, chosen by the "type" intent extra. initViews maps that type
 * to a title, a VIP flag and a product type, then loadCourse fetches the course detail and fills a
 * three-page pager, the two tab rows and the buy bar. While a limited-time discount runs,
 * countdownHandler ticks once a second on countdownSeconds; when it reaches zero it hides the
 * offer and posts a LiveDiscount event with false. The UpdateVipInfo handler re-reads the VIP flag
 * and reloads, and the PaySuccess handler closes the loading and pay dialogs. isVip, currentTab,
 * limitOfferId, pid and sum are written by the load and read by the click handlers and the scroll
 * listener.
 */
package com.melsaren.oneoffice.activity.news;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.ReceiveMaterialActivity;
import com.melsaren.oneoffice.adapter.CouponPagerAdapter;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.fragment.ComputerQuestionFragment;
import com.melsaren.oneoffice.fragment.FreeVideoCourseFragment;
import com.melsaren.oneoffice.fragment.LiveIntroductionFragment;
import com.melsaren.oneoffice.fragment.baseVideo.BaseVideoCourseIntroductionFragment;
import com.melsaren.oneoffice.fragment.baseVideo.BaseVideoLiveIntroductionFragment;
import com.melsaren.oneoffice.fragment.videoCourse.ComprehensiveVideoFragment;
import com.melsaren.oneoffice.mode.LiveDiscount;
import com.melsaren.oneoffice.mode.LiveTeacher;
import com.melsaren.oneoffice.mode.PaySuccess;
import com.melsaren.oneoffice.model.BaseVideoCourse;
import com.melsaren.oneoffice.model.UpdateVipInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;
import com.melsaren.oneoffice.utils.DateUtils;
import com.melsaren.oneoffice.utils.GlideImageLoader;
import com.melsaren.oneoffice.utils.JsonParser;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.CommentDialog;
import com.melsaren.oneoffice.view.HoldTabScrollView;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.melsaren.oneoffice.view.PayDialog;
import com.wiser.self_vp.SelfHeightViewPagerN;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseVideoCourseActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    @BindView(R.id.liner_tab)
    LinearLayout linerTab;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.live_course_scroll)
    HoldTabScrollView liveCourseScroll;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;
    @BindView(R.id.liner_height)
    LinearLayout linerHeight;
    @BindView(R.id.liner_tab_real)
    LinearLayout linerTabReal;
    @BindView(R.id.tv_tab1_real)
    TextView tvTab1Real;
    @BindView(R.id.tv_tab2_real)
    TextView tvTab2Real;
    @BindView(R.id.tv_tab3_real)
    TextView tvTab3Real;
    /**
     * Pager whose height follows its current page; onPageSelected calls resetHeight for each newly
     * selected page.
     */
    @BindView(R.id.viewpager)
    SelfHeightViewPagerN viewpager;
    /**
     * Seconds left in a running offer. loadCourse sets it from the server's now/end difference,
     * and each handler tick takes one off it.
     */
    private long countdownSeconds = 0; // 倒计时秒数
    /**
     * Holds the course's original price as text, not the discounted sum; every LiveDiscount event
     * carries it.
     */
    private String priceText;//优惠价格
    /**
     * The same list object is handed to CouponPagerAdapter in initViews, so it must be changed in
     * place and never reassigned.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Written only by selectTab. The scroll listener acts on it only when it is 2, the third page.
     */
    private int currentTab = 0;//当前tab
    /**
     * Read from the intent extras. The values 1, 3, 4, 5 and 7 are mapped in initViews, and 7
     * picks the question-bank pages instead of the video pages.
     */
    private int courseType = 0;
    private CouponPagerAdapter courseAdapter;
    private boolean isVip;
    /**
     * Id of a running offer, or "" when none runs; it stays null until a load has succeeded. The
     * pay button passes it to PayDialog only when courseType is 1.
     */
    private String limitOfferId;//优惠ID
    /**
     * Built without a Looper, so it uses the looper of the thread that creates the activity, which
     * is the main thread; its messages may touch views.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {

            // 减少秒钟
            countdownSeconds--;
            // Example: with countdownSeconds at 2, a tick makes it 1, shows 00:00:01 and schedules
            // the next tick; the next tick makes it 0 and takes the else branch, which stops the
            // chain.
            if (countdownSeconds > 0) {
                updateCountdownViews(countdownSeconds, tvHour, tvMinute, tvSeconds);
                countdownHandler.sendMessageDelayed(new Message(), 1000);
            } else {
                // Clears any tick still queued, so nothing runs after the offer ends.
                countdownHandler.removeCallbacksAndMessages(null);
                // Subscribers get the original price with false, telling them the offer is over.
                EventBus.getDefault().post(new LiveDiscount(priceText, false));
                goPay.setText("立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }
            // Returning false from a Handler.Callback lets the Handler's own handleMessage run
            // too; the default one does nothing.
            return false;
        }
    });
    /**
     * pid and sum come from the course data and go to PayDialog when the pay button is pressed.
     */
    private int pid;
    private String sum;
    /**
     * Product code sent to PayDialog. initViews maps course type to it as 1→2, 4→4, 3→5, 7→7 and
     * 5→6.
     */
    private int productType;
    private LoginChoiceDialog loginDialog;
    private CommentDialog commentDialog;
    private PayDialog payDialog;

    /**
     * Splits a second count into hours, minutes and seconds. Example: 3725 gives 3725 % 60 = 5,
     * (3725 / 60) % 60 = 2 and 3725 / 3600 = 1, shown as "01", "02", "05". Hours are not capped,
     * so 100 or more hours show as three digits.
     */
    private void updateCountdownViews(long countdownSeconds, TextView tvHour, TextView tvMinute, TextView tvSeconds) {
        long seconds = countdownSeconds % 60;
        long minutes = (countdownSeconds / 60) % 60;
        long hours = countdownSeconds / 3600;

        // Values 1 to 9 get a leading zero, 0 becomes "00", and 10 or more are shown as they are.
        String secondsStr = (seconds < 10 && seconds > 0) ? "0" + seconds : (seconds == 0) ? "00" : "" + seconds;
        String minutesStr = (minutes < 10 && minutes > 0) ? "0" + minutes : (minutes == 0) ? "00" : "" + minutes;
        String hoursStr = (hours < 10 && hours > 0) ? "0" + hours : (hours == 0) ? "00" : "" + hours;

        tvHour.setText(hoursStr);
        tvMinute.setText(minutesStr);
        tvSeconds.setText(secondsStr);
    }

    /**
     * Fetches the course detail for courseType and rebuilds the pages, tabs and price bar from it.
     * initViews and onUpdateVipInfo both call it, so it may run more than once for the same
     * activity.
     */
    private void loadCourse(int courseType) {
        showLoading("加载中...");
        // The request runs on the io scheduler and the callbacks run on the main thread, which
        // lets them touch views directly.
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.courseDetail).getVideoCourse(String.valueOf(courseType), getSoftwareType(), getApplyType(), "1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseVideoCourse>(this) {
                    @Override
                    public void onCodeError(String msg) {
                        // A code error only closes the loading dialog; no message is shown and the
                        // screen keeps its earlier state.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) throws Exception {
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<BaseVideoCourse> response) {
                        // If the data is null, only the loading dialog is closed, and the pages
                        // and prices from any earlier load stay as they are.
                        if (response.getData() != null) {
                            pid = response.getData().getPid();
                            sum = response.getData().getSum();
                            GlideImageLoader.loadImageNoPlaceholder(BaseVideoCourseActivity.this, response.getData().getCover(), topImage);
                            // The list is rebuilt in place because the adapter created in
                            // initViews wraps this same list. Replacing the list object would
                            // leave the pager showing the old pages. Page order is 0 introduction,
                            // 1 video course, 2 computer questions; the video courses (types other
                            // than 7) get their own introduction, catalogue and past-paper videos.
                            fragments.clear();
                            // This bundle, holding the serialized course and its type, is shared
                            // by both fragments built for types other than 7.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("courseBean", response.getData());
                            bundle.putInt("type", courseType);
                            Fragment liveIntroductionFragment;
                            // For type 7 the introduction page gets the course as JSON plus the
                            // isVip flag. For other types that fragment is replaced below, and its
                            // arguments go unused.
                            String courseBeanStr = JsonParser.toJson(response.getData());
                            liveIntroductionFragment = new LiveIntroductionFragment();
                            Bundle arguments = new Bundle();
                            arguments.putBoolean("isVip", isVip);
                            arguments.putString("data", courseBeanStr);
                            liveIntroductionFragment.setArguments(arguments);
                            if (courseType != 7) {
                                liveIntroductionFragment = new BaseVideoLiveIntroductionFragment(courseType);
                                liveIntroductionFragment.setArguments(bundle);
                            }
                            fragments.add(liveIntroductionFragment);
                            Fragment normalCourseFragment;
                            // The type 7 course page is created with no arguments.
                            normalCourseFragment = new FreeVideoCourseFragment();
                            if (courseType != 7) {
                                normalCourseFragment = new BaseVideoCourseIntroductionFragment();
                                normalCourseFragment.setArguments(bundle);
                            }
                            fragments.add(normalCourseFragment);
                            Fragment computerQuestionFragment = courseType == 7 ? new ComputerQuestionFragment() : new ComprehensiveVideoFragment();
                            fragments.add(computerQuestionFragment);
                            // Without this notify the adapter would keep the old page count after
                            // the list was cleared and refilled.
                            courseAdapter.notifyDataSetChanged();
                            // A limit of 3 keeps all three pages alive, so switching tabs does not
                            // recreate them.
                            viewpager.setOffscreenPageLimit(3);
                            viewpager.setCurrentItem(0);
                            // VIP users open on the video course page and others on the
                            // introduction. Calling selectTab also resets currentTab for the new
                            // load.
                            if (isVip) {
                                selectTab(1);
                            } else {
                                selectTab(0);
                            }
                            priceText = String.valueOf(response.getData().getPrice());
                            // The offer section is shown only when isDiscounts is 2 and the user
                            // is not VIP; every other case goes to the final else.
                            if (response.getData().getIsDiscounts() == 2 && !isVip) {
                                linerLimitOffers.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.VISIBLE);
                                linerEditEvaluation.setVisibility(View.GONE);
                                preferentialPrice.setText("￥" + response.getData().getSum());
                                originalPrice.setText("￥" + response.getData().getPrice());
                                // setFlags replaces all paint flags with strike-through and
                                // anti-aliasing, so the old price is drawn crossed out.
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                String end = response.getData().getStopTime();
                                String start = response.getData().getStartTime();
                                String now = response.getData().getNow();
                                // The offer counts as running only when now is after start and end
                                // is after now. All three times come from the response, not the
                                // device clock.
                                if (DateUtils.isAfter(now, start)) {
                                    //                              结束时间>现在时间
                                    if (DateUtils.isAfter(end, now)) {
                                        // The difference comes back as a string; Long.parseLong
                                        // throws NumberFormatException if it is not a whole
                                        // number.
                                        String remainingSeconds = DateUtils.getDiffSeconds(now, end);
                                        limitOfferId = String.valueOf(response.getData().getId());
                                        countdownSeconds = Long.parseLong(remainingSeconds);
                                        EventBus.getDefault().post(new LiveDiscount(priceText, true));
                                        goPay.setText("￥" + response.getData().getSum() + " 限时抢购");
                                        // The first tick fires after one second, so the first
                                        // value shown is one less than the parsed count.
                                        Message message = new Message();
                                        // A reload during a running offer drops the old tick, so
                                        // only one chain counts down.
                                        countdownHandler.removeCallbacksAndMessages(null);
                                        countdownHandler.sendMessageDelayed(message, 1000);
                                    } else {
                                        // Offer already ended: the same reset as the
                                        // not-yet-started case below, with an empty offer id, the
                                        // plain buy label and the blue background.
                                        limitOfferId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                        goPay.setBackgroundResource(R.color.custom_blue);
                                        goPay.setText("立即购买");
                                    }
                                } else {
                                    // Offer not started yet.
                                    limitOfferId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                    goPay.setBackgroundResource(R.color.custom_blue);
                                    goPay.setText("立即购买");
                                }
                            } else {
                                // No discount, or the user is VIP.
                                limitOfferId = "";
                                linerLimitOffers.setVisibility(View.GONE);
                                // VIP users get neither the buy bar nor the evaluation bar, and
                                // subscribers receive false.
                                if (isVip) {
                                    EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                    linerBuy.setVisibility(View.GONE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                } else {
                                    goPay.setText("立即购买");
                                    linerBuy.setVisibility(View.VISIBLE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                    // Non-VIP users without a discount keep the buy bar, and
                                    // subscribers receive the original price with true.
                                    EventBus.getDefault().post(new LiveDiscount(priceText, true));
                                }
                            }
                        }
                        // Reached whether or not the data was null, so the loading dialog always
                        // closes after a successful response.
                        dismissLoadingDialog();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        // The adapter starts with the empty list; loadCourse fills it later and notifies.
        courseAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(courseAdapter);
        Bundle bundle = getIntent().getExtras();
        // With no extras there is no title and no load, and the pager stays empty.
        if (bundle != null) {
            courseType = bundle.getInt("type");
            // An unmapped type leaves the title as it is, isVip false and productType 0, but the
            // load still runs.
            switch (courseType) {
                //综合题考点视频
                case 1:
                    title.setText("综合题考点视频");
                    isVip = UserPrefs.isVideoVip(this);
                    productType = 2;
                    break;
                //Word考点视频
                case 4:
                    title.setText("Word考点视频");
                    isVip = UserPrefs.isWordVip(this);
                    productType = 4;
                    break;
                //Excel考点视频
                case 3:
                    title.setText("Excel考点视频");
                    isVip = UserPrefs.isExcelVip(this);
                    productType = 5;
                    break;
                //VIP刷题班
                case 7:
                    title.setText("VIP刷题班");
                    isVip = UserPrefs.getComputerVip(this, UserPrefs.getLevel2(this));
                    productType = 7;
                    break;
                //PPT考点视频
                case 5:
                    title.setText("PPT考点视频");
                    isVip = UserPrefs.isPptVip(this);
                    productType = 6;
                    break;
            }
            loadCourse(courseType);
        }
        // Switches between the two tab rows: once the scroll passes the height of linerHeight,
        // linerTab is shown and linerTabReal is hidden, and the reverse when scrolled back.
        liveCourseScroll.setScrollViewListener(new HoldTabScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(HoldTabScrollView scrollView,
                                        int x, int y, int oldx, int oldy) {
                if (y > linerHeight.getHeight()) {
                    linerTabReal.setVisibility(View.GONE);
                    linerTab.setVisibility(View.VISIBLE);
                } else {
                    linerTabReal.setVisibility(View.VISIBLE);
                    linerTab.setVisibility(View.GONE);
                }
                // On the third page only, reaching the exact bottom shows the evaluation bar to
                // VIP users and the buy bar to others. Scrolling away from the bottom hides the
                // evaluation bar again.
                if (currentTab == 2) {
                    // The last child of the scroll view is taken as its content, and its bottom
                    // edge is the full content height.
                    View contentView = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    int scrollViewHeight = scrollView.getHeight();
                    int scrollContentHeight = contentView.getBottom();
                    int scrollY = scrollView.getScrollY();
                    // Example: content bottom 2400, view height 1800 and scrollY 600 give 2400 -
                    // 2400 = 0, so this counts as the bottom; any other gap does not.
                    if (scrollContentHeight - (scrollViewHeight + scrollY) == 0) {
                        if (isVip) {
                            linerBuy.setVisibility(View.GONE);
                            linerEditEvaluation.setVisibility(View.VISIBLE);
                        } else {
                            linerBuy.setVisibility(View.VISIBLE);
                            linerEditEvaluation.setVisibility(View.GONE);
                        }
                    } else {
                        linerEditEvaluation.setVisibility(View.GONE);
                    }
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight and currentTab in step with swipes. The pager height is
                // then fitted to the new page.
                selectTab(position);
                viewpager.resetHeight(position);
                // LiveTeacher events go out only for the first two pages, with the page index.
                if (position == 0 || position == 1) {
                    EventBus.getDefault().post(new LiveTeacher(true, position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Empty text shows a toast and leaves the dialog open; anything else only closes it.
     * commentContent must not be null, or equals throws.
     */
    private void handleCommentSubmit(String commentContent, int level) {
        if (commentContent.equals("")) {
            showToast("评论内容不能为空");
        } else {
            commentDialog.dismiss();
        }
    }

    private void showCommentDialog() {
        // A new dialog is made on each click, and the field keeps the latest one so onDestroy can
        // close it.
        commentDialog = new CommentDialog(this);
        commentDialog.show();
        commentDialog.setOnSubmitListener((commentContent, level) -> {
            handleCommentSubmit(commentContent, level);
        });
    }

    /**
     * Marks one tab selected in both the floating and the inline tab rows, hides the evaluation
     * bar and moves the pager. When the page really changes, onPageSelected calls back here with
     * the same index; that second setCurrentItem targets the current page and does not fire again.
     * Indexes outside 0 to 2 only set currentTab.
     */
    private void selectTab(int index) {
        currentTab = index;
        switch (index) {
            case 0:
                tvTab1.setSelected(true);
                tvTab1Real.setSelected(true);
                tvTab2.setSelected(false);
                tvTab2Real.setSelected(false);
                tvTab3.setSelected(false);
                tvTab3Real.setSelected(false);
                linerEditEvaluation.setVisibility(View.GONE);
                viewpager.setCurrentItem(0);
                break;
            case 1:
                tvTab1.setSelected(false);
                tvTab1Real.setSelected(false);
                tvTab2.setSelected(true);
                tvTab2Real.setSelected(true);
                tvTab3.setSelected(false);
                tvTab3Real.setSelected(false);
                linerEditEvaluation.setVisibility(View.GONE);
                viewpager.setCurrentItem(1);
                break;
            case 2:
                tvTab1.setSelected(false);
                tvTab1Real.setSelected(false);
                tvTab2.setSelected(false);
                tvTab2Real.setSelected(false);
                tvTab3.setSelected(true);
                tvTab3Real.setSelected(true);
                linerEditEvaluation.setVisibility(View.GONE);
                viewpager.setCurrentItem(2);

                break;
        }
    }

    /**
     * Runs on the main thread. It acts only when the event says update and the user is logged in;
     * it then re-reads the VIP flag for the current course type, as initViews does, and reloads.
     * The title and productType are left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVipInfo(UpdateVipInfo updateVipInfo) {
        if (updateVipInfo.isUpdate()) {
            if (UserPrefs.getLoginstate(this)) {
                switch (courseType) {
                    //综合题考点视频
                    case 1:
                        isVip = UserPrefs.isVideoVip(this);
                        break;
                    //Word考点视频
                    case 4:
                        isVip = UserPrefs.isWordVip(this);
                        break;
                    //Excel考点视频
                    case 3:
                        isVip = UserPrefs.isExcelVip(this);
                        break;
                    //VIP刷题班
                    case 7:
                        isVip = UserPrefs.getComputerVip(this, UserPrefs.getLevel2(this));
                        break;
                    //PPT考点视频
                    case 5:
                        isVip = UserPrefs.isPptVip(this);
                        break;
                }
                loadCourse(courseType);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess paySuccess) {
        // The loading dialog opened by onPayStart is closed on every result. The pay dialog is closed
        // only on success while logged in.
        dismissLoadingDialog();
        // A result code of 1 counts as success here.
        if (paySuccess.getIsSuccss() == 1 && UserPrefs.getLoginstate(this)) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView and before initViews, because initViews
        // uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_class);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown tick, so none runs against this destroyed activity's views.
        countdownHandler.removeCallbacksAndMessages(null);
        // Each dialog is dismissed, cancelled and then cleared, so none stays referenced after the
        // activity is gone.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog.cancel();
            commentDialog = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog = null;
        }
    }


    /**
     * The floating and inline tab rows map to the same three indexes.
     */
    @OnClick({R.id.back, R.id.consult, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab1_real, R.id.tv_tab2_real, R.id.tv_tab3_real, R.id.go_pay, R.id.edit_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivityStack();
                break;
            case R.id.consult:
                openActivity(ReceiveMaterialActivity.class);
                break;
            case R.id.tv_tab1:
            case R.id.tv_tab1_real:
                selectTab(0);
                break;
            case R.id.tv_tab2:
            case R.id.tv_tab2_real:
                selectTab(1);
                break;
            case R.id.tv_tab3:
            case R.id.tv_tab3_real:
                selectTab(2);
                break;
            case R.id.go_pay:
                // Logged-in users get a new PayDialog; others get the login dialog instead.
                if (UserPrefs.getLoginstate(this)) {
                    // Only course type 1 passes the offer id; all other types pass "".
                    if (courseType == 1) {
                        payDialog = new PayDialog(this, String.valueOf(productType), limitOfferId, pid, sum);
                    } else {
                        payDialog = new PayDialog(this, String.valueOf(productType), "", pid, sum);
                    }
                    payDialog.setPayDialogListener(new PayDialog.PayDialogListener() {
                        @Override
                        public void onPayStart() {
                            // The loading dialog shown here is closed by onPaySuccess.
                            showLoading("");
                        }

                        @Override
                        public void close() {

                        }
                    });
                    payDialog.show();
                } else {
                    AppActions.showLoginDialog(loginDialog, this);
                }
                break;
            case R.id.edit_evaluation:
                // Opens the comment dialog.
                showCommentDialog();
                break;
        }
    }
}
