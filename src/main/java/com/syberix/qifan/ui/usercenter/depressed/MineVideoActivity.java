/*
 * Shows a paged list of videos from getMineVideo with pull-to-refresh and load-more, and opens a
 * video detail screen when a row is tapped. onCreate binds the views and the back button, then
 * initData requests page 1 and sets up the adapter, header and listeners. getSearch appends each
 * page to listVideo, the list the adapter renders. It turns load-more off once the server's count
 * is reached and switches between the list and the empty hint. pageNumber is shared by the
 * listeners and stepped back by getSearch when a load-more page fails.
 */
package com.syberix.qifan.ui.usercenter.depressed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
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
import com.syberix.qifan.databean.SearchVideoBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.search.adapter.SearchVideoAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MineVideoActivity extends BaseActivity {
    private RefreshLayout refreshLayout;
    private RecyclerView recycle;
    /**
     * Page to request next: refresh resets it to 1, load-more increments it, and getSearch's error
     * handler steps it back on a failed load-more.
     */
    private int pageNumber = 1;
    private TextView no_hint;
    private View box1, box2;
    SearchVideoAdapter searchVideoAdapter;

    /**
     * Backing list for searchVideoAdapter. Item clicks read from it by adapter position.
     */
    private List<SearchVideoBean> listVideo = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_video);
        changeStatusBarTextColor(true);
        findViewById(R.id.back_up).setOnClickListener(v -> onBackPressed());
        refreshLayout = findViewById(R.id.refreshLayout);
        recycle = findViewById(R.id.recycle_mine);
        no_hint = findViewById(R.id.no_hint);
        box1 = findViewById(R.id.box1);
        // The hint stays visible until the first successful response decides whether the list or
        // the hint is shown.
        no_hint.setVisibility(View.VISIBLE);

        initData();
    }

    public void initData(){
        pageNumber=1;
        // This request starts before the adapter exists, hence the null check in getSearch. The
        // main-thread callback runs after initData has assigned the adapter.
        getSearch(1);
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setItemAnimator(new DefaultItemAnimator());
        searchVideoAdapter = new SearchVideoAdapter(R.layout.item_search_video, listVideo);
        recycle.setAdapter(searchVideoAdapter);
        searchVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the image and id are copied into a new VideoDataBean, so the detail screen
                // receives nothing else from this row.
                VideoDataBean videoDataBean = new VideoDataBean();
                videoDataBean.setImg(listVideo.get(position).getImg());
                videoDataBean.setId(listVideo.get(position).getId());
                Intent intent = new Intent(mContext, VideoInfo2Activity.class);
                intent.putExtra("selectVideoDataBean", videoDataBean);
                ActivityUtils.startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber=1;
                getSearch(pageNumber);
                // A refresh re-enables load-more, which may have been turned off after the last
                // page.
                refreshLayout.setEnableLoadmore(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNumber is advanced first, and getSearch's error handler undoes this if the
                // page fails to load.
                pageNumber++;
                getSearch(pageNumber);
            }
        });
    }

    public void getSearch(int page){
        mProgressBarHandler.show();
        // Page 1 clears existing rows and redraws immediately, so old videos are not shown during
        // a refresh.
        if(page ==1){
            listVideo.clear();
            if(searchVideoAdapter != null){
                searchVideoAdapter.notifyDataSetChanged();
            }
        }
        disposable= Network.getSearchVideoApi().getMineVideo(page+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        stopLoadRefresh();
                        mProgressBarHandler.hide();
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject  object2 = new JSONObject(result);
                        if (LucasUtil.isok(object2.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject data = new JSONObject(object2.optString("data"));
                            // An empty data object adds nothing and shows the server's message
                            // instead.
                            if(!object2.optString("data").equals("{}")){
                                List<SearchVideoBean> listVideo2 = gson.fromJson( data.optString("results"), new TypeToken<List<SearchVideoBean>>(){}.getType());
                                listVideo.addAll(listVideo2);
                                searchVideoAdapter.notifyDataSetChanged();
                                // Load-more stops once the accumulated rows reach the server's
                                // count. For example, a count of 12 with pages of 10 and 2 stops
                                // after the second page.
                                int mycount = data.optInt("count");
                                if(listVideo.size()>=mycount){
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                // Here the RecyclerView itself is hidden in favour of the hint
                                // when the count is below 1.
                                if(mycount<1){
                                    recycle.setVisibility(View.GONE);
                                    no_hint.setVisibility(View.VISIBLE);
                                }else{
                                    recycle.setVisibility(View.VISIBLE);
                                    no_hint.setVisibility(View.GONE);
                                }
                            }else{
                                ToastUtils.showShort(object2.optString("message"));
                            }
                        }else{
                            ToastUtils.showShort(object2.optString("message"));
                        }



                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // Only a failed load-more still matching pageNumber is rolled back; for
                        // example, a failure at page 4 leaves pageNumber at 3.
                        if (page > 1 && pageNumber == page) {
                            pageNumber = page - 1;
                        }
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * Stops both indicators, since getSearch serves refresh and load-more alike.
     */
    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
