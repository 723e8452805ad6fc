/*
 * Covers the small information screens. web builds a BaseWebActivity intent whose "url" extra is
 * either a short key mapped to a file in the app's assets or a real address. The tests check four
 * things: the study-group page fills its label from the server and copies the group id when
 * tapped; settings opens the about page with its version line and the edit view hidden; each key
 * loads its asset; and a load error swaps the web view for the no-data view with a toast.
 */
package com.melsaren.oneoffice.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.AboutActivity;
import com.melsaren.oneoffice.activity.AddQQGroupActivity;
import com.melsaren.oneoffice.activity.news.SetUpActivity;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Study group, about, and the web pages with their bundled files. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    private static Intent web(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class).putExtra("url", url);
    }

    @Test
    public void studyGroupShowsTheServersGroupAndCopiesItsId() {
        TestSupport.reset();
        TestSupport.server();
        AddQQGroupActivity activity = Robolectric.buildActivity(AddQQGroupActivity.class).setup().get();
        TextView label = activity.findViewById(R.id.tvTypeName);
        // The label starts empty and is filled once the server replies, so the test waits for any
        // text at all.
        TestSupport.waitFor(() -> label.getText().length() > 0);
        assertEquals("QQ学习群", label.getText().toString());
        TestSupport.click(label);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back from the first item of the clipboard's primary clip and
        // must equal the id the server serves.
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutFromSettingsShowsTheVersion() {
        TestSupport.reset();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        TestSupport.click(setUp.findViewById(R.id.set_about_us));
        Intent next = shadowOf(setUp).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_about)).getText().toString().startsWith("软件版本：V1.0\n"));
        assertEquals(View.GONE, about.findViewById(R.id.tv_edit).getVisibility());
    }

    @Test
    public void eachKeyLoadsItsBundledPage() throws Exception {
        TestSupport.reset();
        Context app = RuntimeEnvironment.getApplication();
        // Each pair is a url key and the asset it should load; a key outside the four, here
        // "other", loads agreement1.html.
        String[][] cases = {{"local", "agreement.html"}, {"loca12", "privacy-policy.html"}, {"local3", "mzsm.html"},
                {"local4", "oneofficedagang.htm"}, {"other", "agreement1.html"}};
        for (String[] c : cases) {
            WebView page = Robolectric.buildActivity(BaseWebActivity.class, web(c[0])).setup().get().findViewById(R.id.web_view);
            assertEquals("file:///android_asset/" + c[1], shadowOf(page).getLastLoadedUrl());
            // Opening the asset proves the file is bundled and not just named; a missing file
            // makes open throw and fails the test.
            app.getAssets().open(c[1]).close();
        }
        // With the level set to 2, the same local4 key loads wpsdagang.html instead, so that key's
        // target depends on UserPrefs.
        UserPrefs.setLevel(app, 2);
        WebView wps = Robolectric.buildActivity(BaseWebActivity.class, web("local4")).setup().get().findViewById(R.id.web_view);
        assertEquals("file:///android_asset/wpsdagang.html", shadowOf(wps).getLastLoadedUrl());
        app.getAssets().open("wpsdagang.html").close();
    }

    @Test
    public void aLoadErrorShowsTheNoDataView() {
        TestSupport.reset();
        BaseWebActivity activity = Robolectric.buildActivity(BaseWebActivity.class, web("http://127.0.0.1:9/gone.html"))
                .setup().get();
        WebView page = activity.findViewById(R.id.web_view);
        // Robolectric fetches nothing, so the error is delivered by calling the activity's own
        // WebViewClient directly through the four-argument onReceivedError.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_CONNECTION_REFUSED", "http://127.0.0.1:9/gone.html");
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noitemview).getVisibility());
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
    }
}
