/*
 * A web page hosted here calls native code through JavaScript-interface methods. Uploads run
 * uploadFile2 → chooser dialog → camera or picker → onActivityResult → initOSS, which fetches STS
 * credentials, → upload, which passes the object URL back to the page function named in
 * methodName. Payments run enterPay → getOrder → XPay. Alipay's result, the WeChat event and
 * request code 1 all lead to paySeccessResult, which sets isPaySec and notifies both the page and
 * EventBus. Network subscriptions are collected in compositeDisposable and disposed in onDestroy.
 */
package com.syberix.qifan.ui.AgentWebX.FanerWeb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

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
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syberix.lib_base_code.common_ui.dialog.XChooseFileDialog;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Xpay.WxPayBean;
import com.syberix.qifan.Xpay.WxPayRes;
import com.syberix.qifan.databean.bus.PaySecBean;
import com.syberix.qifan.helper.GlideEngine;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.JsAgentWebFragment;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;
import com.syberix.qifan.util.myview.dialog.JinOkDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//直接被原生管理的 web


public class DirectWebFragment extends JsAgentWebFragment {

    /**
     * Set by the page through showCountriesAndRegions; while true, 返回事件 asks the page to hide its
     * picker instead of finishing the activity.
     */
    private boolean isSelectCountry = false;
    /**
     * Set in paySeccessResult and never reset in this class; once true, onFragmentKeyDown returns
     * false instead of letting the web view handle the key.
     */
    private boolean isPaySec = false;

    /**
     * A null bundle leaves the fragment with no arguments at all.
     */
    public static DirectWebFragment getInstance(Bundle bundle) {
        DirectWebFragment fragment = new DirectWebFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //获取 fragmentActivity 的 disposable
    private Disposable disposable;
    /**
     * Holds every subscription started here so that onDestroy can dispose all of them, while
     * disposable only keeps the latest one.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity must be a FanerBaseActivity or this cast throws; each later network
        // call overwrites the field with its own subscription.
        disposable = ((FanerBaseActivity) getActivity()).disposable;
        img_back.setOnClickListener(v -> backWebActivity());
    }

    /**
     * If the page reported an open country picker, this closes it through JavaScript and clears
     * the flag, so the activity survives this press; otherwise it finishes the activity.
     */
    public void 返回事件() {
        if (isSelectCountry) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("hideCountriesAndRegions");
            isSelectCountry = false;
        } else {
            getActivity().finish();
        }

    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // After a successful payment the web view no longer consumes keys, so the press falls
        // through to the host instead of navigating web history.
        if (isPaySec) {
            return false;
        } else {
            return mAgentWeb.handleKeyEvent(keyCode, event);
        }

    }

    /**
     * Runs on the web view's JavaScript thread and only stores the flag, so no UI work is needed
     * here.
     */
    @JavascriptInterface
    public void showCountriesAndRegions(boolean isSelect) {
        LogUtils.e("网页调用原生方法：showCountriesAndRegions");
        isSelectCountry = isSelect;
    }

    /**
     * The JavaScript function name from uploadFile2; the upload success callback calls it with the
     * file URL.
     */
    public String methodName = "";
    /**
     * Set just before camera recording; onActivityResult falls back to it when the camera returns
     * no data.
     */
    public String videoFilePath = "";
    /**
     * Chooses the OSS folder in upload; set each time a chooser is opened.
     */
    private int uploadType = 0; // 0为图片上传，1为视频上传

