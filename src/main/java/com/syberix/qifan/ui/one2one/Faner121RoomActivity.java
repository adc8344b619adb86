/*
 * Runs a one-to-one video lesson on top of the shared FanerTRTCAVCallImpl call object. onCreate
 * reads the launch type, makes the window full-screen, registers with EventBus, and then calls
 * initView and initData. initData attaches mTRTCAVCallListener and picks one of three setups:
 * answering an incoming call, inviting users, or entering the lesson room directly. The listener
 * keeps the remote user list and the video layouts up to date, and starts the lesson countdown
 * when the first remote video stream arrives. Video/audio mode changes come from the local switch
 * button or from peer Custom121Bean events, and onDestroy tears the call, timers and recording
 * down.
 */
package com.syberix.qifan.ui.one2one;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.IntentParams;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloudDef;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.myview.dialog.OkDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Faner121RoomActivity extends AppCompatActivity {
    private static final String TAG = "Faner121RoomActivity";

    /**
     * Launch types read from PARAM_TYPE; a launch without that extra is treated as
     * TYPE_BEING_CALLED.
     */
    public static final  int    TYPE_BEING_CALLED = 1;
    public static final  int    TYPE_CALL         = 2;
    public static final  int    TYPE_DIRECT_ENTER_ROOM         = 3;
    public static final  String PARAM_TYPE        = "type";
    public static final  String PARAM_BEINGCALL_USER        = "beingcall_user_model";
    public static final  String PARAM_OTHER_INVITING_USER        = "other_inviting_user_model";
    public static final  String PARAM_USER        = "user_model";
    /**
     * Corner radius passed to GlideEngine.loadCornerImage for every avatar drawn here.
     */
    private static final int    RADIUS            = 30;
    public static final  String PARAM_GROUP_ID    = "group_id";
    private              int    mCallType;
    private              String mGroupId;

    /**
     * Caps the avatars drawn by showOtherInvitingUserView: with 6 other invitees, only indexes 0
     * to 3 get an image.
     */
    private static final int MAX_SHOW_INVITING_USER = 4;


    private TRTCVideoLayoutManager mLayoutManagerTrtc;
    private Group                  mInvitingGroup;
    private LinearLayout           mImgContainerLl;
    private LinearLayout           mHangupLl;
    private FanerITRTCAVCall mITRTCAVCall;
    /**
     * The list and map hold the same users; every add or remove here updates both, and the map
     * lets callbacks find a user by userId.
     */
    private List<UserModel>        mCallUserModelList    = new ArrayList<>();
    private Map<String, UserModel> mCallUserModelMap     = new HashMap<>();
    private UserModel              mSelfModel;
    private UserModel              mSponsorUserModel;
    private List<UserModel>        mOtherInvitingUserModelList;
    private int                    mTimeCount;
    /**
     * Stays null until the first remote video stream arrives with courseDataBean set; the null
     * check in onUserVideoAvailable makes the countdown start only once.
     */
    private TimeCount              time;

    private TextView  tv_countdown;
    public  CourseDataBean courseDataBean;
    private Disposable     disposable;
    private ImageView img_holder_avator, box_audio_cover;

    private ImageView img_switch_voice;
    private TextView  tv_video_audio_switch;
    /**
     * Empty until onUserVideoAvailable records a remote user; video2Audio mutes local video only
     * once this is non-empty.
     */
    private String remoteUserId = "";

    //音视频 切换
    public enum O2OType {
        VIDEO, AUDIO
    }

    //音视频 切换
    private O2OType cur121Type = O2OType.VIDEO;

    /**
     * Clears the waiting flag that finishActivity sets, then starts the room in direct-enter mode
     * with the user list and course in extras. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
     * start it. No PARAM_GROUP_ID is added here, so mGroupId is null on this path.
     */
    public static void diectEnterRoom(Context context, List<UserModel> data, CourseDataBean bean) {
        TUIKitLog.i(TAG, "diectEnterRoom");
        FanerTRTCAVCallImpl.sharedInstance(context).setWaitingLastActivityFinished(false);
        Intent starter = new Intent(context, Faner121RoomActivity.class);
        starter.putExtra(PARAM_TYPE, TYPE_DIRECT_ENTER_ROOM);
        starter.putExtra(PARAM_USER,new IntentParams(data));
        starter.putExtra("courseDataBean", bean);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏, 不要状态栏和标题栏
        TUIKitLog.i(TAG, "onCreate  起范儿的一对一课程页面开启！");

        mCallType = getIntent().getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        TUIKitLog.i(TAG, "mCallType: " + mCallType);
        if (mCallType == TYPE_BEING_CALLED) {
            // finishActivity sets this flag to true. While it is true, an incoming-call launch
            // closes itself at once, until something such as diectEnterRoom clears the flag again.
            if (FanerTRTCAVCallImpl.sharedInstance(this).isWaitingLastActivityFinished()) {
                TUIKitLog.w(TAG, "ignore activity launch");
                finishActivity();
                return;
            }
        }
        // Removes all of this app's posted notifications when the room opens.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature has to run before setContentView, so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.videocall_activity_online_call);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // On API 21 and up, content is drawn behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        PermissionUtils.checkPermission(this, Manifest.permission.CAMERA);
        PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO);
        //开启注册eventbus
        EventBus.getDefault().register(this);
        // initView must run first, because initData uses mLayoutManagerTrtc, mHangupLl and
        // img_switch_voice.
        initView();
        initData();

        // The switch button and its label are hidden after setup; mode changes sent by the peer
        // still arrive through onMessageEvent.
        img_switch_voice.setVisibility(View.INVISIBLE);
        tv_video_audio_switch.setVisibility(View.INVISIBLE);

    }

    /**
     * Marks the shared call object before finishing, so that a later incoming-call launch is
     * ignored (see onCreate).
     */
    private void finishActivity() {
        FanerTRTCAVCallImpl.sharedInstance(this).setWaitingLastActivityFinished(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Hangs up and leaves the room first. It then logs, stops the teacher's cloud recording
        // for the signalling room, unregisters from EventBus, closes the camera, detaches the
        // listener, and stops all timers. Last, it clears the "TRTC类型" preference that initData
        // set.
        super.onDestroy();
        if (mITRTCAVCall != null) {
            mITRTCAVCall.directHangup();
            mITRTCAVCall.exitRoom();
        }
        //update121Log
        O2OManager.getInstance().update121Log("退房成功，：");

        //关闭老师录制上传
        if (O2OManager.getInstance().identityType == O2OManager.IdentityType.TEACHER){
            O2OManager.getInstance().teacherEndCloudRecord(O2OManager.getInstance().sigDataBean.getRoom()+"");
        }
        EventBus.getDefault().unregister(this);//EventBus解，避免内存溢出
        if(mITRTCAVCall!=null){
            mITRTCAVCall.closeCamera();
            mITRTCAVCall.removeListener(mTRTCAVCallListener);
        }
        stopTimeCount();
        unsubscribe();
        if (mTimeHandlerThread!=null){
            mTimeHandlerThread.quit();
        }
        if (time!=null){
           time.cancel();
        }
        SPUtils.getInstance().put("TRTC类型","");
    }

    /**
     * Callbacks from the shared call object for this room, added in initData and removed in
     * onDestroy.
     */
    private TRTCAVCallListener mTRTCAVCallListener = new TRTCAVCallListener() {
        @Override
        public void onCallingCancel() {
            // mSponsorUserModel is set only in the TYPE_BEING_CALLED branch, so the toast appears
            // only there; the room closes in every case.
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
            finishActivity();
        }

        // Switches to the UI thread, shows the calling view, and adds a placeholder user whose
        // name is its userId and whose avatar is empty. It then fetches the real profile
        // asynchronously. The profile callback looks the user up by id, so if the user has already
        // left, the map returns null and nothing is updated.
        @Override
        public void onUserEnter(String userId) {
            XLogUtils.e("一对一课堂 onUserEnter" + userId);
            runOnUiThread(() -> {
                showCallingView();
                UserModel model = new UserModel();
                model.userId = userId;
                model.phone = "";
                model.userName = userId;
                model.userAvatar = "";

                mCallUserModelList.add(model);
                mCallUserModelMap.put(model.userId, model);
                TRTCVideoLayout layout = addUserToManager(model);
                if (layout == null) {
                    return;
                }
                // The tile shows no video until onUserVideoAvailable reports a stream for this
                // user.
                layout.setVideoAvailable(false);
                ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                    @Override
                    public void onSuccess(UserModel model) {
                        UserModel cacheModel = mCallUserModelMap.get(model.userId);
                        if (cacheModel != null) {
                            cacheModel.userName = model.userName;
                            cacheModel.userAvatar = model.userAvatar;
                            cacheModel.phone = model.phone;

                            TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(model.userId);
                            if (layout != null) {
                                GlideEngine.loadCornerImage(layout.getHeadImg(), cacheModel.userAvatar, null, RADIUS);
                                layout.getUserNameTv().setText(cacheModel.userName);
                            }
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtil.toastLongMessage("获取用户" + userId + "的资料失败");
                    }
                });
            });
        }

        // Any remote user leaving ends the lesson. It uses plain finish(), not finishActivity, so
        // the waiting flag is left unchanged.
        @Override
        public void onUserLeave(final String userId) {
            runOnUiThread(() -> {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                UserModel model = mCallUserModelMap.remove(userId);
                if (model != null) {
                    mCallUserModelList.remove(model);
                }
                XToast.showLong("对方已挂断");
                finish();
            });
        }

        // Acts only on users still in the map, so repeated callbacks for a user already removed do
        // nothing.
        @Override
        public void onReject(final String userId) {
            runOnUiThread(() -> {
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

        @Override
        public void onNoResp(final String userId) {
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

        // Same cleanup as onReject, with a busy toast.
        @Override
        public void onLineBusy(String userId) {
            if (mCallUserModelMap.containsKey(userId)) {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                UserModel model = mCallUserModelMap.remove(userId);
                if (model != null) {
                    mCallUserModelList.remove(model);
                    ToastUtil.toastLongMessage(model.userName + "忙线");
                }
            }
        }

        // Any call error is shown with its code and closes the room.
        @Override
        public void onError(int errCode, String errMsg) {
            ToastUtil.toastLongMessage("发送错误[" + errCode + "]:" + errMsg);
            finishActivity();
        }

        // Remembers the remote id and then turns that user's tile on or off. When video is
        // available it renders the remote stream into the tile, and when video stops it stops the
        // render.
        @Override
        public void onUserVideoAvailable(final String userId, final boolean isVideoAvailable) {
            XLogUtils.e("onUserVideoAvailable:"+userId+isVideoAvailable);
            O2OManager.getInstance().update121Log("已接收到对方（userId）："+userId+" 视频数据isVideoAvailable："+isVideoAvailable);
            remoteUserId = userId;
            TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(userId);
            if (layout != null) {
                layout.setVideoAvailable(isVideoAvailable);
                if (isVideoAvailable) {
                    mITRTCAVCall.startRemoteView(userId, layout.getVideoView());
                } else {
                    mITRTCAVCall.stopRemoteView(userId);
                }
            }
            //在接收到视频流的时候开始倒计时
            if (courseDataBean != null && time == null) {
                startCountDown();
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {
        }

        // Each entry maps a userId to a volume; ids with no allocated tile are skipped.
        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            for (Map.Entry<String, Integer> entry : volumeMap.entrySet()) {
                String key = entry.getKey();
                TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(key);
                if (layout != null) {
                    layout.setAudioVolumeProgress(entry.getValue());
                }
            }
        }

        // On the teacher side, cloud recording starts with the course id and the room id.
        // onDestroy stops it using the same room id.
        @Override
        public void onEnterRoom(long result) {
            LogUtils.e("进房间了");
            //开启老师端云录制
            if (O2OManager.getInstance().identityType == O2OManager.IdentityType.TEACHER){
                O2OManager.getInstance().teacherStarCloudRecord(O2OManager.getInstance().courseDataBean.getId(),O2OManager.getInstance().sigDataBean.getRoom()+"");
            }
            O2OManager.getInstance().update121Log("进房成功，耗时："+result);
        }

        @Override
        public void onExitRoom(int reason) {
            XLogUtils.e("退房 onExitRoom ");
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {

        }
    };

    /**
     * Back is ignored, so the room can be left only through the hang-up button or a listener
     * callback.
     */
    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    private void initData() {
        mITRTCAVCall = FanerTRTCAVCallImpl.sharedInstance(this);
        mITRTCAVCall.addListener(mTRTCAVCallListener);
        mITRTCAVCall.stopCall();

        //获取handler
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        Intent intent = getIntent();
        courseDataBean = (CourseDataBean) intent.getSerializableExtra("courseDataBean");

        mSelfModel = ProfileManager.getInstance().getUserModel();

        // Read again here because initData relies on its own copy of the launch type.
        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        mGroupId = intent.getStringExtra(PARAM_GROUP_ID);

        // Marks that a one-to-one session is active; onDestroy resets the value.
        SPUtils.getInstance().put("TRTC类型", "一对一");

        // Incoming call: takes the caller and the other invitees from extras, then shows the local
        // preview and the invitee avatars.
        if (mCallType == TYPE_BEING_CALLED) {
            mSponsorUserModel = (UserModel) intent.getSerializableExtra(PARAM_BEINGCALL_USER);
            IntentParams obj = (IntentParams) intent.getSerializableExtra(PARAM_OTHER_INVITING_USER);
            if (obj != null) {
                mOtherInvitingUserModelList = obj.mUserModels;
            }
            showWaitingResponseView();

        } else if (mCallType == TYPE_CALL) {
            IntentParams obj = (IntentParams) intent.getSerializableExtra(PARAM_USER);
            if (obj != null) {
                mCallUserModelList = obj.mUserModels;
                for (UserModel userModel : mCallUserModelList) {
                    mCallUserModelMap.put(userModel.userId, userModel);
                }
                startInviting();
                showInvitingView();
            }
        } else if(mCallType == TYPE_DIRECT_ENTER_ROOM){
            IntentParams obj = (IntentParams) intent.getSerializableExtra(PARAM_USER);
            if (obj != null) {
                mCallUserModelList = obj.mUserModels;
                for (UserModel userModel : mCallUserModelList) {
                    mCallUserModelMap.put(userModel.userId, userModel);
                }
                //进入视频房间的打开摄像头
                mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
                TRTCVideoLayout layout = addUserToManager(mSelfModel);
                if (layout == null) {
                    return;
                }
                layout.setVideoAvailable(true);
                mITRTCAVCall.openCamera(true, layout.getVideoView());
                mITRTCAVCall.setDefaultStreamRecvMode(true, true);
                //TRTC进房间
                mITRTCAVCall.direct121EnterRoom(2,mGroupId,O2OManager.getInstance().sigDataBean.getRoom());
            }
        }

        img_switch_voice.setOnClickListener(v -> {
            switchAudioViewo();
        });

        //点击挂断按钮
        if (mCallType != TYPE_CALL || !mHangupLl.hasOnClickListeners()) {
            mHangupLl.setOnClickListener(v -> {
                mITRTCAVCall.reject();
                finishActivity();
            });
        }
    }

    /**
     * 开始邀请
     */
    private void startInviting() {
        // Collects the ids of every user in mCallUserModelList and invites them all to one video
        // call in mGroupId.
        List<String> userIdList = new ArrayList<>();
        for (UserModel userModel : mCallUserModelList) {
            userIdList.add(userModel.userId);
        }
        XLogUtils.e("123123"+mGroupId);
        mITRTCAVCall.groupCall(userIdList, FanerITRTCAVCall.TYPE_VIDEO_CALL, mGroupId);
    }

    private void initView() {
        mHangupLl = findViewById(R.id.ll_hangup);
        mLayoutManagerTrtc = findViewById(R.id.trtc_layout_manager);
        mInvitingGroup = findViewById(R.id.group_inviting);
        mImgContainerLl = findViewById(R.id.ll_img_container);
        tv_countdown = findViewById(R.id.tv_countdown);
        tv_countdown.setText("连接中…");
        img_holder_avator = findViewById(R.id.img_holder_avator);
        img_switch_voice = findViewById(R.id.img_switch_voice);
        box_audio_cover = findViewById(R.id.box_audio_cover);
        tv_video_audio_switch = findViewById(R.id.tv_video_audio_switch);
    }

    /**
     * 展示等待接听界面
     */
    public void showWaitingResponseView() {
        // Shows the local camera in the self tile, wires hang-up to directHangup, and shows the
        // other invitees.
        mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
        TRTCVideoLayout layout = addUserToManager(mSelfModel);
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true);
        mITRTCAVCall.openCamera(true, layout.getVideoView());

        mHangupLl.setVisibility(View.VISIBLE);
        mHangupLl.setOnClickListener(v -> {
            mITRTCAVCall.directHangup();
            finishActivity();
        });
        showOtherInvitingUserView();
    }

    /**
     * 展示邀请界面
     */
    public void showInvitingView() {
        // Same self preview as the waiting view, but hang-up calls hangup() and the invitee strip
        // is hidden.
        mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
        TRTCVideoLayout layout = addUserToManager(mSelfModel);
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true);
        mITRTCAVCall.openCamera(true, layout.getVideoView());

        mHangupLl.setVisibility(View.VISIBLE);
        mHangupLl.setOnClickListener(v -> {
            mITRTCAVCall.hangup();
            finishActivity();
        });
        hideOtherInvitingUserView();
    }

    /**
     * 展示通话界面
     */
    public void showCallingView() {
        // Runs on every onUserEnter; it rebinds hang-up to directHangup and hides the invitee
        // strip.
        mHangupLl.setVisibility(View.VISIBLE);
        mHangupLl.setOnClickListener(v -> {
            mITRTCAVCall.directHangup();
            finishActivity();
        });
        hideOtherInvitingUserView();
    }

    //用于倒计时的handler
    private Handler  mTimeHandler;
    private Runnable mTimeRunnable;
    private HandlerThread mTimeHandlerThread;

    /**
     * Removes any pending runnable from the background handler and drops it; this is safe to call
     * when nothing is scheduled.
     */
    private void stopTimeCount() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
        }
        mTimeRunnable = null;
    }


    /**
     * Appends one rounded avatar per invitee, up to MAX_SHOW_INVITING_USER. Each image except the
     * first gets a left margin. Only showWaitingResponseView calls this, so the container is
     * filled once.
     */
    private void showOtherInvitingUserView() {
        if (mOtherInvitingUserModelList != null && mOtherInvitingUserModelList.size() != 0) {
            // 加载头像
            mInvitingGroup.setVisibility(View.VISIBLE);
            int photoSize = getResources().getDimensionPixelOffset(R.dimen.small_image_size);
            int photoMargin = getResources().getDimensionPixelOffset(R.dimen.small_image_left_margin);
            for (int i = 0; i < mOtherInvitingUserModelList.size() && i < MAX_SHOW_INVITING_USER; ++i) {
                UserModel userModel = mOtherInvitingUserModelList.get(i);
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(photoSize, photoSize);
                if (i != 0) {
                    params.leftMargin = photoMargin;
                }
                imageView.setLayoutParams(params);

                GlideEngine.loadCornerImage(imageView, userModel.userAvatar, null, RADIUS);

                mImgContainerLl.addView(imageView);
            }
        }
    }

    private void hideOtherInvitingUserView() {
        mInvitingGroup.setVisibility(View.GONE);
    }


    /**
     * Returns null when the layout manager cannot give a tile for the id, and callers then stop.
     * The avatar load is skipped for an empty URL, which is the state of the onUserEnter
     * placeholder until its profile returns.
     */
    private TRTCVideoLayout addUserToManager(UserModel userModel) {
        TRTCVideoLayout layout = mLayoutManagerTrtc.allocCloudVideoView(userModel.userId);
        if (layout == null) {
            return null;
        }

        layout.getUserNameTv().setText(userModel.userName);

        if (!TextUtils.isEmpty(userModel.userAvatar)) {
            GlideEngine.loadCornerImage(layout.getHeadImg(), userModel.userAvatar, null, RADIUS);
        }
        return layout;
    }


    /**
     * 开始倒计时
     * 在接受到对方视频流的时候开始倒计时
     */
    public void startCountDown() {
        LogUtils.e("opop","开始倒计时");
        if (courseDataBean.getLabel() == 1) {
            //用这个课程结束时间做倒计时
            //结束时间-当前时间
            time = new TimeCount(Long.parseLong(courseDataBean.getDeadline() + "") * 1000L - TimeUtils.getNowMills(), 1000L);
            time.start();
        } else {
            //用这个下节课课程结束时间做倒计时
            //结束时间-当前时间(服务器的返回的)
            time = new TimeCount(Long.parseLong(courseDataBean.getNext_course().getDeadline() + "") * 1000L - courseDataBean.getNow() * 1000L, 1000L);
            time.start();
        }
    }


    /**
     * 内部类
     * 倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            LogUtils.e("opop",millisInFuture,countDownInterval);
        }

        /**
         * Shows the end notice only if the activity is not already closing, so no dialog is
         * attached to a finishing window.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            tv_countdown.setText("已到结课时间");
            //时间到了之后提示
            if (!isFinishing()) {

                new OkDialog(Faner121RoomActivity.this,null) {
                    @Override
                    public void ok() {
                        super.ok();
                    }
                }.show();
            }
        }

        /**
         * Splits the remaining seconds into four parts and appends only the non-zero ones with
         * 天/小时/分/秒 units. For example, parts 0, 1, 2 and 5 give "1小时2分5秒". On an exact minute the
         * seconds part is left out.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            String time = "";
            String[] time_done = LucasUtil.getDistanceTime2(millisUntilFinished / 1000L, 0L);

            if (!time_done[0].equals("0")) {
                time += time_done[0] + "天";
            }
            if (!time_done[1].equals("0")) {
                time += time_done[1] + "小时";
            }
            if (!time_done[2].equals("0")) {
                time += time_done[2] + "分";
            }
            if (!time_done[3].equals("0")) {
                time += time_done[3] + "秒";
            }

            tv_countdown.setText("距离课程结束还有" + time);
        }
    }

    //取消订阅
    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    /**
     * Tells the peer the target mode (2002 for video, 2001 for audio) and then switches locally.
     * The peer applies the same change through onMessageEvent.
     */
    public void switchAudioViewo() {
        if (cur121Type==O2OType.AUDIO) {
            O2OManager.getInstance().send2002();
            audio2Video();
        } else {
            O2OManager.getInstance().send2001();
            video2Audio();
        }

    }

    /**
     * Unmutes local video and flips the button so that it offers audio. It passes true to hideView
     * for the local user's tile.
     */
    public void audio2Video() {
        mITRTCAVCall.muteLocalVideo(false);
        cur121Type = O2OType.VIDEO;
        img_switch_voice.setImageResource(cur121Type == O2OType.AUDIO ? R.mipmap.shipin : R.mipmap.yuyin);
        tv_video_audio_switch.setText(cur121Type == O2OType.AUDIO ? "切到视频通话" : "切到语音通话");
        mLayoutManagerTrtc.hideView(LucasUtil.getUserId(),true);
        O2OManager.getInstance().update121Log("语音切换到视频");
    }

    /**
     * Mutes local video only after a remote user is known, and flips the button so that it offers
     * video. It passes false to hideView for the local tile.
     */
    public void video2Audio() {
        if (remoteUserId.length()>0){
            mITRTCAVCall.muteLocalVideo(true);
        }
        cur121Type = O2OType.AUDIO;
        img_switch_voice.setImageResource(cur121Type == O2OType.AUDIO ? R.mipmap.shipin : R.mipmap.yuyin);
        tv_video_audio_switch.setText(cur121Type == O2OType.AUDIO ? "切到视频通话" : "切到语音通话");
        mLayoutManagerTrtc.hideView(LucasUtil.getUserId(),false);
        O2OManager.getInstance().update121Log("视频切换到语音");
    }

    //接收到一对一情况下的客户端互传
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Custom121Bean custom121Bean) {
        LogUtils.e("收到粘性custom121Bean消息");
        if (custom121Bean.getCode().equals("2002") && cur121Type == O2OType.AUDIO) {
            audio2Video();
        } else if(custom121Bean.getCode().equals("2001") && cur121Type == O2OType.VIDEO){
            video2Audio();
        }
    }

}
