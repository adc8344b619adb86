/*
 * Shows the members of one class as a paged list that supports pull-to-refresh and load-more, and
 * lets the user remove a member or open the invite screen. The class arrives as the "class_info"
 * extra in afterView, and every request uses its id. getClassStus fetches one page and either
 * replaces or extends the shared list that the adapter displays. The page and count fields decide
 * when paging stops. remove_stu deletes one member on the server and then from the list. Both
 * requests keep their subscription in the inherited disposable field, so a newer call replaces the
 * older reference.
 */
package com.syberix.qifan.ui.institution;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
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
import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.adapter.ManagerUserAdapter;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class StudentManagerActivity extends LucasBaseActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_invite_stu)
    TextView tv_invite_stu;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ManagerUserAdapter managerUserAdapter;
    /**
     * The adapter gets this same list object, so the adapter is only told to refresh after the
     * list has been changed in place.
     */
    public List<UserBean> list = new ArrayList<>();
    public ClassBean classBean;
    /**
     * The last page requested. Refresh and onResume set it back to 1, and load-more increments it
     * before the request is sent.
     */
    private int page = 1;
    /**
     * Total member count reported by the server. It starts at 1, so the first request always goes
     * out.
     */
    private int count = 1;

    @Override
    public int bindContentView() {
        return R.layout.activity_student_manager;
    }

    @Override
    public void afterView() {
        super.afterView();
        // The title first shows the member count from the passed class. After each successful load
        // it is replaced with the number of rows actually loaded.
        classBean = (ClassBean) getIntent().getSerializableExtra("class_info"); //班级信息
        tv_title.setText("学员管理（" + classBean.getMembers() + "）");
        MaterialHeader mMaterialHeader = new MaterialHeader(mContext);
        mMaterialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getClassStus(classBean.getId(), page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page = page + 1;
                getClassStus(classBean.getId(), page);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setItemAnimator(new DefaultItemAnimator());
        managerUserAdapter = new ManagerUserAdapter(R.layout.item_manager_user, list);
        recycle.setAdapter(managerUserAdapter);
        managerUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Only taps on the row's remove button are handled. That child click is registered in
            // ManagerUserAdapter.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //移除某人
                if (view.getId() == R.id.tv_remove) {
                    //弹窗提醒是否删除
                    new JinBinaryDialog(mContext, "确定删除该学员？", "取消", "删除") {
                        @Override
                        public void ok() {
                            super.ok();
                            dismiss();
                        }

                        @Override
                        public void no() {
                            super.no();
                            remove_stu(list.get(position).getId(), position);
                            dismiss();
                        }
                    }.show();
                }
            }
        });
        initClick();
    }

    /**
     * Reloading page 1 on every resume also refreshes the list after returning from the invite
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getClassStus(classBean.getId(), page);
    }

    public void initClick() {
        tv_invite_stu.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), EnterCreateClassSuccessActivity.class);
            intent.putExtra("class_info", classBean);
            ActivityUtils.startActivity(intent);
        });
    }

    //获取查看班级所有成员的返回
    public void getClassStus(String class_id, final int page) {
        // Stops load-more once every member is loaded. For example, with count 25, 25 rows loaded
        // and a request for page 3, it shows a toast and ends the spinner without a request. Page
        // 1 is always fetched, so refresh still works.
        if (list.size() >= count && page != 1) {
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
            return;
        }
        disposable = Network.getUtilApi().getClassStus(class_id, page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        LogUtils.json("获取查看班级所有成员的返回", json);
                        // The spinners are stopped before parsing, so they end even if the
                        // response is not OK or parsing throws.
                        stopLoadRefresh();
                        JSONObject jsonObject = new JSONObject(json);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            // Updates the total that the guard above compares against on the next
                            // load-more.
                            count = data.optInt("count");
                            List<UserBean> new_list = new Gson().fromJson(data.optString("results"), new TypeToken<List<UserBean>>() {
                            }.getType());
                            // Page 1 replaces the list and later pages append, so a refresh never
                            // duplicates rows.
                            if (page == 1)
                                list.clear();
                            list.addAll(new_list);
                            managerUserAdapter.notifyDataSetChanged();
                            tv_title.setText("学员管理（" + list.size() + "）");
                            recycle.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        stopLoadRefresh();
                        // Rolls the page back only if no newer request has changed the field
                        // since. For example, if page 3 fails while the field is still 3, it
                        // returns to 2, so the next load-more asks for page 3 again.
                        if (page > 1 && StudentManagerActivity.this.page == page) {
                            StudentManagerActivity.this.page = page - 1;
                        }
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //移除班级成员的返回
    public void remove_stu(String stu_id, final int position) {
        disposable = Network.getUtilApi().remove_stu(stu_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        LogUtils.json("移除班级成员的返回", json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            // Removes by the position captured at tap time, not by id. The row
                            // count in the title is updated from the new list size.
                            list.remove(position);
                            managerUserAdapter.notifyDataSetChanged();
                            tv_title.setText("学员管理（" + list.size() + "）");
                            ToastUtils.showShort("移除成功");
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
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
