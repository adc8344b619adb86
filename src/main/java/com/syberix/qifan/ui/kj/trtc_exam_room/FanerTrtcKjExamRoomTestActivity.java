/*
 * Runs a full-screen TRTC video exam room. diectEnterRoom starts it with a list of user models,
 * and onCreate prepares the window, registers a listener on the shared FanerTRTCAVCallImpl
 * instance and, for the candidate identity, enters the room with a local camera preview. The
 * examiner controls ask the server for the next examinee and confirm them. They broadcast enter,
 * exit and game-over messages to the IM group and restart the countdown view. After each
 * confirmation a ten-second shield overlay counts down, and it ends early when a candidate-role
 * user reports video. onDestroy releases the camera, listener, timer thread and network
 * subscriptions.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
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
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.live.improved.KjMemberDialog;
import com.syberix.qifan.live.improved.XKjManager;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.institution.extra.XDialogNext;
import com.syberix.qifan.ui.kj.bean.KjTimBean;
import com.syberix.qifan.ui.one2one.FanerITRTCAVCall;
import com.syberix.qifan.ui.one2one.FanerTRTCAVCallImpl;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * TRTC主界面，处理与TRTC音视频通信相关的逻辑
 */
public class FanerTrtcKjExamRoomTestActivity extends AppCompatActivity {
    private static final String TAG = FanerTrtcKjExamRoomTestActivity.class.getSimpleName();
    /**
     * Intent extra keys. Of these, only PARAM_TYPE and PARAM_USER are written and read in this
     * class: diectEnterRoom fills them, and onCreate, initData and the room-entry methods read
     * them back.
     */
    public static final String PARAM_GROUP_ID = "group_id";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_USER = "user_model";
    public static final String PARAM_BEINGCALL_USER = "beingcall_user_model";
    public static final String PARAM_OTHER_INVITING_USER = "other_inviting_user_model";
    /**
     * Values for PARAM_TYPE. onCreate falls back to TYPE_KG_ENTER when the extra is missing, and
     * only TYPE_KS_ENTER launches go through the waiting-last-activity check.
     */
    public static final int TYPE_KS_ENTER = 1;
    public static final int TYPE_KG_ENTER = 2;

    /**
     * Corner radius passed to GlideEngine.loadCornerImage when addUserToManager loads an avatar.
     */
    private static final int RADIUS = 30;
    private static final int MAX_SHOW_INVITING_USER = 4;

    /**
     * Gives out one TRTCKjVideoLayout per user id through allocCloudVideoView. The listener
     * callbacks and onUserVoiceVolume look these up or recycle them by the same id.
     */
    private XTRTCVideoLayoutManager mLayoutManagerTrtc;

    private UserModel mSelfModel;
    private LinearLayout mImgContainerLl;
    private Group mInvitingGroup;

    private UserModel mSponsorUserModel;
    /**
     * The list and the map hold the same UserModel instances, keyed by userId in the map.
     * Callbacks remove from the map first and then remove the returned model from the list, so the
     * two stay in step.
     */
    private List<UserModel> mCallUserModelList = new ArrayList<>();
    private Map<String, UserModel> mCallUserModelMap = new HashMap<>();
    private List<UserModel> mOtherInvitingUserModelList;

    /**
     * The timer handler runs on its own HandlerThread, created in initData. stopTimeCount removes
     * mTimeRunnable from it and onDestroy quits the thread.
     */
    private Handler mTimeHandler;
    private Runnable mTimeRunnable;
    private HandlerThread mTimeHandlerThread;
    private int mTimeCount;
    private FanerITRTCAVCall mITRTCAVCall;
    private int mCallType;
    /**
     * Shared by clicknext, clicknext_confirm and closeExam. Each call overwrites it, so
     * unsubscribe disposes only the most recent of these requests.
     */
    private Disposable disposable;
    private ImageView img_close_live;
    private ImageView img_examinee_list;
    private ImageView img_hide_kg;
    private ImageView img_mute;
    private ImageView img_switch_camera;
    public TextView tv_end_examinee;
    private TextView tv_next_eaxminee;

