/*
 * Loads a page of organizations (InstitutionBean) from get_organization_2 and decides where to go
 * from the reply. More than one organization fills the recycler with a chooser whose items open
 * SelectOrgClassActivity. Exactly one skips the chooser, opens SelectOrgClassActivity directly
 * with that organization and its classes, and closes this screen. An empty result changes nothing
 * on screen. Pull-to-refresh resets page to 1 and load-more increments it before calling
 * get_organization again; stopLoadRefresh ends both spinners after each reply.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.EditTextOneActivity;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.adapter.OrgChooseAdapter;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 选择组织，下面是班级
 */
public class SelectOrgActivity extends BaseActivity {
    /**
     * Navigation action whose click, wired in initClick, depends on organizationBean's status; it
     * is hidden once the chooser list is shown.
     */
    private XnavigationItem x_navigation_item;
    /**
     * Read only by the navigation click, which does nothing while this is null.
     */
    public InstitutionBean organizationBean;
    private TextView tv_title;
    private RecyclerView recycler;
    private OrgChooseAdapter preChooseInsAdapter;

    /**
     * Together with count, decides in get_organization whether a request for a later page is
     * refused as past the end.
     */
    public List<ClassBean> list = new ArrayList<>();
    /**
     * Backing list of the chooser adapter; each multi-organization reply replaces its contents
     * rather than appending to them.
     */
    public List<InstitutionBean> list_OrganizationBean_main = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number sent to the server: 1 on start and after refresh, raised by one per load-more.
     */
    private int page = 1;
    private int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_select);

        refreshLayout = findViewById(R.id.refreshLayout);
        recycler = findViewById(R.id.recycler);
        // Stays hidden unless a reply holds more than one organization, so a single-organization
        // reply leaves this screen without ever showing the list.
        recycler.setVisibility(View.INVISIBLE);
        x_navigation_item = findViewById(R.id.x_navigation_item);
        tv_title = findViewById(R.id.tv_title);
        // The back button is optional in the layout, so it is looked up before a listener is
        // attached.
        if (findViewById(R.id.img_back) != null) {
            findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        }
        initClick();

        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, which get_organization never
                // refuses.
                page = 1;
                get_organization(page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the call and is not rolled back when the request is
                // refused or fails, so the next load-more asks for the page after it.
                page++;
                get_organization(page);
            }
        });

        get_organization(page);
    }

    /**
     * Shows the chooser: reveals the recycler, hides the navigation action, copies the given
     * organizations into list_OrganizationBean_main and attaches a new layout manager and
     * OrgChooseAdapter on every call.
     */
    public void choose_institution_list(List<InstitutionBean> list_organizationBean) {
        recycler.setVisibility(View.VISIBLE);
        x_navigation_item.setVisibility(View.INVISIBLE);
        tv_title.setText("选择机构");
        this.list_OrganizationBean_main.clear();
        this.list_OrganizationBean_main.addAll(list_organizationBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        preChooseInsAdapter = new OrgChooseAdapter(R.layout.item_classroom, list_OrganizationBean_main);
        recycler.setAdapter(preChooseInsAdapter);
        preChooseInsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped organization is passed; unlike the single-organization path, no
                // classList extra is added.
                Intent intent = new Intent(Utils.getApp(), SelectOrgClassActivity.class);
                intent.putExtra("org", list_OrganizationBean_main.get(position));
                ActivityUtils.startActivity(intent);
            }
        });

    }

    /**
     * Status 1 opens EditTextOneActivity in SET_CLASS_NAME mode for this organization; 0, 2, 3 and
     * 443 each show their own message; any other value does nothing.
     */
    public void initClick() {
        x_navigation_item.setOnClickListener(v -> {
            if (organizationBean == null) {
                return;
            }
            if (organizationBean.getStatus() == 1) {
                Intent intent = new Intent(Utils.getApp(), EditTextOneActivity.class);
                intent.putExtra("class", FanerConstant.SET_CLASS_NAME);
                intent.putExtra("organization", organizationBean);
                ActivityUtils.startActivity(intent);
            } else if (organizationBean.getStatus() == 0) {
                ToastUtils.showShort("您还未入驻");
            } else if (organizationBean.getStatus() == 2) {
                ToastUtils.showShort("您的入驻申请还未通过");
            } else if (organizationBean.getStatus() == 3) {
                ToastUtils.showShort("您的入驻申请已被撤销");
            } else if (organizationBean.getStatus() == 443) {
                ToastUtils.showShort("未申请入驻");
            }

        });
    }

    /**
     * Requests one page of organizations. A page other than 1 is refused with an end-of-list toast
     * when list already holds count or more entries, and the spinners are stopped so the layout
     * does not stay in its loading state.
     */
    public void get_organization(int page) {
        if ((this.list.size() >= this.count) && (page != 1)) {
            ToastUtils.showShort("已经到底");
            this.stopLoadRefresh();
            return;
        }

        // The request runs on the io scheduler and its reply is handled on the main thread,
        // because the handlers touch views; the subscription is kept in the inherited disposable
        // field.
        disposable = Network.getUtilApi().get_organization_2("" + page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String bodyStr = responseBody.string();
                                LogUtils.json("获取组织结构的返回", bodyStr);
                                // Called before parsing, so the spinners stop even if the JSON
                                // below throws; RxJava routes an exception thrown by this consumer
                                // to the error consumer below.
                                stopLoadRefresh();
                                JSONObject jsonObject = new JSONObject(bodyStr);
                                if (LucasUtil.isok(jsonObject.optString("status"))) {
                                    String results = jsonObject.optString("data");
                                    Gson gson = new Gson();
                                    List<InstitutionBean> list_ins = gson.fromJson(results, new TypeToken<List<InstitutionBean>>() {
                                    }.getType());
                                    // Example: two organizations open the chooser, one
                                    // organization is handed straight on, and zero leave the
                                    // screen as it was.
                                    if (list_ins.size() > 1) {
                                        choose_institution_list(list_ins);
                                    } else if (list_ins.size() > 0) {
                                        Intent intent = new Intent(Utils.getApp(), SelectOrgClassActivity.class);
                                        intent.putExtra("org", list_ins.get(0));
                                        // The cast selects the Serializable overload of putExtra;
                                        // it throws at runtime if the list object is not
                                        // Serializable.
                                        intent.putExtra("classList", (Serializable) list_ins.get(0).getClassX());
                                        ActivityUtils.startActivity(intent);
                                        // With no transition animation and finish called, the
                                        // class screen replaces this one, and going back from it
                                        // does not return here.
                                        overridePendingTransition(0, 0);
                                        finish();
                                    }
                                } else {
                                    // A rejected status shows the server's message field.
                                    ToastUtils.showShort(jsonObject.optString("message"));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(throwable.getMessage());
                                stopLoadRefresh();
                                // Network failures and exceptions thrown while parsing the reply
                                // both end here, so this toast also appears for a malformed reply.
                                Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                            }
                        }

                );

    }

    /**
     * Ends both the refresh and the load-more indicator, whichever one was active.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
