// Stand-in for the chat SDK's V2TIMCallback: the answer to a chat call without a result, given on
// the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
