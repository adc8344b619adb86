/*
 * Declares the MVP contract for the recording-publish screen. The Model supplies data and returns
 * collect and uncollect requests as RxJava Observables of raw response bodies. The Presenter
 * drives those requests plus the view-count, publish and detail calls. The View receives the
 * results through UI update and progress callbacks. The Presenter is bound to the View and Model
 * types through the generics of BasePresenter.
 */
package com.syberix.qifan.ui.music.improve;

import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.mvp.base.BaseModel;
import com.syberix.qifan.mvp.base.BasePresenter;
import com.syberix.qifan.mvp.base.BaseView;
import com.syberix.qifan.mvp.base.LucasCallback;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * 录音发布相关的MVP契约
 */
interface MusicRecordContract {


    interface Model extends BaseModel {
        /**
         * Delivers its result through the callback rather than a return value.
         */
        void getData3(LucasCallback callback);

        /**
         * 收藏
         */
        Observable<ResponseBody> getGoCollect(String types, String types_id);
        /**
         * 取消收藏
         */
        Observable<ResponseBody> getGoDeCollect(String types, String types_id);

    }


    /**
     * Callbacks the presenter invokes once a request finishes; freshUICollect receives the new
     * collect state as an int.
     */
    interface View extends BaseView {
        /**
         * Ui更新<p>
         * <br/>
         */
        void updateUI3(MusicDataBean dataBean);

        /**
         * 显示进度条<p>
         * <br/>
         */
        void showProgress();

        /**
         * 隐藏进度条<p>
         * <br/>
         */
        void hideProgress();

        /**
         * 刷新UI
         */
        void freshUICollect(int isCollect);

        /**
         * 刷新UI
         */
        void freshUiUpLocalMusicToFaner();

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        abstract void request3();

        /**
         * 收藏
         */
        abstract void collect(String types, String typesId);
        /**
         * 取消收藏
         */
        abstract void decollect(String types, String typesId);

        /**
         * 浏览记录接口
         * @param mudicId
         */
        abstract void addSingNumber(String mudicId);

        /**
         * 上传发布音乐接口
         * @param mudicNote
         * @param compositionId
         */
        abstract void upLocalMusicToFaner(String mudicNote, String compositionId);

        /**
         * 获取音乐的详情信息
         */
        abstract void getMusicDetail(MusicDataBean musicDataBean);
    }

}
