/*
 * Runs a video exam room on a shared TRTC call object, with behaviour split by the exam role read
 * from ServiceManager: candidates publish their own camera, examiners publish and drive the
 * session, and institution or manager users join with camera and microphone off. onCreate builds
 * the views, binds the call object and its listener, and then the role branch enters the room. The
 * listener's callbacks create, fill and remove one video window per remote user and keep the list
 * of online candidates. The examiner moves from candidate to candidate through server requests
 * whose success paths update examineeCurBean and examineePreBean and send enter, exit, pong and
 * game-over messages to the IM group. onDestroy releases the RxJava subscriptions, the pong timer,
 * the EventBus registration and the call listener.
 */
package com.syberix.qifan.ui.kj.trtc_exam_room;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.IntentParams;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloudDef;
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.Controller.AudioMngHelper;
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.live.LiveCompletedActivity;
import com.syberix.qifan.live.improved.KjMemberDialog;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.EndExamineeBean;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.institution.bean.KjKsWindowNumberBean;
import com.syberix.qifan.ui.institution.extra.XDialogNext;
import com.syberix.qifan.ui.kj.bean.KjTimBean;
import com.syberix.qifan.ui.kj.bean.NeedFrsehWaitingBean;
import com.syberix.qifan.ui.one2one.FanerITRTCAVCall;
import com.syberix.qifan.ui.one2one.FanerTRTCAVCallImpl;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FanerTrtcKjExamRoomActivity extends AppCompatActivity {
    private static final String TAG = "FanerTrtcKjExamRoomActivity";

    private static final int MAX_SHOW_INVITING_USER = 4;
    private static final int RADIUS = 30;
    /**
     * Launch types read from PARAM_TYPE in onCreate. A launch with no type extra counts as
     * TYPE_KG_ENTER, and only TYPE_KS_ENTER launches are checked against the call object's waiting
     * flag.
     */
    public static final int TYPE_KS_ENTER = 1;
    public static final int TYPE_KG_ENTER = 2;
    public static final String PARAM_TYPE = "type";
    /**
     * Extra key for an IntentParams whose mUserModels list seeds mCallUserModelList and
     * mCallUserModelMap in each role branch.
     */
    public static final String PARAM_USER = "user_model";
    public static final String PARAM_OTHER_INVITING_USER = "other_inviting_user_model";
    public static final String PARAM_BEINGCALL_USER = "beingcall_user_model";
    public static final String PARAM_GROUP_ID = "group_id";

    /**
     * Own profile, taken from ProfileManager in initData. Its userId names the local video window
     * and is compared against remote ids in the listener.
     */
    private UserModel               mSelfModel;
    private UserModel               mSponsorUserModel; // 邀请你的人
    private List<UserModel>         mOtherInvitingUserModelList; // 其他被邀请的人
    private int                     mCallType;
    /**
     * The list and the map hold the same UserModel objects. Every add puts the model into both,
     * and recyclerKs and the reject, no-response and busy callbacks remove it from both, so that a
     * lookup by id and the ordered list stay in step.
     */
    private List<UserModel>         mCallUserModelList = new ArrayList<>();
    private Map<String, UserModel>  mCallUserModelMap = new HashMap<>();
    private XTRTCVideoLayoutManager mLayoutManagerTrtc;
    private LinearLayout            mImgContainerLl;

    private FanerITRTCAVCall               mITRTCAVCall;
    private Group                   mInvitingGroup;

    private TextView                tv_network_quality_remote;
    private TextView                tv_network_quality_local;

    private HandlerThread           mTimeHandlerThread;
    private Handler                 mTimeHandler;
    private Runnable                mTimeRunnable;
    private int                     mTimeCount;
    /**
     * Wall-clock millis at onCreate. showLiveTotalTime subtracts it from the current time to get
     * the room duration.
     */
    private long                    StartTime;

    //最近一次视频状态变化的远端用户：
    private String remoteUserId = "";

    //在线考生
    List<String> onlineKs = new ArrayList<>();

    /**
     * Entry point that opens the room as TYPE_KG_ENTER. It first clears the call object's waiting
     * flag, so a flag left set by an earlier finishActivity cannot block later launches.
     * FLAG_ACTIVITY_NEW_TASK is needed because the context passed in may not be an Activity.
     */
    public static void diectEnterRoom(Context context, List<UserModel> models) {
        TUIKitLog.i(TAG, "考级进TRTC考场diectEnterRoom");
        FanerTRTCAVCallImpl.sharedInstance(context).setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, FanerTrtcKjExamRoomActivity.class);
        intent.putExtra(PARAM_TYPE, TYPE_KG_ENTER);
        intent.putExtra(PARAM_USER, new IntentParams(models));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKitLog.i(TAG,"onCreate  考级进考场页面onCreate！");

        // Taken before any early return, so showLiveTotalTime measures from the moment the
        // activity was created.
        StartTime = TimeUtils.getNowMills();
        mCallType = getIntent().getIntExtra(PARAM_TYPE, TYPE_KG_ENTER);
        TUIKitLog.i(TAG, "mCallType: " + mCallType);

        // A TYPE_KS_ENTER launch is dropped while the call object still reports that the previous
        // room activity is finishing. finishActivity sets the flag again, so repeated launches
        // keep being ignored until diectEnterRoom clears it.
        if (mCallType == TYPE_KS_ENTER && FanerTRTCAVCallImpl.sharedInstance(this).isWaitingLastActivityFinished()) {
            TUIKitLog.w(TAG, "ignore activity launch");
            finishActivity();
            return;
        }

        // Clears every notification the app has posted, such as pending call alerts, once the room
        // is on screen.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Tablets get a separate layout. Both layouts must define every view id that initView
        // looks up.
        if (DeviceUtils.isTablet()) {//如果当前是平板
            setContentView(R.layout.activity_trtc_exam_room_tablet);
        } else {
            setContentView(R.layout.activity_trtc_exam_room);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Draws the content under a transparent status bar on Lollipop and later, which completes
        // the full-screen look set up by the flags above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        PermissionUtils.checkPermission(this, Manifest.permission.CAMERA);
        PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO);
        // Registers the two onMessageEvent handlers. They must be unregistered in onDestroy.
        EventBus.getDefault().register(this);

        //初始化界面、数据与点击事件：
        initView();
        // The order matters: initView binds the views, initData binds mITRTCAVCall and mSelfModel,
        // and initFanerMethod uses all of them when it enters the room.
        initData();
        initFanerMethod();

        new AudioMngHelper(this).setVoice100(80);

    }

    /**
     * Sets the call object's waiting flag before finishing, so onCreate rejects a TYPE_KS_ENTER
     * launch that arrives while this instance is still going away.
     */
    private void finishActivity() {
        FanerTRTCAVCallImpl.sharedInstance(this).setWaitingLastActivityFinished(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Resets the stored room type that initFanerMethod set to "考级" on creation, so other
        // screens stop treating a TRTC session as an exam.
        SPUtils.getInstance().put("TRTC类型","");
        super.onDestroy();
        // Stops the ten-second pong broadcast that only the examiner branch schedules. Cancelling
        // an idle Timer is harmless for the other roles.
        pongTimer.cancel();
        EventBus.getDefault().unregister(this);
        // Closes the camera and detaches this activity's listener from the shared call object, so
        // later callbacks do not reach a destroyed activity.
        if (mITRTCAVCall != null) {
            mITRTCAVCall.closeCamera();
            mITRTCAVCall.removeListener(mTRTCAVCallListener);
        }

        stopTimeCount();
        unsubscribe();

        if (mTimeHandlerThread != null) {
            mTimeHandlerThread.quit();
        }
    }

    /**
     * The back key is swallowed. The room can only be left through the close dialogs or the
     * end-of-exam flow, which also exit the TRTC room.
     */
    @Override
    public void onBackPressed() {

    }

    private void initData() {
        mITRTCAVCall = FanerTRTCAVCallImpl.sharedInstance(this);
        mITRTCAVCall.addListener(mTRTCAVCallListener);
        // Background looper for the time-count runnable. stopTimeCount removes its callback, and
        // onDestroy quits the thread.
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        Intent intent = getIntent();
        mSelfModel = ProfileManager.getInstance().getUserModel();
        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_KG_ENTER);
    }

    /**
     * Binds every view field. re_cover_count_down starts hidden and is only shown by startShield.
     */
    private void initView() {
        mLayoutManagerTrtc = findViewById(R.id.trtc_layout_manager);
        mInvitingGroup = findViewById(R.id.group_inviting);
        mImgContainerLl = findViewById(R.id.ll_img_container);
        img_examinee_list = findViewById(R.id.re_examinee_list);//点击呼叫考生
        img_hide_kg = findViewById(R.id.img_hide_kg);//点击隐藏考官界面
        img_mute = findViewById(R.id.img_mute);//麦克风开关
        img_switch_camera = findViewById(R.id.img_switch_camera);//摄像头翻转
        img_close_live = findViewById(R.id.img_close_live);//关闭
        tv_end_examinee = findViewById(R.id.tv_end_examinee);//结束考生开关
        tv_next_eaxminee = findViewById(R.id.tv_next_eaxminee);//进入/呼叫下一个考生
        tv_cover_count_down = findViewById(R.id.tv_cover_count_down);//遮挡倒计时
        re_cover_count_down = findViewById(R.id.re_cover_count_down);
        re_cover_count_down.setVisibility(View.GONE);
        re_bottom_view = findViewById(R.id.re_bottom_view);
        tv_network_quality_remote = findViewById(R.id.tv_network_quality_remote);//对方网络
        tv_network_quality_local = findViewById(R.id.tv_network_quality_local);//本地网络
    }

    private RelativeLayout img_examinee_list;//点击呼叫考生
    private ImageView img_hide_kg;//点击隐藏考官界面
    private ImageView img_mute;//麦克风开关
    private ImageView img_switch_camera;//摄像头翻转
    private ImageView img_close_live;//关闭
    public TextView tv_end_examinee;//结束考生开关
    private TextView tv_next_eaxminee;//进入/呼叫下一个考生
    private TextView tv_cover_count_down;//遮挡倒计时
    private RelativeLayout re_cover_count_down;
    private RelativeLayout re_bottom_view;
    /**考级考场逻辑**/
    private Boolean isFrontCamera = true;
    private Boolean isMute = false;
    /**
     * Shared by the manual eye toggle and by the KjKsWindowNumberBean handler. A window-count
     * event overwrites whatever the user last chose.
     */
    private Boolean isHideKjView = false;

    /*
     * 初始化点击监听
     */
    public void initFanerMethod() {
        //翻转摄像头
        img_switch_camera.setOnClickListener(view -> {
            // The call object receives the current facing and decides the switch itself. The local
            // flag is then inverted to track the new state.
            mITRTCAVCall.switchCamera(isFrontCamera);
            isFrontCamera = !isFrontCamera;
        });

        //隐藏/显示考官
        img_hide_kg.setOnClickListener(view -> {
            isHideKjView = !isHideKjView;
            if (isHideKjView){
                img_hide_kg.setImageResource(R.mipmap.kj_eye_close);
            }else {
                img_hide_kg.setImageResource(R.mipmap.kj_eye_open);
            }
            mLayoutManagerTrtc.hideOrShowKgView(isHideKjView);
        });
        SPUtils.getInstance().put("TRTC类型","考级");
        //进入房间的准备
        if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleCandidate) {
            学生进考场();
        } else if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleGjExaminer || ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleInsMockExaminer) {
            考官进考场();
        } else if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleInster || ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleGjManager) {
            机构主进考场();
        }

    }

    /**
     * Joins as a silent watcher. No local window is allocated, and preview, audio, video and
     * microphone are all stopped or muted before entering, so nothing is published. Remote streams
     * are still received automatically.
     */
    private void 机构主进考场() {
        Intent intent = getIntent();
        IntentParams intentParams = (IntentParams) intent.getSerializableExtra(PARAM_USER);
        if (intentParams != null) {
            mCallUserModelList = intentParams.mUserModels;
            for (UserModel userModel : mCallUserModelList) {
                mCallUserModelMap.put(userModel.userId, userModel);
            }
            // These calls come before directkJEnterRoom, so the watcher is muted from the moment
            // it joins rather than briefly publishing.
            mITRTCAVCall.stopLocalPreview();
            mITRTCAVCall.stopLocalAudio();
            mITRTCAVCall.muteLocalVideo(true);
            mITRTCAVCall.setMicMute(true);
            mITRTCAVCall.setDefaultStreamRecvMode(true, true);
            mITRTCAVCall.directkJEnterRoom(2
                    , FanerKjManager.getInstance().getKcBean().getGroup()
                    , FanerKjManager.getInstance().kjSigDataBean.getRoom());
        }


        // Watchers get neither the hide-examiner toggle nor the bottom control bar, only the close
        // button.
        img_hide_kg.setVisibility(View.GONE);//点击隐藏考官界面
        re_bottom_view.setVisibility(View.GONE);
        img_close_live.setOnClickListener(view -> new XBinaryDialog(FanerTrtcKjExamRoomActivity.this, "确定退出考试", "取消", "确定") {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                dismiss();
            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                exitRoom();
                finish();
            }
        }.show());



    }

    /**
     * Shows the candidate's own camera and timer card, enters the room, and offers an exit that
     * also asks the waiting screen to refresh. Nothing happens without the PARAM_USER extra, and
     * the routine stops early if the layout manager cannot give a window for the own id.
     */
    private void 学生进考场() {
        Intent intent = getIntent();
        IntentParams intentParams = (IntentParams) intent.getSerializableExtra(PARAM_USER);
        if (intentParams != null) {
            mCallUserModelList = intentParams.mUserModels;
            for (UserModel userModel : mCallUserModelList) {
                mCallUserModelMap.put(userModel.userId, userModel);
            }

            mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
            TRTCKjVideoLayout videoLayout = addUserToManager(mSelfModel);
            if (videoLayout == null) {
                return;
            }

            //学生自己的音频开始计时。
            mLayoutManagerTrtc.findCloudViewView(mSelfModel.userId).startCountView(FanerKjManager.getInstance().getExamineeBean());

            // The own window is marked available before the camera opens into its video view.
            // Local video is unmuted explicitly in case an earlier session left it muted.
            videoLayout.setVideoAvailable(true);
            mITRTCAVCall.openCamera(true, videoLayout.getVideoView());
            mITRTCAVCall.muteLocalVideo(false);
            mITRTCAVCall.setDefaultStreamRecvMode(true, true);
            mITRTCAVCall.directkJEnterRoom(2
                    , FanerKjManager.getInstance().getKcBean().getGroup()
                    , FanerKjManager.getInstance().kjSigDataBean.getRoom());
        }


        img_hide_kg.setVisibility(View.GONE);//点击隐藏考官界面
        re_bottom_view.setVisibility(View.GONE);
        img_close_live.setOnClickListener(view -> new XBinaryDialog(FanerTrtcKjExamRoomActivity.this, "确定退出考试", "取消", "确定") {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                dismiss();
            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                // Posted before leaving, so that whatever listens for NeedFrsehWaitingBean reloads
                // its waiting state for the candidate.
                EventBus.getDefault().post(new NeedFrsehWaitingBean());
                exitRoom();
                finish();
            }
        }.show());

        //将学生本地view位移
        ThreadUtils.runOnUiThreadDelayed(() -> {
            // Runs 400 ms later because the count-down card has width 0 until it has been laid
            // out. The top bar is then shifted right by that width plus 20 dp, so it does not
            // cover the card.
            int localViewMarginStart = mLayoutManagerTrtc.findCloudViewView(mSelfModel.userId).kjCountDownView.getWidth() + ConvertUtils.dp2px(20);
            dynamicTopMenuPosition(localViewMarginStart);
        },400);

    }

    /**
     * Examiner entry. It publishes the own camera, shows the examiner controls, starts the pong
     * broadcast, and wires the member list, mute, next and end-examinee actions that drive the
     * candidate sequence.
     */
    private   void 考官进考场(){
        Intent intent = getIntent();
        IntentParams intentParams = (IntentParams) intent.getSerializableExtra(PARAM_USER);
        if (intentParams != null) {
            mCallUserModelList = intentParams.mUserModels;
            for (UserModel userModel : mCallUserModelList) {
                mCallUserModelMap.put(userModel.userId, userModel);
            }
            // Unlike the candidate branch, local video is not explicitly unmuted here. openCamera
            // alone starts publishing.
            mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
            TRTCKjVideoLayout videoLayout = addUserToManager(mSelfModel);
            if (videoLayout == null) {
                return;
            }
            videoLayout.setVideoAvailable(true);
            mITRTCAVCall.openCamera(true, videoLayout.getVideoView());
            mITRTCAVCall.setDefaultStreamRecvMode(true, true);
            mITRTCAVCall.directkJEnterRoom(2
                    , FanerKjManager.getInstance().getKcBean().getGroup()
                    , FanerKjManager.getInstance().kjSigDataBean.getRoom());
        }


        img_hide_kg.setVisibility(View.VISIBLE);//点击隐藏考官界面
        re_bottom_view.setVisibility(View.VISIBLE);
        //每10秒向群组同步一次当前考生
        pongTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread every 10000 ms, starting at once. Each tick sends
                // the current examinee, which can still be null before the first candidate is
                // chosen, as a pong message to the group, so other members can resync.
                KjTimBean kjTimBean = new KjTimBean(FanerConstant.ExamMsgTypePong
                        ,examineeCurBean);
                TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimBean)), false);
            }
        },0,10000);

        img_close_live.setOnClickListener(view -> new XBinaryDialog(FanerTrtcKjExamRoomActivity.this, "确定退出考试", "取消", "确定") {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                dismiss();
            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                exitRoom();
                finish();
            }
        }.show());

        // The member dialog lets the examiner pick any candidate for this exam room by the current
        // exam's id and call them directly, outside the server's next-candidate order.
        img_examinee_list.setOnClickListener(view -> {
            KjMemberDialog dialog = new KjMemberDialog(this, FanerKjManager.getInstance().getKcBean().getId()){
                @Override
                public void onConfirmMemberFromList(ExamineeBean _examineeBean) {
                    super.onConfirmMemberFromList(_examineeBean);
                    // A pick is refused when the chosen candidate is already the current one and
                    // is in the room. The same id while offline falls through and is called again.
                    if (examineeCurBean != null && examineeCurBean.getId().equals(_examineeBean.getId()) && onlineKs.contains(_examineeBean.getId())){
                        ToastUtils.showLong("当前考生正在考试间，请继续考试或结束考生后再呼");
                    }else {
                        // A visible end button means a candidate is active. Calling someone else
                        // is then refused until that candidate is ended. Re-picking the same id,
                        // or picking when no current bean exists, is allowed.
                        if (tv_end_examinee.getVisibility() == View.VISIBLE){
                            if (examineeCurBean != null && !examineeCurBean.getId().equals(_examineeBean.getId())) {
                                ToastUtils.showLong("请先结束上一位考生~");
                            } else {
                                // The previous current becomes examineePreBean, so that
                                // confirmNextConcret can send its exit message and close its
                                // window once the direct call succeeds.
                                examineePreBean = examineeCurBean;
                                examineeCurBean = _examineeBean;
                                examineeBeanList.add(_examineeBean);
                                confirmNext(examineeCurBean, examineePreBean,true);
                            }
                        }else {
                            examineePreBean = examineeCurBean;
                            examineeCurBean = _examineeBean;
                            examineeBeanList.add(_examineeBean);
                            confirmNext(examineeCurBean, examineePreBean,true);
                        }
                    }
                    dismiss();
                }
            };
            // The dialog is pinned to the bottom edge at full width and its natural height.
            Window dialogWindow = dialog.getWindow();//得到dialog的窗口对象，修改窗口位置
            dialogWindow.setGravity(Gravity.BOTTOM);//从底部显示
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽，高
            dialog.show();
        });

        // Toggles the examiner's microphone. The icon shown tracks isMute, which starts false.
        img_mute.setOnClickListener(view -> {
            isMute = !isMute;
            mITRTCAVCall.setMicMute(isMute);
            if (isMute) {
                img_mute.setImageResource(R.mipmap.mute_voice_open);
            } else {
                img_mute.setImageResource(R.mipmap.mute_voice_close);
            }
        });

        // Debounced to one tap per 1000 ms, so a double tap cannot send two next requests.
        // isHaveNextexaminee starts true and is updated by each clicknext response.
        ClickUtils.applySingleDebouncing(tv_next_eaxminee, 1000, view -> {
            if (isHaveNextexaminee) {
                clicknext(FanerKjManager.getInstance().getKcBean().getId());
            } else {
                JinBinaryDialog jinBinaryDialog = new JinBinaryDialog(FanerTrtcKjExamRoomActivity.this,"是否结束整场考试？","结束","取消"){
                    @Override
                    public void ok() {
                        super.ok();
                        // With no candidates left the button ends the exam. GAME_OVER goes to the
                        // group for remote members, the same bean is posted on EventBus for local
                        // subscribers, and closeExam exits the room once the server accepts.
                        KjTimBean kjTimBean = new KjTimBean(FanerConstant.ExamMsgTypeGameOver
                                ,examineeCurBean);
                        TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimBean)), false);
                        EventBus.getDefault().post(kjTimBean);
                        closeExam(FanerKjManager.getInstance().getKcBean().getId());
                        dismiss();
                    }

                    @Override
                    public void no() {
                        super.no();
                        dismiss();
                    }
                };

                jinBinaryDialog.show();

            }
        });

        // Ends the current candidate after confirmation. It hides the end button, reports the end
        // to the server, sends exit messages and closes the windows of both the current and
        // previous candidate.
        tv_end_examinee.setOnClickListener(view -> {
            new XBinaryDialog(FanerTrtcKjExamRoomActivity.this, "是否结束当前考生考试?", "取消", "结束") {
                @Override
                public void onLeftButtonClick() {
                    super.onLeftButtonClick();
                    dismiss();
                }

                @Override
                public void onRightButtonClick() {
                    super.onRightButtonClick();
                    // Hidden at once, before the server answers. endofexaminee only checks the
                    // response, so a failed request leaves the button hidden anyway.
                    tv_end_examinee.setVisibility(View.GONE);
                    endofexaminee(FanerKjManager.getInstance().getKcBean().getId());

                    XLogUtils.e("examineeCurBean != null : "+(examineePreBean != null));
                    // An exit message goes out for the current candidate, and a second one for the
                    // previous candidate only when that is a different id, so one person never
                    // gets two exits.
                    if (examineeCurBean != null){
                        KjTimBean kjTimBeanEnd = new KjTimBean(FanerConstant.ExamMsgTypeExamineeEixt
                                ,examineeCurBean);
                        TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimBeanEnd)), false);
                        if (examineePreBean != null  && examineePreBean.getId() != null){
                            if (!examineePreBean.getId().equals(examineeCurBean.getId())){
                                KjTimBean kjTimBeanPreEnd = new KjTimBean(FanerConstant.ExamMsgTypeExamineeEixt
                                        ,examineePreBean);
                                TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimBeanPreEnd)), false);
                            }

                        }
                    }

                    // Windows are destroyed after the messages are sent. destroyKsWindow also
                    // drops the user's models, and a null or already removed id leaves only the
                    // map and list lookups.
                    if (examineeCurBean != null){
                        //销毁目标考生通话窗口：
                        destroyKsWindow(examineeCurBean.getId());
                    }
                    if (examineePreBean != null){
                        //销毁目标考生通话窗口：
                        destroyKsWindow(examineePreBean.getId());
                    }
                }
            }.show();
        });

    }

    /*
    停止计时
     */
    private void stopTimeCount() {
        // Removes the pending time runnable from the handler thread and drops the reference. Safe
        // to call before initData, since the handler is checked for null.
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
        }
        mTimeRunnable = null;
    }

    /**
     * Asks the layout manager for a window keyed by the user id and returns null when none is
     * allocated. Callers stop on null. The avatar is loaded with 30 px corner rounding only when
     * the model has one.
     */
    private TRTCKjVideoLayout addUserToManager(UserModel userModel) {
        TRTCKjVideoLayout videoLayout = mLayoutManagerTrtc.allocCloudVideoView((userModel.userId));
        if (videoLayout == null) {
            return videoLayout;
        }

        if (!TextUtils.isEmpty(userModel.userAvatar)) {
            GlideEngine.loadCornerImage(videoLayout.getHeadImg(), userModel.userAvatar, null, RADIUS);
        }
        return videoLayout;
    }

    /**
     * Reacts to room events from the shared call object. Room membership and video state drive the
     * per-user windows. Reject, no-response and busy remove a pending user, and cancel, timeout
     * and error close the activity.
     */
    private TRTCAVCallListener mTRTCAVCallListener = new TRTCAVCallListener() {
        @Override
        public void onError(int code, String msg) {
            // Any call error shows its code and message and finishes through finishActivity, which
            // also blocks an immediate TYPE_KS_ENTER relaunch.
            ToastUtil.toastLongMessage("发送错误[" + code + "]:" + msg);
            finishActivity();
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }

        @Override
        public void onUserEnter(String userId) {
            // Every entering user gets a window except when a candidate sees another candidate. A
            // candidate's id is also recorded in onlineKs before that filter, so the examiner's
            // checks see it either way.
            XLogUtils.e("起范儿 有人进入房间：onUserEnter" +userId);
            if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleCandidate){
                onlineKs.add(userId);
            }
            // Candidates never see one another: a candidate viewer skips any other candidate's
            // entry. Its own id, compared with LucasUtil.getUserId, is not skipped.
            if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleCandidate && ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleCandidate && !LucasUtil.getUserId().equals(userId)){
                return;
            }
            //创建本地考生的窗口
            ExamineeBean examineeBean = new ExamineeBean();
            // A bean with only the id is stored, so filtExaminee can still find something for this
            // user before a named bean arrives from the server.
            examineeBean.setId(userId);
            examineeBeanList.add(examineeBean);
            createKsWindow(userId);
        }

        @Override
        public void onUserLeave(String userId) {
            // The online list is updated here on the callback thread, and the window teardown is
            // posted to the UI thread because it touches views.
            LogUtils.e("起范儿：onUserLeave");
            if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleCandidate){
                onlineKs.remove(userId);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recyclerKs(userId);
                }
            });
        }

        @Override
        public void onReject(final String userId) {
            XLogUtils.e("起范儿：onReject");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 有用户拒绝时，下掉该用户界面
                    if (mCallUserModelMap.containsKey(userId)) {
                        // Only users still pending in the map are removed. A reject for an unknown
                        // id does nothing, and the toast uses the name held in the model at that
                        // time.
                        mLayoutManagerTrtc.recyclerCloudViewView(userId);
                        UserModel userModel = mCallUserModelMap.remove(userId);
                        if (userModel != null) {
                            mCallUserModelList.remove(userModel);
                            ToastUtil.toastLongMessage(userModel.userName + "拒绝通话");
                        }
                    }
                }
            });
        }

        @Override
        public void onNoResp(final String userId) {
            XLogUtils.e("起范儿：onNoResp");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same teardown as a reject, with a no-response toast, posted to the UI
                    // thread.
                    if (mCallUserModelMap.containsKey(userId)) {
                        mLayoutManagerTrtc.recyclerCloudViewView(userId);
                        UserModel userModel = mCallUserModelMap.remove(userId);
                        if (userModel != null) {
                            mCallUserModelList.remove(userModel);
                            ToastUtil.toastLongMessage(userModel.userName + "无响应");
                        }
                    }
                }
            });
        }

        @Override
        public void onLineBusy(String userId) {
            // Same teardown for a busy line. Unlike the two above, it runs directly on the
            // callback thread.
            if (mCallUserModelMap.containsKey(userId)) {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                UserModel userModel = mCallUserModelMap.remove(userId);
                if (userModel != null) {
                    mCallUserModelList.remove(userModel);
                    ToastUtil.toastLongMessage(userModel.userName + "忙线");
                }
            }
        }

        @Override
        public void onCallingCancel() {
            // The sponsor's name is shown only when a sponsor model is set. The activity is closed
            // either way.
            if (mSponsorUserModel != null) {
                ToastUtil.toastLongMessage(mSponsorUserModel.userName + " 取消了通话");
            }
            finishActivity();
        }

        @Override
        public void onCallingTimeout() {
            if (mSponsorUserModel != null) {
                ToastUtil.toastLongMessage(mSponsorUserModel.userName + " 通话超时");
            }
            finishActivity();
        }

        @Override
        public void onCallEnd() {
            XLogUtils.e("起范儿：onCallEnd");
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            // Each reported user with a window gets its volume level, and the level bar is then
            // kept invisible, so the value is stored but not displayed.
            for (Map.Entry<String, Integer> entry : volumeMap.entrySet()) {
                String userId = entry.getKey();
                TRTCKjVideoLayout videoLayout = mLayoutManagerTrtc.findCloudViewView(userId);
                if (videoLayout != null) {
                    videoLayout.setAudioVolumeProgress(entry.getValue());
                }
                if (videoLayout != null) {
                    videoLayout.setAudioVolumeProgressBarVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onUserVideoAvailable(final String userId, final boolean isVideoAvailable) {
            // Decides, for each video state change, whether it belongs to this viewer, updates the
            // end button and cover count-down, and then starts or stops both video and audio for
            // that user.
            XLogUtils.e("起范儿：onUserVideoAvailable:  userId："+userId+"   isVideoAvailable："+isVideoAvailable);
            // A candidate viewer ignores every other candidate's video, matching the filter in
            // onUserEnter.
            if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleCandidate && ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleCandidate && !LucasUtil.getUserId().equals(userId)){
                return;
            }
            // A candidate's video turning on means someone is being examined, so the end button
            // appears even if that candidate was not brought in through the next flow.
            if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleCandidate && isVideoAvailable){
                tv_end_examinee.setVisibility(View.VISIBLE);
            }

            // Any video event, on or off, from the current examinee ends the ten-second cover
            // early.
            if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleCandidate && examineeCurBean != null && examineeCurBean.getId().equals(userId)){
                stopShield();
            }
            remoteUserId = userId;
            TRTCKjVideoLayout videoLayout = mLayoutManagerTrtc.findCloudViewView(userId);
            // A second guard, based on the identity stored for this device's user id rather than
            // on the role, that also keeps one candidate's view from showing another candidate's
            // stream.
            if (videoLayout != null && FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleCandidate && FanerKjManager.getInstance().checkMapIdentity(LucasUtil.getUserId()) == FanerConstant.ExamRoleCandidate && !mSelfModel.userId.equals(userId)){
                return;
            }
            if (videoLayout != null) {
                videoLayout.setVisibility(View.VISIBLE);
                videoLayout.setVideoAvailable(isVideoAvailable);
                // Video and audio are switched together: a user whose camera goes off is also
                // muted locally, and a user whose camera comes on is heard again.
                if (isVideoAvailable) {
                    mITRTCAVCall.startRemoteView(userId, videoLayout.getVideoView());
                    mITRTCAVCall.muteRemoteAudio(userId,false);
                }else {
                    mITRTCAVCall.stopRemoteView(userId);
                    mITRTCAVCall.muteRemoteAudio(userId,true);
                }
            }

        }
        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            //本地网络质量
            LogUtils.e("xuxuxu   localQuality.quality =="+trtcQuality.quality);
            // The local label is shown for quality values 4 and 5 and for 6 with different texts,
            // and hidden for any other value.
            if (trtcQuality.quality == 4 || trtcQuality.quality == 5){//网络不佳
                tv_network_quality_local.setVisibility(View.VISIBLE);
                tv_network_quality_local.setText("当前网络环境不佳");
            }else if(trtcQuality.quality == 6){//网络不可用
                tv_network_quality_local.setVisibility(View.VISIBLE);
                tv_network_quality_local.setText("当前网络环境不可用");
            }else {
                tv_network_quality_local.setVisibility(View.INVISIBLE);
            }

            //远端用户网络质量跟踪
            for (TRTCCloudDef.TRTCQuality remoteQuality: arrayList) {
                // The remote label is rewritten for each remote user, so the last entry in the
                // list decides what stays on screen. For example, qualities 5 then 1 leave it
                // hidden. An empty list leaves the label as it was.
                LogUtils.e("xuxuxu    remoteQuality.uid = "+remoteQuality.userId+"    remoteQuality.quality =="+remoteQuality.quality);
                if (remoteQuality.quality == 4 || remoteQuality.quality == 5){//网络不佳
                    tv_network_quality_remote.setVisibility(View.VISIBLE);
                    tv_network_quality_remote.setText("对方当前网络环境不佳");
                }else if(remoteQuality.quality == 6){//网络不可用
                    tv_network_quality_remote.setVisibility(View.VISIBLE);
                    tv_network_quality_remote.setText("对方当前网络环境不可用");
                }else {
                    tv_network_quality_remote.setVisibility(View.INVISIBLE);
                }
            }
        }
        @Override
        public void onEnterRoom(long elapsed) {
            LogUtils.e("起范儿", "onEnterRoom");
            // Reports to the server that this device has entered the TRTC room. exitRoom sends the
            // matching exit state.
            FanerKjManager.getInstance().updateServerState(FanerConstant.KJ_TRTC_ENTER_ROOM);
        }

        @Override
        public void onExitRoom(int reason) {

        }
    };

    public enum O2OType {
        VIDEO,
        AUDIO
    }

    /**
     * Disposes every request subscription, including those held in the composite and the one still
     * in disposable, and the cover count-down. Afterwards the composite refuses new additions.
     */
    protected void unsubscribe() {
        compositeDisposable.dispose();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (disposable_shield != null && !disposable_shield.isDisposed()) {
            disposable_shield.dispose();
        }

    }

    /**
     * Only the latest request is held here. Each new request first moves the old one into
     * compositeDisposable, so none is lost before unsubscribe.
     */
    private Disposable disposable;
    private Disposable disposable_shield;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    //点击下一位
    public void clicknext(String room_id) {
        // Each request replaces disposable after the previous one is kept in compositeDisposable,
        // so unsubscribe disposes all of them.
        if (disposable != null) compositeDisposable.add(disposable);
        // Asks the server for the next candidate in this exam room. The examinee is not switched
        // until the examiner confirms the dialog. Exceptions thrown inside the success lambda,
        // such as JSON parse errors, go to XThrowableUtil::netThrowable through RxJava's onError.
        disposable = Network.getUtilApi().clicknext(room_id,""+FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    String responseStr = resp.string();
                    XLogUtils.json(responseStr);
                    JSONObject object = new JSONObject(responseStr);
                    if (XNetUtil.isOk(object)) {
                        // The payload keeps its fields inside a "data" string that has to be
                        // parsed a second time.
                        JSONObject data = new JSONObject(object.optString("data"));

                        // Current moves to previous only when the offered examinee is
                        // confirmed; cancelling the dialog leaves both as they were.
                        ExamineeBean offeredBean = new Gson().fromJson(data.optString("current"), ExamineeBean.class);
                        // The offered bean is stored even if the dialog is later cancelled, so
                        // filtExaminee can show its name when the candidate's window appears.
                        if (offeredBean != null) {
                            examineeBeanList.add(offeredBean);
                        }

                        // A missing "next" field counts as 1, so the button keeps its "下一位" role
                        // unless the server explicitly sends another value, for example 0, which
                        // turns it into the end-exam button.
                        boolean hasNext = (data.optInt("next", 1) == 1);

                        isHaveNextexaminee = hasNext;
                        tv_next_eaxminee.setText(hasNext ? "下一位" : "结束考试");
                        if (offeredBean != null) {
                            // Cancel only closes the dialog. Confirm moves the current candidate
                            // to previous, sets the offered one as current, and continues through
                            // clicknext_confirm.
                            XDialogNext xDialogNext = new XDialogNext(FanerTrtcKjExamRoomActivity.this, offeredBean,"取消","确定") {
                                @Override
                                public void left_method() {
                                    super.left_method();
                                    cancel();
                                }

                                @Override
                                public void right_method() {
                                    super.right_method();
                                    examineePreBean = examineeCurBean;
                                    examineeCurBean = offeredBean;
                                    confirmNext(examineeCurBean, examineePreBean,false);
                                    cancel();
                                }
                            };

                            xDialogNext.show();

                        }
                    }
                }, XThrowableUtil::netThrowable);
    }

    /**
     * Sends the chosen candidate to the server by one of two routes: a direct call by user id, or
     * confirming the offer from clicknext. Both go on to confirmNextConcret only when the server
     * answers OK. examineeCurBean must already hold the chosen candidate.
     */
    public void confirmNext(ExamineeBean _examineeCurBean, ExamineeBean _examineePreBean,Boolean isDirect){
        XLogUtils.e("点击下一位时弹出的弹窗里，对应的当前要考的考生和上一位考生信息",
                "  confirmNext:   examineeCurBean:" + new Gson().toJson(_examineeCurBean)," \n examineePreBean:" + new Gson().toJson(_examineePreBean));
        if (isDirect){//不用建房：
            directCall(_examineeCurBean.getId(),FanerKjManager.getInstance().getKcBean().getId());
        }else {
            clicknext_confirm(FanerKjManager.getInstance().getKcBean().getId());
        }

    }

    /**
     * Applies a confirmed switch on the UI thread. It opens the new candidate's window, announces
     * the enter, retires the previous candidate if that is a different id, starts the cover
     * count-down and shows the end button. It depends on examineeCurBean being non-null.
     */
    public void confirmNextConcret(){
        //创建当前考生窗口，并开始遮挡倒计时
        createKsWindow(examineeCurBean.getId());

        KjTimBean kjTimBean = new KjTimBean(FanerConstant.ExamMsgTypeExamineeEnter
                ,examineeCurBean);
        TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimBean)), false);

        // When the same candidate is called again, no exit is sent and the window is kept.
        // Otherwise the previous candidate gets an exit message and loses their window.
        if (examineePreBean != null  && examineePreBean.getId() != null){
            if (!examineePreBean.getId().equals(examineeCurBean.getId())){
                KjTimBean kjTimBeanPreEnd = new KjTimBean(FanerConstant.ExamMsgTypeExamineeEixt
                        ,examineePreBean);
                TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimBeanPreEnd)), false);

                //销毁考生通话窗口：
                destroyKsWindow(examineePreBean.getId());
            }

        }
        startShield();
        tv_end_examinee.setVisibility(View.VISIBLE);
    }

    //点击进入：
    public void clicknext_confirm(String room_id) {
        if (disposable != null) compositeDisposable.add(disposable);
        // Confirms the candidate offered by clicknext. Only an OK response builds the new window
        // and sends the group messages.
        disposable = Network.getUtilApi().clicknext_confirm(room_id,""+FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    String responseStr = resp.string();
                    XLogUtils.json(responseStr);
                    JSONObject object = new JSONObject(responseStr);
                    if (XNetUtil.isOk(object)) {
                        confirmNextConcret();
                    }
                }, XThrowableUtil::netThrowable);
    }

    //点击直接呼：
    public void directCall(String user_id, String room_id) {
        if (disposable != null) compositeDisposable.add(disposable);
        // Calls one specific candidate by id, bypassing the server's order, with the same success
        // path as clicknext_confirm.
        disposable = Network.getUtilApi().directcall(user_id,room_id,""+FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    String responseStr = resp.string();
                    XLogUtils.json(responseStr);
                    JSONObject object = new JSONObject(responseStr);
                    if (XNetUtil.isOk(object)) {
                        confirmNextConcret();
                    }
                }, XThrowableUtil::netThrowable);
    }

    //结束整场考试
    public void closeExam(String room_id) {
        if (disposable != null) compositeDisposable.add(disposable);
        // Ends the whole exam on the server. The TRTC room is left and the activity closed only
        // after an OK response, so a failure keeps the examiner in the room.
        disposable = Network.getUtilApi().closeExam(room_id,""+FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    String responseStr = resp.string();
                    XLogUtils.json(responseStr);
                    JSONObject object = new JSONObject(responseStr);
                    if (XNetUtil.isOk(object)) {
                        exitRoom();
                        finish();
                    }
                }, XThrowableUtil::netThrowable);
    }

    /**
     * Starts the cover count-down over any earlier one. The previous subscription is disposed
     * first, so two timers never write to the same label.
     */
    public void startShield(){
        XLogUtils.e("123 startShield");
        if (disposable_shield != null && !disposable_shield.isDisposed()){
            disposable_shield.dispose();
        }
        // Ticks 0, 1, 2 and so on arrive on the main thread once per second, the first one at
        // once.
        disposable_shield = Observable.interval(0,1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Tick 0 shows 10 and tick 10 shows 0, and from tick 11 the cover is hidden.
                    // The interval keeps ticking until stopShield, the next startShield or
                    // unsubscribe disposes it.
                    if (aLong > 10){
                        if (re_cover_count_down != null){
                            re_cover_count_down.setVisibility(View.GONE);
                        }
                    }else {
                        if (tv_cover_count_down != null){
                            tv_cover_count_down.setText(""+(int) (10 - aLong));
                            re_cover_count_down.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Cancels the count-down and hides the cover at once. It is called when the current examinee's
     * video state changes.
     */
    public void stopShield(){
        if (disposable_shield != null && !disposable_shield.isDisposed()){
            disposable_shield.dispose();
        }
        if (re_cover_count_down != null){
            re_cover_count_down.setVisibility(View.GONE);
        }
    }
    //结束当前考生考试
    public void endofexaminee(String room_id) {
        if (disposable != null) compositeDisposable.add(disposable);
        // Reports that the current candidate has ended. Only the response check is made, with no
        // UI change on success or failure.
        disposable = Network.getUtilApi().endofexaminee(room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    String responseStr = resp.string();
                    XLogUtils.json(responseStr);
                    JSONObject object = new JSONObject(responseStr);
                    XNetUtil.isOk(object);
                }, XThrowableUtil::netThrowable);
    }

    /**
     * Starts true and is set from each clicknext response. It decides whether the next button asks
     * for another candidate or ends the exam.
     */
    private boolean isHaveNextexaminee = true;
    /**
     * Current and previous candidate. They change together when a switch is confirmed, and
     * syncKjUI overwrites the current one from group messages.
     */
    ExamineeBean examineeCurBean;//当前考生
    ExamineeBean examineePreBean;//上个考生
    /**
     * Every examinee bean seen in this room, named or not. It is only appended to, and
     * filtExaminee searches it by id.
     */
    List<ExamineeBean> examineeBeanList = new ArrayList<>();

    //退出直播间
    public void exitRoom() {
        // Leaves the TRTC room and reports the exit state to the server. Both close dialogs and
        // closeExam call it before finish.
        mITRTCAVCall.exitRoom();
        FanerKjManager.getInstance().updateServerState(FanerConstant.KJ_TRTC_EXIT_ROOM);
    }

    //计算直播间时长
    public void showLiveTotalTime() {
        Intent intent = new Intent(FanerTrtcKjExamRoomActivity.this, LiveCompletedActivity.class);
        // Elapsed whole seconds since onCreate: for example 125 000 ms gives 125, which
        // LucasUtil.secToTime formats for the summary screen.
        intent.putExtra("time", LucasUtil.secToTime(Integer.parseInt(String.valueOf((TimeUtils.getNowMills() - StartTime)/1000))));
        intent.putExtra("type",1);
        ActivityUtils.startActivity(intent);
    }

    /**
     * A single Timer owned by this activity. A cancelled Timer cannot be scheduled again, so the
     * examiner branch can only schedule once per instance.
     */
    private final Timer  pongTimer      = new Timer();

    /**
     * Rebuilds the current examinee from a group message's id, rank, name and level, and mirrors
     * the examiner's state: an enter starts the cover count-down and shows the end button, and an
     * exit hides it.
     */
    public void syncKjUI(KjTimBean kjTimBean){
        examineeCurBean = new ExamineeBean(
                kjTimBean.getData().getId()
                ,kjTimBean.getData().getRank()
                ,kjTimBean.getData().getName()
                ,kjTimBean.getData().getLevel());
        examineeBeanList.add(examineeCurBean);
        if (kjTimBean.getCode() == FanerConstant.ExamMsgTypeExamineeEnter){
            startShield();
            tv_end_examinee.setVisibility(View.VISIBLE);
        }
        if (kjTimBean.getCode() == FanerConstant.ExamMsgTypeExamineeEixt){
            if (tv_end_examinee != null){
                tv_end_examinee.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A local end-examinee event closes that candidate's window and sends an exit message to the
     * group, like the end button does for its candidate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EndExamineeBean endExamineeBean){
        recyclerKs(endExamineeBean.getExamineeBean().getId());
        KjTimBean kjTimBean = new KjTimBean(FanerConstant.ExamMsgTypeExamineeEixt,endExamineeBean.getExamineeBean());
        TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimBean)), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KjKsWindowNumberBean kjKsWindowNumberBean){
        // More than one candidate window hides the examiner's own view, and one or none shows it
        // again. For example, 2 windows hides it and 1 shows it. The eye icon is updated to match.
        if (kjKsWindowNumberBean.getWindowsNum() > 1){
            isHideKjView = true;
        }else {
            isHideKjView = false;
        }
        if (isHideKjView){
            img_hide_kg.setImageResource(R.mipmap.kj_eye_close);
        }else {
            img_hide_kg.setImageResource(R.mipmap.kj_eye_open);
        }
        mLayoutManagerTrtc.hideOrShowKgView(isHideKjView);

    }

    /**
     *  销毁相关的所有ks和数据
     */
    public void recyclerKs(String userId){
        // Removes the user's window and both model entries. An id that is not in the map only
        // triggers the layout manager call.
        mLayoutManagerTrtc.recyclerCloudViewView(userId);
        UserModel userModel = mCallUserModelMap.remove(userId);
        if (userModel != null) {
            mCallUserModelList.remove(userModel);
        }
    }

    /**
     * 根据id筛选考生bean，优先返回有名字的
     */
    public ExamineeBean filtExaminee(String id ){
        // First collects every bean with this id, then prefers one with a non-empty name. For
        // example, the id-only bean from onUserEnter and a named bean from clicknext give back the
        // named one. With only unnamed matches the first is returned, and with none, null.
        List<ExamineeBean> idExamineeList = new ArrayList<>();
        for (ExamineeBean item:examineeBeanList) {
            if (item.getId().equals(id)){
                idExamineeList.add(item);
            }

        }
        for (ExamineeBean item:idExamineeList){
            if (!item.getName().equals("")){
                return item;
            }
        }
        if (idExamineeList.size()>0){
            return idExamineeList.get(0);
        }
        return null;
    }

    public void dynamicTopMenuPosition(int leftMarginPx){
        RelativeLayout inflatedLayout = findViewById(R.id.re_top_bar);
        // Assumes re_top_bar sits directly in a ConstraintLayout, since its layout params are cast
        // to that type before the left margin is set in pixels.
        ConstraintLayout.LayoutParams xParams = (ConstraintLayout.LayoutParams) inflatedLayout.getLayoutParams();
        xParams.leftMargin= leftMarginPx;
        inflatedLayout.setLayoutParams(xParams);
    }
    //创建考生窗口，并请求考生资料
    public void createKsWindow(String userId){
        // Posted to the UI thread because callers include TRTC listener callbacks. The window
        // starts with a placeholder model and is refreshed once the profile lookup returns.
        LogUtils.e("createKsWindow");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 请求该考生数据，加入管理平台
                UserModel userModel = new UserModel();
                // The placeholder uses the id as its name and empty avatar and phone, so
                // addUserToManager skips loading an avatar.
                userModel.userId = userId;
                userModel.phone = "";
                userModel.userName = userId;
                userModel.userAvatar = "";
                // Added to both the list and the map, keeping the two collections in step, which
                // recyclerKs relies on.
                mCallUserModelList.add(userModel);
                mCallUserModelMap.put(userModel.userId, userModel);

                // 新加入该用户的界面
                TRTCKjVideoLayout videoLayout = addUserToManager(userModel);
                if (videoLayout == null) {
                    LogUtils.e("起范儿 videoLayout == null"+ (videoLayout == null));
                    return;
                }

                // The window starts without video. onUserVideoAvailable turns it on when the
                // user's camera stream arrives.
                videoLayout.setVideoAvailable(false);
                videoLayout.setVisibility(View.VISIBLE);
                // The exam card is shown from local data at once, and shown again after the
                // profile loads.
                startSubWindowCard(userId);

                ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                    @Override
                    public void onSuccess(UserModel model) {
                        XLogUtils.e("起范儿 获取用户资料成功");
                        // 刷新数据
                        UserModel userModel = mCallUserModelMap.get(model.userId);
                        // Updates the model only if the window was not recycled while the lookup
                        // was in flight. The head image and name label are then cleared, so the
                        // exam card is the only overlay.
                        if (userModel != null) {
                            userModel.userName = model.userName;
                            userModel.userAvatar = model.userAvatar;
                            userModel.phone = model.phone;
                            TRTCKjVideoLayout videoLayout = mLayoutManagerTrtc.findCloudViewView(model.userId);
                            if (videoLayout != null) {
                                videoLayout.getHeadImg().setVisibility(View.INVISIBLE);
                                videoLayout.getUserNameTv().setText("");
                            }

                            startSubWindowCard(userId);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        XLogUtils.e("起范儿 获取用户资料失败");
                        // On failure the placeholder model and the card stay in place, and only a
                        // toast reports it.
                        ToastUtil.toastLongMessage("获取用户" + userId + "的资料失败");
                    }
                });
            }
        });
    }

    /**
     * Shows the exam card for a candidate window and moves the top bar clear of it. Candidate
     * viewers skip all of this. The user must already have a window, since its count-down view is
     * read directly.
     */
    public void startSubWindowCard(String userId){
        // On a candidate's own device the card is started in 学生进考场 instead.
        if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleCandidate){
            return;
        }

        //ks绑定ExamineeBean,随视频展示
        if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleCandidate){
             //这里要搜索所有相关数据，综合展示。
            mLayoutManagerTrtc.findCloudViewView(userId).startCountView(
                    filtExaminee(userId)
            );
        }

        // Uses a 40 dp gap, wider than the 20 dp in the candidate's own layout. A card that has
        // not been laid out yet has width 0, so only the gap is applied.
        int localViewMarginStart = mLayoutManagerTrtc.findCloudViewView(userId).kjCountDownView.getWidth() + ConvertUtils.dp2px(40);
        dynamicTopMenuPosition(localViewMarginStart);
    }

    /**
     * Stops rendering and mutes the user's audio before the window is recycled, so no stream is
     * left playing into a removed view. recyclerKs then drops the models even when no window was
     * found.
     */
    public void destroyKsWindow(String userId){
        TRTCKjVideoLayout videoLayout = mLayoutManagerTrtc.findCloudViewView(userId);
        if (videoLayout != null) {
            videoLayout.setVisibility(View.INVISIBLE);
            videoLayout.setVideoAvailable(false);
            mITRTCAVCall.stopRemoteView(userId);
            mITRTCAVCall.muteRemoteAudio(userId,true);
        }

        recyclerKs(userId);
    }
}
