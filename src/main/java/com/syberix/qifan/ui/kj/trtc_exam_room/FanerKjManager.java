/*
 * Process-wide coordinator for exam-room video entry. It holds the current KCBean, kjType and the
 * identity-to-role list, sends small JSON custom messages through TIMManager, and reacts to
 * incoming KjTimBean messages. Entry runs kjUniformEntranceOfTRTC, then getExamRoomMembers (fills
 * identityMapList), then the microphone and camera permission request, then get_kj_signature
 * (fills kjSigDataBean and logs into TIM first if needed), then go2TRTC, then finalGotoTrtc, which
 * starts FanerTrtcKjExamRoomActivity. The Test methods follow the same chain but end in
 * FanerTrtcKjExamRoomTestActivity. Network calls subscribe on the io scheduler, deliver on the
 * main thread and store their subscription in the shared disposable field.
 */
package com.syberix.qifan.ui.kj.trtc_exam_room;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.databean.need121.SigDataBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.kj.bean.KCBean;
import com.syberix.qifan.ui.kj.bean.KjTimBean;
import com.syberix.qifan.ui.kj.bean.NeedFrsehWaitingBean;
import com.syberix.qifan.ui.one2one.Custom121Bean;
import com.syberix.qifan.ui.one2one.Faner121RoomActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.wild.databean.WildDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Built once through SingletonHolder. Its constructor registers it with the default EventBus, so
 * it stays subscribed until unRegisterEvent is called.
 */
public class FanerKjManager {
    /**
     * Latest network subscription. Every request method below assigns its new subscription here,
     * replacing the previous reference.
     */
    private Disposable disposable;
    public IdentityType identityType;//标识自己是老师还是学生
    public CourseDataBean courseDataBean;
    public SigDataBean sigDataBean;
    /**
     * Set from the data field of a successful get_kj_signature response; kjSigDataBeanTest is set
     * the same way by get_kj_signature_test.
     */
    public SigDataBean kjSigDataBean;
    public SigDataBean kjSigDataBeanTest;
    public enum IdentityType {
        STUDENT,//学生
        TEACHER,//老师
    }
    public WildDataBean wildDataBean = new WildDataBean();

    /**
     * 考级类型
     */
    private int kjType = 1;
    /**
     * Only read and written through its getter and setter here.
     */
    private ExamineeBean examineeBean;
    private KCBean kcBean;

    /**
     * Each map ties a unique identity string to an integer role. It is replaced wholesale on each
     * successful getExamRoomMembers or getExamRoomMembersTest response and stays null until one
     * succeeds.
     */
    private List<Map<String, Integer>> identityMapList = null;//考场唯一身份列表

    public List<Map<String, Integer>> getIdentityMapList() {
        return identityMapList;
    }

    public void setIdentityMapList(List<Map<String, Integer>> identityMapList) {
        this.identityMapList = identityMapList;
    }

    public ExamineeBean getExamineeBean() {
        return examineeBean;
    }

    public void setExamineeBean(ExamineeBean examineeBean) {
        this.examineeBean = examineeBean;
    }

    /**
     * 通过唯一身份获取role，未找到时为1
     * @param identity
     * @return
     */
    public int checkMapIdentity(String identity){
        // Scans the maps in list order and takes the first one containing the key, so a repeated
        // identity in a later map is ignored. For example, with [{a=2},{a=3}] and identity "a" the
        // result is 2, and an identity in no map gives 1. Requires identityMapList to have been
        // filled first.
        int role=1;
        for (int i = 0; i < identityMapList.size(); i++) {
            if(identityMapList.get(i).containsKey(identity)){
                role=identityMapList.get(i).get(identity);
                break;
            }
        }
        return role;
    }
    public KCBean getKcBean() {
        // Only logs when the bean is missing and still returns null, so every caller does its own
        // null check.
        if(null==kcBean){
            XLogUtils.e("KjManager: kcBean->考级的bean对象在进trct前必须赋值!");
        }
        return kcBean;
    }

    public void setKcBean(KCBean kcBean) {
        this.kcBean = kcBean;
    }

    public int getKjType() {
        return kjType;
    }

    public void setKjType(int kjType) {
        this.kjType = kjType;
    }

