/*
 * Lets an organisation owner manage one examination room: it shows the scheduled time, the
 * examinee count and whether the exam is over, and lets the owner reschedule, invite, list, go
 * live or delete the room. afterView reads the room and organisation from the Intent extras, wires
 * every click handler in initMethod, then fetches the room by id. getExaminationRoom replaces the
 * examinationRoomListBean field with the server copy and passes it to freshUI. Rescheduling sends
 * the new time and then fetches the room again, so the screen always redraws from server data.
 * Deleting finishes the activity once the server confirms.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.live.improved.XKjManager;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.h5.ShareH5Activity;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Each click handler reads the examinationRoomListBean field when it is clicked, not when it is
 * registered, so after a fetch they act on the refreshed room.
 */
public class OrgEnterExaminationRoomActivity extends LucasBaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.countdown_view)
    CountDownView countdown_view;

    @BindView(R.id.tv_first_line)
    TextView tv_first_line;

    @BindView(R.id.x_navigation_item)
    XnavigationItem x_navigation_item;

    @BindView(R.id.raw_item_examination_time)
    RowItemView raw_item_examination_time;
    @BindView(R.id.raw_item_examination_examinee)
    RowItemView raw_item_examination_examinee;
    @BindView(R.id.raw_item_examination_add_examinee)
    RowItemView raw_item_examination_add_examinee;
    @BindView(R.id.raw_item_examination_start_live)
    RowItemView raw_item_examination_start_live;
    @BindView(R.id.raw_item_examination_chatroom)
    RowItemView raw_item_examination_chatroom;

    @BindView(R.id.tv_enter_exam_live)
    TextView tv_enter_exam_live;

    @BindView(R.id.linear_org)
    LinearLayout linear_org;

    @BindView(R.id.card_countdown)
    CardView card_countdown;

    @BindView(R.id.tv_kj_over)
    TextView tv_kj_over;


    public List<ClassBean> list = new ArrayList<>();

    /**
     * Starts as the Intent's "org_classes" extra and is replaced each time getExaminationRoom
     * succeeds.
     */
    public ClassBean examinationRoomListBean;
    public InstitutionBean organizationBean;


    @Override
    public int bindContentView() {
        return R.layout.activity_examination_room;
    }


    @Override
    public void afterView() {
        super.afterView();
        // This must be non-null, because the id is read from it right after initMethod returns and
        // again in every click handler.
        examinationRoomListBean = (ClassBean) getIntent().getSerializableExtra("org_classes");
        // The shared manager is given the room from the Intent, not the server copy that the later
        // fetch builds.
        XKjManager.getInstance().setKjClass(examinationRoomListBean);
        organizationBean = (InstitutionBean) getIntent().getSerializableExtra("org");
        tv_title.setText("创建考场");
        x_navigation_item.setText("删除考场");
        raw_item_examination_add_examinee.setLeftTextIcon(R.mipmap.addexaminee);
        raw_item_examination_start_live.setLeftTextIcon(R.mipmap.startlive);
        raw_item_examination_chatroom.setLeftTextIcon(R.mipmap.onlinechat);
        initMethod();

        // Runs after initMethod so the listeners already exist when freshUI changes the visible
        // views.
        getExaminationRoom(examinationRoomListBean.getId());


    }


    private String examination_room_name = "";
    // 考试时间，单位为秒
    long examination_room_time = 0L;

    /**
     * Sets the time row's placeholder and hides the enter button until freshUI decides when it may
     * show.
     */
    public void initMethod() {
        raw_item_examination_time.setRightText("去设置");
        tv_enter_exam_live.setVisibility(View.GONE);
        x_navigation_item.setOnClickListener(v -> {
            new JinBinaryDialog(mContext, "确定删除该考场？", "取消", "确定") {
                @Override
                public void ok() {
                    super.ok();
                    dismiss();
                }

                @Override
                public void no() {
                    super.no();
                    // The room is deleted from the no() callback, while ok() only dismisses the
                    // dialog.
                    deleteRxaminationRoom(examinationRoomListBean.getId());
                    dismiss();
                }
            }.show();
        });

        //设置时间
        raw_item_examination_time.setOnClickListener(v -> {
            // The type array turns on year through minute and turns off seconds, which matches the
            // label order.
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Stored in whole seconds, the same unit the server's time field uses, e.g.
                    // 1700000000123 ms becomes 1700000000.
                    examination_room_time = TimeUtils.date2Millis(date) / 1000;
                    raw_item_examination_time.setRightText(TimeUtils.date2String(date, " yyyy-MM-dd HH:mm"));
                    updateExaminationTime(examinationRoomListBean.getId(), examination_room_time + "");
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .build().show();
        });


        //参加考试的考试者列表
        raw_item_examination_examinee.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), ExaminationRoomExamineeListActivity.class);
            intent.putExtra("org", organizationBean);
            intent.putExtra("org_classes", examinationRoomListBean);
            // Tells the list screen it was opened by the organisation rather than by an examiner.
            intent.putExtra("org_or_examiner_enter_examineelist", "org");
            ActivityUtils.startActivity(intent);
        });

        //分享邀请考生
        raw_item_examination_add_examinee.setOnClickListener(v -> {

            Intent intent = new Intent(Utils.getApp(), ShareH5Activity.class);
            intent.putExtra("askUrlQrcode", examinationRoomListBean.getQrcode());
            // The room's qrcode is passed both on its own and as the query parameter of the invite
            // page URL.
            intent.putExtra("url", FanerConstant.SHARE_INVITE_EXAMINEE + "?qrcode=" +  examinationRoomListBean.getQrcode());
            intent.putExtra("org", organizationBean);
            intent.putExtra("org_classes", examinationRoomListBean);
            ActivityUtils.startActivity(intent);
        });


        //开始直播开考
        raw_item_examination_start_live.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), ClassRoomLiveActivity.class);
            intent.putExtra("class_info", examinationRoomListBean);
            ActivityUtils.startActivity(intent);
        });


        raw_item_examination_chatroom.setOnClickListener(v -> {


        });


        //立即开课
        tv_enter_exam_live.setOnClickListener(v -> {
            // Shown only when freshUI allows it: near or after the start time, for a room that is
            // not over.
            XKjManager.getInstance().org_Owner_Enter_ExaminationRoom(examinationRoomListBean);
        });


    }


    /**
     * Rebuilds the whole screen from one room, so it can safely run again after each time update.
     */
    private void freshUI(ClassBean examinationRoomListBean) {
        this.tv_title.setText(examinationRoomListBean.getName());
        // Clears any countdown from an earlier refresh before a new one may start.
        countdown_view.clearCountDown();

        // A value of 1 for getIsover swaps the countdown card for the over label. Any other value
        // shows the card.
        if (examinationRoomListBean.getIsover() == 1) {
            card_countdown.setVisibility(View.GONE);
            tv_kj_over.setVisibility(View.VISIBLE);
        } else {
            card_countdown.setVisibility(View.VISIBLE);
            tv_kj_over.setVisibility(View.GONE);
        }

        // A member count of 0 or less shows the empty placeholder rather than a count.
        this.raw_item_examination_examinee.setRightText(examinationRoomListBean.getMembers() > 0 ? ("共" + examinationRoomListBean.getMembers() + "人") : "暂无");


        // The time is in seconds, so it is multiplied by 1000 before formatting. A value of 1 or
        // less counts as unset.
        if (examinationRoomListBean.getTime() != null && examinationRoomListBean.getTime() > 1) {
            raw_item_examination_time.setRightText(TimeUtils.millis2String(examinationRoomListBean.getTime() * 1000, "yyyy-MM-dd HH:mm"));

            // The prefix "距离" is 2 characters and "MM月dd日 HH:mm" always formats to 12, so the date
            // sits at indices 2 to 14.
            String first_line = "距离" + TimeUtils.millis2String(examinationRoomListBean.getTime() * 1000, "MM月dd日 HH:mm") + "考试还有";
            SpannableStringBuilder builder = new SpannableStringBuilder(first_line);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F7B500"));
            // Only the formatted date (indices 2 to 14) is coloured, not the text before or after
            // it.
            builder.setSpan(foregroundColorSpan, 2, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_first_line.setText(builder);
        }

        if (examinationRoomListBean.getIsover() == 0) {
            // The countdown runs only while the start is still ahead. Once it has passed, the
            // enter button shows at once.
            if (examinationRoomListBean.getTime() != null && (examinationRoomListBean.getTime() * 1000) > TimeUtils.getNowMills()) {
                // Passes the remaining milliseconds and 600, plus one callback that shows the
                // enter button and one that hides it.
                countdown_view.setCountDownTimePreTime((examinationRoomListBean.getTime() * 1000) - TimeUtils.getNowMills(), 10 * 60, () -> {
                    tv_enter_exam_live.setVisibility(View.VISIBLE);
                }, () -> {
                    tv_enter_exam_live.setVisibility(View.GONE);
                });
            } else {
                tv_enter_exam_live.setVisibility(View.VISIBLE);
            }
        } else {
            tv_enter_exam_live.setVisibility(View.GONE);
        }

        // Runs last so that it wins: for a room that is not over and has no time, the else branch
        // above shows the button and this line hides it again.
        if (examinationRoomListBean.getTime() == null) {
            tv_enter_exam_live.setVisibility(View.GONE);
        }

    }


    /**
     * Network work runs on the io scheduler and the reply is handled on the main thread, so
     * freshUI may touch views. A reply that is not ok changes nothing, and errors go to
     * netThrowable.
     */
    public void getExaminationRoom(String room_id) {
        disposable = Network.getUtilApi().getExaminationRoom(room_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String body = responseBody.string();
                    XLogUtils.json(body);
                    JSONObject jsonObject = new JSONObject(body);
                    if (XNetUtil.isOk(jsonObject)) {

                        // The "data" object becomes the new current room that every handler and
                        // the next refresh use.
                        examinationRoomListBean = new Gson().fromJson(jsonObject.optString("data"), ClassBean.class);

                        freshUI(examinationRoomListBean);

                    }
                }, XThrowableUtil::netThrowable);
    }


    /**
     * The room_time argument is the time in seconds as a string, built from examination_room_time.
     */
    public void updateExaminationTime(String room_id, String room_time) {
        disposable = Network.getUtilApi().updateExaminationTime(room_id, room_time).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String body = responseBody.string();
                    XLogUtils.json(body);
                    JSONObject jsonObject = new JSONObject(body);
                    if (XNetUtil.isOk(jsonObject)) {
                        ToastUtils.showShort("更新考试时间成功");
                        // Fetches the room again so the countdown and labels come from the saved
                        // server state.
                        getExaminationRoom(room_id);
                    }
                }, XThrowableUtil::netThrowable);
    }

    /**
     * Only a reply that passes XNetUtil.isOk closes the screen. Failures leave it open.
     */
    public void deleteRxaminationRoom(String room_id) {
        disposable = Network.getUtilApi().deleteExaminatinRoom(room_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String body = responseBody.string();
                    XLogUtils.json(body);
                    JSONObject jsonObject = new JSONObject(body);
                    if (XNetUtil.isOk(jsonObject)) {
                        ToastUtils.showShort("删除考场成功");
                        finish();
                    }
                }, XThrowableUtil::netThrowable);
    }
}
