/*
 * Shows a waiting page for one examinee before a grading exam. afterView takes the examinee and
 * class from the intent, puts them into the shared XKjManager singleton and registers for events.
 * onResume then either downloads the examinee or draws it through freshUI. freshUI joins the chat
 * room and picks one of three states from the test room's start time and over flags: a countdown,
 * the queue position, or an exam-over notice. Queue updates arrive as sticky KJWildBean events,
 * and a TrtcDestroyBean event triggers a fresh download. onDestroy undoes the event registration
 * and the server polling.
 */
package com.syberix.qifan.ui.gradingtest;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.bus.TrtcDestroyBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.live.XLiveManager;
import com.syberix.qifan.live.bean.KJWildBean;
import com.syberix.qifan.live.bean.KjUserBean;
import com.syberix.qifan.live.improved.XIMManager;
import com.syberix.qifan.live.improved.XKjManager;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.XActivityUtils;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 考级考生等待页
 */
public class GradingInfoActivity extends LucasBaseActivity {

    /**
     * Views injected by the matching binding class; each one must exist in activity_grading_info
     * or binding fails.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.x_navigation_item)
    XnavigationItem x_navigation_item;
    @BindView(R.id.tv_first_line)
    TextView tv_first_line;
    @BindView(R.id.countdown_view)
    CountDownView countdown_view;
    @BindView(R.id.raw_item_name)
    RowItemView raw_item_name;
    @BindView(R.id.raw_item_exam_time)
    RowItemView raw_item_exam_time;
    @BindView(R.id.raw_item_sno)
    RowItemView raw_item_sno;

    @BindView(R.id.raw_item_phone)
    RowItemView raw_item_phone;
    @BindView(R.id.card_exam_queen)
    CardView card_exam_queen;
    @BindView(R.id.card_countdown)
    CardView card_countdown;
    @BindView(R.id.tv_kj_over)
    TextView tv_kj_over;
    @BindView(R.id.tv_now_queen_rank)
    TextView tv_now_queen_rank;
    @BindView(R.id.raw_item_examorg)
    RowItemView raw_item_examorg;
    @BindView(R.id.raw_item_examination)
    RowItemView raw_item_examination;


    @BindView(R.id.tv_text_exam)
    TextView tv_text_exam;

    @BindView(R.id.tv_examinee_auto_enter_exam)
    TextView tv_examinee_auto_enter_exam;


    @Override
    public int bindContentView() {
        return R.layout.activity_grading_info;
    }

    /**
     * Both start from the intent extras; examineeBean is replaced whenever getExaminee succeeds
     * and is read by the queue and event handlers.
     */
    private ClassBean classBean;
    private ExamineeBean examineeBean;

    @Override
    public void afterView() {
        super.afterView();
        // Registration comes before examineeBean is read from the intent, so a sticky KJWildBean
        // delivered during this call on the main thread finds examineeBean null and changes
        // nothing.
        EventBus.getDefault().register(this);
        examineeBean = (ExamineeBean) getIntent().getSerializableExtra("examineeBean");
        XKjManager.getInstance().examineeBean = examineeBean;
        classBean = (ClassBean) getIntent().getSerializableExtra("class");
        XKjManager.getInstance().setKjClass(classBean);
        XKjManager.getInstance().setKjUserBean(new KjUserBean(1));
        card_exam_queen.setVisibility(View.GONE);
        tv_title.setText("考级");
        initClick();

        examinee_auto_enter_exam();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing intent extra falls back to the network request, which calls freshUI itself
        // once it succeeds; otherwise the cached bean is redrawn each time the page resumes.
        if (examineeBean == null) {
            getExaminee();
        } else {
            freshUI(examineeBean);
        }
    }

    public void initClick() {
        x_navigation_item.setOnClickListener(v -> {
            XActivityUtils.startActivity(FanerConstant.RULE + "6");
        });

        tv_text_exam.setOnClickListener(v -> {
            // When permission is granted the test entry starts directly; when it is denied a
            // dialog is shown, and dismissing it still starts the same test entry.
            PermissionHelper.requestMicroPhoneAndCamera(
                    () -> {
                        XLiveManager.getInstance().testExamEnterTrtc();
                    }, () -> {
                        new XOkDialog(mContext, "请赋予您的设备摄像头、录音权限，否则将无法考试！", "确定") {
                            @Override
                            public void cancel() {
                                super.cancel();
                                XLiveManager.getInstance().testExamEnterTrtc();
                            }
                        }.show();

                    });

        });
    }