    private static class SingletonHolder {
        /**
         * The nested holder class is initialised by the JVM on the first getInstance call, which
         * makes creation lazy and happen exactly once even across threads.
         */
        private static final FanerKjManager sInstance = new FanerKjManager();
    }

    public static FanerKjManager getInstance() {
        return SingletonHolder.sInstance;
    }

    private FanerKjManager() {
        // Registration is needed for onMessageEvent to receive Custom121Bean posts. Since this
        // runs only once, a later unRegisterEvent is not undone by getInstance.
        EventBus.getDefault().register(this);
    }

    public CourseDataBean getCourseDataBean() {
        return courseDataBean;
    }

    public void setCourseDataBean(CourseDataBean courseDataBean) {
        this.courseDataBean = courseDataBean;
    }

    //一对一 发送自定义消息1001
    public void send1001() {
        XLogUtils.d("一对一 发送1001");
        // Sends the custom payload {"code":1001} as a C2C message through TIMManager. The 1002,
        // 2002 and 2001 senders below differ only in the code value.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", 1001);
        TIMManager.getInstance().sendC2CMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);
    }

    //一对一 发送自定义消息1002
    public void send1002() {
        XLogUtils.d("一对一 发送1002");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", 1002);
        TIMManager.getInstance().sendC2CMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);
    }

    //一对一 发送自定义消息2002
    public void send2002() {
        XLogUtils.d("一对一 发送2002");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", 2002);
        TIMManager.getInstance().sendC2CMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);
    }

    //一对一 发送自定义消息2001
    public void send2001() {
        XLogUtils.d("一对一 发送2001");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", 2001);
        TIMManager.getInstance().sendC2CMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);
    }

    //一对一 发送自定义消息1003，附带课程id
    public void send1003andCourseid(String courseId) {
        XLogUtils.d("一对一 发送1003");
        JsonObject jsonObject = new JsonObject();
        // The payload carries the course id next to the code, for example
        // {"code":1003,"course":"42"} for courseId "42".
        jsonObject.addProperty("code", 1003);
        jsonObject.addProperty("course", courseId);
        TIMManager.getInstance().sendC2CMessage(MessageInfoUtil.buildCustomMessage(jsonObject.toString()), false);
    }

    /**
     * 进入一对一直播
     *
     * @param courseDataBean
     * @param sigDataBean
     */
    public void startJoinRoomInternal(CourseDataBean courseDataBean, SigDataBean sigDataBean) {
        // Builds a one-element list whose id and name come from the current C2C chat, which must
        // already be set, and whose signature comes from sigDataBean. It then starts the
        // one-to-one room through the application context.
        List<UserModel> itemList = new ArrayList<>();
        UserModel userModel = new UserModel();
        userModel.userId = C2CChatManagerKit.getInstance().getCurrentChatInfo().getId();
        userModel.userName = C2CChatManagerKit.getInstance().getCurrentChatInfo().getChatName();
        userModel.userSig = sigDataBean.getSign();
        itemList.add(userModel);
        Faner121RoomActivity.diectEnterRoom(Utils.getApp(),itemList,courseDataBean);
    }

    //关闭eventbus，注销
    public void unRegisterEvent() {
        // After this the singleton no longer receives EventBus posts, including those for
        // onMessageEvent.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Custom121Bean custom121Bean) {
        XLogUtils.e("收到TIM发来的通知" + custom121Bean.getCode());
    }


    /**
     * 处理所有考级的tim消息
     *
     * @param kjTimBean
     */
    public void handleAllKjTimMsg(KjTimBean kjTimBean) {
        // Nothing can be handled without a KCBean, because the outside-room branch passes it
        // straight to the entrance method.
        if (getKcBean() == null) {
            LogUtils.e("KCBean为空，需要进一次候考页");
            return;
        }
        XLogUtils.e("handleAllKjTimMsg 考级的信息处理："+new Gson().toJson(kjTimBean));
        // Handling splits on whether the top activity is the exam room; each branch then switches
        // on the message code.
        if (isAlreadyTRTCKjActivity()) {
            //在考试房间内,对于开始考级、结束考级做处理，非考场的考生，直接kick出视频房间。
            if (kjTimBean.getCode() == FanerConstant.ExamMsgTypeExamineeEnter) {
                if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleCandidate) {
                    EventBus.getDefault().post(kjTimBean);
                    // Objects.equals tolerates a null id here, unlike the equals calls in the
                    // other branches.
                    if (Objects.equals(kjTimBean.getData().getId(), LucasUtil.getUserId())) {
                        XToast.showShort("已在考试");
                    } else {
                        //kick并且finish房间
                        ((FanerTrtcKjExamRoomActivity) ActivityUtils.getTopActivity()).exitRoom();
                        ((FanerTrtcKjExamRoomActivity) ActivityUtils.getTopActivity()).finish();
                    }
                } else if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleGjExaminer ||
                        ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleInsMockExaminer ||
                        ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleGjExaminerInvigilate||
                        ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleInster||
                        ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleGjManager) {
                    //同步考级界面
                    ((FanerTrtcKjExamRoomActivity) ActivityUtils.getTopActivity()).syncKjUI(kjTimBean);
                }
            } else if (kjTimBean.getCode() == FanerConstant.ExamMsgTypeExamineeEixt) {
                //结束考试
                if (kjTimBean.getData().getId().equals(LucasUtil.getUserId())) {
                    //kick并且finish房间
                    ((FanerTrtcKjExamRoomActivity) ActivityUtils.getTopActivity()).exitRoom();
                    ((FanerTrtcKjExamRoomActivity) ActivityUtils.getTopActivity()).showLiveTotalTime();
                    ((FanerTrtcKjExamRoomActivity) ActivityUtils.getTopActivity()).finish();
                    // Posted after the room is finished so EventBus subscribers know to refresh.
                    // This exit path runs only when the leaving examinee is the current user.
                    EventBus.getDefault().post(new NeedFrsehWaitingBean());
                }
            }else if(kjTimBean.getCode() == FanerConstant.ExamMsgTypeGameOver){
                ((FanerTrtcKjExamRoomActivity) ActivityUtils.getTopActivity()).exitRoom();
                ((FanerTrtcKjExamRoomActivity) ActivityUtils.getTopActivity()).finish();
            }
        } else {
            //不在考试房间内，收到开始考试消息，直接进房间。
            if (kjTimBean.getCode() == FanerConstant.ExamMsgTypeExamineeEnter) {
                // Outside the room only an enter message naming this user starts entry, using the
                // stored KCBean. Any other code is ignored.
                if (kjTimBean.getData().getId().equals(LucasUtil.getUserId())) {
                    kjUniformEntranceOfTRTC(getKcBean());
                }
            }
        }
    }


    /**
     * 考级的统一入口
     *  @param kcBean
     */
    public void kjUniformEntranceOfTRTC(KCBean kcBean) {
        // The argument is stored before the check, so passing null also clears the previously
        // stored bean.
        setKcBean(kcBean);
        if(null==getKcBean()){
            LogUtils.e("kcBean为空，请检查并提前赋值！");
            return;
        }
        // Matches by local class name. If the room is already on top it only logs; otherwise the
        // member fetch starts the entry chain.
        if (ActivityUtils.getTopActivity().getLocalClassName().contains("FanerTrtcKjExamRoomActivity")) {
            LogUtils.e("已经是该考生");
        } else {
            //不在考场，获取考场成员
            getExamRoomMembers();
        }
    }
    /**
     * 考级测试的统一入口
     *  @param kcBean
     */
    public void kjUniformEntranceOfTRTCTest(KCBean kcBean) {
        // Unlike the normal entrance, this skips the already-in-room check and always fetches
        // members.
        setKcBean(kcBean);
        if(null==getKcBean()){
            LogUtils.e("kcBean为空，请检查并提前赋值！");
            return;
        }
        getExamRoomMembersTest();
    }


    /**
     * 获取考场成员
     */
    public void getExamRoomMembers() {
        // kjType is sent as text, so the default 1 becomes "1". A response that fails
        // XNetUtil.isOk ends the chain without a message, and transport errors go to
        // XThrowableUtil.netThrowable.
        disposable = Network.getUtilApi().getExamRoomMembers(getKcBean().getId(),kjType+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String result = responseBody.string();
                    XLogUtils.json(result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (XNetUtil.isOk(jsonObject)) {
                        // The anonymous TypeToken subclass keeps the generic type, so Gson yields
                        // List<Map<String,Integer>> from the data string.
                        identityMapList = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<Map<String, Integer>>>() {
                        }.getType());
                        // The signature request starts only from the permission callback, so it
                        // comes after the member list is stored.
                        PermissionHelper.requestMicroPhoneAndCamera(() -> get_kj_signature(getKcBean().getId()));
                    }
                }, XThrowableUtil::netThrowable);
    }

    /**
     * 获取考场成员（测试）
     */
    public void getExamRoomMembersTest() {
        // Identical to getExamRoomMembers except that it continues into get_kj_signature_test.
        disposable = Network.getUtilApi().getExamRoomMembers(getKcBean().getId(),kjType+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String result = responseBody.string();
                    XLogUtils.json(result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (XNetUtil.isOk(jsonObject)) {
                        identityMapList = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<Map<String, Integer>>>() {
                        }.getType());
                        PermissionHelper.requestMicroPhoneAndCamera(() -> get_kj_signature_test(getKcBean().getId()));
                    }
                }, XThrowableUtil::netThrowable);
    }


    /**
     * 获取签名
     */
    private void get_kj_signature(String kjKcId) {
        // Fetches the room signature for the KCBean id and kjType, then enters the room. It logs
        // into TIM first when needed.
        disposable = Network.getUtilApi().get_kj_signature(kjKcId,kjType+"")
                .subscribeOn(Schedulers.io())// 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(responseBody -> {
                    String result = responseBody.string();
                    XLogUtils.json(result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (XNetUtil.isOk(jsonObject)) {
                        // A missing data field defaults to an empty string before Gson parsing.
                        kjSigDataBean = new Gson().fromJson(jsonObject.optString("data", ""), SigDataBean.class);
                        // If already logged in, entry is immediate. Otherwise it logs in with the
                        // fetched signature and schedules entry 1500 ms later on the UI thread.
                        if (TIMManager.getInstance().isTimLogin()) {
                            // Both branches enter the room. With more than three examiners, for
                            // example examiner_number 4, a debug toast is shown first.
                            if(kjSigDataBean.getExaminer_number()<=3){
                                go2TRTC(kjSigDataBean, LucasUtil.getUserId());
                            }else {
                                XToast.debugShowLong("考场已经有三位考官了，此刻只能以监考官身份进去（防杀进程，请检查考官人数状态正常与否）");
                                go2TRTC(kjSigDataBean, LucasUtil.getUserId());
                            }
                        } else {
                            TIMManager.getInstance().TIMLogin(LucasUtil.getUserId(), kjSigDataBean.getSign());
                            ThreadUtils.runOnUiThreadDelayed(() ->{
                                if(kjSigDataBean.getExaminer_number()<=3){
                                    go2TRTC(kjSigDataBean, LucasUtil.getUserId());
                                }else {
                                    XToast.debugShowLong("考场已经有三位考官了，此刻只能以监考官身份进去（防杀进程，请检查考官人数状态正常与否）");
                                    go2TRTC(kjSigDataBean, LucasUtil.getUserId());
                                }
                            }, 1500);
                        }
                    }
                }, XThrowableUtil::netThrowable);
    }

    /**
     * 获取签名（测试）
     */
    public void get_kj_signature_test(String kjKcId) {
        // Uses the testroomcode endpoint, which takes no parameters, and then follows the same
        // login-or-delay pattern as get_kj_signature.
        disposable = Network.getUtilApi().testroomcode()
                .subscribeOn(Schedulers.io())// 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(responseBody -> {
                    String result = responseBody.string();
                    XLogUtils.json(result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (XNetUtil.isOk(jsonObject)) {
                        kjSigDataBeanTest = new Gson().fromJson(jsonObject.optString("data", ""), SigDataBean.class);
                        if (TIMManager.getInstance().isTimLogin()) {
                                finalGotoTrtcTest(kjSigDataBeanTest, LucasUtil.getUserId());
                        } else {
                            TIMManager.getInstance().TIMLogin(LucasUtil.getUserId(), kjSigDataBeanTest.getSign());
                            ThreadUtils.runOnUiThreadDelayed(() ->{
                                finalGotoTrtcTest(kjSigDataBeanTest, LucasUtil.getUserId());
                            }, 1500);
                        }
                    }
                }, XThrowableUtil::netThrowable);
    }

    /**
     * 跳转视频房间
     *
     * @param sigDataBean
     * @param userId
     */
    private void go2TRTC(final SigDataBean sigDataBean, final String userId) {
        // Guards against opening a second exam room when one is already on top.
        if (ActivityUtils.getTopActivity().getLocalClassName().contains("FanerTrtcKjExamRoomActivity")) {
            LogUtils.e("已经是视频房间了");
            return;
        }
        //如果当前在候考页
        if (ActivityUtils.getTopActivity().getLocalClassName().contains("TRTCTestExaminationRoomActivity")) {
            ActivityUtils.getTopActivity().finish();
            ThreadUtils.runOnUiThreadDelayed(() -> finalGotoTrtc(sigDataBean, userId), 1000);
        } else {
            finalGotoTrtc(sigDataBean, userId);
        }
    }
    /**
     * 视频封装方法
     *
     * @param sigDataBean
     * @param userId
     */
    private void finalGotoTrtc(final SigDataBean sigDataBean, final String userId) {
        // Packs the user id and signature into a one-element UserModel list and starts the exam
        // room through the application context.
        List<UserModel> userModelList = new ArrayList<>();
        UserModel userModel = new UserModel();
        userModel.userId = userId;
        userModel.userName = "安卓测试(写死)";
        userModel.userSig = sigDataBean.getSign();
        userModelList.add(userModel);
        FanerTrtcKjExamRoomActivity.diectEnterRoom(Utils.getApp(), userModelList);
    }
    /**
     * 视频封装方法
     *
     * @param sigDataBean
     * @param userId
     */
    private void finalGotoTrtcTest(final SigDataBean sigDataBean, final String userId) {
        // Same packing as finalGotoTrtc, but it opens the test room activity.
        List<UserModel> userModelList = new ArrayList<>();
        UserModel userModel = new UserModel();
        userModel.userId = userId;
        userModel.userName = "安卓测试(写死)";
        userModel.userSig = sigDataBean.getSign();
        userModelList.add(userModel);
        FanerTrtcKjExamRoomTestActivity.diectEnterRoom(Utils.getApp(), userModelList);
    }
    /**
     * @param type 101离开服务器  102进入服务器
     */
    public void updateServerState(final Integer type) {
        // Reports entering or leaving to the server for the stored KCBean id and kjType; the
        // responses are ignored.
        if(null==getKcBean()){
            LogUtils.e("kcBean为空，请检查并提前赋值！");
            return;
        }
        //类型：考生
        if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleCandidate) {
            if (type == FanerConstant.KJ_TRTC_ENTER_ROOM) {
                //进入考场
                disposable = Network.getUtilApi().enterServerState(getKcBean().getId(), getKjType()+"")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(body -> {
                        }, XThrowableUtil::netThrowable);
            }
            if (type == FanerConstant.KJ_TRTC_EXIT_ROOM) {
                //离开考场
                disposable = Network.getUtilApi().deleteServerState(getKcBean().getId(), getKjType()+"")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBody -> {
                        }, XThrowableUtil::netThrowable);
            }

        } else if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleInsMockExaminer
                || ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleGjExaminer) {
            //考官
            if (type == FanerConstant.KJ_TRTC_EXIT_ROOM) {
                //离开考场
                disposable = Network.getUtilApi().examinerExitRoom(getKcBean().getId(), getKjType()+"")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(body -> {
                        }, XThrowableUtil::netThrowable);
            }
        }
    }

    /**
     * 是否已经在trtc视频考场中
     * @return
     */
    public boolean isAlreadyTRTCKjActivity(){
        // This is a substring test on the local class name. FanerTrtcKjExamRoomTestActivity does
        // not contain this string, so the test room does not count as being in the exam room.
        return ActivityUtils.getTopActivity().getLocalClassName().contains("FanerTrtcKjExamRoomActivity");
    }
}
