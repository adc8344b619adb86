/*
 * A single shared manager drives one-to-one course sessions between a TEACHER and a STUDENT. It
 * holds the current course, the user's role and the last room signature, and sends small JSON
 * custom messages carrying numeric codes over TIM. It also fetches signatures from the server and
 * then either joins the room or opens AnswerActivity. It starts and stops cloud recording, updates
 * the course log, and keeps a per-user cached course that feeds a floating view. Incoming
 * Custom121Bean events arrive through EventBus, and a "1003" event leads into get_signature. Every
 * network call runs on the io scheduler and delivers its result on the main thread, and most entry
 * points expect courseDataBean to have been set first.
 */
package com.syberix.qifan.ui.one2one;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.Controller.ViewFloatKnife;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.databean.need121.SigDataBean;
import com.syberix.qifan.databean.servicebean.CheckServiceBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.wild.databean.WildDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class O2OManager {
    /**
     * Selects what get_signature does on success: TEACHER joins the room directly and STUDENT
     * opens AnswerActivity; a null identityType does neither.
     */
    public enum IdentityType {
        STUDENT, TEACHER
    }

    /**
     * Public and never assigned inside this class, so callers must set it before a signature
     * response arrives or the role-based branches are skipped.
     */
    public IdentityType identityType;
    /**
     * Each network call overwrites this one field, so it only ever refers to the most recent
     * subscription started here.
     */
    private Disposable disposable;

    /**
     * Holder idiom: the instance is built once, on the first getInstance call, through JVM class
     * initialization.
     */
    private static class SingletonHolder {
        private static final O2OManager sInstance = new O2OManager();
    }

    /**
     * Registering here lets onMessageEvent receive posts for as long as the singleton lives, until
     * unRegisterEvent is called.
     */
    private O2OManager() {
        EventBus.getDefault().register(this);
    }

    public static O2OManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Shared state read by most methods; startCoursebyTutor, startCourseBystu and both signature
     * methods dereference it without a null check, and checkFloat replaces it with fresh server
     * data.
     */
    public CourseDataBean courseDataBean;

    public CourseDataBean getCourseDataBean() {
        return courseDataBean;
    }

    public void setCourseDataBean(CourseDataBean courseDataBean) {
        this.courseDataBean = courseDataBean;
    }

    /**
     * Returns true when TIM is already logged in or when a login call was issued with the cached
     * token; returns false only when logged out and no usable token is cached.
     */
    public boolean checkIfLogin() {
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {//未登录
            //如果后台退出了
            //现在开始登录 用本地的缓存数据
            XLogUtils.d("O2OManager#send: TIM 未登录");

            // A missing or unparsable cache entry makes checkBean null, which falls into the false
            // branch below.
            String data = SPUtils.getInstance().getString("环信缓存数据");
            CheckServiceBean checkBean = new Gson().fromJson(data, CheckServiceBean.class);
            // The token must be non-null and at least two characters long, so a one-character
            // token is treated as absent.
            if (checkBean != null && checkBean.getToken() != null && checkBean.getToken().length() > 1) {
                //说明登陆是成功的,有缓存,启动TIM登录
                XLogUtils.d("O2OManager#send: TIM 登录调用");
                TIMManager.getInstance().TIMLogin(LucasUtil.getUserId(), checkBean.getToken());

            } else {
                //说明登陆没成功 一般是在登录页面 不应该进入这里
                XLogUtils.d("O2OManager#send: 本地环信缓存sign为空");
                return false;
            }
            return true;
        } else {
            XLogUtils.d("O2OManager#send: TIM 已登录");
            return true;
        }
    }


    /**
     * Builds the payload {"code":1001} and sends it as a custom C2C message; the sends below
     * differ only in their code. The result of checkIfLogin is not checked, so the send is
     * attempted whatever it returns.
     */
    public void send1001() {
        XLogUtils.d("一对一 发送1001");
        checkIfLogin();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", 1001);

        TIMManager.getInstance().sendC2CMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);

    }

    public void send1002() {
        XLogUtils.d("一对一 发送1002");
        checkIfLogin();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", 1002);
        TIMManager.getInstance().sendC2CMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);
    }

    public void send2002() {
        XLogUtils.d("一对一 发送2002");
        checkIfLogin();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", 2002);
        TIMManager.getInstance().sendC2CMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);
    }

    public void send2001() {
        XLogUtils.d("一对一 发送2001");
        checkIfLogin();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", 2001);
        TIMManager.getInstance().sendC2CMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);
    }

    /**
     * The payload also carries the course id, for example {"code":1003,"course":"42"};
     * onMessageEvent acts on a "1003" Custom121Bean by passing its course to get_signature.
     */
    public void send1003andCourseid(String course) {
        XLogUtils.d("一对一 发送1003");
        checkIfLogin();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", 1003);
        jsonObject.addProperty("course", course);
        TIMManager.getInstance().sendC2CMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);
    }


    //======权限申请,点击进入课程,已经封装=======================
    public void startCoursebyTutor() {

        // Runs only after both permissions are granted; the signature request and the 1003 message
        // start together, and the send does not wait for the signature response.
        PermissionHelper.requestMicroPhoneAndCamera(() -> {
            get_signature(courseDataBean.getId());
            //直接发1003, 给学生
            send1003andCourseid(courseDataBean.getId());
        });
    }

    //============== 学生自动接通, 不用点击=====================================================

    public void startCourseBystu() {
        // The student path only fetches a signature and sends no message;
        // get_signature_auto_by_stu then joins the room if the server status is ok.
        PermissionHelper.requestMicroPhoneAndCamera(() -> {
            get_signature_auto_by_stu(courseDataBean.getId());
        });
    }

    //==================开始录制
    public void teacherStarCloudRecord(String userid, String roomId) {
        // With no current course nothing is recorded. Label 2 uses the overload that also takes
        // the next course id and the label as text, so label 2 becomes "2".
        if (courseDataBean != null) {
            //判断是否是考试
            if (courseDataBean.getLabel() == 2) {
                disposable = Network.getUtilApi().startTeacherRecord(userid, roomId,
                        courseDataBean.getNext_course().getId(), courseDataBean.getLabel() + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBody -> {
                            LogUtils.json("录制接口的调用 老师进入房间的返回", responseBody.string());
                        }, XThrowableUtil::netThrowable);
            } else {
                disposable = Network.getUtilApi().startTeacherRecord(userid, roomId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBody -> {
                            LogUtils.json("录制接口的调用 老师进入房间的返回", responseBody.string());
                        }, XThrowableUtil::netThrowable);
            }
        }

    }

    //==================关闭录制

    public void teacherEndCloudRecord(String roomId) {
        // Unlike the start call, this depends only on the room id and not on courseDataBean.
        disposable = Network.getUtilApi().endTeacherRecord(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    LogUtils.json("录制接口的调用 老师退出房间的返回", responseBody.string());
                }, XThrowableUtil::netThrowable);
    }

    //接听画面
    public void call121EnterRoom() {
        // The same routine runs whether the permissions were already granted or granted through
        // the prompt. It starts the student join unless the top activity's local class name
        // contains TRTCVideoRoomActivity, and it also starts when the activity list is empty.
        if (PermissionUtils.isGranted("MICROPHONE", "CAMERA")) {
            if (ActivityUtils.getActivityList().size() > 0) {
                if (!ActivityUtils.getTopActivity().getLocalClassName().contains("TRTCVideoRoomActivity")) {
                    O2OManager.getInstance().startCourseBystu();
                }
            } else {
                O2OManager.getInstance().startCourseBystu();
            }
        } else {
            PermissionHelper.requestMicroPhoneAndCamera(new PermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    if (ActivityUtils.getActivityList().size() > 0) {
                        if (!ActivityUtils.getTopActivity().getLocalClassName().contains("TRTCVideoRoomActivity")) {
                            O2OManager.getInstance().startCourseBystu();
                        }
                    } else {
                        O2OManager.getInstance().startCourseBystu();
                    }
                }
            });
        }
    }


    //==============学生接收到1003 直接接入考场===========================
    public SigDataBean sigDataBean;
    /**
     * Set to true on the first STUDENT success in get_signature so that a repeated 1003 does not
     * open AnswerActivity again; this class never sets it back to false.
     */
    public boolean isCalling = false;

    public WildDataBean wildDataBean = new WildDataBean();

    /**
     * Picks the endpoint by label: label 2 adds the next course id. Both branches then handle the
     * response identically and, unlike get_signature_auto_by_stu, they parse data without first
     * checking status.
     */
    public void get_signature(String course) {

        //1对1 课程的签名  并进入房间

        LogUtils.e("jin get_signature 学生被呼叫进考场");
        //考试的地址和 其他类型的地址不一样
        if (courseDataBean.getLabel() == 2) {
            disposable = Network.getUtilApi().get_signature(course, courseDataBean.getNextCourse().getId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        String successBody = response.string();
                        LogUtils.json("获取签名的返回", successBody);
                        JSONObject json = new JSONObject(successBody);
                        // optString turns a nested data object into its JSON text for Gson; if
                        // data is absent the empty default parses to null.
                        sigDataBean = new Gson().fromJson(json.optString("data", ""), SigDataBean.class);
                        // Only a logged-in TIM session proceeds; otherwise a re-login is issued
                        // with the sign as the credential and the user is asked to retry, so the
                        // room is not entered on this pass.
                        if (TIMManager.getInstance().isTimLogin()) {
                            if (O2OManager.getInstance().identityType == IdentityType.TEACHER) {
                                startJoinRoomInternal(courseDataBean, sigDataBean);
                            } else if (O2OManager.getInstance().identityType == IdentityType.STUDENT) {
                                //启动答题页面
                                if (!isCalling) {
                                    Intent intent = new Intent(Utils.getApp(), AnswerActivity.class);
                                    intent.putExtra("SigDataBean", sigDataBean);
                                    intent.putExtra("CourseDataBean", courseDataBean);
                                    ActivityUtils.startActivity(intent);
                                }
                                isCalling = true;
                            }

                        } else {
                            // Same fallback as the label-2 branch: re-login with the sign just
                            // received, then a toast asking for a retry.
                            TIMManager.getInstance().TIMLogin(LucasUtil.getUserId(), sigDataBean.getSign());
                            XToast.showShort("与服务器已重连，请重试~");
                        }
                    }, XThrowableUtil::netThrowable);

        } else {
            //其他的地址直接拿
            disposable = Network.getUtilApi().get_signature(course)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        String successBody = response.string();
                        LogUtils.json("获取签名的返回", successBody);
                        JSONObject json = new JSONObject(successBody);
                        sigDataBean = new Gson().fromJson(json.optString("data", ""), SigDataBean.class);
                        if (TIMManager.getInstance().isTimLogin()) {
                            if (O2OManager.getInstance().identityType == IdentityType.TEACHER) {
                                startJoinRoomInternal(courseDataBean, sigDataBean);
                            } else if (O2OManager.getInstance().identityType == IdentityType.STUDENT) {
                                //启动答题页面
                                if (!isCalling) {
                                    Intent intent = new Intent(Utils.getApp(), AnswerActivity.class);
                                    intent.putExtra("SigDataBean", sigDataBean);
                                    intent.putExtra("CourseDataBean", courseDataBean);
                                    ActivityUtils.startActivity(intent);
                                }
                                isCalling = true;
                            }

                        } else {
                            TIMManager.getInstance().TIMLogin(LucasUtil.getUserId(), sigDataBean.getSign());
                            XToast.showShort("与服务器已重连，请重试~");
                        }
                    }, XThrowableUtil::netThrowable);

        }
    }

    /**
     * Same endpoint choice as get_signature, but it checks status first and always calls
     * startJoinRoomInternal on success, whatever identityType is.
     */
    public void get_signature_auto_by_stu(String course) {

        //1对1 课程的签名  并进入房间

        //考试的地址和 其他类型的地址不一样
        if (courseDataBean.getLabel() == 2) {
            disposable = Network.getUtilApi().get_signature(course, courseDataBean.getNext_course().getId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        String successBody = response.string();
                        LogUtils.json("获取签名的返回", successBody);
                        JSONObject json = new JSONObject(successBody);
                        // A status that LucasUtil.isok rejects shows the server's message as a
                        // toast and leaves sigDataBean unchanged.
                        if (LucasUtil.isok(json.optString("status"))) {
                            sigDataBean = new Gson().fromJson(json.optString("data", ""), SigDataBean.class);
                            if (TIMManager.getInstance().isTimLogin()) {
                                startJoinRoomInternal(courseDataBean, sigDataBean);
                            } else {
                                TIMManager.getInstance().TIMLogin(LucasUtil.getUserId(), sigDataBean.getSign());
                                XToast.showShort("与服务器已重连，请重试~");
                            }
                        } else {
                            XToast.showShort(json.optString("message", ""));
                        }
                    }, XThrowableUtil::netThrowable);

        } else {
            //其他的地址直接拿
            disposable = Network.getUtilApi().get_signature(course)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        String successBody = response.string();
                        LogUtils.json("获取签名的返回", successBody);
                        JSONObject json = new JSONObject(successBody);
                        // Same status gate as the label-2 branch above.
                        if (LucasUtil.isok(json.optString("status"))) {
                            sigDataBean = new Gson().fromJson(json.optString("data", ""), SigDataBean.class);
                            if (TIMManager.getInstance().isTimLogin()) {
                                startJoinRoomInternal(courseDataBean, sigDataBean);
                            } else {
                                TIMManager.getInstance().TIMLogin(LucasUtil.getUserId(), sigDataBean.getSign());
                                XToast.showShort("与服务器已重连，请重试~");
                            }
                        } else {
                            XToast.showShort(json.optString("message", ""));
                        }
                    }, XThrowableUtil::netThrowable);

        }
    }

    /**
     * The peer's id and name come from the C2C chat that is currently open, paired with this
     * user's sign, so a current chat must exist when this runs. The room receives a one-element
     * list and the application context.
     */
    public void startJoinRoomInternal(CourseDataBean courseDataBean, SigDataBean sigDataBean) {
        List<UserModel> models = new ArrayList<>();
        UserModel temp = new UserModel();
        temp.userId = C2CChatManagerKit.getInstance().getCurrentChatInfo().getId();
        temp.userName = C2CChatManagerKit.getInstance().getCurrentChatInfo().getChatName();
        temp.userSig = sigDataBean.getSign();
        models.add(temp);
        Faner121RoomActivity.diectEnterRoom(Utils.getApp(), models, courseDataBean);
    }

    public void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It is ignored while Faner121RoomActivity is on top, and it
     * acts only on code "1003" when a course is already set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//指定线程
    public void onMessageEvent(Custom121Bean message) {

        XLogUtils.e("收到TIM发来的通知" + message.getCode());
        if (message == null) return;
        if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity().getLocalClassName().contains("Faner121RoomActivity")) {
            LogUtils.e("已经进入房间");
            return;
        }
        if (message.getCode().equals("1003") && courseDataBean != null) {
            // Uses the course id from the message, while get_signature still reads the label and
            // next course from courseDataBean.
            O2OManager.getInstance().get_signature(message.getCourse());
        }
    }

    /**
     * Label 2 delegates to the overload with the next course id; other labels send the course id,
     * "1", local_video and "1" as they are.
     */
    public void update121Log(String local_video) {

        //更新考场的状态
        if (courseDataBean == null) return;
        if (courseDataBean.getLabel() == 2) {
            update121Log(local_video, courseDataBean.getNextCourse().getId());
        } else {
            disposable = Network.getUtilApi().updateHxVideo(courseDataBean.getId(),
                    "1", local_video, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        String string = responseBody.string();
                        XLogUtils.json("退房的返回", string);
                        // The isOk result is not used here, so the response is only logged.
                        XNetUtil.isOk(new JSONObject(string));
                    }, XThrowableUtil::netThrowable);
        }
    }

    /**
     * Same request with sub_course appended; with no current course it returns without any call.
     */
    public void update121Log(String local_video, String sub_course) {
        //更新考场的状态
        if (courseDataBean == null) return;
        disposable = Network.getUtilApi().updateHxVideo(courseDataBean.getId(),
                "1", local_video, "1", sub_course)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String string = responseBody.string();
                    XLogUtils.json("退房的返回", string);
                    XNetUtil.isOk(new JSONObject(string));
                }, XThrowableUtil::netThrowable);
    }

    //======================悬浮窗===========================================================

    public void postCourseMsg(Custom121Bean custom121Bean) {
        // Only code "4001" is handled. The course JSON is cached under the user id when logged in,
        // but the float is shown whether or not the user is logged in.
        if (custom121Bean.getCode().equals("4001")) {
            //开课,//收到开课消息
            if (LucasUtil.isLogin()) {
                CacheKnife.INSTANCE.putCourse(LucasUtil.getUserId(), new Gson().toJson(custom121Bean.getData()));
            }
            showCourseFloat(custom121Bean.getData());
        }
    }

    public void showCourseFloat(CourseDataBean courseDataBean) {
        // The parameter shadows the field, so courseDataBean is not changed here. The float
        // appears when the user is the course's consumer or when the author is the user's tutor.
        if (courseDataBean.getConsumer().getId().equals(LucasUtil.getUserId()) || courseDataBean.getAuthor().getId().equals(LucasUtil.getUser().getTutor())) {
            ViewFloatKnife.INSTANCE.showFloatView(courseDataBean, true);
        }
    }


    //=============检查 悬浮窗===========================
    public void checkFloat() {
        // "-1" from the cache is treated as meaning no course is stored for this user.
        if (!LucasUtil.isLogin()) return;
        if (CacheKnife.INSTANCE.getCourse(LucasUtil.getUserId()).equals("-1")) {
            return;
        }
        //检查课程是否已是超时状态如果超时则移除缓存否则重新显示
        CourseDataBean localCourse = new Gson().fromJson(CacheKnife.INSTANCE.getCourse(LucasUtil.getUserId()), CourseDataBean.class);
        if (localCourse == null) return;
        // Refreshes the cached course from the server; failures are only logged, so the cache and
        // the float are left as they were.
        disposable = Network.getOneToOneCourseSituaitionApi().getOneToOneCourse(localCourse.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
                    String string = responseBody.string();
                    XLogUtils.json("O2OManager#checkFloat", string);
                    JSONObject jsonObject = new JSONObject(string);
                    if (XNetUtil.isOk(jsonObject)) {
                        CourseDataBean result = new Gson().fromJson(jsonObject.optString("data"), CourseDataBean.class);
                        // A successful response replaces the shared courseDataBean, which later
                        // signature and log calls read.
                        setCourseDataBean(result);
                        // Example: now 1000 and deadline 900 removes the cache entry; now 800
                        // rewrites it with the fresh data.
                        if (getCourseDataBean().getNow() > getCourseDataBean().getDeadline()) {
                            //目前时间已大于授课结束时间则移除缓存否则重新显示
                            CacheKnife.INSTANCE.removeCourse(LucasUtil.getUserId());
                        } else {
                            CacheKnife.INSTANCE.putCourse(LucasUtil.getUserId(),
                                    new Gson().toJson(getCourseDataBean()));
                        }
                        // Runs after either branch, so showCourseFloat is reached for the
                        // refreshed course even when its cache entry was just removed.
                        showCourseFloat(getCourseDataBean());
                    }
                },
                e -> LogUtils.e("O2OManager#checkFloat", e.getMessage()));
    }
}
