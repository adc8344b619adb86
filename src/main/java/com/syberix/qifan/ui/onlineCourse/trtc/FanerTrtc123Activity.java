/*
 * Runs a one-to-many live class room in which a teacher or student joins a shared audio/video
 * call, shows each participant in a tile and controls the mic, camera and video/voice mode. The
 * room is started through diectEnterRoom, which passes the identity and participant list as intent
 * extras. onCreate sets up a full-screen window and then calls initView, initData and
 * initFanerMethod in that order, and the last of these picks the student or teacher entry path.
 * Listener callbacks from the shared call instance add and remove tiles and keep the
 * online-student count in One23Manager in step with the label. EventBus Full123ScreenBean events
 * let the teacher swap which user fills the big screen, and the RxJava request methods all store
 * their subscription in one disposable that is released in onDestroy.
 */
package com.syberix.qifan.ui.onlineCourse.trtc;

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
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.IntentParams;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloudDef;
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.R;
import com.syberix.qifan.live.LiveCompletedActivity;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.kj.trtc_exam_room.FanerKjManager;
import com.syberix.qifan.ui.kj.trtc_exam_room.KjCountDownView;
import com.syberix.qifan.ui.one2one.FanerITRTCAVCall;
import com.syberix.qifan.ui.one2one.FanerTRTCAVCallImpl;
import com.syberix.qifan.ui.onlineCourse.bean.Full123ScreenBean;
import com.syberix.qifan.ui.onlineCourse.extra.Member123Dialog;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Each instance registers one listener on the shared call singleton and one EventBus subscriber,
 * and both are removed again in onDestroy.
 */
public class FanerTrtc123Activity extends AppCompatActivity {
    private static final String TAG = FanerTrtc123Activity.class.getSimpleName();

    // 拨打方的Model
    private UserModel mSponsorUserModel;
    // 要通话的user id ，多人通话时是多个 userModel
    private List<UserModel> mCallUserModelList = new ArrayList<>();
    // 要通话的user id 与 userModel 的Map，多人通话时是多个 userModel
    private Map<String, UserModel> mCallUserModelMap = new HashMap<>();
    // 要处理的user id ，多人通话时是多个 userModel
    private List<UserModel> mOtherInvitingUserModelList;
    // 自己的 Model
    private UserModel mSelfModel;
    // 音视频通话的实现类
    private FanerITRTCAVCall mITRTCAVCall;
    // 音视频类型
    private int mCallType;

    // 用来管理通话画面变换的布局
    private X123TRTCVideoLayoutManager mLayoutManagerTrtc;
    private RelativeLayout re_bottom_view;
    private Group mInvitingGroup;
    private LinearLayout mImgContainerLl;
    //底部推流切换视频语音按钮
    private RelativeLayout re_switch_video_audio, re_switch_mute;
    private TextView tv_manager_member_tag;
    private TextView tv_mute_tag;
    private ImageView img_mute;
    private ImageView img_switch_video_audio_tag;
    private TextView tv_switch_video_audio_tag;
    private RelativeLayout re_stu_list;
    RelativeLayout re_all_mute_tag2;
    private RelativeLayout re_cover_count_down;
    private RelativeLayout re_single_or_all_mute_tag;
    private RelativeLayout re_switch_camera;
    private ImageView img_close_live;
    private TextView tv_cover_count_down;
    /**
     * The handler and its background thread are created in initData; stopTimeCount clears the
     * handler's pending runnable and onDestroy quits the thread.
     */
    private Handler mTimeHandler;
    private int mTimeCount;
    private Runnable mTimeRunnable;
    private HandlerThread mTimeHandlerThread;
    public TextView tv_end_examinee;
    /**
     * This is the user's own mic choice, flipped by the mute button; muteAll falls back to it when
     * the teacher lifts the all-mute.
     */
    private Boolean isMute = false;
    /**
     * Holds one of two string states, "视频" or "音频"; the video/voice button compares against these
     * exact literals to decide which way to switch.
     */
    private String isVideoOrAudio = "视频";
    /**
     * The current value is handed to switchCamera and then flipped, so each tap alternates the
     * argument.
     */
    private Boolean isFrontCamera = true;
    private Boolean isHideKjView = false;
    /**
     * Every network method overwrites this single field, so unsubscribe can dispose only the most
     * recent request.
     */
    private Disposable disposable;
    /**
     * Set by muteAll from outside and toggled by the teacher's member dialog; it also seeds the
     * state shown when Member123Dialog opens.
     */
    public boolean isMuteAll = false;
    public KjCountDownView kjCountDownView;
    /**
     * This defaults to STUDENT but onCreate replaces it with the "type" extra, and that value then
     * chooses the entry path, the label text and whether big-screen swaps are handled.
     */
    private IDentityType iDentityType = IDentityType.STUDENT;
    private static final int MAX_SHOW_INVITING_USER = 4;
    /**
     * Corner radius used when addUserToManager loads a user's avatar into the tile head image.
     */
    private static final int RADIUS = 30;

