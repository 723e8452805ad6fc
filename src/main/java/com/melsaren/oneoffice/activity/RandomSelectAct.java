/*
 * Runs a question-practice screen. It loads question rows from the local greenDAO database
 * according to the "type" extra, turns each row into an Exam with its parsed options, and shows
 * one DoExerciseFragment page per question in a ViewPager. The pages report answers, notes and
 * next-step results over EventBus, and the handlers here write changed rows back through
 * OneLevelExamDao and keep the counters and position label current. Type 2 runs a 15-minute
 * countdown that ends in submitExam, which grades the questions, stores an ExamEnd row, uploads
 * the score and opens ResultActivity. Types 3, 5 and 8 save and resume the reading position
 * through LastPostion. When the stored limit flag is set, non-VIP users are sent through login and
 * payment.
 */
package com.melsaren.oneoffice.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.adapter.ExercisePagerAdapter;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.fragment.DoExerciseFragment;
import com.melsaren.oneoffice.greendao.LastPostionDao;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.Event;
import com.melsaren.oneoffice.mode.Exam;
import com.melsaren.oneoffice.mode.ExamEnd;
import com.melsaren.oneoffice.mode.LastPostion;
import com.melsaren.oneoffice.mode.NextMode;
import com.melsaren.oneoffice.mode.NoteInfo;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.mode.PaySuccess;
import com.melsaren.oneoffice.mode.Product;
import com.melsaren.oneoffice.mode.SelectMode;
import com.melsaren.oneoffice.mode.SelectionInfo;
import com.melsaren.oneoffice.mode.SettingInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.ActionGate;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.AppInfoUtils;
import com.melsaren.oneoffice.utils.ClipboardUtils;
import com.melsaren.oneoffice.utils.DateUtils;
import com.melsaren.oneoffice.utils.StatusBarUtils;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.MyViewPager;
import com.melsaren.oneoffice.view.PayDialog;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.melsaren.oneoffice.view.ConfirmDialog;
import com.melsaren.oneoffice.view.SettingsPopup;
import com.melsaren.oneoffice.view.TabPopWind;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 随机练习、考试、错题、收藏、笔记等做题页面。
public class RandomSelectAct extends BaseActivity {

    /**
     * Exam type for topic practice, where questions are picked by mTopicType. The same number is
     * sent as the product type when requesting payment and is given to PayDialog as a string.
     * LastPostion rows for this mode are keyed by the topic type instead of the exam type.
     */
    private static final int MODE_CUSTOM = 8;