    /**
     * The argument is both routing key and callback name: text containing "getUploadImageUrl"
     * opens the image chooser, "getUploadVideoUrl" the video chooser, and anything else is only
     * stored. Dialogs are posted to the UI thread because JavaScript-interface calls arrive on
     * another thread.
     */
    @JavascriptInterface
    public void uploadFile2(String method) {
        LogUtils.e("网页调用原生方法：uploadVideo", method);
        methodName = method;

        ThreadUtils.runOnUiThread(() -> {
        //上传图片的入口
        if (method.contains("getUploadImageUrl")) {
            uploadType = 0;
            XChooseFileDialog dialog = new XChooseFileDialog(getActivity(), "相机", R.mipmap.dakuicamera, "相册", R.mipmap.dakuifile) {
                @Override
                public void onLeftButtonClick() {
                    super.onLeftButtonClick();
                    // After permission the EasyPhotos camera starts with request code 345, the
                    // same code as the album, so one onActivityResult branch reads both results.
                    PermissionHelper.requestCameraAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            EasyPhotos.createCamera(getActivity(), false)
                                    .setFileProviderAuthority("com.syberix.qifan.provider").start(345);
                        }
                    });

                    // The dialog closes right away, without waiting for the permission result.
                    dismiss();
                }

                @Override
                public void onRightButtonClick() {
                    super.onRightButtonClick();
                    dismiss();
                    PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            EasyPhotos.createAlbum(getActivity(), false, false, GlideEngine.getInstance()).start(345);
                        }
                    });
                }
            };
            // Shown as a full-width sheet at the bottom that a tap outside or back can cancel.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        //上传视频的入口
        else if (method.contains("getUploadVideoUrl")) {
            uploadType = 1;
            XChooseFileDialog dialog = new XChooseFileDialog(getActivity(), "相机", R.mipmap.dakuicamera, "文件", R.mipmap.dakuifile) {
                @Override
                public void onLeftButtonClick() {
                    super.onLeftButtonClick();
                    //相机视频
                    PermissionHelper.requestCameraAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Each recording gets a new name, such as the app directory plus a
                            // random UUID plus ".mp4". The file is created first so the URI given
                            // to the camera points at a real file.
                            videoFilePath = LucasUtil.getFanerDir() + UUID.randomUUID() + ".mp4";
                            FileUtils.createOrExistsFile(videoFilePath);
                            Uri theVideo = UriUtils.file2Uri(FileUtils.getFileByPath(videoFilePath));//转为uri
                            //调用录制视频
                            Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, theVideo);//将拍摄的视频保存到上面设置的路径
                            // Request code 388 is handled in onActivityResult by the branch that
                            // uploads the recorded video.
                            startActivityForResult(intent, 388);
                        }
                    });
                    dismiss();
                }

                @Override
                public void onRightButtonClick() {
                    super.onRightButtonClick();
                    dismiss();
                    PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            //return to method >>> onActivityResult
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("video/*");  //只选择视频
                            // Request code 123 returns a content URI that onActivityResult turns
                            // into a file before uploading.
                            startActivityForResult(intent, 123);
                        }
                    });
                }
            };
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        });
    }

    /**
     * Null, or any text without "http", means the ticket is not ready: a dialog whose confirm
     * finishes the activity. Otherwise a new BaseWebActivity opens with
     * FanerConstant.KJ_admissionTicket plus this text under the extra "url_key".
     */
    @JavascriptInterface
    public void act404(String admissonUrl) {
        LogUtils.e("网页调用原生方法：" + "act404:" + admissonUrl);
        if (admissonUrl == null || !admissonUrl.contains("http")) {
            ThreadUtils.runOnUiThread(() -> {
            JinOkDialog dialog = new JinOkDialog(getActivity(), "准考证正在生成中，请稍后查看", "确定") {
                @Override
                public void confirmOk() {
                    super.confirmOk();
                    getActivity().finish();
                }
            };
            dialog.show();
            });
        } else {
            // Built from the application context, not from this fragment's activity.
            Intent intent = new Intent(Utils.getApp(), BaseWebActivity.class);
            intent.putExtra("url_key", FanerConstant.KJ_admissionTicket + admissonUrl);
            ActivityUtils.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void enterPay(String payway) {
        // The payway string goes unchanged to the order request and to XPay, where "1" selects
        // Alipay and "2" selects WeChat.
        LogUtils.e("报名交钱的网页调用,付款方式:" + payway);
        getOrder(payway);
    }

    /**
     * Only responses that XNetUtil.isOk accepts reach XPay, with the "data" field as a JSON
     * string. Other responses are dropped without any message, and errors go to XThrowableUtil.
     */
    public void getOrder(String payway) {
        disposable = Network.getUtilApi()
                .getKjOrder(payway)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String json = responseBody.string();
                    LogUtils.json("考级交报名费时，获得订单的返回", json);
                    JSONObject obj = new JSONObject(json);
                    if (XNetUtil.isOk(obj)) {
                        XPay(obj.optString("data").toString(), payway);
                    }
                }, XThrowableUtil::netThrowable);
        compositeDisposable.add(disposable);
    }

    /**
     * Sends the recharge request with the fee, payway and fixed version and platform values. When
     * the request succeeds, payway "3" needs no payment app: it shows a toast and reloads the
     * page. Other payways go on to XPay. A failed request with status "303" shows the server
     * message and opens SetpassActivity; other failures show nothing.
     */
    public void getNet(String fees, String payway) {
        disposable = Network.getPayCourseApi()
                .getRecharge(fees, payway, "1.0", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String json = responseBody.string();
                    LogUtils.json(json);
                    JSONObject obj = new JSONObject(json);
                    if (XNetUtil.isOk(obj)) {
                        if (payway.equals("3")) {
                            ToastUtils.showShort("支付成功！");
                            mAgentWeb.getUrlLoader().reload();
                        } else {
                            XPay(obj.optString("data").toString(), payway);
                        }
                    } else {
                        if (obj.optString("status").equals("303")) {
                            ToastUtils.showShort(obj.optString("message"));
                            ActivityUtils.startActivity(SetpassActivity.class);
                        }

                    }
                }, XThrowableUtil::netThrowable);
        compositeDisposable.add(disposable);
    }

    /**
     * The OSS folder chosen in upload; the success callback reads this field again when it builds
     * the URL.
     */
    String tempPath = "";
    /**
     * Taken from the order's "id" in XPay and handed to the page's enterpaySuccess.
     */
    private String orderId = "";

    public void XPay(String orderInfo, String payway) {
        LogUtils.e("Xpay enter XPay  orderInfo:" + orderInfo);

        // For Alipay the order JSON's "ch" field is the signed pay string passed to payV2.
        if (payway.equals("1")) {
            JSONObject object = null;
            try {
                object = new JSONObject(orderInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            orderId = object.optString("id");
            String pay_info = object.optString("ch");

            // payV2 blocks until the user leaves the Alipay screens, so it runs on the io
            // scheduler and its result map comes back on the main thread.
            disposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(pay_info, true);
                emitter.onNext(result);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        LogUtils.e("Xpay 支付宝支付结果：" + o.toString());
                        Map<String, String> map = (Map<String, String>) o;
                        String resultStatus = map.get("resultStatus");
                        // Only "9000" counts as success and calls paySeccessResult; the other
                        // listed codes just show their toast, and codes not listed show nothing.
                        if (resultStatus.equals("9000")) {
                            ToastUtils.showShort("支付成功！");
                            paySeccessResult();
                        } else if (resultStatus.equals("8000")) {
                            ToastUtils.showShort("正在处理中");
                        } else if (resultStatus.equals("4000")) {
                            ToastUtils.showShort("订单支付失败");
                        } else if (resultStatus.equals("5000")) {
                            ToastUtils.showShort("重复请求");
                        } else if (resultStatus.equals("6001")) {
                            ToastUtils.showShort("用户中途取消");
                        } else if (resultStatus.equals("6002")) {
                            ToastUtils.showShort("网络连接出错");
                        }
                    }, throwable -> {
                        LogUtils.e("Xpay: error:" + throwable.getMessage());
                    }, () -> LogUtils.e("支付宝支付完成"));
            compositeDisposable.add(disposable);

        } else if (payway.equals("2")) {
            // For WeChat the same order JSON is read twice: once for the id, and once by Gson into
            // WxPayBean, whose fields fill the PayReq.
            JSONObject object = null;
            try {
                object = new JSONObject(orderInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            orderId = object.optString("id");
            WxPayBean wxPayBean = new Gson().fromJson(orderInfo, WxPayBean.class);
            IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            Thread payThread = new Thread(() -> {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = wxPayBean.getPartnerid();
                req.prepayId = wxPayBean.getPrepayid();
                // A fixed package value, as WeChat app payment expects.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxPayBean.getNoncestr();
                // Concatenating with "" turns the timestamp into the string that PayReq takes.
                req.timeStamp = wxPayBean.getTimestamp() + "";
                req.sign = wxPayBean.getSign();
                wxapi.sendReq(req);

            });
            // Sending the request does not report success; that arrives later as a WxPayRes event
            // in onMessageEvent.
            payThread.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    @SuppressWarnings("unused")
    public void onMessageEvent(WxPayRes wxPayRes) {
        LogUtils.e("Xpay 收到了微信支付成功的事件消息！");
        ToastUtils.showShort("支付成功！");
        paySeccessResult();
    }

    /**
     * The request code decides which branch runs, and each branch needs RESULT_OK, so cancelled
     * pickers or camera sessions do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付宝支付成功之后的回调
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            LogUtils.e("Xpay 收到了支付宝支付成功的事件消息！");
            paySeccessResult();
        }
        // Files picked by content URI are uploaded only if the URI resolves to an existing file.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            File file = UriUtils.uri2File(uri);
            if (FileUtils.isFileExists(file)) {
                initOSS(file);
            }
        }
        //拍照或相册选取的照片
        if (requestCode == 345 && resultCode == Activity.RESULT_OK) {
            // EasyPhotos puts its photos under this extra key; only the first photo is uploaded.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            File fileShow = UriUtils.uri2File(resultPhotos.get(0).uri);
            initOSS(fileShow);
        }
        //拍照视频
        if (requestCode == 388 && resultCode == Activity.RESULT_OK) {
            // 指定了输出路径时相机可能不返回 data，此时使用录制前创建的文件
            File theVideo = data != null && data.getData() != null ? UriUtils.uri2File(data.getData()) : FileUtils.getFileByPath(videoFilePath);
            initOSS(theVideo);
        }
    }

    /**
     * Reached from the Alipay result, the WeChat event or request code 1. It tells the page
     * through enterpaySuccess with the current orderId, when the web view exists, and posts
     * PaySecBean for other subscribers.
     */
    public void paySeccessResult() {
        LogUtils.e("paySeccessResult方法" + orderId);
        isPaySec = true;
        if (mAgentWeb != null) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("enterpaySuccess", orderId);
        }
        EventBus.getDefault().post(new PaySecBean());
    }

    @Override
    public void onDestroy() {
        // Unregistering and disposing before super stops event and network callbacks from reaching
        // a fragment being destroyed.
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private OSSClient oss;
    private OSSAsyncTask task;
    /**
     * Copied from each credential response and overwritten on every upload.
     */
    private String AccessKeyId = "", AccessKeySecret = "", SecurityToken = "";

    /**
     * Every upload first fetches fresh STS credentials and builds a new OSSClient with a 15 * 1000
     * = 15000 ms connect and socket timeout, at most 5 concurrent requests and 2 retries. If
     * StatusCode is not ok, nothing is uploaded and no message appears; a failed request shows a
     * toast and is reported.
     */
    public void initOSS(File file) {
        disposable = Network.getUtilApi()
                .getAliOss()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        JSONObject object = new JSONObject(json);
                        if (LucasUtil.isok(object.optString("StatusCode"))) {
                            AccessKeyId = object.optString("AccessKeyId");
                            AccessKeySecret = object.optString("AccessKeySecret");
                            SecurityToken = object.optString("SecurityToken");
                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000);
                            conf.setSocketTimeout(15 * 1000);
                            conf.setMaxConcurrentRequest(5);
                            conf.setMaxErrorRetry(2);

                            // The client is replaced on each call, so upload always uses the
                            // credentials just fetched.
                            oss = new OSSClient(Utils.getApp(), LucasUtil.getOssEndpoint(), credentialProvider, conf);
                            upload(file);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        XToast.showShort("网络请求失败");
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Dismissed by the upload callbacks and in onStop.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onStop() {
        // Leaving the screen hides the spinner, but the upload task is not cancelled here.
        super.onStop();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a spinner that cannot be cancelled, then stores the file under folder + random UUID,
     * with no file extension. For example, uploadType 1 gives "oay/dyyy/video/" followed by the
     * UUID.
     */
    public void upload(File file) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("上传中...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uuid = "" + UUID.randomUUID();
        if (uploadType == 0) {
            tempPath = "oay/dyyy/img/";
        } else {
            tempPath = "oay/dyyy/video/";
        }
        PutObjectRequest put = new PutObjectRequest("ystm-file", tempPath + uuid, file.getPath());

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                LogUtils.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Going through String to Double avoids integer division: 512 of 2048 bytes gives
                // 512.0 / 2048 * 100 = 25.0, shown as "25% 上传中...".
                Double result = Double.parseDouble(String.valueOf(currentSize)) / totalSize * 100;

                // Progress callbacks are not on the UI thread, so the message update is posted
                // there; the null check covers a dialog already cleared.
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (progressDialog != null)
                        progressDialog.setMessage(result.intValue() + "% 上传中...");
                }, 1L);
            }
        });

        // OSS callbacks arrive off the main thread, which is why dialog and web view work inside
        // them is posted with ThreadUtils.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                ThreadUtils.runOnUiThread(() -> {
                    LogUtils.e("oss上传成功 ~~~~~");
                    if (progressDialog != null) progressDialog.dismiss();

                    // The page function that started the upload receives the public URL: fixed
                    // host + tempPath + uuid.
                    mAgentWeb.getJsAccessEntrace()
                            .quickCallJs(methodName, "https://oss.appfiles.example/" + tempPath + uuid);
                    LogUtils.e("123", "https://oss.appfiles.example/" + tempPath + uuid);
                });
                // 请求成功
                LogUtils.d("PutObject", "UploadSuccess");
                LogUtils.d("ETag", result.getETag());
                LogUtils.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload shows a toast and closes the spinner, but the page's callback is
                // never called, so the page gets no URL.
                LogUtils.e("oss上传失败 ~~~~~");
                ThreadUtils.runOnUiThread(() -> {
                    ToastUtils.showShort("发布失败！");
                    if (progressDialog != null) progressDialog.dismiss();
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Server-side errors are logged with their code and request ids; local errors such
                // as network faults only print a stack trace.
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }
}