    /**
     * The one-second interval from startShield. It is disposed before every restart, in stopShield
     * and in unsubscribe.
     */
    private Disposable disposable_shield;
    private TextView tv_cover_count_down;
    private RelativeLayout re_cover_count_down;
    public KjCountDownView kjCountDownView;
    /**
     * User id from the latest onUserVideoAvailable callback, whatever the availability value was.
     */
    private String remoteUserId = "";
    /**
     * Set from the "next" field of the clicknext response. It starts true, so the first press of
     * the next button always asks the server. Once it is false, pressing the button offers to end
     * the whole exam instead.
     */
    private boolean isHaveNextexaminee = true;
    private RelativeLayout re_bottom_view;
    /**
     * Passed to switchCamera before being flipped, so the first press passes true.
     */
    private Boolean isFrontCamera = true;
    private Boolean isMute = false;
    private Boolean isHideKjView = false;
    private ProgressBar volume_progress;

    /**
     * Clears the shared waiting flag first, because finishActivity sets it and onCreate checks it.
     * FLAG_ACTIVITY_NEW_TASK lets Android start the activity from a non-activity context. The
     * users travel as a Serializable IntentParams under PARAM_USER.
     */
    public static void diectEnterRoom(Context context, List<UserModel> userModels) {
        TUIKitLog.i(TAG, "考级进TRTC考场diectEnterRoom");
        FanerTRTCAVCallImpl.sharedInstance(context).setWaitingLastActivityFinished(false);
        Intent intentSinger = new Intent(context, FanerTrtcKjExamRoomTestActivity.class);
        intentSinger.putExtra(PARAM_TYPE, FanerTrtcKjExamRoomTestActivity.TYPE_KG_ENTER);
        intentSinger.putExtra(PARAM_USER, new IntentParams(userModels));
        intentSinger.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentSinger);
    }


    /**
     * If a TYPE_KS_ENTER launch arrives while the shared call instance still reports that a
     * previous room page is finishing, the launch is dropped. In that case initData never runs,
     * which is why onDestroy null-checks mITRTCAVCall and the timer thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKitLog.i(TAG, "onCreate  考级进考场页面onCreate！");
        mCallType = getIntent().getIntExtra(PARAM_TYPE, TYPE_KG_ENTER);
        TUIKitLog.i(TAG, "mCallType: " + mCallType);
        if (mCallType == FanerTrtcKjExamRoomTestActivity.TYPE_KS_ENTER &&
                FanerTRTCAVCallImpl.sharedInstance(this).isWaitingLastActivityFinished()) {
            TUIKitLog.w(TAG, "ignore activity launch");
            finishActivity();
            return;
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must run before setContentView, otherwise Android throws when the
        // content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_trtc_exam_room_test);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // 状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content draw under the now
            // transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        PermissionUtils.checkPermission(this, Manifest.permission.CAMERA);
        PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO);

        // The order matters: initView binds the views and initData creates the call instance and
        // registers the listener. Both must happen before initFanerMethod, which wires clicks
        // against them and may enter the room at once.
        initView();
        initData();

        initFanerMethod();

    }


    /**
     * Marks the shared call instance as waiting before finishing. Until diectEnterRoom clears the
     * flag again, onCreate ignores TYPE_KS_ENTER launches.
     */
    private void finishActivity() {
        FanerTRTCAVCallImpl.sharedInstance(this).setWaitingLastActivityFinished(true);
        finish();
    }

    /**
     * Each release step tolerates an early return from onCreate: the call instance, the handler
     * and the thread may all still be null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
     * onReject, onNoResp and onUserLeave post their view and collection work through
     * runOnUiThread. The other callbacks act on whichever thread delivers them.
     */
    private TRTCAVCallListener mTRTCAVCallListener = new TRTCAVCallListener() {
        @Override
        public void onUserEnter(final String userId) {
            XLogUtils.e("起范儿 有人进入房间：onUserEnter" + userId);
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        // 对方主动拒绝了通话，隐藏其视频画面
        @Override
        public void onReject(final String userId) {
            XLogUtils.e("起范儿：onReject");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only invited users found in the map are recycled and announced. For an id
                    // not in the map the callback does nothing, unlike onUserLeave.
                    if (mCallUserModelMap.containsKey(userId)) {
                        mLayoutManagerTrtc.recyclerCloudViewView(userId);
                        UserModel model = mCallUserModelMap.remove(userId);
                        if (model != null) {
                            mCallUserModelList.remove(model);
                            ToastUtil.toastLongMessage(model.userName + "拒绝通话");
                        }
                    }
                }
            });
        }

        // 对方未响应，处理方法与拒绝相同
        @Override
        public void onNoResp(final String userId) {
            XLogUtils.e("起范儿：onNoResp");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCallUserModelMap.containsKey(userId)) {
                        mLayoutManagerTrtc.recyclerCloudViewView(userId);
                        UserModel model = mCallUserModelMap.remove(userId);
                        if (model != null) {
                            mCallUserModelList.remove(model);
                            ToastUtil.toastLongMessage(model.userName + "无响应");
                        }
                    }
                }
            });
        }


        // 对方忙线，处理方法与被拒绝相同
        @Override
        public void onLineBusy(String userId) {
            // Same steps as onReject, but run directly rather than posted to the UI thread.
            if (mCallUserModelMap.containsKey(userId)) {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                UserModel model = mCallUserModelMap.remove(userId);
                if (model != null) {
                    mCallUserModelList.remove(model);
                    ToastUtil.toastLongMessage(model.userName + "忙线");
                }
            }
        }

        // 收到取消消息，关闭页面
        @Override
        public void onCallingCancel() {
            // The toast appears only when a sponsor model is set. Either way the page closes
            // through finishActivity, which also sets the waiting flag.
            if (mSponsorUserModel != null) {
                ToastUtil.toastLongMessage(mSponsorUserModel.userName + " 取消了通话");
            }
            finishActivity();
        }

        // 收到超时，处理同收到取消
        @Override
        public void onCallingTimeout() {
            if (mSponsorUserModel != null) {
                ToastUtil.toastLongMessage(mSponsorUserModel.userName + " 通话超时");

            }
            finishActivity();
        }

        @Override
        public void onUserLeave(final String userId) {
            LogUtils.e("起范儿：onUserLeave");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Recycles the view even for an id that was never in the invite map. The model
                    // is dropped from the list only when the map held it.
                    mLayoutManagerTrtc.recyclerCloudViewView(userId);
                    UserModel model = mCallUserModelMap.remove(userId);
                    if (model != null) {
                        mCallUserModelList.remove(model);
                    }
                }
            });

        }

        @Override
        public void onError(int code, String msg) {
            // Every reported error shows its code and message, then closes the page through
            // finishActivity.
            ToastUtil.toastLongMessage("发送错误[" + code + "]:" + msg);
            finishActivity();
        }

        @Override
        public void onEnterRoom(long elapsed) {
            LogUtils.e("起范儿", "onEnterRoom");
        }

        @Override
        public void onExitRoom(int reason) {

        }

        @Override
        public void onCallEnd() {
            XLogUtils.e("起范儿：onCallEnd");

        }

        @Override
        public void onUserVideoAvailable(final String userId, final boolean isVideoAvailable) {
            // Any video-availability event from a user that maps to the candidate role ends the
            // shield overlay early, even when isVideoAvailable is false.
            if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleCandidate) {
                stopShield();
            }
            XLogUtils.e("起范儿：onUserVideoAvailable:" +
                    "  userId：" + userId +
                    "   isVideoAvailable：" + isVideoAvailable);
            remoteUserId = userId;
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            // Each user with an allocated view gets its volume bar set. The entry for the local
            // user id also drives the bottom volume_progress. For example, {self: 40, other: 70}
            // sets self's layout and volume_progress to 40 and the other layout to 70.
            for (Map.Entry<String, Integer> entry : volumeMap.entrySet()) {
                String userId = entry.getKey();
                TRTCKjVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(userId);
                if (layout != null) {
                    layout.setAudioVolumeProgress(entry.getValue());
                }
                if (userId.equals(LucasUtil.getUserId())) {
                    volume_progress.setProgress(entry.getValue());
                }
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
        }

    };

    /**
     * Registers the listener before initFanerMethod enters any room, so callbacks from entering
     * the room reach this page. mSelfModel comes from ProfileManager and supplies the user id for
     * the local video view.
     */
    private void initData() {
        mITRTCAVCall = FanerTRTCAVCallImpl.sharedInstance(this);
        mITRTCAVCall.addListener(mTRTCAVCallListener);
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        Intent intent = getIntent();
        mSelfModel = ProfileManager.getInstance().getUserModel();
        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_KG_ENTER);
    }

    private void initView() {
        mLayoutManagerTrtc = findViewById(R.id.trtc_layout_manager);
        mInvitingGroup = findViewById(R.id.group_inviting);
        mImgContainerLl = findViewById(R.id.ll_img_container);
        img_examinee_list = findViewById(R.id.img_examinee_list);
        img_hide_kg = findViewById(R.id.img_hide_kg);
        img_mute = findViewById(R.id.img_mute);
        img_switch_camera = findViewById(R.id.img_switch_camera);
        img_close_live = findViewById(R.id.img_close_live);
        tv_end_examinee = findViewById(R.id.tv_end_examinee);
        tv_next_eaxminee = findViewById(R.id.tv_next_eaxminee);
        tv_cover_count_down = findViewById(R.id.tv_cover_count_down);
        re_cover_count_down = findViewById(R.id.re_cover_count_down);
        // The shield overlay starts hidden; only startShield makes it visible.
        re_cover_count_down.setVisibility(View.GONE);
        re_bottom_view = findViewById(R.id.re_bottom_view);
        kjCountDownView = findViewById(R.id.kjCountDownView);
        volume_progress = findViewById(R.id.volume_progress);
    }

    /**
     * The camera-switch and hide-view toggles are wired for every identity. Only the candidate
     * identity goes on to enter the room here.
     */
    public void initFanerMethod() {

        img_switch_camera.setOnClickListener((View v) -> {
            mITRTCAVCall.switchCamera(isFrontCamera);
            isFrontCamera = !isFrontCamera;
        });
        img_hide_kg.setOnClickListener((View v) -> {
            isHideKjView = !isHideKjView;
            // INVISIBLE rather than GONE keeps the video area's space in the layout while it is
            // hidden.
            img_hide_kg.setImageResource(isHideKjView ? R.mipmap.kj_eye_close : R.mipmap.kj_eye_open);
            mLayoutManagerTrtc.setVisibility(isHideKjView ? View.INVISIBLE : View.VISIBLE);
        });
        if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleCandidate) {
            学生进考场();
        }
    }

    /**
     * Joins the room with the microphone muted and no local camera view, then hides the hide
     * toggle and the bottom control bar. Closing is confirmed through a dialog before exitRoom and
     * finish run.
     */
    private void 机构主进考场() {
        // Without IntentParams, no room is entered. The controls below are still hidden and the
        // close button is still wired.
        IntentParams params = (IntentParams) getIntent().getSerializableExtra(PARAM_USER);
        if (params != null) {
            mCallUserModelList = params.mUserModels;
            for (UserModel userModel : mCallUserModelList) {
                mCallUserModelMap.put(userModel.userId, userModel);
            }
            // Arguments are the entry type, the group from the KcBean and the room from
            // kjSigDataBean.
            mITRTCAVCall.directkJEnterRoom(TYPE_KG_ENTER, FanerKjManager.getInstance().getKcBean().getGroup(), FanerKjManager.getInstance().kjSigDataBean.getRoom());
            mITRTCAVCall.setMicMute(true);
        }

        img_hide_kg.setVisibility(View.GONE);
        re_bottom_view.setVisibility(View.GONE);
        // The left button, 取消, only dismisses the dialog. The right button leaves the TRTC room
        // and then finishes the page.
        img_close_live.setOnClickListener((View view) -> {

            new XBinaryDialog(FanerTrtcKjExamRoomTestActivity.this, "确定退出考试", "取消", "确定") {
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
            }.show();
        });
    }

    /**
     * Fills the invite list and map, reserves a view for the local user, opens the front camera
     * into it, sets the default stream receive mode and enters the room using kjSigDataBeanTest's
     * room. The countdown starts from the manager's ExamineeBean even when no IntentParams came
     * with the intent.
     */
    private void 学生进考场() {
        IntentParams params = (IntentParams) getIntent().getSerializableExtra(PARAM_USER);
        if (params != null) {
            mCallUserModelList = params.mUserModels;
            for (UserModel userModel : mCallUserModelList) {
                mCallUserModelMap.put(userModel.userId, userModel);
            }
            // 添加自己
            mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
            // The local user id is set on the layout manager before allocating a view for it.
            TRTCKjVideoLayout videoLayout = addUserToManager(mSelfModel);
            // When no view can be allocated, this return leaves the whole method. The camera, room
            // entry, countdown and close-button setup are all skipped.
            if (videoLayout == null) {
                return;
            }
            videoLayout.setVideoAvailable(true);
            mITRTCAVCall.openCamera(true, videoLayout.getVideoView());
            mITRTCAVCall.setDefaultStreamRecvMode(false, false);
            mITRTCAVCall.directkJEnterRoom(TYPE_KG_ENTER, FanerKjManager.getInstance().getKcBean().getGroup(), FanerKjManager.getInstance().kjSigDataBeanTest.getRoom());

        }

        img_hide_kg.setVisibility(View.GONE);
        re_bottom_view.setVisibility(View.GONE);
        kjCountDownView.startCountTime(FanerKjManager.getInstance().getExamineeBean());
        img_close_live.setOnClickListener((View view) -> {

            new XBinaryDialog(FanerTrtcKjExamRoomTestActivity.this, "确定退出考试", "取消", "确定") {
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
            }.show();
        });
    }

    /**
     * Follows the same entry steps as 学生进考场 but uses kjSigDataBean's room and skips the
     * receive-mode call. It also shows the hide toggle and bottom bar and wires the examiner
     * controls: the member list, mute, next examinee and end examinee.
     */
    private void 考官进考场() {
        IntentParams params = (IntentParams) getIntent().getSerializableExtra(PARAM_USER);
        if (params != null) {
            mCallUserModelList = params.mUserModels;
            for (UserModel userModel : mCallUserModelList) {
                mCallUserModelMap.put(userModel.userId, userModel);
            }
            // 添加自己
            mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
            TRTCKjVideoLayout videoLayout = addUserToManager(mSelfModel);
            if (videoLayout == null) {
                return;
            }
            videoLayout.setVideoAvailable(true);
            mITRTCAVCall.openCamera(true, videoLayout.getVideoView());
            mITRTCAVCall.directkJEnterRoom(TYPE_KG_ENTER, FanerKjManager.getInstance().getKcBean().getGroup(), FanerKjManager.getInstance().kjSigDataBean.getRoom());

        }
        img_hide_kg.setVisibility(View.VISIBLE);
        re_bottom_view.setVisibility(View.VISIBLE);
        img_close_live.setOnClickListener((View view) -> {

            new XBinaryDialog(FanerTrtcKjExamRoomTestActivity.this, "确定退出考试", "取消", "确定") {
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
            }.show();
        });
        img_examinee_list.setOnClickListener(view -> {
            // The member dialog is built for the KcBean id. Confirming an examinee from it follows
            // the same steps as confirming from the clicknext dialog.
            KjMemberDialog memberDialog = new KjMemberDialog(FanerTrtcKjExamRoomTestActivity.this, FanerKjManager.getInstance().getKcBean().getId()) {
                @Override
                public void onConfirmMemberFromList(ExamineeBean _examineeBean) {
                    super.onConfirmMemberFromList(_examineeBean);
                    kjCountDownView.startCountTime(_examineeBean);

                    // The previous examinee must be captured before the current one is
                    // overwritten. For example, with A current, choosing B sets previous to A and
                    // current to B, and confirmNext then sends enter for B and exit for A.
                    examineePreBean = examineeCurBean;
                    examineeCurBean = _examineeBean;
                    confirmNext(examineeCurBean, examineePreBean);
                    dismiss();
                }
            };
            memberDialog.getWindow().setGravity(Gravity.BOTTOM);
            memberDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            memberDialog.show();
        });


        // isMute goes straight to setMicMute; the icon shows mute_voice_open while muted.
        img_mute.setOnClickListener((View v) -> {
            isMute = !isMute;
            mITRTCAVCall.setMicMute(isMute);
            img_mute.setImageResource(isMute ? R.mipmap.mute_voice_open : R.mipmap.mute_voice_close);
        });

        // 下一位
        ClickUtils.applySingleDebouncing(tv_next_eaxminee, (View v) -> {
            // applySingleDebouncing drops rapid repeat taps, so a double tap does not fire two
            // clicknext requests.
            if (isHaveNextexaminee) {
                clicknext(FanerKjManager.getInstance().getKcBean().getId());
            } else {
                new JinBinaryDialog(FanerTrtcKjExamRoomTestActivity.this, "是否结束整场考试？", "结束", "取消") {
                    @Override
                    public void ok() {
                        super.ok();
                        // Ending the exam sends a game-over group message carrying the current
                        // examinee and posts the same bean on EventBus. closeExam then runs for
                        // XKjManager's class id and finishes the page only after a successful
                        // response.
                        KjTimBean kjTimBean = new KjTimBean(FanerConstant.ExamMsgTypeGameOver, examineeCurBean);
                        TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimBean)), false);
                        EventBus.getDefault().post(kjTimBean);
                        closeExam(XKjManager.getInstance().getKjClass().getId());
                        dismiss();
                    }

                    @Override
                    public void no() {
                        super.no();
                        dismiss();
                    }
                }.show();
            }
        });

        // 结束当前考生考试
        tv_end_examinee.setOnClickListener(view -> {
            // Confirming hides this button and clears the countdown. It then sends an exit message
            // for the current examinee, and one for the previous examinee when its id is set and
            // differs.
            new XBinaryDialog(FanerTrtcKjExamRoomTestActivity.this, "是否结束当前考生考试?", "取消", "结束") {
                @Override
                public void onLeftButtonClick() {
                    super.onLeftButtonClick();
                    dismiss();
                }

                @Override
                public void onRightButtonClick() {
                    super.onRightButtonClick();
                    tv_end_examinee.setVisibility(View.GONE);
                    kjCountDownView.clearCountDown();
                    endofexaminee(FanerKjManager.getInstance().getKcBean().getId());
                    XLogUtils.e("examineeCurBean != null : " + (examineePreBean != null));
                    // With no current examinee yet, no exit message is sent at all.
                    if (examineeCurBean != null) {
                        KjTimBean kjTimBean = new KjTimBean(FanerConstant.ExamMsgTypeExamineeEixt, examineeCurBean);
                        TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimBean)), false);
                        if (examineePreBean != null && examineePreBean.getId() != null
                                && !examineePreBean.getId().equals(examineeCurBean.getId())) {
                            KjTimBean kjTimPre = new KjTimBean(FanerConstant.ExamMsgTypeExamineeEixt, examineePreBean);
                            TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimPre)), false);
                        }
                    }

                }
            }.show();

        });

    }

    /**
     * Written by the member dialog, the clicknext dialog and syncKjUI, which only replaces the
     * current bean. The previous bean changes only when a new current examinee is confirmed.
     */
    ExamineeBean examineeCurBean;
    ExamineeBean examineePreBean;

    /**
     * removeCallbacks with a null runnable, or a null handler, leaves nothing to remove, so this
     * is harmless before a timer has started.
     */
    private void stopTimeCount() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
        }
        mTimeRunnable = null;
    }

    /**
     * Back presses are swallowed without calling super. The page is left only through the close
     * button's dialog, closeExam or the listener's finish paths.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Returns null when the layout manager has no view to give. The avatar is loaded only for a
     * non-empty URL; otherwise the head image is left untouched.
     */
    private TRTCKjVideoLayout addUserToManager(UserModel userModel) {
        TRTCKjVideoLayout videoLayout = mLayoutManagerTrtc.allocCloudVideoView(userModel.userId);
        if (videoLayout == null) {
            return null;
        }
        videoLayout.getUserNameTv().setText(userModel.userName);
        if (!TextUtils.isEmpty(userModel.userAvatar)) {
            GlideEngine.loadCornerImage(videoLayout.getHeadImg(), userModel.userAvatar,
                    null, RADIUS);
        }
        return videoLayout;
    }

    /**
     * Disposes only subscriptions that are still live; null fields are skipped.
     */
    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (disposable_shield != null && !disposable_shield.isDisposed()) {
            disposable_shield.dispose();
        }
    }

    public void clicknext(String room_id) {
        // Sends the room id and the exam type as a string. Work runs on the IO scheduler and
        // results come back on the main thread. A body that is not valid JSON throws inside the
        // success consumer, and RxJava routes that to the error handler below.
        disposable = Network.getUtilApi()
                .clicknext(room_id, "" + FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody responseBody) -> {
                    String body = responseBody.string();
                    XLogUtils.json(body);

                    JSONObject jsonObject = new JSONObject(body);
                    if (XNetUtil.isOk(jsonObject)) {
                        JSONObject jsonData = new JSONObject(jsonObject.optString("data"));
                        // The current examinee becomes the previous one only when the dialog is
                        // confirmed, so cancelling it leaves both fields as they were. A missing
                        // "current" gives an empty string, which Gson turns into null, and then
                        // no dialog is shown.
                        ExamineeBean offeredBean = new Gson().fromJson(jsonData.optString("current"), ExamineeBean.class);
                        // A missing "next" counts as 1. For example, "next": 0 turns the label to
                        // 结束考试, and the next press opens the end-exam dialog.
                        isHaveNextexaminee = jsonData.optInt("next", 1) == 1 ? true : false;
                        tv_next_eaxminee.setText(isHaveNextexaminee ? "下一位" : "结束考试");
                        if (offeredBean != null) {
                            new XDialogNext(FanerTrtcKjExamRoomTestActivity.this, offeredBean, "取消", "确定") {
                                @Override
                                public void left_method() {
                                    super.left_method();
                                    cancel();
                                }

                                @Override
                                public void right_method() {
                                    super.right_method();
                                    // The current/previous shift happens only on confirm,
                                    // mirroring the member dialog, so cancelling leaves the old
                                    // pair untouched.
                                    examineePreBean = examineeCurBean;
                                    examineeCurBean = offeredBean;
                                    confirmNext(examineeCurBean, examineePreBean);
                                    cancel();
                                }
                            }.show();
                        }

                    }

                }, (Throwable throwable) -> {
                    XThrowableUtil.netThrowable(throwable);
                });

    }

    /**
     * The parameters shadow the fields of the same name. The method notifies the server,
     * broadcasts an enter message for the new examinee and starts the shield. It then shows the
     * end button and restarts the countdown for that examinee.
     */
    public void confirmNext(ExamineeBean examineeCurBean, ExamineeBean examineePreBean) {
        XLogUtils.e("点击下一位时弹出的弹窗里，对应的当前要考的考生和上一位考生信息", "  confirmNext:   examineeCurBean:" + new Gson().toJson(examineeCurBean), " \n examineePreBean:" + new Gson().toJson(examineePreBean));
        clicknext_confirm(FanerKjManager.getInstance().getKcBean().getId());
        KjTimBean kjTimBean = new KjTimBean(FanerConstant.ExamMsgTypeExamineeEnter, examineeCurBean);
        TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimBean)), false);

        // An exit message goes out only when the previous examinee has an id that differs. For
        // example, previous "7" and current "7" send just the enter message.
        if (examineePreBean != null && examineePreBean.getId() != null && !examineePreBean.getId().equals(examineeCurBean.getId())) {
            KjTimBean kjTimPre = new KjTimBean(FanerConstant.ExamMsgTypeExamineeEixt, examineePreBean);
            TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(kjTimPre)), false);
        }
        startShield();
        tv_end_examinee.setVisibility(View.VISIBLE);
        kjCountDownView.startCountTime(examineeCurBean);
    }

    /**
     * The response is only logged and passed to XNetUtil.isOk. Nothing on screen depends on its
     * result.
     */
    public void clicknext_confirm(String room_id) {
        disposable = Network.getUtilApi()
                .clicknext_confirm(room_id, "" + FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody responseBody) -> {
                    String body = responseBody.string();
                    XLogUtils.json(body);
                    JSONObject jsonObject = new JSONObject(body);
                    XNetUtil.isOk(jsonObject);
                }, (Throwable throwable) -> {
                    XThrowableUtil.netThrowable(throwable);
                });
    }

    public void endofexaminee(String room_id) {
    }

    /**
     * Leaves the TRTC room and finishes the page only when XNetUtil.isOk accepts the response.
     * Otherwise the page stays open.
     */
    public void closeExam(String room_id) {
        disposable = Network.getUtilApi()
                .closeExam(room_id, "" + FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody responseBody) -> {
                    String body = responseBody.string();
                    XLogUtils.json(body);

                    JSONObject jsonObject = new JSONObject(body);
                    if (XNetUtil.isOk(jsonObject)) {
                        exitRoom();
                        finish();
                    }

                }, (Throwable throwable) -> {
                    XThrowableUtil.netThrowable(throwable);
                });
    }

    /**
     * interval emits 0, 1, 2 and so on on the main thread, starting at once. Values 0 to 10 show
     * 10 down to 0 on the overlay, and from 11 on it is hidden. The interval keeps ticking until
     * it is disposed.
     */
    public void startShield() {
        XLogUtils.e("123 startShield");
        if (disposable_shield != null && !disposable_shield.isDisposed()) {
            disposable_shield.dispose();
        }
        disposable_shield = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> {
                    if (aLong > 10) {
                        if (re_cover_count_down != null) {
                            re_cover_count_down.setVisibility(View.GONE);
                        }
                    } else {
                        if (tv_cover_count_down != null) {
                            tv_cover_count_down.setText("" + (int) (10 - aLong));
                            re_cover_count_down.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Cancels any running countdown and hides the overlay at once, even if it was already hidden.
     */
    public void stopShield() {
        if (disposable_shield != null && !disposable_shield.isDisposed()) {
            disposable_shield.dispose();
        }
        if (re_cover_count_down != null) {
            re_cover_count_down.setVisibility(View.GONE);
        }
    }

    public void exitRoom() {
        mITRTCAVCall.exitRoom();
    }


    // 同步客户端考级界面数据
    public void syncKjUI(KjTimBean kjTimBean) {
        examineeCurBean = new ExamineeBean(kjTimBean.getData().getId(),
                kjTimBean.getData().getRank(),
                kjTimBean.getData().getName(),
                kjTimBean.getData().getLevel()
        );


        if (kjTimBean.getCode() == FanerConstant.ExamMsgTypeExamineeEnter) {
            startShield();
            kjCountDownView.startCountTime(examineeCurBean);
            tv_end_examinee.setVisibility(View.VISIBLE);
        }
        if (kjTimBean.getCode() == FanerConstant.ExamMsgTypeExamineeEixt) {
            if (kjCountDownView != null) {
                kjCountDownView.clearCountDown();
            }
            if (tv_end_examinee != null) {
                tv_end_examinee.setVisibility(View.GONE);

            }
        }

    }


    public enum O2OType {
        VIDEO, AUDIO
    }
}
