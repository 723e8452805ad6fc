/*
 * Shows the exam introduction screen: it binds its views, fills in the exam environment and
 * scoring text, and sets up an embedded video player whose source and cover follow the same stored
 * software level. onCreate calls showExamInfo and then setupVideo, which creates
 * orientationHelper. onBackPressed, onPause, onResume and onDestroy then drive the player and that
 * helper through the activity lifecycle. UserPrefs.getLevel2 is read separately in each place: a
 * value of 1 picks the Microsoft Office variant, and any other value picks WPS.
 */
package com.melsaren.oneoffice.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.melsaren.oneoffice.utils.Constants.VideoUrls;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class IntroduceActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_beikao)
    TextView tvBeikao;
    @BindView(R.id.kfhj)
    TextView kfhj;
    @BindView(R.id.tx1)
    TextView tx1;
    @BindView(R.id.tx2)
    TextView tx2;
    @BindView(R.id.tx3)
    TextView tx3;
    @BindView(R.id.tx4)
    TextView tx4;

    @BindView(R.id.bk)
    TextView bk;

    /**
     * Created in setupVideo rather than at construction; onBackPressed reads its screen type and
     * onDestroy releases its listener, so both check it for null first.
     */
    private OrientationUtils orientationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        // Binding must come before the setText calls below, because every @BindView field is null
        // until ButterKnife.bind fills it from the inflated layout.
        ButterKnife.bind(this);

        titleText.setText("考试介绍");
        showExamInfo();
        // 根据不同软件选择对应视频地址
        String videoUrl = UserPrefs.getLevel2(this) == 1
                ? VideoUrls.msVideoUrl : VideoUrls.wpsVideoUrl;
        // For example, a stored level2 of 2 gives the WPS address here, which matches the WPS text
        // and cover chosen in the other two methods.
        setupVideo(videoUrl);
    }

    @SuppressLint("SetTextI18n")
    private void showExamInfo() {
        // This method sets only kfhj and tx2 to tx4. The three scores add up to 25 + 20 + 15 = 60
        // in both branches.
        if (UserPrefs.getLevel2(this) == 1) {
            kfhj.setText("考试环境：Microsoft Office 2010");
            tx2.setText("Word操作    25分");
            tx3.setText("Excel操作    20分");
            tx4.setText("PowerPoint操作    15分");
        } else {
            kfhj.setText("开发环境：WPS Office 2012 办公软件");
            tx2.setText("WPS 文字的操作 25 分");
            tx3.setText("WPS 表格的操作 20 分");
            tx4.setText("WPS 演示软件的操作 15 分");
        }
    }

    private void setupVideo(String videoUrl) {
        // The boolean is the player's cache flag, and the empty string gives a blank title; the
        // title view is also hidden further down.
        videoPlayer.setUp(videoUrl, true, "");
        ImageView imageView = new ImageView(this);
        // 同样根据 level2 设置封面
        if (UserPrefs.getLevel2(this) == 1) {
            imageView.setImageResource(R.drawable.ms_cover);
        } else {
            imageView.setImageResource(R.drawable.wps_cover);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumb view covers the player before playback starts, and CENTER_CROP fills the area
        // while keeping the image's aspect ratio.
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // Built here, so orientationHelper stays null until setupVideo has run; the lifecycle
        // methods check for that.
        orientationHelper = new OrientationUtils(this, videoPlayer);

        // The fullscreen button opens the player's window fullscreen in this activity, and
        // onBackPressed triggers this same listener through performClick.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(IntroduceActivity.this, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setStartAfterPrepared(true);
        videoPlayer.onVideoPause();
        // Every callback body here is empty, and onBackPressed sets this listener back to null
        // before normal back handling runs.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String s, Object... objects) {

            }

            @Override
            public void onPrepared(String s, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {

            }

            @Override
            public void onClickStartError(String s, Object... objects) {

            }

            @Override
            public void onClickStop(String s, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickResume(String s, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String s, Object... objects) {

            }

            @Override
            public void onAutoComplete(String s, Object... objects) {

            }

            @Override
            public void onComplete(String s, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {

            }

            @Override
            public void onPlayError(String s, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {

            }
        });
    }

    /**
     * While the screen type is landscape, back only
     * fires the fullscreen button's listener and returns, so the activity stays open; otherwise
     * the callback is dropped and normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        // Only the exact landscape constant counts, so reverse landscape or any other screen type
        // falls through to the normal back path.
        if (orientationHelper != null && orientationHelper.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (videoPlayer != null) videoPlayer.getFullscreenButton().performClick();
            return;
        }
        if (videoPlayer != null) videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs after super.onPause so the player pauses whenever the activity leaves the
        // foreground; onResume resumes it the same way.
        if (videoPlayer != null) videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is a static call on GSYVideoManager, so it releases through the shared manager
        // rather than through videoPlayer.
        GSYVideoManager.releaseAllVideos();
        // Unregisters the orientation listener that OrientationUtils keeps for this activity.
        if (orientationHelper != null) orientationHelper.releaseListener();
    }

    /**
     * The on-screen back view goes through onBackPressed, so in landscape it also only leaves
     * fullscreen instead of closing the activity.
     */
    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
