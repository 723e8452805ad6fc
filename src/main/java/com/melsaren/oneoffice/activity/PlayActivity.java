/*
 * Plays one video full page with GSYVideoPlayer, using the given title and URL. Playback starts in
 * onCreate. onDestroy releases all videos, so sound and decoding stop once the page closes.
 */
package com.melsaren.oneoffice.activity;

import android.os.Bundle;
import android.view.View;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays the video given by the extras "title" and "url".
 */
public class PlayActivity extends BaseActivity {

    private StandardGSYVideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        videoPlayer = findViewById(R.id.video_player);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivityStack();
            }
        });
        // The player's own back button is hidden; the layout's back view, wired above, closes the
        // page instead.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The true flag asks GSYVideoPlayer to cache the stream while playing.
        videoPlayer.setUp(url, true, title);
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing in onDestroy frees the shared GSYVideoManager player, so nothing keeps playing
        // after the activity is gone.
        GSYVideoManager.releaseAllVideos();
    }
}
