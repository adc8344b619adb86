/*
 * Runs an exam-room session for the current user from one shared singleton. The entry methods
 * store the class, create a KjUserBean with an identity value and set the entry type;
 * getExamRoomMembers then fetches the room's identity map and hands off to XLiveManager based on
 * that entry type. handleKjMessage parses incoming JSON into KJWildBean and, by message code,
 * reposts it on EventBus, starts entry for this user, or stores a Pong timestamp in SPUtils. For
 * identity 1, a three-second poll calls currenttl whenever the stored Pong is older than 5000 ms,
 * and the result goes back through handleKjMessage. classBean must be set before any call that
 * reaches the network.
 */
package com.syberix.qifan.live.improved;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.live.XLiveManager;
import com.syberix.qifan.live.bean.KJWildBean;
import com.syberix.qifan.live.bean.KjUserBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class XKjManager {

    /**
     * Holds only the latest one-shot request. Each network call in this class reassigns it.
     */
    private Disposable disposable;
    /**
     * The polling subscription. It is disposed before a restart, by
     * stopExamineeLocalServerRotation, and when currenttl sees game-over.
     */
    private Disposable disposable_rotation;
    public ExamineeBean examineeBean = null;
    private ClassBean classBean = null;
    /**
     * Each map links a user id string to an identity number. The list is replaced by
     * getExamRoomMembers from the response "data" field and stays null until then.
     */
    private List<Map<String, Integer>> identityMapList = null;
    private KjUserBean kjUserBean = null;
    //记录最后一次收到消息的时间
    public long lastMsgReceived = 0;
    /**
     * getExamRoomMembers compares this against the three constants below. The initial 0 matches
     * none of them, so the member fetch would not start an exam.
     */
    public int type_of_enter_owner = 0;//参与自是机构主还是考官还是考生
    public int Type_org_Owner_Enter_ExaminationRoom = 1;//机构主进入考场
    public int Type_Examiner_Enter_ExaminationRoom = 2;//考官进入考场
    public int Type_Examinee_Enter_ExaminationRoom = 3;


    /**
     * The JVM initializes this holder class once, on the first getInstance call, so every caller
     * shares one instance.
     */
    private static class SingletonHolder {
        private final static XKjManager sInstance = new XKjManager();
    }

    public static XKjManager getInstance() {
        return SingletonHolder.sInstance;
    }

    private XKjManager() {

    }

    public KjUserBean getKjUserBean() {
        return kjUserBean;
    }

    public void setKjUserBean(KjUserBean kjUserBean) {
        this.kjUserBean = kjUserBean;
    }


    public List<Map<String, Integer>> getIdentityMap() {
        return identityMapList;
    }

    public void setIdentityMap(List<Map<String, Integer>> identityMap) {
        this.identityMapList = identityMap;
    }

    /**
     * Scans the maps in order, and the first map holding the id wins. The list must be non-null,
     * so setIdentityMap or a successful getExamRoomMembers has to run first. Example: with
     * [{"a":2},{"a":3}], "a" gives 2 and "b" falls through to the default 1.
     */
    public int checkMapIdentity(String examineeId) {
        for (int i = 0; i < identityMapList.size(); i++) {
            if (identityMapList.get(i).containsKey(examineeId)) {
                return identityMapList.get(i).get(examineeId);
            }
        }
        return 1;
    }

    /**
     * Returns -1 when no user bean exists yet, so callers can tell that case apart from a real
     * identity.
     */
    public int getUserIdentity() {
        if (kjUserBean == null) {
            XLogUtils.e("XKjManager 没有初始化考级用户");
            return -1;
        }
        return getKjUserBean().getIdentity();
    }


    public void setKjClass(ClassBean _classbean) {
        XLogUtils.e("mini _classbean:" + (_classbean == null));
        classBean = _classbean;
    }

    public ClassBean getKjClass() {
        return classBean;
    }


    /**
     * Uses identity 2 with the org-owner entry type. This leads getExamRoomMembers to call
     * startExam.
     */
    public void org_Owner_Enter_ExaminationRoom(ClassBean classBean) {

        this.classBean = classBean;
        kjUserBean = new KjUserBean(2);

        if (classBean == null || kjUserBean == null) {
            XLogUtils.d("机构的机构主进入考场, org_Owner_Enter_ExaminationRoom 出错，必要对象为空");
            return;
        }
        type_of_enter_owner = Type_org_Owner_Enter_ExaminationRoom;
        getExamRoomMembers();
    }

    /**
     * 发起课程 后续处理
     */
    public void examinee_Enter_ExaminationRoom(ClassBean classBean) {

        // Uses identity 3 with Type_Examiner_Enter_ExaminationRoom (value 2). This also leads
        // getExamRoomMembers to call startExam.
        this.classBean = classBean;
        kjUserBean = new KjUserBean(3);

        if (classBean == null || kjUserBean == null) {
            XLogUtils.d("国京的考官进入考场, examinee_Enter_ExaminationRoom 出错，必要对象为空");
            return;
        }
        type_of_enter_owner = Type_Examiner_Enter_ExaminationRoom;
        getExamRoomMembers();
    }


    /**
     * 考生同意邀请进入教室
     */
    public void examiner_Enter_ExaminationRoom() {

        // Uses identity 1 with the examinee entry type and relies on classBean from an earlier
        // setKjClass. If the top activity's class name already contains
        // TRTCExaminationRoomActivity, the member fetch is skipped so the room is not entered
        // twice.
        kjUserBean = new KjUserBean(1);
        type_of_enter_owner = Type_Examinee_Enter_ExaminationRoom;

        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity.getLocalClassName().contains("TRTCExaminationRoomActivity")) {
            LogUtils.e("examiner_Enter_ExaminationRoom()函数  考生进入考场  已经是该考生");
        } else {
            getExamRoomMembers();
        }
    }




    /**
     * Reached by the message receiver and by currenttl, so polled server state follows the same
     * dispatch as live messages.
     */
    public void handleKjMessage(String rec_msg) {
        XLogUtils.d("野火 XIMManager 分接收器 转XKjManager进行具体处理  处理消息： ", rec_msg);
        KJWildBean kjWildBean = null;
        try {
            kjWildBean = new Gson().fromJson(rec_msg, KJWildBean.class);
            // Stored in seconds, and only after a successful parse.
            lastMsgReceived = TimeUtils.getNowMills() / 1000;
        } catch (Exception e) {
        }
        // A parse exception is swallowed, and a null result ends processing with no state change.
        if (kjWildBean == null) {
            return;
        }
        //命令号20001的消息都是 考官邀请考生进入教室的命令
        if (kjWildBean != null && kjWildBean.getCode() == FanerConstant.ExamMsgTypeExamineeEnter) {

            XLogUtils.e("野火： 接到20001的消息，判断考生id和自己id是否一致 ："
                    + (kjWildBean.getData().equals(LucasUtil.getUserId())), "考生id：" + kjWildBean.getData(),
                    "自己的id：" + LucasUtil.getUserId());
            // The message names this user and a class is known, so this device becomes the
            // examinee and enters unless already in the room.
            if (kjWildBean.getData().equals(LucasUtil.getUserId()) && classBean != null) {
                //这里先给用户一个默认值，考生才需要这个考试流程
                kjUserBean = new KjUserBean(1);
                type_of_enter_owner = Type_Examinee_Enter_ExaminationRoom;

                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null && topActivity.getLocalClassName().contains("TRTCExaminationRoomActivity")) {
                    //此处的kjUserBean  默认是考生
                    LogUtils.e("XIMManager函数里的小逻辑用户肯定是考生, 已经是该考生");
                } else {
                    getExamRoomMembers();
                }
            } else {
                // The invitation is for someone else or no class is set, so it is only forwarded.
                // If this device is an examinee already in the room, a game-over event is posted
                // as well.
                EventBus.getDefault().post(kjWildBean);
                if (kjUserBean != null && kjUserBean.getIdentity() == 1) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    //如果现在还在“邀请考试”中，要弹框提示考官已经在其他设备操作“开始考试”
                    if (topActivity != null && topActivity.getLocalClassName().contains("TRTCExaminationRoomActivity")) {
                        EventBus.getDefault().post(new KJWildBean(FanerConstant.ExamMsgTypeGameOver));
                    }
                }
            }
        } else if (kjWildBean.getCode() == FanerConstant.ExamMsgTypeExamineeEixt) {
            //命令号20002 停止指定考生的考试
            XLogUtils.e("567   kjWildBean.getCode()==20002 要退出一个考生 kjWildBean.getData() = :"
                    + kjWildBean.getData(), " LucasUtil.getUserId():" + LucasUtil.getUserId(),
                    kjWildBean.getData().equals(LucasUtil.getUserId()) + "");
            // Exit messages are forwarded only when they name this user and a class is set. Others
            // are dropped.
            if (kjWildBean.getData().equals(LucasUtil.getUserId()) && classBean != null) {
                EventBus.getDefault().post(kjWildBean);
            }
        } else if (kjWildBean.getCode() == FanerConstant.ExamMsgTypeGameOver) {
            // 当其他老师呼叫了本老师呼叫过的考生，本老师就会收到此消息，弹框提示，本老师将退出该考生
            EventBus.getDefault().post(kjWildBean);
        } else if (kjWildBean.getCode() == FanerConstant.ExamMsgTypePing) {
            //当前考场，有老师开始通话了
        } else if (kjWildBean.getCode() == FanerConstant.ExamMsgTypePong) {
            if (kjUserBean != null && kjUserBean.getIdentity() == 1) {
                // Only examinees record this. The polling loop reads the value to decide whether
                // the server needs querying.
                SPUtils.getInstance().put("Pong", TimeUtils.getNowMills());
            }
        }
    }

    /**
     * 考试的入口
     */
    public void getExamRoomMembers() {
        // Requires classBean to be non-null. The response is handled on the main thread, and the
        // identity map and exam start change only when XNetUtil.isOk accepts the body.
        disposable = Network.getUtilApi().getExamRoomMembers(classBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {

                    String json = responseBody.string();
                    XLogUtils.json(json);

                    JSONObject jsonObject = new JSONObject(json);

                    if (XNetUtil.isOk(jsonObject)) {

                        identityMapList = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<Map<String, Integer>>>() {
                        }.getType());
                        // The owner and examiner types both start the exam. The examinee type
                        // joins through beStartedExamOfExaminer.
                        if (type_of_enter_owner == Type_org_Owner_Enter_ExaminationRoom) {
                            XLiveManager.getInstance().startExam(classBean.getId());
                        } else if (type_of_enter_owner == Type_Examiner_Enter_ExaminationRoom) {
                            XLiveManager.getInstance().startExam(classBean.getId());
                        } else if (type_of_enter_owner == Type_Examinee_Enter_ExaminationRoom) {
                            XLiveManager.getInstance().beStartedExamOfExaminer(classBean.getId());
                        }
                    }
                }, XThrowableUtil::netThrowable);
    }



    /**
     * 更新考场的服务器状态
     * 1 代表 进入（仅考生）
     * 0 代表 删除（仅考生）
     * 4 代表 考官退出考场
     * */
    public void updateServerState(int state) {
        // States 1 and 0 call the server only for identity 1. State 4 calls it for any identity,
        // and any other value does nothing.
        if (classBean == null) {
            XLogUtils.e("更新服务器状态出错，考场信息为null!");
            return;
        }

        if (state == 1) {
            if (kjUserBean != null && kjUserBean.getIdentity() == 1) {
                disposable = Network.getUtilApi().enterServerState(classBean.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBody -> {

                        }, XThrowableUtil::netThrowable);
            }
        } else if (state == 0) {
            if (kjUserBean != null && kjUserBean.getIdentity() == 1) {
                disposable = Network.getUtilApi().deleteServerState(classBean.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBody -> {

                        }, XThrowableUtil::netThrowable);
            }
        } else {
            if (state == 4) {
                disposable = Network.getUtilApi().examinerExitRoom(classBean.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBody -> {

                        }, XThrowableUtil::netThrowable);
            }
        }
    }


    /**
     * 启动服务端轮询
     * */
    public void startExamineeLocalServerRotation() {

        XLogUtils.e("开启本地服务器的轮询  只有学生会轮训");
        // Without a login no poll starts, and an existing one is left running.
        if (!LucasUtil.isLogin()) {
            return;
        }

        if (kjUserBean != null && kjUserBean.getIdentity() == 1) {
            //轮询启动的时候，先关闭之前的所有轮询
            if (disposable_rotation != null && !disposable_rotation.isDisposed()) {
                disposable_rotation.dispose();
            }
            // The first tick fires three seconds after subscribing and runs on the main thread.
            disposable_rotation = Observable.interval(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {

                        // The code treats -1 as no Pong stored yet. It seeds the current time and
                        // skips this tick.
                        if (SPUtils.getInstance().getLong("Pong") == -1L) {
                            SPUtils.getInstance().put("Pong", TimeUtils.getNowMills());
                            return;
                        }
                        // Example: Pong stored at 10000 ms. A tick at 16000 gives 6000 > 5000 and
                        // queries the server, while a tick at 14000 gives 4000 and does nothing.
                        if ((TimeUtils.getNowMills() - SPUtils.getInstance().getLong("Pong") > 5000)) {
                            // examineeBean and its testroom are set outside this class. Until both
                            // exist, a stale Pong triggers no query.
                            if (examineeBean != null && examineeBean.getTestroom() != null) {
                                currenttl(examineeBean.getTestroom().getId());
                            }
                        }
            });
        }
    }

    /**
     * 停止服务端轮询
     * */
    public void stopExamineeLocalServerRotation() {
        if (disposable_rotation != null && !disposable_rotation.isDisposed()) {
            disposable_rotation.dispose();
        }
    }


    /**
     * 获取当前服务器中考场用户的轮询
     * */
    public void currenttl(String testRoonId) {
        // Each call replaces disposable, so an earlier request from the same poll is no longer
        // tracked.
        disposable = Network.getUtilApi().currenttl(testRoonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {

                    String json = responseBody.string();
                    XLogUtils.json(json);
                    JSONObject jsonObject = new JSONObject(json);
                    if (XNetUtil.isOk(jsonObject)) {

                        KJWildBean curuntl = new Gson().fromJson(jsonObject.optString("data"), KJWildBean.class);
                        if (curuntl == null) {
                            return;
                        }

                        // The bean is serialized back to JSON so handleKjMessage applies its usual
                        // dispatch and refreshes lastMsgReceived.
                        handleKjMessage(new Gson().toJson(curuntl));
                        // Game-over ends the session, so polling stops here. Any other code keeps
                        // the interval running.
                        if (curuntl.getCode() == FanerConstant.ExamMsgTypeGameOver) {
                            if (disposable_rotation != null && !disposable_rotation.isDisposed()) {
                                disposable_rotation.dispose();
                            }
                        }
                    }
                }, XThrowableUtil::netThrowable);
    }
}
