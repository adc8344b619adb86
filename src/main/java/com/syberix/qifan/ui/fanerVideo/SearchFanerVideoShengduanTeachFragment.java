/*
 * Fetches videos of one fixed type page by page and shows them two per row in a pull-to-refresh
 * layout. onCreateView builds the view once and calls initData, which loads page 1 and registers
 * refresh and load-more handlers that both call getSearch. getSearch turns load more off for as
 * long as a request is pending, and both reply callbacks turn it back on. A successful page
 * replaces or extends the list and may disable load more again once the server's count is reached.
 * The pageNumber field is shared between the handlers and the callbacks, and a failed later page
 * steps it back.
 */
package com.syberix.qifan.ui.fanerVideo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.JingxuanVideoAdapter;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SearchFanerVideoShengduanTeachFragment extends BaseFragment {
    private RecyclerView recycle;
    /**
     * Every loaded item in page order. getSearch clears it only when page 1 is received.
     */
    private List<VideoDataBean> list = new ArrayList<>();
    private JingxuanVideoAdapter jingxuanVideoAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Page most recently requested. It is incremented by load more and reset to 1 by a refresh.
     */
    private int pageNumber = 1;

    /**
     * Cached root view, reused so the grid and its data survive view recreation without another
     * request.
     */
    private View view;
    /**
     * Empty-state view, shown until a page with at least one item arrives.
     */
    private View no_hint;


    /**
     * Type value sent with every request from this fragment.
     */
    private String type="3";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view must first be removed from its previous parent, since a view can belong to
        // only one parent.
        if(view!=null){
            ViewGroup p=(ViewGroup)view.getParent();
            if(p!=null) p.removeView(view);
        }else {
            view=inflater.inflate(R.layout.fragment_faner_video, container,false);
            recycle=view.findViewById(R.id.reList);
            no_hint=view.findViewById(R.id.no_hint);
            no_hint.setVisibility(View.VISIBLE);
            refreshLayout =view.findViewById(R.id.refreshLayout);

            // The grid takes no part in nested scrolling with its parent layouts.
            recycle.setNestedScrollingEnabled( false );
            recycle.setLayoutManager(new GridLayoutManager(getActivity(),2));

            // Unlike a tap-to-open list, no item click listener is set on this adapter.
            jingxuanVideoAdapter=new JingxuanVideoAdapter(list,getActivity());
            recycle.setAdapter(jingxuanVideoAdapter);

            // Runs only on first inflation, so the request and listeners are not set up twice.
            initData();
        }
        return view;
    }
    public void initData(){
        pageNumber =1;
        // Page 1 is requested before the header and listeners are installed. Its reply arrives
        // later on the main thread.
        getSearch(type,""+pageNumber);
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        materialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(materialHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.setEnableLoadmore(true);
                // With the field at 1, the reply clears the list instead of appending to it.
                pageNumber = 1;
                getSearch(type,""+pageNumber);
                // Runs after getSearch has disabled load more, so load more stays disabled while
                // the refresh request is pending.
                refreshLayout.setEnableLoadmore(false);

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNumber ++;
                getSearch(type,""+pageNumber);
            }
        });
    }

    public void getSearch(String type,String pageNumber){
        // Load more stays off while a request is pending, so another page cannot be requested
        // before this one answers.
        refreshLayout.setEnableLoadmore(false);
        disposable= Network.getUtilApi().get_faner_video_class(type,pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Re-enabled before the status check, so a non-ok reply also leaves load
                        // more on. Only the count check below turns it off again.
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();

                        String response_str=responseBody.string();
                        LogUtils.json(response_str);
                        JSONObject jo=new JSONObject(response_str);
                        String status=jo.optString("status");
                        if(LucasUtil.isok(status)){

                            // Page "1" replaces the old items; any other page is appended.
                            if(pageNumber.equals("1")){
                                list.clear();
                            }
                            Gson gson=new Gson();
                            JSONObject data=new JSONObject(jo.optString("data"));
                            List<VideoDataBean> templist=gson.fromJson(data.optString("results"),new TypeToken<List<VideoDataBean>>(){}.getType());
                            // Only this page decides the hint, so an empty later page shows it
                            // over items already listed.
                            if( templist.size()>0){
                                no_hint.setVisibility(View.GONE);
                            }else {
                                no_hint.setVisibility(View.VISIBLE);
                            }
                            list.addAll(templist);
                            jingxuanVideoAdapter.notifyDataSetChanged();

                            // When count is absent, optInt gives 0, and load more is turned off
                            // straight away. With count 8 and pages of 6, load more stays on after
                            // page 1 and goes off after page 2 brings the list to 8.
                            int count=data.optInt("count");
                            if(list.size()>=count){
                                refreshLayout.setEnableLoadmore(false);
                            }

                        }else {
                            // A non-ok status shows the server's message and leaves the list
                            // unchanged.
                            String msg=jo.optString("message");
                            showToast(msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Turned back on so the user can retry the failed page with another
                        // load-more gesture.
                        refreshLayout.setEnableLoadmore(true);
                        int failedPage=Integer.parseInt(pageNumber);
                        // Page 1 is never rolled back. A later page is rolled back only if the
                        // field still equals it, so a refresh that reset the field to 1 meanwhile
                        // is left alone. For example, if page 4 fails, the field goes from 4 to 3
                        // and the next load more requests 4 again.
                        if(failedPage>1 && SearchFanerVideoShengduanTeachFragment.this.pageNumber==failedPage){
                            SearchFanerVideoShengduanTeachFragment.this.pageNumber--;
                        }
                        stopLoadRefresh();
                        Toast.makeText(getActivity(),"网络请求失败！",Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into "null", so trim does not throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });

    }
    /**
     * Ends both indicators, because getSearch does not record whether a refresh or a load more
     * started it.
     */
    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
