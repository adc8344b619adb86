/*
 * Runs the recording screen's requests: each method subscribes to a model or Network observable,
 * parses the raw JSON body, checks its status field with LucasUtil.isok, and then shows a toast
 * and calls a matching View callback. Every subscription is stored in the disposable field and
 * added to a composite, so detachView can cancel anything still in flight. Collect and uncollect
 * wrap their requests in show and hide progress calls; the publish, view-count and detail requests
 * do not. Failures are shown as toasts or logged, and reported through LucasUtil.upBugly.
 */
package com.syberix.qifan.ui.music.improve;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.mvp.base.LucasCallback;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 录音发布相关的Presenter
 */
public class MusicRecordPresenter extends MusicRecordContract.Presenter {
    /**
     * rxjava中的subscribe操作符类，可以接受关闭等操作
     */
    private Disposable disposable;
    /**
     * Tracks every subscription this presenter makes, so cancelling is not limited to the latest
     * one held in disposable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public MusicRecordContract.Model createModel() {
        return new MusicRecordModel();
    }

    /**
     * The view is cleared before the request is disposed. The disposable holds only the latest
     * subscription, because every request method overwrites it; every subscription is also kept
     * in a composite that is cleared here.
     */
    @Override
    public void detachView() {
        view = null;

        // RxJava取消订阅
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        compositeDisposable.clear();
        if (model != null) {
            model.onDestroy();
        }
        this.disposable = null;
        this.model = null;
        this.view = null;
    }

    @Override
    void request3() {
        // The callback ignores its result, so this call has no effect on the view.
        model.getData3(new LucasCallback() {
            @Override
            public void onResult(String data) {
            }
        });
    }

    @Override
    void collect(String types, String typesId) {
        // Progress is shown before subscribing and hidden first in both consumers, so it is
        // dismissed whether the request succeeds, returns a failure status, or errors.
        view.showProgress();
        disposable = model.getGoCollect(types, typesId).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                view.hideProgress();
                // An exception thrown in this consumer, such as malformed JSON in new JSONObject,
                // is routed by RxJava to the error consumer below, which shows the failure toast.
                String response = responseBody.string();
                LogUtils.json(response);
                JSONObject jsonObject = new JSONObject(response);
                if (LucasUtil.isok(jsonObject.optString("status"))) {
                    ToastUtils.showShort("收藏成功！");
                    // 1 marks the item as collected; decollect passes 0.
                    view.freshUICollect(1);
                } else {
                    jsonObject.optString("message");
                    ToastUtils.showShort("收藏曲库网络请求失败！");

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideProgress();
                ToastUtils.showShort("收藏曲库网络请求失败！");
                LogUtils.e(throwable.getMessage());
                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());

            }
        });
        // The composite keeps this subscription cancellable from detachView even after a later
        // request overwrites the disposable field.
        compositeDisposable.add(disposable);
    }

    @Override
    void decollect(String types, String typesId) {
        view.showProgress();
        disposable = model.getGoDeCollect( types, typesId).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                view.hideProgress();
                String response = responseBody.string();
                LogUtils.json(response);
                JSONObject jsonObject = new JSONObject(response);
                if (LucasUtil.isok(jsonObject.optString("status"))) {
                    ToastUtils.showShort("取消收藏成功！");
                    view.freshUICollect(0);
                } else {
                    // Unlike collect, this shows the server's own message when the status is a
                    // failure.
                    ToastUtils.showShort(jsonObject.optString("message"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideProgress();
                ToastUtils.showShort("取消收藏曲库网络请求失败！");
                LogUtils.e(throwable.getMessage());
                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    void addSingNumber(String mudicId) {
        // Records a view of the given id; the response is only logged and no view callback runs,
        // so the user never sees a failure.
        disposable = Network.getUtilApi().skanMusic(mudicId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String responce = responseBody.string();
                        LogUtils.json(responce);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("视频浏览记录刷新网络请求失败!");
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    void upLocalMusicToFaner(String mudicNote, String compositionId) {
        // On success the view is told the publish finished; no progress indicator is shown around
        // this request.
        disposable = Network.getMusicApi().upPubilshedMusic(mudicNote, compositionId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                String body = responseBody.string();
                LogUtils.json(body);
                JSONObject jsonObject = new JSONObject(body);
                if (LucasUtil.isok(jsonObject.optString("status"))) {
                    ToastUtils.showShort("发布成功！");
                    view.freshUiUpLocalMusicToFaner();
                } else {
                    ToastUtils.showShort(jsonObject.optString("message"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort("上传网络请求失败！");
                LogUtils.e(throwable.getMessage());
                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    void getMusicDetail(MusicDataBean musicDataBean) {
        // The server is queried only when the bean lacks an accompaniment or an mp3 value; null
        // and empty strings both count as missing. For example, accompaniment "" with mp3 "a.mp3"
        // triggers the request, while two non-empty values skip it.
        if (musicDataBean.getAccompaniment() == null || musicDataBean.getAccompaniment().length() < 1||musicDataBean.getMp3()==null||musicDataBean.getMp3().length()<1) {
            disposable = Network.getUtilApi().getMusicDetail(musicDataBean.getMudicId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                @Override
                public void accept(ResponseBody responseBody) throws Exception {
                    String responce = responseBody.string();
                    LogUtils.json(responce);
                    JSONObject jsonObject = new JSONObject(responce);
                    if (LucasUtil.isok(jsonObject.optString("status"))) {
                        // The data field is parsed with Gson into a new bean that replaces the
                        // passed one for the view; the argument itself is not modified.
                        MusicDataBean musicDataBean1 = new Gson().fromJson(jsonObject.optString("data"), MusicDataBean.class);
                        view.updateUI3(musicDataBean1);
                    } else {
                        ToastUtils.showShort(jsonObject.optString("message"));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastUtils.showShort("网络请求失败");
                    LogUtils.e(throwable.getMessage());
                    LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                }
            });
            compositeDisposable.add(disposable);
        } else {
            // Both values are present, so the bean goes to the view as it is, with no network
            // call.
            view.updateUI3(musicDataBean);
        }
    }
}
