/*
 * Shows a page in a WebView, taking url and title from the launching Intent and an int "type" from
 * its extras. onCreate binds views after setContentView, reads the type, and only then calls
 * initIntentData, which sets the title and calls configWebView; this order matters because
 * configWebView branches on webType and uses the bound views. configWebView picks one of two
 * WebSettings profiles, installs clients for progress, title and load errors, then loads either a
 * web address or one of several bundled asset pages chosen by a keyword in url.
 */
package com.melsaren.oneoffice.base;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.utils.UserPrefs;

public class BaseWebActivity extends BaseActivity {

    protected String url;
    private String title;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.web_view)
    protected WebView webView;
    @BindView(R.id.title)
    protected TextView mTvTitle;
    @BindView(R.id.noitemview)
    LinearLayout mLlNodata;
    @BindView(R.id.fl_ad)
    FrameLayout bannerContainer;

    /**
     * Stays 1 when the Intent has no extras; with extras but no "type" key, getInt returns 0, and
     * 0 also takes the second settings branch.
     */
    private int webType=1;

    /**
     * 获取启动参数，设置title
     */
    public void initIntentData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        configWebView();
    }

    public void configWebView() {
        // Type 2 gets JavaScript, wide viewport, zoom without on-screen controls, fixed font
        // sizes, mixed content allowed on API 21 and up, cache-first loading and a desktop user
        // agent.
        if (webType==2){
            WebSettings webSettings =webView.getSettings();
            //设置支持Javascript
            webSettings.setJavaScriptEnabled(true);
            //将图片调整到适合WebView的大小
            webSettings.setUseWideViewPort(true);
            //缩放至屏幕的大小
            webSettings.setLoadWithOverviewMode(true);
            //单列布局
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // 设置可以支持缩放
            webSettings.setSupportZoom(true);
            //设置内置的缩放控件。若为false，则该WebView不可缩放
            webSettings.setBuiltInZoomControls(true);
            //隐藏原生的缩放控件
            webSettings.setDisplayZoomControls(false);
            // Text zoom is fixed at 100 percent, so page text also ignores the system font-size
            // setting, as getResources does for native views.
            webSettings.setTextZoom(100);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setStandardFontFamily("");
            webSettings.setDefaultFontSize(20);
            webSettings.setMinimumFontSize(12);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
// 优先使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");

            webSettings.setGeolocationEnabled(true);
            webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; WOW64; rv:50.0) Gecko/20100101 Firefox/50.0");

            //禁止文件访问
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        }else{
            // Every other type loads without cache, with JavaScript and zoom support enabled.
            WebSettings webSetting = webView.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAllowFileAccess(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);
        }

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressbar != null) {
                    // At 100 percent the bar is hidden; any lower value shows it and updates it.
                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                        progressbar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String currentTitle) {
                super.onReceivedTitle(view, currentTitle);
                if (currentTitle != null) {
                    try {
                        if (mTvTitle != null) {
                            // The page's title is shown only when the Intent supplied no title,
                            // except the "网页无法打开" title, which always replaces the header.
                            if ("网页无法打开".equals(currentTitle)) {
                                mTvTitle.setText("网页无法打开");
                            } else {
                                if (TextUtils.isEmpty(title))
                                    mTvTitle.setText(currentTitle);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Toast.makeText(BaseWebActivity.this,"服务器异常",Toast.LENGTH_SHORT).show();
                // On a load error the WebView is hidden and the no-data view is shown instead,
                // along with a toast.
                webView.setVisibility(View.GONE);
                mLlNodata.setVisibility(View.VISIBLE);
            }
        });

        // Any url containing "http" loads as given; the keywords "local", "loca12", "local3" and
        // "local4" pick bundled asset pages, with "local4" choosing by level 1 or 2 and loading
        // nothing for other levels; any other non-empty value loads agreement1.html, and null or
        // empty loads nothing.
        if (url != null && !TextUtils.isEmpty(url)) {
            //加载网址 只要 包含http,都可以加载
            if (url.contains("http")) {
                webView.loadUrl(url);
            } else if (url.equals("local")) {
                webView.loadUrl("file:///android_asset/agreement.html");
            } else if (url.equals("loca12")) {
                webView.loadUrl("file:///android_asset/privacy-policy.html");
            }  else if (url.equals("local3")) {
                webView.loadUrl("file:///android_asset/mzsm.html");
            } else if (url.equals("local4")) {
                if (UserPrefs.getLevel2(this) == 1)
                    webView.loadUrl("file:///android_asset/oneofficedagang.htm");
                else if (UserPrefs.getLevel2(this) == 2)
                    webView.loadUrl("file:///android_asset/wpsdagang.html");
            }  else {
                webView.loadUrl("file:///android_asset/agreement1.html");
            }
        }
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        // Goes through the same ActivityCollector path as the Back key.
        finishActivityStack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_base_web);
        // Binding must follow setContentView and come before initIntentData, which writes to
        // mTvTitle and uses webView.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webType = bundle.getInt("type");
        }
        initIntentData();
    }


}
