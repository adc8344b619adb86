/*
 * Shows one exam room to an examiner: the room and its institution come in through the intent,
 * then each onResume fetches the room again by id and freshUI redraws the institution/room label,
 * finished state, examinee count, start time and countdown. The enter-live button starts hidden.
 * It is shown only for a room that is not over, either at once if the start time has passed or
 * when the countdown ends. afterView stores a user bean on the XKjManager singleton that the enter
 * button relies on later.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.R;
import com.syberix.qifan.live.bean.KjUserBean;
import com.syberix.qifan.live.improved.XKjManager;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 传入机构 ／ 院校 以及 考场信息
 */
public class ExaminerEnterExaminationRoomActivity extends LucasBaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.countdown_view)
    CountDownView countdown_view;
    @BindView(R.id.tv_kj_over)
    TextView tv_kj_over;
    @BindView(R.id.tv_first_line)
    TextView tv_first_line;
    @BindView(R.id.re_countdown_card)
    RelativeLayout re_countdown_card;
    @BindView(R.id.raw_item_examination_org)
    RowItemView raw_item_examination_org;
    @BindView(R.id.raw_item_examination_time)
    RowItemView raw_item_examination_time;
    @BindView(R.id.raw_item_examination_examinee)
    RowItemView raw_item_examination_examinee;
    @BindView(R.id.tv_enter_exam_live)
    TextView tv_enter_exam_live;
    @BindView(R.id.card_countdown)
    CardView card_countdown;
    /**
     * Starts as the room from the "org_classes" extra and is replaced by the server copy on each
     * successful fetch; its id drives every refetch.
     */
    public ClassBean examinationRoomListBean;
    public InstitutionBean organizationBean;
    public List<ClassBean> list = new ArrayList<>();



    @Override
    public int bindContentView() {
        return R.layout.activity_examiner_enter_examination_room;
    }

    @Override
    public void afterView() {
        super.afterView();
        examinationRoomListBean = (ClassBean) this.getIntent().getSerializableExtra("org_classes");
        organizationBean = (InstitutionBean) this.getIntent().getSerializableExtra("org");
        // The title is taken from the intent copy and is not updated by later fetches.
        tv_title.setText(examinationRoomListBean.getName());

        raw_item_examination_org.setItemRightVisible(View.INVISIBLE);
        raw_item_examination_time.setItemRightVisible(View.INVISIBLE);
        // Hidden until freshUI decides from the fetched finished flag and start time.
        tv_enter_exam_live.setVisibility(View.GONE);
        tv_kj_over.setVisibility(View.GONE);
        initMethod();



        // Sets a KjUserBean built with 3 on the shared XKjManager instance before the enter button
        // can be tapped.
        XKjManager.getInstance().setKjUserBean(new KjUserBean(3));
    }


    @Override
    protected void onResume() {
        super.onResume();
        /**根据考场 id 重新获取考场信息并刷新 UI*/
        getExaminationRoom(examinationRoomListBean.getId());
    }

    public void initMethod() {
        // Placeholder text; freshUI overwrites it with the formatted start time when one is set.
        raw_item_examination_time.setRightText("去设置");
        raw_item_examination_examinee.setOnClickListener((View v)->{
            Intent intent = new Intent(Utils.getApp(), ExaminationRoomExamineeListActivity.class);
            intent.putExtra("org",organizationBean);
            intent.putExtra("org_classes", examinationRoomListBean);
            // The value "examiner" under this key tells the examinee list screen which role opened
            // it.
            intent.putExtra("org_or_examiner_enter_examineelist","examiner");
            ActivityUtils.startActivity(intent);
        });


        // Enters with the current field value, which is the latest fetched copy of the room.
        tv_enter_exam_live.setOnClickListener((View v) -> {
            //进入 考试直播间
            XKjManager.getInstance().examinee_Enter_ExaminationRoom(examinationRoomListBean);
        });
    }

    /**根据 examinationRoomListBean 的内容改变 UI*/
    private void freshUI(ClassBean examinationRoomListBean) {
        // Reads the field rather than the parameter; both are the same object when called from
        // getExaminationRoom.
        if (organizationBean != null && organizationBean.getName() != null && this.examinationRoomListBean != null && this.examinationRoomListBean.getName() != null) {
            /**院校 / 机构  -  考场*/
            raw_item_examination_org.setRightText(organizationBean.getName() + "/" + this.examinationRoomListBean.getName());
        }

        // A finished flag of 1 hides the button and countdown and shows the finished label. Any
        // other value shows the countdown card.
        if (examinationRoomListBean.getIsover() == 1 ){
            tv_enter_exam_live.setVisibility(View.GONE);
            re_countdown_card.setVisibility(View.GONE);
            tv_kj_over.setVisibility(View.VISIBLE);
        }else {
            re_countdown_card.setVisibility(View.VISIBLE);
            tv_kj_over.setVisibility(View.GONE);
        }

        raw_item_examination_examinee.setRightText(examinationRoomListBean.getMembers() > 0 ? "共"+examinationRoomListBean.getMembers() + "人" : "暂无");





        // Time is in seconds, so it is multiplied by 1000 for milliseconds. Values of 0 or 1 are
        // treated as unset.
        if (examinationRoomListBean.getTime()!=null&&examinationRoomListBean.getTime()>1){
            raw_item_examination_time.setRightText(TimeUtils.millis2String(examinationRoomListBean.getTime() * 1000, "yyyy-MM-dd HH:mm"));

            String last_one = "距离"+
                    TimeUtils.millis2String(examinationRoomListBean.getTime() * 1000, "MM月dd日 HH:mm")
                    +"考试还有";

            SpannableStringBuilder spannableString = new SpannableStringBuilder(last_one);
            // Colours characters 2 to 14, which is exactly the date part. "距离" takes 2 characters,
            // and "MM月dd日 HH:mm" formats to 12 characters (for example "05月20日 14:30").
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7B500")), 2, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_first_line.setText(spannableString);


        }


        // Only a finished flag of 0 arms the button. Clearing first stops an earlier countdown
        // from a previous resume. With a start 600 s away, the countdown runs for 600,000 ms and
        // then shows the button; a past start shows it at once.
        if (examinationRoomListBean.getIsover()==0){
            countdown_view.clearCountDown();
            if (examinationRoomListBean.getTime()!=null&&examinationRoomListBean.getTime()>1 && examinationRoomListBean.getTime()*1000>TimeUtils.getNowMills()){
                countdown_view.setCountDownTime(examinationRoomListBean.getTime() * 1000 - TimeUtils.getNowMills(), () -> {
                    tv_enter_exam_live.setVisibility(View.VISIBLE);
                });
            }else {
                tv_enter_exam_live.setVisibility(View.VISIBLE);
            }
        }


        // INVISIBLE rather than GONE keeps the card's space in the layout when no time is set.
        if (examinationRoomListBean.getTime() == null){
            card_countdown.setVisibility(View.INVISIBLE);
        }else {
            card_countdown.setVisibility(View.VISIBLE);
        }


    }





    /**
     * A response that is not OK leaves the current room and UI as they are. Errors go to the
     * shared network error handler.
     */
    public void getExaminationRoom(String room_id) {
        disposable = Network.getUtilApi().getExaminationRoom(room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody body) -> {
                    String s = body.string();

                    XLogUtils.json(s);
                    JSONObject jsonObject = new JSONObject(s);
                    if (XNetUtil.isOk(jsonObject)) {
                        Gson gson = new Gson();
                        examinationRoomListBean = gson.fromJson(jsonObject.optString("data"), ClassBean.class);
                        freshUI(examinationRoomListBean);
                    }

                }, (Throwable throwable) -> {
                    XThrowableUtil.netThrowable(throwable);
                });
    }




}
