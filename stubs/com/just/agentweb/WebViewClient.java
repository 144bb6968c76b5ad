/* Stand-in for AgentWeb's WebViewClient: shows the error view. */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ((AgentWeb) view).errorView.setVisibility(View.VISIBLE);
    }
}
