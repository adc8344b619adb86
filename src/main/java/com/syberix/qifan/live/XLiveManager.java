/*
 * Process-wide singleton that holds live-session state and opens the exam and live room screens.
 * Each exam entry point checks for microphone and camera permission, asking for it if needed. It
 * then fetches a room signature, keeps the parsed SigDataBean in sigDataBeanKj and decides how to
 * enter based on the activity on top. enterRoom and createOrEnterLiveRoom store the LiveDataBean
 * first, because updateServerState needs it to report status. Requests run on an io thread with
 * results on the main thread, and each one replaces the single disposable field.
 */
package com.syberix.qifan.live;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.databean.need121.SigDataBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.live.xlive.XLiveAnchorActivity;
import com.syberix.qifan.live.xlive.XLiveRoomAudienceActivity;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class XLiveManager {

    private Disposable disposable1;
    private Disposable disposable2;
    /**
     * Holds the last signature parsed, replaced on each successful fetch.
     */
    public SigDataBean sigDataBeanKj;
    public long liveTime;


    /**
     * Set by enterRoom and createOrEnterLiveRoom; updateServerState returns early while this is
     * null.
     */
    private LiveDataBean liveDataBean;
    private Disposable disposable;

    public LiveDataBean getLiveDataBean() {
        return liveDataBean;
    }

    public void setLiveDataBean(LiveDataBean liveDataBean) {
        this.liveDataBean = liveDataBean;
    }

    private XLiveManager() {

    }

    public static XLiveManager getInstance() {
        return XLiveManager.SingletonHolder.sInstance;
    }

    /**
     * JVM class initialisation creates the instance exactly once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final XLiveManager sInstance = new XLiveManager();
    }


    public void startExam(String trtc_room_id) {
        // When permission is missing, the fetch runs only from the callback given to
        // PermissionHelper.
        if (PermissionUtils.isGranted("MICROPHONE", "CAMERA")) {//已经有权限
            get_kj_signature(trtc_room_id);
        } else {//申请权限
            PermissionHelper.requestMicroPhoneAndCamera(() -> get_kj_signature(trtc_room_id));
        }
    }

    /**
     * This and beStartedExamOfExaminer run the same permission check and fetch as startExam.
     */
    public void startExamByExaminer(String trtc_room_id) {
        if (PermissionUtils.isGranted("MICROPHONE", "CAMERA")) {//已经有权限
            get_kj_signature(trtc_room_id);
        } else {//申请权限
            PermissionHelper.requestMicroPhoneAndCamera(() -> get_kj_signature(trtc_room_id));
        }
    }

    public void beStartedExamOfExaminer(String trtc_room_id) {
        if (PermissionUtils.isGranted("MICROPHONE", "CAMERA")) {//已经有权限
            get_kj_signature(trtc_room_id);
        } else {//申请权限
            PermissionHelper.requestMicroPhoneAndCamera(() -> get_kj_signature(trtc_room_id));
        }
    }

    /**
     * Uses the test-room endpoint, which takes no room id.
     */
    public void testExamEnterTrtc() {
        if (PermissionUtils.isGranted("MICROPHONE", "CAMERA")) {//已经有权限
            get_kj_signature_test();
        } else {//申请权限
            PermissionHelper.requestMicroPhoneAndCamera(() -> get_kj_signature_test());
        }
    }

    private void get_kj_signature_test() {
        disposable = Network.getUtilApi().testroomcode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Because observeOn comes before subscribe, the body is read on the main
                    // thread.
                    String bodyStr = resp.string();
                    XLogUtils.json(bodyStr);
                    JSONObject jsonObject = new JSONObject(bodyStr);
                    // A non-ok status is silently ignored, with no message and no navigation.
                    if (XNetUtil.isOk(jsonObject)) {
                        sigDataBeanKj = new Gson().fromJson(jsonObject.optString("data", ""), SigDataBean.class);
                        startKJTest(sigDataBeanKj, LucasUtil.getUserId());
                    }



                }, throwable -> {
                    XThrowableUtil.netThrowable(throwable);
                });

    }

    private void get_kj_signature(String trtc_room_id) {
        disposable = Network.getUtilApi().get_kj_signature(trtc_room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    String bodyStr = resp.string();
                    XLogUtils.json(bodyStr);
                    JSONObject jsonObject = new JSONObject(bodyStr);
                    if (XNetUtil.isOk(jsonObject)) {
                        sigDataBeanKj = new Gson().fromJson(jsonObject.optString("data", ""), SigDataBean.class);
                        // Both branches call startKJ; with three or more examiners, for example 3,
                        // the only difference is the log line written first.
                        if (sigDataBeanKj.getExaminer_number() < 3) {
                            startKJ(sigDataBeanKj, LucasUtil.getUserId());
                        } else {
                            LogUtils.e("考场已经有三位考官了，此刻只能以监考官身份进去（防杀进程，请检查考官人数状态正常与否）");

                            startKJ(sigDataBeanKj, LucasUtil.getUserId());
                        }
                    }



                }, throwable -> {
                    XThrowableUtil.netThrowable(throwable);
                });

    }


    private void startKJTest(final SigDataBean sigDataBean, final String userId) {
        // The top activity's local class name is matched by substring.
        String topActivity = ActivityUtils.getTopActivity().getLocalClassName();
        if (topActivity.contains("TRTCExaminationRoomActivity")) {//视频房间在用
            LogUtils.e("已经是视频房间了");
        }
    }


    /**
     * 启动课件直播界面
     */
    private void startKJ(final SigDataBean sigDataBean, final String userId) {
        String topActivity = ActivityUtils.getTopActivity().getLocalClassName();
        if (topActivity.contains("TRTCExaminationRoomActivity")) {//视频房间在用
            LogUtils.e("已经是视频房间了");
            return;
        } else if (topActivity.contains("TRTCTestExaminationRoomActivity")) {
            ActivityUtils.getTopActivity().finish();
            ThreadUtils.runOnUiThreadDelayed(() -> diectGotoTrtc(sigDataBean, userId), 1000);

        } else { // 不在视频直播里就进去
            diectGotoTrtc(sigDataBean, userId);
        }
    }

    static public void enterRoom(LiveDataBean liveDataBean) {
        XLiveManager.getInstance().setLiveDataBean(liveDataBean);

        Intent intent = new Intent(ActivityUtils.getTopActivity(), XLiveRoomAudienceActivity.class);
        intent.putExtra("room_title", liveDataBean.getName());
        intent.putExtra("group_id", liveDataBean.getRoom().getId());
        intent.putExtra("use_cdn_play", true);
        // The anchor id falls back from the author to the theater, then to an empty string.
        intent.putExtra("anchor_id", liveDataBean.getAuthor() != null ? liveDataBean.getAuthor().getId() : ((liveDataBean.getTheater() != null) ? liveDataBean.getTheater().getId() : ""));
        // The pusher name follows the same author, then theater, then empty fallback.
        intent.putExtra("pusher_name", liveDataBean.getAuthor() != null ? liveDataBean.getAuthor().getUsername() : ((liveDataBean.getTheater() != null) ? liveDataBean.getTheater().getName() : ""));
        // The same image serves as both the cover and the avatar.
        intent.putExtra("cover_pic", liveDataBean.getImg());
        intent.putExtra("pusher_avatar", liveDataBean.getImg());

        ActivityUtils.startActivity(intent);
    }

    static public void createOrEnterLiveRoom(LiveDataBean liveDataBean) {

        XLiveManager.getInstance().setLiveDataBean(liveDataBean);

        // The application context is passed rather than an activity.
        XLiveAnchorActivity.start(Utils.getApp(), liveDataBean.getRoom().getId(), liveDataBean);
    }


    /**
     * type is sent as the new status; the reply is ignored and errors go to netThrowable.
     */
    public void updateServerState(Integer type) {
        if (liveDataBean == null) {
            LogUtils.e("liveDataBean为空，请检查并提前赋值！");
            return;
        }
        disposable = Network.getUtilApi().updateLiveStatus(liveDataBean.getId(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {

                }, XThrowableUtil::netThrowable);
    }

    public void diectGotoTrtc(final SigDataBean sigDataBean, final String userId) {
    }
}
