/*
 * Supplies the contract's data layer: getData3 answers at once with a fixed string, while the
 * collect and uncollect methods build network requests that run on the IO scheduler and deliver
 * their results on the Android main thread.
 */
package com.syberix.qifan.ui.music.improve;

import com.syberix.qifan.mvp.base.LucasCallback;
import com.syberix.qifan.network.Network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

/**
 * 录音发布相关的数据层
 */
public class MusicRecordModel implements MusicRecordContract.Model {

    /**
     * Holds only the most recently built request; each getter overwrites it before returning it.
     */
    private Observable observable;

    @Override
    public void getData3(LucasCallback callback) {
        // Calls back synchronously with a hardcoded literal; no network request is made.
        callback.onResult("防守打法来得快所肩负的是解放了柯基");
    }

    @Override
    public Observable<ResponseBody> getGoCollect(String types,String typesId) {
        observable = Network.getUtilApi()
                .collect(types, typesId).subscribeOn(io.reactivex.schedulers.Schedulers.io())//发生在io线程中
                .observeOn(AndroidSchedulers.mainThread());//调度在主线程里面处理
        return observable;
    }
    @Override
    public Observable<ResponseBody> getGoDeCollect(String types,String typesId) {
        observable = Network.getUtilApi()
                .decollect(types, typesId).subscribeOn(io.reactivex.schedulers.Schedulers.io())//发生在io线程中
                .observeOn(AndroidSchedulers.mainThread());//调度在主线程里面处理
        return observable;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }
}
