/*
 * Shows the detail screen for a one-to-one class, starting from a CourseDataBean passed in the
 * "OneToOneDataBean" extra. The flow is: initPrepareMethod binds the views, initData wires
 * refresh, an embedded AgentWeb page, contact, share and video handlers, and get121 then fetches
 * the course by id. Each fetched bean goes to freshUI. For a booked course whose author or
 * consumer is the current user, freshUI forwards to O2oRoleDetailActivity. Otherwise it fills the
 * views and sets up the bottom button for the course state. Payment runs through FanerPayActivity
 * with request code 1; a RESULT_OK return sets buyFalg and refetches, and that flag later decides
 * the result this screen returns on back.
 */
package com.syberix.qifan.ui.one2one;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.syvilix.library.XImg;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.FanerKnife;
import com.syberix.qifan.Controller.ViewKnife;
import com.syberix.qifan.ui.usercenter.bean.CatalogBean;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.myview.button.XButton;
import com.syberix.qifan.myview.dialog.UrlDialog;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.common.AndroidInterface;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.h5.FeedbackActivity;
import com.syberix.qifan.ui.onlineCourse.adapter.CourseDirAdapter;
import com.syberix.qifan.ui.pay.FanerPayActivity;
import com.syberix.qifan.ui.tutor.TutorMainActivity;
import com.syberix.qifan.ui.video.JzVideoPlayerActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;
import com.syberix.qifan.util.myview.CourseDirDialog;
import com.syberix.qifan.util.myview.dialog.SerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 1对1课堂（未预约和已结束）
 */

public class O2oClassDetailActivity extends FanerBaseActivity {

    private TextView tv_tag_label;
    private LinearLayout li_tar55, li_tar66;
    /**
     * State codes that match the literal values freshUI compares getState() against: 0 shows the
     * booking button, 1 to 4 show a grey button that does nothing, and 5 depends on who is
     * viewing.
     */
    public final static int 未预约 = 0;
    public final static int 已预约 = 1;
    public final static int 已过期 = 2;
    public final static int 未开课 = 3;
    public final static int 已结束 = 4;
    public final static int 支付中 = 5;
    /**
     * Pull-to-refresh container; every refresh calls get121, and stop_refresh ends the spinner
     * whether the request succeeds or fails.
     */
    RefreshLayout refreshLayout;
    /**
     * Share payload built in share(); shareBoardlistener reads it when a platform is tapped, so it
     * is only set once the share board has been opened.
     */
    UMWeb web;
    ImageView back_up;
    private ImageView img_bg;
    private ImageView img_tutor, img_online;
    private ImageView img_share;
    private ImageView video_play_btn;
    private TextView tv_refund_tag, tv_check_dir, tv_will_learn_tag;
    private TextView tv_title, tv_time, tv_price;
    private TextView tv_tutor_intro;
    private TextView tv_tutor_name, tv_name_tag;
    private TextView tv_weixin;
    private RelativeLayout re_tutor_intro;
    private RelativeLayout re_intro;
    private RelativeLayout re_phone, re_weixin;
    private RecyclerView recycle;
    private XButton x_button_tutor;

    /**
     * Bottom action button; freshUI and state_weiyuyue restyle it and replace its click listener
     * on every fetch.
     */
    private TextView tv_button;//底部的固定按钮
    private ClipboardManager cm;
    private ClipData mClipData;
    private ShareAction shareAction;

    private LinearLayout ll;
    protected AgentWeb mAgentWeb;
    public ChatInfo mChatInfo;
    /**
     * Becomes true only when the pay page returns RESULT_OK. After that, onBackPressed returns
     * RESULT_OK to the caller, and the next freshUI shows SerDialog for series courses.
     */
    private boolean buyFalg = false;
    //未预约==0
    //已预约==1
    //已过期==2
    //未开课==3
    //已结束==4

    private CourseDataBean courseDataBean;
    /**
     * Link that the copy-link button puts on the clipboard; share() rebuilds it each time the
     * board opens, so it stays empty until then.
     */
    private String share_url = "";