    @BindView(R.id.activity_selection_action)
    RelativeLayout parent;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_count_time)
    TextView tvCounttime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.noitemview)
    LinearLayout mLlNoData;
    @BindView(R.id.noitem_text)
    TextView mTvNoData;
    @BindView(R.id.index_viewpager)
    MyViewPager mIndexViewpager;
    @BindView(R.id.tv_pos)
    TextView mTvPos;
    @BindView(R.id.tv_study_mode)
    TextView tvStudyMode;
    @BindView(R.id.tv_anwer_mode)
    TextView tvAnwerMode;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.rl_mode)
    LinearLayout rlMode;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;


    /**
     * One DoExerciseFragment per entry of mExams, built in setupPager in the same order. Each
     * removal takes out the same index from both lists, so page i keeps showing mExams.get(i).
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Database rows exactly as loadExams returned them. Nothing in this class removes entries, so
     * after a delete its indexes still match the positions the fragments were created with. examOf
     * uses it to find the matching Exam by id.
     */
    private List<OneLevelExam> mLoadedExams = new ArrayList<>();
    /**
     * Exam copies of mLoadedExams with parsed option lists. The pager, grading and write-backs use
     * these, and entries are removed when a note is deleted or a wrong or collected mark is
     * cleared.
     */
    private List<Exam> mExams = new ArrayList<>();
    /**
     * Level used as the LastPostion key and to choose the extra question ranges in loadExams. It
     * ends up holding the stored level from UserPrefs.
     */
    private int mClassType = 1;
    /**
     * Value compared with the Level column: 0 when the stored level is 1 or 2, otherwise the
     * stored level itself. Levels 1 and 2 therefore read the same rows.
     */
    private int mLevelFilter;
    private int mPageSize = 50;
    /**
     * Taken from the "pos" extra and used only as the Index key of LastPostion rows, both when
     * saving and when offering to resume.
     */
    private int mIndex = 0;
    public OneLevelExamDao oneLevelExamDao;
    private LastPostionDao lastPostionDao;
    /**
     * 0-based page the user is on, set only in onPageSelected. The collect button, the note
     * delete, next-step handling and the saved resume position all read it.
     */
    private int mCurrentPos = 0;
    /**
     * Taken from the "isToday" extra. For the wrong-answer and collected lists it keeps only rows
     * whose stored date equals today's yyyy-MM-dd string.
     */
    private boolean mIsToday = false;
    private LoginChoiceDialog mLoginDialog;
    private ConfirmDialog mRatingDialog;
    private PayDialog mPaymentDialog;
    private ConfirmDialog mResumeDialog;
    private ConfirmDialog mConfirmDialog;
    /**
     * Live right and wrong tallies shown in the header, counted from NextMode events as the user
     * answers. They are separate from the grading totals filled in by submitExam.
     */
    int mRightCount;
    int mErrorCount;
    /**
     * The "type" extra that selects the question source and the screen behaviour: 1 random, 2
     * timed exam, 3 all questions of the level, 4 rows with a note, 5 rows with JingXuan set, 6
     * wrong answers, 7 collected, 8 topic. It is 0 when no extras arrive.
     */
    private int examType;
    /**
     * Countdown for exam type 2, starting at TOTAL_SECONDS (900). The elapsed time reported on
     * submit is TOTAL_SECONDS minus this value.
     */
    int mRemainingSeconds = TOTAL_SECONDS;
    private ExercisePagerAdapter mPagerAdapter = null;
    private int mTopicType = 0;
    /**
     * Ticks once a second for the exam countdown. Each message decrements mRemainingSeconds first,
     * so the first tick after the start shows 14分59秒 (899 seconds). While the value stays above 0,
     * the label is refreshed and another message is queued. The no-argument Handler binds to the
     * looper of the thread that builds the activity, which is the main thread, so the views can be
     * updated here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mTimerHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With one second left, the decrement gives 0, the test fails and the paper is graded.
            // No further message is queued, so the countdown stops by itself.
            if (--mRemainingSeconds > 0) {
                tvCounttime.setText(formatCountdown(mRemainingSeconds));
                mTimerHandler.sendMessageDelayed(new Message(), 1000);
            } else {
                submitExam();
            }
        }
    };

    /**
     * Totals filled in by submitExam. mTotalNum is the question count, mWrongNum counts wrong plus
     * unanswered questions, and mCorrectNum feeds the score at 5 points per correct answer.
     */
    int mTotalNum = 0;
    int mWrongNum = 0;
    int mCorrectNum = 0;
    /**
     * Popups are kept in fields so that onDestroy can dismiss whichever one is still showing.
     */
    private SettingsPopup mToolPopup = null;
    private TabPopWind mTabPopup = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor resets the decor view's system UI flags to 0, so StatusBarUtils is
        // called after it. Reversing the two would let that reset clear any flags set before it.
        setStatusBarColor(this, R.color.white);
        StatusBarUtils.setLightStatusBar(this, true);
        setContentView(R.layout.activity_random_select);
        // Views are bound before initData because initData changes their visibility, and loadExams
        // writes to the counters and the pager.
        ButterKnife.bind(RandomSelectAct.this);

        initData();
    }

    // 初始化随机做题数据。
    private void initData() {
        // Levels 1 and 2 share the level-0 question rows, and every other level filters on its own
        // number. For example, stored level 6 gives mLevelFilter 6.
        int level = UserPrefs.getLevel2(this);
        mClassType = level;
        if (level == 1 || level == 2) {
            mLevelFilter = 0;
        } else {
            mLevelFilter = level;
        }
        // Created up front with the topic-practice type as its type string. The product id and
        // amount are filled in later by setProductInfo, before show is called.
        mPaymentDialog = new PayDialog(this, MODE_CUSTOM + "", "", 0, "");
        mLoginDialog = new LoginChoiceDialog(RandomSelectAct.this);
        // Account login opens LoginActivity. WeChat login builds an OpenSDK auth request for the
        // user-info scope and sends it only when the app holds a WeChat API instance. Both paths
        // close the chooser.
        mLoginDialog.setLoginChoiceListener(new LoginChoiceDialog.LoginChoiceListener() {
            @Override
            public void onAccountLogin() {
                startActivity(new Intent(RandomSelectAct.this, LoginActivity.class));
                mLoginDialog.dismiss();
            }

            @Override
            public void onWechatLogin() {
                //载入登陆信息
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                if (AppApplication.getInstance().getWxApi() != null) AppApplication.getInstance().getWxApi().sendReq(req);
                mLoginDialog.dismiss();
            }
        });
        // Extras are optional. Without them examType stays 0, which matches none of the branches
        // in loadExams, so no questions load and no pages are built.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mClassType = bundle.getInt("classType");
            examType = bundle.getInt("type");
            mIndex = bundle.getInt("pos");
            mIsToday = bundle.getBoolean("isToday");
            mTopicType = bundle.getInt("topicType");
        }
        // mClassType is read from the stored prefs again after the extras. Later queries and
        // LastPostion keys therefore use the stored level, not the "classType" extra.
        mClassType = UserPrefs.getLevel2(RandomSelectAct.this);
        // Timed exam: the countdown starts, and the live right and wrong counters and the mode
        // tabs are replaced by the timer and the submit button.
        if (examType == 2) {
            mTimerHandler.sendMessageDelayed(new Message(), 1000);
            tvRight.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
            tvJoin.setVisibility(View.VISIBLE);
            rlMode.setVisibility(View.GONE);
            tvCounttime.setVisibility(View.VISIBLE);
        } else if (examType == 4) {
            tvDelete.setVisibility(View.VISIBLE);
        } else if (examType == 6 || examType == 7) {
            rlDelete.setVisibility(View.VISIBLE);
        }
        // Both DAOs must be set before loadExams and promptResumePosition, which query them.
        oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        lastPostionDao = AppApplication.getDaoSession().getLastPostionDao();
        //根据具体的类型载入题目信息
        loadExams();
        applyNightMode(UserPrefs.getNightMode(this));
        // Only these types offer to resume. promptResumePosition needs the pager that loadExams
        // built so it can jump to the saved page, and it closes the screen when nothing loaded.
        if (examType == 3 || examType == 5 || examType == MODE_CUSTOM) {
            promptResumePosition();
        }

        //读取payment信息
        if (UserPrefs.getIsLimit(this)) {
            // When the limit flag is set, non-VIP users go through the gate to login and payment
            // right away. onPageSelected repeats this check on every page change.
            checkUnlockOrPay();
        } else {
            if (mConfirmDialog != null)
                mConfirmDialog.dismiss();
        }
    }

    /**
     * Shows the payment dialog for a product read from prefs. The dialog's close callback finishes
     * the activity stack, so the user leaves this screen instead of continuing past the dialog.
     */
    private void showPayDialog(Product rs) {
        mPaymentDialog.setProductInfo(rs.getId(), rs.getSum());
        mPaymentDialog.setPayDialogListener(new PayDialog.PayDialogListener() {
            @Override
            public void onPayStart() {
                showLoading("");
            }

            @Override
            public void close() {
                finishActivityStack();
            }
        });
        mPaymentDialog.show();
    }

    // 在页面上下文执行无网络提示。
    private void showNoNetworkToast() {
        Toast.makeText(this, "无网络", Toast.LENGTH_LONG).show();
    }

    // 获取随机做题产品并弹出支付。
    private void requestProductAndPay() {
        // Only a logged-in user is offered the product. Otherwise the login chooser is shown
        // instead.
        if (UserPrefs.getLoginstate(this)) {
            showLoading("");
            HashMap<String, Object> params = new HashMap<>();
            // Queries products for the topic-practice type. applyType 3 is the same value that
            // reportStudyProgress sends.
            params.put("applyType", 3);
            params.put("softwareType", "1");
            params.put("type", MODE_CUSTOM);

            // The network call runs on the io scheduler and its callbacks arrive on the main
            // thread. The runOnUiThread wrappers below are already on that thread, so they run at
            // once.
            BaseRequest.getInstance(this).getApiService(ApiEndpoints.PAY_HOST).getProductTypes(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Product>(this) {
                @Override
                public void onCodeError(String msg) {
                    // Server-reported errors and transport failures both fall back to the product
                    // cached by an earlier successful call.
                    dismissLoadingDialog();
                    showPayOrExit();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) throws Exception {
                    dismissLoadingDialog();
                    showPayOrExit();
                }

                @Override
                public void onSuccess(BaseResponse<Product> response) {
                    dismissLoadingDialog();
                    // The fresh product is cached as JSON so that a later failed request can still
                    // show a price through showPayOrExit. A null data field shows nothing and
                    // leaves the screen open.
                    if (response.getData() != null) {
                        UserPrefs.setProduct(new Gson().toJson(response.getData()), RandomSelectAct.this);
                        runOnUiThread(() -> {
                            showProductPayDialog(response);
                        });
                    }
                }

                // Same dialog setup as showPayDialog, but fed from the response instead of the
                // cached product.
                private void showProductPayDialog(BaseResponse<Product> rs) {
                    mPaymentDialog.setProductInfo(rs.getData().getId(), rs.getData().getSum());
                    mPaymentDialog.setPayDialogListener(new PayDialog.PayDialogListener() {
                        @Override
                        public void onPayStart() {
                            showLoading("");
                        }

                        @Override
                        public void close() {
                            finishActivityStack();
                        }
                    });
                    mPaymentDialog.show();
                }
            });
        } else {
            // When the user is not logged in, the chooser cannot be cancelled, and the back key
            // finishes the activity stack instead. Returning false leaves the key event
            // unconsumed.
            if (mLoginDialog != null) {
                mLoginDialog.setCancelable(false);
                mLoginDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            finishActivityStack();
                        }
                        return false;
                    }
                });
                mLoginDialog.show();
            }
        }
    }

    // 根据缓存产品展示支付弹窗。
    private void showPayOrExit() {
        // If no product has been cached, the user is told there is no network and the screen
        // closes, because there is no price to show.
        Product product = UserPrefs.getProduct(this);
        if (product != null) {
            runOnUiThread(() -> {
                showPayDialog(product);
            });
        } else {
            runOnUiThread(() -> {
                showNoNetworkToast();
            });
            finishActivityStack();
        }
    }

    // 保存当前刷题位置。
    private void saveLastPosition() {
        // Looks up an earlier row for the same level, index and type; topic practice uses
        // mTopicType as its type. If a row exists, the first match is deleted and a fresh row is
        // inserted instead of updating it. The new row's id is the current time in milliseconds.
        List<LastPostion> list = new ArrayList<>();
        if (examType == MODE_CUSTOM) {
            list = lastPostionDao.queryBuilder()
                    .where(LastPostionDao.Properties.Level.eq(mClassType), LastPostionDao.Properties.Index.eq(mIndex), LastPostionDao.Properties.Type.eq(mTopicType)).list();
        } else {
            list = lastPostionDao.queryBuilder()
                    .where(LastPostionDao.Properties.Level.eq(mClassType), LastPostionDao.Properties.Index.eq(mIndex), LastPostionDao.Properties.Type.eq(examType)).list();
        }
        if (list != null && list.size() > 0) {
            LastPostion lastPostion = new LastPostion();
            lastPostion.setId(System.currentTimeMillis());
            lastPostion.setLevel(mClassType);
            lastPostion.setIndex(mIndex);
            if (examType == MODE_CUSTOM) {
                lastPostion.setType(mTopicType);
            } else {
                lastPostion.setType(examType);
            }
            // mCurrentPos is 0-based, and promptResumePosition shows it plus one. A saved 0 means
            // the first page, which the prompt treats as nothing to resume.
            lastPostion.setPosition(mCurrentPos);
            lastPostionDao.delete(list.get(0));
            lastPostionDao.insert(lastPostion);
        } else {
            LastPostion lastPostion = new LastPostion();
            lastPostion.setId(System.currentTimeMillis());
            // The level comes from the stored prefs here, the same source that mClassType was last
            // set from in initData.
            lastPostion.setLevel(UserPrefs.getLevel2(this));
            lastPostion.setIndex(mIndex);
            if (examType == MODE_CUSTOM) {
                lastPostion.setType(mTopicType);
            } else {
                lastPostion.setType(examType);
            }
            lastPostion.setPosition(mCurrentPos);
            lastPostionDao.insert(lastPostion);
        }
    }

    // 在门禁校验后执行当前业务。
    private void checkUnlockOrPay() {
        // VIP users skip the gate. For everyone else, ActionGate is given the login dialog, and
        // when it runs the action, the product request and payment dialog follow.
        if (!UserPrefs.isAnyVip(this)) {
            ActionGate.getInstance().runGated(this, mLoginDialog, () -> requestProductAndPay());
        }
    }

    // 上报学习进度。
    private void reportStudyProgress() {
        // Sent only for logged-in users without VIP. The count from getCommentTime goes out as
        // num, together with applyType 3 and type 1.
        if (UserPrefs.getLoginstate(this)) {
            if (!UserPrefs.isAnyVip(this)) {
                JSONObject jObject = new JSONObject();
                try {
                    jObject.put("applyType", 3);
                    jObject.put("num", UserPrefs.getCommentTime(this));
                    jObject.put("type", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The request runs on io and all three callbacks are empty, so neither success nor
                // failure changes the screen. No observeOn is needed because nothing touches
                // views.
                BaseRequest.getInstance(this).getApiService(ApiEndpoints.HOST).submitRestrict(BaseRequest.toJson(jObject.toString()))
                        .subscribeOn(Schedulers.io())
                        //进行统计
                        .subscribe(new Subscriber<BaseResponse<Object>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(BaseResponse<Object> rs) {
                            }

                        });
            }
        }
    }

    @Override
    public void setStatusBarColor(Activity activity, int colorId) {
        //只有在安卓5.0以上的手机才有效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorId));

            // Clears every system UI flag on the decor view, including any light-status-bar flag
            // set earlier. That is why onCreate applies StatusBarUtils after this call.
            window.getDecorView().setSystemUiVisibility(0);
            ViewGroup contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
            // In onCreate this runs before setContentView, so the content frame has no child yet
            // and this branch is skipped there. It applies only when the method is called after a
            // layout is set.
            View childView = contentView.getChildAt(0);
            if (childView != null) {
                //让 View 不携带 WindowInsets，即不让 View 管理SystemUi
                ViewCompat.setFitsSystemWindows(childView, false);
                ViewCompat.requestApplyInsets(childView);
            }
        }
    }

    // 标记为错题并写回数据库。
    public void recordWrongAnswer(Exam model) {
        // Uses the yyyy-MM-dd pattern, the same one loadExams uses to format today when listing
        // only today's wrong answers. A question marked here therefore shows up in that list on
        // the same day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(new Date());
        model.setErrorTime(time);
        model.setIsError(1);
        // The Exam is copied field by field into a plain OneLevelExam with the same id, and update
        // writes that copy. Any column added to the entity must be added to every such constructor
        // call in this class.
        oneLevelExamDao.update(new OneLevelExam(model.getId(), model.getTitle(), model.getSelection(), model.getDesc(), model.getAnswer(), model.getLevel(), model.getTitle_type(), model.getNum(), model.getIsError(), model.getErrorTime(), model.getIsCollect(), model.getCollectTime(), model.getPracticeTimes(), model.getErrorCount(), model.getNote(), model.getCorrectCount(), model.getImg(), model.getType(), model.getDescImg(), model.getJingXuan()));
    }

    // 移除当前题目。
    private void removeCurrentExam() {
        if (mExams.size() == 0) {
            return;
        }
        // 当前展示题目。
        Exam model = mExams.get(mIndexViewpager.getCurrentItem());
        // Only the wrong-answer (6) and collected (7) lists remove pages. For other types nothing
        // changes here.
        if (examType == 6) {
            model.setIsError(0);
            model.setErrorTime("");
            // 同步错题字段。
            oneLevelExamDao.update(new OneLevelExam(model.getId(), model.getTitle(), model.getSelection(), model.getDesc(), model.getAnswer(), model.getLevel(), model.getTitle_type(), model.getNum(), model.getIsError(), model.getErrorTime(), model.getIsCollect(), model.getCollectTime(), model.getPracticeTimes(), model.getErrorCount(), model.getNote(), model.getCorrectCount(), model.getImg(), model.getType(), model.getDescImg(), model.getJingXuan()));
            // Removing from mExams and mFragments at the same index keeps them aligned. The label
            // then reads the current item against the new size; for example, deleting page 3 of 10
            // shows 3/9 as the next question moves into place.
            mExams.remove(mIndexViewpager.getCurrentItem());
            mFragments.remove(mIndexViewpager.getCurrentItem());
            mTvPos.setText((mIndexViewpager.getCurrentItem() + 1) + "/" + mExams.size());
            mPagerAdapter.notifyDataSetChanged();
        } else if (examType == 7) {
            model.setIsCollect(0);
            model.setCollectTime("");
            oneLevelExamDao.update(new OneLevelExam(model.getId(), model.getTitle(), model.getSelection(), model.getDesc(), model.getAnswer(), model.getLevel(), model.getTitle_type(), model.getNum(), model.getIsError(), model.getErrorTime(), model.getIsCollect(), model.getCollectTime(), model.getPracticeTimes(), model.getErrorCount(), model.getNote(), model.getCorrectCount(), model.getImg(), model.getType(), model.getDescImg(), model.getJingXuan()));
            // 删除收藏题后更新。
            mExams.remove(mIndexViewpager.getCurrentItem());
            mFragments.remove(mIndexViewpager.getCurrentItem());
            mTvPos.setText((mIndexViewpager.getCurrentItem() + 1) + "/" + mExams.size());
            mPagerAdapter.notifyDataSetChanged();
        }
        // 题目清空后关闭页面。
        if (mExams.size() == 0) {
            finishActivityStack();
        }
    }

    // 打开结果页面。
    private void openResultPage() {
        // Hands the grading totals to ResultActivity and finishes this screen. Elapsed seconds are
        // 900 minus what is left; for example, 300 left gives 600.
        Intent toResult = new Intent(RandomSelectAct.this, ResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("totalNum", mTotalNum);
        bundle.putInt("errorNum", mWrongNum);
        bundle.putInt("score", 5 * mCorrectNum);
        bundle.putInt("second", TOTAL_SECONDS - mRemainingSeconds);
        toResult.putExtras(bundle);
        startActivity(toResult);
        finishActivityStack();
    }

    // 把选择字母追加到答案串。
    public String appendAnswerLetter(String result, int cur) {
        // Maps a selected option number to a letter: 0 (nothing chosen) becomes "=", 1 to 6 become
        // A to F, and any other value leaves result unchanged. Grading compares the result with
        // the stored answer text; for example, 2 on an empty string gives "B".
        switch (cur) {
            case 0:
                result += "=";
                break;
            case 1:
                result += "A";
                break;
            case 2:
                result += "B";
                break;
            case 3:
                result += "C";
                break;
            case 4:
                result += "D";
                break;
            case 5:
                result += "E";
                break;
            case 6:
                result += "F";
                break;
        }
        return result;
    }

    /**
     * Exam length of 15 minutes, which is 900 seconds. It is both the countdown start and the base
     * for elapsed time.
     */
    private static final int TOTAL_SECONDS = 15 * 60;

    /**
     * 将秒数转换为显示文本，只在非零时显示分钟部分。
     *
     * @param seconds 剩余秒数
     * @return 格式化后的时间文本
     */
    public String formatCountdown(int seconds) {
        // For example, 125 seconds gives 2 minutes and 5 seconds, shown as 2分5秒. 45 seconds has no
        // minute part and shows 45秒.
        int minutes = seconds / 60;
        int sec = seconds % 60;
        return ((minutes != 0) ? minutes + "分" : "") + sec + "秒";
    }

    // 加载题目。
    public void loadExams() {
        // Each branch leaves its result in list. Branches that combine several queries build list1
        // first and copy it over only when it is non-empty.
        List<OneLevelExam> list = new ArrayList<>();
        if (examType == 1) {
            // setNext is true for types 1, 3, 4 and 8 and false for the timed exam. Types 5, 6 and
            // 7 leave the stored value as it was. onNextModeEvent reads it to decide whether to
            // advance automatically.
            UserPrefs.setNext(RandomSelectAct.this, true);
            QueryBuilder<OneLevelExam> queryBuilder = oneLevelExamDao.queryBuilder();
            // Random practice: up to 200 rows of the filtered level, in random SQLite order.
            queryBuilder.limit(200);
            List<OneLevelExam> list1 = queryBuilder.where(OneLevelExamDao.Properties.Level.eq(mLevelFilter)).orderRaw("RANDOM()").list();
            if (list1 != null && list1.size() != 0) {
                list.clear();
                list.addAll(list1);
            }
        } else if (examType == 2) {
            UserPrefs.setNext(RandomSelectAct.this, false);
            QueryBuilder<OneLevelExam> queryBuilder = oneLevelExamDao.queryBuilder();
            // Question counts for the timed exam; levels not listed get no limit. Together with
            // the extra ranges added below, each listed level draws at most 20 questions: level 3
            // takes 15 + 5, levels 12 and 8 take 10 + 10, levels 5 to 7 take 16 + 4, and levels 1,
            // 2, 4 and 14 take 20 from one query. At 5 points each, 20 correct answers give 100.
            switch (mClassType) {
                case 8:
                    queryBuilder.limit(10);
                    break;
                case 1:
                case 2:
                case 4:
                case 14:
                    queryBuilder.limit(20);
                    break;
                case 3:
                    queryBuilder.limit(15);
                    break;
                case 12:
                    queryBuilder.limit(10);
                    break;
                case 5:
                case 6:
                case 7:
                    queryBuilder.limit(16);
                    break;
            }

            List<OneLevelExam> list1 = new ArrayList<>();
            // 等级 0 的题目。
            if (mLevelFilter == 0) {
                List<OneLevelExam> levelZeroList = queryBuilder.where(OneLevelExamDao.Properties.Level.eq(0)).orderRaw("RANDOM()").list();
                list1.addAll(levelZeroList);
            }
            // 共用同一个查询构造器，条件会叠加。
            if (mClassType == 4 || mClassType == 14) {
                list1.addAll(queryBuilder.where(OneLevelExamDao.Properties.Level.eq(mLevelFilter)).orderRaw("RANDOM()").list());
            }
            // Level 3 uses fresh builders with their own limits, so the shared builder's limit of
            // 15 does not apply. The second query adds up to 5 level-0 rows whose Title_type lies
            // between 100 and 137.
            if (mClassType == 3) {
                QueryBuilder<OneLevelExam> builder = oneLevelExamDao.queryBuilder();
                list = builder.where(OneLevelExamDao.Properties.Level.eq(mLevelFilter)).limit(15).orderRaw("RANDOM()").list();
                list1.addAll(list);
                List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137)).limit(5).orderRaw("RANDOM()").list();
                list1.addAll(list2);
            }
            if (mClassType == 12) {
                // Level 12 takes up to 10 rows of its own level with one of the listed Title_type
                // values, then up to 10 more from the level-12 range 140 to 166.
                List<OneLevelExam> nworklist = queryBuilder.where(OneLevelExamDao.Properties.Level.eq(mLevelFilter), OneLevelExamDao.Properties.Title_type.in(1001, 1002, 1003, 2001, 2002, 2003, 3001, 3002, 3003)).orderRaw("RANDOM()").list();
                if (nworklist != null && nworklist.size() != 0) {
                    list1.addAll(nworklist);
                }
                List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166)).limit(10).orderRaw("RANDOM()").list();
                list1.addAll(list2);
            }
            // Level 8 combines up to 10 of its own rows with up to 10 level-12 rows whose
            // Title_type is between 140 and 166.
            if (mClassType == 8) {
                List<OneLevelExam> list2 = queryBuilder.where(OneLevelExamDao.Properties.Level.eq(mLevelFilter)).orderRaw("RANDOM()").list();
                list1.addAll(list2);
                List<OneLevelExam> list3 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166)).limit(10).orderRaw("RANDOM()").list();
                list1.addAll(list3);
            }
            // Levels 5, 6 and 7 take up to 16 of their own rows and up to 4 from the same level-12
            // range.
            if (mClassType == 6 || mClassType == 5 || mClassType == 7) {
                List<OneLevelExam> list2 = queryBuilder.where(OneLevelExamDao.Properties.Level.eq(mLevelFilter)).orderRaw("RANDOM()").list();
                list1.addAll(list2);
                List<OneLevelExam> list3 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166)).limit(4).orderRaw("RANDOM()").list();
                list1.addAll(list3);
            }
            // If every query came back empty, list stays empty and no pages are built.
            if (list1.size() != 0) {
                list.clear();
                list.addAll(list1);
            }
        } else if (examType == 3) {
            UserPrefs.setNext(RandomSelectAct.this, true);
            List<OneLevelExam> list1 = new ArrayList<>();
            QueryBuilder<OneLevelExam> builder = oneLevelExamDao.queryBuilder();
            // The full list for the level, in database order and with no limit. Levels 5 to 8 also
            // get the level-12 rows with Title_type in 140–166 and 5000–5005, and level 3 gets the
            // level-0 rows in 100–137.
            list = builder.where(OneLevelExamDao.Properties.Level.eq(mLevelFilter)).list();
            list1.addAll(list);
            if (mClassType == 6 || mClassType == 8 || mClassType == 5 || mClassType == 7) {
                List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166)).list();
                list1.addAll(list2);
                List<OneLevelExam> list3 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005)).list();
                list1.addAll(list3);
            } else if (mClassType == 3) {
                List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137)).list();
                list1.addAll(list2);
            }
            if (list1 != null && list1.size() != 0) {
                // list1 holds its own references, so clearing list first does not lose the rows
                // being copied back.
                list.clear();
                list.addAll(list1);
            }
        } else if (examType == 4) {
            UserPrefs.setNext(RandomSelectAct.this, true);
            List<OneLevelExam> list1 = new ArrayList<>();
            QueryBuilder<OneLevelExam> builder = oneLevelExamDao.queryBuilder();
            // Same source ranges as type 3, restricted to rows whose Note column is not null.
            list = builder.where(OneLevelExamDao.Properties.Note.isNotNull(), OneLevelExamDao.Properties.Level.eq(mLevelFilter)).list();
            list1.addAll(list);
            if (mClassType == 6 || mClassType == 8 || mClassType == 5 || mClassType == 7) {
                List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Note.isNotNull(), OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166)).list();
                list1.addAll(list2);
                List<OneLevelExam> list3 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Note.isNotNull(), OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005)).list();
                list1.addAll(list3);
            } else if (mClassType == 3) {
                List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Note.isNotNull(), OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137)).list();
                list1.addAll(list2);
            }
            if (list1 != null && list1.size() != 0) {
                list.clear();
                list.addAll(list1);
            } else {
                // With no notes at all the screen closes. The rest of loadExams still runs, finds
                // list empty and builds nothing.
                showToast("暂无笔记");
                finishActivityStack();
            }
        } else if (examType == 5) {
            QueryBuilder<OneLevelExam> builder = oneLevelExamDao.queryBuilder();
            // Rows of the level with JingXuan 1 come first. Levels 5 to 8 then add level-12 rows
            // in 140–166, first those with JingXuan 1 and then those with JingXuan 2. Level 3 adds
            // level-0 rows with JingXuan 1 in any Title_type range.
            List<OneLevelExam> list1 = builder.where(OneLevelExamDao.Properties.JingXuan.eq(1), OneLevelExamDao.Properties.Level.eq(mLevelFilter)).list();
            if (list1 != null && list1.size() != 0) {
                list.clear();
                list.addAll(list1);
            }
            if (mClassType == 6 || mClassType == 8 || mClassType == 5 || mClassType == 7) {
                List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166), OneLevelExamDao.Properties.JingXuan.eq(1)).list();
                if (list2 != null && list2.size() != 0) {
                    list.addAll(list2);
                }
                List<OneLevelExam> list4 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166), OneLevelExamDao.Properties.JingXuan.eq(2)).list();
                if (list4 != null && list4.size() != 0) {
                    list.addAll(list4);
                }
            } else if (mClassType == 3) {
                List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.JingXuan.eq(1)).list();
                if (list2 != null && list2.size() != 0) {
                    list.addAll(list2);
                }
            }
        } else if (examType == 6) {
            QueryBuilder<OneLevelExam> builder = oneLevelExamDao.queryBuilder();
            List<OneLevelExam> list1 = new ArrayList<>();
            // With isToday set, only rows whose ErrorTime equals today's date string qualify. That
            // string must use the same yyyy-MM-dd pattern that recordWrongAnswer writes.
            if (mIsToday) {
                list = builder.where(OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.Level.eq(mLevelFilter),
                        OneLevelExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                list1.addAll(list);
                if (mClassType == 6 || mClassType == 8 || mClassType == 5 || mClassType == 7) {
                    List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166), OneLevelExamDao.Properties.IsError.eq(1),
                            OneLevelExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    list1.addAll(list2);
                    List<OneLevelExam> list3 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005), OneLevelExamDao.Properties.IsError.eq(1),
                            OneLevelExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    list1.addAll(list3);
                } else if (mClassType == 3) {
                    List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137), OneLevelExamDao.Properties.IsError.eq(1),
                            OneLevelExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    list1.addAll(list2);
                }
            } else {
                list = builder.where(OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.Level.eq(mLevelFilter)).list();
                list1.addAll(list);
                if (mClassType == 6 || mClassType == 8 || mClassType == 5 || mClassType == 7) {
                    List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166), OneLevelExamDao.Properties.IsError.eq(1)).list();
                    list1.addAll(list2);
                    List<OneLevelExam> list3 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005), OneLevelExamDao.Properties.IsError.eq(1)).list();
                    list1.addAll(list3);
                } else if (mClassType == 3) {
                    List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137), OneLevelExamDao.Properties.IsError.eq(1)).list();
                    list1.addAll(list2);
                }
            }

            if (list1 != null && list1.size() > 0) {
                list.clear();
                list.addAll(list1);
            }
        } else if (examType == 7) {
            // Mirrors the wrong-answer branch, using IsCollect and CollectTime. The collect button
            // writes CollectTime with the same date pattern.
            QueryBuilder<OneLevelExam> builder = oneLevelExamDao.queryBuilder();
            List<OneLevelExam> list1 = new ArrayList<>();
            if (mIsToday) {
                list = builder.where(OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.Level.eq(mLevelFilter),
                        OneLevelExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                list1.addAll(list);
                if (mClassType == 6 || mClassType == 8 || mClassType == 5 || mClassType == 7) {
                    List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166), OneLevelExamDao.Properties.IsCollect.eq(1),
                            OneLevelExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    list1.addAll(list2);
                    List<OneLevelExam> list3 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005), OneLevelExamDao.Properties.IsCollect.eq(1),
                            OneLevelExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    list1.addAll(list3);
                } else if (mClassType == 3) {
                    List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137), OneLevelExamDao.Properties.IsCollect.eq(1),
                            OneLevelExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    list1.addAll(list2);
                }
            } else {
                list = builder.where(OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.Level.eq(mLevelFilter)).list();
                list1.addAll(list);
                if (mClassType == 6 || mClassType == 8 || mClassType == 5 || mClassType == 7) {
                    List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(140, 166), OneLevelExamDao.Properties.IsCollect.eq(1)).list();
                    list1.addAll(list2);
                    List<OneLevelExam> list3 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(12), OneLevelExamDao.Properties.Title_type.between(5000, 5005), OneLevelExamDao.Properties.IsCollect.eq(1)).list();
                    list1.addAll(list3);
                } else if (mClassType == 3) {
                    List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0), OneLevelExamDao.Properties.Title_type.between(100, 137), OneLevelExamDao.Properties.IsCollect.eq(1)).list();
                    list1.addAll(list2);
                }
            }

            if (list1 != null && list1.size() > 0) {
                list.clear();
                list.addAll(list1);
            }
            // On the collected list the collect toggle is hidden, and questions leave the list
            // through the remove button.
            mTvCollect.setVisibility(View.GONE);
        } else if (examType == MODE_CUSTOM) {
            // Topic practice: the questions whose Title_type is the topic's id (StudyClassFragment).
            UserPrefs.setNext(RandomSelectAct.this, true);
            // Topic questions match on Title_type alone, with no level condition.
            list = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Title_type.eq(mTopicType)).list();
        }

        // Each row's Selection column holds a JSON array of option strings that Gson parses into
        // one SelectionInfo per option; for example, an array of four strings gives four entries.
        // A null parse result gives an Exam with no options.
        if (list.size() != 0) {
            mLoadedExams.addAll(list);
            if (mLoadedExams != null && mLoadedExams.size() != 0) {
                for (OneLevelExam model : mLoadedExams) {
                    String json = model.getSelection();
                    //处理json转list;
                    List<String> selectionList = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    List<SelectionInfo> collection = new ArrayList<>();
                    if (selectionList != null) {
                        for (String str : selectionList) {
                            // The third constructor argument is 3 in the timed exam and 1 for
                            // every other type. switchMode later overwrites the mode of every
                            // option with 1 or 2.
                            if (examType == 2) {
                                collection.add(new SelectionInfo(str, 0, 3));
                            } else {
                                collection.add(new SelectionInfo(str, 0, 1));
                            }
                        }
                    }
                    // The Exam carries every column of the row plus the parsed options. Grading
                    // and write-backs read these copied fields, not the row in mLoadedExams.
                    Exam exam = new Exam(model.getId(), model.getTitle(), model.getSelection(), model.getDesc(), model.getAnswer(), model.getLevel(), model.getTitle_type(), model.getNum(), model.getIsError(), model.getErrorTime(), model.getIsCollect(), model.getCollectTime(), model.getPracticeTimes(), model.getErrorCount(), model.getNote(), model.getCorrectCount(), model.getImg(), model.getType(), model.getDescImg(), model.getJingXuan(), collection);
                    mExams.add(exam);
                }
            }

            Exam model = mExams.get(0);
            tvError.setText(mErrorCount + "");
            tvRight.setText(mRightCount + "");
            // The label starts at the first question of the total. onPageScrolled keeps it current
            // after that.
            mTvPos.setText(1 + "/" + mExams.size());
            // 初始化Fragment列表
            setupPager();
        }
    }

    // 统计次数并弹出好评提示。
    public void rewardOrAskRating(int count) {
        // Adds to a stored usage count while both prefs flags are off and the user has not rated
        // yet. Once the count reaches 200 or more, each call shows the rating prompt instead of
        // adding. For example, at 195 a call with count 10 stores 205 and shows nothing, and the
        // next call sees 205 and opens the dialog.
        if (!UserPrefs.getIsOpenComputer(this) && !UserPrefs.getIsLimit(this)) {
            if (!UserPrefs.getGoodComment(this)) {
                int time = UserPrefs.getOpenTime(this);
                if (time < 200) {
                    UserPrefs.setOpenTime(time + count, this);
                } else {
                    mRatingDialog = new ConfirmDialog(RandomSelectAct.this, "免费使用，求打赏一个好评", "去好评", true);
                    mRatingDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onRightClick() {
                            try {
                                // Opens the store page for this package through the market scheme.
                                // If no app handles it, startActivity throws, so the rated flag
                                // stays unset and the dialog stays open.
                                Uri uri = Uri.parse("market://details?id=" + AppInfoUtils.getPackageInfo(RandomSelectAct.this).packageName);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                UserPrefs.setGoodComment(true, RandomSelectAct.this);
                                mRatingDialog.dismiss();
                            } catch (Exception e) {
                                Toast.makeText(RandomSelectAct.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLeftClick() {
                            mRatingDialog.dismiss();
                        }
                    });
                    mRatingDialog.show();
                }
            }
        }
    }

    // 提交考试结果。
    public void submitExam() {
        // Grades every question in mExams. Each Exam's selectPos must hold at least one element,
        // because its first entry is read unchecked.
        if (mExams == null) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        mTotalNum = mExams.size();
        for (Exam item : mExams) {
            Integer[] selectPos = item.getSelectPos();
            String rightAnswer = item.getAnswer();
            String selection = "";
            // An unanswered question gives "=", so its practice count stays as it is; the string
            // stays empty only for a selection outside 0..6.
            selection = appendAnswerLetter(selection, selectPos[0]);
            // 选过该题→练习次数+1。
            if (!TextUtils.isEmpty(selection) && !"=".equals(selection)) {
                // Only answered questions add a practice run, and they are written back at once.
                item.setPracticeTimes(item.getPracticeTimes() + 1);
                oneLevelExamDao.update(new OneLevelExam(item.getId(), item.getTitle(), item.getSelection(), item.getDesc(), item.getAnswer(), item.getLevel(), item.getTitle_type(), item.getNum(), item.getIsError(), item.getErrorTime(), item.getIsCollect(), item.getCollectTime(), item.getPracticeTimes(), item.getErrorCount(), item.getNote(), item.getCorrectCount(), item.getImg(), item.getType(), item.getDescImg(), item.getJingXuan()));
            }
            //答对
            if (selection.equals(rightAnswer)) {
                // A question counts as correct when the letter from the first selection equals the
                // stored answer text exactly.
                mCorrectNum++;
            } else {
                // 未作答不记错。
                if (!"=".equals(selection)) {
                    //加入错题模块
                    recordWrongAnswer(item);
                }
                // Unanswered questions also count toward mWrongNum, so errorNum on the result page
                // is the total minus the correct ones. For example, 20 questions with 14 right and
                // 2 blank give errorNum 6 and a score of 70.
                mWrongNum++;
            }
        }
        // 存储考试成绩。
        AbstractDao examEndDao = AppApplication.getDaoSession().getExamEndDao();
        ExamEnd end = new ExamEnd();
        end.setDate(System.currentTimeMillis());
        end.setFraction(5 * mCorrectNum);
        end.setSecond(TOTAL_SECONDS - mRemainingSeconds);
        examEndDao.insertInTx(end);

        JSONObject jObject = new JSONObject();
        try {
            jObject.put("applyType", getApplyType());
            jObject.put("softwareType", getSoftwareType());
            jObject.put("score", 5 * mCorrectNum);
            jObject.put("time", TOTAL_SECONDS - mRemainingSeconds);
            jObject.put("degreeCompletion", "");
            jObject.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // All three callbacks dismiss the loading dialog and open the result page, so the result
        // screen appears whether or not the upload succeeds.
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.HOST).postTranscript(BaseRequest.toJson(jObject.toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String msg) {
                        dismissLoadingDialog();
                        openResultPage();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoadingDialog();
                        openResultPage();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        dismissLoadingDialog();
                        openResultPage();
                    }

                });
    }

    /**
     * The position is the 0-based index the answered question was loaded at.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionEvent(Event event) {
        // Stores the chosen option array on the matching Exam. The bounds check uses mLoadedExams
        // because pos indexes the rows as loaded, and examOf maps that row to its Exam by id.
        int pos = event.getPosition();
        Integer[] selectPos = event.getSelectPos();
        if (pos < mLoadedExams.size()) {
            examOf(pos).setSelectPos(selectPos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextModeEvent(NextMode nextMode) {
        // The current question's row is written back from its Exam first. Auto-advance then needs
        // both the event's flag and the stored setNext value, and it stops at the last loaded
        // question.
        OneLevelExam model = mExams.get(mCurrentPos);
        OneLevelExam record = new OneLevelExam(model.getId(), model.getTitle(), model.getSelection(), model.getDesc(), model.getAnswer(), model.getLevel(), model.getTitle_type(), model.getNum(), model.getIsError(), model.getErrorTime(), model.getIsCollect(), model.getCollectTime(), model.getPracticeTimes(), model.getErrorCount(), model.getNote(), model.getCorrectCount(), model.getImg(), model.getType(), model.getDescImg(), model.getJingXuan());
        oneLevelExamDao.update(record);
        if (nextMode.isNextMode() && UserPrefs.getNext(this)) {
            if (mCurrentPos < mLoadedExams.size() - 1) {
                mIndexViewpager.setCurrentItem(mCurrentPos + 1);
            }
        }

        // Each NextMode event adds one to exactly one counter, and both labels are refreshed.
        if (nextMode.isRight()) {
            mRightCount++;
        } else {
            mErrorCount++;
        }
        tvError.setText(mErrorCount + "");
        tvRight.setText(mRightCount + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteSaved(NoteInfo noteInfo) {
        // NoteInfo positions are 1-based, like the fragments' "position" argument, so pos 3
        // updates loaded row 2; a value of 0 or less is ignored. The note is set on both the Exam
        // and the loaded row.
        int index = noteInfo.getPos() - 1;
        if (index >= 0) {
            String note = noteInfo.getNote();
            examOf(index).setNote(note);
            mLoadedExams.get(index).setNote(note);
        }
    }

    // The Exam of the row loaded at index: pages keep their loaded position after a delete.
    private Exam examOf(int index) {
        // Scans mExams for the entry whose id equals the loaded row's id, one pass per call.
        // Returns null when that question has been removed from mExams.
        for (Exam exam : mExams) {
            if (exam.getId().equals(mLoadedExams.get(index).getId())) {
                return exam;
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingEvent(SettingInfo settingInfo) {
        // Only background changes are handled here; isOPen carries the night-mode state.
        if (settingInfo.isSettingBackgroud()) {
            applyNightMode(settingInfo.isOPen());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteEdited(NoteInfo noteInfo) {
        // Takes the same NoteInfo event type as onNoteSaved. EventBus calls every subscriber
        // method for a posted event, so each post runs both methods and sets the same note twice.
        int index = noteInfo.getPos() - 1;
        if (index > -1) {
            String note = noteInfo.getNote();
            examOf(index).setNote(note);
            mLoadedExams.get(index).setNote(note);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess paySuccess) {
        dismissLoadingDialog();
        // Only a success code of 1 for a logged-in user asks for the VIP state to be refreshed and
        // closes the payment dialog. The loading dialog is dismissed in every case.
        if (paySuccess.getIsSuccss() == 1) {
            if (UserPrefs.getLoginstate(this)) {
                AppActions.refreshVipStatus(this);
                mPaymentDialog.dismiss();
            }
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        Toast.makeText(this, "按下了back键   onBackPressed()", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.back, R.id.rightbtn, R.id.tv_join, R.id.tv_study_mode, R.id.tv_anwer_mode,
            R.id.tv_pay_deposit, R.id.rlDelete, R.id.tv_collect, R.id.tv_delete})
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回按钮。
            case R.id.back:
                // The toolbar back button follows the same rules as the hardware back key: confirm
                // for the exam, save for types 1, 3, 5 and 8, and a plain close otherwise.
                // onKeyDown also saves for type 9.
                if(examType == 2){
                    confirmExit();
                }else if(examType == 1||examType==3||examType==5||examType==MODE_CUSTOM){
                    exitWithSave();
                }else {
                    finishActivityStack();
                }
                break;
            // 右侧设置。
            case R.id.rightbtn:
                // A new popup is created on each tap, and only the latest one is kept for
                // onDestroy.
                mToolPopup = new SettingsPopup(this);
                mToolPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
                break;
            // 交卷按钮。
            case R.id.tv_join:
                // Submitting needs at least one question.
                if (mExams.size() != 0) {
                    confirmSubmit();
                }else {
                    Toast.makeText(this, "暂无练题信息", Toast.LENGTH_SHORT).show();
                }
                break;
            // 移除当前题目。
            case R.id.rlDelete:
                removeCurrentExam();
                break;
            // 答案。
            case R.id.tv_anwer_mode:
                // The answer tab passes 0 and the study tab passes 1. The same value is also
                // posted on EventBus as a SelectMode.
                switchMode(0);
                EventBus.getDefault().post(new SelectMode(0));
                break;
            // 学习。
            case R.id.tv_study_mode:
                switchMode(1);
                EventBus.getDefault().post(new SelectMode(1));
                break;
            // 打开题目列表。
            case R.id.tv_pay_deposit:
                // The list popup gets the current mExams, so removed questions are not offered.
                // Picking an item jumps the pager to that index.
                mTabPopup = new TabPopWind(this, mExams, examType);
                mTabPopup.setListener(new TabPopWind.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        mIndexViewpager.setCurrentItem(position);
                    }
                });
                mTabPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
                break;
            // 收藏按钮。
            case R.id.tv_collect:
                Drawable drawable;
                // 当前用户操作题目。
                OneLevelExam model = mExams.get(mCurrentPos);
                if (model.getIsCollect() == 1) {
                    model.setIsCollect(0);
                    model.setCollectTime("");
                    drawable = getResources().getDrawable(R.drawable.icon_cyxq_sc);
                } else {
                    model.setIsCollect(1);
                    model.setCollectTime(ClipboardUtils.formatDate("yyyy-MM-dd", new Date()));
                    drawable = getResources().getDrawable(R.drawable.icon_cyxq_ysc);
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTvCollect.setCompoundDrawables(drawable, null, null, null);
                }
                oneLevelExamDao.update(new OneLevelExam(model.getId(), model.getTitle(), model.getSelection(), model.getDesc(), model.getAnswer(), model.getLevel(), model.getTitle_type(), model.getNum(), model.getIsError(), model.getErrorTime(), model.getIsCollect(), model.getCollectTime(), model.getPracticeTimes(), model.getErrorCount(), model.getNote(), model.getCorrectCount(), model.getImg(), model.getType(), model.getDescImg(), model.getJingXuan()));
                break;
            // 从列表移除当前题目。
            case R.id.tv_delete:
                // For notes (type 4) the note is cleared and written back, so the question leaves
                // the notes list for good. Showing the same index afterwards brings up the
                // question that followed.
                OneLevelExam exam = mExams.get(mCurrentPos);
                exam.setNote(null);
                OneLevelExam record = new OneLevelExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(), exam.getAnswer(), exam.getLevel(), exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), exam.getNote(), exam.getCorrectCount(), exam.getImg(), exam.getType(), exam.getDescImg(), exam.getJingXuan());
                oneLevelExamDao.update(record);
                // mFragments loses the same index, so the adapter's list stays aligned with
                // mExams.
                mExams.remove(mCurrentPos);
                mFragments.remove(mCurrentPos);
                mPagerAdapter.setFragments(mFragments);
                mIndexViewpager.setCurrentItem(mCurrentPos);
                if (mExams == null || mExams.size() == 0) {
                    showToast("暂无笔记");
                    finishActivityStack();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops further events from reaching this instance while the dialogs
        // close.
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog.cancel();
        }
        if (mResumeDialog != null) {
            mResumeDialog.dismiss();
            mResumeDialog.cancel();
        }
        if (mRatingDialog != null) {
            mRatingDialog.dismiss();
            mRatingDialog.cancel();
        }
        if (mLoginDialog != null) {
            mLoginDialog.dismiss();
            mLoginDialog.cancel();
        }
        if (mToolPopup != null)
            mToolPopup.dismiss();
        if (mTabPopup != null) {
            mTabPopup.dismiss();
            mTabPopup = null;
        }
        if (mPaymentDialog != null) {
            mPaymentDialog.dismiss();
            mPaymentDialog.cancel();
        }
        // Removing pending timer messages keeps a queued tick from calling submitExam after the
        // screen is gone.
        mTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handles the back key here for every exam type, and type 9 is included in the saving
            // branch. Returning false skips the superclass handler.
            if(examType == 2){
                confirmExit();
            }else if(examType == 1||examType==3||examType==5||examType==MODE_CUSTOM||examType==9){
                exitWithSave();
            }else {
                finishActivityStack();
            }
        }
        return false;
    }

    @Override
    protected void onStop() {
        // Progress is reported each time the screen stops, including just before it is destroyed.
        super.onStop();
        reportStudyProgress();
    }

    // 批量标记错题。
    public void markWrongAnswers() {
        // Uses the same test as submitExam but only records wrong answers: no practice counts, no
        // totals and no score. Unanswered questions are skipped.
        for (Exam item : mExams) {
            Integer[] selectPos = item.getSelectPos();
            String rightAnswer = item.getAnswer();
            String selection = "";
            selection = appendAnswerLetter(selection, selectPos[0]);

            //答对
            if (selection.equals(rightAnswer)) {

            } else {
                // 跳过未作答题目。
                if ("=".equals(selection)) {

                } else {
                    //加入错题模块
                    recordWrongAnswer(item);
                }
            }
        }
    }

    // 切换夜间模式。
    public void applyNightMode(boolean isOpen) {
        // Only the screen background and the header texts change here.
        if (isOpen) {
            parent.setBackgroundColor(getResources().getColor(R.color.night_mode_bg));
            tvRight.setTextColor(getResources().getColor(R.color.night_mode));
            tvError.setTextColor(getResources().getColor(R.color.night_mode));
            tvCounttime.setTextColor(getResources().getColor(R.color.night_mode));
            tvJoin.setTextColor(getResources().getColor(R.color.night_mode));
            mTvPos.setTextColor(getResources().getColor(R.color.night_mode));
            mTvCollect.setTextColor(getResources().getColor(R.color.night_mode));

        } else {
            parent.setBackgroundColor(getResources().getColor(R.color.white));
            tvRight.setTextColor(getResources().getColor(R.color.text__title_color));
            tvError.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvCounttime.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvJoin.setTextColor(getResources().getColor(R.color.text_noraml_color));
            mTvPos.setTextColor(getResources().getColor(R.color.text_noraml_color));
            mTvCollect.setTextColor(getResources().getColor(R.color.text_noraml_color));
        }
    }

    // 确认退出考试。
    public void confirmExit() {
        // With nothing loaded the screen simply closes. Otherwise the left button closes the
        // screen without grading or saving wrong answers, and the right button dismisses the
        // dialog, so the exam and the timer continue.
        if(mLoadedExams.size()==0){
            finishActivityStack();
        }else {
            mConfirmDialog = new ConfirmDialog(RandomSelectAct.this, "您正在考试，退出后成绩将作废且错题无法保存到错题库，确定是否退出？", "确定", "取消");
            mConfirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onRightClick() {
                    mConfirmDialog.dismiss();
                }

                @Override
                public void onLeftClick() {
                    finishActivityStack();
                }
            });
            mConfirmDialog.show();
        }
    }

    // 退出并保存进度。
    public void exitWithSave() {
        // The resume position is saved only for types 3, 5 and 8, the same types that offer to
        // resume on entry. Wrong answers are recorded only when the user's save setting is on.
        if(mLoadedExams.size()==0){
            finishActivityStack();
        }else {
            if (examType == 3 || examType == 5 || examType == MODE_CUSTOM) {
                saveLastPosition();
            }
            if (UserPrefs.getIsSaveCuoti(this)) {
                markWrongAnswers();
            }
            finishActivityStack();
        }
    }

    // 确认提交卷面。
    public void confirmSubmit() {
        // Counts questions whose first selection is 0, which means unanswered. For example, 3
        // blanks give "你还有3题没做是否确定交卷?". Confirming shows a loading dialog that the submit
        // callbacks dismiss.
        int count = 0;
        for (Exam item : mExams) {
            if (item.getSelectPos()[0] == 0) {
                count++;
            }
        }
        if (count == 0) {
            mConfirmDialog = new ConfirmDialog(RandomSelectAct.this, "是否确定交卷?", "否", "是");
        } else {
            mConfirmDialog = new ConfirmDialog(RandomSelectAct.this, "你还有" + count + "题没做是否确定交卷?", "否", "是");
        }
        mConfirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onRightClick() {
                showLoading("提交中....");
                submitExam();
            }

            @Override
            public void onLeftClick() {
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();
    }

    // 弹出续做提示。
    public void promptResumePosition() {
        // Reads the saved page for this level, index and type; mode 8 uses the topic type. A
        // missing row or a saved page of 0 shows nothing, since the pager already starts there.
        // Otherwise the prompt shows the 1-based number; for example, a saved 9 asks about
        // question 10, and confirming jumps to page 9.
        List<LastPostion> list = new ArrayList<>();
        if(mLoadedExams.size()==0){
            finishActivityStack();
        }else {
            if (examType == MODE_CUSTOM) {
                list = lastPostionDao.queryBuilder()
                        .where(LastPostionDao.Properties.Level.eq(mClassType), LastPostionDao.Properties.Index.eq(mIndex), LastPostionDao.Properties.Type.eq(mTopicType)).list();
            } else {
                list = lastPostionDao.queryBuilder()
                        .where(LastPostionDao.Properties.Level.eq(mClassType), LastPostionDao.Properties.Index.eq(mIndex), LastPostionDao.Properties.Type.eq(examType)).list();
            }
            int position = 0;
            if (list != null && list.size() > 0) {
                position = list.get(0).getPosition();
            }
            if (position == 0) {
                return;
            }
            int pos = position;
            mResumeDialog = new ConfirmDialog(RandomSelectAct.this, "你上次做到第" + (position + 1) + "道，是否继续练习？", "否", "是");
            mResumeDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onRightClick() {
                    mIndexViewpager.setCurrentItem(pos);
                    mResumeDialog.dismiss();
                }

                @Override
                public void onLeftClick() {
                    mResumeDialog.dismiss();
                }
            });

            mResumeDialog.show();
        }
    }

    // 切换答案/学习模式。
    public void switchMode(int mode) {
        // Answer mode sets every option of every question to mode 1, and study mode sets them to
        // 2. The values change on the Exam objects held in mExams.
        for (Exam item : mExams) {
            if (mode == 0) {
                List<SelectionInfo> list = item.getSelectionInfos();
                for (SelectionInfo selectionInfo : list) {
                    selectionInfo.setMode(1);
                }
            } else {
                List<SelectionInfo> list = item.getSelectionInfos();
                for (SelectionInfo selectionInfo : list) {
                    selectionInfo.setMode(2);
                }
            }
        }
        // The chosen tab gets the filled background and white text, and the other tab goes back to
        // no background and blue text.
        if (mode == 0) {
            tvStudyMode.setBackgroundResource(0);
            tvAnwerMode.setBackgroundResource(R.drawable.shape_tab_foucused);
            tvStudyMode.setTextColor(getResources().getColor(R.color.custom_blue));
            tvAnwerMode.setTextColor(Color.WHITE);
        } else if (mode == 1) {
            tvStudyMode.setBackgroundResource(R.drawable.rigth_shape_tab_foucused);
            tvAnwerMode.setBackgroundResource(0);
            tvStudyMode.setTextColor(Color.WHITE);
            tvAnwerMode.setTextColor(getResources().getColor(R.color.custom_blue));
        }
    }

    // 初始化题目分页并绑定滑动回调。
    public void setupPager() {
        // 组装答题Fragment页。
        if (mExams.size() != 0) {
            // Each page gets its Exam, a 1-based position that the NoteInfo handlers convert back
            // by subtracting one, and a type of 1 for every exam type.
            for (int i = 0; i < mExams.size(); i++) {
                Fragment fragment = new DoExerciseFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", mExams.get(i));
                bundle.putInt("position", i + 1);
                bundle.putInt("type", 1);
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
        }
        mPagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager(), mFragments);
        mIndexViewpager.setAdapter(mPagerAdapter);
        // onPageScrolled runs on every scroll step, not only on page changes, so the counters, the
        // position label and the collect icon follow the current item. The label uses the scroll
        // position passed in.
        mIndexViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 当前展示题目。
                int index = mIndexViewpager.getCurrentItem();
                OneLevelExam model = mExams.get(index);
                tvRight.setText(mRightCount + "");
                tvError.setText(mErrorCount + "");
                mTvPos.setText((position + 1) + "/" + mExams.size());
                Drawable drawable;
                // 更新收藏状态图标。
                if (model.getIsCollect() == 1) {
                    drawable = getResources().getDrawable(R.drawable.icon_cyxq_ysc);
                } else {
                    drawable = getResources().getDrawable(R.drawable.icon_cyxq_sc);
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTvCollect.setCompoundDrawables(drawable, null, null, null);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // mCurrentPos is updated only here. The last-page toast shows when the selected
                // index is the final one in mExams, and every page change re-runs the payment
                // check when the limit flag is set.
                mCurrentPos = position;
                if (mExams.size() - 1 == position) {
                    showToast("已经是最后一道题");
                } else {
                    cancelToast();
                }
                if (UserPrefs.getIsLimit(RandomSelectAct.this)) {
                    checkUnlockOrPay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
