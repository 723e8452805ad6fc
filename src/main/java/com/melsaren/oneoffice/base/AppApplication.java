/*
 * Sets up process-wide state when the app starts: MMKV storage, a bundled database copied out of
 * assets on first run, a greenDAO session opened on that same file, the cached logged-in user, a
 * per-process WebView data directory and, unless a UserPrefs flag says otherwise, an IWXAPI
 * registration. onCreate runs these in a fixed order so that the asset copy finishes before
 * initGreenDao opens the file of the same name. The DaoSession, UserInfo and instance are static,
 * so any code can reach them through the getters once onCreate has run. getResources and
 * onConfigurationChanged both pin the font scale to the default.
 */
package com.melsaren.oneoffice.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.melsaren.oneoffice.greendao.DaoMaster;
import com.melsaren.oneoffice.greendao.DaoSession;
import com.melsaren.oneoffice.model.UserInfo;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.DbOpenHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.greendao.database.Database;

public class AppApplication extends MultiDexApplication {

    public String getKeyString() {
        return "DojwgI21FEOQUU2LYgt+utsaWfgUZ0fh7dFRVKd8eGWc63ybIuFEr8iBw==";
    }

    private static UserInfo userInfo;
    private static DaoSession daoSession;
    private static AppApplication instance;
    private IWXAPI wxApi;//微信api接口对象

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);

        copyDatabaseFromAssets();
        initGreenDao();
        loadUserInfo();
        // instance is assigned only here, so getInstance returns null to anything that runs during
        // the earlier steps of onCreate.
        instance = this;
        setWebViewProcessSuffix();
        // When the flag is true, wxApi stays null until setWxApi is called.
        if (!UserPrefs.getIsSecond2(this))
            initWeChatApi();

    }



    /**
     * An IOException is swallowed, so a missing asset just leaves no copied file and startup
     * continues into initGreenDao.
     */
    private void copyDatabaseFromAssets() {
        // 不覆盖
        try {
            copyAssetToDatabase("wtzhm2");
        } catch (IOException e) {
        }
    }


    private void copyAssetToDatabase(String dbName) throws IOException {
        // 读文件
        InputStream is = getAssets().open(dbName);
        // 写到此处
        File file = getDatabasePath(dbName);
        // The copy happens only when no database file exists yet, so a file already written by
        // earlier runs is never overwritten; the asset stream is opened either way and closed at
        // the end.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            OutputStream os = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which stops the loop.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();// 写缓存
            os.close();
        }
        is.close();
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static UserInfo getUserInfo() {
        // Falls back to UserPrefs whenever the cache is null, for example after setUserInfo(null).
        if (userInfo == null) {
            userInfo = UserPrefs.getUserInfo(getInstance());
        }
        return userInfo;
    }

    /**
     * 非主进程使用独立的 WebView 数据目录
     */
    private void setWebViewProcessSuffix() {
        // From API 28 one WebView data directory can't be used by several processes, so every
        // process other than the one named after the package gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(this);
            if (processName != null) {
                if (!"com.melsaren.oneoffice".equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }
    }

    public void initWeChatApi() {
        String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(WECHAT_APP_ID);
    }

    private void loadUserInfo() {
        userInfo = UserPrefs.getUserInfo(this);
    }

    private void initGreenDao() {
        // Uses the same name as the asset copied in copyDatabaseFromAssets, so greenDAO opens the
        // copied file.
        DbOpenHelper helper = new DbOpenHelper(getApplicationContext(),"wtzhm2",null);//设置数据库名称
        Database db=helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(this);
        super.attachBaseContext(base);
    }



    /**
     * 获取当前进程名
     */
    public String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // Matches this process's pid against the running processes; returns null if the context is
        // null or no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any non-default font scale is replaced by a fresh default Configuration, so text sizes
        // ignore the system font-size setting; this runs on every getResources call.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }


    /**
     * Only stores the string; the cached userInfo is not changed until setUserInfo is called.
     */
    public void saveUserInfo(String userInfo) {
        UserPrefs.setUser(userInfo, this);
    }

    public void setUserInfo(UserInfo userInfo) {
        AppApplication.userInfo = userInfo;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != 1) {
            // Called only for its side effect of resetting the configuration.
            getResources();
        }
    }
}
