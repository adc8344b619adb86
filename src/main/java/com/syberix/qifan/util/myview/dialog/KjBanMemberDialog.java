/*
 * Shows the members of a live session in a paged list. The constructor loads page 1, and each
 * load-more gesture raises the page and fetches the next one. Each successful response appends its
 * results to the list the adapter shares and stores the server's total count. That count is
 * compared with the list size to stop paging. The latest request's subscription is disposed when
 * the dialog leaves the window.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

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

public class KjBanMemberDialog extends Dialog {
    /**
     * The total member count from the last successful response. It stays 0 until one arrives, and
     * getMembers compares it with the list size to detect the end.
     */
    public int count=0;
    List<UserBean> list=new ArrayList<>();
    private TextView tv_member_num;
    Disposable disposable;
    SmartRefreshLayout refreshLayout;
    /**
     * The page number of the latest load-more. It starts at 1 because the constructor loads page 1
     * directly.
     */
    private int page=1;
    LiveMembersAdapter managerUserAdapter;

    public KjBanMemberDialog(Context context, final String liveid) {
        super(context, R.style.custom_dialog_members);
        setContentView(R.layout.dialog_member);
        this.setCancelable(true);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle);
        tv_member_num=findViewById(R.id.tv_member_num);
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        // Pull-to-refresh is disabled, so load-more is the only gesture that triggers a request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. The error handler lowers it again, so a
                // failed page is retried next time.
                page++;
                getMembers(liveid,page);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //创建适配器并设置给列表
        managerUserAdapter = new LiveMembersAdapter(R.layout.item_live_members, list);
        recyclerView.setAdapter(managerUserAdapter);
        //列表项点击事件
        managerUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        getMembers(liveid,1);
    }

    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Any page other than 1 is skipped once the list already holds count items. For example, count
     * 25 with 25 loaded shows the "reached the end" toast and stops the indicator. Page 1 is
     * always requested.
     */
    public void getMembers(String liveid,int jxpage){
        if (list.size() >= count&&jxpage!=1){
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
        }else {
            // Each call replaces the stored disposable, so only the most recent request is
            // disposed on detach.
            disposable = Network.getUtilApi().get_trl_members(liveid, jxpage+"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            // The indicators are stopped before parsing, so they also stop when
                            // the status check fails.
                            stopLoadRefresh();
                            String body = responseBody.string();
                            LogUtils.json("获取班获取直播在线人数信息的返回",body);
                            JSONObject obj=new JSONObject(body);
                            if (LucasUtil.isok(obj.optString("status"))) {
                                JSONObject data=new JSONObject(obj.optString("data"));
                                count=data.optInt("count");
                                // If count is 0, the list and adapter are left untouched.
                                // Otherwise the parsed results are appended, never replacing
                                // earlier pages, and the adapter is refreshed.
                                if (count!=0){
                                    List<UserBean> resultlist =new Gson().fromJson(data.optString("results"),new TypeToken<List<UserBean> >(){}.getType());
                                    list.addAll(resultlist);
                                    managerUserAdapter.notifyDataSetChanged();

                                }
                            } else {
                                ToastUtils.showShort(obj.optString("message"));
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.e(throwable.getMessage());
                            stopLoadRefresh();
                            // The page is only lowered when above 1. For example, page 3 failing
                            // goes back to 2, so the next load-more asks for 3 again.
                            if (page>1){
                                page--;
                            }
                            ToastUtils.showShort("网络请求失败");
                        }
                    });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing the pending request stops its callbacks from touching the views and adapter
        // after the dialog is gone.
        if (disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }


}
