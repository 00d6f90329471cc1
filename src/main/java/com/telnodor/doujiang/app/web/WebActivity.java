/*
 * A WebView with JavaScript turned on loads the address handed over at launch. Setting a plain
 * WebViewClient keeps followed links inside this view instead of passing them to a browser.
 */
package com.telnodor.doujiang.app.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.base.BaseAc;

/**
 * Shows the page of the "url" extra.
 */
public class WebActivity extends BaseAc<Object> {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        imgBack.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadData() {
        // Callers must put the "url" string extra in the launching Intent, for example through
        // jump with a Bundle.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        mActivity.finish();
    }
}
