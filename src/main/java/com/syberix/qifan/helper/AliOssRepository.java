/*
 * Uploads local files to Alibaba Cloud OSS through one shared client and reports results to
 * caller-supplied listeners. initOSS fetches credentials from the app server on an IO thread, then
 * on the main thread stores the keys and builds the OSSClient. Uploads check the stored
 * AccessKeyId and fail at once while it is still empty, so a successful initOSS must come first.
 * The public upload overloads pick an object key from a path and a fresh or given file name, then
 * delegate to one of three private upload methods, each starting an asynchronous put into the
 * ystm-file bucket. Success is reported either with the bare file name or with a URL built from
 * OSS_BASE, and initAndUpload chains a credential fetch with an upload.
 */
package com.syberix.qifan.helper;

import androidx.compose.runtime.MutableState;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Single shared uploader around one OSSClient. Every upload overload overwrites defaultPath and
 * uploadFileName before starting, and each upload's callbacks use the values those fields held
 * when that upload began.
 */
public class AliOssRepository {
    /**
     * Prefix for every URL handed to SuccessListenerWithURL, joined as OSS_BASE + "/" + object
     * key.
     */
    public static final String OSS_BASE = LucasUtil.getOssBase();
    public static final String VIDEO_UPLOAD_PATH_IN_BUCKET_KJ = "gt/senior/video";
    public static final String VIDEO_UPLOAD_PATH_IN_BUCKET_POST = "oay/dyyy/video";
    public static final String IMAGE_UPLOAD_PATH_IN_BUCKET_POST = "oay/dyyy/img";
    public static final String LOCAL_VIDEO_STORE_PATH = "/storage/emulated/0/Android/data/com.syberix.qifan/files/media";
    public static final String LOCAL_IMAGE_STORE_PATH = "/storage/emulated/0/Android/data/com.syberix.qifan/files/image";

    public static final String SERVER_PARAM_URL = "url";
    public static final String SERVER_PARAM_TEST_LEVEL = "test_level";

    /**
     * These three end in a slash because the fileType uploads append the file name directly, e.g.
     * app/ plus a UUID gives app/<uuid>, while the String-path uploads insert their own slash.
     */
    public static final String DEFAULT_PATH_APP = "app/";
    public static final String DEFAULT_PATH_VIDEO = "gt/senior/video/";
    public static final String DEFAULT_PATH_LOG = "app/log/";

    /**
     * Stays empty until a credential response with an ok status arrives; every private upload
     * treats an empty value as not initialized.
     */
    private String AccessKeyId = "";
    private String AccessKeySecret = "";
    private String SecurityToken = "";
    private String defaultPath = DEFAULT_PATH_APP;//默认路径
    private String uploadFileName = "";
    /**
     * Built only inside initOSS, and replaced by each successful fetch.
     */
    private OSSClient oss;
    /**
     * Holds only the most recent put; each upload overwrites it.
     */
    private OSSAsyncTask task;
    /**
     * The pending credential request, disposed by destroyAliOss; each initOSS call replaces it.
     */
    private Disposable disposable;

    /**
     * The JVM initialises this nested class on the first getInstance call, so the single instance
     * is created lazily and only once.
     */
    private static class SingletonHolder {
        private static AliOssRepository instance = new AliOssRepository();
    }

    public static AliOssRepository getInstance() {
        return SingletonHolder.instance;
    }

    private AliOssRepository() {
    }