    // 当前的类型，可以是老师，可以是学生
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_BEINGCALL_USER = "beingcall_user_model";
    // 参会用户的Model列表
    public static final String PARAM_USER = "user_model";
    public static final String PARAM_OTHER_INVITING_USER = "other_inviting_user_model";
    public static final String PARAM_GROUP_ID = "group_id";

    public enum O2OType {
        VIDEO,
        AUDIO
    }

    /**
     * Sent as a Serializable intent extra. TEACHER enables recording setup, server notification on
     * room entry and big-screen switching, and STUDENT enables the launch guard in onCreate.
     */
    public enum IDentityType {
        STUDENT,
        TEACHER,
    }


    /**
     * Clears the shared waiting-for-finish flag before launching, so a student onCreate does not
     * reject this launch. The list is wrapped in IntentParams and read back under PARAM_USER, and
     * FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity.
     */
    public static void diectEnterRoom(Context context, List<UserModel> mCallModelList, IDentityType identityType) {
        TUIKitLog.i(TAG, "123进TRTC考场diectEnterRoom");
        FanerTRTCAVCallImpl.sharedInstance(context).setWaitingLastActivityFinished(false);
        Intent intenttrtc = new Intent(context, FanerTrtc123Activity.class);
        intenttrtc.putExtra(PARAM_TYPE, identityType);
        intenttrtc.putExtra(PARAM_USER, new IntentParams(mCallModelList));
        intenttrtc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intenttrtc);
    }

    // 通话监听类
    private TRTCAVCallListener mTRTCAVCallListener = new TRTCAVCallListener() {
        @Override
        public void onError(int code, String msg) {
            // Any error from the call layer shows its code and message and then closes the room
            // through finishActivity, which also sets the shared waiting flag.
            ToastUtil.toastLongMessage("发送错误[" + code + "]:" + msg);
            finishActivity();
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }

        // 有用户进入房间
        @Override
        public void onUserEnter(String userId) {
            XLogUtils.e("起范儿 有人进入房间：onUserEnter" + userId);
            // The work is posted to the UI thread because it changes views, the tile manager and
            // the user list and map.
            runOnUiThread(() -> {


                // Only users that One23Manager identifies as students are counted, so a teacher
                // joining leaves the count alone. For example, with one student already online, a
                // second student entering makes the set size 2 and the label shows 2.
                if (One23Manager.getInstance().checkMapIdentity(userId) == IDentityType.STUDENT) {
                    One23Manager.getInstance().onlineStuSet.add(userId);
                    setOnlineStu(One23Manager.getInstance().onlineStuSet.size());
                }


                // A placeholder model that uses the user id as its name and has an empty avatar
                // lets a tile be allocated at once; the profile lookup below fills in the real
                // fields later.
                UserModel userModel = new UserModel();
                userModel.userId = userId;
                userModel.phone = "";
                userModel.userName = userId;
                userModel.userAvatar = "";
                mCallUserModelList.add(userModel);
                mCallUserModelMap.put(userModel.userId, userModel);
                // When the layout manager cannot allocate a tile this returns null and the method
                // stops, but the placeholder has already been added to the list and map.
                TRTC123VideoLayout videoLayout = addUserToManager(userModel);
                if (videoLayout == null) {
                    LogUtils.e("起范儿 videoLayout == null" + (videoLayout == null));
                    return;
                }

                // The tile starts in the no-video state until onUserVideoAvailable reports that a
                // stream exists.
                videoLayout.setVideoAvailable(false);
                ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                    @Override
                    public void onSuccess(UserModel model) {
                        XLogUtils.e("起范儿 获取用户资料成功");
                        // The map is looked up again by id, so if the user left before the profile
                        // arrived (onUserLeave removes them) the result is null and nothing is
                        // updated.
                        UserModel userModel = mCallUserModelMap.get(model.userId);
                        if (userModel != null) {
                            userModel.userName = model.userName;
                            userModel.userAvatar = model.userAvatar;
                            userModel.phone = model.phone;
                            TRTC123VideoLayout layout = mLayoutManagerTrtc.findCloudViewView(model.userId);
                            if (layout != null) {
                                layout.setUserModel(userModel);
                                // Even after the profile is fetched, the head image is hidden and
                                // the name text is cleared on the tile.
                                layout.getHeadImg().setVisibility(View.INVISIBLE);
                                layout.getUserNameTv().setText("");
                            }

                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        XLogUtils.e("起范儿 获取用户资料失败" + "code:" + code + msg);
                        ToastUtil.toastLongMessage("获取用户" + userId + "的资料失败");
                    }
                });
            });
        }

        // 邀请对方后对方的响应，主动拒绝
        @Override
        public void onReject(String userId) {
            XLogUtils.e("起范儿：onReject");
            runOnUiThread(() -> {
                // Only ids already tracked are handled. The tile is recycled first, then the model
                // is removed from the map and from the list, and the toast uses the model's
                // current name.
                if (mCallUserModelMap.containsKey(userId)) {
                    mLayoutManagerTrtc.recyclerCloudViewView(userId);
                    UserModel model = mCallUserModelMap.remove(userId);
                    if (model != null) {
                        mCallUserModelList.remove(model);
                        ToastUtil.toastLongMessage(model.userName + "拒绝通话");
                    }
                }
            });
        }

        // 邀请对方后对方的响应，无
        @Override
        public void onNoResp(String userId) {
            XLogUtils.e("起范儿：onNoResp");
            runOnUiThread(() -> {
                if (mCallUserModelMap.containsKey(userId)) {
                    mLayoutManagerTrtc.recyclerCloudViewView(userId);
                    UserModel model = mCallUserModelMap.remove(userId);
                    if (model != null) {
                        mCallUserModelList.remove(model);
                        ToastUtil.toastLongMessage(model.userName + "无响应");
                    }
                }
            });

        }

        // 邀请对方后对方的响应，忙线
        @Override
        public void onLineBusy(String userId) {
            // Same clean-up as onReject and onNoResp, but it runs on the calling thread directly
            // without being posted to the UI thread.
            if (mCallUserModelMap.containsKey(userId)) {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                UserModel model = mCallUserModelMap.remove(userId);
                if (model != null) {
                    mCallUserModelList.remove(model);
                    ToastUtil.toastLongMessage(model.userName + "忙线");
                }
            }
        }

        @Override
        public void onCallingCancel() {
            // The sponsor's name is shown only when a sponsor model is set; the room closes in
            // either case.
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
        public void onUserLeave(String userId) {
            LogUtils.e("起范儿：onUserLeave");
            runOnUiThread(() -> {

                // The label is refreshed after the removal whether or not the leaving id was in
                // the online set.
                if (One23Manager.getInstance().onlineStuSet.contains(userId)) {
                    One23Manager.getInstance().onlineStuSet.remove(userId);
                }
                setOnlineStu(One23Manager.getInstance().onlineStuSet.size());
                // 大屏上的学生离开时，大屏切回老师
                if (userId.equals(mLayoutManagerTrtc.get0PositionUID())) {
                    if (!userId.equals(One23Manager.getInstance().getTeacherUId())) {
                        onMessageEvent(new Full123ScreenBean(One23Manager.getInstance().getTeacherUId()));
                    }

                }
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                UserModel model = mCallUserModelMap.remove(userId);
                if (model != null) {
                    mCallUserModelList.remove(model);
                }
            });

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            XLogUtils.e("起范儿：onUserVideoAvailable:  userId：" + userId + "   isVideoAvailable：" + isVideoAvailable);
            // This is not posted to the UI thread. When video appears the remote stream is
            // rendered into the tile's video view and the voice avatar is hidden; when it
            // disappears rendering stops and the avatar is shown.
            TRTC123VideoLayout videoLayout = mLayoutManagerTrtc.findCloudViewView(userId);
            if (videoLayout != null) {
                videoLayout.setVideoAvailable(isVideoAvailable);
                if (isVideoAvailable) {
                    mITRTCAVCall.startRemoteView(userId, videoLayout.getVideoView());
                    videoLayout.hideVoiceAvator();
                } else {
                    mITRTCAVCall.stopRemoteView(userId);
                    videoLayout.showVoiceAvator();
                }
            }

        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            // Each map entry carries one user's volume. Users without a tile are skipped for the
            // progress update.
            for (Map.Entry<String, Integer> entry : volumeMap.entrySet()) {
                String userId = entry.getKey();
                TRTC123VideoLayout videoLayout = mLayoutManagerTrtc.findCloudViewView(userId);
                if (videoLayout != null) {
                    videoLayout.setAudioVolumeProgress((int) entry.getValue());
                }

                // 大屏位置的用户不显示音量条
                if (mLayoutManagerTrtc.get0PositionUID().equals(userId)) {
                    videoLayout.setAudioVolumeProgressBarVisibility(View.INVISIBLE);
                }

            }

        }

        /**
         * 进入房间的回调，老师进房后通知服务端
         */
        @Override
        public void onEnterRoom(long result) {
            LogUtils.e("起范儿", "onEnterRoom");
            // Only the teacher reports entry to the server, using the course id held by
            // One23Manager.
            if (iDentityType == IDentityType.TEACHER) {
                genterOtm(One23Manager.getInstance().getDbLiveCourseBean().getId());
            }

        }

        @Override
        public void onExitRoom(int reason) {

        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKitLog.i(TAG, "onCreate  考级进考场页面onCreate！");

        // The "type" key matches PARAM_TYPE. A student launch that arrives while the shared
        // waiting flag is set is dropped, and finishActivity sets the flag again.
        iDentityType = (IDentityType) getIntent().getSerializableExtra("type");
        if (iDentityType == IDentityType.STUDENT) {
            if (FanerTRTCAVCallImpl.sharedInstance(FanerTrtc123Activity.this).isWaitingLastActivityFinished()) {
                TUIKitLog.w(TAG, "ignore activity launch");
                finishActivity();
                return;
            }
        }


        // Clears every notification the app is showing before the room opens.
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Under Android's window rules requestWindowFeature must be called before setContentView,
        // so this step cannot move below the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_trtc_123_room);

        // Registration is paired with the unregister at the end of onDestroy; without it
        // onMessageEvent would never receive swap events.
        EventBus.getDefault().register(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        /*全屏代码*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop up, content is laid out behind the status bar and the bar is made
            // transparent, so the video reaches the top edge.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            //状态栏背景是透明的
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Checks camera and microphone permissions before the camera is opened during entry.
        PermissionUtils.checkPermission(FanerTrtc123Activity.this, Manifest.permission.CAMERA);
        PermissionUtils.checkPermission(FanerTrtc123Activity.this, Manifest.permission.RECORD_AUDIO);

        // The order is required: initFanerMethod uses the views found by initView and the call
        // instance set up by initData.
        initView();
        initData();
        initFanerMethod();
    }


    /**
     * Sets the shared waiting flag before finishing, so a stale student launch is ignored until
     * diectEnterRoom clears the flag again.
     */
    private void finishActivity() {
        FanerTRTCAVCallImpl.sharedInstance(FanerTrtc123Activity.this).setWaitingLastActivityFinished(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the room-type preference that initFanerMethod set to "一对多" when the room opened.
        SPUtils.getInstance().put("TRTC类型", "");
        super.onDestroy();
        // Closes the camera and detaches the listener from the shared call singleton, so callbacks
        // stop reaching this destroyed activity.
        if (mITRTCAVCall != null) {
            mITRTCAVCall.closeCamera();
            mITRTCAVCall.removeListener(mTRTCAVCallListener);
        }
        stopTimeCount();
        unsubscribe();
        if (mTimeHandlerThread != null) {
            mTimeHandlerThread.quit();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gets the shared call instance, attaches the listener and starts the time-count thread. The
     * self model taken from the profile here is later overwritten by the entry methods whenever
     * intent params are present.
     */
    private void initData() {
        // 获取实例
        mITRTCAVCall = FanerTRTCAVCallImpl.sharedInstance(FanerTrtc123Activity.this);
        mITRTCAVCall.addListener(mTRTCAVCallListener);
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        Intent intent = getIntent();
        mSelfModel = ProfileManager.getInstance().getUserModel();
    }


    private void initView() {
        mLayoutManagerTrtc = findViewById(R.id.trtc_layout_manager);
        // MAX_USER is a static field, so the participant limit read from the current course
        // applies to every layout manager instance.
        X123TRTCVideoLayoutManager.MAX_USER = One23Manager.getInstance().getDbLiveCourseBean().getNumber();
        mInvitingGroup = findViewById(R.id.group_inviting);
        mImgContainerLl = findViewById(R.id.ll_img_container);
        re_stu_list = findViewById(R.id.re_stu_list);
        img_mute = findViewById(R.id.img_mute);
        re_switch_camera = findViewById(R.id.re_switch_camera);
        img_close_live = findViewById(R.id.img_close_live);
        tv_cover_count_down = findViewById(R.id.tv_cover_count_down);
        tv_manager_member_tag = findViewById(R.id.tv_manager_member_tag);
        tv_mute_tag = findViewById(R.id.tv_mute_tag);
        re_cover_count_down = findViewById(R.id.re_cover_count_down);
        re_switch_video_audio = findViewById(R.id.re_switch_video_audio);
        // The countdown cover starts hidden.
        re_cover_count_down.setVisibility(View.GONE);
        re_bottom_view = findViewById(R.id.re_bottom_view);
        re_switch_mute = findViewById(R.id.re_switch_mute);
        re_single_or_all_mute_tag = findViewById(R.id.re_single_or_all_mute_tag);
        re_all_mute_tag2 = findViewById(R.id.re_all_mute_tag2);
        kjCountDownView = findViewById(R.id.kjCountDownView);
        img_switch_video_audio_tag = findViewById(R.id.img_switch_video_audio_tag);
        tv_switch_video_audio_tag = findViewById(R.id.tv_switch_video_audio_tag);


    }

    public void initFanerMethod() {

        //进入时把自己记录为在线学员
        if (One23Manager.getInstance().checkMapIdentity(LucasUtil.getUserId()) == IDentityType.STUDENT) {

            One23Manager.getInstance().onlineStuSet.add(LucasUtil.getUserId());
            setOnlineStu(One23Manager.getInstance().onlineStuSet.size());
        }


        kjCountDownView.adapt123();
        // switchCamera receives the value from before the flip.
        re_switch_camera.setOnClickListener(view -> {
            mITRTCAVCall.switchCamera(isFrontCamera);
            isFrontCamera = !isFrontCamera;
        });

        /*记录当前TRTC类型*/
        SPUtils.getInstance().put("TRTC类型", "一对多");

        //老师学生进考场差异化
        if (iDentityType == IDentityType.STUDENT) {
            学生进考场();
        } else if (iDentityType == IDentityType.TEACHER) {
            老师进考场();
        }

        /*点击静音*/
        re_switch_mute.setOnClickListener(view -> {
            isMute = !isMute;
            mITRTCAVCall.setMicMute(isMute);
            img_mute.setImageResource(isMute ? R.mipmap.mute123 : R.mipmap.mute123no);
            tv_mute_tag.setText(isMute ? "关闭静音" : "开启静音");
            if (isMute) {
                re_single_or_all_mute_tag.setVisibility(View.VISIBLE);
            } else {
                re_single_or_all_mute_tag.setVisibility(View.GONE);
            }
            mITRTCAVCall.setMicMute(isMute);

        });

        /*切换视频语音*/
        re_switch_video_audio.setOnClickListener(view -> {
            if (isVideoOrAudio.equals("视频")) {
                isVideoOrAudio = "音频";

                img_switch_video_audio_tag.setImageResource(R.mipmap.video123switch);
                tv_switch_video_audio_tag.setText("切换视频");

                mITRTCAVCall.muteLocalVideo(true);
                // Finds the local user's own tile through the shared user id.
                TRTC123VideoLayout videoLayout = mLayoutManagerTrtc.findCloudViewView(LucasUtil.getUserId());
                videoLayout.showVoiceAvator();
                return;
            }
            if (isVideoOrAudio.equals("音频")) {
                isVideoOrAudio = "视频";
                img_switch_video_audio_tag.setImageResource(R.mipmap.switch_voice);
                tv_switch_video_audio_tag.setText("切换语音");
                mITRTCAVCall.muteLocalVideo(false);
                TRTC123VideoLayout videoLayout = mLayoutManagerTrtc.findCloudViewView(LucasUtil.getUserId());
                videoLayout.hideVoiceAvator();
            }
        });


    }

    /**
     * Sets up the student's side of the room: the local tile, camera, room entry, timer, close
     * dialog and member list, and then greets the class.
     */
    private void 学生进考场() {
/*初始化要参会学生，并把参会对象加入到map中*/
        IntentParams intentParams = (IntentParams) getIntent().getSerializableExtra(PARAM_USER);
        if (intentParams != null) {
            mCallUserModelList = intentParams.mUserModels;
            // 将要邀请的人员放置到缓存中
            for (UserModel model : mCallUserModelList) {
                mCallUserModelMap.put(model.userId, model);
                mSelfModel = model;
            }
            // The manager is told which id is local before the tile for that id is allocated.
            mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
            TRTC123VideoLayout videoLayout = addUserToManager(mSelfModel);

            if (videoLayout == null) {
                return;
            }
            videoLayout.setUserModel(mSelfModel);
            videoLayout.setVideoAvailable(true);

            // 打开摄像头，显示自己画面
            mITRTCAVCall.openCamera(true, videoLayout.getVideoView());
            mITRTCAVCall.setDefaultStreamRecvMode(true, true);


            // Enters the room with mode value 2, the course id and the room id from One23Manager's
            // signature data.
            mITRTCAVCall.directkJEnterRoom(2, One23Manager.getInstance().getDbLiveCourseBean().getId(), One23Manager.getInstance().getSigDataBean().getRoom());


        }
        /*考试开始的时候就应该直接开始计时*/
        kjCountDownView.startCountTime();

        /*考试结束*/
        img_close_live.setOnClickListener(view -> {

            // On the student side, confirming only exits the room and finishes; no completion
            // screen is opened.
            XBinaryDialog xBinaryDialog = new XBinaryDialog(this, "确定结束本次课程", "取消", "确定") {
                @Override
                public void onLeftButtonClick() {
                    super.onLeftButtonClick();
                    dismiss();
                }

                @Override
                public void onRightButtonClick() {
                    super.onRightButtonClick();
                    /*结束考试*/
                    exitRoom();
                    finish();
                }
            };
            xBinaryDialog.show();
        });

        // The member dialog opens with its mute control disabled and is docked full-width at the
        // bottom.
        re_stu_list.setOnClickListener(view -> {
            Member123Dialog member123Dialog = new Member123Dialog(this, One23Manager.getInstance().getDbLiveCourseBean().getId(), isMuteAll);
            member123Dialog.setisMuteDisable(true);
            member123Dialog.getWindow().setGravity(Gravity.BOTTOM);
            member123Dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            member123Dialog.show();
        });

//发送学生进TRTC的消息给老师
        One23Manager.getInstance().sendGroupTim(One23Manager.LiveClassMsgTypeHello);
    }

    /**
     * Sets up the teacher's side of the room: the same local tile and room entry as a student,
     * plus a recording task id, a class-begin message, a close flow with a completion screen and
     * an all-mute member dialog.
     */
    private void 老师进考场() {
/*初始化要参会学生，并把参会对象加入到map中*/
        IntentParams intentParams = (IntentParams) getIntent().getSerializableExtra(PARAM_USER);
        if (intentParams != null) {
            mCallUserModelList = intentParams.mUserModels;
            // 将要邀请的人员放置到缓存中
            for (UserModel model : mCallUserModelList) {
                mCallUserModelMap.put(model.userId, model);
                mSelfModel = model;
            }
            mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
            TRTC123VideoLayout videoLayout = addUserToManager(mSelfModel);
            if (videoLayout == null) {
                return;
            }
            videoLayout.setUserModel(mSelfModel);
            videoLayout.setVideoAvailable(true);
            // 打开摄像头，显示自己画面
            mITRTCAVCall.openCamera(true, videoLayout.getVideoView());
            mITRTCAVCall.setDefaultStreamRecvMode(true, true);

            mITRTCAVCall.directkJEnterRoom(2, One23Manager.getInstance().getDbLiveCourseBean().getId(), One23Manager.getInstance().getSigDataBean().getRoom());
            //保存录制任务名：o2m_房间号_秒级时间戳
            String yourTaskId = "o2m_" + One23Manager.getInstance().getSigDataBean().getRoom() + "_" + ("" + TimeUtils.getNowMills()).substring(0, 10);
            SPUtils.getInstance().put("123老师的录制", yourTaskId);
            // The class-begin message is sent only when intent params were present.
            One23Manager.getInstance().sendGroupTim(One23Manager.LiveClassBegin);

        }


        /*考试开始的时候就应该直接开始计时*/
        kjCountDownView.startCountTime();

        /*考试结束*/
        img_close_live.setOnClickListener(view -> {

            XBinaryDialog xBinaryDialog = new XBinaryDialog(this, "确定结束本次课程", "取消", "确定") {
                @Override
                public void onLeftButtonClick() {
                    super.onLeftButtonClick();
                    dismiss();
                }

                @Override
                public void onRightButtonClick() {
                    super.onRightButtonClick();
                    /*结束考试*/
                    One23Manager.getInstance().updateServerState();

                    exitRoom();
                    Intent intent = new Intent(FanerTrtc123Activity.this, LiveCompletedActivity.class);
                    intent.putExtra("time", kjCountDownView.getTotalTime());
                    intent.putExtra("type", 2);
                    ActivityUtils.startActivity(intent);
                    finish();
                }
            };
            xBinaryDialog.show();
        });

        re_stu_list.setOnClickListener(view -> {
            // Each onMuteAll call toggles the teacher's all-mute flag, shows or hides the all-mute
            // banner, and broadcasts the matching open or close message before dismissing the
            // dialog.
            Member123Dialog member123Dialog = new Member123Dialog(this, One23Manager.getInstance().getDbLiveCourseBean().getId(), isMuteAll) {
                @Override
                public void onMuteAll() {
                    super.onMuteAll();
                    FanerTrtc123Activity.this.isMuteAll = !FanerTrtc123Activity.this.isMuteAll;
                    if (FanerTrtc123Activity.this.isMuteAll) {
                        re_all_mute_tag2.setVisibility(View.VISIBLE);
                    } else {
                        re_all_mute_tag2.setVisibility(View.INVISIBLE);
                    }
                    //发送信令
                    //发送全体静音消息
                    One23Manager.getInstance().sendGroupTim(FanerTrtc123Activity.this.isMuteAll ? One23Manager.LiveClassMsgTypeMuteAllOpen : One23Manager.LiveClassMsgTypeMuteAllClose);
                    dismiss();
                }
            };
            member123Dialog.getWindow().setGravity(Gravity.BOTTOM);
            member123Dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            member123Dialog.show();
        });


    }

    /**
     * Removes any pending time runnable from the background handler and drops the reference. It is
     * safe to call when the handler was never created.
     */
    private void stopTimeCount() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
        }
        mTimeRunnable = null;
    }

    /**
     * Returns null when the layout manager hands out no tile. The rounded avatar is loaded only
     * for a non-empty avatar URL, so placeholder models keep the default head image.
     */
    private TRTC123VideoLayout addUserToManager(UserModel userModel) {
        TRTC123VideoLayout videoLayout = mLayoutManagerTrtc.allocCloudVideoView(userModel.userId);
        if (videoLayout == null) {
            return null;
        }
        videoLayout.setUserModel(userModel);
        if (!TextUtils.isEmpty(userModel.userAvatar)) {
            GlideEngine.loadCornerImage(videoLayout.getHeadImg(), userModel.userAvatar, null, RADIUS);
        }
        return videoLayout;
    }


    /**
     * The empty override swallows the back key, so the room can be left only through the close
     * dialog or error and cancel callbacks.
     */
    @Override
    public void onBackPressed() {

    }


    /*下列方法用于网络请求*/
    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Sends the room id and the exam type from FanerKjManager; the response body is logged and
     * checked on the main thread.
     */
    public void clicknext_confirm(String room_id) {
        disposable = Network.getUtilApi().clicknext_confirm(room_id, "" + FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String string = responseBody.string();
                    XLogUtils.json(string);
                    XNetUtil.isOk(new JSONObject(string));

                }, XThrowableUtil::netThrowable);
    }

    /**
     * Same request pattern as clicknext_confirm, with the user id added in front of the room id
     * and type.
     */
    public void directCall(String user_id, String room_id) {
        disposable = Network.getUtilApi().directcall(user_id, room_id, "" + FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
                    String string = responseBody.string();
                    XLogUtils.json(string);
                    XNetUtil.isOk(new JSONObject(string));
                }, XThrowableUtil::netThrowable);

    }

    /**
     * Called from onEnterRoom on the teacher side with the course id; the response is only logged.
     */
    void genterOtm(String _id) {
        disposable = Network.getUtilApi().enterOtm(_id)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
            XLogUtils.json("老师进入房间了之后请求的接口的返回", responseBody.string());

        }, XThrowableUtil::netThrowable);
    }


    /**
     * The room is exited and the activity finished only when the server response passes the isOk
     * check. Errors go to XThrowableUtil.
     */
    public void closeExam(String room_id) {
        disposable = Network.getUtilApi().closeExam(room_id, "" + FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
                    String string = responseBody.string();
                    XLogUtils.json(string);
                    if (XNetUtil.isOk(new JSONObject(string))) {
                        exitRoom();
                        finish();
                    }
                }, XThrowableUtil::netThrowable);
    }

    /**
     * Leaves the call room through the shared call instance; the camera and listener are released
     * separately in onDestroy.
     */
    public void exitRoom() {

        mITRTCAVCall.exitRoom();
    }

    /**
     * Opens the completion screen with type 1 and the countdown total, and leaves this activity
     * running.
     */
    public void showLiveTotalTime() {
        Intent intent = new Intent(this, LiveCompletedActivity.class);
        intent.putExtra("time", kjCountDownView.getTotalTime());
        intent.putExtra("type", 1);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 老师是否全体禁言
     */
    public void muteAll(boolean isMuteAll) {
        this.isMuteAll = isMuteAll;
        img_mute.setImageResource(isMuteAll ? R.mipmap.mute123 : R.mipmap.mute123no);
        if (this.isMuteAll) {
            re_all_mute_tag2.setVisibility(View.VISIBLE);
        } else {
            re_all_mute_tag2.setVisibility(View.INVISIBLE);
        }
        if (this.isMuteAll) {
            mITRTCAVCall.setMicMute(this.isMuteAll);
        } else {
            mITRTCAVCall.setMicMute(isMute);
            img_mute.setImageResource(isMute ? R.mipmap.mute123 : R.mipmap.mute123no);
        }
        setMuteClick(isMuteAll);
    }

    /**
     * Only mutes local video; isVideoOrAudio and the toggle button labels are left unchanged.
     */
    public void switchV2A() {
        mITRTCAVCall.muteLocalVideo(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Full123ScreenBean full123ScreenBean) {

        if (iDentityType == IDentityType.STUDENT) {
            return;
        }

        LogUtils.e("收到了123切换大小屏的消息");
        String switchFullUserID0 = mLayoutManagerTrtc.get0PositionUID();

        String switchUserID = full123ScreenBean.getSwitchUserID();
//停止对应大小窗口的播放
        if (switchFullUserID0.equals(mSelfModel.userId)) {
            mITRTCAVCall.closeCamera();
            mITRTCAVCall.stopRemoteView(switchUserID);

        } else if (switchUserID.equals(mSelfModel.userId)) {
            mITRTCAVCall.closeCamera();
            mITRTCAVCall.stopRemoteView(switchFullUserID0);
        } else {
            mITRTCAVCall.stopRemoteView(switchUserID);
            mITRTCAVCall.stopRemoteView(switchFullUserID0);
        }

//交换大小屏位置

        mLayoutManagerTrtc.switchFullScreen(switchFullUserID0, switchUserID);
//开始对应的大小画面的播放


        if (switchFullUserID0.equals(mSelfModel.userId)) {

            mITRTCAVCall.openCamera(true, mLayoutManagerTrtc.findCloudViewView(switchFullUserID0).getVideoView());
            mITRTCAVCall.startRemoteView(switchUserID, mLayoutManagerTrtc.findCloudViewView(switchUserID).getVideoView());

        } else if (switchUserID.equals(mSelfModel.userId)) {
            mITRTCAVCall.openCamera(true, mLayoutManagerTrtc.findCloudViewView(switchUserID).getVideoView());
            mITRTCAVCall.startRemoteView(switchFullUserID0, mLayoutManagerTrtc.findCloudViewView(switchFullUserID0).getVideoView());
        } else {
            mITRTCAVCall.startRemoteView(switchUserID, mLayoutManagerTrtc.findCloudViewView(switchUserID).getVideoView());
            mITRTCAVCall.startRemoteView(switchFullUserID0, mLayoutManagerTrtc.findCloudViewView(switchFullUserID0).getVideoView());
        }
    }

    /**
     * A student under all-mute gets a handler that only shows a toast. Every other case, including
     * a teacher, gets the normal toggle that flips isMute and updates the mic, icon, text and
     * badge.
     */
    public void setMuteClick(boolean isMuteAll) {
        /*静音点击事件*/
        if (isMuteAll && iDentityType == IDentityType.STUDENT) {
            /*点击静音*/
            re_switch_mute.setOnClickListener(view -> {
                XToast.showShort("老师已开启全员静音");

            });
        } else {
            re_switch_mute.setOnClickListener(view -> {
                isMute = !isMute;
                mITRTCAVCall.setMicMute(isMute);
                img_mute.setImageResource(isMute ? R.mipmap.mute123 : R.mipmap.mute123no);
                tv_mute_tag.setText(isMute ? "关闭静音" : "开启静音");
                if (isMute) {
                    re_single_or_all_mute_tag.setVisibility(View.VISIBLE);
                } else {
                    re_single_or_all_mute_tag.setVisibility(View.GONE);
                }
                mITRTCAVCall.setMicMute(isMute);
            });
        }
    }

    /**
     * The label is null-checked because listener callbacks can call this. For example, 3 shows
     * "在线学员（3）" to a student and "学员管理（3）" to a teacher.
     */
    public void setOnlineStu(int onLineStu) {
        LogUtils.e("setOnlineStu", onLineStu);
        if (tv_manager_member_tag != null) {
            if (iDentityType == IDentityType.STUDENT) {
                tv_manager_member_tag.setText("在线学员（" + onLineStu + "）");
            } else if (iDentityType == IDentityType.TEACHER) {
                tv_manager_member_tag.setText("学员管理（" + onLineStu + "）");
            }

        }


    }
}
