/*
 * Loads a set of past-exam video chapters from the server and plays a chosen video in an embedded
 * GSY player. createContentView binds the views, registers with EventBus, builds the chapter list
 * and calls loadVideoList. On success, that call prepares the first video under key "1" in a
 * paused state, turns each map entry into a chapter and refreshes the adapter. Chapter rows hold
 * nested video lists whose taps check login state, and VIP status for chapter positions 2 and up,
 * before calling loadVideoTitle and playVideo and recording what is playing. savePlayProgress
 * reads those recorded fields when an IsBack event arrives.
 */
package com.melsaren.oneoffice.fragment.videoCourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.oneoffice.adapter.BaseViewHolder2;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseFragment;
import com.melsaren.oneoffice.mode.ComplexMode;
import com.melsaren.oneoffice.mode.ExamVideoMode;
import com.melsaren.oneoffice.mode.ExamVideoTitle;
import com.melsaren.oneoffice.mode.IsBack;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.mode.VideoTime;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.ConfirmDialog;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.melsaren.oneoffice.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComprehensiveVideoFragment extends BaseFragment {
    /**
     * Rebuilt on each showLoginDialog call; kept in a field so onDestroy can dismiss whichever
     * instance was created last.
     */
    private LoginChoiceDialog loginDialog;
    /**
     * Rebuilt on each showVipDialog call and cleared in onDestroy, like loginDialog.
     */
    private ConfirmDialog vipDialog;
    /**
     * ChapterAdapter receives this same list instance, so loadVideoList refills it in place
     * instead of replacing it. Nested click handlers look up videos here by chapterPosition and
     * item position.
     */
    List<ComplexMode> chapters = new ArrayList<>();
    private List<VideoTime> videoTimes = new ArrayList<>();
    /**
     * Created in initChapterList; it must exist before loadVideoList succeeds, because that path
     * calls notifyDataSetChanged on it.
     */
    private BaseRecyclerAdapter chapterAdapter;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.kc_lb)
    CheckedTextView kcLb;
    @BindView(R.id.kc_desc)
    CheckedTextView kcDesc;
    @BindView(R.id.kc_xz)
    CheckedTextView kcXz;
    @BindView(R.id.lb_recycle)
    RecyclerView lbRecycle;
    @BindView(R.id.kc_recycle)
    RecyclerView kcRecycle;
    /**
     * Set from the tapped video before the login check, so it changes even when playback is then
     * refused.
     */
    String videoUrl;
    /**
     * Together with videoIndex, these are the chapter and item positions of the last video started
     * from the list. Both start at 0 and are stored by savePlayProgress.
     */
    int chapterIndex;
    int videoIndex;
    String currentVideoUrl; // 用于保存当前视频URL
    /**
     * Stays null until a video is tapped, because loadVideoList sets only currentVideoUrl.
     */
    String currentVideoTitle; // 用于保存当前视频标题
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.lin_zb)
    LinearLayout linZb;
    @BindView(R.id.ll_checked)
    LinearLayout llChecked;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    /**
     * Null until the first playVideo call. savePlayProgress writes progress only when this is
     * non-null.
     */
    private OrientationUtils orientationUtils; // 设备方向工具

    /**
     * Fetches the server title for a video id on the io scheduler and delivers it on the main
     * thread. The title is written into tvDesc, which savePlayProgress later reads as the saved
     * title. On a code error or failure, tvDesc keeps its previous text.
     */
    final void loadVideoTitle(int videoId) {
        BaseRequest.getInstance(getActivity()).getApiService(Constants.BASE_URL).getExamVideoTitle(videoId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ExamVideoTitle>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ExamVideoTitle> examVideoTitle) {
                        // 处理 examVideoTitle 数据
                        if (examVideoTitle != null && examVideoTitle.getData() != null && examVideoTitle.getData().getTitle() != null) {
                            tvDesc.setText(examVideoTitle.getData().getTitle());
                        }
                    }


                    @Override
                    public void onCodeError(String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                    }
                });
    }

    /**
     * Sets up the player for one video. When startPlaying is true playback starts; when it is false
     * the player is only prepared and then paused. A new OrientationUtils is created on every call,
     * and savePlayProgress depends on it being non-null.
     */
    final void playVideo(String videoUrl, String title, int seekTime, boolean startPlaying) {

        // The second argument turns on GSY's cache-while-playing mode for this URL.
        videoPlayer.setUp(videoUrl, true, title);

        // 设置缩略图和其它初始化
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        // The back button made visible here is hidden again further down, so it ends hidden in the
        // inline view.
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // The previous video's helper lets go of its listener before it is replaced.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // A new helper is tied to the host activity and this player. savePlayProgress reads its
        // screen type.
        orientationUtils = new OrientationUtils(getActivity(), videoPlayer);
        // Replaces the player's default fullscreen handling, so the button opens the player in
        // window fullscreen over the activity.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                videoPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });
        // Lets the player choose the fullscreen orientation from the video's width and height.
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        // The value is a start offset in milliseconds; every caller in this class passes 0.
        videoPlayer.setSeekOnStart(seekTime);// 设置初始播放位置
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // 开始播放
        videoPlayer.setStartAfterPrepared(true);
        // loadVideoList passes false, so the first video is only prepared and shown paused. List
        // taps pass true and start playback at once.
        if (startPlaying) {
            videoPlayer.startPlayLogic();
        } else {
            videoPlayer.onVideoPause();
        }

    }

    /**
     * Shows the loading indicator and requests the video map using fixed type 3, the user's level
     * and a proceed value of -1. On failure it shows the noNetwork view, and tapping that view
     * calls this method again.
     */
    private void loadVideoList() {
        showLoadingMessage("");
        //int type, int level, int proceed
        int level = UserPrefs.getLevel2(getActivity());
        int type = 3;
        int proceed = -1;

        // level and proceed are sent as strings, e.g. level 2 becomes "2" and proceed becomes
        // "-1".
        BaseRequest.getInstance(getActivity()).getApiService(Constants.BASE_URL).getOperationExamVideos(type, level + "", proceed + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, List<ExamVideoMode>>>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        // On a server error code, the message is toasted and the list and
                        // placeholders are left as they were.
                        dismissLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        dismissLoading();
                        // onViewClicked retries the request from this view.
                        noNetwork.setVisibility(View.VISIBLE);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<ExamVideoMode>>> videos) {
                        dismissLoading();
                        // Both placeholders are hidden first, so a successful retry clears an
                        // earlier noNetwork state.
                        noNetwork.setVisibility(View.GONE);
                        noData.setVisibility(View.GONE);
                        if (videos.getData() != null) {
                            // 获取 Map 中的所有键值对
                            Map<String, List<ExamVideoMode>> jsonData = videos.getData();
                            // Chapters are added in the map's iteration order, and that order sets
                            // the row order and each row's numbering.
                            Iterator<Map.Entry<String, List<ExamVideoMode>>> iterator = jsonData.entrySet().iterator();
                            if (jsonData.size() > 0) {
                                // Precondition: a non-empty map must contain key "1" with at least
                                // one video, because its first entry is read directly.
                                if (jsonData.get("1").get(0).getVideoUrl() != null) {
                                    // If that URL is null, currentVideoUrl keeps its earlier
                                    // value, which is null on the first load.
                                    currentVideoUrl = jsonData.get("1").get(0).getVideoUrl();
                                }
                                int videoId = jsonData.get("1").get(0).getId();
                                loadVideoTitle(videoId);
                                playVideo(currentVideoUrl, "历年真题1:" + getTypeName(jsonData.get("1").get(0).getType()), 0, false);
                                // Clearing first keeps a repeated load from appending duplicate
                                // chapters.
                                chapters.clear();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, List<ExamVideoMode>> entry = iterator.next();
                                    // Each label comes from the last_past string formatted with
                                    // the map key. ChapterAdapter shows a title built from the row
                                    // position, not this label.
                                    chapters.add(new ComplexMode(getString(R.string.last_past, entry.getKey()), entry.getValue()));
                                }
                                chapterAdapter.notifyDataSetChanged();
                            } else {
                                // Only an empty map shows noData; null data shows neither
                                // placeholder.
                                noData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Wires the chapter RecyclerView to an adapter over the shared chapters list.
     * createContentView calls this before loadVideoList.
     */
    public void initChapterList() {
        chapterAdapter = new ChapterAdapter(getActivity(), chapters, R.layout.test_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setReverseLayout(false);
        lbRecycle.setLayoutManager(linearLayoutManager);
        lbRecycle.setAdapter(chapterAdapter);
    }

    /**
     * Delivered on the main thread. Progress is saved only when the event flag is true and the
     * player has moved past position 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(IsBack event) {
        if (event.getBack()) {
            if (videoPlayer.getCurrentPositionWhenPlaying() > 0)
                savePlayProgress();
        }
    }

    /**
     * Saves a one-element VideoTime list under the user's level. The entry holds the recorded
     * chapter and video indexes, URL, list title, the tvDesc title and the current position. If
     * the orientation helper reports screen type 0, the fullscreen button is clicked and the
     * method returns. Otherwise, and whenever the helper is null, the player's callbacks are
     * cleared.
     */
    public void savePlayProgress() {
        if (orientationUtils != null) {
            int currentPosition = videoPlayer.getCurrentPositionWhenPlaying();
            String title = tvDesc.getText().toString(); // 从页面获取视频标题

            List<VideoTime> videoTimes = new ArrayList<>();
            videoTimes.add(new VideoTime(chapterIndex, videoIndex, currentVideoUrl, currentVideoTitle, title, currentPosition));
            UserPrefs.setVideoTime(Objects.requireNonNull(getActivity()), videoTimes, UserPrefs.getLevel2(getActivity()));
            // 处理设备旋转，先恢复竖屏
            if (orientationUtils.getScreenType() == 0) {
                if (videoPlayer != null) {
                    videoPlayer.getFullscreenButton().performClick();
                }
                // Returning here skips the callback reset below.
                return;
            }
        }
        if (videoPlayer != null) {
            // Reached when no orientation helper exists yet, or when the screen type is not 0.
            videoPlayer.setVideoAllCallBack(null);
        }
    }

    /**
     * Calls refreshAfterLogin only when the event reports a successful login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo event) {
        if (event.isSuccessful()) {
            refreshAfterLogin();
        }
    }

    private void refreshAfterLogin() {
    }

    /**
     * Index 1 shows the chapter list, 2 shows the tvDesc text and 3 shows kcRecycle. The chosen
     * tab is checked and colored custom_blue, and the other two are unchecked and black. Any other
     * index changes nothing.
     */
    public void switchTab(int tabIndex) {
        switch (tabIndex) {
            case 1:// 切换到目录
                kcLb.setChecked(true);
                kcDesc.setChecked(false);
                kcXz.setChecked(false);
                kcLb.setTextColor(getResources().getColor(R.color.custom_blue));
                kcDesc.setTextColor(getResources().getColor(R.color.black));
                kcXz.setTextColor(getResources().getColor(R.color.black));
                lbRecycle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.GONE);
                kcRecycle.setVisibility(View.GONE);
                break;
            case 2:// 切换到描述
                kcLb.setChecked(false);
                kcDesc.setChecked(true);
                kcXz.setChecked(false);
                kcLb.setTextColor(getResources().getColor(R.color.black));
                kcDesc.setTextColor(getResources().getColor(R.color.custom_blue));
                kcXz.setTextColor(getResources().getColor(R.color.black));
                lbRecycle.setVisibility(View.GONE);
                kcRecycle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                break;
            case 3:
                kcLb.setChecked(false);
                kcDesc.setChecked(false);
                kcXz.setChecked(true);
                kcLb.setTextColor(getResources().getColor(R.color.black));
                kcDesc.setTextColor(getResources().getColor(R.color.black));
                kcXz.setTextColor(getResources().getColor(R.color.custom_blue));
                lbRecycle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                kcRecycle.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Overwritten on every chapter bind, so it refers to the adapter of the row bound most
     * recently.
     */
    BaseRecyclerAdapter videoAdapter;

    /**
     * Binds one row per ComplexMode. Each row holds a collapsible nested list of that chapter's
     * videos, and the row title's checked state doubles as its expanded flag.
     */
    class ChapterAdapter extends BaseRecyclerAdapter<ComplexMode> {

        ChapterAdapter(Context ctx, List<ComplexMode> data, int layoutID) {
            super(ctx, data, layoutID);
        }

        @Override
        protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
            return new TitleHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, ComplexMode item) {
            final TitleHolder titleHolder = (TitleHolder) holder;
            // The number comes from the row position, e.g. position 0 shows 1.
            titleHolder.mTvTitle.setText("历年真题" + (position + 1));
            // The first chapter is expanded whenever it is bound; other rows start collapsed,
            // whatever their recycled holder showed.
            if (position < 1) {
                titleHolder.mTvTitle.setChecked(true);
                titleHolder.xRecycle.setVisibility(View.VISIBLE);
            } else {
                titleHolder.mTvTitle.setChecked(false);
                titleHolder.xRecycle.setVisibility(View.GONE);
            }
            // A new VideoAdapter is built on every bind and carries this row's position, so nested
            // taps know which chapter they belong to.
            videoAdapter = new VideoAdapter(getActivity(), chapters.get(position).getData(), R.layout.test_item2, position);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setReverseLayout(false);
            titleHolder.xRecycle.setLayoutManager(linearLayoutManager);
            titleHolder.xRecycle.setAdapter(videoAdapter);
            // The listener's position argument shadows the bind position. A logged-out user gets
            // the login dialog. Positions 0 and 1 toggle freely. From position 2 on, e.g. the
            // third row, toggling needs hasAnyVipOrComputer and otherwise shows the VIP dialog.
            titleHolder.setOnItemClickListener(new BaseViewHolder2.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View bindView) {
                    if (UserPrefs.getLoginstate(Objects.requireNonNull(getActivity()))) {
                        if (position < 2) {
                            // The checked state is flipped, then visibility follows the new state:
                            // checked means the nested list is visible.
                            if (titleHolder.mTvTitle.isChecked()) {
                                titleHolder.mTvTitle.setChecked(false);
                                if (titleHolder.mTvTitle.isChecked()) {
                                    titleHolder.xRecycle.setVisibility(View.VISIBLE);
                                } else {
                                    titleHolder.xRecycle.setVisibility(View.GONE);
                                }
                            } else {
                                titleHolder.mTvTitle.setChecked(true);
                                if (titleHolder.mTvTitle.isChecked()) {
                                    titleHolder.xRecycle.setVisibility(View.VISIBLE);
                                } else {
                                    titleHolder.xRecycle.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            //超过前两页需要判断购买账号
                            if (UserPrefs.hasAnyVipOrComputer(getActivity())) {
                                if (titleHolder.mTvTitle.isChecked()) {
                                    titleHolder.mTvTitle.setChecked(false);
                                    if (titleHolder.mTvTitle.isChecked()) {
                                        titleHolder.xRecycle.setVisibility(View.VISIBLE);
                                    } else {
                                        titleHolder.xRecycle.setVisibility(View.GONE);
                                    }
                                } else {
                                    titleHolder.mTvTitle.setChecked(true);
                                    if (titleHolder.mTvTitle.isChecked()) {
                                        titleHolder.xRecycle.setVisibility(View.VISIBLE);
                                    } else {
                                        titleHolder.xRecycle.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // The row keeps its current expanded state while the dialog is
                                // shown.
                                showVipDialog();
                            }
                        }

                    } else {
                        showLoginDialog();
                    }
                }
            });
        }

        /**
         * Lists the videos of one chapter. chapterPosition is fixed when the adapter is built and
         * drives both the access rule and the title prefix.
         */
        class VideoAdapter extends BaseRecyclerAdapter<ExamVideoMode> {
            private final int chapterPosition;

            VideoAdapter(Context context, List<ExamVideoMode> data, int layoutID, int position) {
                super(context, data, layoutID);
                this.chapterPosition = position;
            }

            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                return new TitleHolder2(itemView);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, ExamVideoMode item) {
                super.bindViewHolder(holder, position, item);
                final TitleHolder2 titleHolder2 = (TitleHolder2) holder;
                // The row label is the type name, which is empty for types outside 1 to 5.
                titleHolder2.xTitle.setText(getTypeName(item.getType()));
                titleHolder2.setOnItemClickListener(new BaseViewHolder2.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, View bindView) {
                        // The URL is read before any access check, so the videoUrl field changes
                        // even when the tap is refused.
                        videoUrl = chapters.get(chapterPosition).getData().get(pos).getVideoUrl();
                        if (UserPrefs.getLoginstate(Objects.requireNonNull(getActivity()))) {
                            // This is the same rule as the chapter rows: chapter positions 0 and 1
                            // play for any logged-in user.
                            if (chapterPosition < 2) {
                                loadVideoTitle(chapters.get(chapterPosition).getData().get(pos).getId());
                                // For example, chapterPosition 0 and type 3 produce the prefix
                                // with "1:" followed by the type 3 label. currentVideoTitle gets
                                // the same string below.
                                playVideo(videoUrl, "历年真题" + (chapterPosition + 1) + ":" + getTypeName(chapters.get(chapterPosition).getData().get(pos).getType()), 0, true);
                                titleHolder2.xTitle.setText(getTypeName(chapters.get(chapterPosition).getData().get(pos).getType()));
                                // These four fields record what is playing so that
                                // savePlayProgress can store it.
                                chapterIndex = chapterPosition;
                                videoIndex = pos;
                                currentVideoTitle = "历年真题" + (chapterPosition + 1) + ":" + getTypeName(chapters.get(chapterPosition).getData().get(pos).getType());
                                currentVideoUrl = videoUrl;
                            } else {
                                if (UserPrefs.hasAnyVipOrComputer(getActivity())) {
                                    // The VIP path runs the same steps as the free path, with
                                    // loadVideoTitle called last.
                                    playVideo(videoUrl, "历年真题" + (chapterPosition + 1) + ":" + getTypeName(chapters.get(chapterPosition).getData().get(pos).getType()), 0, true);
                                    titleHolder2.xTitle.setText(getTypeName(chapters.get(chapterPosition).getData().get(pos).getType()));
                                    chapterIndex = chapterPosition;
                                    videoIndex = pos;
                                    currentVideoTitle = "历年真题" + (chapterPosition + 1) + ":" + getTypeName(chapters.get(chapterPosition).getData().get(pos).getType());
                                    currentVideoUrl = videoUrl;
                                    loadVideoTitle(chapters.get(chapterPosition).getData().get(pos).getId());
                                } else {
                                    showVipDialog();
                                }
                            }
                        } else {
                            showLoginDialog();
                        }
                    }
                });

            }
        }
    }


    /**
     * Row view for a chapter: mTvTitle carries the number and the expanded flag, and xRecycle
     * holds the nested video list. ButterKnife binds both in the constructor.
     */
    class TitleHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;
        @BindView(R.id.x_recycle)
        RecyclerView xRecycle;

        TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row view for a single video. Only xTitle is set by VideoAdapter.
     */
    class TitleHolder2 extends BaseViewHolder2 {
        @BindView(R.id.x_title)
        CheckedTextView xTitle;
        @BindView(R.id.item_image)
        ImageView xImage;

        TitleHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a new choice dialog on each call. Account login opens LoginActivity, and WeChat login
     * sends a SendAuth request. Both choices dismiss the dialog.
     */
    public void showLoginDialog() {
        loginDialog = new LoginChoiceDialog(getActivity());
        loginDialog.setLoginChoiceListener(new LoginChoiceDialog.LoginChoiceListener() {
            @Override
            public void onAccountLogin() {
                openPage(LoginActivity.class);
                loginDialog.dismiss();
            }

            @Override
            public void onWechatLogin() {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // When the WeChat API is not available, no request is sent, but the dialog is
                // still dismissed.
                if (AppApplication.getInstance().getWxApi() != null) AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    /**
     * The day count passed to the vip_desc string is 30 for level 1 and 10 for any other level,
     * e.g. level 2 gives 10.
     */
    public void showVipDialog() {
        int level = UserPrefs.getLevel2(getActivity());
        int expireDays = 0;
        if (level == 1) {
            expireDays = 30;
        } else {
            expireDays = 10;
        }
        vipDialog = new ConfirmDialog(getActivity(), getString(R.string.vip_desc, expireDays), "取消", "了解详情", true);
        vipDialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onVipConfirm() {
                // Confirming opens BaseVideoCourseActivity with an int extra "type" set to 1.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openPageWithBundle(BaseVideoCourseActivity.class, bundle);
                vipDialog.dismiss();
            }

            @Override
            public void onVipCancel() {
                vipDialog.dismiss();
            }
        });
        vipDialog.show();
    }

    /**
     * The order matters. Views are bound before use, the EventBus registration lets onBackEvent
     * and onLoginSuccess receive events, and the adapter exists before loadVideoList can call
     * notifyDataSetChanged.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View mView = inflater.inflate(R.layout.fragment_comprehensive_video, container, false);
        ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);
        initChapterList();
        loadVideoList();
        return mView;
    }

    @OnClick({R.id.kc_lb, R.id.kc_desc, R.id.kc_xz})
    public void onClick(View view) {
        // Each tab view maps to its switchTab index: kc_lb to 1, kc_desc to 2, kc_xz to 3.
        switch (view.getId()) {

            case R.id.kc_lb:// 点击目录标签
                switchTab(1);
                break;
            case R.id.kc_desc:// 点击描述标签
                switchTab(2);
                break;
            case R.id.kc_xz:
                switchTab(3);
                break;
        }
    }

    // 清理资源
    @Override
    public void onDestroy() {
        // Releases every GSY video and the orientation listener, then dismisses, cancels and
        // clears whichever dialogs were created.
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog.cancel();
            vipDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    // 其他生命周期方法
    @Override
    public void onPause() {
        // Pauses the player with the fragment; onResume resumes it.
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }


    /**
     * Tapping the no-network view reruns loadVideoList, which hides the view again on success.
     */
    @OnClick(R.id.no_network)
    public void onViewClicked() {
        loadVideoList();
    }

    /**
     * Maps video types 1 to 5 to display labels and returns an empty string for any other type.
     * The result is used in row labels and player titles.
     */
    final String getTypeName(int type) {
        String typeName = "";
        if (type == 1) {
            typeName = "windows基本操作";
        } else if (type == 2) {
            typeName = "上网题";
        } else if (type == 3) {
            typeName = "文字处理";
        } else if (type == 4) {
            typeName = "电子表格";
        } else if (type == 5) {
            typeName = "演示文稿";
        }
        return typeName;
    }
}
