/*
 * Base for the app's activities: each one registers with ActivityCollector and EventBus, is locked
 * to portrait, has its font scale pinned, and gets helpers for navigation with slide transitions,
 * loading dialogs, toasts, status-bar styling, permission requests and settings reads. It also
 * runs an update flow: a message to updateHandler with what 1 or 2 and a VersionData obj records
 * the type and data and shows UpdateDialog, whose confirm button either downloads and installs the
 * APK or opens the store page. If storage permission is missing, the download is resumed in
 * onRequestPermissionsResult from the saved versionData and updateType. onDestroy undoes the
 * registrations, cancels requests tagged with the activity and drops any loading dialog.
 */
package com.melsaren.oneoffice.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.Nullable;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.mode.VersionData;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.ActivityCollector;
import com.melsaren.oneoffice.utils.ApkInstaller;
import com.melsaren.oneoffice.utils.DialogButtonListener;
import com.melsaren.oneoffice.utils.DialogUtils;
import com.melsaren.oneoffice.utils.FileDownloader;
import com.melsaren.oneoffice.utils.FileUtils;
import com.melsaren.oneoffice.utils.PreferenceUtils;
import com.melsaren.oneoffice.utils.ToastUtils;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.UpdateDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.reflect.Field;

public class BaseActivity extends FragmentActivity {

