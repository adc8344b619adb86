package com.syberix.qifan.mvp.OSSBase;

import com.syberix.qifan.network.Network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * 上传相关的数据层
 */
public class OssModel implements OssContract.Model {

    /**
     * Collects the song (types "2") for the signed-in user, whose id the request's login carries.
     * The request runs on io and answers on the main thread.
     */
    @Override
    public Observable<ResponseBody> getGoCollect(String userId, String songId) {
        return Network.getUtilApi()
                .collect("2", songId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }
}
