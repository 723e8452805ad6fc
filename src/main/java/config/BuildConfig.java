package config;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.melsaren.oneoffice";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 108;
    public static final String VERSION_NAME = "7.0.8";
    public static final String encodedKey = "YOUR_ENCODED_KEY";
}
