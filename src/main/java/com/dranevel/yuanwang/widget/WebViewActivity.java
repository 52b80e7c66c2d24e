/*
 * Opens a URL in a WebView screen. launch() packs the url and title into the intent, initView
 * titles the toolbar from it, and initData loads the url once the layout is in place; no presenter
 * is created.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;

/**
 * Shows the page at extra "url" under a toolbar titled with extra "title".
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Both extras are read back by these names in initView and initData, so the keys must match
     * there.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setupToolbar(getIntent().getStringExtra("title"), true, false, null);
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.web_view);
        // No settings or client are set on the WebView here, so the page loads with its defaults.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
