/*
 * Wraps the live-room endpoints in callback calls for one shared instance. createRoom and
 * destroyRoom both run through act, which subscribes on an I/O thread, reads the body as JSON and
 * reports success or failure by its status field. getRoomList does the same but also turns the
 * data field into a list of room ids. A failed request, or a body that is not JSON, reaches the
 * error handler and is reported with code -1.
 */
package com.syberix.qifan.Tim.scenes.net;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Tells the server which live rooms are on air: an anchor's room is added when it opens and
 * removed when it closes (HeartbeatManager keeps it listed meanwhile), and the rooms of a type
 * are listed for PK. Answers come on the main thread; a null callback is allowed.
 */
public class RoomManager {
    private static final String TAG = "RoomManager";

    /**
     * onFailed gets the server's status as an int with its message, or -1 and the error text when
     * the request itself fails.
     */
    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public interface GetRoomListCallback {
        void onSuccess(List<String> roomIdList);

        void onFailed(int code, String msg);
    }

    /**
     * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
     * creation of the one instance.
     */
    private static class SingletonHolder {
        private static final RoomManager sInstance = new RoomManager();
    }

    private RoomManager() {
    }

    public static RoomManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public void createRoom(String roomId, String type, ActionCallback callback) {
        act(Network.getLiveRoomApi().createRoom(roomId, type), callback);
    }

    public void destroyRoom(String roomId, String type, ActionCallback callback) {
        act(Network.getLiveRoomApi().destroyRoom(roomId, type), callback);
    }

    public void getRoomList(String type, GetRoomListCallback callback) {
        Network.getLiveRoomApi().getRoomList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // Parsed before the null check, so an unreadable body throws inside the
                    // subscriber and goes to the error handler below, which still logs it when
                    // there is no callback.
                    JSONObject json = new JSONObject(body.string());
                    if (callback == null) {
                        return;
                    }
                    if (LucasUtil.isok(json.optString("status"))) {
                        // A missing data field gives an empty string, which Gson reads as null, so
                        // onSuccess can receive null rather than an empty list.
                        List<String> rooms = new Gson().fromJson(json.optString("data"), new TypeToken<List<String>>() {
                        }.getType());
                        callback.onSuccess(rooms);
                    } else {
                        callback.onFailed(json.optInt("status"), json.optString("message"));
                    }
                }, throwable -> {
                    LogUtils.e(TAG, throwable.getMessage());
                    if (callback != null) {
                        // String.valueOf turns a null message into the text "null", so onFailed
                        // never gets a null msg.
                        callback.onFailed(-1, String.valueOf(throwable.getMessage()));
                    }
                });
    }

    private void act(Observable<ResponseBody> request, ActionCallback callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    JSONObject json = new JSONObject(body.string());
                    LogUtils.d(TAG, json);
                    if (callback == null) {
                        return;
                    }
                    if (LucasUtil.isok(json.optString("status"))) {
                        callback.onSuccess();
                    } else {
                        callback.onFailed(json.optInt("status"), json.optString("message"));
                    }
                }, throwable -> {
                    LogUtils.e(TAG, throwable.getMessage());
                    if (callback != null) {
                        callback.onFailed(-1, String.valueOf(throwable.getMessage()));
                    }
                });
    }
}
