/*
 * Hosts a web page in an AgentWeb view and gives its JavaScript native methods to track a country
 * picker, upload an image or video, open an admission-ticket page and pay a fee. For an upload,
 * uploadFile stores the page's callback name and the upload type and shows a camera/album chooser.
 * onActivityResult then takes the chosen file, initOSS fetches temporary STS credentials and
 * builds an OSSClient, and upload puts the file and passes its URL to that callback. For a
 * payment, enterPay calls getOrder, which hands the order to XPay to launch Alipay or WeChat. The
 * Alipay result code 9000, a WxPayRes event or request code 1 with RESULT_OK ends in
 * paySeccessResult. Each RxJava subscription goes into compositeDisposable, which onDestroy
 * clears.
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
import android.widget.RelativeLayout;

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
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.common_ui.dialog.XChooseFileDialog;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Xpay.WxPayBean;
import com.syberix.qifan.Xpay.WxPayRes;
import com.syberix.qifan.databean.bus.PaySecBean;
import com.syberix.qifan.helper.AliOssRepository;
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

public class DKYYFragment extends JsAgentWebFragment {
    /**
     * Written by the page through showCountriesAndRegions and read by 返回事件, which either asks the
     * page to hide the picker or closes the activity.
     */
    private boolean isSelectCountry=false;
    private Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Only paySeccessResult sets this, and nothing in this class resets it. Once it is true,
     * onFragmentKeyDown stops passing keys to the web view.
     */
    private boolean isPaySec=false;//默认为false，代表是未支付的网页，true为已支付的网页
    /**
     * Filled from the "id" of the order JSON in XPay and sent to the page by paySeccessResult. It
     * stays empty until an order has been parsed.
     */
    private String orderId="";

    /**
     * A null bundle leaves the fragment without arguments instead of setting an empty one.
     */
    public static DKYYFragment getInstance(Bundle bundle) {
        DKYYFragment fragment = new DKYYFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 返回视图布局
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // This starts as the activity's Disposable. Each later request replaces the field with its
        // own subscription, and every request is also kept in compositeDisposable until destroy.
        disposable = ((FanerBaseActivity)getActivity()).disposable;

        // The header's back arrow goes through backWebActivity, while the "关闭" item below finishes
        // the whole activity at once.
        img_back.setOnClickListener(v-> backWebActivity());

        RelativeLayout common_head = view.findViewById(R.id.xcommon_head_layout);
        XnavigationItem x_navigation_item = common_head.findViewById(R.id.x_navigation_item);
        x_navigation_item.setText("关闭");
        x_navigation_item.setOnClickListener(v->{
            getActivity().finish();
        });

    }

    @Override
    public void onDestroy() {
        // Disposing every request still in flight keeps their callbacks from reaching mAgentWeb or
        // getActivity() after the fragment is gone.
        compositeDisposable.clear();
        super.onDestroy();
    }

    public void 返回事件(){
        if (isSelectCountry) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("hideCountriesAndRegions");
           isSelectCountry=false;
        }else {
            getActivity().finish();
        }
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the key unhandled here, so back cannot step the web history back
        // to the unpaid page.
        if (isPaySec) {
            //支付过的网页不能进行返回了
          return false;
        }

        // Before payment, AgentWeb gets the key, for example to go back one page in the web
        // history.
        return mAgentWeb.handleKeyEvent(keyCode,event);
    }

    /**
     * 是否选择国家
     * */
    @JavascriptInterface
    public void showCountriesAndRegions(boolean flag){
        // Called on the WebView's JavaScript bridge thread. The flag is stored exactly as the page
        // sends it.
        LogUtils.e("网页调用原生方法："+"showCountriesAndRegions");
        isSelectCountry = flag;
    }

  /**
   * The page's JavaScript callback name. Its text picks image or video in uploadFile, and the
   * upload success handler calls it with the file URL.
   */
  public String methodName = "";
  /**
   * Path of the empty .mp4 file made before camera recording. Request 388 falls back to it when
   * the camera returns no data.
   */
  public String videoFilePath = "";
    /**
     * Runs on the JS bridge thread, so the dialog is built inside runOnUiThread. A name containing
     * "getUploadImageUrl" opens the image flow, which uses request 345 for both camera and album.
     * A name containing "getUploadVideoUrl" opens the video flow, with 388 for the camera and 123
     * for the file picker. Any other name shows nothing, yet it still overwrites methodName.
     */
    @Override
    @JavascriptInterface
    public void uploadFile(String methodName){
        LogUtils.d("网页调用原生方法："+"uploadVideo",methodName);

        this.methodName = methodName;

        ThreadUtils.runOnUiThread(() -> {
                if (methodName.contains("getUploadImageUrl")) {
                    // Type 0 makes upload store the file under the img folder.
                    uploadType = 0;

                    XChooseFileDialog xChooseFileDialog = new XChooseFileDialog(getActivity(), "相机", R.mipmap.dakuicamera,"相册",R.mipmap.dakuifile) {
                        @Override
                        public void onLeftButtonClick() {
                            super.onLeftButtonClick();
                            //调用相机
                            PermissionHelper.requestCameraAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                                @Override
                                public void onPermissionGranted() {
                                    // Camera and album both use request code 345, so one branch in
                                    // onActivityResult reads keyOfEasyPhotosResult for either
                                    // source.
                                    EasyPhotos.createCamera(DKYYFragment.this.getActivity(), false)
                                            .setFileProviderAuthority("com.syberix.qifan.provider")
                                            .start(345);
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
                                    //调用相册
                                    EasyPhotos.createAlbum(DKYYFragment.this.getActivity(), false, false, GlideEngine.getInstance())
                                            .start(345);
                                }
                            });


                        }
                    };
                    // Bottom gravity, full width and wrap-content height make the chooser sit like
                    // a bottom sheet.
                    xChooseFileDialog.getWindow().setGravity(Gravity.BOTTOM);
                    xChooseFileDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    xChooseFileDialog.setCancelable(true);
                    xChooseFileDialog.setCanceledOnTouchOutside(true);
                    xChooseFileDialog.show();

        }else if (methodName.contains("getUploadVideoUrl")) {
            // Type 1 makes upload store the file under the video folder.
            uploadType = 1;

            XChooseFileDialog xChooseFileDialog = new XChooseFileDialog(getActivity(), "相机", R.mipmap.dakuicamera, "文件",R.mipmap.dakuifile) {
                @Override
                public void onLeftButtonClick() {
                    super.onLeftButtonClick();
                    //调用相机
                    PermissionHelper.requestCameraAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            // A random UUID name gives each recording a new file. Creating it
                            // first means file2Uri has a real file to turn into the EXTRA_OUTPUT
                            // URI handed to the camera.
                            videoFilePath = LucasUtil.getFanerDir() + UUID.randomUUID() + ".mp4";
                            FileUtils.createOrExistsFile(videoFilePath);
                            Uri contentUri = UriUtils.file2Uri(FileUtils.getFileByPath(videoFilePath));
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                            //-----------以上是录制视频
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
                            //调相册，权限已获得
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("video/*");
                            // Any openable video content may be picked; the result comes back
                            // under request code 123.
                            startActivityForResult(intent, 123);
                        }
                    });

                }
            };
            xChooseFileDialog.getWindow().setGravity(Gravity.BOTTOM);
            xChooseFileDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            xChooseFileDialog.setCancelable(true);
            xChooseFileDialog.setCanceledOnTouchOutside(true);
            xChooseFileDialog.show();

        }
        });
    }

    /**
     * 收到查看准考证的点击事件
     * */
    @JavascriptInterface
    public void act404(String admissonUrl) {
        LogUtils.e("网页调用原生方法："+"act404:"+admissonUrl);

        // Any non-null text containing "http" counts as a ready ticket and is appended to the
        // KJ_admissionTicket prefix. For example, null or "" shows the "still generating" dialog
        // instead.
        if (admissonUrl!=null&&admissonUrl.contains("http")) {
            Intent intent = new Intent(Utils.getApp(), BaseWebActivity.class);
            intent.putExtra("url_key", FanerConstant.KJ_admissionTicket + admissonUrl);
            ActivityUtils.startActivity(intent);
        }else {


            // The bridge thread cannot show dialogs. Confirming this dialog closes the whole
            // activity.
            ThreadUtils.runOnUiThread(() -> {
            JinOkDialog jinOkDialog = new JinOkDialog(getActivity(), "准考证正在生成中，请稍后查看", "确定") {
                @Override
                public void confirmOk() {
                    super.confirmOk();

                    DKYYFragment.this.getActivity().finish();
                }
            };
            jinOkDialog.show();
            });
        }

    }
    /**
     * 开始交报名费
     * pay_method: 支付方式 1 支付宝 2 微信
     * */
    @JavascriptInterface
    public void enterPay(final String pay_method) {
        // The payment method string goes unchanged to the order request and is then matched again
        // in XPay.
        LogUtils.e("报名交钱的网页调用,付款方式:" + pay_method);
            //调支付接口
        getOrder(pay_method);
    }

    /**
     * Only when XNetUtil.isOk accepts the response is its "data" string (the order JSON) passed on
     * to XPay. Any other reply is dropped without a message, and network errors go to
     * XThrowableUtil.netThrowable.
     */
    public void getOrder(String pay_method){
        disposable = Network.getUtilApi().getKjOrder(pay_method)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    String bodystr = body.string();
                    LogUtils.json("考级交报名费时，获得订单的返回",bodystr);
                    JSONObject object = new JSONObject(bodystr);
                    if (XNetUtil.isOk(object)) {
                        XPay(object.optString("data").toString(),pay_method);
                    }

                },XThrowableUtil::netThrowable);
        compositeDisposable.add(disposable);
    }

    /**
     * Sends the amount, payment method, a fixed "1.0" and the platform "android".
     */
    public void getNet(String amount,String pay_method){
        disposable = Network.getPayCourseApi().getRecharge(
                amount,
                pay_method,
                "1.0",
                "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    String bodystr = body.string();
                    LogUtils.json(bodystr);
                    JSONObject object = new JSONObject(bodystr);
                    // For any method other than "3", the returned "data" is handed to XPay, the
                    // same as an order from getOrder.
                    if (XNetUtil.isOk(object)) {
                        //余额支付交易成功
                        if (pay_method.equals("3")){
                            ToastUtils.showShort("支付成功！");
                            mAgentWeb.getUrlLoader().reload();
                        }else {
                            XPay(object.optString("data").toString(),pay_method);
                        }
                    }else if (object.optString("status").equals("303")) {
                        //您还未设置提现密码，去设置
                        ToastUtils.showShort(object.optString("message"));
                        ActivityUtils.startActivity(SetpassActivity.class);
                    }

                },XThrowableUtil::netThrowable);
        compositeDisposable.add(disposable);
    }

    /**
     * Method "1" goes to Alipay and "2" to WeChat. Any other value, such as "3", does nothing
     * here.
     */
    public void XPay( String orderInfo,String pay_method){
        LogUtils.e( "Xpay enter XPay" + "  orderInfo:" + orderInfo );

        //余额支付不做处理
        if (pay_method.equals("1")) {
            //支付宝
            JSONObject object = null;
            try {
                object = new JSONObject(orderInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The order id is kept so paySeccessResult can report it. "ch" is the signed order
            // string that payV2 needs.
            orderId = object.optString("id");
            final String ch = object.optString("ch");
            // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and the
            // result map is handled on the main thread.
            disposable = Observable.create(subscriber -> {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(ch, true);
                subscriber.onNext(result);
                subscriber.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        LogUtils.e( "Xpay " + "支付宝支付结果：" + o.toString() );
                        //【同步返回】支付结果
                        Map<String, String> map = (Map<String, String>) o;
                        // Only "9000" leads to paySeccessResult. The other listed codes just show
                        // a toast, and an unlisted code does nothing.
                        String resultStatus = map.get("resultStatus");
                        if (resultStatus.equals("9000")) {
                            //支付成功
                            ToastUtils.showShort("支付成功！");
                            paySeccessResult();//走支付成功的后续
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
                        LogUtils.e( "Xpay: error:" + throwable.getMessage() );
                    }, () -> {
                        LogUtils.e( "支付宝支付完成" );
                    });
            compositeDisposable.add(disposable);
        } else if (pay_method.equals("2")) {
            //微信支付

            JSONObject object = null;
            try {
                object = new JSONObject(orderInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The same orderInfo is read twice: as JSON for the id, and by Gson into WxPayBean for
            // the request fields.
            orderId = object.optString("id");
            Gson gson = new Gson();
            WxPayBean payBean = gson.fromJson(orderInfo, WxPayBean.class);

            final IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            // The request is sent off the main thread. Its result does not come back here;
            // onMessageEvent picks up success as a WxPayRes event.
            new Thread(() -> {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = payBean.getPartnerid();
                req.prepayId = payBean.getPrepayid();
                // The package value is the fixed "Sign=WXPay". The timestamp becomes a string by
                // concatenation, for example 1700000000 → "1700000000".
                req.packageValue = "Sign=WXPay";
                req.nonceStr = payBean.getNoncestr();
                req.timeStamp = payBean.getTimestamp()+"";
                req.sign = payBean.getSign();

                api.sendReq(req);
            }).start();

        }
    }

    /**
     * Delivered on the main thread. The event's content is not read, so any WxPayRes posted is
     * treated as success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayRes weixinPaySec) {

            LogUtils.e("Xpay 收到了微信支付成功的事件消息！");
            ToastUtils.showShort("支付成功！");

        paySeccessResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with -1, which is Activity.RESULT_OK, also counts as a finished payment.
        if (requestCode == 1 && resultCode == -1) {
            LogUtils.e( "Xpay 收到了支付宝支付成功的事件消息！" );
            paySeccessResult();
        }

        if (requestCode == 123) {
            LogUtils.d("传视频 选择的返回  requestCode == 123");
            if (resultCode == Activity.RESULT_OK && data.getData() != null) {
                LogUtils.d("传视频 选择的返回  resultCode == RESULT_OK && data.getData()!=null");
                // The content URI from the picker is turned into a File, and the upload starts
                // only if that file exists.
                File fileDyUpload = UriUtils.uri2File(data.getData());
                LogUtils.d("传视频 选择的返回  FileUtils.isFileExists(file)："+ FileUtils.isFileExists(fileDyUpload));

                if (FileUtils.isFileExists(fileDyUpload)) {
                    initOSS(fileDyUpload);
                }
            }
        }

        if (requestCode == 345 && resultCode == Activity.RESULT_OK) {
            // Only the first selected photo is uploaded.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            initOSS(UriUtils.uri2File(resultPhotos.get(0).uri));

        }
        if (requestCode == 388 && resultCode == Activity.RESULT_OK) {
            // 指定了输出路径时相机可能不返回 data，此时使用录制前创建的文件
            File fileDyUpload = data != null && data.getData() != null
                    ? UriUtils.uri2File(data.getData())
                    : FileUtils.getFileByPath(videoFilePath);//录制的视频

            // All three file branches end in initOSS. The folder was decided earlier by uploadType
            // in uploadFile.
            initOSS(fileDyUpload);
        }
    }


    /**
     * Reached from Alipay code 9000, a WxPayRes event or request code 1. It marks the page as
     * paid, calls the page's enterpaySuccess with orderId, and posts PaySecBean on the default
     * EventBus.
     */
    public void paySeccessResult(){
        LogUtils.e("paySeccessResult方法"+orderId);
        isPaySec = true;
        //收到支付成功的消息，告诉网页代表，支付成功了
        if (mAgentWeb != null) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("enterpaySuccess",orderId);
        }
        EventBus.getDefault().post(new PaySecBean());
    }
    /**
     * Rebuilt by initOSS on every upload from freshly fetched credentials.
     */
    private OSSClient oss;
    private OSSAsyncTask task;
    public ProgressDialog progressDialog;
    private String AccessKeyId = "";
    private String AccessKeySecret = "";
    private String SecurityToken = "";
    /**
     * Fetches new STS credentials before each upload. Only when LucasUtil.isok accepts StatusCode
     * are the client built and upload called; otherwise nothing is shown. A failed request shows a
     * toast, and a non-null message goes to LucasUtil.upBugly.
     */
    public void initOSS(File fileDyUpload) {
        disposable = Network.getUtilApi().getAliOss()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String str = responseBody.string();
                        JSONObject object = new JSONObject(str);
                        if (LucasUtil.isok(object.optString("StatusCode"))) {
                            AccessKeyId = object.optString("AccessKeyId");
                            AccessKeySecret = object.optString("AccessKeySecret");
                            SecurityToken = object.optString("SecurityToken");

                            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);

                            ClientConfiguration conf = new ClientConfiguration();
                            // 15 * 1000 is 15000 ms for both connecting and socket reads.
                            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                            conf.setSocketTimeout(15 * 1000); // socket超时15秒
                            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                            oss = new OSSClient(Utils.getApp(), LucasUtil.getOssEndpoint(), provider, conf);

                            LogUtils.d("传视频 token获取成功   开始 upload(file)  file path:"+fileDyUpload.getAbsolutePath());
                            upload(fileDyUpload);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        XToast.showShort("网络请求失败");
                        LogUtils.e(throwable.getMessage());
                        if (throwable.getMessage() != null) {
                            LucasUtil.upBugly(throwable.getMessage().trim());
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Shared by uploadFile and upload, so the last uploadFile call decides the folder.
     */
    private int uploadType = 0;// 0 是图 1是视频
    /**
     * Set by upload and read again by the success callback to build the URL, so it must not change
     * in between.
     */
    String tempPath = "";

    public void upload(File file) {

        // The spinner cannot be cancelled, so it stays up until onSuccess or onFailure dismisses
        // it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("上传中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        final String uploadId = UUID.randomUUID() + "";

        if (uploadType == 0) {
            tempPath = "oay/dyyy/img/";
        } else {
            tempPath = "oay/dyyy/video/";
        }

        // The object key is the folder plus a random UUID with no file extension. For example, an
        // image goes to "oay/dyyy/img/<uuid>" in bucket "ystm-file".
        PutObjectRequest put = new PutObjectRequest("ystm-file", tempPath + uploadId, file.getPath());

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.d("上传视频 PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // For example, 2,500,000 of 10,000,000 bytes gives 0.25, so the dialog shows "25%
                // 上传中...". intValue truncates, so 99.9 shows as 99, and a totalSize of 0 gives
                // NaN, which shows as 0.
                Double fraction = Double.parseDouble(String.valueOf(currentSize)) / totalSize;
                Double percent = fraction * 100;
                // The progress callback runs off the main thread, so the dialog text is posted to
                // the UI thread.
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    progressDialog.setMessage(percent.intValue() + "% 上传中...");
                }, 1);
            }
        });
        // The OSS callbacks run off the main thread, so UI work is posted through the activity and
        // skipped if the fragment has no activity.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Activity activity = getActivity();
                if (activity != null) activity.runOnUiThread(() -> {
                    LogUtils.e("oss上传成功 ~~~~~");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // methodName is the JS function name the page passed to uploadFile, so the
                    // page gets the file URL through its own callback. The URL is the storage address (OSS_BASE)
                    // plus tempPath plus the random uploadId used as the object key.
                    mAgentWeb.getJsAccessEntrace().quickCallJs(methodName,AliOssRepository.OSS_BASE + "/" + tempPath + uploadId);
                    LogUtils.e("123",AliOssRepository.OSS_BASE + "/" + tempPath + uploadId);
                });
                // These logs run even when the fragment is detached and the UI part was skipped.
                LogUtils.d("PutObject", "UploadSuccess");
                LogUtils.d("ETag", result.getETag());
                LogUtils.d("RequestId", result.getRequestId());

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure the page's callback is not called, so the page gets no URL. The user
                // only sees the toast.
                LogUtils.e("oss上传失败 ~~~~~");
                Activity activity = getActivity();
                if (activity != null) activity.runOnUiThread(() -> {
                    ToastUtils.showShort("发布失败！");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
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
