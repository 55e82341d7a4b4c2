/*
 * Shows a web page from a fixed server path in a WebView, with a button that starts sign-up. The
 * WebView client shows the shared loading dialog while a page loads, backs out of pages that fail
 * and refuses pages with certificate errors. The chrome client grows the app cache quota on
 * demand. The button reads HAS_LOGIN and STU_STAGE from UserInfoStore to choose between the login
 * screen, the sign-up screen and a message.
 */
package com.bellerel.drive.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.bellerel.drive.R;
import com.bellerel.drive.net.HttpUtil;
import app.util.CommonUtils;
import app.util.UserInfoStore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_driving_prince_detail)
public class PrinceDetailActivity extends BaseActivity {

    @ViewById(R.id.webview)
    WebView webView;

    @ViewById(R.id.btn)
    Button button;


    /**
     * All settings are applied before loadUrl, so the first load already runs with JavaScript,
     * caching and storage turned on.
     */
    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setEnableSmoothTransition(true);
        // The cache lives in a private app directory, capped at 5 MB (5 * 1024 * 1024 bytes).
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a stale one, before going to the
        // network.
        String cacheDirPath = getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath();
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(cacheDirPath);
        settings.setAppCacheMaxSize(5 * 1024 * 1024);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        String databasePath = getDir("databases", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(databasePath);
        this.webView.setWebViewClient(new PrinceWebViewClient());
        this.webView.loadUrl(HttpUtil.url("http://203.0.113.38:8080/st/news/userprotocol.jsp"));
        this.webView.setWebChromeClient(new MaxAppCacheChromeClient());
    }


    @Click(R.id.btn)
    void onSignUpClick() {
        if (UserInfoStore.getString(this, "HAS_LOGIN").equals("1")) {
            // Stage 0 opens the sign-up form and passes on this screen's extras; any other stage
            // counts as already signed up and only shows a message.
            switch (UserInfoStore.getInt(this, "STU_STAGE")) {
                case 0:
                    this.launchForResultWithExtra(AtySignUp_.class, null, this.getIntent().getExtras(), 1);
                    break;
                default:
                    CommonUtils.showLoadingText(this, "您已完成报名,不能重复报名！");
                    break;
            }
        } else {
            // Without a login, the same extras go to the login screen, with the same request code
            // 1 that the sign-up path uses.
            this.launchForResultWithExtra(AtyLogin.class, null, this.getIntent().getExtras(), 1);
        }

    }

    @AfterViews
    void initViews() {
        this.setBackButton();
        this.setTitleFromRes(R.string.PRINCE_DETAIL);
        initWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When the app cache hits its limit, the new quota is set to twice the space needed, e.g. 3 MB
     * needed gives a 6 MB quota.
     */
    private class MaxAppCacheChromeClient extends WebChromeClient {
        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            quotaUpdater.updateQuota(2L * spaceNeeded);
        }
    }


    private class PrinceWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (PrinceDetailActivity.this.loadingDialog.isShowing()) {
                PrinceDetailActivity.this.loadingDialog.hide();
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            PrinceDetailActivity.this.loadingDialog.show();

            super.onPageStarted(view, url, favicon);
        }

        /**
         * Each cleanup call is wrapped on its own, so a failure in stopLoading does not skip
         * clearView or the step back to the previous page.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            try {
                PrinceDetailActivity.this.webView.stopLoading();
            } catch (Exception e) {
            }
            try {
                PrinceDetailActivity.this.webView.clearView();
            } catch (Exception e) {
            }
            if (PrinceDetailActivity.this.webView.canGoBack())
                PrinceDetailActivity.this.webView.goBack();
        }

        /**
         * Cancelling makes the load fail instead of going on past the certificate error.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }
}
