// Stand-in for AgentWeb's WebChromeClient (library not served): the android WebChromeClient the app
// subclasses for progress and titles.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
