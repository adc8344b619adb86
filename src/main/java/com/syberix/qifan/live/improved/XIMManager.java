/*
 * Keeps one process-wide instance that asks the utility API, through getIsNeedHx, for wild-service
 * data and caches the parsed WildDataBean in a public field. checkService and getNeedHx both run
 * the request and the parsing on the io scheduler. Each replaces wildDataBean only when
 * XNetUtil.isOk accepts the response, and sends errors to XThrowableUtil.netThrowable.
 * reConnectWild counts its attempts and chains connectWild to joinChatRoom through a
 * ConnectWildCallback.
 */
package com.syberix.qifan.live.improved;

import com.google.gson.Gson;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.wild.databean.WildDataBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class XIMManager {
    private Disposable disposable;

    private XIMManager() {

    }

    /**
     * Holder idiom: the instance is created when SingletonHolder is first loaded, which is the
     * first getInstance call, and class initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final XIMManager sInstance = new XIMManager();
    }

    public static XIMManager getInstance() {
        return XIMManager.SingletonHolder.sInstance;
    }

    /**
     * Each successful checkService or getNeedHx response replaces this on an io thread; until then
     * readers get the default bean.
     */
    public WildDataBean wildDataBean = new WildDataBean();

    public void checkService(Boolean sub) {
        // subscribeOn and observeOn both use the io scheduler, so parsing and the assignment to
        // wildDataBean happen off the main thread.
        disposable = Network.getUtilApi().getIsNeedHx(sub)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(responseBody -> {
                    String result = responseBody.string();
                    XLogUtils.json(result);
                    JSONObject jsonObject = new JSONObject(result);
                    // A response that XNetUtil.isOk rejects leaves the previous wildDataBean in
                    // place.
                    if (XNetUtil.isOk(jsonObject)) {
                        Gson gson = new Gson();
                        wildDataBean = gson.fromJson(jsonObject.optString("data"), WildDataBean.class);
                        wildDataBean.is_wild_available();
                    }
                }, XThrowableUtil::netThrowable);
    }

    public void connectWild() {

    }

    public boolean isWildConnect() {

        return false;
    }

    public void reConnectWild(String chat_room_id) {
        // Counts reconnect attempts, and no shown code resets the count.
        tryConnectChatRoomSendPing++;
        // joinChatRoom is called only from the success callback, so the chat room is joined only
        // after connectWild reports success.
        connectWild(new ConnectWildCallback() {
            @Override
            public void onSuccess() {
                XLogUtils.e("加入野火 ConnectWildCallback onSuccess");
                joinChatRoom(chat_room_id);
            }
        });
    }

    public void connectWild(ConnectWildCallback connectWildCallback) {

    }

    public void joinChatRoom(String chat_room_id) {

    }

    public int tryConnectChatRoomSendPing = 0;

    public interface ConnectWildCallback {
        void onSuccess();
    }


    public void getNeedHx(String devices, ConnectWildCallback connectWildCallback) {
        // The same request and parsing as checkService, with sub fixed to true; on success it
        // replaces wildDataBean.
        disposable = Network.getUtilApi().getIsNeedHx(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(responseBody -> {
                    String result = responseBody.string();
                    XLogUtils.json(result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (XNetUtil.isOk(jsonObject)) {
                        Gson gson = new Gson();
                        wildDataBean = gson.fromJson(jsonObject.optString("data"), WildDataBean.class);
                        wildDataBean.is_wild_available();
                    }
                }, XThrowableUtil::netThrowable);
    }

    public void sendChatRoomMsg(String chat_room_id, String send_msg) {

    }


    public void sendPingMsg(String chat_room_id, String send_msg) {

    }

    public void go2ExamChatActivity(String teacher_id, ClassBean classBean) {

    }

    public void sendMsg(String toChatUserName, String fromTags) {

    }
}
