/*
 * Shows a paged list of InstitutionBean entries fetched through getKaodian, with pull-to-refresh
 * reloading page 1 and load-more asking for the next page. Each successful response updates count,
 * the server's total, and getKaodian uses it to stop paging once list holds that many entries.
 * Tapping an entry opens ChooseExaminationRoomActivity with the entry and the organization passed
 * in under "org", but only when its test level is above zero.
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
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.adapter.KaodianChooseAdapter;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectKaodianActivity extends LucasBaseActivity {
    @BindView(R.id.tv_notag)
    TextView tv_notag;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private KaodianChooseAdapter kaodianChooseAdapter;
    /**
     * Shared with kaodianChooseAdapter by reference. A page-1 response replaces its contents and
     * later pages append to it.
     */
    public List<InstitutionBean> list = new ArrayList<>();
    public InstitutionBean organizationBean;
    private int page = 1;
    /**
     * The server's total, rewritten by every successful response. Before the first response the
     * list is empty, so the end-of-list check cannot trigger.
     */
    private int count = 1;


    @Override
    public int bindContentView() {
        return R.layout.activity_select_kaodain;
    }

    @Override
    public void afterView() {
        super.afterView();
        // Item clicks dereference this bean, so callers must supply the "org" extra.
        organizationBean = (InstitutionBean) getIntent().getSerializableExtra("org");

        tv_title.setText("选择考点");

        // The first load passes 1 directly, and the page field already holds 1, so later load-more
        // requests continue from page 2.
        getKaodian(1);
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response clear the list instead of appending to it.
                page = 1;
                getKaodian(page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The field is advanced before the request. A failed request rolls it back, but
                // it is not rolled back when loading stops at the end.
                page++;
                getKaodian(page);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        kaodianChooseAdapter = new KaodianChooseAdapter(R.layout.item_select_org, list);
        recycler.setAdapter(kaodianChooseAdapter);

        kaodianChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored when the organization's test level is zero or less.
                if (organizationBean.getTest_level() > 0) {
                    Intent intent = new Intent(Utils.getApp(), ChooseExaminationRoomActivity.class);
                    intent.putExtra("org_classes", list.get(position));
                    intent.putExtra("org_jingju", organizationBean);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }


    /**
     * The parameter shadows the page field. The response and error lambdas use the parameter, and
     * only the error path writes the field back.
     */
    public void getKaodian(int page) {
        XLogUtils.d("选择考点 加载第" + page + "的内容");
        // Page 1 always goes to the server, so refresh works even at the end. Example: with count
        // 25 and 25 loaded entries, a request for page 3 only shows a toast and stops the
        // spinners.
        if (list.size() >= count && page != 1) {
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
            return;
        }
        disposable = Network.getUtilApi().getKaodian(page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String res = responseBody.string();
                    XLogUtils.json(res);
                    JSONObject jsonObject = new JSONObject(res);
                    // The indicators are stopped before the status check, so they end whether or
                    // not the response is ok.
                    stopLoadRefresh();

                    if (XNetUtil.isOk(jsonObject)) {
                        // The data field holds an object with the total under count and the page's
                        // entries under results.
                        JSONObject j = new JSONObject(jsonObject.optString("data"));
                        count = j.optInt("count");

                        List<InstitutionBean> lists = new Gson().fromJson(j.optString("results"), new TypeToken<List<InstitutionBean>>() {
                        }.getType());
                        if (page == 1) {
                            this.list.clear();
                        }
                        this.list.addAll(lists);
                        kaodianChooseAdapter.notifyDataSetChanged();

                        // The empty-state text follows the server total rather than the list size.
                        if (count > 0) {
                            tv_notag.setVisibility(View.GONE);
                        } else {
                            tv_notag.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> {
                    XThrowableUtil.netThrowable(throwable);
                    // Example: a failed page 3 sets the field to 2, so the next load-more requests
                    // page 3 again.
                    if (page != 1) {
                        this.page = page - 1;
                    }
                    stopLoadRefresh();
                });
    }


    //停止加载
    public void stopLoadRefresh() {
        // Both are finished because the caller may come from either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


}
