/*
 * Follows two entry points to study material. From the home screen, the materials entry opens
 * ReceiveActivity, whose button starts BaseWebActivity on the files-download page under
 * Constants.BASE_URL. From the profile tab, the customer entry opens ReceiveMaterialActivity,
 * which fills its contact label from the server.
 */
package com.melsaren.oneoffice.extras;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.ReceiveMaterialActivity;
import com.melsaren.oneoffice.activity.news.ReceiveActivity;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Study materials: the home entry to the question-bank page, the profile entry to the service contact. */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialsTest {

    @Test
    public void homeEntryOpensTheMaterialsDownloadPage() {
        TestSupport.reset();
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits both for the file-download address that UserPrefs keeps and for the entry view, so
        // the tap happens only once the home screen has both.
        TestSupport.waitFor(() -> !UserPrefs.getFilesDownUrl(main).isEmpty()
                && main.findViewById(R.id.multi_main1_type_4_fun2) != null);
        TestSupport.click(main.findViewById(R.id.multi_main1_type_4_fun2));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceiveActivity.class.getName(), next.getComponent().getClassName());

        ReceiveActivity receive = Robolectric.buildActivity(ReceiveActivity.class, next).setup().get();
        TestSupport.click(receive.findViewById(R.id.btnJingjianTiku));
        Intent web = shadowOf(receive).getNextStartedActivity();
        WebView page = Robolectric.buildActivity(BaseWebActivity.class, web).setup().get().findViewById(R.id.web_view);
        // The expected address is built from Constants.BASE_URL, so a change there moves this
        // expectation with it.
        assertEquals(Constants.BASE_URL + "web/files-download.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void profileEntryShowsTheServiceQq() {
        TestSupport.reset();
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_5 selects the tab that holds the customer entry, which must be showing before
        // fragment5_customer can be tapped.
        TestSupport.click(main.findViewById(R.id.rb_5));
        TestSupport.click(main.findViewById(R.id.fragment5_customer));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceiveMaterialActivity.class.getName(), next.getComponent().getClassName());

        ReceiveMaterialActivity material = Robolectric.buildActivity(ReceiveMaterialActivity.class, next).setup().get();
        TextView qq = material.findViewById(R.id.customer_qq);
        // The label stays blank until the server answers; the expected text is a fixed prefix
        // followed by the same id the study-group test copies.
        TestSupport.waitFor(() -> qq.getText().length() > 0);
        assertEquals("客服QQ：123456789", qq.getText().toString());
    }
}
