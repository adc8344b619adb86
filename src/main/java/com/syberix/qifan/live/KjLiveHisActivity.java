/*
 * Shows a paged list of a class's past live sessions, fetched from the server for the ClassBean
 * passed in the intent. Every resume and every pull-to-refresh resets to page 1 and calls
 * getSearch, while load-more advances pageNumber first. getSearch clears the shared list for page
 * 1, cancels any request still running, and appends the parsed results. The adapter is built over
 * that same list, so an item tap indexes into it to open VideoSimpleActivity with the session URL.
 * The server's total count decides when load-more is switched off and whether the empty hint
 * replaces the list.
 */
package com.syberix.qifan.live;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.syberix.qifan.live.adapter.LiveHisAdapter;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.VideoSimpleActivity;
import com.syberix.qifan.ui.institution.bean.LiveBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class KjLiveHisActivity extends LucasBaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    LiveHisAdapter liveHisAdapter;
    /**
     * Backing data of liveHisAdapter, which is handed this same instance, so every add or clear
     * here is followed by notifyDataSetChanged.
     */
    private List<LiveBean> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * 1-based page of the latest request, sent to the server as a string.
     */
    private int pageNumber = 1;
    public ClassBean classBean ;
    /**
     * Total number of sessions the server reports for this class, compared with list.size() to
     * stop paging.
     */
    private int count;
    @BindView(R.id.no_hint)
    TextView no_hint;

    @Override
    public int bindContentView() {
        return R.layout.activity_live_his;
    }

    @Override
    public void afterView() {
        super.afterView();
        // Every later request uses classBean.getId(), so the caller must put a ClassBean under the
        // key classBean.
        classBean = (ClassBean) getIntent().getSerializableExtra("classBean");
        tv_title.setText("直播历史");
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setItemAnimator(new DefaultItemAnimator());
        liveHisAdapter = new LiveHisAdapter(R.layout.item_live_his, list);
        recycle.setAdapter(liveHisAdapter);
        liveHisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转视频播放页面 VideoSimpleActivity.class
                startLivePlay(list.get(position));
            }
        });

        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and turns load-more back on, since getSearch may
                // have turned it off once everything was loaded.
                pageNumber = 1;
                getSearch(classBean.getId(), pageNumber+"");
                refreshLayout.setEnableLoadmore(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and is rolled back if the request
                // fails.
                pageNumber += 1;
                getSearch(classBean.getId(), pageNumber+"");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs at first display and on every return to the foreground, dropping earlier pages and
        // starting again from page 1.
        pageNumber = 1;
        getSearch(classBean.getId(), pageNumber+"");
        refreshLayout.setEnableLoadmore(true);
    }

    /**
     * Finishes both the refresh and the load-more indicator, because the request callbacks don't
     * track which one started the request.
     */
    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    private void startLivePlay(LiveBean liveBean) {
        Intent intent = new Intent(mContext, VideoSimpleActivity.class);
        intent.putExtra("url",liveBean.getUrl());
        ActivityUtils.startActivity(intent);
    }
    public void getSearch(String classid,String pageId) {
        // Page 1 clears the list immediately and tells the adapter about the change.
        if (pageId.equals("1")){
            list.clear();
            liveHisAdapter.notifyDataSetChanged();
        }
        // Only the latest request may deliver, so a refresh issued while a load-more is pending
        // drops the older response instead of appending it to the reset list.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Network.getUtilApi().get_kj_live_before(classid,pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The indicators stop first, before any parsing that could throw.
                        stopLoadRefresh();
                        String jsonStr = responseBody.string();
                        LogUtils.json(jsonStr);
                        JSONObject response = new JSONObject(jsonStr);
                        if (LucasUtil.isok(response.optString("status"))) {
                            // data is read as text and parsed into its own JSONObject to reach
                            // count and results.
                            JSONObject data = new JSONObject(response.optString("data"));
                            count = data.optInt("count");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<LiveBean>>() {}.getType();
                            List<LiveBean> searchResultBean = gson.fromJson(data.optString("results"),
                                    type);
                            list.addAll(searchResultBean);
                            liveHisAdapter.notifyDataSetChanged();

                            // Paging stops once the collected list reaches the server's total. For
                            // example, count 25 with 25 rows loaded turns load-more off, and a
                            // refresh or resume turns it back on.
                            if (list.size() >= count){
                                refreshLayout.setEnableLoadmore(false);
                            }
                            // A total below 1 swaps the list for the no_hint text, and any
                            // positive total shows the list again.
                            if (count < 1){
                                recycle.setVisibility(View.GONE);
                                no_hint.setVisibility(View.VISIBLE);
                            }else {
                                recycle.setVisibility(View.VISIBLE);
                                no_hint.setVisibility(View.GONE);
                            }

                        }else{
                            // On a non-ok status the list keeps what it had, which is empty for
                            // page 1, and the server message is shown.
                            ToastUtils.showShort(response.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // Rolls back only a failed load-more, and only if no refresh has reset the
                        // counter since. For example, page 3 failing while pageNumber is still 3
                        // brings it back to 2, so the next load-more asks for 3 again.
                        if (!pageId.equals("1") && pageNumber == Integer.parseInt(pageId)) {
                            pageNumber -= 1;
                        }
                        ToastUtils.showShort("网络请求失败");
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into the text null, so trim cannot
                        // throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }
}
