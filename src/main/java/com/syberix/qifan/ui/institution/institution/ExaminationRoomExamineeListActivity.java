/*
 * Shows the examinees of one examination room as a paged list with pull-to-refresh and load-more.
 * Institution users can delete an examinee by long-pressing an item. The room arrives in the
 * intent as a ClassBean and the institution as an InstitutionBean, and an entry-type string
 * decides whether deletion is allowed. Paging state lives in page and count: a fetch of page 1
 * replaces the list, later pages append to it, and count, the server's total, stops further loads.
 * onResume resets to page 1 and reloads, so the list is refreshed each time the screen comes back
 * into view.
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
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.adapter.ExamineeListAdapter;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExaminationRoomExamineeListActivity extends LucasBaseActivity {


    @Override
    public int bindContentView() {
        return R.layout.activity_examination_room_list;
    }


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.funbt_enter)
    FunButton funbt_enter;
    @BindView(R.id.x_navigation_item)
    XnavigationItem x_navigation_item;


    /**
     * Room whose id is sent with every list request; it must be in the intent before onResume
     * runs, since its id is read there.
     */
    public ClassBean examinationRoomListBean;
    /**
     * Passed on to CreateExaminationRoomActivity under the key that activity reads as its
     * InstitutionBean.
     */
    public InstitutionBean organizationBean;

    /**
     * Backing list shared with the adapter; fetches and deletions change it in place and then
     * notify the adapter.
     */
    public List<ExamineeBean> list = new ArrayList<>();
    private ExamineeListAdapter examineeListAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_container)
    RelativeLayout rel_container;
    @BindView(R.id.tv_tag)
    TextView tv_tag;

    /**
     * Page last requested; load-more increments it, and a failed request for a later page rolls it
     * back.
     */
    private int page = 1;
    /**
     * Total examinees reported by the server; it starts at 1 so the size check does not block the
     * first request.
     */
    private int count = 1;

    /**
     * The value "examiner" blocks deletion; other values allow it.
     */
    private String enter_type = "";

    @Override
    public void afterView() {
        super.afterView();
        examinationRoomListBean = (ClassBean) getIntent().getSerializableExtra("org_classes");
        organizationBean = (InstitutionBean) getIntent().getSerializableExtra("org");
        enter_type = getIntent().getStringExtra("org_or_examiner_enter_examineelist");
        tv_title.setText("考生信息");
        funbt_enter.setText("添加考生");
        funbt_enter.setImgVisible(View.VISIBLE);
        tv_tag.setText("暂无考生");
        // The empty-state view stays hidden until a response reports zero examinees.
        rel_container.setVisibility(View.GONE);


        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layout);
        recycler.setItemAnimator(new DefaultItemAnimator());


        examineeListAdapter = new ExamineeListAdapter(R.layout.item_examinee, list);
        recycler.setAdapter(examineeListAdapter);
        examineeListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {


                if (enter_type.equals("examiner")) {
                    XToast.showShort("考官无权删除考生，请联系机构进行删除~");
                    return false;
                } else {
                    new JinBinaryDialog(mContext, "确定删除该考生？", "取消", "确定") {
                        @Override
                        public void ok() {
                            super.ok();
                            dismiss();
                        }

                        @Override
                        public void no() {
                            super.no();
                            // The delete request is sent from no(), while ok() only dismisses;
                            // position is the index captured at the long press.
                            deltestmember(list.get(position).getId(), position);
                            dismiss();
                        }
                    }.show();
                }
                // Both branches return false, so the long press is left unconsumed.
                return false;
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
                // Refresh restarts at page 1, which bypasses the size check and replaces the list.
                page = 1;
                getExaminationRoomExamineeList(page, examinationRoomListBean.getId());
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances before the request is made; the error handler steps it back if the
                // request fails.
                page += 1;
                getExaminationRoomExamineeList(page, examinationRoomListBean.getId());
            }
        });
        // The add button is hidden; the navigation item handler below opens the create-room screen
        // instead.
        funbt_enter.setVisibility(View.INVISIBLE);
        x_navigation_item.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), CreateExaminationRoomActivity.class);
            intent.putExtra("org_classes", organizationBean);
            ActivityUtils.startActivity(intent);
        });
    }

    public void getExaminationRoomExamineeList(int page, String room_id) {
        // Requests only while fewer items are held than the server total, or on page 1. Example:
        // with count 25, holding 20 items sends a request, while holding 25 shows the toast and
        // sends nothing.
        if (list.size() < count || page == 1) {
            disposable = Network.getUtilApi().getExaminationRoomExamineeList(page + "", room_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        String string = responseBody.string();
                        XLogUtils.json(string);
                        // Stops both spinners before parsing, so they end even when the reply is
                        // not OK.
                        stopLoadRefresh();
                        JSONObject jsonObject = new JSONObject(string);
                        if (XNetUtil.isOk(jsonObject)) {
                            // data is parsed again from its string form and carries count plus a
                            // results array of ExamineeBean items.
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            count = data.optInt("count");
                            List<ExamineeBean> new_list = new Gson().fromJson(data.optString("results"), new TypeToken<List<ExamineeBean>>() {
                            }.getType());
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(new_list);
                            examineeListAdapter.notifyDataSetChanged();
                            // The empty-state view shows only when the server total is zero.
                            if (count > 0) {
                                rel_container.setVisibility(View.GONE);
                            } else {
                                rel_container.setVisibility(View.VISIBLE);
                            }
                        }
                    }, throwable -> {
                        stopLoadRefresh();
                        // this.page targets the field because the parameter page shadows it; e.g.
                        // a failed page 3 request sets the field back to 2, so the next load-more
                        // asks for page 3 again.
                        if (page != 1) {
                            this.page = page - 1;
                        }
                        XThrowableUtil.netThrowable(throwable);
                    });
        } else {
            // No request is made; only the spinners are stopped.
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
        }
    }

    /**
     * 删除
     */
    public void deltestmember(String kaosheng_id, int position) {
        disposable = Network.getUtilApi().deltestmember(kaosheng_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String string = responseBody.string();
                    XLogUtils.json(string);
                    JSONObject jsonObject = new JSONObject(string);
                    if (XNetUtil.isOk(jsonObject)) {
                        ToastUtils.showShort("删除成功~");
                        // Removes by the index captured at the long press, and only after the
                        // server confirms the deletion.
                        list.remove(position);
                        examineeListAdapter.notifyDataSetChanged();
                    }
                }, XThrowableUtil::netThrowable);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen becomes visible, including the first launch and the
        // return from the create screen.
        page = 1;
        getExaminationRoomExamineeList(page, examinationRoomListBean.getId());
    }

    /**
     * Ends both the refresh and load-more indicators, whichever one is active.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
