/*
 * Shows a paged list of tutors fetched from getMyTutor, with pull-to-refresh and load-more.
 * onCreate binds the views and calls initData, which requests page 1 and then wires the adapter,
 * header and listeners. getNet appends each page to listAuthor, the one list the adapter renders,
 * and decides when load-more stops and whether the empty hint shows. Row clicks open one of two
 * tutor screens depending on user_soft, or call followTutor or defollowTutor, which flip the
 * attention flag of the same list entry once the server reports success. pageNumber is shared by
 * the refresh and load-more listeners and is stepped back by getNet when a later page fails.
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
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.search.adapter.SearchTutorAdapter;
import com.syberix.qifan.ui.tutor.TutorMainActivity;
import com.syberix.qifan.ui.tutor.TutorMasterMainActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MineFollowTutorActivity extends BaseActivity {
    private RefreshLayout refreshLayout;
    private RecyclerView recycle;
    /**
     * Page to request next: refresh resets it to 1, load-more increments it, and getNet's error
     * handler steps it back when a load-more page fails.
     */
    private int pageNumber = 1;
    private TextView no_hint;
    private View box1;
    private SearchTutorAdapter searchTutorAdapter;

    /**
     * Backing list shared with searchTutorAdapter. Click handlers index into it by adapter
     * position, so it must stay in the order the adapter shows.
     */
    private List<AuthorBean> listAuthor = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_follow_tutor);
        changeStatusBarTextColor(true);
        refreshLayout = findViewById(R.id.refreshLayout);
        recycle = findViewById(R.id.recycle_mine);
        no_hint = findViewById(R.id.no_hint);
        box1 = findViewById(R.id.box1);
        // The empty hint stays visible until the first successful response chooses between it and
        // box1.
        no_hint.setVisibility(View.VISIBLE);
        mProgressBarHandler.show();
        initData();
    }

    public void initData(){
        pageNumber=1;
        // getNet(1) runs before the adapter is created below, which is why getNet checks the
        // adapter for null. The response is delivered through the main-thread scheduler after
        // initData returns, so the adapter exists when the callback uses it.
        getNet(1);
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setItemAnimator(new DefaultItemAnimator());
        searchTutorAdapter = new SearchTutorAdapter(R.layout.item_search_tutor, listAuthor);
        recycle.setAdapter(searchTutorAdapter);
        searchTutorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.boxall){
                    // A user_soft of 2 opens the master tutor screen, and any other value opens
                    // the regular one. Both receive the bean under the tutor extra.
                    if(listAuthor.get(position).getUser_soft()==2){
                        Intent intent = new Intent(mContext, TutorMasterMainActivity.class);
                        intent.putExtra("tutor", (Serializable) listAuthor.get(position));
                        ActivityUtils.startActivity(intent);
                    }else{
                        Intent intent = new Intent(mContext, TutorMainActivity.class);
                        intent.putExtra("tutor", (Serializable) listAuthor.get(position));
                        ActivityUtils.startActivity(intent);

                    }
                }else if(view.getId()==R.id.follow){
                    // An attention of 0 means not followed, so the click follows; any other value
                    // unfollows. user_soft is sent as the type string, so 2 becomes "2".
                    if (listAuthor.get(position).getAttention() == 0)
                        followTutor(listAuthor.get(position).getId(), listAuthor.get(position).getUser_soft()+"",position);
                    else
                        defollowTutor(listAuthor.get(position).getId(),listAuthor.get(position).getUser_soft()+"",position);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber=1;
                getNet(pageNumber);
                // Load-more may have been switched off when the last page arrived, so a refresh
                // turns it back on.
                refreshLayout.setEnableLoadmore(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNumber is advanced before the request. If the request fails, getNet steps it
                // back, so the next load-more asks for the same page.
                pageNumber++;
                getNet(pageNumber);
            }
        });
    }

    public void getNet(int page){
        mProgressBarHandler.show();
        // Page 1 means a fresh load: the old rows are dropped and redrawn at once, so stale
        // entries don't show while the request runs.
        if(page ==1){
            listAuthor.clear();
            if(searchTutorAdapter != null){
                searchTutorAdapter.notifyDataSetChanged();
            }
        }
        // Storing the subscription in the inherited disposable field replaces whatever request was
        // held there before.
        disposable= Network.getUtilApi().getMyTutor(page+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        // The same callback serves both refresh and load-more, so both indicators
                        // are stopped.
                        stopLoadRefresh();
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject  object2 = new JSONObject(result);
                        // On a status that LucasUtil.isok rejects, the server's message is shown
                        // and the list is left as it was.
                        if (LucasUtil.isok(object2.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject data = new JSONObject(object2.optString("data"));
                            // An empty data object means there is nothing to add, so the server
                            // message is shown instead.
                            if(!object2.optString("data").equals("{}")){
                                List<AuthorBean> listAuthor2 = gson.fromJson( data.optString("results"), new TypeToken<List<AuthorBean>>(){}.getType());
                                listAuthor.addAll(listAuthor2);
                                searchTutorAdapter.notifyDataSetChanged();
                                // every tutor in this list is already followed
                                for(AuthorBean a:listAuthor2){
                                    a.setAttention(1);
                                }
                                // count is the server's total. Once the accumulated list reaches
                                // it, load-more is switched off. For example, with count 25 and
                                // pages bringing 10, 10 and 5 rows, the third page makes the size
                                // 25 and paging stops.
                                int mycount = data.optInt("count");
                                if(listAuthor.size()>=mycount){
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                // A count below 1, including a missing count (which optInt reads
                                // as 0), swaps box1 for the empty hint.
                                if(mycount<1){
                                    box1.setVisibility(View.GONE);
                                    no_hint.setVisibility(View.VISIBLE);
                                }else{
                                    box1.setVisibility(View.VISIBLE);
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
                        mProgressBarHandler.hide();
                        stopLoadRefresh();
                        // Only a failed load-more whose page is still the current one is rolled
                        // back; if a refresh has since reset pageNumber to 1, it is left alone.
                        // For example, page 3 failing sets pageNumber to 2, and the next load-more
                        // requests 3 again.
                        if (page > 1 && pageNumber == page) {
                            pageNumber = page - 1;
                        }
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into the text "null", so trim does
                        // not throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * Unfollows the tutor at position and, on success, sets its attention to 0 so the follow
     * button redraws. The list is indexed by position again when the response arrives, so position
     * must still point at the same row.
     */
    public void defollowTutor(String author_id,String type,int position){
        disposable= Network.getUtilApi().defollowTutor(author_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject  object2 = new JSONObject(result);
                        if (LucasUtil.isok(object2.optString("status"))) {
                            ToastUtils.showShort("取消关注成功！");
                            listAuthor.get(position).setAttention(0);
                            searchTutorAdapter.notifyDataSetChanged();
                        }else
                            ToastUtils.showShort(object2.optString("message"));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });

    }

    /**
     * Mirror of defollowTutor: on success it sets attention to 1 at position and redraws. A
     * server-side failure only shows the message and leaves the flag unchanged.
     */
    public void followTutor(String author_id,String type,int position){
        disposable= Network.getUtilApi().followTutor(author_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject  object2 = new JSONObject(result);
                        if (LucasUtil.isok(object2.optString("status"))) {
                            ToastUtils.showShort("关注成功！");
                            listAuthor.get(position).setAttention(1);
                            searchTutorAdapter.notifyDataSetChanged();
                        }else
                            ToastUtils.showShort(object2.optString("message"));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });

    }

    /**
     * Ends both the refresh and load-more animations, because callers don't track which one
     * started the request.
     */
    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
