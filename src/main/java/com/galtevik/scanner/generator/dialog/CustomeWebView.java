/*
 * Opens a URL in a full-screen dialog built around a WebView created in code. newInstance stores
 * the URL in the arguments and onCreateView reads it back, so the dialog must be made through
 * newInstance: a bare constructor leaves getArguments null.
 */
package com.galtevik.scanner.generator.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import com.galtevik.scanner.generator.R;

/**
 * Shows the given URL (a web search, a book page, a stored link) in an in-app WebView.
 */
public class CustomeWebView extends DialogFragment {

    public static CustomeWebView newInstance(String url) {
        Bundle arguments = new Bundle();
        CustomeWebView fragment = new CustomeWebView();
        // The key "url" must match the one read in onCreateView.
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // Fills the dialog, since there is no layout file to size the view.
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // Links opened from the page stay in this dialog.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments().getString("url");
        // A null URL leaves a blank page instead of loading anything.
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
