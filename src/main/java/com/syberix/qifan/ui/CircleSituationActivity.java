/*
 * Shows one circle's details. The circle arrives as a CircleDataBean in the intent, and its tutor
 * id selects the AgentWeb page embedded in the layout. getCircle then fetches the full circle
 * record and freshUI fills the header views with it, including the label that decides what the
 * join button does. Joining opens the payment screen for result, and a successful result is passed
 * back to the caller and closes this screen. Back presses step through web history first. onPause,
 * onResume and onDestroy forward to the AgentWeb instance built in onCreate.
 */
package com.syberix.qifan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.live.improved.XIMManager;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.one2one.O2OManager;
import com.syberix.qifan.ui.pay.FanerPayCircleActivity;
import com.syberix.qifan.ui.usercenter.depressed.ChoujiangActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CircleSituationActivity extends BaseActivity {

    private ImageView imgrule2;
    private CircleDataBean circleDataBean;
    private LinearLayout ll;
    private TextView tv_title,tv_quanceng_intro,tv_quanzhu;
    private ImageView img_circle;
    private TextView tv_price;
    private TextView tv_join;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_situation);
        // The intent bean is read before anything else because its tutor id forms the page URL
        // below and its id drives getCircle.
        circleDataBean=(CircleDataBean)getIntent().getSerializableExtra("CircleDataBean");
        changeStatusBarTextColor(true);
        ((ImageView)findViewById(R.id.back_up)).setOnClickListener(view -> onBackPressed());
        tv_title=(TextView) findViewById(R.id.tv_title);
        tv_quanceng_intro=(TextView) findViewById(R.id.tv_quanceng_intro);
        tv_quanzhu=(TextView) findViewById(R.id.tv_quanzhu);
        img_circle=(ImageView) findViewById(R.id.img_circle);
        imgrule2=(ImageView) findViewById(R.id.imgrule2);
        tv_price=(TextView) findViewById(R.id.tv_price);
        tv_join=(TextView) findViewById(R.id.tv_join);
        ll=(LinearLayout)findViewById(R.id.web);
        // The cookie stored under "cookie" is synced for MyBaseUrl before the web view is created,
        // so the first request to that host carries it.
        AgentWebConfig.syncCookie(FanerConstant.MyBaseUrl, CacheKnife.INSTANCE.get("cookie"));
         // The WebView is built inside ll and loads COURSEDETAIL followed by the tutor id; for a
         // tutor id "42" the URL is COURSEDETAIL + "42". The chrome and web clients are the fields
         // declared further down.
         mAgentWeb=AgentWeb.with(this)//传入Activity
                 .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                 .createAgentWeb()//创建AgentWeb
                .ready().go(FanerConstant.COURSEDETAIL+circleDataBean.getTutor().getId());
        // The user agent embeds the SDK version name and device model taken from DeviceUtils.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("GetFan/5.0 (Linux; U; Android + "+ DeviceUtils.getSDKVersionName()+"; zh-cn; +"+ DeviceUtils.getModel()+") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        // getCircle replaces circleDataBean asynchronously. The click handlers from initData read
        // the field at click time, so they use the fetched record once it has arrived.
        getCircle(circleDataBean.getId());
         initData();
        // These settings turn off password saving and every form of file access in the WebView,
        // including access from file URLs.
        mAgentWeb.getWebCreator().getWebView().getSettings().setSavePassword(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
    }
    /**
     * Assigned only in onCreate; the lifecycle and back handlers below dereference it.
     */
    protected AgentWeb mAgentWeb;
    public void initData(){

        // The rule image and the price text both open ChoujiangActivity with RULE + "1" as the
        // "url" extra.
        imgrule2.setOnClickListener(view -> {
            Intent intent=new Intent(mContext,ChoujiangActivity.class);
            intent.putExtra("url", FanerConstant.RULE+"1");
            ActivityUtils.startActivity(intent);
        });
        tv_price.setOnClickListener(view -> {
            Intent intent=new Intent(mContext,ChoujiangActivity.class);
            intent.putExtra("url", FanerConstant.RULE+"1");
            ActivityUtils.startActivity(intent);
        });
        // Logged-out users are sent to LoginActivity. Otherwise the button's current text, set by
        // freshUI, chooses the action: the join label opens payment with request code 1, and any
        // other label means the user is already a member.
        tv_join.setOnClickListener(view -> {
            if (LucasUtil.isLogin(mContext)) {
                if (tv_join.getText().toString().equals("加入圈层")) {
                    Intent intent=new Intent(mContext, FanerPayCircleActivity.class);
                    intent.putExtra("CircleDataBean",circleDataBean);
                    ActivityUtils.startActivityForResult(this,intent,1);
                }
                else {
                    //已在圈层中，确保连接
                    if (O2OManager.getInstance().wildDataBean.is_wild_available()) {
                        if (!XIMManager.getInstance().isWildConnect()) {
                            XIMManager.getInstance().connectWild();
                        }
                    } else {
                        XIMManager.getInstance().connectWild();
                    }

                }
            }else{
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });

    }

    /**
     * A null intro or tutor name becomes an empty string. A null tutor leaves tv_quanzhu
     * unchanged, and a null image skips loading. A price of 30 shows as "30银子/月". A remaining_time
     * of 0 sets the join label, and any other value sets the go-to label.
     */
    public void freshUI(CircleDataBean circleDataBean){
        tv_title.setText(circleDataBean.getName());
        tv_quanceng_intro.setText(circleDataBean.getIntro()==null?"":circleDataBean.getIntro());
        if (circleDataBean.getTutor()!=null)
        tv_quanzhu.setText(circleDataBean.getTutor().getName()!=null?circleDataBean.getTutor().getName():"");
        if (circleDataBean.getImg()!=null) {
            LucasUtil.loadImage(circleDataBean.getImg(),img_circle);
        }
        tv_price.setText(circleDataBean.getPrice()+"银子/月");
        if (circleDataBean.getRemaining_time()==0){
            tv_join.setText("加入圈层");
        }else{
            tv_join.setText("前往圈层");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the payment screen. Its RESULT_OK is forwarded so that
        // FanerCircleCourseActivity, which started this screen with the same code, reloads its
        // lists.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
           finish();
        }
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
        public void onPageFinished( WebView view, String url) {
            LogUtils.d("Cookies:", CookieManager.getInstance().getCookie(url));

            super.onPageFinished(view, url);
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load instead of proceeding.
            handler.cancel();// 不接受证书
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged( WebView view, int newProgress) {
            Log.i("Info", "onProgress:" + newProgress);
            // The progress bar is hidden only when a page reaches 100 percent.
            if (newProgress == 100) {
                mProgressBarHandler.hide();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

    };

    @Override
    public void onBackPressed() {
        // 优先处理webview网页回退事件
        if (!mAgentWeb.back()) {
            // Reached only when mAgentWeb.back() returned false, meaning the page had no history
            // entry to go back to.
            super.onBackPressed();
        }
    }

    /**
     * The request runs on the IO scheduler, and results are handled on the main thread. The body
     * is read once as a string. A status accepted by LucasUtil.isok replaces circleDataBean with
     * the parsed "data" and refreshes the views; any other status toasts the server's message.
     */
    public void getCircle(String  id){
        // The subscription is stored in the shared disposable field, so each call overwrites the
        // previous reference.
        disposable = Network.getUtilApi().get_circlre(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s=responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject=new JSONObject(s);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson=new Gson();
                             circleDataBean=gson.fromJson(jsonObject.optString("data"),CircleDataBean.class);
                            freshUI(circleDataBean);
                        }else{
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                },  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "获取圈层网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into "null" so trim() cannot throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }
    @Override
    public void onPause(){
        // Each lifecycle callback forwards to the web view before calling super.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume(){
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
