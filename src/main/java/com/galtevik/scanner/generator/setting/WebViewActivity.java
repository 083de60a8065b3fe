package com.galtevik.scanner.generator.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galtevik.scanner.generator.BaseActivity;
import com.galtevik.scanner.generator.R;

/**
 * Shows the page of extra "url" under a header with extra "title"; iv_back closes it.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Opens the page of the string url under the string title, the extras PrivacyPolicyActivity passes.
     */
    public static Intent newIntent(Context context, int title, int url) {
        return new Intent(context, WebViewActivity.class)
                .putExtra("title", context.getString(title))
                .putExtra("url", context.getString(url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        changeStatusBarWhiteColor();
        bindView();
        setCreateItemTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // Links open inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