    /**
     * 刷新界面   最终的刷新入口
     */
    private void freshUI(ExamineeBean examineeBean) {

        // The chat room is joined unless the test room exists and is marked over; the class id is
        // preferred and the test room id is the fallback.
        if (examineeBean.getTestroom() == null || examineeBean.getTestroom().getIsover() == 0) {
            if (XKjManager.getInstance().getKjClass() != null) {
                XIMManager.getInstance().joinChatRoom(XKjManager.getInstance().getKjClass().getId());
            } else if (examineeBean.getTestroom() != null) {
                XIMManager.getInstance().joinChatRoom(examineeBean.getTestroom().getId());
            }else {
                XToast.debugShowShort("没有房间id，无法进入聊天室");
            }

        }

        if (examineeBean.getTestroom() != null) {

            // getTime() is in seconds, hence every * 1000 before comparing with millisecond
            // clocks; a time of 0 skips the whole schedule block.
            if (examineeBean.getTestroom().getTime() != 0) {
                /*
                 * 根据开始时间和考级状态来决定显示的界面
                 * 1.没有结束 并且开始了
                 * 2.已经结束了
                 * 3.距离开始还有一段时间  倒计时结束后显示考试队列
                 * */
                raw_item_exam_time.setItemRightVisible(View.INVISIBLE);
                raw_item_exam_time.setRightText(TimeUtils.millis2String(examineeBean.getTestroom().getTime() * 1000, "yyyy.MM.dd HH:mm"));//考试时间
                String text_first = "距离" + TimeUtils.millis2String(examineeBean.getTestroom().getTime() * 1000, "MM月dd日 HH:mm") + "考试还有";
                SpannableStringBuilder builder = new SpannableStringBuilder(text_first);
                //ForegroundColorSpan 为文字前景色
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F7B500")), 2, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_first_line.setText(builder);

                // Clearing first stops a countdown left over from an earlier freshUI call, for
                // example on a second onResume.
                countdown_view.clearCountDown();
                if (examineeBean.getTestroom().getIsover() == 0) {
                    // A future start runs the countdown; e.g. a start at 10:00:00 seen at 09:58:30
                    // gives 90 seconds. A start time that has already been reached goes straight
                    // to the queue.
                    if (examineeBean.getTestroom().getTime() * 1000 > TimeUtils.getNowMills()) {
                        // The duration is the start time minus now in seconds, which this
                        // countdown counts in. When it finishes the page switches to the queue.
                        countdown_view.setCountDownTimePreTime(
                                (examineeBean.getTestroom().getTime() * 1000 - TimeUtils.getNowMills()) / 1000,
                                1,
                                () -> {
                                    enter_exam_prepareing_list();
                                }
                        );
                    } else {
                        enter_exam_prepareing_list();
                    }
                } else {
                    stuExamOver();
                }

                // The examinee's own over flag wins over the room state: it stops any countdown
                // and shows the over notice even if the room is still open.
                if (examineeBean.getIsover() == 1) {
                    countdown_view.clearCountDown();
                    stuExamOver();
                }

                if (examineeBean.getTestroom().getTime() * 1000 < TimeUtils.getNowMills()) { //  当   考试开始时间  小于现在的时间
                    if (examineeBean.getTestroom().getIsover() == 0) {

                        // Server polling starts one second later, and only when the start time is
                        // strictly past and the room is open; onDestroy stops it.
                        ThreadUtils.runOnUiThreadDelayed(() -> {
                            XKjManager.getInstance().startExamineeLocalServerRotation();
                        }, 1000);
                    }
                }

            }
        }


        raw_item_name.setRightText(examineeBean.getName());
        raw_item_name.setItemRightVisible(View.INVISIBLE);

        raw_item_phone.setRightText(examineeBean.getMobile());
        raw_item_phone.setItemRightVisible(View.INVISIBLE);

        // Concatenating with "" turns the numeric rank into text for the row.
        raw_item_sno.setRightText(examineeBean.getRank() + "");
        raw_item_sno.setItemRightVisible(View.INVISIBLE);

        raw_item_examorg.setRightText(examineeBean.getInstitution().getName() + "");
        raw_item_examorg.setItemRightVisible(View.INVISIBLE);

        raw_item_examination.setRightText(examineeBean.getTestroom() != null ? examineeBean.getTestroom().getName() + "" : "");
        raw_item_examination.setItemRightVisible(View.INVISIBLE);

    }

