// Stand-in for the chat SDK's V2TIMValueCallback: the answer to a chat call with a result, given
// on the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
