package com.eldeto.otheractivity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page-start and page-finish hooks are empty, so nothing reacts to loading.
 */
class NoNavWebViewClient extends WebViewClient {
	final WebViewActivity activity;

	NoNavWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	// Swallows every navigation request so the page cannot leave the loaded content
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		// Returning true means the host handled the URL, so the WebView loads nothing.
		return true;
	}

	@Override
	public void onPageStarted(WebView web, String url, Bitmap icon) {
	}

	@Override
	public void onPageFinished(WebView web, String url) {
	}
}
