/*
 * Loads the URL passed in through newIntent into a web view under a toolbar with a back arrow;
 * both the arrow and the device back key close the screen. The URL extra is the only state it has.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.tools.DesignUtils;

/**
 * Shows one web page, such as the terms of use, inside the app.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Extra key shared by newIntent and onCreate.
     */
    private static final String KEY_URL = "url";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;

    public static Intent newIntent(Context context, String url) {
        return new Intent(context, WebViewActivity.class)
                .putExtra(KEY_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);
        ButterKnife.bind(this);
        initActionBar();
        // Links open in this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Read in onCreate, so the page is loaded again whenever the activity is recreated.
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    /**
     * No component injects this screen; BaseActivity sets the navigator.
     */
    @Override
    protected void injectComponent(AppComponent component) {
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        // Unlike the sign-up toolbar setup, this one also runs DesignUtils on the toolbar title.
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed, which finishes this single-page screen.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
