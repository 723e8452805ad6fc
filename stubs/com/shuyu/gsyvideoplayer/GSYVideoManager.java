// Stand-in for GSYVideoPlayer: com.shuyu.gsyvideoplayer.GSYVideoManager (members the app calls). No media
// player runs in the stand-in, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    public static void releaseAllVideos() {
    }
}
