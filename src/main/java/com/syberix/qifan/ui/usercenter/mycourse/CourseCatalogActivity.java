/*
 * Shows the lesson list of one course in a pull-to-refresh list. The course comes in as a
 * serialized CourseDataBean extra. initPrepareMethod binds the views and calls initData, which
 * starts the request through getSearch and then sets up the list and adapter. getSearch fetches
 * the course's lessons on an IO thread, parses them on the main thread and appends them to the
 * list shared with CourseCatalogAdapter. On failure it stops the refresh indicators and shows a
 * toast.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.usercenter.bean.CatalogBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CourseCatalogActivity extends FanerBaseActivity {
    private int pageNumber = 1;

    private TextView tv_title;
    private RefreshLayout refreshLayout;
    private RecyclerView recycle;
    private ImageView img_back;

    private TextView no_hint;
    /**
     * Backing data for courseCatalogAdapter: it is passed to the adapter's constructor, and
     * getSearch later mutates it in place and then calls notifyDataSetChanged.
     */
    private List<CatalogBean> list = new ArrayList<>();
    CourseCatalogAdapter courseCatalogAdapter;

    private CourseDataBean courseDataBean;

    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_course_catalog);
    }

    @Override
    public void initPrepareMethod() {
        // This extra must be present, because getSearch reads courseDataBean.getId() with no null
        // check and would fail there.
        courseDataBean  = (CourseDataBean) getIntent().getSerializableExtra("CourseDataBean");

        tv_title = findViewById(R.id.tv_title);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(view -> onBackPressed());

        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        recycle = (RecyclerView)findViewById(R.id.recycle_mine);
        no_hint = findViewById(R.id.no_hint);
        no_hint.setVisibility(View.INVISIBLE);

        initData();
    }

    @Override
    public void initDoMethod() {

    }

    public void initData() {
        pageNumber = 1;
        // getSearch is called before the adapter below is created. This works because its result
        // is delivered through the main thread after initData has returned, and by then
        // courseCatalogAdapter is set.
        getSearch(1);

        MaterialHeader header = new MaterialHeader(getMContext());//下拉刷新
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        recycle.setLayoutManager(new LinearLayoutManager(getMContext()));
        recycle.setItemAnimator(new DefaultItemAnimator());

        courseCatalogAdapter = new CourseCatalogAdapter(R.layout.item_course_catalog, list);

        recycle.setAdapter(courseCatalogAdapter);

    }

    /**
     * page only decides whether the list is cleared first. The request sends just the course id,
     * so it asks for the same lesson list whatever page is given.
     */
    public void getSearch(int page) {

        // Load-more is switched off when a request starts. Only the error consumer below switches
        // it back on.
        refreshLayout.setEnableLoadmore(false);
        if (page == 1) {
            list.clear();
        }

        // The subscription is stored in the disposable field inherited from FanerBaseActivity.
        disposable = Network.getUtilApi().getLessons( courseDataBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                        String string = responseBody.string();
                        LogUtils.json(" 课程目录",string);
                        JSONObject jsonObject = new JSONObject(string);
                        // When LucasUtil.isok accepts the status field, the data field is parsed
                        // by Gson as a JSON array of CatalogBean and appended. Otherwise the
                        // server's message field is shown as a toast.
                        if(LucasUtil.isok( jsonObject.optString("status"))){

                            List<CatalogBean> catalogBeans = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<CatalogBean>>() {}.getType());
                            list.addAll(catalogBeans);
                            courseCatalogAdapter.notifyDataSetChanged();

                        }else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Ends both the refresh and load-more animations and turns load-more back
                        // on, so the user can pull again after a network failure.
                        stopLoadRefresh();
                        refreshLayout.setEnableLoadmore(true);
                        Toast.makeText(getMContext(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                    }
                });
    }

    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
