/*
 * Builds every server address from one base string read when the class loads, so service calls,
 * web pages and media files all point at the same host. ApiConfig and ApiEndpoints hold Retrofit
 * base addresses, and nearly all of them equal the bare base. The few with a path suffix, plus
 * every address in VideoUrls and WebUrls, are that base followed by a relative path. To change the
 * host, set the system property before this class is first used.
 */
package com.melsaren.oneoffice.utils;

/**
 * Every server address the app uses, all built from the one setting "oneoffice.server". Retrofit
 * base URLs end with "/". Two callers of one path get distinct prefixes: SEND_CAPTCHA ("captcha/")
 * for the captcha image, COURSE_STUDY_URL and COURSE_PLAY_URL ("course/study/", "course/play/")
 * for the course exposure counters.
 */
public class Constants {

    /**
     * Read once, when the class initialises, so a property set later has no effect. Every constant
     * below appends its path directly to this value, so the value must end with a slash. Without
     * it the suffixes would run into the port, giving ...8480captcha/.
     */
    private static final String SERVER = System.getProperty("oneoffice.server", "http://127.0.0.1:8480/");

    public static final String BASE_URL = SERVER;

    public static class ApiConfig {
        public static final String apiBase = SERVER;
        public static final String adminApi = SERVER;
        public static final String BASE_URL = SERVER;
        public static final String COMPUTER_API = SERVER;
        public static final String ORDER_API = SERVER;
        public static final String ACTIVATION_API = SERVER;
        public static final String COUPON_API = SERVER;
    }

    public static class ApiEndpoints {
        /**
         * The only difference from the bare base is the path prefix, so every relative endpoint of
         * a service built on it resolves under captcha/.
         */
        public static final String SEND_CAPTCHA = SERVER + "captcha/";
        public static final String REGISTER = SERVER;
        public static final String LOGIN = SERVER;
        public static final String GROUP_SERVICE = SERVER;
        public static final String DYNAMIC_SERVICE = SERVER;
        public static final String PAY_HOST = SERVER;
        public static final String HOST = SERVER;
        public static final String LINK_BASE_URL = SERVER;
        public static final String USER_BASE_URL = SERVER;
        public static final String SHARE_URL = SERVER + "web/share.html";
        public static final String LINK_SERVER = SERVER;
        public static final String API_URL = SERVER;
        public static final String USER_SERVER = SERVER;
        public static final String BASE_URL = SERVER;
        public static final String courseDetail = SERVER;
        public static final String COMPUTER_SERVICE = SERVER;
        public static final String PRODUCT_SERVICE = SERVER;
        public static final String MAIN = SERVER;
        public static final String INTERACTION = SERVER;
        public static final String API_SERVICE = SERVER;
        public static final String LINK_SERVICE = SERVER;
        public static final String MAIN_SERVICE = SERVER;
        /**
         * Both end in a slash, so Retrofit appends relative endpoint paths under them instead of
         * replacing their last segment.
         */
        public static final String COURSE_STUDY_URL = SERVER + "course/study/";
        public static final String COURSE_PLAY_URL = SERVER + "course/play/";
        public static final String LIVE_URL = SERVER;
        public static final String MAIN_URL = SERVER;
    }

    /**
     * Complete page and media addresses that are opened directly rather than used as base URLs, so
     * none of them needs a trailing slash.
     */
    public static class VideoUrls {
        public static final String BASE_URL = SERVER;
        public static final String scoreUrl = SERVER + "web/score.html";
        public static final String certificateUrl = SERVER + "web/certificate.html";
        public static final String certificatePost = SERVER + "web/certificate-post.html";
        public static final String filesDownUrl = SERVER + "web/files-download.html";
        public static final String fxbgUrl = SERVER + "web/report.html";
        public static final String softDownUrl = SERVER + "web/soft-download.html";
        public static final String computerDownUrl = SERVER + "web/computer-download.html";
        public static final String msVideoUrl = SERVER + "media/ms-intro.mp4";
        public static final String wpsVideoUrl = SERVER + "media/wps-intro.mp4";
    }

    public static class WebUrls {
        public static final String LEVEL_ONE_EXAM_OUTLINE = SERVER + "web/outline-ms.html";
    }
}
