/*
 * Shows a paged history of past live sessions for the class passed in the launching intent, and
 * plays a tapped entry in a video screen. afterView sets up the list, the adapter and
 * pull-to-refresh and load-more. onResume and refresh reload from page 1, while load-more asks for
 * the page after pageNumber. getSearch cancels any earlier request, fetches on an io thread and
 * handles the reply on the main thread, advancing pageNumber only when a page arrives with an ok
 * status. The single list backs the adapter, so it is changed in place and then the adapter is
 * notified.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LiveHisActivity extends LucasBaseActivity {


    @BindView(R.id.no_hint)
    TextView no_hint;

    @Override
    public void afterView() {
        super.afterView();

        // The extra "classBean" is required: onResume and both refresh listeners call
        // classBean.getId(), so a launch without it fails on the first load.
        classBean = (ClassBean) getIntent().getSerializableExtra("classBean");

        tv_title.setText("直播历史");

        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the same list instance that getSearch clears and fills, so the
        // field must never be reassigned or the adapter would keep showing the old list.
        liveHisAdapter = new LiveHisAdapter(R.layout.item_live_his, list);
        recycle.setAdapter(liveHisAdapter);

        //item点击事件
        liveHisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes list directly because it is the adapter's own data.
                startLivePlay(list.get(position));
            }
        });

        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over at page 1, which makes getSearch replace the list with the
                // loaded results.
                pageNumber = 1;
                getSearch(classBean.getId(), pageNumber + "");
                // This is needed because getSearch turns load-more off once every item has been
                // loaded.
                refreshLayout.setEnableLoadmore(true);//重新允许加载更多
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNumber is left unchanged here and set by getSearch only on success, so a
                // failed load-more retries the same page. For example, after pages 1 and 2 have
                // loaded, pageNumber is 2 and this requests "3".
                getSearch(classBean.getId(), (pageNumber + 1) + "");
            }
        });

    }

    @Override
    public int bindContentView() {
        return R.layout.activity_live_his;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, and this also serves as the first
        // load after afterView.
        pageNumber = 1;
        getSearch(classBean.getId(), pageNumber + "");
        refreshLayout.setEnableLoadmore(true);
    }

    /**
     * Both the success and the error handler call this, so whichever indicator is showing stops.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * The 1-based number of the last page loaded successfully.
     */
    private int pageNumber = 1;

    private void startLivePlay(LiveBean liveBean) {
        Intent intent = new Intent(mContext, VideoSimpleActivity.class);
        intent.putExtra("url", liveBean.getUrl());
        ActivityUtils.startActivity(intent);
    }

    public ClassBean classBean;
    /**
     * The total reported by the server, compared against the size of the loaded list.
     */
    private int count;
    private List<LiveBean> list = new ArrayList<>();
    LiveHisAdapter liveHisAdapter;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    /**
     * The page is compared as a string. "1" clears the list when the results arrive so they
     * replace it instead of being appended.
     */
    public void getSearch(String classid, String pageId) {//获取直播历史
        // Disposing the previous request stops a slow earlier reply from landing after a newer
        // one, for example a load-more answering after a refresh has restarted at page 1.
        if (disposable != null)
            disposable.dispose();
        disposable = Network.getUtilApi().get_live_before(classid, pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The indicator stops before parsing. An exception thrown while parsing
                        // below is passed by RxJava to the error consumer, which shows the failure
                        // toast.
                        stopLoadRefresh();

                        String str = responseBody.string();
                        LogUtils.json(str);
                        JSONObject jsonObject = new JSONObject(str);

                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            // "data" is read as a string and parsed again, so it must hold a JSON
                            // object.
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            count = data.optInt("count");

                            Gson gson = new Gson();
                            List<LiveBean> newlist = gson.fromJson(data.optString("results"), new TypeToken<List<LiveBean>>() {
                            }.getType());

                            // This is the only place pageNumber changes.
                            pageNumber = Integer.parseInt(pageId);
                            if (pageId.equals("1"))
                                list.clear();
                            list.addAll(newlist);

                            liveHisAdapter.notifyDataSetChanged();

                            // For example, with a count of 25 and pages of 10, the list reaches 25
                            // after page 3 and load-more is turned off.
                            if (list.size() >= count) {
                                refreshLayout.setEnableLoadmore(false);//已全部加载，禁止加载更多
                            }

                            // The empty view depends on the server's count rather than on the list
                            // size.
                            if (count < 1) {
                                recycle.setVisibility(View.GONE);
                                no_hint.setVisibility(View.VISIBLE);
                            } else {
                                recycle.setVisibility(View.VISIBLE);
                                no_hint.setVisibility(View.GONE);
                            }


                        } else {
                            // On a non-ok status, only the server message is shown. The list keeps
                            // whatever it held.
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        ToastUtils.showShort("网络请求失败");
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into "null", so trim cannot throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }
}
