/*
 * Lists the live sessions of one class with pull-to-refresh and enters a session when a row is
 * tapped. The class and its type come from the "class_info" and "class_type" fragment arguments.
 * The type selects which API get_pull_url calls and whether a tap opens a room. onResume and each
 * pull-down reload the whole list, load-more is disabled, and freshUI shows either the empty-state
 * tag or the list depending on the row count.
 */
package com.syberix.qifan.ui.institution.institution_stu;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.FanerLiveManager;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.institution.institution_stu.adapter.RoomLiveListAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ClassLiveStuFragment extends LucasBaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    private RoomLiveListAdapter roomLiveListAdapter;
    public ClassBean classBean;
    /**
     * The adapter's backing list. Each accepted reply replaces its whole contents.
     */
    private List<LiveDataBean> list = new ArrayList<>();
    /**
     * Read once in afterview. It is compared by identity in both the click handler and
     * get_pull_url.
     */
    FanerConstant.CLASS_TYPE classType;

    @Override
    public int bindContentView() {
        return R.layout.fragment_class_live_stu;
    }

    @Override
    public void afterview() {
        // Both arguments must be set. classBean.getId() is the key for every reload.
        classBean = (ClassBean) getArguments().getSerializable("class_info");
        classType = (FanerConstant.CLASS_TYPE) getArguments().getSerializable("class_type");


        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                get_pull_url(classBean.getId());
            }
        });
        // Each reply carries the whole list, so there is no paging.
        refreshLayout.setEnableLoadmore(false);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setItemAnimator(new DefaultItemAnimator());
        roomLiveListAdapter = new RoomLiveListAdapter(R.layout.item_stu_live_list, list);
        recycler.setAdapter(roomLiveListAdapter);

        roomLiveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only CLASS_BJ rows open a live room, through FanerLiveManager with the tapped
                // LiveDataBean.
                if (classType == FanerConstant.CLASS_TYPE.CLASS_BJ) {
                    FanerLiveManager.enterRoom(list.get(position));
                } else if (classType == FanerConstant.CLASS_TYPE.CLASS_KJ) {

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the list tracks sessions that started or
        // ended while it was hidden.
        get_pull_url(classBean.getId());
    }

    /**
     * An empty list shows tv_tag and hides the recycler with INVISIBLE, which keeps its layout
     * space. Otherwise the two are swapped.
     */
    private void freshUI(List<LiveDataBean> list) {
        if (list.size() < 1) {
            tv_tag.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.INVISIBLE);
        } else {
            tv_tag.setVisibility(View.INVISIBLE);
            recycler.setVisibility(View.VISIBLE);
        }

    }

    //获取直播 列表 机构直播列表
    public void get_pull_url(String class_id) {
        // CLASS_BJ calls get_pull_url and CLASS_KJ calls getLiveList. Both replies are parsed the
        // same way. Any other type value sends no request.
        if (classType == FanerConstant.CLASS_TYPE.CLASS_BJ) {
            disposable = Network.getUtilApi().get_pull_url(class_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                        String s = body.string();
                        XLogUtils.json(s);
                        JSONObject obj = new JSONObject(s);
                        // The spinner stops on every reply, even when a status check below fails
                        // and the list stays unchanged.
                        refreshLayout.finishRefresh();
                        if (XNetUtil.isOk(obj)) {
                            // Two checks gate the update: XNetUtil.isOk on the whole object, then
                            // LucasUtil.isok on its status field.
                            if (LucasUtil.isok(obj.optString("status"))) {
                                // Clearing before addAll makes each reply replace the list rather
                                // than extend it.
                                list.clear();
                                List<LiveDataBean> new_list = new Gson().fromJson(obj.optString("data"), new TypeToken<List<LiveDataBean>>() {
                                }.getType());
                                list.addAll(new_list);
                                // freshUI gets the merged member list, so the empty-state choice
                                // follows what the adapter will show.
                                freshUI(list);
                                roomLiveListAdapter.notifyDataSetChanged();

                            }
                        }
                    }, throwable -> {
                        // A network error only stops the spinner and reports the error. The rows
                        // already shown stay in place.
                        refreshLayout.finishRefresh();
                        XThrowableUtil.netThrowable(throwable);
                    });
        } else if (classType == FanerConstant.CLASS_TYPE.CLASS_KJ) {
            // The CLASS_KJ path uses the same flow against getLiveList: stop the spinner, check
            // both statuses, replace the list, refresh the views.
            disposable = Network.getUtilApi().getLiveList(class_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                        String s = body.string();
                        XLogUtils.json(s);
                        JSONObject obj = new JSONObject(s);
                        refreshLayout.finishRefresh();
                        if (XNetUtil.isOk(obj)) {
                            if (LucasUtil.isok(obj.optString("status"))) {
                                list.clear();
                                List<LiveDataBean> new_list = new Gson().fromJson(obj.optString("data"), new TypeToken<List<LiveDataBean>>() {
                                }.getType());
                                list.addAll(new_list);
                                freshUI(list);
                                roomLiveListAdapter.notifyDataSetChanged();

                            }
                        }
                    }, throwable -> {
                        // Same error handling as the CLASS_BJ path: the spinner stops and the
                        // current rows remain.
                        refreshLayout.finishRefresh();
                        XThrowableUtil.netThrowable(throwable);
                    });
        }
    }

}
