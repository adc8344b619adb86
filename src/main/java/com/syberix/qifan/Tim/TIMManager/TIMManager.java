/*
 * Wraps the Tencent IM SDK and its UI kit behind one shared instance. Login fills in missing
 * credentials from cached fallbacks. A successful login starts the audio/video call manager and
 * posts a TimLoginSecBean on EventBus, and logout tears that manager down again. Incoming custom
 * messages are routed to one-to-one course handling and, when recent and from the current exam
 * group, to the exam manager. The class also sends C2C and group messages and opens XChatActivity
 * for a class or circle group.
 */
package com.syberix.qifan.Tim.TIMManager;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.MyApplication;
import com.syberix.qifan.Tim.chat.XChatActivity;
import com.syberix.qifan.Tim.login.UserInfo;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.databean.bus.TimLoginSecBean;
import com.syberix.qifan.databean.servicebean.CheckServiceBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.kj.bean.KjTimBean;
import com.syberix.qifan.ui.kj.trtc_exam_room.FanerKjManager;
import com.syberix.qifan.ui.one2one.Custom121Bean;
import com.syberix.qifan.ui.one2one.FanerAVCallManager;
import com.syberix.qifan.ui.one2one.O2OManager;
import com.syberix.qifan.util.LucasUtil;

import org.greenrobot.eventbus.EventBus;

public class TIMManager {
    private static final String TAG = "TIMManager";
    /**
     * Taken once when the singleton is built, so every login reads this same UserInfo object;
     * TIMLogin() stops early if it is null.
     */
    UserInfo mUserInfo = UserInfo.getInstance();


    private TIMManager() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call through JVM class
     * initialization, with no explicit locking.
     */
    private static class TIMManagerHolder {
        private static final TIMManager sInstance = new TIMManager();
    }

    public static TIMManager getInstance() {
        return TIMManagerHolder.sInstance;
    }


    /**
     * 登录TIM
     */
    public void TIMLogin() {
        if (mUserInfo == null) {
            XLogUtils.e("Error！ TIM登录 TIMLogin: mUserInfo为空！");
            return;
        }

        String cachedUserId = mUserInfo.getUserId();
        String cachedUserSig = mUserInfo.getUserSig();

        if (cachedUserId == null) {
            cachedUserId = LucasUtil.getUserId();
        }

        if (cachedUserSig == null) {
            String cachedServiceJson = SPUtils.getInstance().getString("环信缓存数据");
            CheckServiceBean checkServiceBean = new Gson().fromJson(cachedServiceJson, CheckServiceBean.class);
            // A token of length 0 or 1 is rejected and the signature stays null. The null check on
            // the bean covers a missing cache entry, for which Gson returns null.
            if (checkServiceBean != null && checkServiceBean.getToken() != null && checkServiceBean.getToken().length() > 1) {
                cachedUserSig = checkServiceBean.getToken();
            }
        }

        TIMLogin(cachedUserId, cachedUserSig);
    }

