/*
 * Shows the user's collected videos as a paged list with pull-to-refresh and load-more, and opens
 * a video's detail screen when a row is tapped. onCreateView builds the list once and asks for
 * page 1. The refresh and load-more listeners move pageNumber and call getSearch. getSearch clears
 * the list for page 1, fetches a page, appends the results and decides whether more pages exist.
 * listVideo is the adapter's backing list, so each change to it is followed by a notify call. The
 * fragment must be hosted by MyCollectionActivity, whose progress bar handler getSearch shows and
 * hides.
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

public class MyCollectedVideotFragment extends BaseFragment {
    private RecyclerView recycle;
    private RefreshLayout refreshLayout;
    /**
     * Backing list shared with searchVideoAdapter. It is cleared on page 1 and appended on later
     * pages, so its size is the number of items loaded so far.
     */
    private List<SearchVideoBean> listVideo = new ArrayList<>();
    SearchVideoAdapter searchVideoAdapter;
    private TextView no_hint;
    private View view;
    /**
     * Last requested page: reset to 1 on refresh, incremented on load-more, and stepped back when
     * a later page fails.
     */
    private int pageNumber = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so when the pager recreates this fragment's view,
        // the same tree, adapter and loaded items are reused. It is first detached from its old
        // parent because a view can have only one parent.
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
            // Starts with the empty hint shown; getSearch switches to the list once the server
            // reports a count of at least 1.
            recycle.setVisibility(View.GONE);
            no_hint.setVisibility(View.VISIBLE);
            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycle.setItemAnimator(new DefaultItemAnimator());
            searchVideoAdapter = new SearchVideoAdapter(R.layout.item_search_video, listVideo);
            recycle.setAdapter(searchVideoAdapter);
            searchVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the image and id are copied into the bean that is passed to the detail
                    // screen.
                    VideoDataBean videoDataBean = new VideoDataBean();
                    videoDataBean.setImg(listVideo.get(position).getImg());
                    videoDataBean.setId(listVideo.get(position).getId());
                    Intent intent = new Intent(getContext(), VideoInfo2Activity.class);
                    intent.putExtra("selectVideoDataBean", videoDataBean);
                    ActivityUtils.startActivity(intent);
                }
            });
            // Page 1 is requested at once, before the refresh header and listeners are attached.
            getSearch(1);
            //下拉刷新管理
            MaterialHeader header = new MaterialHeader(getActivity());
            header.setColorSchemeColors(Color.parseColor("#2f384a"));
            refreshLayout.setRefreshHeader(header);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    pageNumber = 1;
                    getSearch(pageNumber);
                    // Turns load-more back on, since getSearch turns it off once every item has
                    // been loaded.
                    refreshLayout.setEnableLoadmore(true);
                }
            });
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // The page is advanced before the request; the error handler steps it back if
                    // this request fails.
                    pageNumber++;
                    getSearch(pageNumber);
                }
            });
        }
        return view;
    }


    public void getSearch(int page) {
        ((MyCollectionActivity) getActivity()).mProgressBarHandler.show();
        // Page 1 replaces the list. Items are cleared before the request and the adapter is told
        // at once, so it never shows rows that no longer exist.
        if (page == 1) {
            listVideo.clear();
            searchVideoAdapter.notifyDataSetChanged();
        }
        disposable = Network.getUtilApi()
                .getUserLikeVideo("1", "" + page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        ((MyCollectionActivity) getActivity()).mProgressBarHandler.hide();
                        stopLoadRefresh();
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject jsonObject2 = new JSONObject(jsonObject.optString("data"));
                            // A data object of exactly "{}" means no page came back, and the
                            // server's message is shown instead.
                            if (!jsonObject.optString("data").equals("{}")) {
                                List<SearchVideoBean> list = gson.fromJson(jsonObject2.optString("results"), new TypeToken<List<SearchVideoBean>>() {
                                }.getType());
                                listVideo.addAll(list);
                                searchVideoAdapter.notifyDataSetChanged();
                                int count = jsonObject2.optInt("count");
                                // Once the loaded items reach the server's total, load-more is
                                // turned off. For example, with count 25, the page that brings the
                                // size to 25 stops further paging.
                                if (listVideo.size() >= count) {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                // Visibility follows the server's total rather than the loaded
                                // size, so an empty collection shows the hint.
                                if (count < 1) {
                                    recycle.setVisibility(View.GONE);
                                    no_hint.setVisibility(View.VISIBLE);
                                } else {
                                    recycle.setVisibility(View.VISIBLE);
                                    no_hint.setVisibility(View.GONE);
                                }
                            } else {
                                String message = jsonObject.optString("message");
                                showToast(message);
                            }
                        } else {
                            String msg = jsonObject.optString("message");
                            showToast(msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((MyCollectionActivity) getActivity()).mProgressBarHandler.hide();
                        stopLoadRefresh();
                        // Undoes the load-more increment only if no refresh has reset pageNumber
                        // in the meantime. A failed page 3 with pageNumber still 3 drops it to 2,
                        // so the next load-more asks for page 3 again. A failure on page 1 leaves
                        // it at 1.
                        if (page > 1 && pageNumber == page) {
                            pageNumber = page - 1;
                        }
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * Ends both spinners, whichever one started the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
