/*
 * Shows a web page chosen by the TO_HTML int extra, which is 0 when absent. Values 0 to 5 each
 * pick a title string and a page, and any other value is handled like 0. Values 2 and 3 append the
 * site_id or book_id extra to the page address. Value 5 loads the link_url extra only when its
 * scheme is http or https. HtmlViewClient ties loadingDialog to page start and finish, and the
 * back key walks web history before leaving.
 */
package com.bellerel.drive.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellerel.drive.R;
import com.bellerel.drive.net.HttpUtil;

public class HtmlProtocolActivity extends BaseActivity {

	private WebView webView;

	/**
	 * 加载标题
	 */
	private void loadTitle() {
		this.setBackButton();
		// Must use the same TO_HTML mapping as loadUrl so the title matches the page shown.
		int toHtml = getIntent().getIntExtra("TO_HTML", 0);
		switch (toHtml) {
			case 0:
				this.setTitleFromRes(R.string.DRIVING_FLOW);
				break;
			case 1:
				this.setTitleFromRes(R.string.COMMIT_US);
				break;
			case 2:
				this.setTitleFromRes(R.string.DRIVING_SCHOOL_INTRO);
				break;
			case 3:
				this.setTitleFromRes(R.string.DRIVING_BOOK);
				break;
			case 4:
				this.setTitleFromRes(R.string.COMMON_QUESTION);
				break;
			case 5:
				this.setTitleFromRes(R.string.ADVERT);
				break;
			default:
				this.setTitleFromRes(R.string.DRIVING_FLOW);
				break;
		}
	}

	@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
	private void setupWebView() {
		webView = (WebView)this.findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		//设置WebView属性，能够执行JavaScript脚本
		settings.setJavaScriptEnabled(true);
		// Scripts are allowed, but file access is off.
		settings.setAllowFileAccess(false);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);// 支持内置缩放控件
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setEnableSmoothTransition(true);

		//缓存
		String appCacheDir = this.getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath();
		settings.setAppCacheEnabled(true);
		settings.setAppCachePath(appCacheDir);
		settings.setAppCacheMaxSize(5 * 1024 * 1024);
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		//缓存
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		String databaseDir =  getDir("databases", Context.MODE_PRIVATE).getPath();
		settings.setDatabasePath(databaseDir);

		// The client is set before loadUrl so the first page's start and finish callbacks reach
		// the loading dialog.
		webView.setWebViewClient(new HtmlViewClient());
		loadUrl();
		webView.setWebChromeClient(new HtmlChromeClient());
	}

	private class HtmlViewClient extends WebViewClient{
		/**
		 * 开始加载页面时,显示“加载进度条”
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// loadingDialog was created in BaseActivity.onCreate, which has already run before
			// setupWebView.
			loadingDialog.show();
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * 无论是失败或成功都调用,隐藏“加载进度条”
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Stops and blanks the failed page, then steps back in history if possible; each call
			// is guarded separately so one throwing does not skip the others.
			try {
				webView.stopLoading();
			} catch (Exception e) {

			}
			try {
				webView.clearView();
			} catch (Exception e) {

			}
			if (webView.canGoBack()) {
				webView.goBack();
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Any certificate error cancels the load rather than continuing.
			handler.cancel();
		}
	}

	private class HtmlChromeClient extends WebChromeClient{
		@Override
		public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the space asked for: a request of 3 MB sets the quota to 6 MB.
			quotaUpdater.updateQuota(spaceNeeded * 2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_html);
		initialize();
	}

	void initialize() {
		// The title is set first, then setupWebView binds the WebView and starts loading.
		loadTitle();
		webView = (WebView)this.findViewById(R.id.webview);
		this.setupWebView();
	}

	private void loadUrl() {
		int toHtml = getIntent().getIntExtra("TO_HTML", 0);
		switch (toHtml) {
			case 0:
				webView.loadUrl(HttpUtil.url("http://203.0.113.10:8080/st/news/learningprocess.jsp"));
				break;
			case 1:
				webView.loadUrl(HttpUtil.url("http://203.0.113.10:8080/st/news/aboutour.jsp"));
				break;
			case 2:
				// A missing site_id puts 0 in the query.
				int siteId = getIntent().getIntExtra("site_id",0);
				webView.loadUrl(HttpUtil.url("http://203.0.113.10:8080/st/news/site_info.jsp?site_id=" + siteId));
				break;
			case 3:
				int bookId = getIntent().getIntExtra("book_id", 0);
				webView.loadUrl(HttpUtil.url("http://203.0.113.10:8080/st/news/look_learn_book.jsp?learn_book_id=" + bookId));
				break;
			case 4:
				webView.loadUrl(HttpUtil.url("http://203.0.113.10:8080/st/news/ask_question.jsp"));
				break;
			case 5:
				String linkUrl = getIntent().getStringExtra("link_url");
				// A missing link_url or any other scheme loads nothing. A valid link is used as
				// given, without passing through HttpUtil.url.
				if (isWebUrl(linkUrl)) {
					webView.loadUrl(linkUrl);
				}
				break;
			default:
				webView.loadUrl(HttpUtil.url("http://203.0.113.10:8080/st/news/learningprocess.jsp"));
				break;
		}
	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		// Uri.parse gives a null scheme for text without one, and equalsIgnoreCase(null) is false,
		// so such strings are rejected.
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onKeyDown;
		// Back goes to the previous web page while one exists; otherwise the key is handled by the
		// activity as usual.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			onKeyDown = true;
		} else {
			onKeyDown = super.onKeyDown(keyCode, event);
		}
		return onKeyDown;
	}
}
