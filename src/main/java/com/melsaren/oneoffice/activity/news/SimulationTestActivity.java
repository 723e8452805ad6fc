/*
 * Shows the exam introduction screen. onCreate binds the views and fills in course, environment,
 * time and score text, chosen by a stored level number. Every onResume redraws the user header
 * from the stored login state. When the user is logged in and has a stored name, it also fetches
 * the user profile on an I/O thread and saves it as JSON on the main thread. Clicks go through
 * onViewClicked, which opens the profile, the computer or phone exam, or a login dialog offering
 * account or WeChat sign-in; that dialog field is shared with onDestroy, which dismisses it.
 */
package com.melsaren.oneoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.model.UserInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;
import com.melsaren.oneoffice.utils.GlideImageLoader;
import com.melsaren.oneoffice.utils.JsonParser;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SimulationTestActivity extends BaseActivity {

    @BindView(R.id.exam_user_head)
    CircleImageView examUserHead;
    @BindView(R.id.exam_user_name)
    TextView examUserName;
    @BindView(R.id.exam_user_desc)
    TextView examUserDesc;
    @BindView(R.id.exam_course_desc)
    TextView examCourseDesc;
    @BindView(R.id.exam_time_desc)
    TextView examTimeDesc;
    @BindView(R.id.exam_environment_desc)
    TextView examEnvironmentDesc;
    @BindView(R.id.exam_login)
    RelativeLayout examLogin;
    @BindView(R.id.tvexamTips)
    TextView examTips;

    /**
     * Holds the dialog most recently shown so that onDestroy can dismiss it; it is null until the
     * first showLoginDialog call and again after onDestroy.
     */
    private LoginChoiceDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_simulation_test);
        // Binding must follow setContentView, because the lookups search the layout just inflated,
        // and must come before setExamInfo, which writes to the bound text views.
        ButterKnife.bind(this);
        setExamInfo();

    }

    // Fills in the exam description for the currently selected subject
    private void setExamInfo() {
        // Level values with no case here, such as 9, 10, 11 or 13, match nothing, so the four text
        // views keep whatever the layout gives them. Each handled case sets all four views, with
        // the same fixed time text in every branch. Case order does not matter: 14 appears before
        // 12 and still matches only 14.
        switch (UserPrefs.getLevel2(this)) {
            case 1:
                //一级MS office
                examCourseDesc.setText(getString(R.string.exam_course_desc_ms_one));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
                examTimeDesc.setText("15分钟");
                examTips.setText("选择题20分，操作题80分");
                break;
            case 2:
                //一级WPS office
                examCourseDesc.setText(getString(R.string.exam_course_desc_wps_one));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_wps_one));
                examTimeDesc.setText("15分钟");
                examTips.setText("选择题20分，操作题80分");
                break;
            case 3:
                examCourseDesc.setText(getString(R.string.exam_course_desc_ps));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ps));
                examTimeDesc.setText("15分钟");
                examTips.setText("选择题55分，操作题45分");
                break;
            case 4:
                examCourseDesc.setText(getString(R.string.exam_course_desc_new_one));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_net));
                examTimeDesc.setText("15分钟");
                //有填空题、判断题
                examTips.setText("选择题60分，填空题20分，判断题10分，操作题10分");
                break;
            case 5:
                examCourseDesc.setText(getString(R.string.exam_course_desc_c));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_c));
                examTimeDesc.setText("15分钟");
                examTips.setText("选择题40分，操作题60分");
                break;
            case 6:
                //二级python
                examCourseDesc.setText(getString(R.string.exam_course_desc_python));
                // Unlike most cases, the environment text here is a literal rather than a string
                // resource, so it is not read from resources like the others.
                examEnvironmentDesc.setText("Win7操作系统，建议Python3.5.3至3.9.10版本，IDLE开发环境");
                examTimeDesc.setText("15分钟");
                examTips.setText("单项选择题40分（含公共基础知识部分10分），操作题60分（包括基本编程题和综合编程题）");
                break;
            case 7:
                //二级java
                examCourseDesc.setText(getString(R.string.exam_course_desc_JAVA));
                examEnvironmentDesc.setText("Windows 7操作系统，JDK1.6版本");
                examTimeDesc.setText("15分钟");
                examTips.setText("单项选择题40分（含公共基础知识部分10分），操作题60分");
                break;
            case 8:
                examCourseDesc.setText(getString(R.string.exam_course_desc_wps_two));
                // Reuses the environment string of level 2, so changing that resource changes what
                // both levels show.
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_wps_one));
                examTimeDesc.setText("15分钟");
                examTips.setText("选择题20分，操作题80分");
                break;
            case 14:
                //三级网络技术
                examCourseDesc.setText(getString(R.string.level_three_net1));
                examEnvironmentDesc.setText("Windows 7操作系统");
                examTimeDesc.setText("15分钟");
                examTips.setText("单项选择题40分，综合题60分（包括应用题和综合题）");
                break;
            case 12:
                //二级MS
                examCourseDesc.setText(getString(R.string.exam_course_desc_ms_two));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
                examTimeDesc.setText("15分钟");
                examTips.setText("选择题20分，操作题80分");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so coming back from the login or profile
        // screen redraws the header with the current stored state.
        if (UserPrefs.getLoginstate(this)) {

            examLogin.setVisibility(View.GONE);

            examUserDesc.setText(UserPrefs.getUserDesc(this));

            // A logged-in user without a stored name gets a fixed success name and the bundled
            // avatar instead of the stored image.
            if (!TextUtils.isEmpty(UserPrefs.getUserName(SimulationTestActivity.this))) {
                examUserName.setText(UserPrefs.getUserName(this));
                GlideImageLoader.loadUserIcon(this,UserPrefs.getUserImg(this),examUserHead);
            } else {
                examUserName.setText(getString(R.string.exam_login_success_name));
                GlideImageLoader.loadImageRes(this, R.drawable.touxiang_icon, examUserHead);
            }
        } else {
            examLogin.setVisibility(View.VISIBLE);
            //如果用户没有登陆，显示默认的信息
            examUserDesc.setText(getString(R.string.simulation_login_desc));
            examUserName.setText(getString(R.string.simulation_login));
            GlideImageLoader.loadImageRes(this, R.drawable.touxiang_icon, examUserHead);
        }
        // The fetch runs only for a logged-in user with a stored name. The header above is drawn
        // from stored values before the response arrives, and the callback only saves data, so it
        // does not redraw any view.
        if (UserPrefs.getLoginstate(this)&&!TextUtils.isEmpty(UserPrefs.getUserName(this))){
            fetchUserInfo();
        }
    }

    public void fetchUserInfo(){
        // Network work is subscribed on the I/O scheduler and results are observed on the main
        // thread, so the callbacks below run on the UI thread.
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.BASE_URL)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(SimulationTestActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        // A response with null data leaves the saved user untouched; otherwise the
                        // data is serialised to JSON before it is stored.
                        if (response.getData()!=null){
                            //这里我们把用户信息保存到本地
                            UserPrefs.setUser(JsonParser.toJson(response.getData()), SimulationTestActivity.this);

                        }
                    }

                    // Server error codes and transport failures save nothing, so the previously
                    // stored user stays in place.
                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    @OnClick({R.id.back, R.id.exam_start_computer, R.id.exam_start_phone,R.id.exam_login,R.id.rel_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both login areas share one branch: a logged-in user goes to the profile screen, and
            // anyone else gets the login dialog.
            case R.id.rel_login:
            case R.id.exam_login:
                 if (UserPrefs.getLoginstate(this)){
                     openActivity(MyUserInfoActivity.class);
                 }else {
                     showLoginDialog();
                 }
                break;
            case R.id.back:
                finishActivityStack();
                break;
            case R.id.exam_start_computer:
                openActivity(ComputerQuestionActivity.class);
                break;
            // Only the phone exam requires login; the computer exam above opens whatever the login
            // state is.
            case R.id.exam_start_phone:
                if (UserPrefs.getLoginstate(this)) {
                    // Passes the value 2 under the key "type" to RandomSelectAct, then calls
                    // finishActivityStack just as the back button does.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    openActivityWithBundle(RandomSelectAct.class, bundle);
                    finishActivityStack();
                } else {
                    showLoginDialog();
                }
                break;
        }
    }

    public void showLoginDialog() {
        // Each call builds a fresh dialog and replaces the field, and the listener below dismisses
        // whatever dialog the field holds when it fires.
        loginDialog = new LoginChoiceDialog(SimulationTestActivity.this);
        loginDialog.setLoginChoiceListener(new LoginChoiceDialog.LoginChoiceListener() {
            @Override
            public void onAccountLogin() {
                openActivity(LoginActivity.class);
                loginDialog.dismiss();
            }

            @Override
            public void onWechatLogin() {
                final SendAuth.Req req = new SendAuth.Req();
                // The auth request asks for the user-info scope and carries a fixed state value.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // If the app has no WeChat API instance, the request is skipped without notice,
                // but the dialog is still dismissed.
                if (AppApplication.getInstance().getWxApi() != null) AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving its activity; the
        // null check covers a screen where the dialog was never opened.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    /**
     * Opens the shared web screen with the URL and title passed as "url" and "title" extras, and
     * plays the slide animations for the transition.
     */
    public void openWebPage(String webUrl, String title) {
        Intent intent = new Intent(SimulationTestActivity.this, BaseWebActivity.class);
        intent.putExtra("url", webUrl);
        intent.putExtra("title", title);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
