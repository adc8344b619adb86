/*
 * Lists the user's own videos page by page with pull-to-refresh and load-more, and opens a video's
 * detail screen when a row is tapped. initPrepareMethod binds the views and calls initData, which
 * requests page 1, builds the adapter and wires the refresh listeners. getSearch fetches one page,
 * appends it to listVideo and turns load-more off once the list holds the server's total count. A
 * tap passes only the video's image and id on to VideoInfo2Activity.
 */
package com.syberix.qifan.ui.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.SearchVideoBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.search.adapter.SearchVideoAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 我的视频活动页
 */
public class MyVideoActivity extends FanerBaseActivity {

    private RecyclerView recycle;
    private RefreshLayout refreshLayout;

    /**
     * Last page requested; load-more raises it before the request, and a failed request steps it
     * back.
     */
    private int pageNumber = 1;//页码
    /**
     * The list handed to the adapter; it is only cleared and appended to, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<SearchVideoBean> listVideo = new ArrayList<>();
    SearchVideoAdapter searchVideoAdapter;
    private TextView no_hint;
    private ImageView img_back;
    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_mine_video);

    }

    @Override
    public void initPrepareMethod() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recycle = findViewById(R.id.recycle_mine);
        no_hint = findViewById(R.id.no_hint);
        // The empty hint stays up until a page reports a count of at least one.
        no_hint.setVisibility(View.VISIBLE);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });

        initData();
    }

    @Override
    public void initDoMethod() {


    }

    public void initData() {
        pageNumber = 1;
        // Called before the adapter is built, which is why getSearch null-checks it; the reply is
        // posted to the main thread and so arrives after the adapter is set below.
        getSearch(pageNumber);

        MaterialHeader header = new MaterialHeader(getMContext());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        recycle.setLayoutManager(new LinearLayoutManager(getMContext()));
        recycle.setItemAnimator(new DefaultItemAnimator());

        searchVideoAdapter = new SearchVideoAdapter(R.layout.item_search_video, listVideo);
        recycle.setAdapter(searchVideoAdapter);
        searchVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives a new bean holding only the image and id, not the
                // full list item.
                VideoDataBean selectVideoDataBean = new VideoDataBean();
                selectVideoDataBean.setImg(listVideo.get(position).getImg());
                selectVideoDataBean.setId(listVideo.get(position).getId());
                Intent mIntent = new Intent(Utils.getApp(), VideoInfo2Activity.class);
                mIntent.putExtra("selectVideoDataBean", selectVideoDataBean);

                ActivityUtils.startActivity(mIntent);


            }
        });



        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setEnableLoadmore(true);
                pageNumber = 1;
                getSearch(pageNumber);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; the error handler in getSearch undoes this if the
                // page fails.
                pageNumber++;
                getSearch(pageNumber);
            }
        });


    }


    public void getSearch(int pageNumber){
        // Load-more stays off while this request is pending, so a second page cannot be started
        // meanwhile; both callbacks turn it back on.
        refreshLayout.setEnableLoadmore(false);
        // Page 1 clears the list first, so a refresh replaces the rows instead of adding to them.
        if (pageNumber == 1){
            listVideo.clear();
            if (searchVideoAdapter != null) {
                searchVideoAdapter.notifyDataSetChanged();
            }
        }

        //加载我的视频数据
        disposable = Network.getSearchVideoApi().getMineVideo(""+pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();

                        String strResult = responseBody.string();
                        LogUtils.json(strResult);

                        JSONObject jsonObject = new JSONObject(strResult);
                        String status = jsonObject.optString("status");
                        if(LucasUtil.isok(status)){

                            Gson mGson = new Gson();


                            JSONObject Data = new JSONObject(jsonObject.optString("data"));
                            // An empty data object shows the server message and leaves the list
                            // unchanged.
                            if (!jsonObject.optString("data").equals("{}")) {
                                List<SearchVideoBean>  responseList = mGson.fromJson(Data.optString("results"), new TypeToken<List<SearchVideoBean>>() {
                                }.getType());
                                listVideo.addAll(responseList);
                                searchVideoAdapter.notifyDataSetChanged();

                                int count = Data.optInt("count");
                                // For example, with a count of 12 and a list that now holds 12
                                // videos, 12 >= 12 disables load-more.
                                if(listVideo.size() >= count){
                                    refreshLayout.setEnableLoadmore(false);
                                }

                                // Visibility follows the server's total count, not the size of the
                                // page just received.
                                if(count < 1){
                                    recycle.setVisibility(View.GONE);
                                    no_hint.setVisibility(View.VISIBLE);
                                }else{
                                    recycle.setVisibility(View.VISIBLE);
                                    no_hint.setVisibility(View.GONE);
                                }



                            }else{
                                ToastUtils.showShort( jsonObject.optString("message"));
                            }
                        }else{
                            ToastUtils.showShort( jsonObject.optString("message"));
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // The rollback applies only if the field still equals the failed page: a
                        // failed page 3 sets it back to 2, but a refresh that has since reset it
                        // to 1 is left alone.
                        if (pageNumber > 1 && MyVideoActivity.this.pageNumber == pageNumber) {
                            MyVideoActivity.this.pageNumber = pageNumber - 1;
                        }
                        refreshLayout.setEnableLoadmore(true);
                        Toast.makeText(getMContext(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into "null" before trim() is called.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });



    }



    /**
     * Finishes both indicators whichever one was started.
     */
    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();


    }

}
