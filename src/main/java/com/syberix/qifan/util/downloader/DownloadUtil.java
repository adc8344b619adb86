/*
 * Builds a request and reports start, then streams the response body through an 8 KB buffer into
 * the target file. It reports each new whole percent, then 100 and the absolute path. A bad URL, a
 * network error, a non-success status or a read or write error ends in onFail.
 */
package com.syberix.qifan.util.downloader;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a local path on OkHttp's own thread; the listener hears the progress in
 * percent (0–100), then the saved path or the error. Callbacks come on that thread.
 */
public class DownloadUtil {
    /**
     * One shared client, so every download reuses its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void download(String url, String savePath, DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // An unparseable URL fails at once on the caller's thread, before onStart.
            listener.onFail("bad url: " + url);
            return;
        }
        listener.onStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("download failed", url, e.getMessage());
                listener.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the body here releases the response on every path, the early return
                // included.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onFail("HTTP " + response.code());
                        return;
                    }
                    File file = new File(savePath);
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // done * 100 is a long, so it cannot overflow. With total 20000, the
                            // first 8192 bytes give 819200 / 20000 = 40. When the length is
                            // unknown, contentLength is -1 and the value stays 0.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // lastPercent starts at -1 so the first chunk always reports, and
                            // repeats of the same percent are dropped.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                listener.onProgress(percent);
                            }
                        }
                    }
                    // The listener sees 100 even when the length was unknown and progress stayed
                    // at 0.
                    if (lastPercent != 100) {
                        listener.onProgress(100);
                    }
                    listener.onFinish(file.getAbsolutePath());
                } catch (IOException e) {
                    LogUtils.e("download failed", url, e.getMessage());
                    listener.onFail(e.getMessage());
                }
            }
        });
    }
}
