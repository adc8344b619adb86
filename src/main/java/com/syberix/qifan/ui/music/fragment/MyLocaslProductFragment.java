/*
 * Lists the user's locally saved music works from the "music_product" JSON cache and lets the user
 * open one for playback or, from a row menu, publish or delete it. Publishing needs an OSS client,
 * which initOSS builds from temporary credentials fetched at setup. upload then puts the recording
 * into the bucket, and on success upLocalMusic reports the id and URL to the backend, which in
 * turn posts a sticky event. The list field is shared with the adapter. Both delete and a
 * successful upload edit that list and the cached JSON, then redraw.
 */
package com.syberix.qifan.ui.music.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.databean.bus.PublishedMusicBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.music.MusicLocalPlayActivity;
import com.syberix.qifan.ui.music.adapter.LocaslMusicAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;
import com.syberix.qifan.util.fanerutil.FanerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyLocaslProductFragment extends BaseFragment {

    /**
     * Backing list handed to the adapter by reference, so rows change only by mutating this list
     * and then notifying the adapter.
     */
    private List<MusicDataBean> list = new ArrayList<>();

    /**
     * Root view kept across onCreateView calls, so the layout is inflated and set up only once per
     * fragment instance.
     */
    private View view;
    private RecyclerView recycle;
    private TextView no_hint;
    private RefreshLayout refreshLayout;
    LocaslMusicAdapter locaslMusicAdapter;
    private CustomPopWindow mCustomPopWindow;

    /**
     * Stays null until initOSS gets a successful credential response; upload refuses to run while
     * it is null.
     */
    private OSSClient oss;
    /**
     * Filled from the credential response in initOSS and passed to the STS credential provider.
     */
    private String AccessKeyId = "";
    private String AccessKeySecret = "";
    private String SecurityToken = "";
    public ProgressDialog progressDialog;
    /**
     * Handle of the pending upload, kept so that onDestroy can cancel it.
     */
    private OSSAsyncTask task;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // On a later call the kept view may still be attached to its previous container. It is
        // detached first, because a view can have only one parent and adding it again would throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_local_music, container, false);
            recycle = view.findViewById(R.id.reList);
            no_hint = view.findViewById(R.id.no_hint);
            refreshLayout = view.findViewById(R.id.refreshLayout);

            // Starts with the empty hint shown; getSearch switches to the list when the cache
            // holds entries.
            recycle.setVisibility(View.GONE);
            no_hint.setVisibility(View.VISIBLE);

            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycle.setItemAnimator(new DefaultItemAnimator());
            // The adapter wraps the same list instance that getSearch, delete and upload mutate.
            locaslMusicAdapter = new LocaslMusicAdapter(R.layout.item_myproduct_music, list);
            recycle.setAdapter(locaslMusicAdapter);

            locaslMusicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // These ids are the ones the adapter registers with addOnClickListener: box
                    // opens playback and img_more opens the row menu.
                    if (view.getId() == R.id.box) {
                        Intent intent = new Intent(getActivity(), MusicLocalPlayActivity.class);
                        intent.putExtra("LocalMusicDataBean", (Serializable) list.get(position));
                        ActivityUtils.startActivity(intent);
                    } else if (view.getId() == R.id.img_more) {
                        MusicDataBean localMusicSingDataBean = list.get(position);
                        showPopMenu(view, localMusicSingDataBean,position);
                    }
                }
            });

            getSearch();
            MaterialHeader materialRefrshHeader = new MaterialHeader(getActivity());
            materialRefrshHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
            refreshLayout.setRefreshHeader(materialRefrshHeader);

            // The credential request runs asynchronously; until it succeeds, oss is null and a
            // publish attempt only shows the failure toast.
            initOSS();
        }
        return view;
    }

    /**
     * position is the row position captured when the menu opens. Rows are removed by identity, as an
     * upload finishing meanwhile can shift positions.
     */
    private void showPopMenu(View anchorview, MusicDataBean musicDataBean, int position) {

        // Inflated without a parent, since CustomPopWindow hosts the view.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu, null);
        // Measuring with UNSPECIFIED specs gives the menu its natural size before it is shown, so
        // its width can set the offset.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // For a menu 200 px wide, xOff is -200 and the popup opens at x offset -190, mostly left
        // of the anchor's left edge, and 55 px higher than a plain drop-down.
        int xOff = -contentView.getMeasuredWidth();
        int yOff = -contentView.getMeasuredHeight();
        //处理popWindow 显示内容
        handleLogic(contentView, musicDataBean,position);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .create()
                .showAsDropDown(anchorview, xOff + 10, -55);

    }

    /**
     * menu1 publishes a work: it starts the upload, which drops the work from the cache once it
     * succeeds. menu2 deletes the recording file, the cache entry and the row.
     */
    private void handleLogic(View contentView, MusicDataBean musicDataBean,int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomPopWindow is assigned after handleLogic wires these listeners, but a
                // click can only come once the popup is showing, so the field is set by then. The
                // menu closes before either action runs.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:

                        // The file is built from the bean's stored local path.
                        String local_path = musicDataBean.getLocal_path();
                        File f = new File(local_path);
                        upload(f, musicDataBean,position);//发布
                        break;
                    case R.id.menu2:
                        // Clears the local flag on the in-memory bean; the cache is rewritten
                        // separately below.
                        musicDataBean.setIslocaled(false);
                        // The file deleted is the record directory joined with the song id, not
                        // getLocal_path. The toast appears only when FileUtils.delete reports
                        // success, but the cache and row removal go ahead either way.
                        if(FileUtils.delete(FanerUtils.getAppRecordDir(getActivity())+musicDataBean.getMyLocalSongId())){
                            showToast("删除成功！");
                        }
                        // A stored value of "-1" is treated as no saved list, so there is nothing
                        // to edit.
                        if (!CacheKnife.INSTANCE.get("music_product").equals("-1")) {
                            List<MusicDataBean> mList = new Gson().fromJson(CacheKnife.INSTANCE.get("music_product"), new TypeToken<List<MusicDataBean>>() {
                            }.getType());
                            for (int i = 0; i < mList.size(); i++) {
                                // Entries are matched by getMudicId, because the beans Gson
                                // creates are new objects and would not match the row's instance.
                                if (mList.get(i).getMudicId().equals(musicDataBean.getMudicId())) {
                                    mList.remove(i);
                                }
                            }
                            // The edited list is written back as JSON under the same key, so a
                            // later getSearch will not reload the deleted work.
                            CacheKnife.INSTANCE.put("music_product", new Gson().toJson(mList));
                        }

                        // List.remove(Object) removes the first element equal to the bean,
                        // independent of the position captured when the menu opened.
                        list.remove(musicDataBean);
                        // Visibility follows the remaining size: deleting the only row, for
                        // example, hides the list and shows no_hint.
                        if (list.size() > 0) {
                            locaslMusicAdapter.notifyDataSetChanged();
                            recycle.setVisibility(View.VISIBLE);
                            no_hint.setVisibility(View.GONE);
                        } else {
                            recycle.setVisibility(View.GONE);
                            no_hint.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        };
        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
    }

    /*读取本地缓存的作品*/
    public void getSearch() {
        // Starts empty, so a missing cache entry still goes through the visibility update below.
        List<MusicDataBean> mList = new ArrayList<>();
        if (!CacheKnife.INSTANCE.get("music_product").equals("-1")) {
            mList = new Gson().fromJson(CacheKnife.INSTANCE.get("music_product"), new TypeToken<List<MusicDataBean>>() {
            }.getType());
            // Reversed so that the entry saved last shows at the top.
            Collections.reverse(mList);
        }
        // Appends rather than replaces; onCreateView calls this only on first setup, when list is
        // still empty.
        list.addAll(mList);

        if (list.size() < 1) {//没数据
            recycle.setVisibility(View.GONE);
            no_hint.setVisibility(View.VISIBLE);
        } else {
            recycle.setVisibility(View.VISIBLE);
            no_hint.setVisibility(View.GONE);
            locaslMusicAdapter.notifyDataSetChanged();
        }
    }

    public void initOSS() {
        // Fetches temporary credentials, handles the result on the main thread and keeps the
        // subscription in the disposable field.
        disposable = Network.getUtilApi().getAliOss()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String jsonResponse = responseBody.string();
                        JSONObject o = new JSONObject(jsonResponse);
                        String code = o.optString("StatusCode");
                        // oss is created only on an ok StatusCode; otherwise it stays null and
                        // upload shows the failure toast.
                        if (LucasUtil.isok(code)) {
                            AccessKeyId = o.optString("AccessKeyId");
                            AccessKeySecret = o.optString("AccessKeySecret");
                            SecurityToken = o.optString("SecurityToken");
                            // The STS provider signs requests with the key pair plus the session
                            // token. The client is bound to the application context, not the
                            // fragment: 15 s timeouts, at most 5 concurrent requests and 2
                            // retries.
                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                            conf.setSocketTimeout(15 * 1000); // socket超时15秒
                            conf.setMaxConcurrentRequest(5); // 最大并发请求5个
                            conf.setMaxErrorRetry(2); // 失败重试2次
                            String endpoint = LucasUtil.getOssEndpoint();
                            oss = new OSSClient(Utils.getApp(), endpoint, credentialProvider, conf);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure oss stays null; the message is also logged and passed to
                        // LucasUtil.upBugly.
                        Toast.makeText(getActivity(), "初始化oss网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });

    }

    //我要发布
    public void upload(File file, final MusicDataBean musicDataBean,int position) {

        // Guards against publishing before initOSS has succeeded or after its request failed.
        if (oss == null) {
            showToast("发布失败！");
            return;
        }

        // A new dialog is created on each call and kept in the field, so that both callbacks can
        // dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("上传中...");
        progressDialog.show();

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("ystm-file", "app/" + musicDataBean.getMyLocalSongId(), file.getPath());
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; the dialog is a spinner and shows no percentage.
                LogUtils.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The object key is "app/" followed by the song id, the same id getMusicUrl turns into the
        // URL sent to the backend. asyncPutObject returns at once and reports through the
        // callbacks below.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The callback may run off the main thread, so UI and list work is posted with
                // runOnUiThread. If the fragment is detached, getActivity is null and all of that
                // work is skipped, including the backend report and the cache update.
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(()->{
                        showToast("发布成功！");
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                        //把发布的音频给后台
                        upLocalMusic(musicDataBean.getMudicId(),LucasUtil.getMusicUrl(musicDataBean.getMyLocalSongId()));

                        // The cache entry is dropped only after a successful upload.
                        musicDataBean.setIslocaled(false);
                        // Matches cache entries by getMudicId, as the delete path does, then
                        // writes the reduced list back under the same key.
                        List<MusicDataBean> mmList = new Gson().fromJson(CacheKnife.INSTANCE.get("music_product"), new TypeToken<List<MusicDataBean>>() {
                        }.getType());
                        for (int i = 0; i < mmList.size(); i++) {
                            if (mmList.get(i).getMudicId().equals(musicDataBean.getMudicId())) {
                                mmList.get(i).setIslocaled(false);
                                mmList.remove(i);
                            }
                        }
                        CacheKnife.INSTANCE.put("music_product", new Gson().toJson(mmList));  //移除本地缓存中的

                        // The published row is removed by identity only after a successful upload.
                        list.remove(musicDataBean);
                        // Redraws all rows so that the published work disappears from the list.
                        locaslMusicAdapter.notifyDataSetChanged();
                    });
                }
                // The logging below runs whether or not the activity was still available.
                LogUtils.d("PutObject", "UploadSuccess");
                LogUtils.d("ETag", result.getETag());
                LogUtils.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Uses the same main-thread hand-off as onSuccess. The cache and list stay
                // unchanged, so the work remains listed for another try.
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(()->{
                        showToast("发布失败！");
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                    });
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // A service exception carries the server's error code, request id, host id and raw
                // message, and all of them are logged.
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }

    //把本地音频传给后台
    public void upLocalMusic(String id, String url) {
        // Reports the published work's id and file URL to the backend; the subscription replaces
        // whatever the disposable field held.
        disposable = Network.getMusicApi().upPubilshedMusic(id, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String jsonResponse = responseBody.string();
                        LogUtils.json(jsonResponse);
                        JSONObject o = new JSONObject(jsonResponse);
                        String status = o.optString("status");
                        // On an ok status a sticky PublishedMusicBean(true) is posted, so a
                        // subscriber that registers later still receives it.
                        if (LucasUtil.isok(status)) { //  发布成功

                            LogUtils.e("opop", "发送粘性事件");
                            EventBus.getDefault().postSticky(new PublishedMusicBean(true));

                        } else {
                            // Otherwise the server's message text is shown as the toast.
                            String message = o.optString("message");
                            showToast(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures show a toast, and are logged and passed to
                        // LucasUtil.upBugly as in initOSS.
                        Toast.makeText(getActivity(), "下载歌曲网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消任务
        if (task != null && !task.isCanceled()){
            task.cancel();
        }
    }
}