    private static final int UPDATE_TYPE_NONE = 0;
    /**
     * These are the Message.what codes for updateHandler; only OPTIONAL and FORCE are handled
     * there, and any other code is ignored.
     */
    private static final int UPDATE_TYPE_OPTIONAL = 1;
    private static final int UPDATE_TYPE_FORCE = 2;
    private static final int UPDATE_TYPE_OTHER = 3;
    private Dialog loadingDialog;
    /**
     * updateType and versionData are kept so that the permission result for request code 101 can
     * restart the same download after the user grants storage access.
     */
    private int updateType;
    private VersionData versionData = null;
    /**
     * 弹框版本更新
     */
    @SuppressLint("HandlerLeak")
    final Handler updateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be a VersionData; the type and data are saved to the fields before the
            // dialog is shown, so a later permission grant downloads this version.
            switch (msg.what) {
                case UPDATE_TYPE_OPTIONAL:
                    updateType = UPDATE_TYPE_OPTIONAL;
                    VersionData optionalVersionData = (VersionData) msg.obj;
                    versionData = optionalVersionData;
                    showUpdateDialog(UPDATE_TYPE_OPTIONAL, optionalVersionData);
                    break;
                case UPDATE_TYPE_FORCE:
                    updateType = UPDATE_TYPE_FORCE;
                    VersionData forceVersionData = (VersionData) msg.obj;
                    versionData = forceVersionData;
                    showUpdateDialog(UPDATE_TYPE_FORCE, forceVersionData);
                    break;
            }
        }
    };

    /**
     * Retry calls downloadUpdate again with the same URL and type. The second button reads "退出"
     * for a forced update and kills the process, so the app can't be used without it; for an
     * optional update it only closes the dialog.
     */
    private void showDownloadErrorDialog(final String url, final int type) {
        DialogUtils.showConfirmDialog(this,
                "因为网络原因或者未知原因下载失败,请重试", "提示",
                "重试", type == UPDATE_TYPE_FORCE ? "退出" : "下次更新", new DialogButtonListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downloadUpdate(url, type);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (type == UPDATE_TYPE_FORCE) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });
    }

    private void showUpdateDialog(final int type, final VersionData vData) {
        UpdateDialog updateDialog;
        // Literal backslash-n sequences in the content become real line breaks, and the last
        // argument passes whether the update is forced.
        updateDialog = new UpdateDialog(this,
                vData.getContent().replace("\\n", "\n"),
                 vData.getTitle(), vData.getButton(), null, type == UPDATE_TYPE_FORCE);
        updateDialog.setOnButtonClickListener(new UpdateDialog.UpdateDialogListener() {
            @Override
            public void onConfirmClick() {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }

                // Action 1 downloads the APK, action 2 opens the store page, and any other action
                // only closes the dialog.
                if (vData.getAction() == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Without write permission the request goes out with code 101 and this
                        // click ends; onRequestPermissionsResult picks the download up again from
                        // the saved fields.
                        if (ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, "需要保存文件的权限", 101);
                            return;
                        }
                    }
                    downloadUpdate(vData.getUrl(), type);
                } else if (vData.getAction() == 2) {
                    openAppStorePage();

                }


            }

            @Override
            public void onCancelClick() {
                if (updateDialog != null) {
                    updateDialog.dismiss();

                }
            }
        });
        updateDialog.show();
    }

    //下载更新的安装包
    private void downloadUpdate(final String url, final int type) {
        // The target path is the update directory plus the last URL segment, so a file already
        // there with that name is installed directly, with no download.
        String fileDirPath = FileUtils.getDirPath("update");
        String fileName = getFileName(url);
        final File file = new File(fileDirPath, fileName);
        if (file.exists()) {
            ApkInstaller.install(this, file);
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("正在下载更新");
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for Back consumes the key, and outside touches are disabled,
                    // so the dialog closes only through onFailure or onSuccess.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            progressDialog.show();
            FileDownloader.download(url, file.getAbsolutePath(), new FileDownloader.DownloadCallback() {
                @Override
                public void onProgress(int progress, int maxProgress) {
                    super.onProgress(progress, maxProgress);
                    // The maximum is set on every callback because the total size is only known
                    // from the downloader.
                    progressDialog.setMax(maxProgress);
                    progressDialog.setProgress(progress);

                }

                @Override
                public void onFailure(Exception e) {
                    progressDialog.dismiss();
                    showDownloadErrorDialog(url, type);
                }

                @Override
                public void onSuccess(String filePath) {
                    progressDialog.dismiss();
                    File file = new File(filePath);
                    // Installs only if a file exists at the path reported by the downloader.
                    if (file.exists()) {
                        ApkInstaller.install(BaseActivity.this, file);
                    }
                }
            });
        }
    }


    /**
     * 通过URL解析出文件名
     *
     * @param url 下载链接，要求URL最后为文件名
     */
    private String getFileName(String url) {
        String fileName = url;
        // Keeps the text after the last slash, for example "a/b/app.apk" gives "app.apk"; a string
        // with no slash is returned whole.
        int lastSplitIndex = fileName.lastIndexOf("/");
        if (lastSplitIndex >= 0) {
            fileName = fileName.substring(lastSplitIndex + 1, fileName.length());
        }
        return fileName;
    }

    /**
     * 申请权限，需要时先弹框说明原因
     */
    public void requestPermissionWithRationale(final String permission, final String rationale, final int requestCode) {
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this, permission)) {
            // The first label ("取消") goes with onPositiveClick, which only closes the dialog, and
            // "确认" goes with onNegativeClick, which makes the request; this matches the button
            // order used in showDownloadErrorDialog.
            DialogUtils.showConfirmDialog(this, rationale, "需要权限", "取消", "确认", new DialogButtonListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(BaseActivity.this,
                            new String[]{permission},
                            requestCode);
                }
            });

        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(BaseActivity.this,
                    new String[]{permission},
                    requestCode);
        }
    }

    /**
     * On API 21 and up this sets the status bar to the given color resource. Clearing the system
     * UI flags to 0 also removes the light-status-bar flag set in onCreate, and the content's
     * first child stops fitting system windows, so it may draw under the bar.
     */
    public void setStatusBarColor(Activity activity, int colorId) {
        Window window; //状态栏颜色修改
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window = activity.getWindow();
            if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(colorId));
            }
            window.getDecorView().setSystemUiVisibility(0);
            View childView = ((ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
            if (childView != null) {
                ViewCompat.setFitsSystemWindows(childView, false);
                ViewCompat.requestApplyInsets(childView);
            }
        }

    }

    public void showLoading(int msgId) {
        // Does nothing while a dialog already exists, so a second call with another message keeps
        // the first text; the field is cleared only by the dismiss methods.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showLoadingDialog(this, getString(msgId));
        }
    }

    public void showLoading(String msgStr) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showLoadingDialog(this, msgStr);
        }
    }

    public void showToast(String msg) {
        ToastUtils.getInstance(getApplicationContext()).show(msg);
    }

    /**
     * 打开应用商店
     */
    public void openAppStorePage() {
        String marketUrl = "market://details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(marketUrl));
        startActivity(intent);
        // 添加转场动画
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Same font-scale pinning as the application class, applied to this activity's own
        // Resources.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate, or they miss the ActivityCollector and EventBus
        // registration that onDestroy later undoes.
        ActivityCollector.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up the light-status-bar flag draws dark status bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//6.0以上状态栏字体颜色变成黑色
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels pending BaseRequest calls tagged with this activity, so their callbacks don't
        // reach a destroyed screen.
        BaseRequest.getInstance(this).cancelTag(this);
        dismissLoadingDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to ActivityCollector.finishActivity instead of the default handling; returning
        // false reports the key as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivityStack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEventReceived(Object message) {

    }

    public void finishActivityStack() {
        ActivityCollector.getInstance().finishActivity();
    }

    public void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // On API 21 and up the content is laid out behind a transparent status bar, adding
        // light-status-bar icons on API 23 and up; older versions fall back to the
        // translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags;
            window.setAttributes(layoutParams);
        }
        // From API 24 reflection sets DecorView's private mSemiTransparentStatusBarColor to
        // transparent; if the class or field can't be reached, the error is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class clazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = clazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != 1) {
            getResources();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                // Resumes the saved download only when the first result is granted and a version
                // is stored; any other result shows "授权失败".
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (versionData != null) {
                        downloadUpdate(versionData.getUrl(), updateType);
                    }
                } else {
                    showToast("授权失败");
                }
                break;
            }


        }


    }

    /**
     * 读取保存的申请类型，默认为 "3"
     */
    public String getApplyType() {

        // Missing keys read as "3".
        return PreferenceUtils.getString("applyType", "3");
    }

    /**
     * 读取保存的第二个申请类型，默认为 "3"
     */
    public String getApplyType2() {

        return PreferenceUtils.getString("applyType2", "3");
    }

    /**
     * 根据当前等级返回软件类型(softwareType)，未知等级返回空串
     */
    public String getSoftwareType() {
        // Maps the stored level to a softwareType string, for example 12 gives "1", 8 gives "2",
        // 14 gives "6", and an unmapped level such as 9 gives the empty string.
        switch (UserPrefs.getLevel2(this)) {
            case 1:
            case 12:
                return "1";
            case 2:
            case 8:
                return "2";
            case 3:
                return "5";
            case 4:
            case 14:
                return "6";
            case 5:
                return "3";
            case 6:
                return "4";
            case 7:
                return "7";
        }
        return "";
    }

    public void openActivity(Class clazz) {
        // The slide transition is applied right after startActivity, which is when
        // overridePendingTransition must be called to take effect; the other open methods follow
        // the same order.
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        // 添加转场动画
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    /**
    * 跳转页面，可携带Bundle
     */
    public void openActivityWithBundle(Class clazz, Bundle bundle){
        Intent intent = new Intent(this, clazz);
        if (bundle!=null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // 添加转场动画
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    public void openActivityForResult(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        // 添加转场动画
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void dismissLoadingDialog() {
        // Nulling the field lets the next showLoading create a new dialog.
        if (loadingDialog != null) {
            DialogUtils.dismissDialog(loadingDialog);
            loadingDialog = null;
        }
    }
    public void dismissLoadingWithToast(String msg) {
        // The toast is shown only if a loading dialog was open.
        if (loadingDialog != null) {
            DialogUtils.dismissDialog(loadingDialog);
            loadingDialog = null;
            ToastUtils.getInstance(getApplicationContext()).show(msg);
        }
    }

    public void cancelToast() {
        ToastUtils.getInstance(getApplicationContext()).cancel();

    }

}
