/*
 * Shows video search results and opens a video's detail screen when a row is tapped. The host
 * calls getSearch with a query, which cancels any pending search and then replaces the contents of
 * listVideo, the list the adapter renders. Until a search returns results, the list is hidden and
 * the empty hint is shown. The view is inflated once and reused on later onCreateView calls.
 */
package com.syberix.qifan.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.SearchVideoBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.search.adapter.SearchVideoAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 搜索视频界面
 */
public class SearchVideoFragment extends BaseFragment {
    /**
     * Backing list shared with searchVideoAdapter. It is refilled in place so the adapter's
     * reference stays valid.
     */
    private List<SearchVideoBean> listVideo = new ArrayList<>();
    SearchVideoAdapter searchVideoAdapter;

    /**
     * Root view cached so that re-creating the fragment's view reuses the list, adapter and click
     * listener.
     */
    private View view;
    private View no_hint;
    private RecyclerView recycle;

    /**
     * 创建view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is detached from its old parent first, because a view can have only one
        // parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_search_video, container, false);
            recycle = view.findViewById(R.id.reList);

            no_hint = view.findViewById(R.id.no_hint);
            // Starts in the empty state: the list is hidden and the hint shown until getSearch
            // receives at least one result.
            recycle.setVisibility(View.GONE);
            no_hint.setVisibility(View.VISIBLE);

            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycle.setItemAnimator(new DefaultItemAnimator());

            searchVideoAdapter = new SearchVideoAdapter(R.layout.item_search_video, listVideo);
            recycle.setAdapter(searchVideoAdapter);
            searchVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the image and id are copied into the VideoDataBean passed to
                    // VideoInfo2Activity under "selectVideoDataBean". Other fields of the search
                    // bean are not carried over.
                    VideoDataBean videoDataBean = new VideoDataBean();
                    videoDataBean.setImg(listVideo.get(position).getImg());
                    videoDataBean.setId(listVideo.get(position).getId());

                    Intent intent = new Intent(getContext(), VideoInfo2Activity.class);
                    intent.putExtra("selectVideoDataBean", videoDataBean);
                    ActivityUtils.startActivity(intent);
                }
            });
        }
        return view;
    }


    /**
     * 视频网络搜索请求
     */
    public void getSearch(String searchContent) {
        // Cancels an unfinished earlier search, so a late response for an old query cannot
        // overwrite newer results.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Network.getSearchVideoApi().getSearchVideo(searchContent)
                .subscribeOn(Schedulers.io())//在io线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//主线程处理结果
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Reads the body once into a string, which is then used for both logging
                        // and JSON parsing.
                        String json = responseBody.string();
                        LogUtils.json(json);
                        JSONObject jsonObject = new JSONObject(json);
                        // On a status rejected by LucasUtil.isok, the server's "message" is shown
                        // and the list and visibility stay as they were.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject json_data = new JSONObject(jsonObject.optString("data"));
                            String arr_lp = (json_data.optString("results"));
                            List<SearchVideoBean> lp = gson.fromJson(arr_lp, new TypeToken<List<SearchVideoBean>>() {
                            }.getType());

                            // The list and the hint are toggled together. For example, 3 results
                            // show the list and hide the hint, while 0 results do the reverse.
                            if (lp.size() > 0) {
                                recycle.setVisibility(View.VISIBLE);
                                no_hint.setVisibility(View.GONE);
                            } else {
                                recycle.setVisibility(View.GONE);
                                no_hint.setVisibility(View.VISIBLE);
                            }
                            // Clears and refills in place so the adapter's list reference stays
                            // valid, then redraws every row.
                            listVideo.clear();
                            listVideo.addAll(lp);
                            searchVideoAdapter.notifyDataSetChanged();
                        } else {
                            showToast(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("网络请求失败！");
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into "null" before trim, so the
                        // report call cannot throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });

    }

}
