// Stand-in for GSYVideoPlayer: com.shuyu.gsyvideoplayer.utils.OrientationUtils (members the app calls). The real
// one turns the screen with the device sensor; with no sensor events the screen stays portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    /**
     * Both arguments are ignored and nothing is kept.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer gsyVideoPlayer) {
    }

    public int getScreenType() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void releaseListener() {
    }
}
