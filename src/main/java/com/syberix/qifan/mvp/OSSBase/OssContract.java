/*
 * MVP contract for uploading a file to Alibaba Cloud OSS: the presenter sets up a client, runs the
 * upload, and reports the outcome to the view through the success or failure callback.
 */
package com.syberix.qifan.mvp.OSSBase;

import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.mvp.base.BaseModel;
import com.syberix.qifan.mvp.base.BasePresenter;
import com.syberix.qifan.mvp.base.BaseView;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.ResponseBody;

public interface OssContract {
    /**
     * 视图
     */
    interface View extends BaseView {
        /**
         * Receives the same File that was uploaded, so the view knows which upload finished.
         */
        void freshUIUpFileSuccess(File f);
        void freshUIUpFileFail();

        void showProgress();
        void hideProgress();

    }

    interface Model extends BaseModel {

        /**
         * 喜欢网络请求
         *
         * @param songId 歌曲Id
         **/
        Observable<ResponseBody> getGoCollect(String userId, String songId);

    }


    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * In OssPresenter, initOSS must have built a client first, and musicId becomes the object
         * key after the app/ prefix.
         */
        public abstract void upload(File f, MusicDataBean bean,String musicId);

        public abstract void initOSS();

    }
}
