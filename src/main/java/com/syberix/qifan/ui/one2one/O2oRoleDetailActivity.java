/*
 * Shows the detail screen of a one-to-one course to either its tutor or its student, with a
 * front-camera preview, the other side's online state and a countdown to the start. On each
 * resume, the course is either fetched again by get121 or taken from the intent. freshUI then
 * picks the role, stores the course and role in the shared O2OManager, sets the chat partner,
 * fills the views and starts setCountDownTime. From three minutes before the start the countdown
 * enables the start button, and a click hands off to O2OManager and closes the screen a second
 * later. Online state comes from 1001/1002 events: each side sends 1001 from freshUI and answers a
 * received 1001 with 1002.
 */
package com.syberix.qifan.ui.one2one;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.Controller.FanerKnife;
import com.syberix.qifan.Controller.ViewKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.myview.button.XButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.tutor.TutorMainActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class O2oRoleDetailActivity extends FanerBaseActivity {
    public static final int 未预约 = 0;
    public static final int 已预约 = 1;
    public static final int 已过期 = 2;
    public static final int 未开课 = 3;
    public static final int 已结束 = 4;
    public static final int 支付中 = 5;


    private XButton x_button_tutor;
    private TextView tv_countdown, tv_title;
    private TextView tv_tutor, tv_state, tv_button, tv_tutor_tag;
    private TextView tv_starttime, tv_last_time;
    private ImageView back_up;
    /**
     * Subscription of the running countdown. onResume treats null as "no countdown started yet",
     * and it is disposed before a new countdown starts and in onDestroy.
     */
    private Disposable countDispoase;

    /**
     * Course shown on screen. It starts as the intent's bean and is replaced by each freshUI call,
     * so onResume's network fetch uses the id of the latest bean.
     */
    private CourseDataBean courseDataBean;

    private CircleImageView img_state;
    private RelativeLayout camera, re_intro;
    private PreviewView previewView;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    private boolean needFresh = true;//首次进来为true
    public String TAG = O2oRoleDetailActivity.class.getSimpleName();


    @Override
    public void initPrepareMethod() {

        // The bean must be in the intent, because onResume reads its id or passes it to freshUI
        // without a null check.
        courseDataBean = (CourseDataBean) getIntent().getSerializableExtra("OneToOneDataBean");
        needFresh = getIntent().getBooleanExtra("needFresh", true);

        img_state = findViewById(R.id.img_state);
        back_up = findViewById(R.id.back_up);
        x_button_tutor = findViewById(R.id.x_button_tutor);
        tv_state = findViewById(R.id.tv_state);

        tv_button = findViewById(R.id.tv_button);
        ViewKnife.INSTANCE.setRadius(tv_button, 30 * 2);
        tv_starttime = findViewById(R.id.tv_starttime);

        tv_last_time = findViewById(R.id.tv_last_time);
        tv_tutor = findViewById(R.id.tv_tutor);
        tv_tutor_tag = findViewById(R.id.tv_tutor_tag);
        tv_title = findViewById(R.id.tv_title);
        tv_countdown = findViewById(R.id.tv_countdown);

        camera = findViewById(R.id.camera);
        re_intro = findViewById(R.id.re_intro);
        ViewKnife.INSTANCE.setRadius(re_intro, 10 * 2);
        previewView = findViewById(R.id.previewView);


        back_up.setOnClickListener($ -> onBackPressed());

        // The camera is bound only through this callback, so the preview stays empty until
        // microphone and camera are both granted.
        PermissionHelper.requestMicroPhoneAndCamera(this::setCamera);

    }

    /**
     * ProcessCameraProvider.getInstance completes asynchronously. The listener runs on the main
     * executor, so bindPreview touches the PreviewView on the UI thread, and a failed or
     * interrupted get leaves the preview unbound without an error.
     */
    public void setCamera() {

        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException ignored) {
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Binds a front-lens preview into previewView. Because it is bound to this activity's
     * lifecycle, CameraX starts and stops the camera with the screen and needs no explicit unbind.
     */
    void bindPreview(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder()
                .build();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build();

        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        cameraProvider.bindToLifecycle(this, cameraSelector, preview);
    }


    @Override
    public void bindContentView() {

        setContentView(R.layout.activity_121_role_detail);

    }

    @Override
    public void initDoMethod() {

    }

    /**
     * The argument is the start time minus the server's "now", in milliseconds. A negative value
     * means the start has passed: the start button is set once and no ticker runs. For 0 or more,
     * a ticker counts down in whole seconds.
     */
    public void setCountDownTime(Long millisUntilFinished) {

        if (millisUntilFinished < 0L) {
            tv_countdown.setText("已到开课时间");

            // Past the start time, any student gets the button, and a teacher gets it only if the
            // user's tutor id equals the author id.
            if (O2OManager.getInstance().identityType == O2OManager.IdentityType.STUDENT) {
                tv_button.setText("开始上课");
                tv_button.setBackgroundColor(getResources().getColor(R.color.usual_red));
                tv_button.setOnClickListener($ -> start121video_by_stu());
            }

            if ((O2OManager.getInstance().identityType == O2OManager.IdentityType.TEACHER) && LucasUtil.getUser().getTutor().equals(courseDataBean.getAuthor().getId())) {
                tv_button.setText("开始上课");
                tv_button.setBackgroundColor(getResources().getColor(R.color.usual_red));
                tv_button.setOnClickListener($ -> start121videoByTutor());
            }
            return;
        }

        // A second call, for example from another freshUI on resume, cancels the old ticker so two
        // tickers never write to the same views.
        if (null != countDispoase && !countDispoase.isDisposed()) {
            countDispoase.dispose();
        }

        // Ticks arrive on the main thread once a second, the first right at subscribing,
        // with aLong counting from 0. The seconds left are millisUntilFinished / 1000 - aLong.
        countDispoase = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(millisUntilFinished)
                .subscribe(aLong -> {
                    // Example: 200000 ms gives 200 seconds at tick 0, so the button stays grey
                    // until tick 21, when 179 seconds are left and it turns red.
                    LogUtils.e("((millisUntilFinished / 1000 - aLong) < 60 * 3)", ((millisUntilFinished / 1000 - aLong) < 60 * 3));
                    if ((millisUntilFinished / 1000 - aLong) < 60 * 3) {
                        if ((O2OManager.getInstance().identityType == O2OManager.IdentityType.TEACHER) && LucasUtil.getUser().getTutor().equals(courseDataBean.getAuthor().getId())) {
                            tv_button.setText("开始上课");
                            tv_button.setBackgroundColor(getResources().getColor(R.color.usual_red));
                            tv_button.setOnClickListener($ -> start121videoByTutor());
                        }

                        // Unlike the branch past the start time, a student here must also be the
                        // course's consumer for the button to be enabled.
                        if (O2OManager.getInstance().identityType == O2OManager.IdentityType.STUDENT && LucasUtil.getUser().getId().equals(courseDataBean.getConsumer().getId())) {
                            tv_button.setText("开始上课");
                            tv_button.setBackgroundColor(getResources().getColor(R.color.usual_red));
                            tv_button.setOnClickListener($ -> start121video_by_stu());
                        }

                    } else {
                        // Outside the three-minute window an empty listener replaces any earlier
                        // one, so a grey button does nothing when clicked.
                        tv_button.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        tv_button.setOnClickListener($ -> {
                        });
                    }


                    // The ticker stops itself here once fewer than one second is left, so it does
                    // not run through all of take's count.
                    if ((millisUntilFinished / 1000 - aLong) < 1) {
                        tv_countdown.setText("已到开课时间");

                        if (null != countDispoase && !countDispoase.isDisposed()) {
                            countDispoase.dispose();
                        }
                        return;
                    }

                    // Remaining seconds are split into four parts shown as days, hours, minutes
                    // and seconds. A part equal to "0" is left out, so only non-zero units appear,
                    // each number in white.
                    String[] strings = LucasUtil.getDistanceTime2(millisUntilFinished / 1000 - aLong, 0L);
                    StringBuilder distanceTime = new StringBuilder();
                    if (!strings[0].equals("0")) {
                        distanceTime.append("<font color='#ffffff'>" + strings[0] + "</font>天");
                    }
                    if (!strings[1].equals("0")) {
                        distanceTime.append("<font color='#ffffff'>" + strings[1] + "</font>小时");
                    }
                    if (!strings[2].equals("0")) {
                        distanceTime.append("<font color='#ffffff'>" + strings[2] + "</font>分");
                    }
                    if (!strings[3].equals("0")) {
                        distanceTime.append("<font color='#ffffff'>" + strings[3] + "</font>秒");
                    }

                    tv_countdown.setText(Html.fromHtml("<font color='#ffffff'>距离开课还有</font>" + distanceTime.toString()));
                    tv_countdown.setVisibility(View.VISIBLE);

                }, XThrowableUtil::commonThrowable, () -> disposable.dispose());


    }

    /**
     * C2C chat target built in freshUI. The teacher talks to the consumer's id and the student to
     * the author's user_id.
     */
    public ChatInfo mChatInfo;

    /**
     * Called from onResume with the intent's bean or from get121 with the fetched one. The role
     * must be set before the chat target, the labels and setCountDownTime, because all of them
     * read O2OManager's identityType.
     */
    public void freshUI(CourseDataBean _courseDataBean) {
        this.courseDataBean = _courseDataBean;

        O2OManager.getInstance().setCourseDataBean(courseDataBean);

        // The user is the teacher only if they have a tutor record and are the course author.
        // Everyone else, including an author without a tutor record, is treated as the student.
        if (null != LucasUtil.getUser().getTutor() && courseDataBean.getAuthor().getUser_id().equals(LucasUtil.getUserId())) {
            //老师端专属功能
            O2OManager.getInstance().identityType = O2OManager.IdentityType.TEACHER;
            O2OManager.getInstance().send1001();//告知学生，我来了
        } else {
            O2OManager.getInstance().identityType = O2OManager.IdentityType.STUDENT;
            O2OManager.getInstance().send1001();
        }

        //把一对一chat页面实例化好等待着发起消息上屏
        mChatInfo = new ChatInfo();
        mChatInfo.setType(V2TIMConversation.V2TIM_C2C);
        if (O2OManager.getInstance().identityType == O2OManager.IdentityType.TEACHER) {
            mChatInfo.setId(courseDataBean.getConsumer().getId());
        } else if (O2OManager.getInstance().identityType == O2OManager.IdentityType.STUDENT) {
            mChatInfo.setId(courseDataBean.getAuthor().getUser_id());
        }

        mChatInfo.setChatName(courseDataBean.getName());
        // After this call, messages sent through the chat kit go to the other side of this course.
        C2CChatManagerKit.getInstance().setCurrentChatInfo(mChatInfo);//用于在聊天界面设置对话属性


        if (O2OManager.getInstance().identityType == O2OManager.IdentityType.TEACHER) {
            // On either role, 1001 is sent again once the chat target is set, and the other side
            // answers it with 1002.
            O2OManager.getInstance().send1001();//老师告诉学员我好了
        } else {
            O2OManager.getInstance().send1001();//学生告诉老师我好了
        }


        tv_title.setText(courseDataBean.getName());

        if (O2OManager.getInstance().identityType == O2OManager.IdentityType.TEACHER) {
            tv_tutor.setText(courseDataBean.getConsumer().getUsername());
            tv_tutor_tag.setText("上课学员：");
        } else {
            tv_tutor.setText(courseDataBean.getAuthor().getName());
            tv_tutor_tag.setText("上课导师：");
        }


        x_button_tutor.setOnClickListener($ -> {
                    Intent intent = new Intent(Utils.getApp(), TutorMainActivity.class);
                    intent.putExtra("tutor", courseDataBean.getAuthor());
                    ActivityUtils.startActivity(intent);
                }
        );


// Both roles start as offline in red, and onlineChange turns the state green when a 1001 or 1002
// arrives.
if(O2OManager.getInstance().identityType == O2OManager.IdentityType.TEACHER){
    tv_state.setText("学生当前离线");
    img_state.setImageResource(R.color.usual_red);
}else if(O2OManager.getInstance().identityType == O2OManager.IdentityType.STUDENT){

    tv_state.setText("导师当前离线");
    img_state.setImageResource(R.color.usual_red);
}


        // Label 1 counts down to this course's own times. Any other label uses next_course and
        // shows nothing if that course or either of its times is missing.
        if (1 == (courseDataBean.getLabel())) {
            //课程总时长，开始时间，倒计时
            tv_starttime.setText(LucasUtil.timeStamp2Date(courseDataBean.getStart_time() + "", "MM月dd日 HH:mm ") + " - " + LucasUtil.timeStamp2Date(courseDataBean.getDeadline(), "HH:mm "));
            // Times are in seconds: start 36000 and deadline 38700 give 2700 / 60 = 45 minutes.
            tv_last_time.setText(FanerKnife.INSTANCE.setGrayTag((courseDataBean.getDeadline() - courseDataBean.getStart_time()) / 60 + "分钟"));
            ViewKnife.INSTANCE.setRadius(tv_last_time, 10 * 2);

            // Both values are seconds, so start 1000 and now 880 give 120000 ms. That is under
            // three minutes, so the button is red from the first tick.
            setCountDownTime(Long.parseLong(courseDataBean.getStart_time() + "") * 1000 - Long.parseLong(courseDataBean.getNow() + "") * 1000);

        } else {
//下一门121总时长，开始时间，倒计时
            if (courseDataBean.getNext_course() != null && courseDataBean.getNext_course().getStart_time() != null && courseDataBean.getNext_course().getDeadline() != null) {
                tv_starttime.setText(LucasUtil.timeStamp2Date(courseDataBean.getNext_course().getStart_time() + "", "MM月dd日 HH:mm ") + " - " + LucasUtil.timeStamp2Date(courseDataBean.getNext_course().getDeadline(), "HH:mm "));
                tv_last_time.setText(FanerKnife.INSTANCE.setGrayTag((courseDataBean.getNext_course().getDeadline() - courseDataBean.getNext_course().getStart_time()) / 60 + "分钟"));
                ViewKnife.INSTANCE.setRadius(tv_last_time, 10 * 2);

                setCountDownTime(Long.parseLong(courseDataBean.getNext_course().getStart_time() + "") * 1000 - Long.parseLong(courseDataBean.getNow() + "") * 1000);

            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // With needFresh (true by default), every resume fetches the course again from the
        // network. Otherwise the bean from the intent is shown as passed until a countdown has
        // started, which then keeps running across later resumes.
        if (needFresh) {
            // A fresh fetch also restarts the countdown from the server's current "now", which
            // corrects any drift while the screen was paused.
            get121(courseDataBean.getId());
        } else if (null == countDispoase) {
            freshUI(courseDataBean);
        }
    }


    @Override
    protected void onDestroy() {
        // Disposing here stops ticks from touching views and calling getResources after the
        // activity is gone.
        if (null != countDispoase && !countDispoase.isDisposed()) {
            countDispoase.dispose();
        }
        super.onDestroy();
    }

    /**
     * The EventBus handler runs on the main thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Custom121Bean CustomBean) {
        XLogUtils.e("121上课页 收到TIM发来的通知" + CustomBean.getCode());
        if (CustomBean == null) {
            return;
        }
        // 1001 means the other side has just come up, so this side marks it online and replies
        // with 1002. A received 1002 only marks online, which keeps the exchange from looping.
        if (CustomBean.getCode().equals("1001")) {
            onlineChange();
            O2OManager.getInstance().send1002();
        } else if (CustomBean.getCode().equals("1002")) {
            onlineChange();
        }
    }

    /**
     * Only the role set by freshUI decides the text, so an event arriving before any freshUI
     * leaves the state unchanged.
     */
    private void onlineChange() {
        if (O2OManager.getInstance().identityType == O2OManager.IdentityType.TEACHER) {
            tv_state.setText("学生当前在线");
            img_state.setImageResource(R.color.green);
        } else if (O2OManager.getInstance().identityType == O2OManager.IdentityType.STUDENT) {
            tv_state.setText("导师当前在线");
            img_state.setImageResource(R.color.green);
        }
    }


    //老师点击开始上课的时候，必须是三分钟以内
    public void start121videoByTutor() {
        // The one-second delay before finishing gives O2OManager time to start the course from
        // this screen.
        O2OManager.getInstance().startCoursebyTutor();
        ThreadUtils.runOnUiThreadDelayed(() -> finish(), 1000);
    }

    //学生点击进入课程
    public void start121video_by_stu() {
        // The student path mirrors the tutor's and also closes this screen after one second.
        O2OManager.getInstance().startCourseBystu();
        ThreadUtils.runOnUiThreadDelayed(() -> finish(), 1000);

    }

    //获取121课程详情
    void get121(String one2oneCourseId) {
        // The request runs on the IO thread and the result is handled on the main thread, where
        // freshUI updates the views.
        disposable = Network.getOneToOneCourseSituaitionApi().getOneToOneCourse(one2oneCourseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    String json = body.string();
                    XLogUtils.json("121课程详情的返回", json);
                    JSONObject jsonObject = new JSONObject(json);

                    // Only a reply that XNetUtil accepts reaches freshUI. Otherwise the screen
                    // keeps its previous content, and network errors go to
                    // XThrowableUtil.netThrowable.
                    if (XNetUtil.isOk(jsonObject)) {
                        String dataJson = jsonObject.optString("data");
                        CourseDataBean courseDataBean = new Gson().fromJson(dataJson, CourseDataBean.class);

                        freshUI(courseDataBean);
                    }
                }, XThrowableUtil::netThrowable);
    }

}
