/*
 * Shows one one-to-one course's details and drives its main button from the course's booking
 * state. The course first comes from the launching Intent, then get121 fetches it again on every
 * resume, on pull-to-refresh, after a successful payment and on the course-bought sticky notice.
 * Each successful response goes to freshUI, which fills the header, records the viewer's role in
 * the O2OManager singleton and calls the state method matching the state code. The state methods
 * and the single TimeCount field all write to the same buttons, lock image and countdown text, so
 * whichever ran last decides what is shown. Two incoming chat notice codes turn on the online
 * indicator.
 */
package com.syberix.qifan.ui.one2one;

import android.app.Activity;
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

public class Faner121Situation2Activity extends FanerBaseActivity {
    /**
     * Starts as the serialized Intent extra and is replaced on each freshUI call. Listeners
     * declared outside freshUI read this field when clicked, so they act on the most recently
     * fetched course. onResume and pull-to-refresh call getId() on it, so the Intent must carry
     * the extra under "OneToOneDataBean".
     */
    CourseDataBean courseDataBean;


    private TextView tv_weixin;


    TextView tv_starttime, tv_title, tv_price, tv_tutor, tv_countdown;
    ImageView img_avator, img_lock, img_blur, img_share, img_online;
    ImageView imgrule2;

    /**
     * bt_state is the main action button; every state method and TimeCount reconfigure it.
     * bt_refund is made visible only in state_weikaike.
     */
    Button bt_state, bt_refund;

    ImageView back_up;
    RefreshLayout refreshLayout;
    /**
     * Holds only the most recent request started by get121 or refund. Earlier requests are
     * reachable only through requestDisposables.
     */
    private Disposable disposable;
    /**
     * Collects every request so that onDestroy can dispose all of them. Once a CompositeDisposable
     * has been disposed, RxJava disposes anything added to it immediately.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    /**
     * State codes compared with CourseDataBean.getState() in freshUI. Codes 0 to 5 select, in
     * order, state_weiyuyue, state_yiyuyue, state_yiguoqi, state_weikaike, state_yijiesu and
     * state_paying.
     */
    public static final int 支付中 = 5;
    public static final int 已结束 = 4;
    public static final int 未开课 = 3;
    public static final int 已过期 = 2;
    public static final int 已预约 = 1;
    public static final int 未预约 = 0;
    private ImageView img_aq;

    /**
     * Set once a payment returns RESULT_OK and never cleared. While it is set, leaving the page
     * reports RESULT_OK to the caller instead of using the default back handling.
     */
    private boolean buyFalg = false;

    /**
     * Filled only when the share board's copy-link button is pressed.
     */
    private ClipboardManager cm;
    private ClipData mClipData;

    /**
     * Built only for state 已预约. The peer id is the consumer's id when the viewer is TEACHER and
     * the author's user id when STUDENT. The same object is also set as the current chat in
     * C2CChatManagerKit.
     */
    public ChatInfo mChatInfo;

