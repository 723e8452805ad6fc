/*
 * Drives BaseActivity's update offer under Robolectric. offer() builds an AboutActivity, sends a
 * VersionData through updateHandler, waits for the UpdateDialog, checks its text and clicks
 * confirm. The tests then follow what that click starts: either a download that ends in an install
 * intent, or a failed download that ends in a retry alert. Each test needs offer() first, because
 * it also starts the server and grants the storage permission.
 */
package com.melsaren.oneoffice.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.AboutActivity;
import com.melsaren.oneoffice.mode.VersionData;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.FileUtils;
import com.melsaren.oneoffice.view.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The update offer of BaseActivity: message, dialog, download from the server, installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateOfferTest {

    /**
     * Returns as soon as confirm is clicked, while the download is still running, so both callers
     * wait for its outcome.
     */
    private BaseActivity offer(String path) {
        TestSupport.reset();
        TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaseActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The Java literal puts an escaped backslash before n in the JSON, so Gson yields a
        // backslash and an n, not a newline. The assertion below requires the dialog to show a
        // real line break.
        VersionData data = new Gson().fromJson("{\"title\":\"发现新版本\",\"content\":\"修复问题\\\\n提升速度\","
                + "\"button\":\"立即更新\",\"action\":1,\"url\":\"" + Constants.BASE_URL + path + "\"}", VersionData.class);
        activity.updateHandler.sendMessage(Message.obtain(activity.updateHandler, 1, data));
        // The message is handled asynchronously, so the dialog is polled for rather than read at
        // once.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复问题\n提升速度", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
        dialog.findViewById(R.id.update_confirm).performClick();
        return activity;
    }

    @Test
    public void downloadsTheOfferedApkAndHandsItToTheInstaller() {
        BaseActivity activity = offer("media/oneoffice-2.apk");
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name from the offered URL must appear both in the intent's data and as a saved
        // file in the update folder.
        assertTrue(install.getData().toString().endsWith("/update/oneoffice-2.apk"));
        assertTrue(new File(FileUtils.getDirPath("update"), "oneoffice-2.apk").isFile());
    }

    @Test
    public void aFailedDownloadOffersRetry() {
        offer("media-missing/oneoffice-3.apk");
        // The ProgressDialog is the latest alert while downloading; the wait ends when another
        // alert replaces it.
        TestSupport.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("重试", retry.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("下次更新", retry.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Passes only when a new non-progress alert appears, so retrying must run and fail a
        // second time.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != retry
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
    }
}
