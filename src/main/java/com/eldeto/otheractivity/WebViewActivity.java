/*
 * Loads an agreement page from assets under the title 协议 and shows only the cancel button.
 */
package com.eldeto.otheractivity;

import android.os.Bundle;
import android.webkit.WebView;

import com.eldeto.R;

/**
 * 协议页面：显示 assets 中由 extra "html" 指定的本地网页，页面内不跳转
 */
public class WebViewActivity extends ICBCRootActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle2("协议");
		showCancelButton();
		hideConfirmButton();
		WebView webView = (WebView) findViewById(R.id.web_view);
		// The client is set before loadUrl, so links in the first loaded page already go through
		// NoNavWebViewClient.
		webView.setWebViewClient(new NoNavWebViewClient(this));
		webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("html"));
	}
}
