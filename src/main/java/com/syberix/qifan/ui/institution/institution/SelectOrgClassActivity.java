/*
 * Lists the classes of one organization, passed in the org extra, and lets the user open a class
 * or create one. getClasslist fetches pages from the server: page 1 replaces list, later pages
 * append to it, and the adapter reads that same list object. After each successful load, the list
 * is written back into organizationBean and freshUI recomputes which views are visible. Refresh
 * sets page to 1, load-more increments it, and a failed later page rolls it back. Class creation
 * and the grading-test entry both depend on the organization's status and test_level.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.EditTextOneActivity;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.adapter.ClassChooseAdapter;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.institution.uishow.main_activity.InstitutionManagerActivity;
import com.syberix.qifan.ui.mianhome_tab_homepage.GradingTest.GradingTestView;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectOrgClassActivity extends BaseActivity {

    private TextView tv_title;
    private RecyclerView recycler;
    private XnavigationItem x_navigation_item;
    /**
     * re_father hosts the grading-test view added at runtime; no_class_container is the
     * empty-state prompt and also a shortcut to class creation.
     */
    private RelativeLayout re_father, class_container, no_class_container;
    private ClassChooseAdapter classroomAdapter;
    /**
     * Taken from the org extra in onCreate; its class list is replaced by list after each
     * successful load.
     */
    public InstitutionBean organizationBean;
    /**
     * Shared with classroomAdapter, so changes to it only need notifyDataSetChanged.
     */
    public List<ClassBean> list = new ArrayList<>();

    private SmartRefreshLayout refreshLayout;

    private int page = 1;
    /**
     * Total number of classes reported by the server; starts at 1 and is overwritten by each
     * successful reply.
     */
    private int count = 1;
    private TextView tv_tag;
    /**
     * Created lazily by freshUI at most once, then reused on later loads.
     */
    private GradingTestView gradingTestView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_org_classes);
        tv_title = findViewById(R.id.tv_title);
        recycler = findViewById(R.id.recycler);

        x_navigation_item = findViewById(R.id.x_navigation_item);
        re_father = findViewById(R.id.re_father);
        class_container = findViewById(R.id.class_container);
        no_class_container = findViewById(R.id.no_class_container);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_tag = findViewById(R.id.tv_tag);
        if (findViewById(R.id.img_back) != null) {
            findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        }

        // The org extra must be present, because getName and getId are called on it without a null
        // check.
        organizationBean = (InstitutionBean) getIntent().getSerializableExtra("org");

        x_navigation_item.setText("创建班级");
        tv_title.setText(organizationBean.getName());

        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getClasslist(page, organizationBean.getId());
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page stays incremented when getClasslist refuses the request, until the next
                // refresh resets it. A failed request rolls it back.
                page++;
                getClasslist(page, organizationBean.getId());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given list itself, so the clearing and appending done in getClasslist is
        // exactly what it displays.
        classroomAdapter = new ClassChooseAdapter(R.layout.item_classroom, list);
        recycler.setAdapter(classroomAdapter);
        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(Utils.getApp(), InstitutionManagerActivity.class);
                // The class at the tapped position is passed on as class_info.
                intent.putExtra("class_info", list.get(position));
                ActivityUtils.startActivity(intent);
            }
        });


        // The empty-state prompt and the navigation action both open class creation only for
        // status 1; any other status ignores the tap silently.
        no_class_container.setOnClickListener(v -> {
            if (organizationBean.getStatus() == 1) {
                Intent intent = new Intent(Utils.getApp(), EditTextOneActivity.class);
                intent.putExtra("class", FanerConstant.SET_CLASS_NAME);
                intent.putExtra("organization", organizationBean);
                ActivityUtils.startActivity(intent);
            }
        });
        x_navigation_item.setOnClickListener(v -> {
            if (organizationBean.getStatus() == 1) {
                Intent intent = new Intent(Utils.getApp(), EditTextOneActivity.class);
                intent.putExtra("class", FanerConstant.SET_CLASS_NAME);
                intent.putExtra("organization", organizationBean);
                ActivityUtils.startActivity(intent);
            }

        });

        // The first load asks for page 1, which the guard in getClasslist never refuses.
        getClasslist(page, organizationBean.getId());
    }

    /**
     * The parameter shadows the field, and the only caller passes that same field. For status 1,
     * shows the empty-state prompt when there are no classes. Shows tv_tag when there is at least
     * one class. For a nonzero test_level, adds the grading-test view and hides the prompt again.
     */
    private void freshUI(InstitutionBean organizationBean) {
        if (organizationBean.getStatus() == 1) {
            // getClassX is not null-checked here; the only caller sets it to list just before
            // calling.
            if (organizationBean.getClassX().size() < 1) {
                no_class_container.setVisibility(View.VISIBLE);
            } else {
                no_class_container.setVisibility(View.INVISIBLE);
            }
        }
        if (organizationBean.getClassX() != null && organizationBean.getClassX().size() > 0) {
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.INVISIBLE);
        }
        // Runs after the status check, so a nonzero test_level hides the empty-state prompt even
        // for status 1 with no classes.
        if (organizationBean.getTest_level() != 0) {
            // The null check keeps later page loads from adding a second view to re_father.
            if (gradingTestView == null) {
                gradingTestView = new GradingTestView(Utils.getApp(), null);
                re_father.addView(gradingTestView);
            }
            // The listener is replaced on each call and reads test_level when tapped: 2 opens
            // ExaminerSelectKaodianActivity with org, 1 opens ChooseExaminationRoomActivity with
            // org_classes, and other values do nothing.
            gradingTestView.setOnClickListener(v -> {
                if (organizationBean.getTest_level() == 2) {
                    Intent intent = new Intent(Utils.getApp(), ExaminerSelectKaodianActivity.class);
                    intent.putExtra("org", organizationBean);
                    ActivityUtils.startActivity(intent);
                } else if (organizationBean.getTest_level() == 1) {
                    Intent intent = new Intent(Utils.getApp(), ChooseExaminationRoomActivity.class);
                    intent.putExtra("org_classes", organizationBean);
                    ActivityUtils.startActivity(intent);
                }
            });
            no_class_container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads one page of classes for org_id. The progress bar is shown first and hidden on every
     * exit path. Example: with count 25 and 25 classes already in list, a request for page 2 is
     * refused with the end-of-list toast.
     */
    public void getClasslist(int page, String org_id) {
        mProgressBarHandler.show();
        if ((this.list.size() >= this.count) && (page != 1)) {
            ToastUtils.showShort("已经到底");
            mProgressBarHandler.hide();
            stopLoadRefresh();
            return;
        }

        disposable = Network.getUtilApi().getClasslist("" + page, org_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                            // Inside these lambdas, page is the requested page captured from the
                            // parameter, while this refers to the activity, so this.page and
                            // this.list are its fields.
                            mProgressBarHandler.hide();
                            String bodyStr = body.string();
                            XLogUtils.json(bodyStr);
                            JSONObject jsonObject = new JSONObject(bodyStr);
                            // When XNetUtil.isOk accepts the reply, data holds count and results;
                            // data is read as a string and then parsed again as its own object.
                            if (XNetUtil.isOk(jsonObject)) {
                                stopLoadRefresh();
                                JSONObject data = new JSONObject(jsonObject.optString("data"));
                                // The server's total, used by the guard above on the next
                                // load-more.
                                count = data.optInt("count");
                                List<ClassBean> listLoad = new Gson().fromJson(data.optString("results"), new ClassBeanListTypeToken().getType());
                                // Page 1 replaces the list, so a refresh does not duplicate
                                // classes; later pages append to it.
                                if (page == 1) {
                                    this.list.clear();
                                }
                                list.addAll(listLoad);
                                classroomAdapter.notifyDataSetChanged();
                                // organizationBean now shares list, so freshUI sees every loaded
                                // class and not only the last page.
                                organizationBean.setClassX(list);
                                freshUI(organizationBean);
                            } else {
                                stopLoadRefresh();
                                // Rolls back only when the failed page was a later one and page
                                // has not moved since. For example, page 3 failing while page is
                                // still 3 sets it to 2, but if a refresh has already set it to 1
                                // it is left alone.
                                if (page > 1 && this.page == page) {
                                    this.page = page - 1;
                                }
                                ToastUtils.showShort("请求异常");
                            }
                        }
                        , e -> {
                            LogUtils.e("请求异常" + e.getMessage());
                            mProgressBarHandler.hide();
                            stopLoadRefresh();
                            // The same rollback applies to transport errors and to exceptions
                            // thrown by the success handler, which RxJava routes here.
                            if (page > 1 && this.page == page) {
                                this.page = page - 1;
                            }
                            ToastUtils.showShort("请求异常");
                        });
    }


    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
