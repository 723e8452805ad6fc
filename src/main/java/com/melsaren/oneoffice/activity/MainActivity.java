/*
 * Runs the home screen: a three-page pager switched by three radio buttons, plus background
 * requests that refresh settings, link addresses, comment limits and, after login, a discount
 * offer. Almost every request writes its result into UserPrefs and ignores failures, so values
 * stored earlier stay in place. onCreate binds views, takes the DAOs, starts those requests,
 * records today's study day and may show the user agreement. EventBus handlers react to exit,
 * login and payment events, and onKeyDown turns back into a two-press exit whose flag a Timer task
 * resets.
 */
package com.melsaren.oneoffice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.adapter.ExercisePagerAdapter;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.fragment.main.ContentCourseFragment;
import com.melsaren.oneoffice.fragment.main.MainFragment1;
import com.melsaren.oneoffice.fragment.main.MainFragment5;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.greendao.StudyDayDao;
import com.melsaren.oneoffice.greendao.ZhtModeDao;
import com.melsaren.oneoffice.mode.DiscountBeans;
import com.melsaren.oneoffice.mode.ExitEvent;
import com.melsaren.oneoffice.mode.Limit;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.mode.PaySuccess;
import com.melsaren.oneoffice.mode.Setting;
import com.melsaren.oneoffice.mode.StudyDay;
import com.melsaren.oneoffice.mode.UrlInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.ActivityCollector;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.NoScrollViewPager;
import com.melsaren.oneoffice.view.CouponDialog;
import com.melsaren.oneoffice.view.UserAgreementDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melsaren.oneoffice.utils.Constants.ApiConfig;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {

    // “再按一次退出”标志
    private static Boolean backPressedOnce = false;
    // 定时器：用于重置 backPressedOnce
    Timer exitTimer = new Timer();
    /**
     * Set by each discount response; onDestroy dismisses it and clears it.
     */
    private CouponDialog discountDialog;

    @BindView(R.id.main_viewpager)
    NoScrollViewPager mainViewpager;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_5)
    RadioButton rb5;

    private ZhtModeDao zhtModeDao;

    private StudyDayDao studyDayDao;

    private int currentTab = 0;

    /**
     * Requests the discount with applyType 3 and, if data comes back, shows it in a CouponDialog;
     * within this class only onLoginSuccess calls it.
     */
    private void loadDiscount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", String.valueOf(3));
        BaseRequest.getInstance(this)
                .getApiService(ApiConfig.apiBase)
                .getDiscounts(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DiscountBeans>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DiscountBeans> response) {
                        if (response.getData() != null) {
                            // 根据优惠类型显示对应的适用范围
                            String type = "";
                            // Types 1 to 7 each map to a label, and any other type leaves type
                            // empty while the dialog still opens. For example, type 4 passes
                            // "word专用" together with the sum converted by String.valueOf.
                            switch (response.getData().getType()) {
                                case 1:
                                    type = "考点视频专用";
                                    break;
                                case 2:
                                    type = "选择题视频专用";
                                    break;
                                case 3:
                                    type = "excel专用";
                                    break;
                                case 4:
                                    type = "word专用";
                                    break;
                                case 5:
                                    type = "ppt专用";
                                    break;
                                case 6:
                                    type = "全程班专用";
                                    break;
                                case 7:
                                    type = "电脑题库专用";
                                    break;
                            }
                            discountDialog = new CouponDialog(MainActivity.this, type,
                                    String.valueOf(response.getData().getSum()),
                                    response.getData().getId());
                            discountDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String error) throws Exception {
                        // 加载失败不弹窗
                    }

                    @Override
                    public void onCodeError(String error) {
                        // 返回非期望值，不弹窗
                    }
                });
    }

    //加载限制评论次数
    private void checkLimits() {
        // Only logged-in starts reach this. The stored comment time can only rise here.
        BaseRequest.getInstance(this)
                .getApiService(ApiConfig.apiBase)
                .getRestrictLimits(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<Limit>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<Limit>> response) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            // Each limit is compared with the value stored so far. With a stored 2
                            // and limits 1, 5 and 3, the loop writes 5 and keeps it; a null or
                            // empty list changes nothing.
                            for (Limit limit : response.getData()) {
                                if (limit.getNum() > UserPrefs.getCommentTime(MainActivity.this)) {
                                    UserPrefs.setCommentTime(limit.getNum(), MainActivity.this);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String error) throws Exception {
                        // 忽略
                    }

                    @Override
                    public void onCodeError(String error) {
                        // 忽略
                    }
                });
    }

    //加载各种链接
    private void loadUrlInfo() {
        // Each success overwrites all seven link preferences with whatever the response holds,
        // while a failure or error code keeps the previous values.
        BaseRequest.getInstance(this)
                .getApiService(ApiConfig.adminApi)
                .getAppUrlInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UrlInfo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<UrlInfo> response) {
                        if (response.getData() != null) {
                            UserPrefs.setScoreUrl(MainActivity.this, response.getData().getScoreUrl());
                            UserPrefs.setCertificateUrl(MainActivity.this, response.getData().getCertificateUrl());
                            UserPrefs.setFxbgUrl(MainActivity.this, response.getData().getFxbgUrl());
                            UserPrefs.setCertificatePost(MainActivity.this, response.getData().getCertificatePost());
                            UserPrefs.setComputerDownUrl(MainActivity.this, response.getData().getComputerDownUrl());
                            UserPrefs.setSoftDownUrl(MainActivity.this, response.getData().getSoftDownUrl());
                            UserPrefs.setFilesDownUrl(MainActivity.this, response.getData().getFilesDownUrl());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String error) throws Exception {
                        // 忽略
                    }

                    @Override
                    public void onCodeError(String error) {
                        // 忽略
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_main);
        // Views must be bound before initViewPager and selectTab use mainViewpager and the radio
        // buttons.
        ButterKnife.bind(this);

        // The DAOs are taken before recordStudyDay, which queries studyDayDao.
        initDaos();
        // Limits load only for a logged-in user, while loadSetting and loadUrlInfo run either way.
        if (UserPrefs.getLoginstate(this)) {
            checkLimits();
        }
        initViewPager();
        loadSetting();
        recordStudyDay();
        loadUrlInfo();
        if (UserPrefs.getLoginstate(this)) {
            AppActions.refreshVipStatus(this);
        }
        // 首次启动：同意用户协议后才注册微信
        if (UserPrefs.getIsSecond2(this)) {
            // The dialog appears on every creation while getIsSecond2 is true, since this class
            // never changes that flag. onPreview does nothing, so only agreeing starts the WeChat
            // API.
            UserAgreementDialog agreementDialog = new UserAgreementDialog(this);
            agreementDialog.setListener(new UserAgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    AppApplication.getInstance().initWeChatApi();
                }

                @Override
                public void onPreview() {
                }
            });
            agreementDialog.show();
        }
    }

    private void initDaos() {
        zhtModeDao = AppApplication.getDaoSession().getZhtModeDao();
        studyDayDao = AppApplication.getDaoSession().getStudyDayDao();
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment1());
        fragments.add(new ContentCourseFragment());
        fragments.add(new MainFragment5());

        ExercisePagerAdapter adapter = new ExercisePagerAdapter(getSupportFragmentManager(), fragments);
        mainViewpager.setAdapter(adapter);
        // The limit equals the page count, 3, so the pager keeps all three fragments alive instead
        // of destroying the off-screen ones.
        mainViewpager.setOffscreenPageLimit(fragments.size());
        mainViewpager.setScanScroll(false);

        // 默认选中第一个
        selectTab(0);
    }

    /**
     * 根据索引选中对应导航
     */
    private void selectTab(int index) {
        // Indexes follow the fragment order in initViewPager: 0 is MainFragment1, 1 is
        // ContentCourseFragment and 2 is MainFragment5. Only setSelected changes, and an index
        // outside 0 to 2 does nothing.
        switch (index) {
            case 0:
                rb1.setSelected(true);
                rb2.setSelected(false);
                rb5.setSelected(false);
                mainViewpager.setCurrentItem(0);
                break;
            case 1:
                rb1.setSelected(false);
                rb2.setSelected(true);
                rb5.setSelected(false);
                mainViewpager.setCurrentItem(1);
                break;
            case 2:
                rb1.setSelected(false);
                rb2.setSelected(false);
                rb5.setSelected(true);
                mainViewpager.setCurrentItem(2);
                break;
        }
    }

    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_5})
    public void onViewClicked(View view) {
        // Each button id maps to the index of its page, so rb_5 opens the third page, index 2.
        switch (view.getId()) {
            case R.id.rb_1:
                selectTab(0);
                break;
            case R.id.rb_2:
                selectTab(1);
                break;
            case R.id.rb_5:
                selectTab(2);
                break;
        }
    }

    /**
     * Requests setting id 202 at level 1 and copies its fields into UserPrefs; a failure or error
     * code writes nothing.
     */
    public void loadSetting() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "202");
        map.put("level", "1");
        BaseRequest.getInstance(this).getApiService(ApiConfig.adminApi)
                .getSetting(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Setting>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Setting> response) {
                        if (response.getData() != null) {
                            UserPrefs.setCommentRate(response.getData().getCommentRate(), MainActivity.this);
                            UserPrefs.setOpenComment(response.getData().getIsOpenComent(), MainActivity.this);

                            // Each numeric flag in this handler is stored as true only when it
                            // equals 1; 0 or any other value stores false.
                            if (response.getData().getIsShowComputerAlert() == 1) {
                                UserPrefs.setIsShowComputerAlert(true, MainActivity.this);
                            } else {
                                UserPrefs.setIsShowComputerAlert(false, MainActivity.this);
                            }

                            UserPrefs.setLimitTimes(response.getData().getTimes(), MainActivity.this);

                            if (response.getData().getIsCheck() == 1) {
                                UserPrefs.setIsCheck(true, MainActivity.this);
                            } else {
                                UserPrefs.setIsCheck(false, MainActivity.this);
                            }

                            if (response.getData().getIsLimit() == 1) {
                                UserPrefs.setIsLimit(true, MainActivity.this);
                            } else {
                                UserPrefs.setIsLimit(false, MainActivity.this);
                            }

                            if (response.getData().getIsTaobao() == 1) {
                                UserPrefs.setIsTaobao(true, MainActivity.this);
                            } else {
                                UserPrefs.setIsTaobao(false, MainActivity.this);
                            }

                            // An empty activation code leaves the previously stored one in place
                            // instead of clearing it.
                            if (response.getData() != null && !TextUtils.isEmpty(response.getData().getActivationCode())) {
                                UserPrefs.setInformation1(MainActivity.this, response.getData().getActivationCode());
                            }

                            if (response.getData().getIsComputer() == 1) {
                                UserPrefs.setIsOpenComputer(true, MainActivity.this);
                            } else {
                                UserPrefs.setIsOpenComputer(false, MainActivity.this);
                            }

                            String endDateStr = response.getData().getEndDateStr();
                            // 距离考试还有多少天（用于倒计时显示）
                            if (!TextUtils.isEmpty(endDateStr)) {
                                // A value without '-' is shown as a day count, so "15" becomes a
                                // red 15 inside the notice. A value that contains '-' clears the
                                // notice, and so does an empty value.
                                if (!endDateStr.contains("-")) {
                                    // 提示距离考试天数
                                    UserPrefs.setNotice1("距考试还有 <font color='#FD3131'>" + endDateStr + "</font> 天！", MainActivity.this);
                                } else {
                                    UserPrefs.setNotice1("", MainActivity.this);
                                }
                            } else {
                                UserPrefs.setNotice1("", MainActivity.this);
                            }

                            // 保存公众号名称
                            UserPrefs.setOfficialAccount(MainActivity.this, response.getData().getOfficialName());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String error) throws Exception {

                    }

                    @Override
                    public void onCodeError(String error) {

                    }
                });
    }

    // 重置题目的做题记录
    public void resetPracticeRecords() {
        // The reset runs only while isFive is set, and the flag is cleared first so later calls do
        // nothing. Each OneLevelExam row then gets its error count, error flag, practice count and
        // collect flag set to 0, and rows are updated one at a time.
        if (UserPrefs.getIsFive(this)) {
            UserPrefs.setIsFive(false, this);
            OneLevelExamDao oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
            List<OneLevelExam> oneLevelExams = oneLevelExamDao.queryBuilder().list();
            for (OneLevelExam oneLevelExam : oneLevelExams) {
                oneLevelExam.setErrorCount(0);
                oneLevelExam.setIsError(0);
                oneLevelExam.setPracticeTimes(0);
                oneLevelExam.setIsCollect(0);
                oneLevelExamDao.update(oneLevelExam);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        // The token is cleared before logout runs.
        if (event.isExit()) {
            UserPrefs.setToken("", this);
            AppActions.logout(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo event) {
        // Both the event and the stored login state must say the user is logged in; only then is
        // VIP status refreshed and the discount offer loaded.
        if (event.isSuccessful() && UserPrefs.getLoginstate(this)) {
            AppActions.refreshVipStatus(this);
            loadDiscount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess event) {
        // Only getIsSuccss equal to 1 counts as a payment success.
        if (event.getIsSuccss() == 1 && UserPrefs.getLoginstate(this)) {
            AppActions.refreshVipStatus(this);
        }
    }

    /**
     * Counts the stored study-day rows, adds a row for today if none has today's yyyyMMdd key, and
     * stores the count via setXxts. With 4 rows and none for today, a row is inserted and 5 is
     * stored; if today is already there, 4 is stored; with no rows, 1 is stored.
     */
    public void recordStudyDay() {
        // 获取当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date currentTime = new Date();
        String timeStr = dateFormat.format(new Date());
        int days;
        List<StudyDay> dayList = studyDayDao.queryBuilder().list();
        if (dayList != null && dayList.size() != 0) {
            boolean isHas = false;
            for (StudyDay studyDay : dayList) {
                if (timeStr.equals(studyDay.getTime())) {
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                // The first argument is the current time in milliseconds and the second is the day
                // key matched above.
                StudyDay studyDay = new StudyDay(currentTime.getTime(), timeStr);
                studyDayDao.insert(studyDay);
                days = dayList.size() + 1;
            } else {
                days = dayList.size();
            }
        } else {
            days = 1;
            StudyDay studyDay = new StudyDay(currentTime.getTime(), timeStr);
            studyDayDao.insert(studyDay);
        }
        UserPrefs.setXxts(days, MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer's thread ends with the activity; a reset it drops is done here.
        exitTimer.cancel();
        // backPressedOnce is static, so without this reset a pending first press could carry over
        // into the next MainActivity.
        backPressedOnce = false;
        // The dialog is dismissed and the field cleared so it does not outlast the activity.
        if (discountDialog != null) {
            discountDialog.dismiss();
            discountDialog.cancel();
            discountDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the first press the flag is set, the hint is shown and a reset is scheduled 2000
            // ms later on the timer's thread. A second press before that reset exits: presses at 0
            // s and 1.5 s exit, while presses at 0 s and 2.5 s just show the hint again.
            if (!backPressedOnce) {
                backPressedOnce = true;
                Toast.makeText(getBaseContext(), "再按一次退出计算机等考宝典题库", Toast.LENGTH_SHORT).show();
                TimerTask resetBackPress = new TimerTask() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                };
                exitTimer.schedule(resetBackPress, 2000);
            } else {
                // finishAll closes the activities that ActivityCollector tracks, and then
                // finishActivityStack runs.
                ActivityCollector.getInstance().finishAll(this);
                finishActivityStack();
            }
            // Every key returns false and super.onKeyDown is never called, so back handling on
            // this screen goes only through this override.
            return false;
        }
        return false;
    }
}
