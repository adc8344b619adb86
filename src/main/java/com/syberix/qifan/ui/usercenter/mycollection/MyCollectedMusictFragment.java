/*
 * Shows the user's collected music as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. onCreateView builds the view once and sets up the adapter
 * over the shared listMusic and the refresh listeners. Every path that loads data ends in
 * getSearch, which fetches one page on an IO thread and handles the reply on the main thread. Page
 * 1 empties listMusic before the request and later pages append to it, while pageNumber records
 * the last page asked for. Both the success and error paths call stopLoadRefresh, so the header
 * and footer animations are always ended.
 */
package com.syberix.qifan.ui.usercenter.mycollection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.music.MusicSituationActivity;
import com.syberix.qifan.ui.search.adapter.SearchMusicAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 我的收藏
 */
public class MyCollectedMusictFragment extends BaseFragment {

    /**
     * Root view kept across onCreateView calls, so the list, its adapter and the loaded pages
     * survive when the fragment's view is recreated.
     */
    private View view;
    private RecyclerView recycle;
    private TextView no_hint;
    private SearchMusicAdapter searchMusicAdapter;
    /**
     * Backing list shared by the adapter and the click handler; getSearch changes it and notifies
     * the adapter after each change.
     */
    private List<MusicDataBean> listMusic = new ArrayList<>();
    /**
     * Last page requested: starts at 1, is raised by load-more, is reset by refresh, and is
     * stepped back in getSearch when a later page fails.
     */
    private int pageNumber = 1;
    private RefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view may still be attached to the previous container, and Android allows a view
        // only one parent, so it is detached before being returned again.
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
            // Starts in the empty state; getSearch switches visibility once a reply reports a
            // count above zero.
            recycle.setVisibility(View.GONE);
            no_hint.setVisibility(View.VISIBLE);
            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycle.setItemAnimator(new DefaultItemAnimator());
            searchMusicAdapter = new SearchMusicAdapter(R.layout.item_search_music, listMusic);
            recycle.setAdapter(searchMusicAdapter);
            searchMusicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), MusicSituationActivity.class);
                    // position indexes listMusic directly, which holds because the adapter was
                    // built over this same list.
                    intent.putExtra("MusicDataBean", (Serializable) listMusic.get(position));
                    ActivityUtils.startActivity(intent);
                }
            });
            // The first page is requested at once; the listeners set up below only react to later
            // user gestures.
            getSearch(1);
            //下拉刷新设置
            MaterialHeader refreshHeader = new MaterialHeader(getActivity());
            refreshHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
            refreshLayout.setRefreshHeader(refreshHeader);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Refresh restarts from page 1 and turns load-more back on, since getSearch
                    // switches it off once every item is loaded.
                    pageNumber = 1;
                    getSearch(pageNumber);
                    refreshLayout.setEnableLoadmore(true);
                }
            });
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                    // pageNumber is raised before the request; if the request fails, the error
                    // handler lowers it again so the same page is retried.
                    pageNumber++;
                    getSearch(pageNumber);
                }
            });
        }
        return view;
    }


    /**
     * 获取收藏的音乐列表
     *
     * @param page 页码
     */
    public void getSearch(int page) {
        ((MyCollectionActivity) getActivity()).mProgressBarHandler.show();
        // Page 1 replaces the list, so the list is cleared and the adapter notified at once; stale
        // rows disappear before the reply arrives.
        if (page == 1) {
            listMusic.clear();
            searchMusicAdapter.notifyDataSetChanged();
        }
        // The request runs on an IO thread and both callbacks run on the main thread, so they can
        // touch views and listMusic directly; the casts to MyCollectionActivity require this
        // fragment to be hosted there.
        disposable = Network
                .getUtilApi()
                .getUserLikeMusic("2", "" + page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   ((MyCollectionActivity) getActivity()).mProgressBarHandler.hide();
                                   stopLoadRefresh();
                                   String string = responseBody.string();
                                   LogUtils.json(string);
                                   JSONObject jsonObject = new JSONObject(string);
                                   if (LucasUtil.isok(jsonObject.optString("status"))) {
                                       Gson gson = new Gson();
                                       JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                                       // An empty data object shows the server's message and
                                       // leaves the list as it is.
                                       if (!jsonObject.optString("data").equals("{}")) {
                                           List<MusicDataBean> list = gson.fromJson(jsonObject1.optString("results"), new TypeToken<List<MusicDataBean>>() {
                                           }.getType());
                                           listMusic.addAll(list);
                                           searchMusicAdapter.notifyDataSetChanged();
                                           // count is the server's total across all pages. For
                                           // example, with count 25 and 20 items per page, page 1
                                           // leaves 20 items and load-more stays on, and page 2
                                           // brings the list to 25 and switches load-more off.
                                           int count = jsonObject1.optInt("count");
                                           if (listMusic.size() >= count) {
                                               refreshLayout.setEnableLoadmore(false);
                                           }
                                           // Visibility follows count rather than listMusic's
                                           // size, so a missing count (optInt gives 0) shows the
                                           // empty hint.
                                           if (count < 1) {
                                               recycle.setVisibility(View.GONE);
                                               no_hint.setVisibility(View.VISIBLE);
                                           } else {
                                               recycle.setVisibility(View.VISIBLE);
                                               no_hint.setVisibility(View.GONE);
                                           }
                                       } else {
                                           String msg = jsonObject.optString("message");
                                           showToast(msg);
                                       }
                                   } else {
                                       String msg = jsonObject.optString("message");
                                       showToast(msg);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ((MyCollectionActivity) getActivity()).mProgressBarHandler.hide();
                                stopLoadRefresh();
                                // Only a failed later page that is still the latest request rolls
                                // pageNumber back, so a refresh that reset it to 1 is not undone.
                                // For example, if load-more to page 3 fails, pageNumber returns to
                                // 2 and the next load-more asks for page 3 again.
                                if (page > 1 && pageNumber == page) {
                                    pageNumber = page - 1;
                                }
                                Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                // String.valueOf turns a null message into the text "null", so
                                // trim does not throw.
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        });
    }


    /**
     * Ends both the refresh and the load-more animation, because either gesture may have started
     * the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
