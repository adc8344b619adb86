/*
 * A process-wide singleton that carries a one-to-many live course from entry to end and relays
 * custom group messages to the classroom screen. goto123Trtc stores the course, asks for
 * microphone and camera permission and fetches a signature from the server. It then logs into IM
 * if logged out, joins the course's chat group and opens the room activity. The stored course and
 * signature are shared state that the identity helpers, the group join and the end-of-course call
 * read or replace. Incoming custom messages arrive through EventBus and are applied to the room
 * activity only when it is on top.
 */
package com.syberix.qifan.ui.onlineCourse.trtc;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.trtc.TRTCCloudDef;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.databean.need121.SigDataBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.one2one.Custom121Bean;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class One23Manager {
    public static final int LiveClassBegin = 17047;
    public static final int LiveClassMsgTypeV2A = 17400;
    public static final int LiveClassMsgTypeA2V = 17401;
    //老师发送的消息---全员静音打开
    public static final int LiveClassMsgTypeMuteAllOpen = 17402;
    //老师发送的消息---全员静音关闭
    public static final int LiveClassMsgTypeMuteAllClose = 17403;
    public static final int LiveClassMsgTypeAnchor = 17406;
    //老师发送Hello消息
    public static final int LiveClassMsgTypeHello = 17405;
    private static final String TAG = "One23Manager";
    public Set<String> onlineStuSet = new HashSet<>();
    /**
     * Current course, set by goto123Trtc or the setter. Every identity helper and the group join
     * dereference it, so they throw on null.
     */
    private DBLiveCourseBean dbLiveCourseBean;
    private Disposable disposable;
    /**
     * Signature data from the server, replaced by both the signature request and the end-of-course
     * response.
     */
    private SigDataBean sigDataBean;

    /**
     * Registering here means the subscription starts when getInstance is first called and stays
     * with the single instance.
     */
    private One23Manager() {
        EventBus.getDefault().register(this);
    }

    public static One23Manager getInstance() {
        return SingletonHolder.sInstance;
    }

    public SigDataBean getSigDataBean() {
        return sigDataBean;
    }

    public void setSigDataBean(SigDataBean sigDataBean) {
        this.sigDataBean = sigDataBean;
    }

    public DBLiveCourseBean getDbLiveCourseBean() {
        return dbLiveCourseBean;
    }

    public void setDbLiveCourseBean(DBLiveCourseBean dbLiveCourseBean) {
        this.dbLiveCourseBean = dbLiveCourseBean;
    }

    /**
     * Codes are compared as decimal text, so a bean whose code is "17402" matches
     * LiveClassMsgTypeMuteAllOpen. Each branch checks the top activity's class name before
     * casting, so a message that arrives while another screen is on top is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Custom121Bean bean) {
        XLogUtils.e("收到TIM发来的通知" + bean.getCode());
        if (bean.getCode().equals(LiveClassMsgTypeMuteAllOpen + "")) {
            if (ActivityUtils.getTopActivity().getLocalClassName().contains("FanerTrtc123Activity")) {
                //处理打开全员静音的操作
                ((FanerTrtc123Activity) ActivityUtils.getTopActivity()).muteAll(true);
            }
        }
        if (bean.getCode().equals(LiveClassMsgTypeMuteAllClose + "")) {
            if (ActivityUtils.getTopActivity().getLocalClassName().contains("FanerTrtc123Activity")) {
                //处理关闭全员静音的操作
                ((FanerTrtc123Activity) ActivityUtils.getTopActivity()).muteAll(false);
            }
        }
        if (bean.getCode().equals(LiveClassMsgTypeHello + "")) {
            //收到了老师发送的Hello消息
            if (ActivityUtils.getTopActivity().getLocalClassName().contains("FanerTrtc123Activity")) {
                // When this room is in mute-all state, the mute-all-open message is sent to the
                // group again in answer to the Hello, restating the current state.
                if ((((FanerTrtc123Activity) ActivityUtils.getTopActivity()).isMuteAll)) {
                    sendGroupTim(LiveClassMsgTypeMuteAllOpen);
                }
            }
        }
    }

    /**
     * 检查id属于什么身份
     *
     * @param id
     */
    public FanerTrtc123Activity.IDentityType checkMapIdentity(String id) {
        // A user counts as teacher only when the id equals the course owner's id; any other id,
        // including null, maps to STUDENT.
        if (dbLiveCourseBean.getUser().getId().equals(id)) {
            return FanerTrtc123Activity.IDentityType.TEACHER;
        } else {
            return FanerTrtc123Activity.IDentityType.STUDENT;
        }
    }

    /**
     * Steps run in order: permission, signature request, IM login, group join, room entry.
     */
    public void goto123Trtc(DBLiveCourseBean bean) {
        XToast.debugShowShort("进来了goto123Trtc");
        dbLiveCourseBean = bean;
        PermissionHelper.requestMicroPhoneAndCamera(() -> {
            XToast.debugShowShort("权限被允许的");
            LogUtils.d(TAG, "权限被允许的");
            // The request runs on the io scheduler and the result is handled on the main thread;
            // network or parse errors are only printed.
            disposable = Network.getUtilApi().get_123_signature(bean.getId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        String jsonStr = responseBody.string();
                        XLogUtils.json(TAG, jsonStr);
                        JSONObject result = new JSONObject(jsonStr);
                        if (XNetUtil.isOk(result)) {
                            // The "data" field is parsed into sigDataBean before the login and
                            // room steps, which both read its sign.
                            sigDataBean = new Gson().fromJson(result.optString("data", ""), SigDataBean.class);
                            //访问腾讯云Im服务，进行登录
                            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                                String userSig = sigDataBean.getSign();
                                LogUtils.d(TAG, userSig);
                                //登录 Im 即时通讯
                                TIMManager.getInstance().TIMLogin(LucasUtil.getUserId(), userSig);
                            }
                            //加入群聊
                            joinTIMGroup();
                            finalGoto123Trtc(sigDataBean, LucasUtil.getUserId());
                        } else {
                            ToastUtils.showLong("服务器异常，请重试");
                        }
                    }, Throwable::printStackTrace);
        });
    }

    private void joinTIMGroup() {
        // The course id doubles as the IM group id, joined with an empty message. Errors are
        // logged and shown only as a debug toast.
        V2TIMManager.getInstance().joinGroup(dbLiveCourseBean.getId(), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                XLogUtils.e(TAG, "加入一对多的群聊成功！");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                XLogUtils.e(TAG, "addGroup err code = " + errorCode + ", desc = " + errorMessage);
                XToast.debugShowShort("Error code = " + errorCode + ", desc = " + errorMessage);
            }
        });

        // The course group is set as the UI kit's current chat, named with getIntor, right after
        // the join call without waiting for its callback.
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(dbLiveCourseBean.getId());
        groupInfo.setChatName(dbLiveCourseBean.getIntor());
        GroupChatManagerKit.getInstance().setCurrentChatInfo(groupInfo);
    }

    private void finalGoto123Trtc(SigDataBean sig, String userId) {
        // The room is entered with a single-element list holding only the local user, whose sig
        // comes from the server signature.
        ArrayList<UserModel> arrayList = new ArrayList<UserModel>();
        UserModel model = new UserModel();
        model.userId = userId;
        model.userAvatar = LucasUtil.getUser().getUser_pic().toString();
        model.userName = LucasUtil.getUser().getUsername();
        model.userSig = sig.getSign();
        arrayList.add(model);

        // The local user enters as TEACHER when their id equals the course owner's id, the same
        // rule as getIdentity.
        FanerTrtc123Activity.diectEnterRoom(Utils.getApp(), arrayList,
                dbLiveCourseBean.getUser().getId().equals(LucasUtil.getUserId()) ? FanerTrtc123Activity.IDentityType.TEACHER
                        : FanerTrtc123Activity.IDentityType.STUDENT);
    }

    /**
     * 获取身份
     *
     * @return
     */
    public FanerTrtc123Activity.IDentityType getIdentity() {
        // Same comparison as checkMapIdentity, applied to the logged-in user's id.
        return dbLiveCourseBean.getUser().getId().equals(LucasUtil.getUserId()) ? FanerTrtc123Activity.IDentityType.TEACHER
                : FanerTrtc123Activity.IDentityType.STUDENT;
    }

    public String getTeacherUId() {
        return dbLiveCourseBean.getUser().getId();
    }

    /**
     * 通知服务器结束本次课程
     */
    public void updateServerState() {
        // Without a course there is no id to end, so the request is skipped after logging.
        if (dbLiveCourseBean == null) {
            LogUtils.e("dbLiveCourseBean为空");
            return;
        }
        disposable = Network.getUtilApi().end123Course(dbLiveCourseBean.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody responseBody) -> {
                            String jsonStr = responseBody.string();
                            XLogUtils.json("老师结束本次课程的返回", jsonStr);
                            JSONObject result = new JSONObject(jsonStr);
                            if (XNetUtil.isOk(result)) {
                                // A successful end response replaces sigDataBean with its data
                                // field.
                                sigDataBean = new Gson().fromJson(result.optString("data", ""), SigDataBean.class);
                            }
                        }
                        , (Throwable e) -> {
                            e.printStackTrace();
                        });
    }

    /**
     * 发送群自定义消息
     */
    public void sendGroupTim(int msgType) {
        XLogUtils.d("123 发送TIM消息");
        // The payload is a single numeric field, for example {"code":17402} for mute-all-open,
        // sent as a custom group message.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", msgType);
        TIMManager.getInstance().sendGroupMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);
    }

    /**
     * Builds a 480x640 mix in which one user, given by user and room id, sits at the origin with
     * the same size. That stream therefore fills the whole output canvas.
     */
    public TRTCCloudDef.TRTCTranscodingConfig getMixConfig(String mUserId, String mRoomId) {
        // 设置云端的混流转码参数
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        //如果您不需要在CDN上直播，可以不用设置 TRTCTranscodingConfig
        config.videoWidth = 480;
        config.videoHeight = 640;
        config.videoGOP = 1;
        config.videoFramerate = 15;
        config.videoBitrate = 800;
        config.audioSampleRate = 48000;

        // 设置混合音频的码率，取值范围：32 - 192
        config.audioBitrate = 64;
        //  设置混合音频的声道数量，取值范围：1 - 2
        config.audioChannels = 1;
        TRTCCloudDef.TRTCMixUser mixUser = new TRTCCloudDef.TRTCMixUser();
        mixUser.userId = mUserId;
        mixUser.roomId = mRoomId;
        mixUser.zOrder = 1;
        mixUser.x = 0;
        mixUser.y = 0;
        mixUser.width = 480;
        mixUser.height = 640;
        config.mixUsers = new ArrayList<>();
        config.mixUsers.add(mixUser);
        return config;
    }

    /**
     * The holder defers creating the instance until getInstance first touches it, and JVM class
     * initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final One23Manager sInstance = new One23Manager();
    }
}