    /**
     * Public entry point that reloads the page for any course id by delegating to get121.
     */
    public void shuaxin(String oneToOneDataBean_id) {
        get121(oneToOneDataBean_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code every payment launch in this class uses. Reloading after
        // success lets the server's new state replace the 未预约 or 支付中 buttons. onResume runs after
        // this and issues a second get121 of its own.
        switch (requestCode) {
            case 1:
                //1，付款返回
                if (resultCode == Activity.RESULT_OK) {
                    LogUtils.e("121详情页，购买成功的返回事件");
                    buyFalg = true;
                    get121(courseDataBean.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (buyFalg) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void initPrepareMethod() {
        courseDataBean = (CourseDataBean) getIntent().getSerializableExtra("OneToOneDataBean");
        tv_starttime = (TextView) findViewById(R.id.tv_starttime);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tutor = (TextView) findViewById(R.id.tv_tutor);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_countdown = (TextView) findViewById(R.id.tv_countdown);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        bt_state = (Button) findViewById(R.id.bt_state);
        bt_refund = (Button) findViewById(R.id.bt_refund);
        imgrule2 = (ImageView) findViewById(R.id.img_rule);//学习规则

        img_avator = (ImageView) findViewById(R.id.img_avator);
        img_online = (ImageView) findViewById(R.id.img_online);
        img_lock = (ImageView) findViewById(R.id.img_lock);
        img_blur = (ImageView) findViewById(R.id.img_blur);
        img_share = (ImageView) findViewById(R.id.img_share);
        back_up = (ImageView) findViewById(R.id.back_up);
        img_aq = (ImageView) findViewById(R.id.img_aq);
        tv_weixin = (TextView) findViewById(R.id.tv_weixin);
        x_button_tutor = (XButton) findViewById(R.id.x_button_tutor);

        // The online icon stays hidden until a 1001 or 1002 chat notice reaches onlineChange. The
        // refund button stays hidden unless state_weikaike shows it.
        img_online.setVisibility(View.INVISIBLE);
        bt_refund.setVisibility(View.INVISIBLE);
        // Going through onBackPressed makes the toolbar arrow report a completed purchase the same
        // way the system back key does.
        back_up.setOnClickListener(view -> onBackPressed());
        initData();
    }

    @Override
    public void initDoMethod() {
    }


    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_faner_121_course_situation);
    }


    public void initData() {
        imgrule2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Utils.getApp(), ChoujiangActivity.class);
                intent.putExtra("url", FanerConstant.RULE + "3");
                ActivityUtils.startActivity(intent);
            }
        });//学习规则
        // The header is built with the application context and a fixed dark color. Only
        // pull-to-refresh is wired; load-more is only finished in stop_refresh.
        MaterialHeader header = new MaterialHeader(Utils.getApp());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reads the field at the moment of pulling, so it reloads whichever course freshUI
                // stored last.
                get121(courseDataBean.getId());
            }
        });
    }

    /**
     * Applies one fetched course to the whole screen. The role becomes TEACHER only when the user
     * is logged in, has a tutor record and the author's user id equals the user's id; any other
     * logged-in user is STUDENT. When logged out, the role stays whatever O2OManager already held.
     * After that it sets the header text, runs the state method, then sets the contact QR code,
     * the WeChat name and the tutor-profile button, in that order.
     */
    public void freshUI(CourseDataBean courseDataBean) {
        this.courseDataBean = courseDataBean;

        if (LucasUtil.isLogin()) {
            if (LucasUtil.getUser().getTutor() != null) {
                if (courseDataBean.getAuthor().getUser_id().equals(LucasUtil.getUserId())) {
                    O2OManager.getInstance().identityType = O2OManager.IdentityType.TEACHER;
                } else {
                    O2OManager.getInstance().identityType = O2OManager.IdentityType.STUDENT;
                }
            } else {
                O2OManager.getInstance().identityType = O2OManager.IdentityType.STUDENT;

            }
        }
        //1，头部信息渲染
        Glide.with(Utils.getApp()).load(courseDataBean.getAuthor().getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(img_blur);//背景
        tv_title.setText(courseDataBean.getName());
        // The start shows month, day and time, while the deadline shows only hours and minutes.
        tv_starttime.setText(LucasUtil.timeStamp2Date(courseDataBean.getStart_time().toString(), "MM月dd日 HH:mm") + " - " + LucasUtil.timeStamp2Date(courseDataBean.getDeadline(), "HH:mm"));
        // The same price also goes into OrderBean.setAmount when a payment page is opened.
        tv_price.setText(courseDataBean.getPrice() + "银子");
        tv_tutor.setText(courseDataBean.getAuthor().getName());

        // The state codes are the constants above, 0 to 5. Any other value runs no state method,
        // so the buttons keep their earlier setup, apart from the main button being shown.
        bt_state.setVisibility(View.VISIBLE);
        if (courseDataBean.getState() == 未预约) {
            state_weiyuyue();
        } else if (courseDataBean.getState() == 已预约) {

            // The bean is stored in O2OManager before state_yiyuyue runs, because that method then
            // calls O2OManager's send1001 and course-start methods.
            O2OManager.getInstance().setCourseDataBean(courseDataBean);


            mChatInfo = new ChatInfo();
            mChatInfo.setType(V2TIMConversation.V2TIM_C2C);//单聊
            // If the role is neither TEACHER nor STUDENT, for example when logged out and never
            // set, the chat info gets no id.
            if (O2OManager.getInstance().identityType == O2OManager.IdentityType.TEACHER) {
                mChatInfo.setId(courseDataBean.getConsumer().getId());
            } else if (O2OManager.getInstance().identityType == O2OManager.IdentityType.STUDENT) {
                mChatInfo.setId(courseDataBean.getAuthor().getUser_id());
            }
            mChatInfo.setChatName(courseDataBean.getName());
            C2CChatManagerKit.getInstance().setCurrentChatInfo(mChatInfo);


            // Every state except 未预约 calls feedback before its state method; state_weiyuyue sets
            // its own share button.
            feedback();
            state_yiyuyue();
        } else if (courseDataBean.getState() == 已过期) {
            feedback();
            state_yiguoqi();
        } else if (courseDataBean.getState() == 未开课) {
            feedback();
            state_weikaike();
        } else if (courseDataBean.getState() == 已结束) {
            feedback();
            state_yijiesu();
        } else if (courseDataBean.getState() == 支付中) {
            feedback();
            state_paying();
        }

        //2，联系老师
        XImageLoader.getInstance().displayImage(img_aq, courseDataBean.getContact().getQrcode());
        // A long press opens a confirm dialog, then asks for storage permission, then saves the
        // image. It returns false, so the long press is not marked as consumed.
        img_aq.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new XBinaryDialog(Faner121Situation2Activity.this, "保存图片", "取消", "确定") {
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
                                // view2Bitmap captures what img_aq is drawing at that moment, so
                                // an image that has not finished loading is saved as it currently
                                // appears.
                                ImageUtils.save2Album(ImageUtils.view2Bitmap(img_aq), Bitmap.CompressFormat.JPEG);
                                XToast.showShort("保存图片成功！");
                            }
                        });
                    }
                }.show();
                return false;
            }
        });

        // When the WeChat name is null, the label and its long-press copy keep whatever an earlier
        // call set.
        if (courseDataBean.getContact().getWxname() != null) {
            tv_weixin.setText("微信：" + courseDataBean.getContact().getWxname());
            tv_weixin.setOnLongClickListener(
                    new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // This reads the method parameter, which hides the field, so it copies
                            // the name from the bean this call received.
                            XClipboardUtils.copyText(courseDataBean.getContact().getWxname());
                            XToast.showShort("已复制到剪贴板");
                            return false;
                        }
                    }
            );
        }

        // The tutor page receives this call's author object as the "tutor" extra.
        x_button_tutor.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), TutorMainActivity.class);
            intent.putExtra("tutor", courseDataBean.getAuthor());
            ActivityUtils.startActivity(intent);
        });
    }

    /**
     * Sets up the bookable state: a share button, a red 立即预约 button and a countdown to the course
     * start.
     */
    public void state_weiyuyue() {
        bt_refund.setVisibility(View.INVISIBLE);
        img_share.setImageResource(R.mipmap.one2one_share);
        img_share.setOnClickListener(view -> {
            if (courseDataBean != null && courseDataBean.getAuthor() != null) {
                share(courseDataBean.getId(), courseDataBean.getAuthor().getImg(), "【一对一课堂】" + courseDataBean.getAuthor().getName() + ":" + courseDataBean.getName(), "欢迎预约【" + courseDataBean.getName() + "】");
            }
        });

        bt_state.setText("立即预约");
        bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
        // Logged-out users are sent to login. A user whose tutor id equals the author's id gets a
        // toast instead. Everyone else builds the same order, with goods type 1, this course id,
        // the price as a string and the author image, and opens payment with request code 1.
        bt_state.setOnClickListener(view -> {
            if (LucasUtil.isLogin()) {
                if (LucasUtil.getUser().getTutor() != null) {
                    if (LucasUtil.getUser().getTutor().equals(courseDataBean.getAuthor().getId())) {
                        ToastUtils.showShort("自己不可预约自己的课程！");
                    } else {
                        Intent intent = new Intent(Utils.getApp(), FanerPayActivity.class);
                        OrderBean orderBean = new OrderBean();
                        orderBean.setGood_type(1);
                        orderBean.setGood_id(courseDataBean.getId());
                        orderBean.setName("一对一：" + courseDataBean.getName());
                        orderBean.setIntro("开课时间：" + LucasUtil.timeStamp2Date("" + courseDataBean.getStart_time(), "MM月dd日 HH:mm"));
                        orderBean.setAmount("" + courseDataBean.getPrice());
                        orderBean.setImg(courseDataBean.getAuthor().getImg());
                        intent.putExtra("orderBean", orderBean);
                        ActivityUtils.startActivityForResult(Faner121Situation2Activity.this, intent, 1);
                    }

                } else {
                    Intent intent = new Intent(Utils.getApp(), FanerPayActivity.class);
                    OrderBean orderBean = new OrderBean();
                    orderBean.setGood_type(1);
                    orderBean.setGood_id(courseDataBean.getId());
                    orderBean.setName("一对一：" + courseDataBean.getName());
                    orderBean.setIntro("开课时间：" + LucasUtil.timeStamp2Date("" + courseDataBean.getStart_time(), "MM月dd日 HH:mm"));
                    orderBean.setAmount("" + courseDataBean.getPrice());
                    orderBean.setImg(courseDataBean.getAuthor().getImg());
                    intent.putExtra("orderBean", orderBean);
                    ActivityUtils.startActivityForResult(Faner121Situation2Activity.this, intent, 1);


                }
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
        // An existing timer is always replaced and labelled 未预约, and started only while the start
        // is still ahead. A fresh one is created only below, under the same rule and label.
        if (time != null) {
            time.cancel();
            time = new TimeCount(Long.parseLong("" + courseDataBean.getStart_time()) * 1000 - Long.parseLong("" + courseDataBean.getNow()) * 1000, 1000, "未预约");
            if (Long.parseLong("" + courseDataBean.getStart_time()) * 1000 - Long.parseLong("" + courseDataBean.getNow()) * 1000 > 0) {
                time.start();
            }
        }
        if (time == null) {
            // Both timestamps are in seconds and are scaled to milliseconds. For example, a start
            // of 1000 and a now of 940 give 60000 ms, about sixty one-second ticks. A start at or
            // before now gives no timer.
            long timecha = Long.parseLong("" + courseDataBean.getStart_time()) * 1000 - Long.parseLong("" + courseDataBean.getNow()) * 1000;
            if (timecha > 0) {
                time = new TimeCount(Long.parseLong("" + courseDataBean.getStart_time()) * 1000 - Long.parseLong("" + courseDataBean.getNow()) * 1000, 1000, "未预约");
                time.start();
            }

        }
    }

    /**
     * A booked course is handled in several ways. A logged-out viewer, or a course with no
     * consumer on the bean, gets a gray 已预约 with the lock shown. The buyer gets a countdown or an
     * enter-class button. The author gets the student's details and a countdown or a start-class
     * button. A logged-in viewer who is neither buyer nor author matches no branch, so only the
     * refund button and lock are hidden.
     */
    public void state_yiyuyue() {
        bt_refund.setVisibility(View.INVISIBLE);
        img_lock.setVisibility(View.INVISIBLE);
        if (LucasUtil.isLogin()) {
            if (courseDataBean.getConsumer() == null) {//未购买该课
                bt_state.setText("已预约");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
                bt_state.setOnClickListener(view -> {
                });

                img_lock.setVisibility(View.VISIBLE);
                tv_countdown.setText("已被预约");

            } else if (courseDataBean.getConsumer().getId().equals(LucasUtil.getUserId())) {//本人是购买者
                // The other side answers 1001 with 1002 in onMessageEvent, and both codes turn on
                // the online indicator.
                O2OManager.getInstance().send1001();
                // While the start is still ahead, the button stays gray and does nothing, and a
                // TimeCount labelled 购买用户 switches it to 进入课堂 when it finishes.
                if (Long.parseLong("" + courseDataBean.getStart_time()) * 1000 - Long.parseLong("" + courseDataBean.getNow()) * 1000 > 0) {
                    // After the first branch time is non-null, so the second branch runs only when
                    // no timer existed. Either way, exactly one started timer is left in the
                    // field.
                    if (time != null) {
                        time.cancel();
                        time = new TimeCount(Long.parseLong("" + courseDataBean.getStart_time()) * 1000 - Long.parseLong("" + courseDataBean.getNow()) * 1000, 1000, "购买用户");
                        time.start();
                    }
                    if (time == null) {
                        time = new TimeCount(Long.parseLong("" + courseDataBean.getStart_time()) * 1000 - Long.parseLong("" + courseDataBean.getNow()) * 1000, 1000, "购买用户");
                        time.start();
                    }
                    bt_state.setText("已预约");
                    bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
                    bt_state.setOnClickListener(view -> {
                    });
                } else {
                    bt_state.setText("进入课堂");
                    bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                    bt_state.setOnClickListener(view -> {
                        start121video_by_stu();
                    });
                }
                // The buyer sees the author's image in the avatar slot.
                LucasUtil.loadImage(courseDataBean.getAuthor().getImg(), img_avator);
            } else if (courseDataBean.getAuthor().getId().equals(LucasUtil.getUser().getTutor())) {//本人是老师
                O2OManager.getInstance().send1001();
                // For the author the tutor-profile button is hidden, and the tutor row is
                // relabelled to show the booked student. tv_tutor is the same view that freshUI
                // filled with the author's name.
                x_button_tutor.setVisibility(View.INVISIBLE);
                ((TextView) findViewById(R.id.tv_tutor_tag)).setText("预约学员：");
                ((TextView) findViewById(R.id.tv_tutor)).setText(courseDataBean.getConsumer().getUsername());
                img_avator.setVisibility(View.VISIBLE);
                Glide.with(Utils.getApp()).load(courseDataBean.getConsumer().getUser_pic()).into(img_avator);
                long timecha = Long.parseLong("" + courseDataBean.getStart_time()) * 1000 - Long.parseLong("" + courseDataBean.getNow()) * 1000;
                // Before the start, the button keeps its earlier text and color, and only its
                // click is emptied. The TimeCount labelled 导师 turns it into 立即开课, which onTick
                // already does within the last three minutes.
                if (timecha > 0) {//未到开课时间
                    if (time != null) {
                        time.cancel();
                        time = new TimeCount(Long.parseLong("" + courseDataBean.getStart_time()) * 1000 - Long.parseLong("" + courseDataBean.getNow()) * 1000, 1000, "导师");
                        time.start();
                    }
                    if (time == null) {
                        time = new TimeCount(timecha, 1000, "导师");
                        time.start();
                    }

                    bt_state.setOnClickListener(view -> {
                    });


                } else {//到达开课时间
                    tv_countdown.setText("已到开课时间");
                    bt_state.setText("立即开课");
                    bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                    bt_state.setOnClickListener(view -> {
                        start121videoByTutor();
                    });

                }
            }
        } else {
            bt_state.setText("已预约");
            img_lock.setVisibility(View.VISIBLE);
            bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
            bt_state.setOnClickListener(view -> {
            });
        }


    }


    /**
     * Expired: a gray button that does nothing. The countdown text and the lock are left as they
     * were.
     */
    public void state_yiguoqi() {
        bt_refund.setVisibility(View.INVISIBLE);
        bt_state.setText("已过期");
        bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
        bt_state.setOnClickListener(view -> {

        });
    }

    /**
     * Code 未开课 hides the main button that freshUI had just shown and offers a refund instead.
     */
    public void state_weikaike() {
        bt_state.setVisibility(View.INVISIBLE);
        bt_refund.setVisibility(View.VISIBLE);
        // The dialog gets the current back-order status, and confirming calls refund with the
        // field's bean at click time.
        bt_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RefundDialog(Faner121Situation2Activity.this, courseDataBean.getBack_order_status()) {
                    @Override
                    public void bt_click_refund() {
                        super.bt_click_refund();
                        refund(courseDataBean);
                        dismiss();
                    }
                }.show();
            }
        });
        // For the course's author, the refund button is hidden again right after being shown, and
        // the countdown reads 已结束.
        if (courseDataBean.getAuthor().getId().equals(LucasUtil.getUser().getTutor())) {
            bt_refund.setVisibility(View.INVISIBLE);
            tv_countdown.setText("已结束");
            tv_countdown.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Payment pending: the author sees a gray 对方付款中 that does nothing. Any other logged-in user
     * gets 立即支付, which opens payment with the same order fields and request code 1 as booking.
     * Logged-out users see a gray 已预约.
     */
    public void state_paying() {
        bt_refund.setVisibility(View.INVISIBLE);

        if (LucasUtil.isLogin()) {
            //老师身份，显示对方付款中
            if (courseDataBean.getAuthor().getId().equals(LucasUtil.getUser().getTutor())) {
                bt_state.setText("对方付款中");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
                bt_state.setOnClickListener(view -> {
                });
            } else {
                bt_state.setText("立即支付");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                bt_state.setOnClickListener(view -> {
                    Intent intent = new Intent(Utils.getApp(), FanerPayActivity.class);
                    OrderBean orderBean = new OrderBean();
                    orderBean.setGood_type(1);
                    orderBean.setGood_id(courseDataBean.getId());
                    orderBean.setName("一对一：" + courseDataBean.getName());
                    orderBean.setIntro("开课时间：" + LucasUtil.timeStamp2Date("" + courseDataBean.getStart_time(), "MM月dd日 HH:mm"));
                    orderBean.setAmount("" + courseDataBean.getPrice());
                    orderBean.setImg(courseDataBean.getAuthor().getImg());
                    intent.putExtra("orderBean", orderBean);
                    ActivityUtils.startActivityForResult(Faner121Situation2Activity.this, intent, 1);
                });

            }
        } else {
            bt_state.setText("已预约");
            bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
            bt_state.setOnClickListener(view -> {

            });
        }
    }

    /**
     * Ended: a gray button that does nothing. Unlike state_yiguoqi, it also shows the lock and
     * sets the countdown text.
     */
    public void state_yijiesu() {
        bt_refund.setVisibility(View.INVISIBLE);
        bt_state.setText("已结束");
        bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
        bt_state.setOnClickListener(view -> {

        });
        img_lock.setVisibility(View.VISIBLE);
        tv_countdown.setText("已结束");
    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that no tick or finish touches views after destruction.
        // Then the latest request and all tracked requests are disposed, which drops their
        // callbacks.
        if (time != null) {
            time.cancel();
            time = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        requestDisposables.dispose();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first one after creation and every return from a
        // page this screen opened.
        super.onResume();
        get121(courseDataBean.getId());
    }

    /**
     * The one countdown shared by the state methods; each replaces it rather than running a
     * second. Its label records the viewer's role and decides what onTick and onFinish do.
     */
    private TimeCount time;

    /**
     * Inner class, so its callbacks can change the activity's views and read the courseDataBean
     * field directly. user_class is one of 购买用户, 未预约 or 导师, set by the state method that created
     * the timer.
     */
    class TimeCount extends CountDownTimer {

        public String user_class = "";

        public TimeCount(long millisInFuture, long countDownInterval, String user_class) {
            super(millisInFuture, countDownInterval);
            this.user_class = user_class;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // 购买用户 returns early. The other two checks are separate ifs on different strings, so
            // at most one of them runs.
            if (user_class.equals("购买用户")) {
                tv_countdown.setText("已到开课时间");
                bt_state.setText("进入课堂");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                bt_state.setOnClickListener(view -> {
                    start121video_by_stu();
                });
                return;
            }
            // When an unbooked course reaches its start, the button becomes a gray 已结束 that does
            // nothing, and the countdown is hidden.
            if (user_class.equals("未预约")) {
                tv_countdown.setVisibility(View.INVISIBLE);
                bt_state.setText("已结束");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_gray));
                bt_state.setOnClickListener(view -> {

                });
            }
            if (user_class.equals("导师")) {
                tv_countdown.setText("已到开课时间");
                bt_state.setText("立即开课");
                bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                bt_state.setOnClickListener(view -> {
                    start121videoByTutor();
                });
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // For the tutor timer, seconds are whole-number quotients. 180999 ms gives 180 and
            // does not qualify, while 179999 ms gives 179 and switches the button early. This is
            // applied again on every tick in that window.
            if (user_class.equals("导师")) {
                long leaveTime = millisUntilFinished / 1000;

                if (leaveTime < 3 * 60) {
                    if (LucasUtil.getUser().getTutor().equals(courseDataBean.getAuthor().getId())) {
                        bt_state.setText("立即开课");
                        bt_state.setBackgroundColor(getResources().getColor(R.color.usual_red));
                        bt_state.setOnClickListener(view -> {
                            start121videoByTutor();
                        });
                    }
                }
            }


            // The four parts are shown with 天, 小时, 分 and 秒, each number in a red font tag. Any
            // part equal to "0" is left out, so parts 0, 2, 0, 5 give 2小时5秒.
            String timeString = "";
            String[] dddhhmmss = LucasUtil.getDistanceTime2(millisUntilFinished / 1000, 0);

            if (!dddhhmmss[0].equals("0")) {
                timeString = timeString + "<font color='#C02C38'>" + dddhhmmss[0] + "</font>" + "天";
            }

            if (!dddhhmmss[1].equals("0")) {
                timeString = timeString + "<font color='#C02C38'>" + dddhhmmss[1] + "</font>" + "小时";
            }

            if (!dddhhmmss[2].equals("0")) {
                timeString = timeString + "<font color='#C02C38'>" + dddhhmmss[2] + "</font>" + "分";
            }

            if (!dddhhmmss[3].equals("0")) {
                timeString = timeString + "<font color='#C02C38'>" + dddhhmmss[3] + "</font>" + "秒";
            }

            // When every part is "0", only the white prefix is shown.
            tv_countdown.setText(Html.fromHtml("<font color='#ffffff'>距离课程开始还有</font>" + timeString));
        }
    }


    /**
     * The tutor's start button and TimeCount both start the class through this one wrapper around
     * O2OManager.
     */
    public void start121videoByTutor() {
        O2OManager.getInstance().startCoursebyTutor();
    }


    /**
     * Same single entry point for the buyer's 进入课堂 button and TimeCount.
     */
    public void start121video_by_stu() {
        O2OManager.getInstance().startCourseBystu();


    }


    /**
     * Called at the start of get121's success callback, before the response body is read.
     */
    public void stop_refresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. Nothing in this class hides the
     * icon again.
     */
    public void onlineChange() {
        runOnUiThread(() -> img_online.setVisibility(View.VISIBLE));

    }

    private ShareAction shareAction;//分享功能所需参数
    /**
     * Only errors and cancellations are logged; start and result do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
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
     * 分享调起的链接
     **/
    private String share_url = "";
    /**
     * 分享的对象
     **/
    UMWeb web;

    /**
     * The shared link is the web base URL plus "share/course?id=" and the course id, so id 42
     * gives the base followed by share/course?id=42. The thumbnail is scaled down. The board lists
     * WeChat moments, WeChat, QQ and Weibo plus a custom copy-link button. share_url and web are
     * kept in fields because shareBoardlistener reads them when a board item is tapped.
     */
    public void share(String course_id, String imgurl, String title, String intro) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w("", "友盟  ShareBoardConfig  onDismiss:" + "------- ");
            }
        });
        UMImage image = new UMImage(getMContext(), imgurl);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        share_url = LucasUtil.getBaseUrlWeb(Utils.getApp()) + "share/course?id=" + course_id;
        web = new UMWeb(share_url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(intro);//描述
        shareAction = new ShareAction(getMContext()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .addButton("复制链接", "复制链接", "copyurl", "copyurl")
                .setShareboardclickCallback(shareBoardlistener)
                .setCallback(umShareListener);
        shareAction.open(config);
    }

    //友盟分享回调
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform means the custom button, matched by its keyword 复制链接. It puts
            // share_url from the last share call on the clipboard.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("复制链接")) {
                    LogUtils.e("xuxu", "  add button       success");
                    cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    mClipData = ClipData.newPlainText("Label", share_url);
                    cm.setPrimaryClip(mClipData);

                    ToastUtils.showShort("已复制到剪切板");
                }
            } else {
                // Weibo is shared only when LucasUtil reports its app as installed; other
                // platforms share directly. Each share reuses the web object from the last share
                // call.
                if (snsPlatform.mKeyword.equals("sina")) {
                    if (LucasUtil.isSinaInstalled(Utils.getApp())) {
                        new ShareAction(getMContext()).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();
                    } else {
                        ToastUtils.showShort("没有安装微博app");
                    }
                } else {
                    new ShareAction(getMContext()).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();
                }
            }
        }
    };

    /**
     * Sets the top-right icon to share. For a STUDENT who is also the course's buyer, it swaps the
     * icon to feedback, which opens the feedback page. The role is the one freshUI set just before
     * this call.
     */
    public void feedback() {
        img_share.setImageResource(R.mipmap.one2one_share);
        img_share.setOnClickListener(view -> {
            if (courseDataBean != null && courseDataBean.getAuthor() != null) {
                share(courseDataBean.getId(), courseDataBean.getAuthor().getImg(), "【一对一课堂】" + courseDataBean.getAuthor().getName() + ":" + courseDataBean.getName(), "欢迎预约【" + courseDataBean.getName() + "】");
            }
        });

        if (O2OManager.getInstance().identityType == O2OManager.IdentityType.STUDENT) {
            if (courseDataBean.getConsumer() != null && courseDataBean.getConsumer().getId().equals(LucasUtil.getUserId())) {
                img_share.setImageResource(R.mipmap.one2one_feedback);
                img_share.setOnClickListener(view -> {
                    Intent intent = new Intent(Utils.getApp(), FeedbackActivity.class);
                    intent.putExtra("url", FanerConstant.FEEDBACK);
                    ActivityUtils.startActivity(intent);
                });
            }

        }

    }

    /**
     * 刷新一对一详情页
     *
     **/

    void get121(String one2oneCourseId) {
        // Each call replaces disposable, and every request is also kept in requestDisposables,
        // so onDestroy disposes all of them.
        disposable = Network.getOneToOneCourseSituaitionApi().getOneToOneCourse(one2oneCourseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(body -> {
            stop_refresh();
            // Reading and parsing happen inside the subscriber, so an exception thrown here goes
            // to the error consumer.
            String result = body.string();
            XLogUtils.json("121课程详情的返回", result);
            //1，转json

            JSONObject jsonObject = new JSONObject(result);
            // Only a response that XNetUtil.isOk accepts updates the screen; otherwise nothing
            // changes beyond the stopped refresh.
            if (XNetUtil.isOk(jsonObject)) {//2，先判断是不是成功的

                // Gson maps the "data" object into a new bean, which hides the field until freshUI
                // stores it.
                CourseDataBean courseDataBean = new Gson().fromJson(jsonObject.optString("data"), CourseDataBean.class);
                freshUI(courseDataBean);


            }
        }, XThrowableUtil::netThrowable);
        requestDisposables.add(disposable);
    }

    /**
     * Tutor-profile button. freshUI wires it on every call, and state_yiyuyue hides it for the
     * author; nothing in this class shows it again.
     */
    private XButton x_button_tutor;

    public void refund(CourseDataBean courseDataBean) {
        // Asks for a refund of the full price with a fixed reason string. On success it only sets
        // the bean's back-order status to 1, which the next RefundDialog receives. The screen is
        // not reloaded here, so the refund button stays until the next get121.
        disposable = Network.getUtilApi().refund(courseDataBean.getId(), "" + courseDataBean.getPrice(), "这是一段安卓的默认字符串").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(body -> {
            String s = body.string();
            XLogUtils.json("获取退款的返回", s);
            JSONObject jsonObject = new JSONObject(s);
            if (XNetUtil.isOk(jsonObject)) {//先判断是不是成功的
                courseDataBean.setBack_order_status(1);
            }

        }, XThrowableUtil::netThrowable);
        requestDisposables.add(disposable);
    }


    /**
     * Sticky, so a notice posted before this subscriber registered is still delivered, on the main
     * thread. The course-bought notice reloads the current course.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String rec) {
        LogUtils.e("收到粘性" + rec);
        if (rec == FanerConstant.NOTICE_COURSE_BUYED) {
            get121(courseDataBean.getId());
        }

    }


    /**
     * Chat notices: 1001 means the other side joined, so this side turns on the online icon and
     * answers with 1002; 1002 only turns on the icon. With send1001 in state_yiyuyue, both sides
     * end up showing the indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Custom121Bean event) {
        XLogUtils.e("Faner121SituationActivity 收到TIM发来的通知" + event.getCode());

        if (event == null) {
            return;
        }


        if (event.getCode().equals("1001")) {//对方加入
            onlineChange();
            O2OManager.getInstance().send1002();
        } else if (event.getCode().equals("1002")) {//对方回应
            onlineChange();
        }

    }


}
