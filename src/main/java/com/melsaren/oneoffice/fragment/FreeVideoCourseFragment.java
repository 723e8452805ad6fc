/*
 * Shows a two-level course list. A course info fetch fills the header fields and a row count, and
 * buildCourseList turns that count into rows that all share one list of videos chosen by the
 * stored level; each row expands into a two-column grid of those videos. Tapping a video checks
 * login, then VIP status or the free-row limit. It then either asks the server for the video's
 * sorted entry and opens the player with the URL, or shows a notice. The network callbacks and
 * both adapters share studyNum, freeNum, isVip and courseList, and a VIP update event refreshes
 * isVip and redraws the rows.
 */
package com.melsaren.oneoffice.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.PlayActivity;
import com.melsaren.oneoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.BaseFragment;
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

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FreeVideoCourseFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.video_number)
    TextView videoNumber;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.schedule_recycle)
    RecyclerView scheduleRecycle;
    /**
     * Outer adapter over courseList; it is created in initViews and must exist before
     * buildCourseList or onUpdateVipInfo calls notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<FreeVideoCourse> adapter;
    private LoginChoiceDialog loginDialog;
    private String applyName;
    private String softwareName;
    private boolean isVip;
    /**
     * Backing list of the outer adapter; buildCourseList clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private List<FreeVideoCourse> courseList = new ArrayList<>();
    private ConfirmDialog tipDialog;
    /**
     * Starts true and controls four things: the row label prefix, whether loadCourseInfo builds
     * the rows, whether non-VIP users may play free rows, and whether playVideo sends the row
     * number as is or looks it up in sortList.
     */
    private boolean isPastExam = true;
    /**
     * Filled from the '#'-separated yatiInfo reply; entry n - 1 gives the sort value for row n
     * when isPastExam is false.
     */
    private List<String> sortList = new ArrayList<>();
    private int courseType;
    /**
     * While this is 1, the free-trial badge is hidden on every row, even for non-VIP users.
     */
    private int courseMode = 0;
    /**
     * Learner count from the last course info reply; a play raises only the displayed number by
     * one and leaves this field unchanged.
     */
    private int studyNum;
    /**
     * Rows whose position is below this value are free to non-VIP users; for example, freeNum 2
     * makes rows 0 and 1 free.
     */
    private int freeNum;
    /**
     * Reassigned on every outer bind, so it refers to the grid adapter of the row that was bound
     * last.
     */
    private BaseRecyclerAdapter<FreeVideoCourse.ChildBean> childAdapter;
    /**
     * Number of rows to build, taken from the reply's num.
     */
    private int scheduleCount;
    private int menuType;

    /**
     * Posts the apply type and software type to updateExamInfo on the io scheduler and observes on
     * the main thread; all three callbacks ignore the outcome, so the screen stays the same
     * whatever the reply.
     */
    private void reportStudy() {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", getApplyType());
        params.put("softwareType", getSoftwareType());

        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.BASE_URL).updateExamInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onCodeError(String result) {

                    }

                    @Override
                    public void onFailure(Throwable e, String result) throws Exception {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }
                });
    }

    public void refreshVipState() {
    }

    /**
     * Requests course info for the current apply type and software type; a code error or a failure
     * only shows the network toast and leaves the fields at their previous values.
     */
    private void loadCourseInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", getApplyType());
        params.put("softwareType", getSoftwareType());
        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.BASE_URL).getExamInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCourseInfo>(getActivity()) {
                    @Override
                    public void onCodeError(String result) {
                        showNetworkErrorToast();

                    }

                    @Override
                    public void onFailure(Throwable e, String result) throws Exception {
                        showNetworkErrorToast();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<VideoCourseInfo> response) {
                        // A null data body is skipped silently, so the header keeps its layout
                        // defaults and no rows are built.
                        if (response.getData() != null) {
                            GlideImageLoader.loadRoundedImage(getActivity(), response.getData().getImg(), image, 0);
                            videoTitle.setText(response.getData().getCourseName());
                            studyNum = response.getData().getStudyNum();
                            freeNum = response.getData().getFreeNum();
                            courseType = response.getData().getType();
                            menuType = response.getData().getMenuType();
                            String yatiInfo = response.getData().getYatiInfo();
                            // sortList is replaced only when yatiInfo is non-empty; for example,
                            // "3#1#2" gives [3, 1, 2], while an empty value keeps the old list.
                            if (!TextUtils.isEmpty(yatiInfo)) {
                                String[] array = yatiInfo.split("#");
                                if (array != null && array.length != 0) {
                                    List<String> strings = Arrays.asList(array);
                                    if (strings != null && strings.size() > 0) {
                                        sortList.clear();
                                        sortList.addAll(strings);
                                    }
                                }
                            }

                            // Counts above 9999 go through ClipboardUtils.formatCount; for
                            // example, 9999 is shown as is and 10000 is formatted.
                            if (studyNum > 9999) {
                                String format = ClipboardUtils.formatCount(studyNum);
                                videoNumber.setText(format + "人学习");
                            } else {
                                videoNumber.setText(studyNum + "人学习");
                            }
                            // Rows are rebuilt only while isPastExam is true, and only after the
                            // fields above are set, so the bind-time checks see the new freeNum.
                            scheduleCount = response.getData().getNum();
                            if (isPastExam)
                                buildCourseList(scheduleCount);
                        }
                    }
                });
    }



    /**
     * Reads the VIP flag for the stored level, hides the header and the cover image, and sets up
     * the outer list; views must already be bound, since header, image and scheduleRecycle are
     * used here.
     */
    private void initViews() {
        isVip = UserPrefs.getComputerVip(getActivity(), UserPrefs.getLevel2(getActivity()));
        header.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        loginDialog = new LoginChoiceDialog(getActivity());
        // Each row binds a title, a free-trial badge and a nested grid of that row's child videos.
        adapter = new BaseRecyclerAdapter<FreeVideoCourse>(getActivity(), courseList, R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder2 onCreateViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, FreeVideoCourse entity) {
                ViewHolder viewHolder = (ViewHolder) holder;


                // The badge shows only for non-VIP users, with courseMode other than 1 and a
                // position below freeNum; for example, freeNum 1 puts a badge on row 0 alone.
                if (!isVip && courseMode != 1) {
                    if (position < freeNum)
                        //试听标识
                        viewHolder.freeAudition.setVisibility(View.VISIBLE);
                    else
                        viewHolder.freeAudition.setVisibility(View.GONE);
                } else
                    viewHolder.freeAudition.setVisibility(View.GONE);
                viewHolder.title.setText(entity.getTitle());

                // The grid is visible only for a selected row; buildCourseList selects row 0, so
                // the first row starts expanded.
                if (entity.isSelect())
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                else
                    viewHolder.courseRecycle.setVisibility(View.GONE);

                // A new grid adapter is made on each bind and captures this row's position, so a
                // child tap knows which row it belongs to.
                childAdapter = new BaseRecyclerAdapter<FreeVideoCourse.ChildBean>(getActivity(), entity.getChildBeans(), R.layout.item_detail_live2) {
                    @Override
                    protected BaseViewHolder2 onCreateViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, FreeVideoCourse.ChildBean c) {
                        DetailViewHolder viewHolder = (DetailViewHolder) holder;
                        viewHolder.detailTitle.setText(c.getTitle());
                        viewHolder.play.setOnClickListener(v -> {
                            onChildClick(position, i, v);
                        });
                    }

                    // i is the row index and ii the child index; login is checked first, and a
                    // logged-out tap only shows the login dialog.
                    private void onChildClick(int i, int ii, View v) {

                        if (!UserPrefs.getLoginstate(getActivity())) {
                            AppActions.showLoginDialog(loginDialog, getActivity());
                            return;
                        }
                        if (isVip) {
                            reportStudy();
                            // The shown count gains one for this play, but studyNum stays the
                            // same, so repeated taps keep showing the same number.
                            if (studyNum + 1 > 9999) {
                                String format = ClipboardUtils.formatCount(studyNum + 1);
                                videoNumber.setText(format + "人学习");
                            } else {
                                videoNumber.setText((studyNum + 1) + "人学习");
                            }

                            // Row i plays as sort number i + 1, and the child's type and title
                            // decide which part of the server reply is used.
                            playVideo(i + 1, courseList.get(i).getChildBeans().get(ii).getType(), courseList.get(i).getChildBeans().get(ii).getTitle(), true);
                        } else {
                            // Non-VIP users may play only rows below freeNum, and only while
                            // isPastExam is true; every other tap opens a notice dialog whose
                            // single button dismisses it.
                            if (i < freeNum && isPastExam) {
                                reportStudy();
                                if (studyNum + 1 > 9999) {
                                    String format = ClipboardUtils.formatCount(studyNum + 1);
                                    videoNumber.setText(format + "人学习");
                                } else {
                                    videoNumber.setText((studyNum + 1) + "人学习");
                                }
                                playVideo(i + 1, courseList.get(i).getChildBeans().get(ii).getType(), courseList.get(i).getChildBeans().get(ii).getTitle(), true);
                            } else {
                                tipDialog = new ConfirmDialog(getActivity(),
                                        "您暂无此课程权限，需购刷题班，解锁此视频！", "知道了", true);
                                tipDialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        tipDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel() {
                                        tipDialog.dismiss();
                                    }
                                });
                                tipDialog.show();
                            }
                        }
                    }
                };
                // Two-column grid with vertical scrolling turned off, so the grid does not scroll
                // on its own inside the row.
                LinearLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setReverseLayout(false);

                viewHolder.courseRecycle.setLayoutManager(manager);
                viewHolder.courseRecycle.setAdapter(childAdapter);

                // Tapping the row title toggles its expanded state.
                viewHolder.title.setOnClickListener(v -> {
                    onItemClick(position, v);
                });
            }

            // Flips the row's select flag and redraws the whole list; this re-runs the bind above,
            // which shows or hides the grid and rebuilds its adapter.
            private void onItemClick(int position, View v) {

                if (courseList.get(position).isSelect())
                    courseList.get(position).setSelect(false);
                else
                    courseList.get(position).setSelect(true);

                adapter.notifyDataSetChanged();
            }
        };

        // The outer list also has vertical scrolling turned off.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);

        scheduleRecycle.setLayoutManager(manager);
        scheduleRecycle.setAdapter(adapter);
    }

    /**
     * Fetches the sorted operation entry for a row number and video type, picks one URL from the
     * reply and, when isPlay is true, opens PlayActivity with it. number is 1-based; when
     * isPastExam is false it is replaced by sortList entry number - 1, so number 2 with sortList
     * [5, 7] sends sort 7.
     */
    private void playVideo(int number, int type, String videoName, boolean isPlay) {

        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", getApplyType());
        if (!isPastExam) {
            number = Integer.parseInt(sortList.get(number - 1));
        }
        params.put("sort", String.valueOf(number));
        params.put("type", String.valueOf(type));
        params.put("softwareType", getSoftwareType());
        BaseRequest.getInstance(getActivity()).getApiService(ApiEndpoints.BASE_URL).getSortedOperation(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComprehensiveDetails>(getActivity()) {
                    @Override
                    public void onCodeError(String result) {
                        showNetworkErrorToast();
                    }

                    @Override
                    public void onFailure(Throwable e, String result) throws Exception {
                        showNetworkErrorToast();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ComprehensiveDetails> response) {

                        // A null data body does nothing, and an empty jeepType shows an updating
                        // toast instead of playing.
                        if (response.getData() != null) {
                            String jeepType = response.getData().getJeepType();
                            String videoUrl = "";
                            if (!TextUtils.isEmpty(jeepType)) {

                                // Level 6 uses the whole URL field for one named video; for the
                                // others it splits the field on '#' and picks the part by the
                                // number at the end of the video name, so url "a#b#c" with a name
                                // ending in 2 gives "b".
                                if (UserPrefs.getLevel2(getActivity()) == 6) {
                                    if (videoName.equals("综合应用")) {
                                        videoUrl = response.getData().getUrl();
                                    } else {
                                        List<String> url = Arrays.asList(response.getData().getUrl().split("#"));
                                        if (url.size() > 0) {
                                            switch (videoName) {
                                                case "简单应用1":
                                                case "基本操作1":
                                                    videoUrl = url.get(0);
                                                    break;
                                                case "简单应用2":
                                                case "基本操作2":
                                                    videoUrl = url.get(1);
                                                    break;
                                                case "基本操作3":
                                                    videoUrl = url.get(2);
                                                    break;
                                            }

                                        }
                                    }
                                } else if (UserPrefs.getLevel2(getActivity()) == 14) {
                                    // Level 14 works the same way with its own names, mapping the
                                    // four numbered names to parts 0 to 3.
                                    if (videoName.equals("应用题")) {
                                        videoUrl = response.getData().getUrl();
                                    } else {
                                        List<String> url = Arrays.asList(response.getData().getUrl().split("#"));
                                        if (url.size() > 0) {
                                            switch (videoName) {
                                                case "综合题1":
                                                    videoUrl = url.get(0);
                                                    break;
                                                case "综合题2":
                                                    videoUrl = url.get(1);
                                                    break;
                                                case "综合题3":
                                                    videoUrl = url.get(2);
                                                    break;
                                                case "综合题4":
                                                    videoUrl = url.get(3);
                                                    break;
                                            }

                                        }
                                    }
                                } else {
                                    // Any other level uses the whole URL field.
                                    videoUrl = response.getData().getUrl();
                                }

                                // A name that matches no case leaves videoUrl empty, which ends in
                                // the fetch-failed toast.
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    String url;
                                    // The final address is BASE_URL, then "media/", then the
                                    // chosen value, then ".mp4".
                                    if (UserPrefs.getLevel2(getActivity()) == 5)
                                        url = ApiEndpoints.BASE_URL + "media/" + videoUrl + ".mp4";
                                    else
                                        url = ApiEndpoints.BASE_URL + "media/" + videoUrl + ".mp4";
                                    if (isPlay) {
                                        // The player gets a fixed title, the URL, the current VIP
                                        // flag and ads turned off.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", "视频解析");
                                        bundle.putString("url", url);
                                        bundle.putBoolean("isVip", isVip);
                                        bundle.putBoolean("isLoadAd", false);
                                        openPageWithBundle(PlayActivity.class, bundle);
                                    }
                                } else
                                    Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(getActivity(), "更新中", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                });

    }

    /**
     * Builds one child list from the level's name array, then scheduleCount rows that all
     * reference that same list, so the grids in every row show the same videos.
     */
    private void buildCourseList(int scheduleCount) {

        List<FreeVideoCourse.ChildBean> childList = new ArrayList<>();
        String[] videoName = null;
        String[] videoType = null;
        int type;
        // Each level picks a name array and a base type; levels 8 and 12 share both, and a level
        // not listed here throws IllegalStateException.
        switch (UserPrefs.getLevel2(getActivity())) {
            case 1:
            case 2:
                videoName = getResources().getStringArray(R.array.video_name_s);
                type = 1;
                break;
            case 3:
                videoName = getResources().getStringArray(R.array.video_name_ps);
                type = 12;

                break;
            case 4:
                videoName = getResources().getStringArray(R.array.video_name_onenet);
                type = 25;

                break;
            case 5:
                videoName = getResources().getStringArray(R.array.video_name_c);
                type = 6;

                break;
            case 6:
                videoName = getResources().getStringArray(R.array.video_name_python);
                type = 9;

                videoType = getResources().getStringArray(R.array.video_name_python_type);
                break;
            case 7:
                videoName = getResources().getStringArray(R.array.video_name_java);
                type = 20;

                break;
            case 8:
                videoName = getResources().getStringArray(R.array.video_name_ms);
                type = 3;
                break;
            case 12:
                videoName = getResources().getStringArray(R.array.video_name_ms);
                type = 3;
                break;

            case 14:
                videoName = getResources().getStringArray(R.array.video_name_three_net);
                type = 15;

                videoType = getResources().getStringArray(R.array.video_name_threenet_type);
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + UserPrefs.getLevel2(getActivity()));
        }
        childList.clear();
        // Child types are the base type plus the index, so level 3 gives 12, 13, 14 and so on;
        // levels 6 and 14 instead parse the matching entry of their type array, which must be at
        // least as long as the name array.
        for (int i = 0; i < videoName.length; i++) {
            if (UserPrefs.getLevel2(getActivity()) != 6 && UserPrefs.getLevel2(getActivity()) != 14)
                childList.add(new FreeVideoCourse.ChildBean(videoName[i], i + type));
            else
                childList.add(new FreeVideoCourse.ChildBean(videoName[i], Integer.parseInt(videoType[i])));


        }
        courseList.clear();
        // Row labels are numbered from 1 and only row 0 starts selected; scheduleCount 3 gives
        // three rows with the first expanded, and scheduleCount 0 leaves the list empty.
        for (int i = 0; i < scheduleCount; i++) {
            if (i == 0) {
                if (isPastExam)
                    courseList.add(new FreeVideoCourse("历年真题" + (i + 1), childList, true));
                else
                    courseList.add(new FreeVideoCourse("高频考题" + (i + 1), childList, true));
            } else {
                if (isPastExam)
                    courseList.add(new FreeVideoCourse("历年真题" + (i + 1), childList, false));
                else
                    courseList.add(new FreeVideoCourse("高频考题" + (i + 1), childList, false));
            }

        }
        // Redraws so the outer adapter picks up the refilled courseList.
        adapter.notifyDataSetChanged();

    }

    /**
     * Runs on the main thread for an UpdateVipInfo event; only when the update flag is set and the
     * user is logged in does it re-read the VIP flag and redraw the rows, so the badges and play
     * checks follow the new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVipInfo(UpdateVipInfo updateVipInfo) {
        if (updateVipInfo.isUpdate()) {
            if (UserPrefs.getLoginstate(getActivity())) {

                isVip = UserPrefs.getComputerVip(getActivity(), UserPrefs.getLevel2(getActivity()));
                refreshVipState();
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * A reply that comes after the page is gone shows no toast.
     */
    private void showNetworkErrorToast() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Bound by ButterKnife to the cover image; a tap opens ComputerQuestionActivity.
     */
    @OnClick({R.id.image})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.image:
                openPage(ComputerQuestionActivity.class);
                break;

        }
    }

    /**
     * Inflates the layout, binds the views, registers for events, then builds the list before
     * starting the fetch; initViews must come first because the fetch's success path calls
     * notifyDataSetChanged on the adapter that initViews creates.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.activity_drainage_video, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initViews();
        loadCourseInfo();
        return view;
    }


    /**
     * Holder for one grid cell, with the video title and its play area, bound by ButterKnife when
     * it is created.
     */
    static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.play)
        RelativeLayout play;

        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for one outer row, with the expandable title, the free-trial badge and the nested
     * grid.
     */
    static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Closes and drops both dialogs if they were created, so neither stays attached after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;

        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog.cancel();
            tipDialog = null;

        }
    }

}