    /**
     * Share callbacks; only errors and cancellations are logged, and success is not acted on.
     */
    private UMShareListener umShareListener = new UMShareListener() {//友盟分享回调
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.e("分享失败的回调", throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            LogUtils.e("", "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };
    /**
     * Handles taps on the share board. A null SHARE_MEDIA means the custom button added in
     * share(), whose keyword is matched here. Weibo is shared only when its app is installed.
     * Every other platform shares the same UMWeb.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Custom buttons carry no platform. Only the copy-link keyword is handled, and any
            // other custom keyword returns without doing anything.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("复制链接")) {
                    LogUtils.e("xuxu", "  add button       success");
                    cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies share_url as it was built by the most recent share() call.
                    mClipData = ClipData.newPlainText("Label", share_url);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("已复制到剪切板");

                } else {
                    return;
                }
            } else if (snsPlatform.mKeyword.equals("sina")) {
                if (LucasUtil.isSinaInstalled(Utils.getApp())) {
                    new ShareAction(getMContext()).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();
                } else {
                    ToastUtils.showShort("没有安装微博app");
                }
                
            } else {
                new ShareAction(getMContext()).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();
                
            }

        }
    };
    /**
     * Client for the embedded page: it holds back network images while loading and stops loading
     * on certificate errors.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("Info", "BaseWebActivity onPageStarted");
            // Network images are not fetched while the page loads; onPageFinished lifts the block,
            // so images load only after the document is done.
            mAgentWeb.getWebCreator().getWebView().getSettings().setBlockNetworkImage(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mAgentWeb.getWebCreator().getWebView().getSettings().setBlockNetworkImage(false);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any TLS certificate error cancels the load instead of continuing it.
            handler.cancel();
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("Info", "onProgress:" + newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    /**
     * Holds the subscription from the latest get121 call so onDestroy can dispose it before the
     * activity's views go away.
     */
    private Disposable disposable;

    @Override
    public void initPrepareMethod() {
        // The launcher must supply this extra with a non-null author, because the id is read below
        // and initData dereferences getAuthor() without a check.
        courseDataBean = (CourseDataBean) getIntent().getSerializableExtra("OneToOneDataBean");
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        re_weixin = (RelativeLayout) findViewById(R.id.re_weixin);
        re_phone = (RelativeLayout) findViewById(R.id.re_phone);
        img_tutor = (ImageView) findViewById(R.id.img_tutor);
        img_bg = (ImageView) findViewById(R.id.img_bg);
        img_share = (ImageView) findViewById(R.id.img_share);
        back_up = (ImageView) findViewById(R.id.back_up);
        video_play_btn = (ImageView) findViewById(R.id.video_play_btn);
        recycle = (RecyclerView) findViewById(R.id.recycle);
        tv_refund_tag = (TextView) findViewById(R.id.tv_refund_tag);
        tv_check_dir = (TextView) findViewById(R.id.tv_check_dir);
        tv_will_learn_tag = (TextView) findViewById(R.id.tv_will_learn_tag);
        tv_tutor_intro = (TextView) findViewById(R.id.tv_tutor_intro);

        tv_name_tag = (TextView) findViewById(R.id.tv_name_tag);
        tv_tutor_name = (TextView) findViewById(R.id.tv_tutor_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_price = (TextView) findViewById(R.id.tv_price);
        ll = (LinearLayout) findViewById(R.id.ll);
        tv_button = (TextView) findViewById(R.id.tv_button);

        re_intro = (RelativeLayout) findViewById(R.id.re_intro);
        re_tutor_intro = (RelativeLayout) findViewById(R.id.re_tutor_intro);

        tv_tag_label = (TextView) findViewById(R.id.tv_tag_label);
        li_tar55 = (LinearLayout) findViewById(R.id.li_tar55);
        li_tar66 = (LinearLayout) findViewById(R.id.li_tar66);
        back_up.setOnClickListener(v -> O2oClassDetailActivity.this.onBackPressed());

        // initData has to run after the lookups above, because it configures refreshLayout, ll,
        // img_share and the other views found here.
        initData();
        //发送网络请求改变UI
        get121(courseDataBean.getId());
        LogUtils.d("courserDataBean: " + courseDataBean.getId());
    }

    @Override
    public void initDoMethod() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_o2o_detail);
    }

    public void initData() {
        MaterialHeader header = new MaterialHeader(Utils.getApp());
        // The refresh header is created with the application context and tinted with a fixed dark
        // colour.
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //去刷新数据
                get121(courseDataBean.getId());
            }
        });

