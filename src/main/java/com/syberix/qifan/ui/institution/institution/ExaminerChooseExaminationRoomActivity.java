/*
 * Lists the exam rooms of the institution passed in the intent, loads them page by page from the
 * server, and opens a room screen when a row is tapped. afterView reads the intent extras,
 * attaches the adapter to the shared `list`, then calls initMethod to wire pull-to-refresh,
 * load-more and the navigation button. Every load, whether from onResume, a refresh or a
 * load-more, goes through getExaminationRoomList, which alone updates `page`, `count` and `list`.
 * The "org_classes" extra must be present, because its id is read on every load.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.adapter.ExaminationRoomListAdapter;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ExaminerChooseExaminationRoomActivity extends LucasBaseActivity {


    /**
     * Comes from the "org_classes" extra. Its id is the query key for every load and its test
     * level picks which room screen a tap opens, so it must not be null.
     */
    public InstitutionBean organizationBean;
    /**
     * Comes from the "org_jingju" extra. When it is null the navigation item gets the create label
     * and taps are routed by test level; otherwise every tap opens the examiner room screen.
     */
    public InstitutionBean organizationBean_father;
    /**
     * Backing list shared with the adapter. It is changed in place so that notifyDataSetChanged
     * shows the new rows.
     */
    public List<ClassBean> list = new ArrayList<>();

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_container)
    RelativeLayout rel_container;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.x_navigation_item)
    XnavigationItem x_navigation_item;
    private ExaminationRoomListAdapter examinationRoomListAdapter;
    /**
     * Last page that loaded successfully. A failed load-more leaves it unchanged, so the next
     * attempt asks for the same page + 1 again.
     */
    private int page = 1;
    /**
     * Total room count reported by the server. It starts at 1 so the end-of-data check cannot fire
     * before the first response (list size 0 is less than 1).
     */
    private int count = 1;


    @Override
    public int bindContentView() {
        return R.layout.activity_examiner_select_examination_room_list;
    }

    @Override
    public void afterView() {
        super.afterView();
        organizationBean = (InstitutionBean) this.getIntent().getSerializableExtra("org_classes");
        organizationBean_father = (InstitutionBean) this.getIntent().getSerializableExtra("org_jingju");
        if (organizationBean_father == null){
            x_navigation_item.setText("创建考场");
        }

        tv_title.setText("考场列表");
        // The empty-state container stays hidden until a response reports a count of 0.
        rel_container.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        examinationRoomListAdapter = new ExaminationRoomListAdapter(R.layout.raw_item_view, list);
        recycler.setAdapter(examinationRoomListAdapter);

        examinationRoomListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (organizationBean_father == null){
                    // 按考试级别打开不同的考场页面
                    if (organizationBean.getTest_level() == 2){
                        Intent intent = new Intent(Utils.getApp(), ExaminerEnterExaminationRoomActivity.class);
                        intent.putExtra("org",organizationBean);
                        intent.putExtra("org_classes",list.get(position));
                        ActivityUtils.startActivity(intent);
                    }else if (organizationBean.getTest_level() == 1){
                        Intent intent = new Intent(Utils.getApp(), OrgEnterExaminationRoomActivity.class);
                        intent.putExtra("org",organizationBean);
                        intent.putExtra("org_classes",list.get(position));
                        ActivityUtils.startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(Utils.getApp(), ExaminerEnterExaminationRoomActivity.class);
                    intent.putExtra("org",organizationBean);
                    intent.putExtra("org_classes",list.get(position));
                    ActivityUtils.startActivity(intent);
                }

            }
        });
        initMethod();
    }

    public void initMethod() {
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets to page 1, which bypasses the end-of-data check and replaces
                // the list.
                page = 1;
                getExaminationRoomList(page, organizationBean.getId());
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the next page, but `page` only moves forward once that
                // response succeeds.
                getExaminationRoomList(page + 1, organizationBean.getId());
            }
        });

        x_navigation_item.setOnClickListener((View v)->{

            Intent intent = new Intent(Utils.getApp(),CreateExaminationRoomActivity.class);
            // The institution bean is passed under the "org_classes" key, the same key this screen
            // reads it from.
            intent.putExtra("org_classes",organizationBean);
            ActivityUtils.startActivity(intent);
        });



    }


    public void getExaminationRoomList(int page, String ins_id) {
        // Stops load-more when every reported room is already listed. For example, with count 25
        // and 25 rooms loaded, the request is skipped and a toast is shown. Page 1 always passes
        // through, so a refresh still reloads.
        if (list.size() >= count && page != 1) {
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
            return;
        }
        disposable = Network.getUtilApi().getExaminationRoomList("" + page,ins_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody body) -> {
                    String s = body.string();
                    XLogUtils.json(s);
                    JSONObject jsonObject = new JSONObject(s);
                    // The spinners are stopped before the status check so they also stop when the
                    // response is not OK.
                    stopLoadRefresh();
                    if (XNetUtil.isOk(jsonObject)) {
                        // The "data" field is parsed again from its string form. It is expected to
                        // hold "count" and the "results" array.
                        JSONObject jsonObjectData = new JSONObject(jsonObject.optString("data"));
                        count = jsonObjectData.optInt("count");
                        Gson gson = new Gson();
                        List<ClassBean> page_livelist = gson.fromJson(jsonObjectData.optString("results"), new TypeToken<List<ClassBean>>() {
                        }.getType());
                        this.page = page;
                        // Page 1 replaces the current rows; any later page is appended.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(page_livelist);
                        examinationRoomListAdapter.notifyDataSetChanged();
                        // The empty-state view depends on the server's total count, not on the
                        // size of the current list.
                        if (count > 0) {
                            rel_container.setVisibility(View.GONE);
                        } else {
                            rel_container.setVisibility(View.VISIBLE);
                        }
                    }



                }, (Throwable throwable) -> {
                    // On a network error only the spinners stop; `list`, `page` and `count` stay
                    // as they were.
                    XThrowableUtil.netThrowable(throwable);
                    stopLoadRefresh();

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. This is also the first load, and it shows rooms created
        // on the create screen after returning here.
        getExaminationRoomList(1,organizationBean.getId());
    }

    /**
     * Both calls are made, so whichever indicator is running (refresh or load-more) is stopped.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

}
