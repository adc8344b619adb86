/*
 * Shows a paged, pull-to-refresh list of recommended tutors and lets the user open or follow each
 * one. getNet fetches a page by number into the shared list that also backs searchTutorAdapter.
 * Refresh resets to page 1, load-more advances pageNumber, and a failed page rolls it back. Row
 * clicks either open a tutor screen chosen by user_soft or toggle the follow state through
 * followTutor and defollowTutor, which require a login and update the clicked item in place. The
 * search and back views in the header open the search screen and leave.
 */
package com.syberix.qifan.ui;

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
import com.syberix.qifan.ui.search.Search2Activity;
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

public class MoreTutorActivity extends BaseActivity {
    private TextView no_hint;
    private RecyclerView recycle;
    private SearchTutorAdapter searchTutorAdapter;
    /**
     * Page last requested; starts at 1, is set back to 1 on refresh, is raised by load-more and is
     * lowered again when that page fails.
     */
    private int pageNumber=1;
    private RefreshLayout refreshLayout;

    /**
     * The same list instance is given to the adapter, so adding, clearing or editing items
     * followed by notifyDataSetChanged is what updates the rows; click handlers index into it by
     * adapter position.
     */
    private List<AuthorBean> list=new ArrayList<>();





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_tutor);
        changeStatusBarTextColor(true);


        no_hint=(TextView) findViewById(R.id.no_hint);
        // Hidden until a response reports a total count below 1.
        no_hint.setVisibility(View.GONE);

        recycle=(RecyclerView) findViewById(R.id.recycle);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        findViewById(R.id.serach_Lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(Search2Activity.class);
            }
        });


        findViewById(R.id.back_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreTutorActivity.this.onBackPressed();
            }
        });


        // The progress indicator is hidden again by either callback of getNet.
        mProgressBarHandler.show();

        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setItemAnimator(new DefaultItemAnimator());

        searchTutorAdapter = new SearchTutorAdapter(R.layout.item_search_tutor,list);
        recycle.setAdapter(searchTutorAdapter);


        searchTutorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.boxall){
                    // user_soft 2 opens TutorMasterMainActivity and any other value opens
                    // TutorMainActivity; both receive the clicked AuthorBean as a Serializable
                    // extra under the key tutor.
                    if(list.get(position).getUser_soft()==2){
                        Intent intent=new Intent(mContext, TutorMasterMainActivity.class);
                        intent.putExtra("tutor",(Serializable) list.get(position));
                        ActivityUtils.startActivity(intent);
                    }else{
                        Intent intent=new Intent(mContext, TutorMainActivity.class);
                        intent.putExtra("tutor",(Serializable) list.get(position));
                        ActivityUtils.startActivity(intent);

                    }

                }else if(view.getId()==R.id.follow){
                    // attention 0 means not followed yet, so the tap follows; any other value
                    // unfollows. user_soft is passed as a string, so 2 becomes "2".
                    if(list.get(position).getAttention()==0){
                        followTutor(list.get(position).getId(),""+list.get(position).getUser_soft(),position);
                    }else{
                        defollowTutor(list.get(position).getId(),""+list.get(position).getUser_soft(),position);
                    }
                }

            }
        });


        // The first page loads right away, before the refresh listeners are attached.
        getNet("1");

        MaterialHeader materialHeader = new MaterialHeader(mContext);
        materialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(materialHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {


                // Refresh starts over at page 1 and re-enables load-more, which getNet turns off
                // once every item is loaded.
                pageNumber=1;
                getNet(pageNumber+"");
                refreshLayout.setEnableLoadmore(true);


            }
        });


        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request; the error callback lowers it again
                // if this page fails.
                pageNumber++;
                getNet(pageNumber+"");

            }
        });


    }



    public void getNet(String pageid) {

        // Page 1 empties the list before the request, so a refresh clears the rows at once instead
        // of appending to the old ones.
        if (pageid.equals("1")){
            list.clear();
            searchTutorAdapter.notifyDataSetChanged();
        }

        disposable = Network.getMoreRecomTutorApi().getMoreRecomTutor(pageid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // Both callbacks hide the progress indicator and end any running refresh or
                // load-more animation before looking at the result.
                mProgressBarHandler.hide();
                stopLoadRefresh();

                String s = responseBody.string();
                LogUtils.json(s);
                JSONObject jsonObject = new JSONObject(s);
                if (LucasUtil.isok(jsonObject.optString("status"))) {
                    // A data value whose text is exactly {} is treated as no page and only the
                    // message is shown; the list and load-more state stay as they were.
                    if (!jsonObject.optString("data").equals("{}")) {

                        Gson gson = new Gson();
                        JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                        // results is read as a JSON array of AuthorBean and appended after what
                        // earlier pages loaded.
                        List<AuthorBean> book = gson.fromJson(jsonObject1.optString("results"), new TypeToken<List<AuthorBean>>() {}.getType());
                        list.addAll(book);
                        searchTutorAdapter.notifyDataSetChanged();

                        // count is the total across all pages; when the list holds that many or
                        // more, load-more is disabled. With count 25 and 25 items loaded, no
                        // further page is asked for; a missing count reads as 0, which disables
                        // load-more and shows the empty hint.
                        int count=jsonObject1.optInt("count");

                        if(list.size()>=count){
                            refreshLayout.setEnableLoadmore(false);
                        }
                        if(count<1){
                            no_hint.setVisibility(View.VISIBLE);
                        }else{
                            no_hint.setVisibility(View.GONE);
                        }



                    }else{
                        ToastUtils.showShort(jsonObject.optString("message"));
                    }

                }else {
                    ToastUtils.showShort(jsonObject.optString("message"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                mProgressBarHandler.hide();
                stopLoadRefresh();
                // Rollback happens only when the failed page is still the current one and above 1.
                // If page 3 fails while pageNumber is 3, it goes back to 2 and the next load-more
                // asks for 3 again; if a refresh has reset pageNumber to 1, the late failure of
                // page 3 changes nothing. An exception thrown while parsing in the success
                // callback also arrives here.
                if (pageid.equals(pageNumber + "") && pageNumber > 1) {
                    pageNumber--;
                }
                Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                LogUtils.e(throwable.getMessage());
                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
            }
        });


    }


    /**
     * Finishes both the refresh and the load-more state, since the caller does not track which one
     * started the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    /**
     * Without a login the user is sent to LoginActivity and no request is made. On success the
     * item at the position captured at click time is marked unfollowed and the rows redraw; a
     * rejected status only shows the server message.
     */
    public void defollowTutor(String author_id,String types,int position) {

        if(LucasUtil.isLogin(mContext)){

            disposable = Network.getUtilApi().defollowTutor(author_id,types ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                @Override
                public void accept(ResponseBody responseBody) throws Exception {
                    String s = responseBody.string();
                    LogUtils.json(s);
                    JSONObject jsonObject = new JSONObject(s);
                    if (LucasUtil.isok(jsonObject.optString("status"))) {
                        ToastUtils.showShort("取消关注成功！");
                        list.get(position).setAttention(0);
                        searchTutorAdapter.notifyDataSetChanged();

                    }else {
                        ToastUtils.showShort(jsonObject.optString("message"));
                    }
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

        }else{
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }


    /**
     * Mirror of defollowTutor: on success the clicked item is marked with attention 1, which turns
     * its next tap into an unfollow.
     */
    public void followTutor(String author_id,String types,int position) {
        if(LucasUtil.isLogin(mContext)){
            disposable = Network.getUtilApi().followTutor(author_id,types ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                @Override
                public void accept(ResponseBody responseBody) throws Exception {
                    String s = responseBody.string();
                    LogUtils.json(s);
                    JSONObject jsonObject = new JSONObject(s);
                    if (LucasUtil.isok(jsonObject.optString("status"))) {
                        ToastUtils.showShort("关注成功！");
                        list.get(position).setAttention(1);
                        searchTutorAdapter.notifyDataSetChanged();

                    }else {
                        ToastUtils.showShort(jsonObject.optString("message"));
                    }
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

        }else{
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

}
