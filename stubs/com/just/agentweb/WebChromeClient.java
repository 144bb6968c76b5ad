/* Stand-in for AgentWeb's WebChromeClient: moves the indicator. */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows load progress; hides the bar at 100.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ProgressBar indicator = ((AgentWeb) view).indicator;
        indicator.setProgress(newProgress);
        indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
