/*
 * Hosts a web page from the "url" extra in an AgentWeb view and shares a class invitation to
 * WeChat when asked over EventBus. afterView reads the intent extras, registers for events and
 * shows the progress handler, then builds the web view. The chrome client hides that progress at
 * 100 percent and copies the page title into the header. Pages can call AndroidInterface through
 * the JavaScript object "android". A long press saves the image at askUrlQrcode to the album once
 * storage permission is granted. A WechatShareBusBean posted on the bus runs share(), which builds
 * the link from the class and organization beans read in afterView.
 */
package com.syberix.qifan.ui.h5;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.bus.WechatShareBusBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.ui.AgentWebX.common.AndroidInterface;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.BitMap;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareH5Activity extends LucasBaseActivity {
    /**
     * Loaded by initData, so it must be set from the intent before initData runs.
     */
    private String askUrl = "";
    protected AgentWeb mAgentWeb;
    @BindView(R.id.web_container)
    LinearLayout web_container;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Address of the image that the long-press handler downloads and saves to the album.
     */
    String askUrlQrcode = "";
    /**
     * Read from the "org_classes" and "org" extras; share() dereferences both, so they must be
     * present before a share event arrives.
     */
    public ClassBean examinationRoomListBean;
    public InstitutionBean organizationBean;
    /**
     * When true, back closes the screen at once instead of first stepping back through the web
     * history.
     */
    public boolean exit_at_once = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterView() {
        super.afterView();
        // Extras are read before initData, which loads askUrl and whose long-press handler reads
        // askUrlQrcode.
        askUrl = getIntent().getStringExtra("url");
        askUrlQrcode = getIntent().getStringExtra("askUrlQrcode");
        examinationRoomListBean=(ClassBean) getIntent().getSerializableExtra("org_classes");
        organizationBean=(InstitutionBean)getIntent().getSerializableExtra("org");
        LogUtils.e("h5页面收到的url:", askUrl);
        // Registering here lets onMessageEvent receive share requests until onDestroy unregisters.
        EventBus.getDefault().register(mContext);
        // Shown before the page starts loading and hidden by mWebChromeClient once progress
        // reaches 100.
        mProgressBarHandler.show();
        initData();
        customization();
    }

    /**
     * Shows the "关闭" item, which finishes the screen, only when the "customization" extra equals
     * "customization"; a missing or different value hides it.
     */
    public void customization() {
        String type = getIntent().getStringExtra("customization");
        XnavigationItem x_navigation_item = findViewById(R.id.x_navigation_item);
        x_navigation_item.setText("关闭");
        if (type != null && type.equals("customization")) {
            x_navigation_item.setVisibility(View.VISIBLE);
            x_navigation_item.setOnClickListener(v -> {
                finish();
            });
        } else {
            x_navigation_item.setVisibility(View.GONE);
        }
    }

    public void initData() {
        // Builds the AgentWeb inside web_container, filling the parent in both directions, wires
        // in the clients below, and starts loading askUrl immediately.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web_container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件。
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)//自定义的
                .setWebViewClient(mWebViewClient)//自定义的
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()

                .createAgentWeb()
                .ready()
                .go(askUrl);
        // Replaces the user agent with one that embeds the device's SDK version name and model.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("GetFan/5.0 (Linux; U; Android + " + DeviceUtils.getSDKVersionName() + "; zh-cn; +" + DeviceUtils.getModel() + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");

        if (mAgentWeb != null) {
            //javascript交互，给js设置接口，使用js方法名，就能调用AndroidInterface中的方法
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, mContext));//第一个参数是AgentWeb，第二个是Context
        }
        mAgentWeb.getWebCreator().getWebView();
        // Remote debugging of web contents follows the app's debug flag, so it is on only in debug
        // builds.
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug());
        // Turns off password saving and every form of file-URL access for this WebView.
        mAgentWeb.getWebCreator().getWebView().getSettings().setSavePassword(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);

        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.setLongClickable(true);//开启网站长按
        webView.setOnLongClickListener(v -> {
            // 长按时请求存储权限，授权后在子线程中把二维码图片保存到相册
            PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on a worker thread because fetching the bitmap blocks; the save
                            // counts as failed if the bitmap is null or the album write returns
                            // null.
                            Bitmap bitMap = BitMap.getInstance().returnBitMap(askUrlQrcode);
                            if (bitMap != null && ImageUtils.save2Album(bitMap, Bitmap.CompressFormat.PNG) != null) {
                                ToastUtils.showShort("保存成功");
                            } else {
                                ToastUtils.showShort("保存失败");
                            }
                        }
                    }).start();
                }
            });
            // Returning false leaves the long press unconsumed, so the WebView's own long-press
            // handling still runs.
            return false;
        });

    }

    @Override
    public void onBackPressed() {
        // With exit_at_once false, mAgentWeb.back() steps back in the page history and returns
        // false when there is none, and only then does the screen close.
        if (exit_at_once) {
            super.onBackPressed();
        } else if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        // Forwards the activity lifecycle so the web view pauses, resumes and is released together
        // with the screen.
        mAgentWeb.getWebLifeCycle().onPause();//页面暂停的生命周期
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();//释放WebView同时要调动onDestroy
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load rather than proceeding.
            handler.cancel();// Android默认的处理方式
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("Info", "onProgress:" + newProgress);
            // Only at 100 percent is the progress handler hidden; intermediate values are just
            // logged.
            if (newProgress == 100) {
                mProgressBarHandler.hide();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title callback can arrive when the bound view is unavailable, so it is checked
            // before use.
            if (tv_title != null) {
                tv_title.setText(title);
            }
        }
    };

    /**
     * Only failures and cancellations are logged; start and result do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e("分享失败的回调", t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e(TAG, "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };

    @Override
    public int bindContentView() {
        return R.layout.activity_common_h5;
    }


    public void share() {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w(TAG, "友盟  ShareBoardConfig  onDismiss:------- ");

            }
        });

        UMImage image = new UMImage(mContext, R.mipmap.logoorg);
        image.compressStyle = UMImage.CompressStyle.SCALE;

        // The link is the examination share address with the class id as the code parameter, so id
        // 42 gives "...?code=42", titled with the organization and class names.
        UMWeb wechat = new UMWeb(FanerConstant.CLASS_SHARE_EXAMINATION + "?code=" + examinationRoomListBean.getId());
        wechat.setTitle("邀请你加入【" + organizationBean.getName()+" "+examinationRoomListBean.getName() + "】");
        wechat.setThumb(image);
        wechat.setDescription("京剧社会艺术水平在线考级");
        // Shares straight to WeChat, with the outcome reported to umShareListener.
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withMedia(wechat)
                .share();
    }

    /**
     * Delivered on the main thread, so share() can start the share UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WechatShareBusBean wechatShareBusBean) {
        LogUtils.e("收到了微信分享的提示");
        share();
    }
}
