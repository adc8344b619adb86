/*
 * Uploads a file to Alibaba Cloud OSS on behalf of the contract's view. initOSS first asks the
 * app's server for temporary STS credentials on an IO thread. When the reply's status passes
 * LucasUtil.isok, it builds the shared OSSClient. upload then puts the file asynchronously through
 * that client and reports success or failure to the view on the UI thread. The client, credentials
 * and running task live in fields that detachView cancels and clears, so after detaching, initOSS
 * must run again before another upload can succeed.
 */
package com.syberix.qifan.mvp.OSSBase;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ViewUtils;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class OssPresenter extends OssContract.Presenter {
    /**
     * Holds the credential request so detachView can dispose it if the view leaves before the
     * reply arrives.
     */
    private Disposable disposable;
    /**
     * Stays null until a credential reply succeeds; upload checks it to fail fast.
     */
    public OSSClient oss = null;

    public String AccessKeyId = "";
    public String AccessKeySecret = "";
    public String SecurityToken = "";


    /**
     * The in-flight put, kept so detachView can cancel it.
     */
    public OSSAsyncTask task = null;


    @Override
    public OssContract.Model createModel() {
        return new OssModel();
    }

    @Override
    public void detachView() {
        view = null;
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        if (model != null)
            model.onDestroy();
        disposable = null;
        model = null;
        view = null;

        // Cancels an unfinished upload before the client and task references are dropped.
        if (task != null && !task.isCanceled()) {
            task.cancel();
        }
        oss = null;
        task = null;
    }


    //oss初始化配置
    @Override
    public void initOSS() {


        // Both subscribeOn and observeOn use IO, so the JSON parsing and client construction run
        // off the main thread; the reply body is read once with string().
        disposable = Network.getUtilApi()
                .getAliOss()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject object = new JSONObject(responseBody.string());
                        // A failing status leaves oss null, so later uploads report failure at
                        // once instead of waiting.
                        if (LucasUtil.isok(object.optString("StatusCode"))) {
                            AccessKeyId = object.optString("AccessKeyId");
                            AccessKeySecret = object.optString("AccessKeySecret");
                            SecurityToken = object.optString("SecurityToken");

                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                    AccessKeyId, AccessKeySecret, SecurityToken);

                            ClientConfiguration conf = new ClientConfiguration();
                            // 15 * 1000 gives 15000 ms, fifteen seconds each for connecting and
                            // for socket reads.
                            conf.setConnectionTimeout(15 * 1000); // 连接超时
                            conf.setSocketTimeout(15 * 1000); // socket超时
                            conf.setMaxConcurrentRequest(5); // 最大并发请求数
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数

                            // Built with the application context, so the client holds no reference
                            // to an Activity.
                            oss = new OSSClient(Utils.getApp(), LucasUtil.getOssEndpoint(), credentialProvider, conf);

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures are shown, logged and sent to
                        // LucasUtil.upBugly; String.valueOf turns a null message into "null" so
                        // trim cannot throw.
                        ToastUtils.showShort("oss网络请求失败！");
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });


    }


    //上传方法
    @Override
    public void upload(File f, MusicDataBean bean, String myMusicSongId) {
        // Without a client (credentials not yet had, or refused) the publish fails at once.
        if (oss == null) {
            view.freshUIUpFileFail();
            return;
        }
        // The object key is app/ plus the song id, so id 42 gives app/42; the file is read from
        // its local path.
        PutObjectRequest put = new PutObjectRequest("ystm-file", "app/" + myMusicSongId, f.getPath());

// 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged and never passed to the view.
                LogUtils.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });


        // The returned task is stored so detachView can cancel it.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The view update is posted to the UI thread and skipped if detachView has cleared
                // the view in the meantime.
                ViewUtils.runOnUiThread(() -> {
                    if (view != null) view.freshUIUpFileSuccess(f);
                });
                LogUtils.d("阿里云oss上传文件的信息", "UploadSuccess上传成功！", "ETag:" + result.getETag(), "RequestId:" + result.getRequestId());

            }


            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ViewUtils.runOnUiThread(() -> {
                    if (view != null) view.freshUIUpFileFail();
                });

                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // A service exception carries the server's error code and request and host ids,
                // which are logged here for tracing.
                if (serviceException != null) {
                    // 服务异常

                    LogUtils.e(
                            "阿里云oss上传文件失败！",
                            "ErrorCode:" + serviceException.getErrorCode(),
                            "RequestId:" + serviceException.getRequestId(),
                            "HostId:" + serviceException.getHostId(),
                            "RawMessage:" + serviceException.getRawMessage());
                }
            }
        });
    }


}