    /* 考级结束
     *
     * */
    public void stuExamOver() {
        tv_kj_over.setVisibility(View.VISIBLE);
        card_countdown.setVisibility(View.GONE);
        card_exam_queen.setVisibility(View.GONE);
        tv_text_exam.setVisibility(View.GONE);
    }

    /**
     * 进去准备列表
     */
    public void enter_exam_prepareing_list() {
        // Shows rank minus current_rank; e.g. rank 8 and current_rank 5 show 3, and any result of
        // zero or below is shown as "1".
        int peopleAhead = examineeBean.getRank() - examineeBean.getCurrent_rank();
        tv_now_queen_rank.setText(peopleAhead > 0 ? (peopleAhead + "") : "1");
        card_countdown.setVisibility(View.GONE);
        card_exam_queen.setVisibility(View.VISIBLE); // 考级队列
    }

    /**
     * 获取考生信息的 网络请求
     */
    public void getExaminee() {
        // The request runs on the io scheduler and its result arrives on the main thread, so
        // freshUI can touch views. The subscription is stored in the inherited disposable field.
        // Only a response that XNetUtil.isOk accepts replaces examineeBean, taken from the "data"
        // field; errors go to XThrowableUtil.netThrowable.
        disposable = Network.getUtilApi()
                .getExaminee()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            String str = result.string();
                            XLogUtils.json("获取考生信息的返回", str);
                            JSONObject jsonObject = new JSONObject(str);
                            if (XNetUtil.isOk(jsonObject)) {
                                examineeBean = new Gson().fromJson(jsonObject.optString("data"), ExamineeBean.class);
                                freshUI(examineeBean);
                            }
                        },
                        XThrowableUtil::netThrowable);
    }

    public void examinee_auto_enter_exam() {
        tv_examinee_auto_enter_exam.setVisibility(View.VISIBLE);
        tv_examinee_auto_enter_exam.setOnClickListener(v -> {
            XKjManager.getInstance().examiner_Enter_ExaminationRoom();
        });

    }

    /**
     * 订阅粘性事件  事件title：onMessageEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KJWildBean kjWildBean) {
        XLogUtils.d("收到了考级结束或者开始的信息:" + kjWildBean.getCode(), "kjWildBean:" + new Gson().toJson(kjWildBean));
        // 在这里处理 收到的结束或开始考级的信息
        if (examineeBean != null) {
            // Queue position is recomputed as rank minus the event's extra value. Negative results
            // become 1, while 0 stays 0. The shown number only ever decreases: rank 8 and extra 6
            // give 2, which replaces a shown 3, while a larger result keeps the current text.
            int left = examineeBean.getRank() - kjWildBean.getExtra();
            if (left < 0) {
                left = 1;
            }
            // Integer.parseInt needs the label to hold an integer, which
            // enter_exam_prepareing_list or an earlier event provides; other text throws
            // NumberFormatException.
            int current_q = Integer.parseInt(tv_now_queen_rank.getText().toString());
            tv_now_queen_rank.setText(left > current_q ? (current_q + "") : (left + ""));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TrtcDestroyBean bean) {
        XLogUtils.d("收到了通知考生等待页  刷新考生信息的信息:");
        // Reloading the examinee also redraws the page through freshUI.
        getExaminee();
    }


    /**
     * Unregistering here pairs with the registration in afterView, so no events reach this
     * activity after it is destroyed; the examinee's server polling that freshUI started stops too.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        XKjManager.getInstance().stopExamineeLocalServerRotation();

        super.onDestroy();
    }

}
