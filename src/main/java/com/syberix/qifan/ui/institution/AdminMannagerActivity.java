/*
 * Lists a class's administrators page by page and lets the user remove one or open the add-admin
 * search. The class comes from the "class_info" extra. onResume and pull-to-refresh reload from
 * page 1, while load-more asks for the next page, and getClassAdmins fills the list that
 * ManagerUserAdapter shows. The count reported by the server drives the title, the empty-state
 * views and the end-of-list check. Removing an admin calls the server and, on success, drops that
 * row and lowers count locally.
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
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.adapter.ManagerUserAdapter;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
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

public class AdminMannagerActivity extends LucasBaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.funbt_enter)
    FunButton funbt_enter;
    @BindView(R.id.tv_add_admin)
    TextView tv_add_admin;

    /**
     * Must be present: every request, including the one in onResume, uses its id.
     */
    public ClassBean classBean;
    /**
     * Shared with the adapter, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    public List<UserBean> list = new ArrayList<>();
    private ManagerUserAdapter managerUserAdapter;
    /**
     * Last page requested, counted from 1.
     */
    private int page = 1;
    /**
     * Total admins reported by the server; starting at 1 keeps the end-of-list check from firing
     * before the first response.
     */
    private int count = 1;
    public InstitutionBean organizationBean;


    @Override
    public void afterView() {
        super.afterView();
        classBean = (ClassBean) getIntent().getSerializableExtra("class_info");
        tv_title.setText("管理员");
        MaterialHeader mMaterialHeader = new MaterialHeader(mContext);
        mMaterialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getClassAdmins(classBean.getId(), page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances before the request; a failed request steps it back.
                page++;
                getClassAdmins(classBean.getId(), page);
            }
        });

        // Hidden until the first response shows whether there are any admins.
        recycle.setVisibility(View.INVISIBLE);
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(this);
        mLinearLayout.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(mLinearLayout);
        // 设置默认动画
        recycle.setItemAnimator(new DefaultItemAnimator());
        managerUserAdapter = new ManagerUserAdapter(R.layout.item_manager_user, list);
        recycle.setAdapter(managerUserAdapter);
        managerUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_remove:
                        new JinBinaryDialog(mContext, "确定删除该管理员？", "取消", "删除") {
                            @Override
                            public void ok() {
                                super.ok();
                                dismiss();
                            }

                            @Override
                            public void no() {
                                super.no();
                                // The removal runs from the dialog's no() callback, using the row
                                // position from the click, and the dialog closes in both
                                // callbacks.
                                remove_admin(list.get(position).getId(), position);
                                dismiss();
                            }
                        }.show();
                        break;
                }
            }
        });
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page every time the screen returns, for example after adding an
        // admin in SearchAdminAddActivity.
        page = 1;
        getClassAdmins(classBean.getId(), page);
    }

    public void initClick() {
        tv_add_admin.setOnClickListener(v -> {
            // Passes the same class bean on so the search screen knows which class to add to.
            Intent intent = new Intent(Utils.getApp(), SearchAdminAddActivity.class);
            intent.putExtra("class_info", classBean);
            ActivityUtils.startActivity(intent);
        });
    }

    public void getClassAdmins(String id, int page) {
        // Beyond page 1, loading stops once the list already holds count rows: with count 12 and
        // 12 rows loaded, asking for page 3 only shows the end toast and stops the spinner.
        if (list.size() >= count && page != 1) {
            ToastUtils.showShort(("已经到底"));
            stopLoadRefresh();
            return;
        }
        disposable =
                Network.getUtilApi()
                        .getClassAdmins(id, page + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody body) throws Exception {
                                String ss = body.string();
                                LogUtils.json("获取班级所有管理员的返回", ss);
                                // Ends the refresh or load-more animation whatever status the
                                // server returns.
                                stopLoadRefresh();
                                JSONObject object = new JSONObject(ss);
                                if (LucasUtil.isok(object.optString("status"))) {
                                    JSONObject dataObject = new JSONObject(object.optString("data"));
                                    // The server's total sets the title and chooses between
                                    // showing the list and showing the empty-state tag and button.
                                    count = dataObject.optInt("count");
                                    tv_title.setText("管理员（" + count + "）");
                                    if (count == 0) {
                                        recycle.setVisibility(View.INVISIBLE);
                                        tv_tag.setVisibility(View.VISIBLE);
                                        funbt_enter.setVisibility(View.VISIBLE);
                                    } else {
                                        recycle.setVisibility(View.VISIBLE);
                                        tv_tag.setVisibility(View.INVISIBLE);
                                        funbt_enter.setVisibility(View.INVISIBLE);
                                    }
                                    List<UserBean> adminList = new Gson().fromJson(dataObject.optString("results"), new TypeToken<List<UserBean>>() {
                                    }.getType());
                                    // Page 1 replaces the list so a refresh does not duplicate
                                    // rows; later pages append.
                                    if (page == 1) {
                                        list.clear();
                                    }
                                    list.addAll(adminList);
                                    managerUserAdapter.notifyDataSetChanged();
                                } else {
                                    // On a non-ok status the empty-state views are hidden and the
                                    // server message is shown, while the list stays as it was.
                                    tv_tag.setVisibility(View.INVISIBLE);
                                    funbt_enter.setVisibility(View.INVISIBLE);
                                    ToastUtils.showShort(object.optString("message"));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(throwable.getMessage());
                                stopLoadRefresh();
                                // The parameter page shadows the field; on failure the field goes
                                // back one page so the next load-more retries it, e.g. a failed
                                // page 3 leaves page at 2.
                                if (page > 1) {
                                    AdminMannagerActivity.this.page = page - 1;
                                }
                                Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                            }
                        });
    }


    public void remove_admin(String id, int position) {
        disposable =
                Network.getUtilApi()
                        .remove_admin(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody body) throws Exception {
                                String ss = body.string();
                                LogUtils.json("移除班级成员的返回", ss);
                                JSONObject object = new JSONObject(ss);
                                if (LucasUtil.isok(object.optString("status"))) {
                                    // The row is dropped only after the server confirms, and count
                                    // is lowered to match, switching to the empty state when it
                                    // reaches 0.
                                    list.remove(position);
                                    managerUserAdapter.notifyDataSetChanged();
                                    count--;
                                    tv_title.setText("管理员（" + count + "）");
                                    if (count == 0) {
                                        recycle.setVisibility(View.INVISIBLE);
                                        tv_tag.setVisibility(View.VISIBLE);
                                        funbt_enter.setVisibility(View.VISIBLE);
                                    }
                                    ToastUtils.showShort("移除成功");
                                } else {
                                    ToastUtils.showShort(object.optString("message"));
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
     * Stops both the refresh and load-more animations, whichever one is running.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public int bindContentView() {
        return R.layout.activity_admin_home;
    }
}
