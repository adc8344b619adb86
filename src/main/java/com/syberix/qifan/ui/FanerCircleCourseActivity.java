/*
 * Lists circles in two sections: those the logged-in user has joined (box1, recycle_mine) and a
 * paged list of general circles (box2, recycle_remen). initData requests page 1 and the joined
 * list, then builds the adapters and the refresh and load-more listeners. Pull-to-refresh resets
 * to page 1, and load-more advances pageNumber. Each response recomputes the visibility of its
 * section and of no_hint, which shows only when both sections are hidden. Tapping a general circle
 * opens CircleSituationActivity with request code 1, and a RESULT_OK return reloads both lists.
 */
package com.syberix.qifan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.search.Search2Activity;
import com.syberix.qifan.ui.search.SearchCircleMineAdapter;
import com.syberix.qifan.ui.search.adapter.SearchCircleAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class FanerCircleCourseActivity extends BaseActivity {
    private RefreshLayout refreshLayout;
    private RecyclerView recycle_mine, recycle_remen;
    private SearchCircleMineAdapter searchCircleMineAdapter;
    private SearchCircleAdapter searchCircleAdapter;
    private SearchCircleAdapter searchCircleAdapterRemen;
    private View no_hint, box1, box2;
    private View serach_Lin;
    /**
     * Last requested page, counted from 1. A failed request for a later page moves it back by one.
     */
    private int pageNumber=1;
    /**
     * Both lists are passed to their adapters at construction and are only cleared or appended in
     * place, never reassigned, so notifyDataSetChanged is enough to redraw.
     */
    private List<CircleDataBean> listCircleMine=new ArrayList<>();
    private List<CircleDataBean> listCircle=new ArrayList<>();
    private RelativeLayout re_bad_net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faner_circle_course);
        changeStatusBarTextColor(true);
        re_bad_net = (RelativeLayout) findViewById(R.id.re_bad_net);
        serach_Lin = findViewById(R.id.serach_Lin);
        ((ImageView)findViewById(R.id.back_up)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recycle_mine = (RecyclerView) findViewById(R.id.recycle_mine);
        recycle_remen = (RecyclerView) findViewById(R.id.recycle_remen);
        no_hint = findViewById(R.id.no_hint);
        box1 = findViewById(R.id.box1);
        box2 = findViewById(R.id.box2);
        // Both sections start hidden and the placeholder invisible until the responses decide. The
        // progress indicator shown here is hidden by the first callback to run.
        box1.setVisibility(View.GONE);
        box2.setVisibility(View.GONE);
        no_hint.setVisibility(View.INVISIBLE);
        mProgressBarHandler.show();
        serach_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(Search2Activity.class);
            }
        });
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        reloadConversations();

    }
    private void reloadConversations() {

    }
    /**
     * Also run by the retry click on re_bad_net, so each call re-requests data and rebuilds the
     * adapters and listeners.
     */
    public void initData() {
        pageNumber=1;
        // On the first call, the general adapter does not exist yet. getSearch null-checks it when
        // clearing, and its response is delivered on the main thread after initData has assigned
        // the adapter.
        getSearch(""+pageNumber);
        // Without a login the joined list is never requested and box1 stays GONE.
        if (LucasUtil.isLogin(mContext)) {
            getMineCircle();//获取我加入的课程圈层
        }

        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        recycle_mine.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_mine.setItemAnimator(new DefaultItemAnimator());
        searchCircleMineAdapter = new SearchCircleMineAdapter(R.layout.item_search_circle_mine, listCircleMine,1);
        recycle_mine.setAdapter(searchCircleMineAdapter);
        // Only a child view with id box reacts; it opens the chat for that joined circle.
        searchCircleMineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.box:  //跳转到 会话界面
                        TIMManager.getInstance().go2CircleChatActivity(listCircleMine.get(position));
                        break;
                }
            }
        });

        recycle_remen.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_remen.setItemAnimator(new DefaultItemAnimator());
        searchCircleAdapterRemen = new SearchCircleAdapter(R.layout.item_search_circle, listCircle);
        recycle_remen.setAdapter(searchCircleAdapterRemen);
        searchCircleAdapterRemen.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext,CircleSituationActivity.class);
                intent.putExtra("CircleDataBean",listCircle.get(position));
                // Request code 1 matches the check in onActivityResult, which reloads after a
                // successful join.
                ActivityUtils.startActivityForResult(FanerCircleCourseActivity.this,intent,1);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh also re-enables load-more, because getSearch turns it off once every
                // item has been loaded.
                pageNumber=1;
                getSearch(pageNumber+"");
                if (LucasUtil.isLogin(mContext)) {
                    getMineCircle();//获取我加入的课程圈层
                }
                refreshLayout.setEnableLoadmore(true);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {  //加载更多
                // The page is advanced before the request; getSearch's error handler rolls it back
                // on failure.
                pageNumber++;
                getSearch(pageNumber+"");
            }
        });
    }
    //获取我加入的课程圈层
    public void  getMineCircle(){
        // On success, progress and refresh indicators stop first. A "data" of exactly "{}" toasts
        // the server message. Otherwise "results" replaces listCircleMine, and box1 is visible
        // only when that list is non-empty.
        disposable= Network.getCircleApi().getUserGroup("1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        stopLoadRefresh();
                        String s=responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject=new JSONObject(s);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson=new Gson();
                            JSONObject jsonObjectofSuccessData=new JSONObject(jsonObject.optString("data"));
                           if (!jsonObject.optString("data").equals("{}")){
                               List<CircleDataBean> listSson=gson.fromJson(jsonObjectofSuccessData.optString("results"), new TypeToken<List<CircleDataBean>>(){}.getType());
                               if (listSson.size()>0){
                                   box1.setVisibility(View.VISIBLE);
                               }else{
                                   box1.setVisibility(View.GONE);
                               }
                               listCircleMine.clear();
                               listCircleMine.addAll(listSson);
                               searchCircleMineAdapter.notifyDataSetChanged();

                               if (box2.getVisibility()==View.VISIBLE ||box1.getVisibility()==View.VISIBLE   ){
                                   no_hint.setVisibility(View.GONE);
                               }else{
                                   no_hint.setVisibility(View.VISIBLE);
                               }
                           }else{
                               ToastUtils.showShort(jsonObject.optString("message"));
                           }
                        }else{
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                        // Any response, whether or not its status is accepted, hides the
                        // bad-network view. The error path shows it and makes it retry through
                        // initData.
                        re_bad_net.setVisibility(View.INVISIBLE);
                    }
                },  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        stopLoadRefresh();//停止加载
                        Toast.makeText(mContext, "获取圈层网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                        re_bad_net.setVisibility(View.VISIBLE);
                        re_bad_net.setOnClickListener(view -> initData());
                    }
                });
    }
    public void getSearch(String pageNumber) {
        // Page "1" empties the general list and redraws before requesting, so a refresh never
        // appends to stale items.
        if (pageNumber.equals("1")){
            listCircle.clear();
            if (searchCircleAdapterRemen != null) {
                searchCircleAdapterRemen.notifyDataSetChanged();
            }
        }
        disposable= Network.getCircleApi().getCircle(pageNumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        stopLoadRefresh();//停止加载
                        String s=responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject=new JSONObject(s);
                        // A status rejected by LucasUtil.isok only stops the indicators; unlike
                        // getMineCircle, no message is shown.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            if (!(jsonObject.optString("data").equals("{}"))) {
                                Gson gson=new Gson();
                                JSONObject jsonObjectSuccessData=new JSONObject(jsonObject.optString("data"));
                                List<CircleDataBean> jsonbean=gson.fromJson(jsonObjectSuccessData.optString("results"), new TypeToken<List<CircleDataBean>>(){}.getType());
                                 // An empty page adds nothing and leaves box2 as it was.
                                 if  (jsonbean.size()>0){
                                      box2.setVisibility(View.VISIBLE);
                                     listCircle.addAll(jsonbean);
                                     searchCircleAdapterRemen.notifyDataSetChanged();
                                 }
                                // "count" is the server's total. With a count of 25, load-more
                                // turns off once 25 items have accumulated, for example after
                                // pages of 10, 10 and 5.
                                int snum=jsonObjectSuccessData.optInt("count");
                                 if (listCircle.size() >= snum) {  //总的数量
                                     refreshLayout.setEnableLoadmore(false);
                                 }
                                 // A total below 1 hides the section even if an earlier page had
                                 // shown it.
                                 if (snum < 1){
                                     box2.setVisibility(View.GONE);
                                 }
                                 // no_hint is recomputed from both sections, so whichever of the
                                 // two requests answers last decides it.
                                 if (box2.getVisibility()==View.VISIBLE ||box1.getVisibility()==View.VISIBLE   ){
                                     no_hint.setVisibility(View.GONE);
                                 }else{
                                     no_hint.setVisibility(View.VISIBLE);
                                 }
                            } else {//无数据
                                ToastUtils.showShort(jsonObject.optString("message"));
                            }
                        }
                    }
                },  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        stopLoadRefresh();//停止加载
                        Toast.makeText(mContext, "获取热门圈层网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                        // The String parameter shadows the field, so the field is reached through
                        // the qualified this. If page 3 fails, the field returns to 2 and the next
                        // load-more asks for 3 again.
                        if (!pageNumber.equals("1")) {
                            FanerCircleCourseActivity.this.pageNumber--;
                        }
                    }
                });
    }


    //停止加载
    public void stopLoadRefresh() {
      // Called first in every callback of both requests, so the refresh and load-more indicators
      // end whichever request finishes.
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadmore();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A successful join in CircleSituationActivity reloads page 1 of the general list and,
            // when logged in, the joined list.
            pageNumber=1;
            getSearch(pageNumber+"");
            if (LucasUtil.isLogin(mContext)) {
                getMineCircle();//获取我加入的课程圈层
            }
        }
    }
}
