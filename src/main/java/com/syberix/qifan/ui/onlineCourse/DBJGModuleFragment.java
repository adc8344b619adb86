/*
 * Shows a paged, pull-to-refresh list of DBLiveCourseBean items fetched from the network, and
 * opens a detail screen when one is tapped. onCreateView inflates the layout once and reuses the
 * cached view on later calls, running initData only the first time. initData sets up the refresh
 * header, the RecyclerView with an adapter over the shared listdb, and the refresh and load-more
 * listeners, all of which lead into getSearch with a page number. getSearch parses the response,
 * replaces or appends items, refreshes the adapter and turns off load-more once the server's total
 * is reached. stopLoadRefresh ends the spinners on both the success and the failure path.
 */
package com.syberix.qifan.ui.onlineCourse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.onlineCourse.adapter.DBJGFModuleAdapter;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DBJGModuleFragment extends BaseFragment {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public DBJGModuleFragment() {
    }

    private View view;
    private RefreshLayout refreshLayout;
    private RecyclerView recycle;
    private TextView no_hint;
    private View box1;
    private View box2;
    private ImageView add_live_course;
    /**
     * The last page requested, starting at 1. Refresh resets it, load-more increments it before
     * requesting, and a failed load-more rolls it back.
     */
    private int pageNumber=1;
    /**
     * Backing list shared with the adapter and the item click handler. getSearch mutates it in
     * place and then notifies the adapter.
     */
    private List<DBLiveCourseBean> listdb = new ArrayList<>();
    DBJGFModuleAdapter dbjgfModuleAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is created again, the cached view may still be attached to its old parent.
        // Detaching it first lets the same view be returned without the "child already has a
        // parent" error.
        if (view!=null){
            ViewGroup parent=(ViewGroup)view.getParent();
            if (parent!=null)parent.removeView(view);
        }else {
            view = inflater.inflate(R.layout.fragment_mine_live_course, container, false);
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
            recycle = view.findViewById(R.id.recycle_mine);
            no_hint = view.findViewById(R.id.no_hint);
            box1 = view.findViewById(R.id.box1);
            add_live_course = view.findViewById(R.id.add_live_course);
            add_live_course.setVisibility(View.GONE);
            add_live_course.setOnClickListener(clickView->{
                Intent intent = new Intent(Utils.getApp(), DBLiveCreateActivity.class);
                intent.putExtra("123课","创建123课");
                ActivityUtils.startActivity(intent);
            });

            // The empty hint starts visible and is hidden only after a response reports a count of
            // at least 1.
            no_hint.setVisibility(View.VISIBLE);

            initData();
        }

        return view;
    }

    public void initData(){
        pageNumber =1;
        // The request starts before the adapter is assigned below. Its result is posted to the
        // main thread, so it cannot be handled until initData has returned and the adapter exists.
        getSearch(1);
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setItemAnimator(new DefaultItemAnimator());

        dbjgfModuleAdapter=new DBJGFModuleAdapter(R.layout.item_db_jgzq_course,listdb);
        recycle.setAdapter(dbjgfModuleAdapter);

        dbjgfModuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), One23SituationActivity.class);
                // The position indexes listdb directly because the adapter was built on that same
                // list.
                intent.putExtra("dbcourse", listdb.get(position));
                ActivityUtils.startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and turns load-more back on, since getSearch may have
                // disabled it after reaching the total.
                pageNumber =1;
                getSearch(pageNumber);
                refreshLayout.setEnableLoadmore(true);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request. If the request fails, the error
                // handler reverts it so the next load-more retries the same page.
                pageNumber +=1;
                getSearch(pageNumber);
            }
        });
    }

    public void getSearch(int page) {
        // The request runs on the io scheduler and is handled on the main thread, so the callbacks
        // can touch views. The subscription is kept in the disposable field.
        disposable = Network.getUtilApi().getOne2ManyJg(page+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Stopping the spinners comes first, before any parsing that could throw.
                        stopLoadRefresh();
                        String s = responseBody.string();
                        LogUtils.json(s);

                        JSONObject jsonObject = new JSONObject(s);
                        // Only a status accepted by LucasUtil.isok continues; otherwise the
                        // server's message is shown as a toast.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject jsondata = new JSONObject(jsonObject.optString("data"));
                            if (!jsonObject.optString("data").equals("{}")) {
                                List<DBLiveCourseBean> listgroup = gson.fromJson(jsondata.optString("results"), new TypeToken<List<DBLiveCourseBean>>() {
                                }.getType());

                                // The list is cleared only when page 1's data arrives, so old items
                                // stay on screen until fresh data replaces them.
                                if (page == 1) listdb.clear();
                                listdb.addAll(listgroup);
                                dbjgfModuleAdapter.notifyDataSetChanged();
                                // count is the server's total number of items. With count 25,
                                // reaching 25 loaded items disables load-more, while 20 keeps it
                                // on. A missing count reads as 0, which disables load-more and
                                // shows the empty hint.
                                int count = jsondata.optInt("count");

                                if (listdb.size() >= count) {
                                    refreshLayout.setEnableLoadmore(false);
                                }

                                // The empty state depends on the server count, not on listdb's
                                // size.
                                if (count < 1) {
                                    recycle.setVisibility(View.GONE);
                                    no_hint.setVisibility(View.VISIBLE);
                                } else {
                                    recycle.setVisibility(View.VISIBLE);
                                    no_hint.setVisibility(View.GONE);
                                }
                            } else ToastUtils.showShort(jsonObject.optString("message"));

                        } else ToastUtils.showShort(jsonObject.optString("message"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // The rollback happens only if no later request has moved pageNumber since
                        // this one. For example, if page 3 fails while pageNumber is still 3, it
                        // becomes 2, and the next load-more asks for page 3 again. A failed page 1
                        // leaves it unchanged.
                        if (page > 1 && pageNumber == page) {
                            pageNumber = page - 1;
                        }
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // getMessage can be null; String.valueOf turns that into "null", so trim
                        // never throws.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * Both finish calls are made because callers don't track whether a refresh or a load-more
     * started the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
