/*
 * Lists videos of one fixed type page by page in a pull-to-refresh layout, and a tap on an item
 * opens the detail screen for that item. The root view is built once in onCreateView. initData
 * then sends the first request and registers refresh and load-more handlers, and both handlers
 * call getSearch. getSearch loads a page off the main thread, then on the main thread either
 * rebuilds the list (page 1) or extends it. It disables load more when the list has at least as
 * many items as the server's count. The pageNumber field ties the handlers to the reply callbacks,
 * and a failed later page moves it back.
 */
package com.syberix.qifan.ui.fanerVideo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.fanerVideo.adapter.FanerVideoTutorMasterAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SearchFanerVideoSeriesFragment extends BaseFragment {
    private RecyclerView recycle;
    /**
     * All items loaded so far, in page order. A tapped position is used directly as an index here.
     */
    private List<VideoDataBean> list = new ArrayList<>();
    private FanerVideoTutorMasterAdapter tutorMasterAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Page most recently requested. A refresh resets it to 1 and load more increments it.
     */
    private int pageNumber = 1;

    /**
     * Built once and reused, so a recreated fragment view keeps its loaded items without
     * requesting them again.
     */
    private View view;
    /**
     * Empty-state view, visible until a page with at least one item is received.
     */
    private View no_hint;


    /**
     * Type value sent with each request.
     */
    private String type="4";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view may still be attached to the container from a previous pass. Android
        // allows only one parent per view, so it is removed from that container first.
        if(view!=null){
            ViewGroup p=(ViewGroup)view.getParent();
            if(p!=null) p.removeView(view);
        }else {
            view=inflater.inflate(R.layout.fragment_faner_video, container,false);
            recycle=view.findViewById(R.id.reList);
            no_hint=view.findViewById(R.id.no_hint);
            no_hint.setVisibility(View.VISIBLE);
            refreshLayout =view.findViewById(R.id.refreshLayout);
            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycle.setItemAnimator(new DefaultItemAnimator());

            tutorMasterAdapter=new FanerVideoTutorMasterAdapter(R.layout.item_faner_videotutor_master,list);
            recycle.setAdapter(tutorMasterAdapter);

            tutorMasterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(getActivity(), VideoInfo2Activity.class);
                    // Sends the tapped item as a Serializable extra under "selectVideoDataBean"
                    // for the detail screen to read.
                    intent.putExtra("selectVideoDataBean",(Serializable) list.get(position));
                    ActivityUtils.startActivity(intent);
                }
            });
            // Called only when the view is first inflated, so listeners and the first request are
            // set up exactly once.
            initData();
        }
        return view;
    }
    public void initData(){
        pageNumber =1;
        // The first page is requested before the refresh header and listeners exist. The reply is
        // handled later on the main thread.
        getSearch(type,""+pageNumber);
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        materialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(materialHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber =1;
                getSearch(type,""+pageNumber);
                // A prior reply may have disabled load more after reaching the total. Refreshing
                // restarts from page 1, so it is enabled again.
                refreshLayout.setEnableLoadmore(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The field is advanced before the request is made and is rolled back if the
                // request fails.
                pageNumber ++;
                getSearch(type,""+pageNumber);
            }
        });
    }

    /**
     * The pageNumber parameter shadows the field and holds the page sent with this request as a
     * string. The error callback compares it to the field.
     */
    public void getSearch(String type,String pageNumber){

        disposable= Network.getUtilApi().get_faner_video_class(type,pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Indicators are stopped before parsing, so they end even if the status is
                        // not ok or parsing throws.
                        stopLoadRefresh();

                        String response_str=responseBody.string();
                        LogUtils.json(response_str);
                        JSONObject jo=new JSONObject(response_str);
                        String status=jo.optString("status");
                        if(LucasUtil.isok(status)){

                            // A reply for page "1" discards the previous items; any later page is
                            // appended.
                            if(pageNumber.equals("1")){
                                list.clear();
                            }
                            Gson gson=new Gson();
                            JSONObject data=new JSONObject(jo.optString("data"));
                            List<VideoDataBean> templist=gson.fromJson(data.optString("results"),new TypeToken<List<VideoDataBean>>(){}.getType());
                            // The hint reflects only this page. An empty later page brings it back
                            // over items that are already listed.
                            if( templist.size()>0){
                                no_hint.setVisibility(View.GONE);
                            }else {
                                no_hint.setVisibility(View.VISIBLE);
                            }

                            list.addAll(templist);
                            tutorMasterAdapter.notifyDataSetChanged();

                            // optInt yields 0 when count is absent, which disables load more
                            // immediately. With count 12 and pages of 5, the list holds 5, then
                            // 10, then 12, and load more is disabled after the third page.
                            int count=data.optInt("count");
                            if(list.size()>=count){
                                refreshLayout.setEnableLoadmore(false);
                            }

                        }else {
                            // A non-ok status shows the server's message and keeps the existing
                            // list.
                            String msg=jo.optString("message");
                            showToast(msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // The rollback happens only when the failed page is not "1" and the field
                        // still equals it. If page "2" fails after a refresh has already set the
                        // field to 1, the field stays at 1.
                        if(!pageNumber.equals("1") && SearchFanerVideoSeriesFragment.this.pageNumber == Integer.parseInt(pageNumber)){
                            SearchFanerVideoSeriesFragment.this.pageNumber--;
                        }
                        Toast.makeText(getActivity(),"网络请求失败！",Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf converts a null message to "null" before trim, so the
                        // report call still gets a string.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });

    }
    /**
     * Both indicators are finished together, because the caller does not know which gesture
     * triggered the request.
     */
    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
