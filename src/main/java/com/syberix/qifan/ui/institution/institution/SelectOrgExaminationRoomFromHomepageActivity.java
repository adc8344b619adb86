/*
 * Shows an institution's examination rooms in a paged, pull-to-refresh list and opens either a
 * creation screen or an entry screen for a chosen room. afterView reads the institution from the
 * "org" intent extra and wires the refresh header, load-more listener, adapter and item clicks.
 * onResume and a pull-down both restart at page 1, while load-more advances the page field first.
 * getExaminationRoomList fetches one page, replaces the list on page 1 or appends to it otherwise,
 * and records the server's total count, which gates later load-more requests.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.adapter.ClassChooseAdapter;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectOrgExaminationRoomFromHomepageActivity extends LucasBaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.x_navigation_item)
    XnavigationItem x_navigation_item;
    /**
     * Institution from the "org" extra. Its id is the query key for every page request, so the
     * extra must be present before onResume runs.
     */
    private InstitutionBean organizationBean;
    private ClassChooseAdapter classroomAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter's backing list. It keeps rows across pages, so every change is followed by
     * notifyDataSetChanged.
     */
    public List<ClassBean> list = new ArrayList<>();
    /**
     * Last page requested. The load-more listener increments it before calling
     * getExaminationRoomList, and the error handler steps it back.
     */
    private int page=1;
    /**
     * Server-reported total of rooms, compared with list.size() to detect the end. It is 1 until
     * the first successful reply.
     */
    private int count=1;

    @Override
    public int bindContentView() {
        return R.layout.activity_select_org_from_activity;
    }

    @Override
    public void afterView() {
        super.afterView();
        organizationBean = (InstitutionBean) getIntent().getSerializableExtra("org");
        tv_title.setText("选择考场");
        x_navigation_item.setText("创建考场");
        x_navigation_item.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), CreateExaminationRoomActivity.class);
            // The creation screen receives the institution under the "org_classes" key, not "org".
            intent.putExtra("org_classes",organizationBean);
            ActivityUtils.startActivity(intent);
        });

        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getExaminationRoomList(page,organizationBean.getId());
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // If this request fails, the error handler decrements the field, so the next
                // load-more asks for the same page again.
                page++;
                getExaminationRoomList(page,organizationBean.getId());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        classroomAdapter = new ClassChooseAdapter(R.layout.item_classroom, list);
        recycler.setAdapter(classroomAdapter);

        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(Utils.getApp(), OrgEnterExaminationRoomActivity.class);
                intent.putExtra("org",organizationBean);
                // The entry screen gets both the institution and the tapped room, read from the
                // shared list by adapter position.
                intent.putExtra("org_classes",list.get(position));
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Reloads from page 1 each time the screen comes back to the foreground, for example on
        // returning from the creation screen.
        getExaminationRoomList(1,organizationBean.getId());
    }

    /**
     * The page parameter shadows the field. The success lambda tests the parameter to choose clear
     * or append, while the error lambda writes the field through this.
     */
    public void getExaminationRoomList(int page, String ins_id) {
        // all items already loaded: only the first page may be requested again
        if (list.size()>=count && page!=1){
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
            return;
        }
        // Example: with count 25 and 20 rows loaded, page 2 is requested. Once it returns 5 rows
        // the list holds 25, so the next load-more stops at the guard above without a network
        // call.
        disposable = Network.getUtilApi().getExaminationRoomList(page + "",ins_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    String s = body.string();
                    XLogUtils.json(s);
                    JSONObject obj = new JSONObject(s);
                    // Stops the indicator before the status check, so it ends even when the reply
                    // is rejected.
                    stopLoadRefresh();
                    if (XNetUtil.isOk(obj)) {
                        JSONObject res = new JSONObject(obj.optString("data"));
                        // count is refreshed from every accepted reply, so a change in the server
                        // total moves the end-of-list point.
                        count = res.optInt("count");
                        List<ClassBean> new_list = new Gson().fromJson(res.optString("results"), new TypeToken<List<ClassBean>>() {
                        }.getType());
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(new_list);
                        classroomAdapter.notifyDataSetChanged();
                        // Only an empty list after the merge triggers this toast.
                        if (list.size() < 1) {
                            XToast.showLong("暂无更多");
                        }
                    }
                }, throwable -> {
                    stopLoadRefresh();
                    // Only load-more pages roll back; a failed page 3 sets the field back to 2.
                    // Page 1 is left as is.
                    if (page > 1) {
                        this.page = page - 1;
                    }
                    XThrowableUtil.netThrowable(throwable);
                });
    }

    /**
     * Ends both the pull-down and load-more indicators, because the request does not track which
     * gesture started it.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
