/*
 * Shows a tutor's one-to-one courses as a paged list that grows by auto load-more. The tutor comes
 * from the host activity's AuthorBean, and its id is sent with every page request. onCreateView
 * builds the view once and starts the first fetch. getNet requests one page and appends the parsed
 * CourseDataBean items to the list that backs the adapter. It then switches between the list and
 * the empty hint, and decides from the server's total "count" whether load-more stays enabled. A
 * failed request rolls the page counter back so the same page is asked for again.
 */
package com.syberix.qifan.ui.tutor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.one2one.O2oClassDetailActivity;
import com.syberix.qifan.ui.search.adapter.SearchOneToOneAdapter;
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

public class TutorMainOneToOneFragment extends BaseFragment {
    private RefreshLayout refreshLayout;
    private RecyclerView recycle;
    private SearchOneToOneAdapter searchOneToOneAdapter;
    /**
     * Backing list shared with searchOneToOneAdapter by reference, so appending here and then
     * notifying the adapter is how new rows appear; it grows page by page and is only cleared by
     * the refresh listener.
     */
    private List<CourseDataBean> list = new ArrayList<>();
    private View view;
    private View tvHint;
    private AuthorBean authorBean;
    /**
     * Number of the last page requested: starts at 1, is incremented before each load-more
     * request, reset to 1 on refresh, and decremented by getNet's error handler when that request
     * fails.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused when the fragment's view is recreated;
        // it only has to be detached from its old parent first, because a view can't be added to
        // two parents. Setup and the first fetch therefore run once per fragment instance.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_tutor_example, container, false);
            // The cast requires the host to be TutorMainActivity; authorBean.getId() is read again
            // for every request below.
            authorBean = ((TutorMainActivity) getActivity()).getAuthorBean();
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
            recycle = (RecyclerView) view.findViewById(R.id.recycle);
            tvHint = view.findViewById(R.id.no_hint);
            // Until a response arrives the empty hint is shown instead of the list; getNet flips
            // these two views.
            recycle.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);

            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));

            recycle.setItemAnimator(new DefaultItemAnimator());
            searchOneToOneAdapter = new SearchOneToOneAdapter(R.layout.item_search_onetoone, list);
            recycle.setAdapter(searchOneToOneAdapter);
            searchOneToOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), O2oClassDetailActivity.class);
                    // position indexes the same list the adapter renders, so the clicked row's
                    // CourseDataBean is passed as a Serializable extra.
                    intent.putExtra("OneToOneDataBean", (Serializable) list.get(position));
                    ActivityUtils.startActivity(intent);
                }
            });


            MaterialHeader materialHeader = new MaterialHeader(getActivity());
            materialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
            refreshLayout.setRefreshHeader(materialHeader);
            refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
            // Pull-to-refresh is switched off, so paging is driven by load-more, which fires
            // automatically when the list is scrolled to its end.
            refreshLayout.setEnableRefresh(false);

            refreshLayout.setEnableLoadmore(true);
            refreshLayout.setEnableAutoLoadmore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Resets paging to page 1 and drops the loaded items before requesting again,
                    // so the response rebuilds the list from its start.
                    list.clear();
                    page = 1;
                    getNet(authorBean.getId(), page);
                }
            });
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // The field is advanced before the call; if the request fails, the error
                    // handler steps it back.
                    page++;
                    getNet(authorBean.getId(), page);
                }
            });
            // Initial load of page 1, done only when the view is first built.
            getNet(authorBean.getId(), page);
        }
        return view;
    }

    /**
     * 获取网络数据
     */
    public void getNet(String tutorId, int page) {
        // Load-more is disabled while a request is in flight, so auto load-more can't start a
        // second request for the next page before this one returns; both handlers re-enable it.
        refreshLayout.setEnableLoadmore(false);
        disposable = Network.getTutorMainOneToOneApi()
                .getTutorMainOneToOneWithPage(tutorId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        String body = responseBody.string();
                        LogUtils.json(body);
                        JSONObject object = new JSONObject(body);
                        if (!LucasUtil.isok(object.optString("status"))) {
                            showToast(object.optString("message"));
                            return;
                        }
                        Gson gson = new Gson();
                        JSONObject dataobject = new JSONObject(object.optString("data"));
                        List lists = gson.fromJson(dataobject.optString("results"), new TypeToken<List<CourseDataBean>>() {
                        }.getType());

                        // The list stays visible if either this page brought items or earlier
                        // pages did. An empty later page therefore doesn't hide rows already
                        // shown, and the hint appears only when nothing was ever loaded.
                        if (lists.size() > 0 || list.size() > 0) {
                            recycle.setVisibility(View.VISIBLE);
                            tvHint.setVisibility(View.GONE);
                        } else {
                            recycle.setVisibility(View.GONE);
                            tvHint.setVisibility(View.VISIBLE);
                        }

                        int termcount = dataobject.optInt("count");
                        LogUtils.d(termcount);
                        LogUtils.d(list.size());
                        // A total count below 1 means the server has nothing for this tutor:
                        // load-more is turned off and nothing is appended.
                        if (termcount < 1) {
                            refreshLayout.setEnableLoadmore(false);
                            return;
                        }
                        int posstart = list.size();//此次刷新前list的长度
                        list.addAll(lists);
                        // Only the new range is announced. For example, with 10 items already
                        // loaded and 10 new ones, posstart is 10 and rows 10 to 19 are inserted.
                        searchOneToOneAdapter.notifyItemRangeInserted(posstart, list.size() - posstart);
                        // Load-more is shut off once the loaded size reaches the server total. For
                        // example, with count 25 and pages of 10, the third page brings the list
                        // to 25 and paging stops.
                        if (list.size() >= termcount) {
                            refreshLayout.setEnableLoadmore(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        // The parameter page shadows the field. The field is stepped back only if
                        // it still equals the failed page and that page is above 1. For example, a
                        // failed page 3 leaves the field at 2, so the next load-more asks for page
                        // 3 again.
                        if (page > 1 && TutorMainOneToOneFragment.this.page == page) {
                            TutorMainOneToOneFragment.this.page = page - 1;
                        }
                        Toast.makeText(getActivity(), "导师一对一网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

}
