/*
 * Lists the user's one-to-many live courses in a paged view with pull-to-refresh and load-more,
 * and opens DBLiveCreateActivity to create (request code 2) or edit (request code 1) a course.
 * getSearch fetches a page and appends it to listdb. freshList turns listdb and the server total
 * resCount into load-more and empty-hint state. Results from the create and edit screens patch
 * listdb and resCount in place instead of reloading, with modifyPosition carrying the edited row's
 * index from the tap to onActivityResult.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.syberix.qifan.ui.onlineCourse.DBLiveCreateActivity;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.ui.onlineCourse.trtc.One23Manager;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LiveCourseFragment extends BaseFragment {
    private RecyclerView recycle;
    private ImageView add_live_course;
    private RefreshLayout refreshLayout;
    /**
     * Inflated root kept across view re-creation so the layout and adapter are built only once.
     */
    private View view;
    private int pageNumber = 1;
    private TextView no_hint;
    private View box1;
    private View box2;
    /**
     * Rows shown by the adapter; changed in place and then redrawn through freshList or
     * notifyDataSetChanged.
     */
    private List<DBLiveCourseBean> listdb = new ArrayList<>();
    DbLiveCourseAdapter dbLiveCourseAdapter;
    /**
     * Server total of courses; local creates and deletions adjust it so freshList compares against
     * a current figure.
     */
    private int resCount = 0;
    /**
     * Index of the row opened for editing; stays -1 until an edit icon is tapped.
     */
    private int modifyPosition = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept view must be detached from its old parent before the container can add it again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_mine_live_course, container, false);
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
            recycle = (RecyclerView) view.findViewById(R.id.recycle_mine);
            no_hint = (TextView) view.findViewById(R.id.no_hint);
            box1 = view.findViewById(R.id.box1);
            add_live_course = (ImageView) view.findViewById(R.id.add_live_course);
            // The create button appears only when is_course equals 1.
            if (LucasUtil.getUser().getIs_course() == 1) {
                add_live_course.setVisibility(View.VISIBLE);
            } else {
                add_live_course.setVisibility(View.GONE);
            }

            add_live_course.setOnClickListener(view -> {
                Intent intent = new Intent(Utils.getApp(), DBLiveCreateActivity.class);
                // The same extra key carries a create value here and an edit value on the edit
                // path, telling DBLiveCreateActivity which mode to open; request code 2 marks a
                // create.
                intent.putExtra("123课", "创建123课");
                startActivityForResult(intent, 2);
            });

            no_hint.setVisibility(View.VISIBLE);
            initData();
        }
        return view;
    }

    public void initData() {
        pageNumber = 1;
        // The response arrives on the main thread after initData returns, so dbLiveCourseAdapter
        // is set by the time the callback uses it.
        getSearch(1);

        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setItemAnimator(new DefaultItemAnimator());
        dbLiveCourseAdapter = new DbLiveCourseAdapter(R.layout.item_db_live_course, listdb);
        recycle.setAdapter(dbLiveCourseAdapter);
        dbLiveCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_modify) {
                    Intent intent = new Intent(Utils.getApp(), DBLiveCreateActivity.class);
                    intent.putExtra("123课", "编辑123课");
                    // The bean is passed as a Serializable extra, and modifyPosition records the
                    // row so the edit result can replace it.
                    intent.putExtra("DBLiveCourseBean", (Serializable) listdb.get(position));
                    modifyPosition = position;
                    startActivityForResult(intent, 1);

                }
                if (view.getId() == R.id.bt_enter_course) {
                    // Entering a course is handed to One23Manager with that row's bean.
                    One23Manager.getInstance().goto123Trtc(listdb.get(position));
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on in case a last page switched it off, then restarts from
                // page 1.
                refreshlayout.setEnableLoadmore(true);
                pageNumber = 1;
                getSearch(pageNumber);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; getSearch's error handler lowers it again if this
                // page fails.
                ++pageNumber;
                getSearch(pageNumber);

            }
        });
    }

    public void getSearch(int page) {
        refreshLayout.setEnableLoadmore(false);
        ((BaseActivity) getActivity()).mProgressBarHandler.show();
        // Earlier requests are not disposed here, and the list is cleared only when the page-1
        // response arrives, so old rows stay on screen during a refresh.
        disposable = Network.getUtilApi().getOne2Many("" + page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        String result = responseBody.string();
                        LogUtils.json(result);

                        ((BaseActivity) getActivity()).mProgressBarHandler.hide();
                        if (page == 1) {
                            listdb.clear();
                            dbLiveCourseAdapter.notifyDataSetChanged();
                        }
                        JSONObject jo = new JSONObject(result);
                        if (LucasUtil.isok(jo.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject jo2 = new JSONObject(jo.optString("data"));
                            // An empty data object shows the server's message instead of adding
                            // rows.
                            if (!jo.optString("data").equals("{}")) {
                                List<DBLiveCourseBean> searchBeanList = gson.fromJson(jo2.optString("results"), new TypeToken<List<DBLiveCourseBean>>() {
                                }.getType());
                                listdb.addAll(searchBeanList);
                                resCount = jo2.optInt("count");
                                freshList();
                            } else {
                                ToastUtils.showShort(jo.optString("message"));
                            }
                        } else {
                            ToastUtils.showShort(jo.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((BaseActivity) getActivity()).mProgressBarHandler.hide();
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        // Rolls back only a failed load-more whose page is still the current one:
                        // e.g. pageNumber 4 and page 4 fails, so pageNumber becomes 3 and the next
                        // load-more retries page 4.
                        if (page > 1 && pageNumber == page) {
                            pageNumber = page - 1;
                        }
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    public void freshList() {
        dbLiveCourseAdapter.notifyDataSetChanged();
        // e.g. resCount 12 with 12 rows turns load-more off; 10 of 12 leaves whatever state the
        // caller set.
        if (listdb.size() >= resCount) {
            refreshLayout.setEnableLoadmore(false);
        }
        // The empty state follows resCount, so a total of 0 hides the list and shows the hint.
        if (resCount < 1) {
            recycle.setVisibility(View.GONE);
            no_hint.setVisibility(View.VISIBLE);
        } else {
            recycle.setVisibility(View.VISIBLE);
            no_hint.setVisibility(View.GONE);

        }
    }


    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            DBLiveCourseBean dbLiveCourseBean = null;
            if (data != null && data.getSerializableExtra("DBLiveCourseBean") != null) {
                dbLiveCourseBean = (DBLiveCourseBean) data.getSerializableExtra("DBLiveCourseBean");
            }
            // An edit without a returned bean means the course was removed
            if (dbLiveCourseBean != null) {
                // Removing and then inserting at modifyPosition keeps the edited course in its
                // place; modifyPosition must still point at the edited row.
                listdb.remove(modifyPosition);
                listdb.add(modifyPosition, dbLiveCourseBean);
                freshList();
            } else {
                listdb.remove(modifyPosition);
                // A deletion also lowers resCount, e.g. 10 of 10 becomes 9 of 9, so load-more
                // stays off, and deleting the last row brings the total to 0 and shows the empty
                // hint.
                resCount = resCount - 1;
                freshList();
            }
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // A create puts the returned course at the top and raises resCount by one; without a
            // returned bean nothing changes.
            DBLiveCourseBean dbLiveCourseBean = data != null ? (DBLiveCourseBean) data.getSerializableExtra("DBLiveCourseBean") : null;
            if (dbLiveCourseBean != null) {
                listdb.add(0, dbLiveCourseBean);
                resCount = resCount + 1;
                freshList();
            }
        }
    }

}
