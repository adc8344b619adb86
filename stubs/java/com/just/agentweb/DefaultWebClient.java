// Stand-in for AgentWeb's DefaultWebClient (library not served): how a link to another app is opened.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        /** Ask the user before opening the other app. */
        ASK
    }
}
