/* Stand-in for AgentWeb's: a WebView opens no other app. */
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays { DISALLOW }
}
