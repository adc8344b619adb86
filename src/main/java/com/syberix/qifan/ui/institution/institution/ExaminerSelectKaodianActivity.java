/*
 * Shows a paged, pull-to-refresh list of InstitutionBean rows, either seeded from a JSON array
 * passed in the launching intent as "list_1" or fetched from the server page by page through
 * getKaodian. The refresh header resets page to 1 and the load-more footer raises it, and both
 * then call getKaodian. That method fills the shared list field that the adapter renders, and it
 * steps page back when a later page fails. The server's total, kept in count, stops further
 * load-more requests once the list holds that many rows. Tapping a row opens
 * ExaminerChooseExaminationRoomActivity only when the passed organization's test level is above
 * zero.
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

/**
 * 选择考点
 */
public class ExaminerSelectKaodianActivity extends LucasBaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int bindContentView() {
        return R.layout.activity_select_kaodain;

    }

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.tv_notag)
    TextView tv_notag;

    @Override
    public void afterView() {
        super.afterView();
        // The intent must carry an InstitutionBean under "org", because the row click handler
        // dereferences organizationBean.
        organizationBean = (InstitutionBean) getIntent().getSerializableExtra("org");
        list_1 = getIntent().getStringExtra("list_1");
        // The count defaults to 20 when the extra is absent, and that value gates load-more in
        // getKaodian until a server response replaces it.
        count = getIntent().getIntExtra("count", 20);
        tv_title.setText("选择考点");

        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getKaodian(page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page += 1;
                getKaodian(page);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the same list instance this activity mutates, so changes show after
        // notifyDataSetChanged without setting a new adapter.
        kaodianChooseAdapter = new KaodianChooseAdapter(R.layout.item_select_org, list);
        recycler.setAdapter(kaodianChooseAdapter);
        kaodianChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows do nothing on tap when the level is zero or below.
                if (ExaminerSelectKaodianActivity.this.organizationBean.getTest_level() > 0) {
                    Intent intent = new Intent(Utils.getApp(), ExaminerChooseExaminationRoomActivity.class);
                    intent.putExtra("org_classes", list.get(position));
                    intent.putExtra("org_jingju", organizationBean);
                    ActivityUtils.startActivity(intent);
                }
            }
        });


        // A null, empty or one-character string falls back to fetching page 1. For example, "[]"
        // has length 2, so it is parsed as an empty list and no request is made.
        if (list_1 != null && list_1.length() > 1) {
            List<InstitutionBean> ks = new Gson().fromJson(list_1, new TypeToken<List<InstitutionBean>>() {
            }.getType());
            // On this first pass page is still 1, so the list is cleared before seeding.
            if (page == 1) {
                list.clear();
            }
            list.addAll(ks);
            kaodianChooseAdapter.notifyDataSetChanged();
            // The placeholder's visibility follows the total passed in, not the number of parsed
            // rows.
            if (count > 0) tv_notag.setVisibility(View.GONE);
            else tv_notag.setVisibility(View.VISIBLE);
        } else getKaodian(1);
    }

    private KaodianChooseAdapter kaodianChooseAdapter;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private String list_1 = "";

    /**
     * page0 is the page being requested, while the page field tracks the latest page the user
     * asked for, so a late reply can tell whether it is still current.
     */
    public void getKaodian(int page0) {
        XLogUtils.d("选择考点 加载第" + page0 + "的内容");
        // Once the list holds count rows, only a page-1 refresh still goes out. For example, with
        // count 20 and 20 rows, load-more shows the end toast and stops the footer.
        if (list.size() >= count && page0 != 1) {
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
            return;
        }
        // The request runs on the io scheduler and its reply is handled on the main thread, where
        // views may be touched.
        disposable = Network.getUtilApi().getKaodian(page0 + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String json = responseBody.string();
                    XLogUtils.json(json);
                    JSONObject obj = new JSONObject(json);
                    // The animations stop before the status check, so both OK and non-OK replies
                    // end the spinner.
                    stopLoadRefresh();
                    if (XNetUtil.isOk(obj)) {
                        JSONObject objc = new JSONObject(obj.optString("data"));
                        // The server's total replaces whatever count came from the intent.
                        count = objc.optInt("count");
                        List<InstitutionBean> activities = new Gson().fromJson(objc.optString("results"), new TypeToken<List<InstitutionBean>>() {
                        }.getType());
                        // Page 1 replaces the rows and later pages append.
                        if (page0 == 1) list.clear();
                        list.addAll(activities);
                        kaodianChooseAdapter.notifyDataSetChanged();
                        if (count > 0) tv_notag.setVisibility(View.GONE);
                        else tv_notag.setVisibility(View.VISIBLE);
                    } else if (page0 > 1 && page == page0) {
                        page = page0 - 1;
                    }
                }, throwable -> {
                    XThrowableUtil.netThrowable(throwable);
                    // A network error gets the same page rollback as a non-OK reply.
                    if (page0 > 1 && page == page0) page = page0 - 1;
                    stopLoadRefresh();
                });
    }

    /**
     * Both are finished because either a refresh or a load-more may have started the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    private int page = 1;
    /**
     * This value is replaced in afterView by the intent's count, or by 20 if that extra is absent.
     */
    private int count = 1;

    public InstitutionBean organizationBean;

    public List<InstitutionBean> list = new ArrayList<>();
}
