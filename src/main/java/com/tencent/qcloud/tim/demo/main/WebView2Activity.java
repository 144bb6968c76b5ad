/*
 * Shows one web page, whose address arrives in the "url" intent extra, inside an AgentWeb
 * container, and mirrors the page title into titleView. initView builds the AgentWeb inside
 * ll_layout, starts the load, then adjusts the underlying WebView's settings. The back key and the
 * back button both step back through web history first and finish the activity only when there is
 * no history left. Pause, resume and destroy are forwarded to AgentWeb's lifecycle.
 */
package com.tencent.qcloud.tim.demo.main;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tencent.liteav.login.ui.BaseActivity;
import com.tencent.qcloud.tim.demo.R;

public class WebView2Activity extends BaseActivity {

    private LinearLayout ll_layout;
    private AgentWeb mAgentWeb;
    private TextView titleView;

    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);
        initView();
    }

    private void initView() {
        // getStringExtra gives null when the launching intent has no "url" extra.
        String visitUrl = getIntent().getStringExtra("url");
        ll_layout = findViewById(R.id.ll_layout);
        titleView = findViewById(R.id.titleView);

        // mWebViewClient and mWebChromeClient are field initializers, so they already exist when
        // this chain passes them in.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_layout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.app_main_color), 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(visitUrl);

        // The WebView is taken from AgentWeb so its settings can be changed directly; the same
        // reference is destroyed in onDestroy.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);//取消滚动时蓝色阴影
        mWebView.getSettings().setJavaScriptEnabled(true);//允许使用js
        //隐藏垂直滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when expired and goes to the
        // network only when nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置 缓存模式
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setNeedInitialFocus(true);
        mWebView.getSettings().setUseWideViewPort(true);// 关键点
        // Together with the wide viewport, overview mode zooms the page out so its full width fits
        // the screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true); // 允许访问文件
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb can step back in history the key is consumed; otherwise the activity
        // finishes and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAgentWeb.back())
                return true;
            else {
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Same rule as the back key, but only for the view with id btn_back.
     */
    public void backClick(View view){
        if (view.getId() == R.id.btn_back) {
            if (!mAgentWeb.back()) {
                finish();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web cache is cleared on every destroy, so the next visit starts without cached
        // pages.
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();
        // The null check covers the case where initView never assigned mWebView.
        if (null != mWebView) {
            mWebView.destroy();
        }
    }

    @Override
    protected void onPause() {
        // AgentWeb is paused before the activity's own onPause, and in onResume it is resumed
        // before super as well.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("WebView2Activity", "shouldOverrideUrlLoading: " + url);
            // Returning false lets the WebView load every URL itself; the override only logs it.
            return false;
        }

    };

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Each title the page reports replaces the text in titleView.
            titleView.setText(title);
        }
    };
}
