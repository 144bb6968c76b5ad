/* Stand-in for AgentWeb (not served): the web view, with the members WebView2Activity calls. */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb extends WebView {

    public enum SecurityType { STRICT_CHECK }

    private FrameLayout frame;
    ProgressBar indicator;
    View errorView;

    private AgentWeb(Activity activity) {
        super(activity);
        frame = new FrameLayout(activity);
        frame.addView(this);
    }

    /**
     * This stub gives back the web view itself, while the library's with returns a builder that
     * only createAgentWeb and ready turn into an AgentWeb.
     */
    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
        parent.addView(frame, index, layoutParams);
        return this;
    }

    public AgentWeb useDefaultIndicator(int color, int heightDp) {
        indicator = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        indicator.setProgressTintList(ColorStateList.valueOf(color));
        frame.addView(indicator, ViewGroup.LayoutParams.MATCH_PARENT, (int) (heightDp * getResources().getDisplayMetrics().density));
        return this;
    }

    public AgentWeb setWebViewClient(WebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
        return this;
    }

    public AgentWeb setWebChromeClient(WebChromeClient webChromeClient) {
        super.setWebChromeClient(webChromeClient);
        return this;
    }

    public AgentWeb setSecurityType(SecurityType type) {
        return this;
    }

    /**
     * In this stub reloadViewId is ignored, while in AgentWeb a click on that view reloads the
     * page.
     */
    public AgentWeb setMainFrameErrorView(int layout, int reloadViewId) {
        errorView = LayoutInflater.from(getContext()).inflate(layout, frame, false);
        errorView.setVisibility(GONE);
        frame.addView(errorView);
        return this;
    }

    public AgentWeb setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
        return this;
    }

    public AgentWeb interceptUnkownUrl() {
        return this;
    }

    public AgentWeb createAgentWeb() {
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        loadUrl(url);
        return this;
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return this;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public void onDestroy() {
        destroy();
    }

    public boolean back() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public void clearWebCache() {
        clearCache(true);
    }
}
