/*
 * Shows a free video-course page as a fixed list of expandable rows, each holding a two-column
 * grid of child videos. onCreate builds the adapters and then requests course info; the response
 * fills the cover, title and study count and rebuilds the rows. Tapping a title toggles that row's
 * select flag; tapping a child checks login, VIP and the free-row limit before fetching a video id
 * and opening PlayActivity. isVip, freeNum and courseList are fields that the adapters read on
 * every bind, so a VIP event only needs to reread the flag and rebind.
 */
package com.melsaren.oneoffice.activity.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.PlayActivity;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.model.ComprehensiveDetails;
import com.melsaren.oneoffice.model.FreeVideoCourse;
import com.melsaren.oneoffice.model.UpdateVipInfo;
import com.melsaren.oneoffice.model.VideoCourseInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.ClipboardUtils;
import com.melsaren.oneoffice.utils.GlideImageLoader;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.ConfirmDialog;
import com.melsaren.oneoffice.view.LoginChoiceDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FreeVideoCourseActivity extends BaseActivity {

    /**
     * Shared with scheduleAdapter. buildCourseList refills it in place and toggleSelect flips
     * flags on its items, so the adapter must keep this same instance.
     */
    private List<FreeVideoCourse> courseList = new ArrayList<>();
    private BaseRecyclerAdapter<FreeVideoCourse> scheduleAdapter;
    /**
     * Reassigned on every outer bind. Each row's grid keeps its own adapter, so this field holds
     * only the one bound most recently.
     */
    private BaseRecyclerAdapter<FreeVideoCourse.ChildBean> courseAdapter;
    @BindView(R.id.schedule_recycle)
    RecyclerView scheduleRecycle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.video_title)
    TextView videoTitle;
    private int totalNum; //课程总数
    @BindView(R.id.video_number)
    TextView videoNumber;
    private int studyNum; //课程学习数量
    /**
     * Nothing shown sets this false. Loaded info therefore always builds past-paper rows, and
     * playVideo keeps the row number as the sort value.
     */
    private boolean isPastPaper = true; //是否是历史真题(false:高频考题)
    private boolean isVip; //是否是Vip
    private int yatiCount; //雅题总数
    /**
     * Filled from the '#'-separated yatiInfo. When isPastPaper is false, playVideo maps a 1-based
     * row number to an entry here.
     */
    private List<String> yatiList = new ArrayList<>(); //雅题列表
    /**
     * Rows whose index is below this count are free to non-VIP users. For example, freeNum 2 frees
     * rows 0 and 1.
     */
    private int freeNum; //免费视频数量
    private int type;
    private ConfirmDialog vipDialog; //没有权限弹框
    private LoginChoiceDialog loginDialog;
    private String cachedApplyType;
    private String cachedSoftwareType;
    private int menuType;
    /**
     * A value of 1 hides the free-audition badge on every row, as for VIP users.
     */
    private int viewMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        setTransparentStatusBar(FreeVideoCourseActivity.this);

        setContentView(R.layout.activity_drainage_video);
        ButterKnife.bind(this);

        // ButterKnife.bind must run first because initRecyclerViews uses scheduleRecycle. The
        // adapter must then exist before the request, since the response calls buildCourseList,
        // which notifies scheduleAdapter.
        initRecyclerViews();
        loadVideoInfo();
    }

    public void refreshVipState() {
    }

    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.play)
        RelativeLayout play;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @SuppressLint("SetTextI18n")
    private void loadVideoInfo() {
        HashMap<String, String> param = new HashMap<>();
        param.put("applyType", getApplyType());
        param.put("softwareType", getSoftwareType());
        BaseRequest.getInstance(FreeVideoCourseActivity.this).getApiService(ApiEndpoints.API_SERVICE)
                .getExamInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCourseInfo>(FreeVideoCourseActivity.this) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<VideoCourseInfo> baseResponse) {
                        // When data is null, no field changes and the course list keeps its
                        // previous contents.
                        if (baseResponse.getData() != null) {
                            //设置封面
                            GlideImageLoader.loadRoundedImage(FreeVideoCourseActivity.this, baseResponse.getData().getImg(), image, 0);
                            //设置名字
                            videoTitle.setText(baseResponse.getData().getCourseName());
                            //视频学习人数
                            studyNum = baseResponse.getData().getStudyNum();
                            //免费视频数量
                            freeNum = baseResponse.getData().getFreeNum();
                            type = baseResponse.getData().getType();
                            menuType = baseResponse.getData().getMenuType();
                            //雅题
                            String yatiInfo = baseResponse.getData().getYatiInfo();
                            if (!TextUtils.isEmpty(yatiInfo)) {
                                // String.split drops trailing empty parts, so "3#5#" gives
                                // ["3","5"] and yatiCount 2. An input of only '#' characters
                                // yields an empty array, which the length check skips, leaving the
                                // old list.
                                String[] split = yatiInfo.split("#");
                                if (split != null && split.length != 0) {
                                    List<String> asList = Arrays.asList(split);
                                    if (asList != null && asList.size() > 0) {
                                        yatiList.clear();
                                        yatiList.addAll(asList);
                                        yatiCount = yatiList.size();
                                    }
                                }
                            }
                            // Counts above 9999 go through ClipboardUtils.formatCount. Smaller
                            // counts show as the plain number, e.g. 250 becomes "250人学习".
                            if (studyNum > 9999) {
                                String format = ClipboardUtils.formatCount(studyNum);
                                videoNumber.setText(format + "人学习");
                            } else {
                                videoNumber.setText(studyNum + "人学习");
                            }
                            // This count sets how many outer rows buildCourseList creates.
                            totalNum = baseResponse.getData().getNum();
                            if (isPastPaper) {
                                buildCourseList(totalNum);
                            }
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        dismissLoadingDialog();
                        showToast("网络异常");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoadingDialog();
                        showToast("网络异常");
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void recordStudy() {
        HashMap<String, String> param = new HashMap<>();
        param.put("applyType", getApplyType());
        param.put("softwareType", getSoftwareType());
        BaseRequest.getInstance(FreeVideoCourseActivity.this).getApiService(ApiEndpoints.API_SERVICE)
                .updateExamInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(FreeVideoCourseActivity.this) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                    }

                    @Override
                    public void onCodeError(String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                    }
                });
    }

    private void initRecyclerViews() {
        //设置adapter
        isVip = UserPrefs.getComputerVip(FreeVideoCourseActivity.this, UserPrefs.getLevel2(FreeVideoCourseActivity.this));
        // A single login dialog is created here and reused by every child tap while the user is
        // logged out.
        loginDialog = new LoginChoiceDialog(FreeVideoCourseActivity.this);
        scheduleAdapter = new BaseRecyclerAdapter<FreeVideoCourse>(this, courseList, R.layout.item_course_introduction_fragment) {

            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, FreeVideoCourse entity) {
                ViewHolder holder = (ViewHolder) viewHolder;
                // Example: a non-VIP user with viewMode 0 and freeNum 2 sees the badge on rows 0
                // and 1 but not on row 2.
                if (isVip || viewMode == 1) {
                    // VIP用户或viewMode为1时不显示试听
                    holder.freeAudition.setVisibility(View.GONE);
                } else if (position < freeNum) {
                    holder.freeAudition.setVisibility(View.VISIBLE);
                } else {
                    holder.freeAudition.setVisibility(View.GONE);
                }
                holder.title.setText(entity.getTitle());

                // buildCourseList selects only the first row, so the page opens with that grid
                // expanded and the others hidden.
                if (entity.isSelect()) {
                    holder.courseRecycle.setVisibility(View.VISIBLE);
                } else {
                    holder.courseRecycle.setVisibility(View.GONE);
                }
                // Every row gets the same childBeans list from buildCourseList, so each grid shows
                // the same children; only the outer position captured below differs.
                courseAdapter = new BaseRecyclerAdapter<FreeVideoCourse.ChildBean>(FreeVideoCourseActivity.this, entity.getChildBeans(), R.layout.item_detail_live2) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int childPosition, FreeVideoCourse.ChildBean entity) {
                        DetailViewHolder holder = (DetailViewHolder) viewHolder;
                        holder.detailTitle.setText(entity.getTitle());
                        // The outer position and child position are captured at bind time and used
                        // to index courseList on tap.
                        holder.play.setOnClickListener(view -> onChildClick(position, childPosition, view));
                    }
                };
                // Two columns with vertical scrolling turned off, so the grid does not scroll on
                // its own.
                LinearLayoutManager linearLayoutManager = new GridLayoutManager(FreeVideoCourseActivity.this, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager.setReverseLayout(false);
                holder.courseRecycle.setLayoutManager(linearLayoutManager);
                holder.courseRecycle.setAdapter(courseAdapter);

                holder.title.setOnClickListener(view -> toggleSelect(position, view));
            }

            private void onChildClick(int pos, int childPos, View view) {
                // The checks run in order: a logged-out user gets the login dialog; a VIP user may
                // play any row; others may play only rows below freeNum while isPastPaper holds;
                // everyone else gets the purchase dialog.
                if (!UserPrefs.getLoginstate(FreeVideoCourseActivity.this)) {
                    AppActions.showLoginDialog(loginDialog, FreeVideoCourseActivity.this);

                } else if (isVip) {
                    recordStudy();
                    // Shows one more than the loaded count without changing studyNum, so repeated
                    // plays display the same number.
                    if (studyNum + 1 > 9999) {
                        String format = ClipboardUtils.formatCount(studyNum + 1);
                        videoNumber.setText(format + "人学习");
                    } else {
                        videoNumber.setText(studyNum + 1 + "人学习");
                    }
                    // Passes pos + 1 as the 1-based row number used for the sort parameter, plus
                    // the tapped child's type and title. isPast true makes the reply open the
                    // player.
                    playVideo(pos + 1, courseList.get(pos).getChildBeans().get(childPos).getType(), courseList.get(pos).getChildBeans().get(childPos).getTitle(), true);

                } else if (pos < freeNum && isPastPaper) {
                    recordStudy();
                    if (studyNum + 1 > 9999) {
                        String format = ClipboardUtils.formatCount(studyNum + 1);
                        videoNumber.setText(format + "人学习");
                    } else {
                        videoNumber.setText(studyNum + 1 + "人学习");
                    }
                    playVideo(pos + 1, courseList.get(pos).getChildBeans().get(childPos).getType(), courseList.get(pos).getChildBeans().get(childPos).getTitle(), true);
                } else {

                    // A new dialog replaces the field on each denied tap; onDestroy dismisses
                    // whichever one is stored last.
                    vipDialog = new ConfirmDialog(FreeVideoCourseActivity.this, "您暂无此课程权限，需购刷题班，解锁此视频！", "残忍拒绝", "去看看");
                    vipDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 7);
                            // Confirm opens BaseVideoCourseActivity with type 7 and closes the
                            // dialog. Cancel only closes it.
                            openActivityWithBundle(BaseVideoCourseActivity.class, bundle);
                            vipDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            vipDialog.dismiss();
                        }
                    });
                    vipDialog.show();
                }
            }

            private void toggleSelect(int position, View view) {

                // Only the tapped row flips, so several rows can be open at once.
                if (courseList.get(position).isSelect()) {
                    courseList.get(position).setSelect(false);

                } else {

                    courseList.get(position).setSelect(true);
                }
                // The full rebind recreates every row's inner adapter as well.
                scheduleAdapter.notifyDataSetChanged();
            }
        };
        // The outer list does not scroll vertically by itself either.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        scheduleRecycle.setLayoutManager(linearLayoutManager);
        scheduleRecycle.setAdapter(scheduleAdapter);
    }

    private void playVideo(int pos, int type, String name, boolean isPast) {
        // Shows the loading dialog; the reply handlers below dismiss it.
        showLoading("加载中...");
        if (!isPastPaper) {
            //高频考题
            pos = Integer.parseInt(yatiList.get(pos - 1));
        }
        // The server picks the video by applyType, softwareType, sort and type, where type is the
        // child's type from buildCourseList.
        HashMap<String, String> param = new HashMap<>();
        param.put("applyType", getApplyType());
        param.put("sort", String.valueOf(pos));
        param.put("type", String.valueOf(type));
        param.put("softwareType", getSoftwareType());

        BaseRequest.getInstance(FreeVideoCourseActivity.this).getApiService(ApiEndpoints.API_SERVICE)
                .getSortedOperation(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComprehensiveDetails>(FreeVideoCourseActivity.this) {

                    @Override
                    public void onSuccess(BaseResponse<ComprehensiveDetails> baseResponse) {
                        if (baseResponse.getData() != null) {
                            String jeepType = baseResponse.getData().getJeepType();
                            String videoUrl = "";
                            // An empty jeepType means no video is ready: the toast reads "更新中" and
                            // no player opens.
                            if (!TextUtils.isEmpty(jeepType)) {
                                // For level 6, the url is normally '#'-joined and the child title
                                // picks the part. For example, "a#b#c" with "基本操作3" gives "c".
                                // "综合应用" uses the whole url, and titles outside the switch leave
                                // videoUrl empty, which leads to the failure toast.
                                if (UserPrefs.getLevel2(FreeVideoCourseActivity.this) == 6) {
                                    //python
                                    if (name.equals("综合应用")){
                                        videoUrl = baseResponse.getData().getUrl();
                                    } else {
                                        List<String> list = Arrays.asList(baseResponse.getData().getUrl().split("#"));
                                        if (list.size() > 0) {
                                            switch (name) {
                                                case "简单应用1":
                                                case "基本操作1":
                                                    videoUrl = list.get(0);
                                                    break;
                                                case "简单应用2":
                                                case "基本操作2":
                                                    videoUrl = list.get(1);
                                                    break;
                                                case "基本操作3":
                                                    videoUrl = list.get(2);
                                                    break;
                                            }
                                        }
                                    }
                                } else if (UserPrefs.getLevel2(FreeVideoCourseActivity.this) == 14) {
                                    //三级网络
                                    if (name.equals("应用题")){
                                        videoUrl = baseResponse.getData().getUrl();
                                    } else {
                                        List<String> list = Arrays.asList(baseResponse.getData().getUrl().split("#"));
                                        if (list.size() > 0) {
                                            switch (name) {
                                                case "综合题1":
                                                    videoUrl = list.get(0);
                                                    break;
                                                case "综合题2":
                                                    videoUrl = list.get(1);
                                                    break;
                                                case "综合题3":
                                                    videoUrl = list.get(2);
                                                    break;
                                                case "综合题4":
                                                    videoUrl = list.get(3);
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    // Every other level uses the url unchanged as the video id.
                                    videoUrl = baseResponse.getData().getUrl();
                                }

                                // The played address is BASE_URL + "media/" + id + ".mp4", so an
                                // id "x" becomes BASE_URL + "media/x.mp4".
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    String courseUrl;
                                    if (UserPrefs.getLevel2(FreeVideoCourseActivity.this) == 5) {
                                        courseUrl = ApiEndpoints.BASE_URL + "media/" + videoUrl + ".mp4";
                                    } else {
                                        courseUrl = ApiEndpoints.BASE_URL + "media/" + videoUrl + ".mp4";
                                    }

                                    // The player opens only when isPast is true, which every shown
                                    // caller passes. It receives the URL, the VIP flag and
                                    // isLoadAd false.
                                    if (isPast) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", "视频解析");
                                        bundle.putString("url", courseUrl);
                                        bundle.putBoolean("isVip", isVip);
                                        bundle.putBoolean("isLoadAd", false);
                                        openActivityWithBundle(PlayActivity.class, bundle);
                                    }
                                } else {
                                    showToast("获取失败");
                                }
                            } else {
                                showToast("更新中");
                            }
                        }
                        // Runs for every success reply, including null data, so the loading dialog
                        // never stays up after a reply.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        dismissLoadingDialog();
                        showToast("网络异常");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoadingDialog();
                        showToast("网络异常");
                    }
                });
    }

    private void buildCourseList(int totalNum) {
        // Builds one child list for the current level and shares it across totalNum rows titled
        // with a 1-based number, such as "历年真题1". For levels 6 and 14, child types come from a
        // parallel string array that needs at least as many entries as the names. For other
        // levels, the type is startType plus the index: level 3 gives 12, 13, 14 and so on. Any
        // level not in the switch throws IllegalStateException.
        List<FreeVideoCourse.ChildBean> childBeans = new ArrayList<>();
        String[] names = new String[0];
        String[] types = new String[0];
        int startType = 0;
        switch (UserPrefs.getLevel2(FreeVideoCourseActivity.this)) {
            case 1:
            case 2:
                startType = 1;
                names = getResources().getStringArray(R.array.video_name_s);
                break;
            case 3:
                startType = 12;
                names = getResources().getStringArray(R.array.video_name_ps);
                break;
            case 4:
                startType = 25;
                names = getResources().getStringArray(R.array.video_name_onenet);
                break;
            case 5:
                startType = 6;
                names = getResources().getStringArray(R.array.video_name_c);
                break;
            case 6:
                //Python
                startType = 9;
                names = getResources().getStringArray(R.array.video_name_python);
                types = getResources().getStringArray(R.array.video_name_python_type);
                break;
            case 7:
                //Java
                startType = 20;
                names = getResources().getStringArray(R.array.video_name_java);
                break;
            case 8:
            case 12:
                startType = 3;
                names = getResources().getStringArray(R.array.video_name_ms);
                break;
            case 14:
                //三级网络
                startType = 15;
                names = getResources().getStringArray(R.array.video_name_three_net);
                types = getResources().getStringArray(R.array.video_name_threenet_type);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + UserPrefs.getLevel2(FreeVideoCourseActivity.this));
        }
        childBeans.clear();
        for (int i = 0; i < names.length; i++) {
            if (UserPrefs.getLevel2(FreeVideoCourseActivity.this) == 6 || UserPrefs.getLevel2(FreeVideoCourseActivity.this) == 14) {
                FreeVideoCourse.ChildBean childBean = new FreeVideoCourse.ChildBean(names[i], Integer.parseInt(types[i]));
                childBeans.add(childBean);
            } else {
                FreeVideoCourse.ChildBean childBean = new FreeVideoCourse.ChildBean(names[i], i + startType);
                childBeans.add(childBean);
            }
        }

        // The list is cleared and refilled rather than replaced, because scheduleAdapter holds
        // this instance.
        courseList.clear();
        for (int i = 0; i < totalNum; i++) {
            // Only row 0 starts selected, which makes it the one expanded row after a load.
            if (i == 0) {
                if (isPastPaper) {
                    courseList.add(new FreeVideoCourse("历年真题" + (i + 1), childBeans, true));
                } else {
                    courseList.add(new FreeVideoCourse("高频考题" + (i + 1), childBeans, true));
                }
            } else {
                if (isPastPaper) {
                    courseList.add(new FreeVideoCourse("历年真题" + (i + 1), childBeans, false));
                } else {
                    courseList.add(new FreeVideoCourse("高频考题" + (i + 1), childBeans, false));
                }
            }

        }
        // This redraws all rows, so badges and grids reflect the new list and the current freeNum.
        scheduleAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivityStack();
                break;
            case R.id.image:
                openActivity(ComputerQuestionActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipUpdated(UpdateVipInfo vipInfo) {
        if (vipInfo.isUpdate()) {
            // VIP状态更新，刷新页面
            if (UserPrefs.getLoginstate(this)) {
                isVip = UserPrefs.getComputerVip(FreeVideoCourseActivity.this, UserPrefs.getLevel2(FreeVideoCourseActivity.this));
                refreshVipState();
                scheduleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed, cancelled and dropped so neither outlives this activity's
        // window.
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog.cancel();
            vipDialog = null;
        }
    }

}