    /**
     * 登录TIM
     *
     * @param userID   userID
     * @param userSign signature
     */
    public void TIMLogin(String userID, String userSign) {

        // A missing app user id is only reported to Bugly; the login still runs with the id passed
        // in.
        String uid = LucasUtil.getUserId();
        if (uid == null){
            CrashReport.postCatchedException(new Throwable("自定义错误 空异常 已登录 uid为null"));
        }

        TUIKit.login(userID, userSign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                XLogUtils.e("TIMLogin  登录成功");
                OnTimLoginSeccess();
                EventBus.getDefault().post(new TimLoginSecBean());

            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // The toast is posted to the UI thread because the code does not assume the
                // callback runs on the main thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String errorTip = "登录失败, errCode = " + errCode + ", errInfo = " + errMsg;
                        XToast.showLong(errorTip);
                    }
                });
                String errorTip = "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg;
                XLogUtils.d("TIMLogin", errorTip);
            }
        });
    }


    public void OnTimLoginSeccess() {
        FanerAVCallManager.getInstance().init(Utils.getApp());
    }

    /**
     * True only when the SDK reports the logged-in state; any other status, including a login in
     * progress, gives false.
     */
    public boolean isTimLogin(){
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            return true;
        }else {
            return false;
        }

    }


    /**
     * Tim退出登录
     */
    public void OnTimLogout() {
        // The counterpart of OnTimLoginSeccess: FanerAVCallManager is stopped as an Android
        // service and then uninitialized as a singleton.
        Intent intent = new Intent(Utils.getApp(), FanerAVCallManager.class);
        Utils.getApp().stopService(intent);
        FanerAVCallManager.getInstance().unInit();
    }

    /**
     * 发送TIM消息
     */

    public void sendC2CMessage(MessageInfo messageInfo, boolean isFront) {
        C2CChatManagerKit.getInstance().sendMessage(messageInfo, isFront, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.e("TIM 发送 C2C类型 消息 发送成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("TIM 发送 C2C类型 消息 发送失败" + errCode + errMsg);
            }
        });
    }

    public void sendGroupMessage(MessageInfo messageInfo, boolean isFront) {
        GroupChatManagerKit.getInstance().sendMessage(messageInfo, isFront, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.e("TIM 发送 群消息 发送成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("TIM 发送 群消息 发送失败！errorcode:" + errMsg);
            }
        });
    }


    /**
     * 处理Faner的定制消息
     *
     * @param v2TIMMessage Tim消息
     */
    public void handleFanerMsg(V2TIMMessage v2TIMMessage) {
        LogUtils.d("TIMManager#handleFanerMsg");

        // Only custom elements are handled; other element types are ignored. The same payload is
        // parsed once for each bean type, in separate try blocks, so an error in the first does
        // not stop the second.
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {//如果是定制消息
            V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
            //一对一消息分发
            try {
                // Every custom payload that parses is treated as a one-to-one message. It is
                // tagged with the message's group id and delivered both on EventBus and to
                // O2OManager.
                Custom121Bean custom121Bean = new Gson().fromJson(new String(customElem.getData()), Custom121Bean.class);
                custom121Bean.setmGroupId(v2TIMMessage.getGroupID());
                if (custom121Bean != null) {
                    EventBus.getDefault().post(custom121Bean);
                    O2OManager.getInstance().postCourseMsg(custom121Bean);
                }
            } catch (Exception e) {
                XLogUtils.d(TAG, "Tim自定义的定制消息 invalid json: " + new String(customElem.getData()) +
                        " " + e.getMessage());
            }

            //当前进行中的笔试
            try {
                KjTimBean kjTimBean = new Gson().fromJson(new String(customElem.getData()), KjTimBean.class);
                // Exam messages are processed only while the app is in the foreground.
                if (kjTimBean != null && MyApplication.instance().isForeground) {
                    LogUtils.e("时间测试 本地的：" , TimeUtils.getNowMills()/1000);
                    LogUtils.e("时间测试 消息带的时间：" , v2TIMMessage.getTimestamp());
                    // Both values are in seconds. For example, a local time of 1000 and a message
                    // timestamp of 989 give 11, which is over 10, so the message is dropped and
                    // the method returns.
                    if (TimeUtils.getNowMills()/1000 - v2TIMMessage.getTimestamp() > 10){ //超过十秒钟的就不拉了
                        return;
                    }
                    //组id匹配则更新数据
                    if (ServiceManager.getInstance().getKjIdentify() == FanerConstant.ExamRoleCandidate) {
                        if (FanerKjManager.getInstance().getExamineeBean() != null) {
                            if (FanerKjManager.getInstance().getExamineeBean().getTestroom() != null) {
                                if (FanerKjManager.getInstance().getExamineeBean().getTestroom().getGroup() != null) {
                                    if (v2TIMMessage.getGroupID().equals(FanerKjManager.getInstance().getExamineeBean().getTestroom().getGroup())) {
                                        FanerKjManager.getInstance().handleAllKjTimMsg(kjTimBean);
                                        // Sticky, so a screen that subscribes after the message
                                        // arrives still receives the latest KjTimBean.
                                        EventBus.getDefault().postSticky(kjTimBean);
                                    }
                                }
                            }
                        }
                    } else {
                        if (FanerKjManager.getInstance().getKcBean() != null) {
                            if (FanerKjManager.getInstance().getKcBean().getGroup() != null) {
                                if (v2TIMMessage.getGroupID().equals(FanerKjManager.getInstance().getKcBean().getGroup())) {
                                    FanerKjManager.getInstance().handleAllKjTimMsg(kjTimBean);
                                    EventBus.getDefault().postSticky(kjTimBean);
                                }
                            }
                        }

                    }
                }
            } catch (Exception e1) {
                XLogUtils.d(TAG, "Tim自定义的定制消息 invalid json: " + new String(customElem.getData()) +
                        " " + e1.getMessage());
            }

        }
    }

    /**
     * 去往考试群的聊天室
     */
    public void go2ExamChatActivity(ClassBean classBean) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId(classBean.getGroup());
        chatInfo.setChatName(classBean.getName());
        Intent intent = new Intent(Utils.getApp(), XChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // Needed because the intent is built from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("聊天类型", "班级聊天室");
        intent.putExtra("classBean", classBean);

        ActivityUtils.startActivity(intent);

    }

    /**
     * 去往圈层聊天室
     */
    public void go2CircleChatActivity(CircleDataBean circleDataBean) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId(circleDataBean.getId());
        chatInfo.setChatName(circleDataBean.getName());
        Intent intent = new Intent(Utils.getApp(), XChatActivity.class);

        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("聊天类型", "圈层聊天室");
        intent.putExtra("circle", circleDataBean);

        ActivityUtils.startActivity(intent);

    }
}
