/*
 * Callbacks that report a download's start, its progress length, the saved local path or the
 * failure text.
 */
package com.syberix.qifan.util.downloader;

public interface DownloadListener {
    void onStart();
    void onProgress(int currentLength);
    void onFinish(String localPath);
    void onFail(String errorInfo);
}
