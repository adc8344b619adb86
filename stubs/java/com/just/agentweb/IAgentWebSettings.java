// Stand-in for AgentWeb's IAgentWebSettings (library not served): the settings of the hosted WebView.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
