/*
 * Drives the profile tab. It shows the stored name, description and avatar, shows the
 * wrong-answer, favourite and note counts for the current exam level, and routes each menu tap to
 * a page, dialog, share sheet or web link. Profile data flows from UserPrefs into the views on
 * onResume and on EventBus login events. loadUserInfo refreshes those preferences from the server
 * without touching any view. The counts come from the local OneLevelExamDao through updateCounts,
 * and the reset dialog sets them to zero. createContentView must run first, because it binds the
 * views, registers with EventBus and fetches both DAOs that the later methods use.
 */
package com.melsaren.oneoffice.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.CouponActivity;
import com.melsaren.oneoffice.activity.FeedbackActivity;
import com.melsaren.oneoffice.activity.OrderActivity;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.activity.ReceiveMaterialActivity;
import com.melsaren.oneoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.oneoffice.activity.news.ErrorAndCollectActivity;
import com.melsaren.oneoffice.activity.news.SetUpActivity;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseFragment;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.greendao.LastPostionDao;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.LastPostion;
import com.melsaren.oneoffice.mode.LinkMode;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.mode.PaySuccess;
import com.melsaren.oneoffice.mode.RefreshRecord;
import com.melsaren.oneoffice.mode.SelectTopMode;
import com.melsaren.oneoffice.model.UserInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.ShareUtils;
import com.melsaren.oneoffice.utils.GlideImageLoader;
import com.melsaren.oneoffice.utils.JsonParser;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.ActivationDialog;
import com.melsaren.oneoffice.view.ConfirmDialog;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.melsaren.oneoffice.view.SwitchLevelDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFragment5 extends BaseFragment {


    /**
     * The six views below are injected by ButterKnife.bind in createContentView and can only be
     * used after that call. The three count fields show plain integers, written by updateCounts or
     * by the reset confirm handler.
     */
    @BindView(R.id.fragment5_head)
    CircleImageView fragment5Head;
    @BindView(R.id.fragment5_name)
    TextView fragment5Name;
    @BindView(R.id.fragment5_desc)
    TextView fragment5Desc;
    @BindView(R.id.fragment5_error_num)
    TextView fragment5ErrorNum;
    @BindView(R.id.fragment5_collect_num)
    TextView fragment5CollectNum;
    @BindView(R.id.fragment5_notebook_num)
    TextView fragment5NotebookNum;
    /**
     * These handles to the question table and the saved-position table come from the application's
     * DaoSession in createContentView. Both stay null until then.
     */
    private OneLevelExamDao oneLevelExamDao;
    private LastPostionDao lastPostionDao;

    /**
     * A new instance is created on each showResetDialog call and released in onDestroyView.
     * loginChoiceDialog works the same way and is rebuilt by every showLoginDialog call.
     */
    private ConfirmDialog resetDialog;

    private LoginChoiceDialog loginChoiceDialog;

    /**
     * This dialog is built when the field is initialised, so unlike the others it is never null,
     * and onDestroyView closes it without a null check. The same holds for activationManager.
     */
    private SwitchLevelDialog courseSwitcher=new SwitchLevelDialog();

    private ActivationDialog activationManager=new ActivationDialog();

    private ConfirmDialog confirmDialog;



    /**
     * Fetches a link record for the given type and opens it in BaseWebActivity. The request sends
     * the type and the fixed value 3 as strings. The reply is a map keyed by the type's decimal
     * string, so type 12 is looked up under "12". A loading indicator is shown first and is
     * dismissed on every one of the three outcomes.
     */
    private void openLinkPage(int linkType) {


            showLoadingMessage("");
            // subscribeOn puts the network call on the io scheduler wherever it sits in the chain.
            // observeOn delivers the callbacks on the main thread, where the loader and toast
            // calls run.
            BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.LINK_BASE_URL).getLinkModes(String.valueOf(linkType),String.valueOf(3) ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {
                // A server error code and a transport failure end the same way: the loading
                // indicator goes and a generic data-error toast is shown.
                @Override
                public void onCodeError(String s) {
                    dismissLoading();
                    showToast(getResources().getString(R.string.data_error_desc));

                }

                @Override
                public void onFailure(Throwable e, String s) throws Exception {
                    dismissLoading();
                    showToast(getResources().getString(R.string.data_error_desc));
                }

                @Override
                public void onSuccess(BaseResponse<Map<String, LinkMode>> response) {
                    dismissLoading();
                    // A null payload just closes the loader, with no page opened and no toast.
                    if (response.getData() != null) {
                        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                        intent.putExtra("url",response.getData().get(String.valueOf(linkType)).getUrl());
                        intent.putExtra("title",response.getData().get(String.valueOf(linkType)).getTitle());
                        // The url and title come from the same map entry, and type 2 is passed to
                        // BaseWebActivity unchanged.
                        intent.putExtra("type",2);
                        startActivity(intent);



                    }
                }
            });


    }
    /**
     * Binding, EventBus registration and the DAO lookups all happen here, before any click, resume
     * or event handler can run. The registration is paired with the unregister in onDestroyView,
     * so each created view is matched by one unregister.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_main5, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        lastPostionDao=AppApplication.getDaoSession().getLastPostionDao();
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Each dialog field is dismissed and cancelled, then cleared, so a later view does not
        // keep a dialog that belongs to the destroyed one.
        if(null!=resetDialog){
            resetDialog.dismiss();
            resetDialog.cancel();
            resetDialog=null;
        }

        if(loginChoiceDialog!=null){
            loginChoiceDialog.dismiss();
            loginChoiceDialog.cancel();
            loginChoiceDialog=null;
        }
        if(null!=confirmDialog){
            confirmDialog.dismiss();
            confirmDialog.cancel();
            confirmDialog=null;
        }

        // These two wrappers exist from construction, so they are closed without a check.
        activationManager.dismissDialog();
        courseSwitcher.dismiss();
    }

    /**
     * Each time the tab comes back, the profile header is redrawn from UserPrefs and the counts
     * are read again from the database.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(UserPrefs.getLoginstate(Objects.requireNonNull(getActivity()))){
            // A server refresh is requested only when a user name is already stored. Its result
            // lands in UserPrefs, not in the views, so the text set just below still shows the
            // earlier stored values until the next resume or login event.
            if(!TextUtils.isEmpty(UserPrefs.getUserName(getActivity()))){
                loadUserInfo();
            }
            fragment5Desc.setText(UserPrefs.getUserDesc(getActivity()));
            // An empty stored name falls back to a fixed string resource, and an empty stored
            // image falls back to the bundled default avatar.
            if(TextUtils.isEmpty(UserPrefs.getUserName(getActivity()))){
                fragment5Name .setText(getString(R.string.exam_login_success_name));
            }else {
                fragment5Name .setText(UserPrefs.getUserName(getActivity()));
            }
            if (UserPrefs.getUserImg(getActivity()).isEmpty()) {
                GlideImageLoader.loadImageRes(getActivity(),R.drawable.touxiang_icon,fragment5Head);
            } else {
                    GlideImageLoader.loadUserIcon(getActivity(),UserPrefs.getUserImg(getActivity()),fragment5Head);

            }


        }else {

            // In the logged-out state the header shows fixed placeholder texts and the default
            // avatar.
            fragment5Desc.setText(getString(R.string.simulation_login_desc));
            fragment5Name.setText(getString(R.string.simulation_login));
            GlideImageLoader.loadImageRes(getActivity(),R.drawable.touxiang_icon,fragment5Head);
        }
        // The counts are refreshed whether or not the user is logged in, since they come from the
        // local database.
        updateCounts();
    }
    /**
     * One handler serves all the listed view ids by switching on the clicked id.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.fragment5_computer_download, R.id.fragment5_customer, R.id.fragment5_feedback, R.id.fragment5_set, R.id.fragment5_error, R.id.fragment5_note
            , R.id.fragment_liner_user,R.id.fragment5_collect,R.id.fragment5_course_switch, R.id.fragment5_order
            , R.id.fragment5_coupons, R.id.fragment5_query_certificate, R.id.fragment5_performance_analysis_report
            , R.id.fragment5_query_results,  R.id.fragment5_activation_code,R.id.fragment5_recommend
    })
    public void onViewClicked(View view) {
        // Only the note, error and collect branches fill this bundle, passing it on with type 4, 0
        // or 1.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.fragment5_coupons:
                this.openPage(CouponActivity.class);
                break;
            case R.id.fragment5_activation_code:
                // Activation and orders depend on the stored login flag. When the flag is false,
                // the login choice dialog is shown instead.
                if(UserPrefs.getLoginstate(Objects.requireNonNull(getActivity()))){
                    activationManager.show2(getActivity());
                }else {
                    showLoginDialog();
                }

                break;
            case R.id.fragment5_order:
                if(UserPrefs.getLoginstate(Objects.requireNonNull(getActivity()))){
                    openPage(OrderActivity.class);
                }else {
                    showLoginDialog();
                }

                break;
            case R.id.fragment5_course_switch:
                courseSwitcher.show(getActivity());
                break;
            case R.id.fragment5_computer_download:
                this.openPage(ComputerQuestionActivity.class);
                break;
            // The certificate query, results query and analysis report each load a server-provided
            // web link by numeric type: 12, 11 and 14 respectively.
            case R.id.fragment5_query_certificate:
                openLinkPage(12);
                break;
            case R.id.fragment5_query_results:
              openLinkPage(11);
                break;
            case R.id.fragment5_recommend:
                // Fixed title and body strings are shared together with ApiEndpoints.SHARE_URL
                // through ShareUtils.
                ShareUtils.share(getActivity(), "计算机等考宝典题库","2023年最新计算机等考宝典真题库，赶快去下载吧！", ApiEndpoints.SHARE_URL);
                break;
            case R.id.fragment5_performance_analysis_report:
                openLinkPage(14);
                break;
            case R.id.fragment5_customer:
                openPage(ReceiveMaterialActivity.class);
                break;
            case R.id.fragment5_feedback:
                this.openPage(FeedbackActivity.class);
                break;
            case R.id.fragment5_set:
                this.openPage(SetUpActivity.class);
                break;
            // Tapping the user row does nothing while logged in; only a logged-out user gets the
            // login dialog.
            case R.id.fragment_liner_user:
                if(!UserPrefs.getLoginstate(Objects.requireNonNull(getActivity()))){
                showLoginDialog();
                }
                break;


            case R.id.fragment5_note:
                bundle.putInt("type",4);
                openPageWithBundle(RandomSelectAct.class,bundle);
                break;

            // Wrong answers and favourites open the same activity, told apart by type 0 and type
            // 1.
            case R.id.fragment5_error:
                bundle.putInt("type",0);
                openPageWithBundle(ErrorAndCollectActivity.class,bundle);
                break;

            case R.id.fragment5_collect:
                bundle.putInt("type",1);
                openPageWithBundle(ErrorAndCollectActivity.class,bundle);
                break;

        }
    }

    /**
     * Fetches the current user's profile and copies it into UserPrefs and the application object.
     * It updates no view; readers such as onResume and onLoginSuccess pick up the values later.
     * Error codes and failures are ignored, so the stored values stay as they were.
     */
    public void loadUserInfo() {
        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.USER_BASE_URL).getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserInfo>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                // Image, name, full JSON and description are written in turn. The same record is
                // then held in memory and saved again through AppApplication.
                UserPrefs.setUserImg(response.getData().getPic(), Objects.requireNonNull(getActivity()));
                UserPrefs.setUserName(response.getData().getName(), getActivity());
                UserPrefs.setUser(JsonParser.toJson(response.getData()), getActivity());
                UserPrefs.setUserDesc(response.getData().getDesc(),getActivity());
                AppApplication.getInstance().setUserInfo(response.getData());
                AppApplication.getInstance().saveUserInfo(JsonParser.toJson(response.getData()));
            }

            @Override
            public void onCodeError(String s) {

            }

            @Override
            public void onFailure(Throwable e, String s) throws Exception {

            }
        });
    }


    /**
     * The event is delivered on the main thread, so the header views can be set directly. Only a
     * successful event is acted on. The header is then redrawn from UserPrefs with the same
     * fallbacks as onResume, but the counts are not recomputed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo info) {
        if (info.isSuccessful()) {
            // The stored login flag, not the event alone, decides the branch. A successful event
            // with the flag still false shows the logged-out texts.
            if(UserPrefs.getLoginstate(Objects.requireNonNull(getActivity()))){
                if(TextUtils.isEmpty(UserPrefs.getUserName(getActivity()))){
                    fragment5Name.setText(getString(R.string.exam_login_success_name));
                }else {
                    fragment5Name.setText(UserPrefs.getUserName(getActivity()));
                }
                if (UserPrefs.getUserImg(getActivity()).isEmpty()) {
                GlideImageLoader.loadImageRes(getActivity(),R.drawable.touxiang_icon,fragment5Head);
                } else {
                GlideImageLoader.loadUserIcon(getActivity(),UserPrefs.getUserImg(getActivity()),fragment5Head);
                }
                fragment5Desc.setText(UserPrefs.getUserDesc(getActivity()));

            }else {
                fragment5Desc.setText(getString(R.string.simulation_login_desc));
                fragment5Name.setText(getString(R.string.simulation_login));
                GlideImageLoader.loadImageRes(getActivity(),R.drawable.touxiang_icon,fragment5Head);
            }



        }
    }



    /**
     * When a payment is reported with value 1, the profile is fetched again, but only for a
     * logged-in user with a stored name. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess success) {
        if (success.getIsSuccss() == 1) {
            if(UserPrefs.getLoginstate(Objects.requireNonNull(getActivity())) && !TextUtils.isEmpty(UserPrefs.getUserName(getActivity()))){
                loadUserInfo();
            }


        }
    }
    /**
     * Any non-null SelectTopMode event triggers a recount, so the three numbers follow a change of
     * level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTopModeChanged(SelectTopMode mode) {
        if (mode != null) {
            //更新错题、收藏、笔记
            updateCounts();
        }
    }

    /**
     * Builds a confirmation dialog. Only onConfirm changes data; onCancel just closes the dialog.
     */
    public void showResetDialog(){
        resetDialog = new ConfirmDialog(getActivity(), "你确定要重置练习记录吗？该操作将清空所有记录数据，不能撤销!", "否","是" );
        resetDialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
            resetDialog.dismiss();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onConfirm() {

                // Stored exam records for the current level are removed from preferences first.
                // The database reset that follows is not limited to that level.
                UserPrefs.removeExamRecordsByLevel(Objects.requireNonNull(getActivity()),
                        UserPrefs.getLevel2(getActivity()));

                // Every question row is loaded and cleared: counters, error and favourite flags,
                // note and timestamps. All rows are then written back in one transaction by
                // updateInTx.
                List<OneLevelExam> allExams = oneLevelExamDao.queryBuilder().list();
                for (OneLevelExam exam : allExams) {
                    exam.setPracticeTimes(0);
                    exam.setCorrectCount(0);
                    exam.setErrorCount(0);
                    exam.setIsError(0);
                    exam.setIsCollect(0);
                    exam.setNote(null);
                    exam.setErrorTime(null);
                    exam.setCollectTime(null);
                }
                oneLevelExamDao.updateInTx(allExams);

                // Any row whose note is still non-null is cleared and written back in a second
                // transaction.
                List<OneLevelExam> examList = oneLevelExamDao.queryBuilder().where(
                        OneLevelExamDao.Properties.Note.isNotNull()
                ).list();
                if (examList!=null){
                    for (OneLevelExam exam : examList) {
                        exam.setNote(null);
                    }
                }
                oneLevelExamDao.updateInTx(examList);

                // Saved positions are deleted only for the current level, with one delete call per
                // row.
                List<LastPostion> lastPostions = lastPostionDao.queryBuilder().where(
                        LastPostionDao.Properties.Level.eq(UserPrefs.getLevel2(getActivity()))
                ).list();
                if (lastPostions!=null){
                    for (LastPostion lastPostion : lastPostions) {
                        lastPostionDao.delete(lastPostion);
                    }
                }
                // A RefreshRecord(true) event tells other subscribers that records were reset.
                // This fragment sets its own three counters to zero directly instead of calling
                // updateCounts.
                EventBus.getDefault().post(new RefreshRecord(true));


                fragment5ErrorNum.setText("0");
                fragment5CollectNum.setText("0");
                fragment5NotebookNum.setText("0");
                showToast("重置成功");
                resetDialog.dismiss();
            }
        });
        resetDialog.show();

    }
    /**
     * Builds a new login choice dialog each time; both choices close it after acting.
     */
    public void showLoginDialog() {
        loginChoiceDialog = new LoginChoiceDialog(getActivity());
        loginChoiceDialog.setLoginChoiceListener(new LoginChoiceDialog.LoginChoiceListener() {
            // The account choice opens LoginActivity.
            @Override
            public void onAccountLogin() {
                openPage(LoginActivity.class);
                loginChoiceDialog.dismiss();
            }

            @Override
            public void onWechatLogin() {
                // The other choice sends a SendAuth request with a fixed scope and state through
                // the application's API object. The send is skipped silently when that object is
                // null, and its result is not handled in this method.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                if (AppApplication.getInstance().getWxApi() != null) AppApplication.getInstance().getWxApi().sendReq(req);
                loginChoiceDialog.dismiss();
            }
        });
        loginChoiceDialog.show();
    }
    /**
     * Counts wrong, favourite and noted questions for the current level and writes the three
     * totals into the views. Levels 1 and 2 are folded into 0, and each total starts from rows
     * whose Level equals that level. Levels 5 to 8 add level 12 rows with Title_type 140 to 166 or
     * 5000 to 5005. Level 3 adds level 0 rows with Title_type 100 to 137. All these bounds are
     * inclusive.
     */
    @SuppressLint("SetTextI18n")
    public void updateCounts(){
        int level = UserPrefs.getLevel2(getActivity());
        if (level==1 || level==2){//等级1、2按等级0的题目统计
            level = 0;
        }

        List<OneLevelExam> errorList = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.IsError.eq(1),
                OneLevelExamDao.Properties.Level.eq(level)).list();

        // Worked example at level 6: 3 wrong rows with Level 6, 2 with Level 12 and Title_type
        // 150, and 1 with Level 12 and Title_type 5003 give a total of 6. A Level 12 row with
        // Title_type 200 is not counted.
        if (level==7||level==6||level==8||level==5){
            errorList.addAll(
                    oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.IsError.eq(1),
                            OneLevelExamDao.Properties.Level.eq(12),
                            OneLevelExamDao.Properties.Title_type.between(140,166)
                    ).list()
            );
            errorList.addAll(
                    oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.IsError.eq(1),
                            OneLevelExamDao.Properties.Level.eq(12),
                            OneLevelExamDao.Properties.Title_type.between(5000,5005)
                    ).list()
            );
        }else if (level==3){
            // For level 3 the extra rows come from level 0, so a level 0 row with Title_type 120
            // adds to the level 3 count. Every other level, such as 0, 4 or 12, uses only its own
            // rows.
            errorList.addAll(
                    oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.IsError.eq(1),
                            OneLevelExamDao.Properties.Level.eq(0),
                            OneLevelExamDao.Properties.Title_type.between(100,137)
                    ).list()
            );
        }
        // For levels 5 to 8 the main query filters on the level itself, so it cannot return the
        // Level 12 rows added by the two range queries.
        fragment5ErrorNum.setText(String.valueOf(errorList.size()));

        // Favourites follow the same level rules, with IsCollect in place of IsError.
        List<OneLevelExam> collectList = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.IsCollect.eq(1),
                OneLevelExamDao.Properties.Level.eq(level)).list();
        if (level==7||level==6||level==8||level==5){
            List<OneLevelExam> list1 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.IsCollect.eq(1),
                    OneLevelExamDao.Properties.Level.eq(12),
                    OneLevelExamDao.Properties.Title_type.between(140,166)
            ).list();
            List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.IsCollect.eq(1),
                    OneLevelExamDao.Properties.Level.eq(12),
                    OneLevelExamDao.Properties.Title_type.between(5000,5005)
            ).list();
            collectList.addAll(list1);
            collectList.addAll(list2);
        }else if (level==3){
            collectList.addAll(
                    oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.IsCollect.eq(1),
                            OneLevelExamDao.Properties.Level.eq(0),
                            OneLevelExamDao.Properties.Title_type.between(100,137)
                    ).list()
            );
        }
        fragment5CollectNum.setText(String.valueOf(collectList.size()));

        // Notes follow the same rules again, counting rows whose Note column is not null.
        List<OneLevelExam> noteList = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Note.isNotNull(),
                OneLevelExamDao.Properties.Level.eq(level)).list();
        if (level==7||level==6||level==8||level==5){
            List<OneLevelExam> list1 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Note.isNotNull(),
                    OneLevelExamDao.Properties.Level.eq(12),
                    OneLevelExamDao.Properties.Title_type.between(140,166)
            ).list();
            List<OneLevelExam> list2 = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Note.isNotNull(),
                    OneLevelExamDao.Properties.Level.eq(12),
                    OneLevelExamDao.Properties.Title_type.between(5000,5005)
            ).list();
            noteList.addAll(list1);
            noteList.addAll(list2);
        }else if (level==3){
            noteList.addAll(
                    oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Note.isNotNull(),
                            OneLevelExamDao.Properties.Level.eq(0),
                            OneLevelExamDao.Properties.Title_type.between(100,137)
                    ).list()
            );
        }
        fragment5NotebookNum.setText(String.valueOf(noteList.size()));
    }

}