    /**
     * Takes no listener, so nothing learns when the client is ready; uploads started before a
     * first ok response arrives fail the AccessKeyId check.
     */
    public void initOSS() {
        // The body is read and parsed on the main thread because observeOn switches before
        // subscribe; a StatusCode that LucasUtil.isok rejects leaves the keys and the client as
        // they were.
        disposable = Network.getUtilApi().getAliOss()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    String statusCode = jsonObject.optString("StatusCode");
                    if (LucasUtil.isok(statusCode)) {
                        //服务端传入AccessKeyID、AccessKeySecret、SecurityToken方式
                        AccessKeyId = jsonObject.optString("AccessKeyId");
                        AccessKeySecret = jsonObject.optString("AccessKeySecret");
                        SecurityToken = jsonObject.optString("SecurityToken");
                        // The STS provider is built straight from the three returned values.
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);

                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                        oss = new OSSClient(Utils.getApp(), LucasUtil.getOssEndpoint(), credentialProvider, conf);
                    }
                }, throwable -> {
                    // A failed request only shows a toast and logs; the fields keep any earlier
                    // credentials, so later uploads still go through the previous client.
                    XToast.showShort("网络请求失败, 请重试!");
                    XThrowableUtil.commonThrowable(throwable);
                });
    }

    /**
     * Same credential fetch, but the client obtains its tokens from the oss_token endpoint. The
     * listener runs once on every result; when no credentials were ever had, the waiting upload then
     * reports its failure.
     */
    public void initOSS(InitializedListener ossInitialized) {
        // A one-element array lets both lambdas share a mutable flag; it is set just before the
        // listener runs, so the error handler calls the listener only when it has not already run.
        boolean[] called = {false};
        disposable = Network.getUtilApi().getAliOss()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    String statusCode = jsonObject.optString("StatusCode");
                    if (LucasUtil.isok(statusCode)) {
                        //服务端证书验证形式
                        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(LucasUtil.getBaseUrl() + "users/oss/oss_token/");

                        AccessKeyId = jsonObject.optString("AccessKeyId");
                        AccessKeySecret = jsonObject.optString("AccessKeySecret");
                        SecurityToken = jsonObject.optString("SecurityToken");

                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                        oss = new OSSClient(Utils.getApp(), LucasUtil.getOssEndpoint(), credentialProvider, conf);
                    }
                    called[0] = true;
                    // Runs even when StatusCode is not ok; the upload it triggers then finds
                    // AccessKeyId empty, unless an earlier fetch set it, and fails.
                    ossInitialized.initialized();
                }, throwable -> {
                    XToast.showShort("网络请求失败, 请重试!");
                    XThrowableUtil.commonThrowable(throwable);
                    if (!called[0]) ossInitialized.initialized();
                });
    }

    /**
     * @param pathInBucket 上传到OSS的哪个目录
     */
    public void initAndUpload(File file, String pathInBucket,
                              SuccessListenerWithURL successListener,
                              FailureListenerWithURL failureListener, MutableState<Float> progressRef) {
        // Fetches credentials and rebuilds the client on every call. The upload runs once that
        // request ends, and reports failure if no credentials were ever had.
        AliOssRepository.getInstance().initOSS(() -> AliOssRepository.getInstance().upload(file, pathInBucket, successListener, failureListener, progressRef));
    }

    /**
     * Names the object with a random UUID plus the source file's extension and stores it under
     * pathInBucket before delegating; the key is pathInBucket + "/" + name, so oay/dyyy/img with
     * clip.jpg gives oay/dyyy/img/<uuid>.jpg.
     */
    public void upload(File file, String pathInBucket,
                       SuccessListenerWithURL successListener,
                       FailureListenerWithURL failureListener, MutableState<Float> progressRef) {
        // A missing file is created empty, so the upload proceeds on an empty file; an IOException
        // here is only printed.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The extension is whatever follows the last dot: clip.final.mp4 splits into clip, final,
        // mp4 and keeps mp4, while a name with no dot such as clip is kept whole, giving
        // <uuid>.clip.
        String[] split = file.getName().split("\\.");
        uploadFileName = UUID.randomUUID().toString() + '.' + split[split.length - 1];
        LogUtils.d("AliOssRepository#upload", "upload file name: ", uploadFileName);
        defaultPath = pathInBucket;
        upload(file, successListener, failureListener, progressRef);
    }

    private void upload(File file,
                        SuccessListenerWithURL successListener,
                        FailureListenerWithURL failureListener,
                        MutableState<Float> progressRef) {
        // An empty AccessKeyId means no initOSS has succeeded. The upload is dropped with a toast
        // and reported to the failure listener.
        if (AccessKeyId.equals("")) {
            XToast.showShort("oss初始化失败");
            failureListener.onFailureWithURL(uploadFileName, defaultPath + "/" + uploadFileName);
            return;
        }

        String objectKey = defaultPath + "/" + uploadFileName;
        final String fileName = uploadFileName;

        // All three private uploads write to this same bucket.
        PutObjectRequest put = new PutObjectRequest("ystm-file", objectKey, file.getPath());
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Fraction of bytes sent, from 0 to 1; 512 of 2048 bytes gives 0.25, written straight
            // into the Compose state.
            float percent = (float) currentSize / totalSize;
            progressRef.setValue(percent);
        });

        // The put runs asynchronously; this method returns at once and the result arrives through
        // the callback below.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                XLogUtils.d("阿里云oss上传成功：" + "ETag：" + result.getETag() + " RequestId：" + result.getRequestId());
                // request.getObjectKey is the objectKey set above, so the earlier example yields
                // OSS_BASE/oay/dyyy/img/<uuid>.jpg.
                String accessUrl = OSS_BASE + "/" + request.getObjectKey();
                LogUtils.d("SUCCESS: file uploaded " + OSS_BASE + "/" + request.getObjectKey());
                // fileName and objectKey are the local values captured at start.
                successListener.onSuccessWithURL(fileName, accessUrl);
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                XLogUtils.d("阿里云oss上传失败");
                // Failures pass the object key, not a URL, as the second argument.
                failureListener.onFailureWithURL(fileName, objectKey);
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * @param pathInBucket oss bucket上的路径
     */
    public void upload(File file, String pathInBucket,
                       SuccessListenerWithURL successListener,
                       FailureListenerWithURL failureListener) {
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Unlike the progress overload, the name is a bare UUID with no extension, so the key is
        // pathInBucket/<uuid>.
        uploadFileName = UUID.randomUUID().toString();
        defaultPath = pathInBucket;
        upload(file, successListener, failureListener);
    }

    private void upload(File file,
                        SuccessListenerWithURL successListener,
                        FailureListenerWithURL failureListener) {
        if (AccessKeyId.equals("")) {
            XToast.showShort("oss初始化失败");
            failureListener.onFailureWithURL(uploadFileName, defaultPath + "/" + uploadFileName);
            return;
        }
        String objectKey = defaultPath + "/" + uploadFileName;
        final String fileName = uploadFileName;

        PutObjectRequest put = new PutObjectRequest("ystm-file", objectKey, file.getPath());
        // The progress callback is empty, so this path reports no progress.
        put.setProgressCallback((request, currentSize, totalSize) -> {
        });

        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                XLogUtils.d("阿里云oss上传成功：" + "ETag：" + result.getETag() + " RequestId：" + result.getRequestId());
                String accessUrl = OSS_BASE + "/" + request.getObjectKey();
                LogUtils.d("SUCCESS: Video uploaded " + OSS_BASE + "/" + request.getObjectKey());
                successListener.onSuccessWithURL(fileName, accessUrl);
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                XLogUtils.d("阿里云oss上传失败");
                failureListener.onFailureWithURL(fileName, objectKey);
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * fileType 1, 2 and 4 pick app/, gt/senior/video/ or app/log/; any other value leaves
     * defaultPath as the previous upload set it.
     */
    public void upload(File file, int fileType,
                       SuccessListener successListener,
                       FailureListener failureListener) {
        if (fileType == 1) {
            defaultPath = DEFAULT_PATH_APP;
        } else if (fileType == 2) {
            defaultPath = DEFAULT_PATH_VIDEO;
        } else if (fileType == 4) {
            defaultPath = DEFAULT_PATH_LOG;
        }
        uploadFileName = "" + UUID.randomUUID();
        upload(file, successListener, failureListener);
    }

    /**
     * Same path choice by fileType, but the caller supplies the object name, so two uploads with
     * one fileName and fileType target the same key.
     */
    public void upload(File file, String fileName, int fileType,
                       SuccessListener successListener,
                       FailureListener failureListener) {
        if (fileType == 1) {
            defaultPath = DEFAULT_PATH_APP;
        } else if (fileType == 2) {
            defaultPath = DEFAULT_PATH_VIDEO;
        } else if (fileType == 4) {
            defaultPath = DEFAULT_PATH_LOG;
        }
        uploadFileName = fileName;
        upload(file, successListener, failureListener);
    }

    private void upload(File file,
                        SuccessListener successListener,
                        FailureListener failureListener) {
        if (AccessKeyId.equals("")) {
            XToast.showShort("oss初始化失败");
            failureListener.onFailure(uploadFileName);
            return;
        }
        // No separator is added here; the DEFAULT_PATH constants supply the trailing slash, so
        // fileType 2 and name a.mp4 give gt/senior/video/a.mp4.
        PutObjectRequest put = new PutObjectRequest("ystm-file", defaultPath + uploadFileName, file.getPath());
        final String fileName = uploadFileName;
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                XLogUtils.d("阿里云oss上传成功：" + "ETag：" + result.getETag() + " RequestId：" + result.getRequestId());
                // This path reports only the file name, with no URL.
                successListener.onSuccess(fileName);
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                XLogUtils.d("阿里云oss上传失败");
                failureListener.onFailure(fileName);
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    //取消获取OSS凭证的请求
    public void destroyAliOss() {
        // Only the credential request is disposed; an upload already held in task is not cancelled
        // here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface SuccessListener {
        void onSuccess(String filename);
    }

    public interface SuccessListenerWithURL {
        void onSuccessWithURL(String filename, String url);
    }

    public interface FailureListener {
        void onFailure(String filename);
    }

    /**
     * objectKey receives the key as path/name, without OSS_BASE.
     */
    public interface FailureListenerWithURL {
        void onFailureWithURL(String filename, String objectKey);
    }

    /**
     * Called from initOSS(InitializedListener) on the main thread once the credential request
     * ends.
     */
    public interface InitializedListener {
        void initialized();
    }
}
