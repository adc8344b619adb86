/*
 * Shows one one-to-one course and the actions open to the current viewer, starting from a
 * CourseDataBean passed in the launching Intent. get121 reloads the course on every resume,
 * pull-to-refresh, purchase result or sticky purchase event, and freshUI then sends it by its
 * state code to one of the state_ methods. Those methods set the action button, refund button,
 * lock icon and countdown. A TimeCount timer counts down to the start time and then switches the
 * button for the buyer or the tutor. Viewer identity, chat info and presence messages go through
 * the O2OManager and C2CChatManagerKit singletons, and sharing goes through the Umeng share board.
 */
package com.syberix.qifan.ui.one2one;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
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
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.myview.button.XButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.h5.FeedbackActivity;
import com.syberix.qifan.ui.pay.FanerPayActivity;
import com.syberix.qifan.ui.tutor.TutorMainActivity;
import com.syberix.qifan.ui.usercenter.depressed.ChoujiangActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.XClipboardUtils;
import com.syberix.qifan.util.base.FanerBaseActivity;
import com.syberix.qifan.util.myview.dialog.RefundDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class Faner121SituationActivity extends FanerBaseActivity {
    /**
     * State codes compared with data.getState() in freshUI, one state_ method per code from 0 to
     * 5; a code outside this range runs no state method.
     */
    public static final int 未预约=0;
    public static final int 已预约=1;
    public static final int 已过期=2;
    public static final int 未开课=3;
    public static final int 已结束=4;
    public static final int 支付中=5;

    ImageView imgrule2;

    ImageView img_avator;

    ImageView img_online;

    ImageView img_lock;

    //模糊背景
    ImageView img_blur;

    ImageView img_share;

    ImageView back_up;

    TextView tv_starttime;

    TextView tv_title;

    TextView tv_price;

    TextView tv_tutor;

    //倒计时的文字
    TextView tv_countdown;
    RefreshLayout refreshLayout;
    //右下角的按钮
    Button bt_state;
    Button bt_refund;
    private ImageView img_aq;
    private TextView tv_weixin;
    private XButton x_button_tutor;

    /**
     * Set first from the Intent extra, then replaced by each successful reload through freshUI;
     * click handlers read this field when they fire, so they use the latest loaded course.
     */
    private CourseDataBean courseDataBean;
    /**
     * The single countdown this screen keeps a reference to; state methods cancel it before
     * creating a new one, and onDestroy cancels it.
     */
    private TimeCount time;
    public ChatInfo mChatInfo;
    /**
     * Holds only the most recently started request, while requestDisposables keeps every request
     * so all can be disposed together.
     */
    private Disposable disposable;
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    private ShareAction shareAction;

    private ClipboardManager cm; //复制链接用的
    private ClipData mClipData;

    @Override
    public void initPrepareMethod() {
        //get intent data
        courseDataBean = CourseDataBean.class.cast(getIntent().getSerializableExtra("OneToOneDataBean"));
        /**初始化变量*/
        tv_starttime = findViewById(R.id.tv_starttime);
        tv_title = findViewById(R.id.tv_title);
        tv_tutor = findViewById(R.id.tv_tutor);
        tv_price = findViewById(R.id.tv_price);
        tv_countdown = findViewById(R.id.tv_countdown);
        refreshLayout = findViewById(R.id.refreshLayout);
        bt_state = findViewById(R.id.bt_state);

        bt_refund = findViewById(R.id.bt_refund);

        imgrule2 = findViewById(R.id.img_rule);

        img_avator = findViewById(R.id.img_avator);
        img_online = findViewById(R.id.img_online);
        img_lock = findViewById(R.id.img_lock);
        img_blur = findViewById(R.id.img_blur);
        img_share = findViewById(R.id.img_share);

        back_up = findViewById(R.id.back_up);
        img_aq = findViewById(R.id.img_aq);
        tv_weixin = findViewById(R.id.tv_weixin);

        x_button_tutor = findViewById(R.id.x_button_tutor);

        // Stays hidden until a presence message of code 1001 or 1002 reaches onlineChange.
        img_online.setVisibility(View.INVISIBLE);

        // Shown only by state_weikaike; all other state methods hide it again.
        bt_refund.setVisibility(View.INVISIBLE);

        back_up.setOnClickListener((v)->{
            onBackPressed();
        });


        // Must run after the findViewById calls, because initData attaches listeners to imgrule2
        // and refreshLayout.
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here covers the first display and every return from the pay, login, tutor or
        // feedback screens, so the state shown follows the server.
        get121(courseDataBean.getId());
    }

    @Override
    public void initDoMethod() {

    }

    @Override
    public void bindContentView() {
        //set layout
        setContentView(R.layout.activity_faner_121_course_situation);

    }

    public void initData() {
        /**监听页面上的事件*/
        imgrule2.setOnClickListener((v)->{
            // Opens the rule page, built from FanerConstant.RULE with "3" appended.
            Intent it=new Intent(Utils.getApp(), ChoujiangActivity.class);
            it.putExtra("url", FanerConstant.RULE + "3");
            ActivityUtils.startActivity(it);
        });

        //刷新
        MaterialHeader materialHeader=new MaterialHeader(Utils.getApp());

        materialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        // The header colour is fixed here once; each pull then calls onRefresh below.
        refreshLayout.setRefreshHeader(materialHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads by the current course id; stop_refresh ends the pull animation on both
                // success and error of get121.
                get121(courseDataBean.getId());

            }
        });

    }


    /**
     * 根据课程数据刷新界面
     */
    public void freshUI(CourseDataBean data) {
        // Stored first so that the listeners set below and in the state methods act on this new
        // data.
        courseDataBean = data;

        //判断当前用户是老师还是学生
        if(LucasUtil.isLogin()){
            // Teacher only when the logged-in user has a tutor record and is the course author by
            // user id; everyone else who is logged in is a student. When not logged in,
            // identityType keeps whatever value the singleton already had.
            if(LucasUtil.getUser().getTutor()!=null && courseDataBean.getAuthor().getUser_id().equals(LucasUtil.getUserId())){
                O2OManager.getInstance().identityType= O2OManager.IdentityType.TEACHER;
            }else{
                O2OManager.getInstance().identityType= O2OManager.IdentityType.STUDENT;

            }
        }

        Glide.with(Utils.getApp()).load(data.getAuthor().getCover())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(img_blur);
        tv_title.setText(data.getName());


        // Shows one range, the start as month-day hour:minute and the deadline as hour:minute
        // only, so both are expected to fall on the same day.
        tv_starttime.setText(LucasUtil.timeStamp2Date(data.getStart_time().toString(),"MM月dd日 HH:mm")+" - "+LucasUtil.timeStamp2Date(data.getDeadline(),"HH:mm"));
        tv_price.setText(data.getPrice() + "银子");
        tv_tutor.setText(data.getAuthor().getName());

        // Only state 0 skips feedback(), because state_weiyuyue sets its own share listener on the
        // same icon.
        if (data.getState() == 未预约) {
            state_weiyuyue();
        } else if (data.getState() == 已预约) {

            //创建chatinfo

            O2OManager.getInstance().setCourseDataBean(data);
            mChatInfo=new ChatInfo();
            mChatInfo.setType(V2TIMConversation.V2TIM_C2C);//会话类型：单聊
            // The chat peer is the other party: the buyer's id when a teacher views, the author's
            // user id when a student views.
            if(O2OManager.getInstance().identityType== O2OManager.IdentityType.TEACHER){
                //对于老师的情况，是学生的id

                mChatInfo.setId(data.getConsumer().getId());

            }else if(O2OManager.getInstance().identityType== O2OManager.IdentityType.STUDENT){
                //对于学生的情况，是老师的id
                mChatInfo.setId(data.getAuthor().getUser_id());

            }
            //设置会话名
            mChatInfo.setChatName(data.getName());
            //将当前聊天id进行设置(单例对象保存当前聊天id)
            C2CChatManagerKit.getInstance().setCurrentChatInfo(mChatInfo);

            feedback();

            state_yiyuyue();

        } else if (courseDataBean.getState() == 已过期) {
            feedback();
            state_yiguoqi();

        } else if (data.getState() == 未开课) {
            feedback();
            state_weikaike();

        } else if (data.getState() == 已结束) {
            feedback();
            state_yijiesu();

        } else if (courseDataBean.getState() == 支付中) {
            feedback();
            state_paying();

        }


        // Reloaded on every refresh, along with the long-click listeners below, which are re-set
        // each time and replace the earlier ones.
        XImageLoader.getInstance().displayImage(img_aq, courseDataBean.getContact().getQrcode());
        //长按保存二维码
        img_aq.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new XBinaryDialog(Faner121SituationActivity.this, "保存图片", "取消", "确定") {
                    @Override
                    public void onLeftButtonClick() {
                        super.onLeftButtonClick();
                        dismiss();
                    }

                    @Override
                    public void onRightButtonClick() {
                        super.onRightButtonClick();

                        // Saves the bitmap currently drawn in img_aq, not a downloaded original,
                        // and only after storage permission is granted.
                        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                ImageUtils.save2Album(ImageUtils.view2Bitmap(img_aq), Bitmap.CompressFormat.JPEG);

                                XToast.showShort("保存图片成功！");
                            }
                        });
                    }
                }.show();

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        //长按复制微信号
        if(courseDataBean.getContact().getWxname() != null){
            tv_weixin.setText("微信："+ courseDataBean.getContact().getWxname());
            tv_weixin.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    XClipboardUtils.copyText(courseDataBean.getContact().getWxname());
                    XToast.showShort("已复制到剪贴板");
                    return false;
                }
            });

        }
        x_button_tutor.setOnClickListener((v)->{
            Intent it=new Intent(Utils.getApp(), TutorMainActivity.class);
            // Passes the author object to the tutor page under the "tutor" key.
            it.putExtra("tutor", courseDataBean.getAuthor());
            ActivityUtils.startActivity(it);
        });

    }

    //未预约
    public void state_weiyuyue() {

        bt_refund.setVisibility(View.INVISIBLE);
        img_share.setImageResource(R.mipmap.one2one_share);
        // Share stays the icon's action in this state; the null checks let a click before any data
        // is loaded do nothing.
        img_share.setOnClickListener((v)->{
            if(courseDataBean != null && courseDataBean.getAuthor() != null){
                share(courseDataBean.getId(),courseDataBean.getAuthor().getImg(),"【一对一课堂】"+courseDataBean.getAuthor().getName()+":"+courseDataBean.getName(),"欢迎预约【"+courseDataBean.getName()+"】");

            }

        });

        bt_state.setVisibility(View.VISIBLE);
        bt_state.setText("立即预约");
        bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));

        bt_state.setOnClickListener((v)->{
            // Not logged in leads to the login screen; logged in leads to payment, except a tutor
            // whose tutor id equals the author's id, who only gets a toast.
            if(LucasUtil.isLogin()) {
                if(LucasUtil.getUser().getTutor()!= null){
                    if (LucasUtil.getUser().getTutor().equals(courseDataBean.getAuthor().getId())) {
                        ToastUtils.showShort("自己不可预约自己的课程！");
                    } else {

                        Intent intent = new Intent(Utils.getApp(), FanerPayActivity.class);
                        // Request code 1 ties this to onActivityResult, which on RESULT_OK reloads
                        // the course and marks the screen as bought.
                        OrderBean orderBean = new OrderBean();
                        orderBean.setGood_type(1);
                        orderBean.setGood_id(courseDataBean.getId());
                        orderBean.setName("一对一：" + courseDataBean.getName());
                        orderBean.setIntro("开课时间：" + LucasUtil.timeStamp2Date("" + courseDataBean.getStart_time(), "MM月dd日 HH:mm"));
                        orderBean.setAmount(courseDataBean.getPrice() + "");
                        orderBean.setImg((courseDataBean.getAuthor().getImg()));
                        intent.putExtra("orderBean", orderBean);
                        ActivityUtils.startActivityForResult(this, intent, 1);
                    }

                }else{
                    Intent intent = new Intent(Utils.getApp(), FanerPayActivity.class);
                    OrderBean orderBean = new OrderBean();
                    orderBean.setGood_type(1);
                    orderBean.setGood_id(courseDataBean.getId());
                    orderBean.setName("一对一：" + courseDataBean.getName());
                    orderBean.setIntro("开课时间：" + LucasUtil.timeStamp2Date(""+ courseDataBean.getStart_time(),"MM月dd日 HH:mm"));
                    orderBean.setAmount(courseDataBean.getPrice() + "");
                    orderBean.setImg((courseDataBean.getAuthor().getImg()));
                    intent.putExtra("orderBean", orderBean);
                    ActivityUtils.startActivityForResult(this, intent, 1);
                }
            }else{
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });


        // After this block time is always null, so the next check always passes and exactly one
        // new timer may start.
        if (time != null) {
            time.cancel();
            time = null;
        }
        if (time == null) {
            // Remaining time is (start_time - now) seconds times 1000, both read from the server,
            // so the device clock plays no part; for example start 1000 and now 940 gives a 60000
            // ms timer ticking every 1000 ms. No timer starts when the result is zero or negative.
            if( Long.parseLong((courseDataBean.getStart_time()+"")) * 1000 - Long.parseLong((courseDataBean.getNow()+""))*1000 > 0){
                time = new TimeCount(Long.parseLong((courseDataBean.getStart_time()+"")) * 1000 - Long.parseLong((courseDataBean.getNow()+""))*1000 , 1000, "未预约");
                time.start();
            }

        }

    }
    /**
     * State 1, booked: the button depends on who is viewing, either nobody known, the buyer, or
     * the course's tutor, with a locked gray button when not logged in.
     */
    public void state_yiyuyue(){
        bt_state.setVisibility(View.VISIBLE);
        bt_refund.setVisibility(View.INVISIBLE);
        img_lock.setVisibility(View.INVISIBLE);

        //假如是登陆状态，才会有教师或者学生的存在判断
        if(LucasUtil.isLogin()) {
            //尚无预约学员信息
            if (courseDataBean.getConsumer() == null) {
                bt_state.setText("已预约");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
                img_lock.setVisibility(View.VISIBLE);
                tv_countdown.setText("已被预约");
                bt_state.setOnClickListener((v) -> {
                });

            } else if (courseDataBean.getConsumer().getId().equals(LucasUtil.getUserId())) {
                // The buyer announces presence; the peer's 1001 or 1002 reply reaches
                // onMessageEvent and shows the online icon.
                O2OManager.getInstance().send1001();
                Long startMillis = Long.parseLong(courseDataBean.getStart_time() +"")*1000;
                Long nowMillis = Long.parseLong(courseDataBean.getNow() +"") * 1000;

                if ((startMillis - nowMillis)>0) {
                    // Either path leaves a single new timer labelled "购买用户", which onFinish
                    // matches to turn the button into enter-class.
                    if (time != null) {
                        time.cancel();

                        time = new TimeCount(Long.parseLong((courseDataBean.getStart_time()+"")) * 1000 - Long.parseLong((courseDataBean.getNow()+""))*1000, 1000, "购买用户");
                        time.start();
                    }
                    if (time == null) {

                        time = new TimeCount(Long.parseLong((courseDataBean.getStart_time()+"")) * 1000 - Long.parseLong((courseDataBean.getNow()+""))*1000, 1000, "购买用户");
                        time.start();

                    }
                    bt_state.setText("已预约");
                    bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
                    //此时是按钮禁用

                    bt_state.setOnClickListener((v) -> {
                    });

                } else {
                    //假如开课
                    bt_state.setText("进入课堂");
                    bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                    //学生进入房间
                    bt_state.setOnClickListener((v) -> {
                        start121video_by_stu();
                    });
                }
                LucasUtil.loadImage(courseDataBean.getAuthor().getImg(),img_avator);
            } else if (courseDataBean.getAuthor().getId().equals(LucasUtil.getUser().getTutor())) {
                O2OManager.getInstance().send1001();

                //隐藏导师按钮
                XButton bt_tutor1 = findViewById(R.id.x_button_tutor);
                bt_tutor1.setVisibility(View.INVISIBLE);

                // The author label area is reused to show the buyer's name and avatar, since the
                // tutor is the viewer.
                TextView tv2=findViewById(R.id.tv_tutor_tag);
                tv2.setText("预约学员：");
                TextView tv1=findViewById(R.id.tv_tutor);

                tv1.setText(courseDataBean.getConsumer().getUsername());

                //设置学生头像
                img_avator.setVisibility(View.VISIBLE);
                //学生的用户头像
                Glide.with(Utils.getApp()).load(courseDataBean.getConsumer().getUser_pic()).into(img_avator);

                // The value is in milliseconds despite its name, built like the buyer's case
                // above.
                long distanceSeconds = Long.parseLong(courseDataBean.getStart_time() +"")*1000-  Long.parseLong(courseDataBean.getNow() +"")*1000;

                if (distanceSeconds > 0) {
                    if (time != null) {
                        time.cancel();

                        time = new TimeCount(distanceSeconds, 1000, "导师");
                        time.start();
                    }
                    if (time == null) {

                        time = new TimeCount(distanceSeconds, 1000, "导师");
                        time.start();
                    }
                    // The click does nothing until onTick enables starting when under 180 seconds
                    // remain, or onFinish does.
                    bt_state.setOnClickListener((v) -> {
                    });

                } else {
                    tv_countdown.setText("已到开课时间");
                    //假如开课
                    bt_state.setText("立即开课");
                    bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                    bt_state.setOnClickListener((v) -> {
                        start121videoByTutor();


                    });

                }
            }

        }else{
            //未登陆状态，按钮失效.
            bt_state.setText("已预约");
            img_lock.setVisibility(View.VISIBLE);
            bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
            bt_state.setOnClickListener((v) -> {
            });

        }




    }
    //已过期
    public void state_yiguoqi(){

        bt_refund.setVisibility(View.INVISIBLE);
        bt_state.setVisibility(View.VISIBLE);
        bt_state.setText("已过期");
        bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
        //按钮不可点击
        bt_state.setOnClickListener((v) -> {
        });
    }
    //未开课，可申请退款
    public void state_weikaike(){
        bt_state.setVisibility(View.INVISIBLE);
        bt_refund.setVisibility(View.VISIBLE);
        bt_refund.setOnClickListener((v)->{
            // The dialog gets the current back-order status; confirming calls refund, which on
            // success sets that status to 1 on this bean, so a later opening of the dialog sees 1.
            new RefundDialog(this, courseDataBean.getBack_order_status()){
                @Override
                public void bt_click_refund() {
                    super.bt_click_refund();
                    refund(courseDataBean);
                    dismiss();
                }
            }.show();
        });

        //假如是导师
        if(courseDataBean.getAuthor().getId().equals(LucasUtil.getUser().getTutor())){
            bt_refund.setVisibility(View.INVISIBLE);
            tv_countdown.setText("已结束");
            tv_countdown.setVisibility(View.VISIBLE);


        }




    }

    //支付中
    public void state_paying(){
        bt_state.setVisibility(View.VISIBLE);

        bt_refund.setVisibility(View.INVISIBLE);
        //假如是登陆状态下
        if(LucasUtil.isLogin()) {
            //假如是本导师
            if(courseDataBean.getAuthor().getId().equals(LucasUtil.getUser().getTutor())){
                bt_state.setText("对方付款中");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
                bt_state.setOnClickListener((v) -> {
                });
                //假如是本学生
            }else{
                bt_state.setText("立即支付");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                // Builds the same order as the booking button and uses request code 1, so a
                // successful payment reloads the course through onActivityResult.
                bt_state.setOnClickListener((v) -> {
                    //跳转到支付页面，假如支付成功，刷新页面
                    Intent intent = new Intent(Utils.getApp(), FanerPayActivity.class);
                    OrderBean orderBean = new OrderBean();
                    orderBean.setGood_type(1);
                    orderBean.setGood_id(courseDataBean.getId());
                    orderBean.setName("一对一：" + courseDataBean.getName());
                    orderBean.setIntro("开课时间：" + LucasUtil.timeStamp2Date(""+ courseDataBean.getStart_time(),"MM月dd日 HH:mm"));
                    orderBean.setAmount(courseDataBean.getPrice() + "");
                    orderBean.setImg((courseDataBean.getAuthor().getImg()));
                    intent.putExtra("orderBean", orderBean);
                    ActivityUtils.startActivityForResult(this, intent, 1);

                });
            }
        }else{
            bt_state.setText("已预约");
            bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
            bt_state.setOnClickListener((v) -> {
            });

        }
    }
    /**
     * State 4: the course is over, so the button is gray, its click does nothing, and the lock is
     * shown.
     */
    public void state_yijiesu(){
        bt_state.setVisibility(View.VISIBLE);
        bt_refund.setVisibility(View.INVISIBLE);
        bt_state.setText("已结束");
        bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
        //按钮不可点击
        bt_state.setOnClickListener((v) -> {
        });

        img_lock.setVisibility(View.VISIBLE);
        tv_countdown.setText("已结束");
    }


    /**
     * Counts down to the course start on the main thread. The user_class label, either "购买用户",
     * "未预约" or "導師" written as "导师", chooses what onTick and onFinish change.
     */
    class TimeCount extends CountDownTimer {
        public String user_class="";
        public TimeCount(long millisInFuture, long countDownInterval,String user_class)// 参数依次为总时长，计时的时间间隔和用户类别
        {
            super(millisInFuture, countDownInterval);
            this.user_class=user_class;
        }
        @Override
        public void onFinish() {// 计时完毕时触发

            // The labels must match the strings passed by the state methods exactly; an unmatched
            // label changes nothing on finish.
            if(user_class.equals("购买用户")){
                //改变button的文字，因为已经开课了。

                tv_countdown.setText("已到开课时间");
                bt_state.setText("进入课堂");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                bt_state.setOnClickListener((v) -> {
                    //进入课堂
                    start121video_by_stu();


                });
            }else if(user_class.equals("未预约")){
                tv_countdown.setVisibility(View.INVISIBLE);
                bt_state.setText("已结束");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
                bt_state.setOnClickListener((v) -> {
                });
            }else if(user_class.equals("导师")){
                tv_countdown.setText("已到开课时间");
                //假如开课
                bt_state.setText("立即开课");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                bt_state.setOnClickListener((v) -> {
                    start121videoByTutor();


                });

            }


        }
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            // Lets the tutor start up to three minutes early; for example 179500 ms left gives
            // 179, which is under 180, so the button turns to start-class. The listener is set
            // again on every tick from then on.
            if(user_class.equals("导师") && millisUntilFinished/1000 < 180 ){
                if(LucasUtil.getUser().getTutor().equals(courseDataBean.getAuthor().getId())){
                    bt_state.setText("立即开课");
                    //还有3分钟的时间差距
                    bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                    bt_state.setOnClickListener((v) -> {
                        start121videoByTutor();
                    });

                }

            }

            // Each array element gets its unit suffix in order, days, hours, minutes, seconds, and
            // any element equal to "0" is left out of the text.
            String[] dddhhmmss = LucasUtil.getDistanceTime2(millisUntilFinished / 1000, 0);

            //拼接倒计时文字
            String countdowntext="";
            if (!dddhhmmss[0].equals("0")) {

                countdowntext += "<font color='#C02C38'>" + dddhhmmss[0] + "</font>天";
            }
            if (!dddhhmmss[1].equals("0")) {
                countdowntext += "<font color='#C02C38'>" + dddhhmmss[1] + "</font>小时";
            }
            if (!dddhhmmss[2].equals("0")) {
                countdowntext += "<font color='#C02C38'>" + dddhhmmss[2] + "</font>分";

            }
            if (!dddhhmmss[3].equals("0")) {
                countdowntext += "<font color='#C02C38'>" + dddhhmmss[3] + "</font>秒";
            }

            // The fixed prefix is white and the numbers are red; if every part is "0", only the
            // prefix is shown.
            tv_countdown.setText(Html.fromHtml("<font color='#ffffff'>距离课程开始还有</font>" +countdowntext));


        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the views of a destroyed screen; disposing stops
        // network results from reaching freshUI.
        if (time != null) {
            time.cancel();
            time = null;
        }
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        requestDisposables.dispose();

        super.onDestroy();
    }

    /**
     * 启动音视频会话
     */
    public void start121videoByTutor() {
        // Both start methods hand off to O2OManager, which holds the course set in freshUI when
        // the state is booked.
        O2OManager.getInstance().startCoursebyTutor();
    }

    public void start121video_by_stu() {
        O2OManager.getInstance().startCourseBystu();
    }

    public void stop_refresh() {
        // Called on both success and error paths of get121, so the pull animation always ends.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();

    }

    public void onlineChange() {
        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread(()->{
            img_online.setVisibility(View.VISIBLE);

        });

    }

    public void share(String course_id,String imgurl,String title,String intro) {

        ShareBoardConfig config = new ShareBoardConfig();

        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w("","友盟  ShareBoardConfig  onDismiss:------- ");
            }
        });





        UMImage image = new UMImage(getMContext(), imgurl);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩

        // The page link and the UMWeb are kept in fields because shareBoardlistener reads them
        // after the board closes; each call overwrites them.
        share_url=LucasUtil.getBaseUrlWeb(Utils.getApp()) +"share/course?id=" + course_id;
        web = new UMWeb(share_url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(intro);//描述

        shareAction=new ShareAction(getMContext())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,  SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .addButton("复制链接","复制链接","copyurl","copyurl")
                .setShareboardclickCallback(shareBoardlistener)
                .setCallback(umShareListener);
        shareAction.open(config);

    }

    /**
     * Sets the right top icon for states 1 to 5: share by default, or feedback for the student who
     * bought this course.
     */
    public void feedback(){
        // 已付款的学生，提供按钮反馈
        // 假如是其他，显示的是分享

        img_share.setImageResource(R.mipmap.one2one_share);

        img_share.setOnClickListener((v)->{
            if(courseDataBean != null && courseDataBean.getAuthor() !=null){
                share(courseDataBean.getId(),courseDataBean.getAuthor().getImg(),"【一对一课堂】"+courseDataBean.getAuthor().getName()+":"+courseDataBean.getName(),"欢迎预约【"+courseDataBean.getName()+"】");

            }


        });

        // Only a viewer marked STUDENT whose user id equals the buyer's id gets the feedback icon,
        // which replaces the share listener set just above.
        if(O2OManager.getInstance().identityType== O2OManager.IdentityType.STUDENT && courseDataBean.getConsumer()!=null && courseDataBean.getConsumer().getId().equals(LucasUtil.getUserId())){
            //只要是付了钱的学生，才可以点击反馈
            img_share.setImageResource(R.mipmap.one2one_feedback);

            img_share.setOnClickListener((v)->{
                //反馈
                Intent it=new Intent(Utils.getApp(), FeedbackActivity.class);
                it.putExtra("url", FanerConstant.FEEDBACK);
                ActivityUtils.startActivity(it);

            });

        }
    }

    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only error and cancel are logged; start and success do nothing.
            LogUtils.e("分享失败的回调",t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.e("","onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };

    private ShareBoardlistener shareBoardlistener =new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform means the custom copy-link button; the link copied is the share_url
            // saved by the last share() call.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("复制链接")) {
                    LogUtils.e("xuxu", "  add button       success");
                    cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    mClipData = ClipData.newPlainText("Label", share_url);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("已复制到剪切板");
                }
            } else if (snsPlatform.mKeyword.equals("sina")) {
                // Weibo is checked for installation first; other platforms share the saved web
                // object directly.
                if (!LucasUtil.isSinaInstalled(Utils.getApp())) {
                    ToastUtils.showShort("没有安装微博app");

                } else {
                    new ShareAction(getMContext()).setPlatform(share_media).setCallback(umShareListener)
                            .withMedia(web).share();
                }

            } else {
                new ShareAction(getMContext()).setPlatform(share_media).setCallback(umShareListener)
                        .withMedia(web).share();
            }

        }
    };
    /**
     * Both fields are written in share() and read in shareBoardlistener.
     */
    UMWeb web;//分享的网页对象
    private String share_url="";//分享的链接

    /**
     * Requests the course on an IO thread and handles the result on the main thread.
     */
    void get121(String one2oneCourseId) {

        // Each call replaces the stored subscription, and every request is also kept in
        // requestDisposables, so onDestroy disposes all of them.
        disposable = Network.getOneToOneCourseSituaitionApi().getOneToOneCourse(one2oneCourseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    stop_refresh();
                    String result = rsp.string();
                    XLogUtils.json("121课程详情的返回", result);
                    // A JSON parse failure thrown here is passed by RxJava to the error handler
                    // below, which stops the refresh and reports it.
                    JSONObject rspObj = new JSONObject(result);
                    // Only an OK response reaches freshUI; otherwise the screen keeps its previous
                    // state.
                    if (XNetUtil.isOk(rspObj)) {
                        CourseDataBean courseDataBean = new Gson().fromJson(rspObj.optString("data"), CourseDataBean.class);

                        freshUI(courseDataBean);

                    }
                }, throwable -> {
                    stop_refresh();
                    XThrowableUtil.netThrowable(throwable);
                });
        requestDisposables.add(disposable);

    }

    //退款接口
    public void  refund(CourseDataBean courseDataBean){
        disposable = Network.getUtilApi().refund(courseDataBean.getId(),""+courseDataBean.getPrice(),"这是一段安卓的默认字符串")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    String result = rsp.string();

                    XLogUtils.json("获取退款的返回", result);
                    JSONObject rspObj = new JSONObject(result);
                    if(XNetUtil.isOk(rspObj)) {
                        courseDataBean.setBack_order_status(1);
                    }

                }, XThrowableUtil::netThrowable);
        requestDisposables.add(disposable);
    }


    /**
     * A sticky event, so a purchase notice posted before this screen subscribes is still
     * delivered, and it triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String rec) {
        LogUtils.e("收到粘性" + rec);

        if(rec == FanerConstant.NOTICE_COURSE_BUYED){
            //进行刷新，收到购买成功的信息了
            get121(courseDataBean.getId());

        }
    }
    //在线状态的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Custom121Bean message) {
        XLogUtils.e("Faner121SituationActivity 收到TIM发来的通知" + message.getCode());
        //发过来的是自定义的消息
        if (message == null) {
            return;
        }


        if (message.getCode().equals("1001")) {
            //收到对方在线的信息，显示在线状态
            onlineChange();
            //告诉对方，你也在线
            O2OManager.getInstance().send1002();
        } else if (message.getCode().equals("1002")) {
            //收到对方已上线的命令
            onlineChange();//显示在线状态
        }
    }

    /**
     * Same as get121, for callers outside this class.
     */
    public void shuaxin(String oneToOneDataBean_id){
        get121(oneToOneDataBean_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from every pay launch on this screen; a successful result reloads
        // the course and sets buyFalg.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            LogUtils.e("121详情页，购买成功的返回事件");
            buyFalg=true;
            //结束后进行刷新，
            get121(courseDataBean.getId());
        }
    }
    /**
     * Once set, it stays true for the rest of this screen's life.
     */
    private boolean buyFalg=false;
    @Override
    public void onBackPressed() {
        if(buyFalg){
            setResult(RESULT_OK);
            finish();
        }else {
            super.onBackPressed();
        }
    }
}
