/*
 * Shows a paged list of videos of one fixed type inside a pull-to-refresh layout and opens a
 * detail screen when an item is tapped. onCreateView builds the view once and calls initData,
 * which requests page 1 and installs refresh and load-more handlers that both go through
 * getSearch. getSearch fetches a page on an IO thread and handles the reply on the main thread: it
 * replaces the list for page 1, appends for later pages, and turns load more off once the list
 * reaches the server's total. The pageNumber field is shared by the handlers and the reply
 * callbacks, and the error callback rolls it back when a later page fails.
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

public class SearchFanerVideoMasterFragment extends BaseFragment {

    private RecyclerView recycle;
    /**
     * Holds every loaded item in page order. Item clicks index into it by adapter position, and
     * getSearch clears it only for page 1.
     */
    private List<VideoDataBean> list = new ArrayList<>();
    private FanerVideoTutorMasterAdapter tutorMasterAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Last page requested. Load more increments it before sending the request.
     */
    private int pageNumber = 1;

    /**
     * Cached root view, kept across onCreateView calls so the list, its items and the listeners
     * are built only once.
     */
    private View view;
    /**
     * Empty-state view. It is shown from creation until a page with at least one item arrives.
     */
    private View no_hint;


    /**
     * Sent as the type argument of every request this fragment makes.
     */
    private String type="2";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned again.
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
                    // The tapped item is passed to the detail screen as a Serializable extra under
                    // the key "selectVideoDataBean".
                    intent.putExtra("selectVideoDataBean",(Serializable) list.get(position));
                    ActivityUtils.startActivity(intent);
                }
            });
            // Runs only on first creation, so the first request and the listeners are not repeated
            // when the cached view is reused.
            initData();
        }
        return view;
    }
    public void initData(){
        pageNumber =1;
        // The first request is sent before the header and listeners are set. Its reply arrives
        // later on the main thread.
        getSearch(type,""+pageNumber);
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        materialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(materialHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
             pageNumber =1;
             getSearch(type,""+pageNumber);
             // An earlier reply may have turned load more off once everything was loaded. A
             // refresh starts over, so it turns load more back on.
             refreshLayout.setEnableLoadmore(true);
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

    /**
     * The pageNumber parameter is the page string sent with this request and shadows the field.
     * The callbacks compare the two to tell whether the field still refers to this request.
     */
    public void getSearch(String type,String pageNumber){

        disposable= Network.getUtilApi().get_faner_video_class(type,pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Both indicators are finished first, whichever gesture started the
                        // request, and this also happens when the status is not ok.
                        stopLoadRefresh();

                        String response_str=responseBody.string();
                        LogUtils.json(response_str);
                        JSONObject jo=new JSONObject(response_str);
                        String status=jo.optString("status");
                        if(LucasUtil.isok(status)){

                            // Page "1" replaces the list, so a refresh drops the old items; any
                            // other page appends to it.
                            if(pageNumber.equals("1")){
                                list.clear();
                            }
                            Gson gson=new Gson();
                            JSONObject data=new JSONObject(jo.optString("data"));
                            List<VideoDataBean> templist=gson.fromJson(data.optString("results"),new TypeToken<List<VideoDataBean>>(){}.getType());
                           // Only the current page decides the hint. An empty later page shows it
                           // even while earlier items are still listed.
                           if( templist.size()>0){
                               no_hint.setVisibility(View.GONE);
                           }else {
                               no_hint.setVisibility(View.VISIBLE);
                           }
                            list.addAll(templist);
                            tutorMasterAdapter.notifyDataSetChanged();

                            // count is the server's total, and optInt gives 0 when it is missing,
                            // which turns load more off at once. With count 25 and pages of 10,
                            // load more stays on after pages 1 and 2 and turns off when page 3
                            // adds the last 5.
                            int count=data.optInt("count");
                            if(list.size()>=count){
                                refreshLayout.setEnableLoadmore(false);
                            }

                        }else {
                            // On a non-ok status the server's message is shown and the list is
                            // left unchanged.
                            String msg=jo.optString("message");
                            showToast(msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                      stopLoadRefresh();
                        // Rolls the field back only if it still equals the failed page. For
                        // example, load more raises the field to 3, page "3" fails, the field
                        // returns to 2, and the next load more asks for 3 again. If a refresh has
                        // reset the field to 1 in the meantime, nothing changes.
                        if(!pageNumber.equals("1") && SearchFanerVideoMasterFragment.this.pageNumber == Integer.parseInt(pageNumber)){
                            SearchFanerVideoMasterFragment.this.pageNumber--;
                        }
                        Toast.makeText(getActivity(),"网络请求失败！",Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into the text "null", so trim does
                        // not throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });

    }
    /**
     * Ends both indicators, because callers do not track which gesture started the request.
     */
    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
