/*
 * Shows the detail page of a small-group course. The course in the "dbcourse" intent extra
 * supplies only its id. get123 fetches the full record, and freshUI writes the parsed bean into
 * the views and the enroll button. Pull-to-refresh, a course-bought sticky event, shuaxin and a
 * successful return from the payment screen all re-run get123; each successful response replaces
 * dbLiveCourseBean, which the click listeners read when they fire. The share icon opens a share
 * board whose link and media share() prepares before the board's listener uses them, and onDestroy
 * disposes the network subscriptions.
 */
package com.syberix.qifan.ui.onlineCourse;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.myview.button.XButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.ui.onlineCourse.bean.ScheduleBean;
import com.syberix.qifan.ui.pay.FanerPayActivity;
import com.syberix.qifan.ui.tutor.TutorMainActivity;
import com.syberix.qifan.ui.usercenter.mycourse.MyCourseActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.XClipboardUtils;
import com.syberix.qifan.util.base.FanerBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class One23SituationActivity extends FanerBaseActivity {

    /**
     * Set when the payment screen returns RESULT_OK; onBackPressed then reports RESULT_OK to the
     * caller instead of using the base back handling.
     */
    private boolean buyFalg = false;

    private ClipData mClipData;
    private ShareAction shareAction;
    /**
     * Empty until share() builds the course link; the copy-link button on the share board copies
     * whatever value is here.
     */
    private String share_url = "";
    /**
     * Status codes; freshUI compares getStatus() against 未开课 and 已结束 by name and against 0, 1, 2
     * and 5 as literals.
     */
    public static final int 未预约 = 0;
    public static final int 已预约 = 1;
    public static final int 已过期 = 2;
    public static final int 未开课 = 3;
    public static final int 已结束 = 4;
    public static final int 支付中 = 5;
    public ChatInfo mChatInfo;
    private ClipboardManager cm;
    private ImageView img_cover, img_share, back_up;
    private RefreshLayout refreshLayout;
    private ImageView img_ins_logo;
    private TextView tv_ins_name, tv_class_set, tv_scheme, tv_weixin, tv_already_number,
            tv_title, tv_starttime, tv_tutor, tv_price, tv_total_class, tv_begin_number;
    private Button bt_candi;

    private XButton x_button_tutor;
    private ImageView img_aq;
    private ImageView img_rule;
    private RelativeLayout re_bottom_top;
    /**
     * Starts as the intent's copy and is replaced by every successfully parsed response in
     * freshUI; the lambdas read this field when clicked, so they see the latest load.
     */
    private DBLiveCourseBean dbLiveCourseBean;
    /**
     * Holds only the latest refund subscription; get123 loads go into disposables instead.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initPrepareMethod() {
        // The extra must be present, because its id is read below and by the refresh, event and
        // payment-result handlers; a missing extra fails at getId().
        dbLiveCourseBean = (DBLiveCourseBean) getIntent().getSerializableExtra("dbcourse");
        img_share = findViewById(R.id.img_share);
        img_cover = findViewById(R.id.img_cover);
        back_up = findViewById(R.id.back_up);
        back_up.setOnClickListener((View v) -> onBackPressed());
        refreshLayout = findViewById(R.id.refreshLayout);
        img_ins_logo = findViewById(R.id.img_ins_logo);
        tv_ins_name = findViewById(R.id.tv_ins_name);
        tv_class_set = findViewById(R.id.tv_class_set);
        tv_scheme = findViewById(R.id.tv_scheme);
        tv_weixin = findViewById(R.id.tv_weixin);
        tv_already_number = findViewById(R.id.tv_already_number);
        tv_title = findViewById(R.id.tv_title);
        tv_starttime = findViewById(R.id.tv_starttime);
        tv_tutor = findViewById(R.id.tv_tutor);
        tv_price = findViewById(R.id.tv_price);
        tv_total_class = findViewById(R.id.tv_total_class);
        tv_begin_number = findViewById(R.id.tv_begin_number);
        bt_candi = findViewById(R.id.bt_candi);
        img_aq = findViewById(R.id.img_aq);
        img_rule = findViewById(R.id.img_rule);
        x_button_tutor=findViewById(R.id.x_button_tutor);
        // Does not depend on the loaded course, so it works before get123 returns.
        img_rule.setOnClickListener(view -> BaseWebActivity.directStart(this, FanerConstant.RULE + "3"));

        // Only the id comes from the intent copy; the view contents come from this request's
        // response via freshUI.
        get123(dbLiveCourseBean.getId());
    }


    @Override
    public void initDoMethod() {
        //初始化刷新控件
        MaterialHeader header = new MaterialHeader(Utils.getApp());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Uses the field's current id, which an earlier load may have replaced;
                // stop_refresh ends the spinner whether the request succeeds or fails.
                get123(dbLiveCourseBean.getId());
            }
        });

    }

    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_online_course_123_course_situation);
    }


    /**
     * Runs on the main thread for each successful get123 response, so it can run many times; each
     * call re-sets the listeners, since every set call replaces the previous one, and recomputes
     * the enroll button. The button state comes from a chain of independent ifs where the last
     * matching one wins, so the order below is part of the logic.
     */
    public void freshUI(DBLiveCourseBean _dbLiveCourseBean) {
        this.dbLiveCourseBean = _dbLiveCourseBean;

        x_button_tutor.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), TutorMainActivity.class);
            AuthorBean authorBean = new AuthorBean();
            // getUser() and getUser_pic() are dereferenced without checks at tap time, so the
            // loaded bean must carry both.
            authorBean.setId(dbLiveCourseBean.getUser().getId());
            authorBean.setName(dbLiveCourseBean.getUser().getUsername());
            authorBean.setCover(dbLiveCourseBean.getUser().getUser_pic().toString());
            intent.putExtra("tutor", authorBean);
            ActivityUtils.startActivity(intent);
        });

        XImageLoader.getInstance().displayImage(img_cover, dbLiveCourseBean.getCover());
        XImageLoader.getInstance().displayImage(img_ins_logo, dbLiveCourseBean.getInstitution().getPic_url());
        XImageLoader.getInstance().displayImage(img_aq, dbLiveCourseBean.getInstitution().getOtmcode());
        tv_ins_name.setText(dbLiveCourseBean.getInstitution().getName());
        tv_title.setText(dbLiveCourseBean.getIntor());
        tv_class_set.setText(dbLiveCourseBean.getNumber() + "人班");
        tv_already_number.setText("已报名" + dbLiveCourseBean.getCurrent_number() + "人");
        tv_tutor.setText(dbLiveCourseBean.getUser().getUsername());
        //此处是钱
        tv_price.setText(dbLiveCourseBean.getMoney() + "银子");
        tv_total_class.setText("(共" + dbLiveCourseBean.getTimes() + "次课)");
        // The start time arrives in seconds and is multiplied by 1000 for millis2String; for
        // example 1700000000 becomes 1700000000000 ms.
        tv_starttime.setText(TimeUtils.millis2String(dbLiveCourseBean.getStart_time() * 1000, "yyyy年MM月dd日 HH:mm"));
        String scheme = "";
        // Builds one line per schedule entry: the weekday label from WeekMap, then the start
        // (getTime()) and the end (getTime() plus getPer_time()), each split with div60 and mod60.
        // Minute parts under 10 get a leading zero, so 5 becomes "05" and 30 stays "30". Every
        // line, the last included, ends in a newline.
        for (ScheduleBean scheduleBean : dbLiveCourseBean.getSchedule()) {
            int mod = LucasUtil.mod60(scheduleBean.getTime());
            int mod1 = LucasUtil.mod60(scheduleBean.getTime() + dbLiveCourseBean.getPer_time());
            String min1 = mod < 10 ? "0" + mod : "" + mod;
            String min2 = mod1 < 10 ? "0" + mod1 : "" + mod1;
            scheme = scheme + FanerConstant.WeekMap.get(scheduleBean.getData()) + " "
                    + LucasUtil.div60(scheduleBean.getTime()) + ":" + min1
                    + " - " + LucasUtil.div60(scheduleBean.getTime() + dbLiveCourseBean.getPer_time()) + ":" + min2 + "\n";
        }
        tv_scheme.setText(scheme);

        // Statuses 0 to 5 get a first button state here; the checks after feedback() below can
        // still override it.
        if (dbLiveCourseBean != null && dbLiveCourseBean.getStatus() == 0) {
            bt_candi.setEnabled(false);
            bt_candi.setBackgroundColor(Color.parseColor("#CFCFCF"));
            bt_candi.setText("已取消");
        }

        if (dbLiveCourseBean != null && dbLiveCourseBean.getStatus() == 1) {
            bt_candi.setEnabled(true);
            bt_candi.setBackgroundColor(Color.parseColor("#C02C38"));
            bt_candi.setText("立即报名");
            // The listener stays attached even if a later check disables the button; a disabled
            // button delivers no clicks, so it only fires while enabled.
            bt_candi.setOnClickListener((View view) -> {
                if (this.dbLiveCourseBean != null && this.dbLiveCourseBean.getUser() != null) {
                    // Compares the course owner's id with the logged-in user's id, so owners
                    // cannot enroll in their own course; getId() must be non-null here.
                    if (dbLiveCourseBean.getUser().getId().equals(LucasUtil.getUserId())) {
                        XToast.showShort("不能报名自己的课程");
                    } else {
                        if (LucasUtil.isLogin()) {
                            Intent intent = new Intent(this, FanerPayActivity.class);
                            OrderBean orderBean = new OrderBean();
                            // Good type 2 and the course id identify the item to the payment
                            // screen; request code 1 is what onActivityResult checks to detect a
                            // completed purchase.
                            orderBean.setGood_type(2);
                            orderBean.setGood_id(dbLiveCourseBean.getId());
                            orderBean.setName("小班课：" + dbLiveCourseBean.getIntor());
                            orderBean.setIntro("主讲老师：" + dbLiveCourseBean.getUser().getUsername());
                            orderBean.setAmount(String.valueOf(dbLiveCourseBean.getMoney()));
                            orderBean.setImg(dbLiveCourseBean.getCover());
                            intent.putExtra("orderBean", orderBean);
                            ActivityUtils.startActivityForResult(this, intent, 1);
                        } else {
                            ActivityUtils.startActivity(LoginActivity.class);
                        }
                    }
                }
            });
        }

        if (dbLiveCourseBean != null && dbLiveCourseBean.getStatus() == 2) {
            bt_candi.setEnabled(false);
            bt_candi.setBackgroundColor(Color.parseColor("#CFCFCF"));
            bt_candi.setText("已报满");
        }

        // Unlike the other disabled states, this one keeps the previous background colour.
        if (dbLiveCourseBean != null && dbLiveCourseBean.getStatus() == 未开课) {
            bt_candi.setEnabled(false);
            bt_candi.setText("正在上课");
        }

        if (dbLiveCourseBean != null && dbLiveCourseBean.getStatus() == 已结束) {
            bt_candi.setEnabled(false);
            bt_candi.setBackgroundColor(Color.parseColor("#CFCFCF"));
            bt_candi.setText("本次已结束");
        }

        if (dbLiveCourseBean != null&&dbLiveCourseBean.getStatus() == 5) {
            bt_candi.setEnabled(false);
            bt_candi.setBackgroundColor(Color.parseColor("#CFCFCF"));
            bt_candi.setText("已结束");
        }

        // 长按二维码，保存到相册
        img_aq.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The left button only closes. The right button asks for storage permission, and
                // only once it is granted renders the current QR view into a bitmap and saves it
                // as JPEG.
                new XBinaryDialog(One23SituationActivity.this, "保存图片", "取消", "确定") {

                    @Override
                    public void onLeftButtonClick() {
                        super.onLeftButtonClick();
                        dismiss();
                    }

                    @Override
                    public void onRightButtonClick() {
                        super.onRightButtonClick();
                        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                Bitmap bitmap = ImageUtils.view2Bitmap(img_aq);
                                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                                XToast.showShort("保存图片成功！");
                            }
                        });
                    }
                }.show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // When the institution has no WeChat name, the text and any copy listener from an earlier
        // call are left as they were.
        if (dbLiveCourseBean.getInstitution().getWxname() != null) {
            tv_weixin.setText("微信：" + dbLiveCourseBean.getInstitution().getWxname());
            tv_weixin.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    XClipboardUtils.copyText(dbLiveCourseBean.getInstitution().getWxname());
                    XToast.showShort("已复制到剪贴板");
                    return false;
                }
            });
        }


        // Wires the share icon; it is set only here, so sharing is unavailable until the first
        // successful response.
        feedback();
        // From here on the checks combine status, purchase and time, and each match overwrites the
        // earlier state. Example: status 1, not bought, start in the future, 10 of 10 seats taken
        // ends as disabled "已报满", because the seat check runs last.
        if (dbLiveCourseBean.getStatus() == 5) {
            bt_candi.setText("已结束");
            bt_candi.setBackgroundColor(Color.parseColor("#CFCFCF"));
            bt_candi.setEnabled(false);
        }
        if (dbLiveCourseBean.getStatus() == 1 && dbLiveCourseBean.isIsbuy() == false) {
            bt_candi.setText("立即报名");
            bt_candi.setBackgroundColor(Color.parseColor("#C02C38"));
            bt_candi.setEnabled(true);

        }
        // The start time is in seconds, so it is scaled to milliseconds to compare with the clock;
        // once the start has passed the button is disabled, and the next two checks may relabel
        // it.
        if (TimeUtils.getNowMills() > dbLiveCourseBean.getStart_time() * 1000) {
            bt_candi.setText("立即报名");
            bt_candi.setBackgroundColor(Color.parseColor("#C02C38"));
            bt_candi.setEnabled(false);
        }
        // A bought course shows "已报名" unless the start time has passed or the class is full, since
        // those checks follow.
        if (dbLiveCourseBean.isIsbuy()) {
            bt_candi.setText("已报名");
            bt_candi.setBackgroundColor(Color.parseColor("#CFCFCF"));
            bt_candi.setEnabled(false);
        }
        // Compares the same moment in whole seconds. When the start falls in an earlier second
        // than now, this relabels the button "已结束"; within the start's own second only the check
        // above applies, leaving "立即报名" disabled.
        if (dbLiveCourseBean.getStart_time() < TimeUtils.getNowMills() / 1000) {
            bt_candi.setText("已结束");
            bt_candi.setBackgroundColor(Color.parseColor("#CFCFCF"));
            bt_candi.setEnabled(false);
        }

        // Runs last, so when the enrolled count equals the class size the button shows "已报满"
        // regardless of the earlier checks.
        if (dbLiveCourseBean != null && dbLiveCourseBean.getNumber() == dbLiveCourseBean.getCurrent_number()) {
            bt_candi.setEnabled(false);
            bt_candi.setBackgroundColor(Color.parseColor("#CFCFCF"));
            bt_candi.setText("已报满");
        }

    }

    @Override
    protected void onDestroy() {
        // Every get123 load is disposed, also one started later by a delayed call, and so is the
        // refund subscription stored in disposable.
        disposables.dispose();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Called from get123, before the body is parsed or when the request fails.
     */
    public void stop_refresh() {
        // Both calls are made so the layout leaves whichever of the refreshing or loading states
        // it is in.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    /**
     * Built by share() and read by shareBoardlistener when a platform is chosen, so it is null
     * until the share board has been opened once.
     */
    UMWeb web;


    //分享的回调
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
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.e(getTag(), "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform means the tapped item is the custom copy-link button added in
            // share(), identified by its keyword.
            if (share_media == null) {
                // 自定义按钮
                if (snsPlatform.mKeyword.equals("复制链接")) {
                    LogUtils.e("xuxu", "  add button       success");
                    // Copies share_url, which share() set just before opening the board.
                    cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    mClipData = ClipData.newPlainText("Label", share_url);
                    cm.setPrimaryClip(mClipData);// 将ClipData内容放到系统剪贴板里。
                    ToastUtils.showShort("已复制到剪切板");
                }
            } else {
                if (snsPlatform.mKeyword.equals("sina")) {
                    // Weibo sharing is attempted only when its app is installed; otherwise a toast
                    // reports it and nothing is shared.
                    if (LucasUtil.isSinaInstalled(Utils.getApp())) {
//                    如果安装了微博app就走微博分享
                        new ShareAction(getMContext())
                                .setPlatform(share_media)
                                .setCallback(umShareListener)
                                .withMedia(web)
                                .share();


                    } else {
                        ToastUtils.showShort("没有安装微博app");
                    }
                } else {
                    // Other platforms share the same web media without an install check.
                    new ShareAction(getMContext())
                            .setPlatform(share_media)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                }
            }


        }
    };

    /**
     * Builds the course link from the web base URL plus the course id. It wraps the link with a
     * title, a description and a scaled network thumbnail into web, then opens a board listing
     * four platforms plus a copy-link button. share_url and web are set before open() because
     * shareBoardlistener reads both fields when an item is tapped.
     */
    public void share(String course_id, String imgurl, String intitle, String terxt) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w(getTag(), "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        });
        UMImage image = new UMImage(getMContext(), imgurl);//网络图片
        //缩略图
        image.compressStyle = UMImage.CompressStyle.SCALE;//  大小压缩，默认为大小压缩，适合普通很大的图

        // For course id 42 the link ends in "share/multi/detail.html?id=42" after the base URL
        // from LucasUtil.
        share_url = LucasUtil.getBaseUrlWeb(Utils.getApp()) + "share/multi/detail.html?id=" + course_id;
        web = new UMWeb(share_url);
        web.setTitle(intitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(terxt);//描述

//        分享弹窗
        shareAction = new ShareAction(getMContext()).withMedia(web).setDisplayList(
                SHARE_MEDIA.WEIXIN_CIRCLE
                , SHARE_MEDIA.WEIXIN
                , SHARE_MEDIA.QQ
                , SHARE_MEDIA.SINA)
                .addButton("复制链接", "复制链接", "copyurl", "copyurl")
                .setShareboardclickCallback(shareBoardlistener)
                .setCallback(umShareListener);

        shareAction.open(config);
    }

    /**
     * Called from freshUI; the click reads the field at tap time, so the shared id, cover,
     * institution name and intro come from the latest load.
     */
    public void feedback() {

        img_share.setImageResource(R.mipmap.one2one_share);
        img_share.setOnClickListener((View v) -> {
            if (dbLiveCourseBean != null) {
                share(dbLiveCourseBean.getId(), dbLiveCourseBean.getCover(), "【一对多小班课】" + dbLiveCourseBean.getInstitution().getName(), dbLiveCourseBean.getIntor());
            }

        });
    }

    /**
     * Each call adds its subscription to disposables, so overlapping loads from refresh, the event
     * and the payment return all run, and the last response to arrive decides what freshUI shows.
     * The request runs on the io scheduler, and results are handled on the main thread, which
     * freshUI needs because it touches views.
     */
    void get123(String _id) {
        disposables.add(Network.getUtilApi()
                .getOne2ManySituation(_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    // The spinner is stopped before parsing so it ends even if the body cannot be
                    // read or parsed; RxJava passes such exceptions from this consumer to the
                    // error consumer below.
                    stop_refresh();
                    String result = responseBody.string();
                    XLogUtils.json("一对多的返回", result);
                    JSONObject object = new JSONObject(result);
                    // When the response is not OK, the page keeps its previous contents.
                    if (XNetUtil.isOk(object)) {
                        freshUI(new Gson().fromJson(object.optString("data"), DBLiveCourseBean.class));
                    }
                }, throwable -> {
                    stop_refresh();
                    XThrowableUtil.netThrowable(throwable);
                }));

    }

    /**
     * Sends the course id, the price as text and a fixed reason string. On an OK response it only
     * marks the passed bean with back_order_status 1; the caller's object changes, but nothing on
     * screen is refreshed here.
     */
    public void refund(CourseDataBean courseDataBean) {
        disposable = Network.getUtilApi()
                .refund(courseDataBean.getId(), courseDataBean.getPrice() + "", "这是一段安卓的默认字符串")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String result = responseBody.string();
                    XLogUtils.json("获取退款的返回", result);
                    JSONObject object = new JSONObject(result);
                    if (XNetUtil.isOk(object)) {
                        courseDataBean.setBack_order_status(1);
                    }
                }, XThrowableUtil::netThrowable);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String rec) {
        LogUtils.e("收到粘性" + rec);
        // The subscription is sticky, so an event posted before this screen subscribed is still
        // delivered; a course-bought notice reloads the course so the button reflects the
        // purchase.
        if (rec == FanerConstant.NOTICE_COURSE_BUYED) {
            get123(dbLiveCourseBean.getId());
        }

    }

    /**
     * Loads the given id instead of the current one; the response then replaces dbLiveCourseBean,
     * so later refreshes follow that id.
     */
    public void shuaxin(String oneToOneDataBean_id) {
        get123(oneToOneDataBean_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when launching FanerPayActivity from the enroll button.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            LogUtils.e("121详情页，购买成功的返回事件");
            // Kept so that leaving this screen reports the purchase back through onBackPressed.
            buyFalg = true;
            // The course is reloaded once now and once 500 ms later; both subscriptions go into
            // disposables, so onDestroy disposes either one.
            ThreadUtils.runOnUiThreadDelayed(() -> get123(dbLiveCourseBean.getId()), 500);
            get123(dbLiveCourseBean.getId());
            // After a purchase the user is also sent to the course list with type "0".
            Intent intent = new Intent(Utils.getApp(), MyCourseActivity.class);
            intent.putExtra("type", "0");
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {

        // After a purchase the caller receives RESULT_OK; otherwise the base class's back handling
        // applies.
        if (buyFalg) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