        // Embeds an AgentWeb page in the ll container and loads FanerConstant.AppointMent.
        // STRICT_CHECK security is used, and the user is asked before a link opens another app.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient).setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(FanerConstant.AppointMent);
        // Custom user agent made of "GetFan/", the app version name, the SDK version name and the
        // device model, followed by a fixed WebKit and Safari suffix.
        String netWorkUA = "GetFan/" + AppUtils.getAppVersionName() + " (Linux; U; Android + " + DeviceUtils.getSDKVersionName()
                + "; zh-cn; +" + DeviceUtils.getModel() + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";

        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(netWorkUA);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);//设置滑到底部不出现阴影效果
        mAgentWeb.getWebCreator().getWebView();
        // Remote debugging of the WebView is enabled only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug());//用来调试js脚本文件
        if (mAgentWeb != null) {
            // Exposes AndroidInterface to page scripts under the name "android", so the page can
            // call back into this activity.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));
        }
        re_weixin.setOnClickListener(v -> callWeiService());
        // Shows a confirm dialog; the right button opens the dialer with the number prefilled
        // through ACTION_DIAL, which does not place the call.
        re_phone.setOnClickListener(v -> {
            new XBinaryDialog(O2oClassDetailActivity.this, "(010)12345678", "取消", "确定") {
                @Override
                public void onLeftButtonClick() {
                    super.onLeftButtonClick();
                    dismiss();

                }

                @Override
                public void onRightButtonClick() {
                    super.onRightButtonClick();
                    ActivityUtils.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "010-12345678")));
                }
            }.show();
        });
        re_intro.setOnClickListener(v -> {

            // The intro dialog is anchored to the bottom and stretched to full width with
            // wrap-content height.
            UrlDialog urlDialog = new UrlDialog(O2oClassDetailActivity.this);
            urlDialog.getWindow().setGravity(Gravity.BOTTOM);
            urlDialog.getWindow().setLayout(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            urlDialog.show();

        });
        re_tutor_intro.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), TutorMainActivity.class);
            // Passes the author object from whichever bean is current when the row is tapped.
            intent.putExtra("tutor", courseDataBean.getAuthor());
            ActivityUtils.startActivity(intent);
        });
        // The share icon starts hidden unless the launch bean is in state 0; freshUI does not
        // change this visibility.
        if (courseDataBean != null) {
            if (courseDataBean.getState() == 0) {

            } else {
                img_share.setVisibility(View.INVISIBLE);
            }
        }
        img_share.setImageResource(R.mipmap.one2one_share);

        // Share title is "【一对一课堂】author:course" and the description invites booking. Nothing
        // happens while the bean or its author is null.
        img_share.setOnClickListener(v -> {
            if (courseDataBean != null) {
                if ((courseDataBean != null) && (courseDataBean.getAuthor() != null)) {
                    share(courseDataBean.getId(), courseDataBean.getAuthor().getImg(),
                            "【一对一课堂】" + courseDataBean.getAuthor().getName() + ":" + courseDataBean.getName(),
                            "欢迎预约【" + courseDataBean.getName() + "】");
                }
            }
        });
        // Sets the video button visibility from the launch data only. Its click listener is
        // attached in freshUI, so a tap before the first fetch returns does nothing.
        if (courseDataBean.getAuthor().getDescription_video() != null
                && courseDataBean.getAuthor().getDescription_video().getUrl() != null) {
            video_play_btn.setVisibility(View.VISIBLE);
        } else {
            video_play_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a WeChat customer-service chat, but only if the installed WeChat reports an API level
     * at least SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT; otherwise the tap does nothing.
     */
    public void callWeiService() {//打开微信客服
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"; // 客服URL
            api.sendReq(req);
        }
    }

    /**
     * Applies a fetched bean to the screen. It either hands off to the role screen or refreshes
     * every field, the identity held in O2OManager, and the bottom button for the state.
     */
    public void freshUI(CourseDataBean _courseDataBean) {
        // A booked course (state 1) seen by its author or its consumer moves to
        // O2oRoleDetailActivity. needFresh is false, there is no transition animation, and this
        // activity finishes, so back does not return here.
        if (_courseDataBean.getState() == 1 && ((_courseDataBean.getAuthor() != null && _courseDataBean.getAuthor().getId().equals(LucasUtil.getUserId()))
                || (_courseDataBean.getConsumer() != null && _courseDataBean.getConsumer().getId().equals(LucasUtil.getUserId())))) {
            Intent intent = new Intent(Utils.getApp(), O2oRoleDetailActivity.class);
            intent.putExtra("OneToOneDataBean", _courseDataBean);//courseDataBean
            intent.putExtra("needFresh", false);
            ActivityUtils.startActivity(intent);
            overridePendingTransition(0, 0);
            O2oClassDetailActivity.this.finish();
            return;
        }

        //拿到bean 对UI进行改变
        this.courseDataBean = _courseDataBean;

        // Shows the video button only when the author has a description video with a URL. The
        // click handler reads the URL and duration at tap time and passes both to the player.
        if ((courseDataBean.getAuthor().getDescription_video() != null)
                && (courseDataBean.getAuthor().getDescription_video().getUrl() != null)) {//TODO 这里有个隐藏条件 视频url != null
            video_play_btn.setVisibility(View.VISIBLE);
            video_play_btn.setOnClickListener(v -> {
                AuthorBean.GFImageBean descriptionVideo = courseDataBean.getAuthor().getDescription_video();
                String url = descriptionVideo.getUrl();
                int duration = descriptionVideo.getDuration();
                Intent intent = new Intent(Utils.getApp(), JzVideoPlayerActivity.class);
                intent.putExtra(JzVideoPlayerActivity.VIDEO_URL, url);
                intent.putExtra("duration", duration);
                ActivityUtils.startActivity(intent);
            });
        } else {
            video_play_btn.setVisibility(View.GONE);
        }
        // Identity is written to the O2OManager singleton only for logged-in users. A tutor
        // account counts as TEACHER only when the author's user_id is the current user; any other
        // user counts as STUDENT.
        if (LucasUtil.isLogin()) {
            //是否是老师或者学生
            if (LucasUtil.getUser().getTutor() != null) {
                if (courseDataBean.getAuthor().getUser_id().equals(LucasUtil.getUserId())) {
                    //老师身份
                    O2OManager.getInstance().identityType = O2OManager.IdentityType.TEACHER;
                } else {
                    //学生身份
                    O2OManager.getInstance().identityType = O2OManager.IdentityType.STUDENT;

                }
            } else {
                //学生身份
                O2OManager.getInstance().identityType = O2OManager.IdentityType.STUDENT;
            }

        }

        XImg.getIns().loadImg(img_bg, courseDataBean.getAuthor().getCover());
        XImg.getIns().loadImgCircle(img_tutor, courseDataBean.getAuthor().getImg());
        // Current calendar year; the single-session branch compares it with the start year to
        // decide whether to print the year.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);//年份

        // Label 2 is the series-course layout: the lesson count and minutes per lesson, the tag
        // label, the learning target and a catalog preview. Any other label shows the single
        // session's date and time range.
        if (courseDataBean.getLabel() == 2) {
            // Title is prefixed with twelve spaces in this branch only; the other branch sets the
            // bare name.
            tv_title.setText("            " + courseDataBean.getName());
            tv_time.setText(courseDataBean.getCourse_number() + "节 | 每节" + courseDataBean.getDuration() + "分钟 | 上课时间：购课后和老师共同确定");
            tv_tag_label.setText("系列课");
            tv_tag_label.setVisibility(View.VISIBLE);
            li_tar55.setVisibility(View.VISIBLE);
            li_tar66.setVisibility(View.VISIBLE);

            tv_will_learn_tag.setText(courseDataBean.getTarget());
            // Assumes getCourse_dir() is non-null. Its size goes into the "view all N lessons"
            // text, and the full list goes to CourseDirDialog.
            tv_check_dir.setText("查看全部" + courseDataBean.getCourse_dir().size() + "节课");
            ViewKnife.INSTANCE.setRadius(tv_check_dir, 6f);
            tv_check_dir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseDirDialog courseDirDialog = new CourseDirDialog(O2oClassDetailActivity.this, courseDataBean.getCourse_dir());
                    courseDirDialog.getWindow().setGravity(Gravity.BOTTOM);
                    courseDirDialog.getWindow().setLayout(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    courseDirDialog.show();
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recycle.setLayoutManager(layoutManager);
            recycle.setItemAnimator(new DefaultItemAnimator());

            //最多预览前三节
            List<CatalogBean> list = new ArrayList<>();
            // Previews at most three lessons: a catalog of 5 shows the first 3, a catalog of 2
            // shows both, and an empty one shows nothing. The slice is copied into a new list
            // handed to the adapter.
            list.addAll(courseDataBean.getCourse_dir().subList(0, Math.min(3, courseDataBean.getCourse_dir().size())));
            CourseDirAdapter mAdapter = new CourseDirAdapter(R.layout.item_course_dir, list);
            recycle.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // Shows the refund tag as soon as any lesson in the full catalog, not just the
            // preview, has label 1, then stops scanning.
            for (CatalogBean courseDirBean : courseDataBean.getCourse_dir()) {//有label为1的课节时显示tv_refund_tag
                if (courseDirBean.getLabel() == 1) {
                    tv_refund_tag.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            tv_title.setText(courseDataBean.getName());
            li_tar66.setVisibility(View.GONE);
            li_tar55.setVisibility(View.GONE);
            tv_tag_label.setVisibility(View.GONE);

            // Extracts the start year as text with "yyyy" and parses it. When it differs from the
            // current year, the year is prepended, as in "2年" style output of the form year + "年"
            // + "MM月dd日 HH:mm".
            String time = LucasUtil.timeStamp2Date(courseDataBean.getStart_time().toString(), "yyyy");
            int startYear = Integer.parseInt(time);
            if (startYear != year) {
                // Length is (deadline - start_time) / 60 with integer division, which gives
                // minutes if the timestamps are in seconds. For example, a 3600 difference prints
                // "共60分钟", and 5430 truncates to 90.
                tv_time.setText(startYear + "年" + LucasUtil.timeStamp2Date(courseDataBean.getStart_time().toString(), "MM月dd日 HH:mm") + " - " + LucasUtil.timeStamp2Date(courseDataBean.getDeadline(), "HH:mm") + "（共" + (courseDataBean.getDeadline() - courseDataBean.getStart_time()) / 60 + "分钟）");
            } else {
                tv_time.setText(LucasUtil.timeStamp2Date(courseDataBean.getStart_time().toString(), "MM月dd日 HH:mm") + " - " + LucasUtil.timeStamp2Date(courseDataBean.getDeadline(), "HH:mm") + "（共" + (courseDataBean.getDeadline() - courseDataBean.getStart_time()) / 60 + "分钟）");
            }
        }
        tv_price.setText(courseDataBean.getPrice() + "银子");
        // Combines the author's level and institution name with a space; both getInstitution() and
        // the author must be non-null here.
        tv_tutor_intro.setText(String.format("%s %s", courseDataBean.getAuthor().getLevel(), courseDataBean.getAuthor().getInstitution().getName()));
        tv_tutor_name.setText(courseDataBean.getAuthor().getName());
        tv_name_tag.setText(FanerKnife.INSTANCE.setGrayTag(courseDataBean.getAuthor().getJob_title()));
        ViewKnife.INSTANCE.setRadius(tv_name_tag, 8f);
        // Only state 0 and the fallback of state 5 install a button that acts. States 1 to 4 get a
        // grey button with an empty click listener, and a state outside 0–5 leaves the button as
        // it was.
        if (courseDataBean.getState() == 0) {
            //未预约
            state_weiyuyue();

        } else if (courseDataBean.getState() == 1) {
            //已预约
            tv_button.setBackgroundColor(getResources().getColor(R.color.usual_red));
            tv_button.setTextColor(getResources().getColor(R.color.white));
            tv_button.setText("已预约");
            tv_button.setBackgroundColor(getResources().getColor(R.color.gray_ccc));
            ViewKnife.INSTANCE.setRadius(tv_button, 46f);
            tv_button.setOnClickListener(v -> {

            });

        } else if (courseDataBean.getState() == 2) {
            //已过期
            tv_button.setBackgroundColor(getResources().getColor(R.color.usual_red));
            tv_button.setTextColor(getResources().getColor(R.color.white));
            tv_button.setText("已过期");
            tv_button.setBackgroundColor(getResources().getColor(R.color.gray_ccc));
            tv_button.setOnClickListener(v -> {

            });
            ViewKnife.INSTANCE.setRadius(tv_button, 46f);
        } else if (courseDataBean.getState() == 3) {
            //未开课
            tv_button.setTextColor(getResources().getColor(R.color.white));
            tv_button.setText("未开课");
            tv_button.setBackgroundColor(getResources().getColor(R.color.gray_ccc));

            ViewKnife.INSTANCE.setRadius(tv_button, 46f);
            tv_button.setOnClickListener(v -> {

            });
        } else if (courseDataBean.getState() == 4) {
            tv_button.setTextColor(getResources().getColor(R.color.white));
            tv_button.setText("已结束");
            tv_button.setBackgroundColor(getResources().getColor(R.color.gray_ccc));
            ViewKnife.INSTANCE.setRadius(tv_button, 46f);

            tv_button.setOnClickListener(v -> {

            });
            //已结束
        } else if (courseDataBean.getState() == 5) {
            //支付中
            if (LucasUtil.isLogin() && LucasUtil.getUser().getTutor() != null && LucasUtil.getUser().getTutor().equals(courseDataBean.getAuthor().getId())) {
                //自己不能买自己的课程

                tv_button.setBackgroundColor(getResources().getColor(R.color.usual_red));
                tv_button.setTextColor(getResources().getColor(R.color.white));
                tv_button.setText("支付中");
                ViewKnife.INSTANCE.setRadius(tv_button, 46f);

                tv_button.setOnClickListener(v -> {
                    XToast.showShort("不能购买自己的课程");
                });

            } else if (LucasUtil.isLogin() && (courseDataBean.getConsumer() != null) && courseDataBean.getConsumer().getId().equals(LucasUtil.getUser().getId())) {

                //支付中的状态下跳转支付页
                tv_button.setBackgroundColor(getResources().getColor(R.color.usual_red));
                tv_button.setTextColor(getResources().getColor(R.color.white));
                tv_button.setText("支付中");
                ViewKnife.INSTANCE.setRadius(tv_button, 46f);
                tv_button.setOnClickListener(v -> {
                    Intent intent = new Intent(Utils.getApp(), FanerPayActivity.class);
                    OrderBean orderBean = new OrderBean();
                    orderBean.setGood_type(1);
                    orderBean.setGood_id(courseDataBean.getId());

                    orderBean.setName("一对一：" + courseDataBean.getName());
                    orderBean.setIntro("开课时间：" + LucasUtil.timeStamp2Date(courseDataBean.getStart_time() + "", "MM月dd日 HH:mm"));
                    orderBean.setAmount(courseDataBean.getPrice() + "");
                    orderBean.setImg(courseDataBean.getAuthor().getImg());
                    intent.putExtra("orderBean", orderBean);
                    ActivityUtils.startActivityForResult(O2oClassDetailActivity.this, intent, 1);

                });
            } else {
                //未预约   //TODO 这里的状态要改变
                state_weiyuyue();
            }

        }
        // After a successful payment in this session, each later fetch of a series course shows
        // SerDialog; buyFalg is never cleared here.
        if (buyFalg) {
            if (courseDataBean.getLabel() == 2) {
                new SerDialog(O2oClassDetailActivity.this) {
                    @Override
                    public void cancel() {
                        super.cancel();
                    }
                }.show();
            }

        }
    }

    /**
     * Turns the bottom button into the booking action; its text is not set here. On tap, a guest
     * goes to login, and a tutor booking their own course gets a toast. Everyone else opens
     * FanerPayActivity with an OrderBean, using request code 1, which onActivityResult matches.
     */
    public void state_weiyuyue() {
        tv_button.setBackgroundColor(getResources().getColor(R.color.usual_red));
        tv_button.setTextColor(getResources().getColor(R.color.white));
        ViewKnife.INSTANCE.setRadius(tv_button, 46f);
        tv_button.setOnClickListener(v -> {
            if (!LucasUtil.isLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                if (LucasUtil.getUser().getTutor() != null) {
                    if (LucasUtil.getUser().getTutor().equals(courseDataBean.getAuthor().getId())) {
                        ToastUtils.showShort("自己不可预约自己的课程！");
                    } else {
                        Intent intent = new Intent(Utils.getApp(), FanerPayActivity.class);
                        OrderBean orderBean = new OrderBean();
                        // Good type 1 and the course id identify the item. The name, start-time
                        // intro, price string and author image are what the pay page shows.
                        orderBean.setGood_type(1);
                        orderBean.setGood_id(courseDataBean.getId());

                        orderBean.setName("一对一：" + courseDataBean.getName());
                        orderBean.setIntro("开课时间：" + LucasUtil.timeStamp2Date(courseDataBean.getStart_time() + "", "MM月dd日 HH:mm"));
                        orderBean.setAmount(courseDataBean.getPrice() + "");
                        orderBean.setImg(courseDataBean.getAuthor().getImg());
                        intent.putExtra("orderBean", orderBean);
                        ActivityUtils.startActivityForResult(O2oClassDetailActivity.this, intent, 1);
                    }
                } else {
                    Intent intent = new Intent(Utils.getApp(), FanerPayActivity.class);
                    OrderBean orderBean = new OrderBean();
                    orderBean.setGood_type(1);
                    orderBean.setGood_id(courseDataBean.getId());
                    orderBean.setName("一对一：" + courseDataBean.getName());
                    orderBean.setIntro("开课时间：" + LucasUtil.timeStamp2Date(courseDataBean.getStart_time() + "", "MM月dd日 HH:mm"));
                    orderBean.setAmount(courseDataBean.getPrice() + "");
                    orderBean.setImg(courseDataBean.getAuthor().getImg());
                    intent.putExtra("orderBean", orderBean);
                    ActivityUtils.startActivityForResult(O2oClassDetailActivity.this, intent, 1);
                }

            }

        });
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending fetch first so its callbacks cannot call stop_refresh or freshUI on
        // a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        super.onDestroy();

    }


    //老师使用
    public void start121videoByTutor() {
       // Delegates the teacher start to O2OManager, which holds the identity set in freshUI.
       O2OManager.getInstance().startCoursebyTutor();
    }

    //学生使用
    public void start121video_by_stu() {
        O2OManager.getInstance().startCourseBystu();
    }


    /**
     * Ends both refresh and load-more animations; get121 calls it on both success and error so the
     * spinner never stays on.
     */
    public void stop_refresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    public void onlineChange() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_online.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 打开分享面板
     */
    public void share(String course_id, String imgurl, String title, String intro) {//开始分享
        // The dismiss listener only logs when the board closes.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w("", "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        });

        // The thumbnail is the author image URL, compressed with the SCALE style.
        UMImage image = new UMImage(getMContext(), imgurl);//网络图片

        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图

        // Builds the share link as the web base URL plus "share/course?id=" and the course id, and
        // stores it for the copy-link button.
        share_url = LucasUtil.getBaseUrlWeb(Utils.getApp())+"share/course?id=" + course_id;
        web = new UMWeb(share_url);

        //标题
        web.setTitle(title);
        web.setThumb(image);
        //描述
        web.setDescription(intro);

        //设置分享面板上显示的平台
        shareAction = new ShareAction(getMContext()).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .addButton("复制链接", "复制链接", "copyurl", "copyurl").setShareboardclickCallback(shareBoardlistener).setCallback(umShareListener);

        shareAction.open(config);

    }

    /**
     * 反馈
     */
    public void feedback() {

        //设置图标
        img_share.setImageResource(R.mipmap.one2one_share);
        img_share.setOnClickListener(v -> {
            if (courseDataBean != null) {
                if ((courseDataBean != null) && (courseDataBean.getAuthor() != null)) {
                    share(courseDataBean.getId(), courseDataBean.getAuthor().getImg(),
                            "【一对一课堂】" + courseDataBean.getAuthor().getName() + ":" + courseDataBean.getName(),
                            "欢迎预约【" + courseDataBean.getName() + "】");
                }
            }
        });


        //如果是学生身份，显示反馈图标
        if (O2OManager.getInstance().identityType == O2OManager.IdentityType.STUDENT) {
            if ((courseDataBean.getConsumer() != null) && courseDataBean.getConsumer().getId().equals(LucasUtil.getUserId())) {
                img_share.setImageResource(R.mipmap.one2one_feedback);
                img_share.setOnClickListener(v -> {
                    Intent intent = new Intent(Utils.getApp(), FeedbackActivity.class);
                    intent.putExtra("url", FanerConstant.FEEDBACK);
                    ActivityUtils.startActivity(intent);
                });
            }
        }


    }

    /**
     * Fetches the course on the IO scheduler and handles the result on the main thread. The body
     * is parsed as JSON, and only a response that XNetUtil.isOk accepts has its "data" field
     * mapped by Gson into a CourseDataBean for freshUI. A rejected response only stops the
     * spinner.
     */
    void get121(String one2oneCourseId) {
        // Each call overwrites disposable with the new subscription, so onDestroy disposes only
        // the most recent one.
        disposable = Network.getOneToOneCourseSituaitionApi().getOneToOneCourse121(one2oneCourseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    stop_refresh();
                    String result = responseBody.string();
                    XLogUtils.json("121课程详情的返回", result);
                    JSONObject object = new JSONObject(result);
                    if (XNetUtil.isOk(object)) {
                        Gson gson = new Gson();


                        freshUI(gson.fromJson(object.optString("data"), CourseDataBean.class));

                    }
                }, throwable -> {
                    stop_refresh();
                    XThrowableUtil.netThrowable(throwable);
                });
    }

    //从支付页返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the pay page launched by state_weiyuyue or the state-5 consumer
        // button. Only RESULT_OK marks the purchase and refetches, so the button reflects the new
        // state.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                LogUtils.e("121详情页，购买成功的返回事件");
                buyFalg = true;
                get121(courseDataBean.getId());//支付成功后刷新页面
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After a purchase, the caller receives RESULT_OK; otherwise back behaves normally.
        if (buyFalg) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Public entry point to refetch a course by an explicit id, going through the same get121 and
     * freshUI path.
     */
    public void shuaxin(String oneToOneDataBean_id) {
        get121(oneToOneDataBean_id);
    }
}
