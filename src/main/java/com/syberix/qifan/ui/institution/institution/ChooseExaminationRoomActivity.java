/*
 * Lists exam rooms for an institution, paged through a SmartRefreshLayout, and opens the matching
 * room screen on tap. Pull-down resets page to 1 and pull-up adds one; both call
 * getExaminationRoomList. That method stops at the server's total count, fetches a page off the
 * main thread, then either replaces the shared list (page 1) or appends to it, and notifies the
 * adapter. page is stepped back after any blocked or failed load-more, and onResume reloads page 1
 * whenever the screen returns.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.adapter.ExaminationRoomListAdapter;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择考场
 */
public class ChooseExaminationRoomActivity extends LucasBaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.x_navigation_item)
    XnavigationItem x_navigation_item;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rel_container)
    RelativeLayout rel_container;
    @BindView(R.id.tv_tag)
    TextView tv_tag;

    @BindView(R.id.funbt_enter)
    FunButton funbt_enter;


    //上级机构的信息
    public InstitutionBean organizationBean,organizationBean_father;


    //该机构下，关联到某几个班级

    public List<ClassBean> list=new ArrayList<>();
    private ExaminationRoomListAdapter examinationRoomListAdapter;
    /**
     * page is the 1-based page last requested and count is the total the server reported. count
     * starts at 1, so a load-more before the first reply is not blocked by the guard.
     */
    private int page=1,count=1;



    @Override
    public int bindContentView() {
        return R.layout.activity_examination_room_list;
    }

    @Override
    public void afterView() {
        super.afterView();

        organizationBean = (InstitutionBean) getIntent().getSerializableExtra("org_classes");
        organizationBean_father= (InstitutionBean) getIntent().getSerializableExtra("org_jingju");



        //此处进行身份鉴别
        if(organizationBean_father==null){
            x_navigation_item.setText("创建考场");
            //是考官和机构
        }

        tv_title.setText("考场列表");
        funbt_enter.setText("创建考场");
        funbt_enter.setImgVisible(View.VISIBLE);
        tv_tag.setText("您还未创建考场");
        rel_container.setVisibility(View.GONE);



        //设置列表静态内容区
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(new DefaultItemAnimator());

        // The adapter is given the list field itself; the response handler changes that list and
        // then calls notifyDataSetChanged to redraw.
        examinationRoomListAdapter = new ExaminationRoomListAdapter(R.layout.raw_item_view, list);
        recycler.setAdapter(examinationRoomListAdapter);

        //设置内容区每项的点击事件
        examinationRoomListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // No father and test_level 2 opens the examiner room, and no father and test_level
                // 1 opens the institution room. No father with any other level does nothing, and a
                // present father opens the examiner room. Each route passes the institution as
                // "org" and the tapped ClassBean as "org_classes".
                if(organizationBean_father==null){
                    //这是考官或机构进入考场
                    if(organizationBean.getTest_level()==2){
                        //这个是考官
                        Intent intent = new Intent(Utils.getApp(), ExaminerEnterExaminationRoomActivity.class);
                        intent.putExtra("org",organizationBean);
                        intent.putExtra("org_classes",list.get(position));
                        ActivityUtils.startActivity(intent);

                    }else if(organizationBean.getTest_level()==1){
                        //这个是机构
                        Intent intent = new Intent(Utils.getApp(), OrgEnterExaminationRoomActivity.class);
                        intent.putExtra("org",organizationBean);
                        intent.putExtra("org_classes",list.get(position));
                        ActivityUtils.startActivity(intent);

                    }
                }else{
                    //这是导师进入考场
                    Intent intent = new Intent(Utils.getApp(), ExaminerEnterExaminationRoomActivity.class);
                    intent.putExtra("org",organizationBean);
                    intent.putExtra("org_classes",list.get(position));
                    ActivityUtils.startActivity(intent);
                }




            }
        });

        initMethod();



    }




    public  void initMethod(){

        //设置下拉刷新样式
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);



        //添加刷新监听 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting page first makes the reply clear the list instead of appending to it.
                page=1;
                getExaminationRoomList(page,organizationBean.getId());

            }
        });

        //添加加载监听
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // page advances before the request; getExaminationRoomList steps it back if the
                // load is blocked or fails.
                page = page + 1;
                getExaminationRoomList(page,organizationBean.getId());

            }
        });

        //创建考场
        funbt_enter.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), CreateExaminationRoomActivity.class);
            intent.putExtra("org_classes",organizationBean);
            ActivityUtils.startActivity(intent);
        });

        x_navigation_item.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), CreateExaminationRoomActivity.class);
            intent.putExtra("org_classes",organizationBean);
            ActivityUtils.startActivity(intent);
        });




    }


    public void getExaminationRoomList(int page, String ins_id) {


        // 已全部加载时，只允许刷新第一页
        if(list.size()>=count){
            if(page!=1){
                this.page = page - 1;
                ToastUtils.showShort("已经到底");
                stopLoadRefresh();
                return;
            }
        }

        disposable = Network.getUtilApi()
                .getExaminationRoomList("" + page,ins_id)
                .subscribeOn(Schedulers.io())//被观察者在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程去更新UI
                .subscribe(responseBody -> {
                    String res = responseBody.string();
                    XLogUtils.json(res);

                    JSONObject jsonObject = new JSONObject(res);

                    // A response that fails XNetUtil.isOk leaves the list as it is, stops the
                    // spinners and steps a load-more page back.
                    if (!XNetUtil.isOk(jsonObject)) {
                        stopLoadRefresh();
                        if (page != 1) {
                            this.page = page - 1;
                        }
                        return;
                    }
                    stopLoadRefresh();

                    // The data field is read as a string and parsed again. Its count replaces the
                    // stored total, and its results array is decoded by Gson into ClassBean
                    // objects.
                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                    count = data.optInt("count");

                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<List<ClassBean>>() {
                    }.getType();
                    List<ClassBean> tmp = gson.fromJson(data.optString("results"), type);



                    // page here is the argument the request was made with, not the field, so each
                    // reply is handled against its own request.
                    if(page==1){
                        list.clear();
                    }
                    list.addAll(tmp);
                    examinationRoomListAdapter.notifyDataSetChanged();
                    // The empty-state container shows only when the server's total is 0, not when
                    // a single page comes back empty.
                    if (count > 0) {
                        rel_container.setVisibility(View.GONE);
                    } else {
                        rel_container.setVisibility(View.VISIBLE);
                    }

                }, throwable -> {
                    // On a network or parse error, the spinners stop, a load-more page is stepped
                    // back and the error goes to XThrowableUtil.
                    stopLoadRefresh();
                    if (page != 1) {
                        this.page = page - 1;
                    }
                    XThrowableUtil.netThrowable(throwable);
                });



    }




    @Override
    protected void onResume() {
        super.onResume();

        //每次返回该页面时，刷新列表
        page=1;
        // afterView starts no load, so this call supplies the first page. It also reloads the list
        // after returning from the create or room screens.
        getExaminationRoomList(page,organizationBean.getId());


    }

    public void stopLoadRefresh() {
        // Both indicators are finished whichever one was running, so callers need not track which
        // pull started the load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }




}
