/*
 * Shows the members of a live room, fetching pages from the network and appending them to one list
 * that the adapter displays. The constructor wires the views, enables only load-more and requests
 * page 1 at once. Each load-more goes through getMembers, which stops once the loaded items reach
 * the server's count. The page field and count are shared between the load-more listener and the
 * response handlers, and the pending request is disposed when the dialog leaves the window.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.live.adapter.LiveMembersAdapter;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 成员列表弹窗
 */
public class MemberDialog extends Dialog {
    private TextView tv_member_num;
    /**
     * Last page requested; starts at 1 because the constructor loads page 1 directly.
     */
    private int page = 1;
    /**
     * Total member count from the last successful response; 0 until one arrives, which lets the
     * first request through the guard in getMembers.
     */
    public int count = 0;
    /**
     * Backing list shared with the adapter; pages are appended here and the adapter notified, so
     * this list is never replaced.
     */
    List<UserBean> list = new ArrayList<>();
    LiveMembersAdapter managerUserAdapter;
    public MemberDialog(Context context, String liveid) {
        super(context, R.style.custom_dialog_members);

        setContentView(R.layout.dialog_member);
        setCancelable(true);

        RecyclerView recyclerView = findViewById(R.id.recycle);
        tv_member_num = this.findViewById(R.id.tv_member_num);

        refreshLayout = findViewById(R.id.refreshLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        materialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(materialHeader);


        refreshLayout.setEnableRefresh(false); //是否启用下拉刷新功能

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // The page field is bumped before the request and stepped back if it fails, so
                // each load-more asks for the page after the last one loaded.
                page = page + 1;
                getMembers(liveid, page);


            }


        });




        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        managerUserAdapter = new LiveMembersAdapter(R.layout.item_live_members, list);
        recyclerView.setAdapter(managerUserAdapter);
        managerUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            }
        });
        // The field is already 1 here, so the first load-more asks for page 2.
        getMembers(liveid, 1);


    }

    /**
     * Holds only the latest request, which onDetachedFromWindow disposes.
     */
    Disposable disposable;
    SmartRefreshLayout refreshLayout;


    /**
     * Ends both indicators, since the call may follow either a refresh or a load-more.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    public void getMembers(String liveid, int page) {
        //是否能再次拉数据了
        if (list.size() >= count) {
            if (page != 1) {
                ToastUtils.showShort("已经到底");
                stopLoadRefresh();
                return;
            }
        }

        //刷新直播间人数信息
        disposable = Network.getUtilApi().get_live_member(liveid, page + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Stop the spinner first so it ends whatever the status turns out to be.
                        stopLoadRefresh();
                        final String res = responseBody.string();
                        LogUtils.json("获取班获取直播在线人数信息的返回", res);
                        JSONObject jsonObject = new JSONObject(res);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            // The data field is read as a string and parsed again, so it must hold
                            // a JSON object.
                            JSONObject dataobject = new JSONObject(jsonObject.optString("data"));
                            // Count is refreshed on every successful page, so the guard uses the
                            // latest total.
                            count = dataobject.optInt("count");
                            if (count != 0) {
                                Gson gson = new Gson();
                                List<UserBean> results = gson.fromJson(dataobject.optString("results"), new TypeToken<List<UserBean>>() {
                                }.getType());
                                // Results are appended, so each page adds to the items already
                                // shown.
                                list.addAll(results);
                                managerUserAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        ToastUtils.showShort("网络请求失败");
                        stopLoadRefresh();
                        // A failed page 2 sets the field back to 1, so the next load-more retries
                        // page 2; a failed page 1 leaves the field unchanged.
                        if (page != 1) {
                            MemberDialog.this.page = page - 1;
                        }

                    }
                });


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a request still in flight so its callbacks do not update the views of a closed
        // dialog.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

    }
}
