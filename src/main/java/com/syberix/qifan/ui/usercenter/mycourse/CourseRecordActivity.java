/*
 * Shows the paged list of class records for one live course, which is taken from the intent.
 * initPrepareMethod binds the views and calls initData. initData requests page 1 and wires up
 * pull-to-refresh and load-more, and both gestures go through getSearch. getSearch fetches one
 * page on an IO thread, appends the parsed RecordBean rows to the shared list on the main thread,
 * and CourseRecordAdapter renders that list. The pageNumber field and the load-more switch are the
 * state that the listeners and the request callbacks share.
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 课程记录 页面
 */
public class CourseRecordActivity extends FanerBaseActivity {


    private ImageView img_back;
    private RefreshLayout refreshLayout;
    private RecyclerView recycle;
    private TextView no_hint;
    /**
     * Read once from the "DBLiveCourseBean" intent extra. Its id goes into every request, so the
     * activity must be started with that serializable extra.
     */
    private DBLiveCourseBean dbLiveCourseBean;
    /**
     * The page the request asks for; page 1 also makes getSearch clear the list first.
     */
    private int pageNumber = 1;
    /**
     * The adapter gets this list by reference, so getSearch changes it in place and then notifies
     * the adapter instead of replacing it.
     */
    private List<RecordBean> list = new ArrayList<>();
    CourseRecordAdapter courseRecordAdapter;

    @Override
    public void bindContentView() {

        setContentView(R.layout.activity_course_record);
    }

    @Override
    public void initPrepareMethod() {
        dbLiveCourseBean = (DBLiveCourseBean) getIntent().getSerializableExtra("DBLiveCourseBean");



        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(view -> onBackPressed());
        refreshLayout = findViewById(R.id.refreshLayout);
        recycle = findViewById(R.id.recycle_mine);

        no_hint = findViewById(R.id.no_hint);
        // The empty hint stays visible until a response reports a count of at least one.
        no_hint.setVisibility(View.VISIBLE);
        initData();


    }

    @Override
    public void initDoMethod() {

    }

    public void initData() {
        pageNumber = 1;
        // This first request starts before the adapter exists, which is why getSearch null-checks
        // the adapter when it clears the list. The response arrives later on the main thread,
        // after this method has created and attached the adapter.
        getSearch(pageNumber);
        MaterialHeader header = new MaterialHeader(getMContext());

        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        recycle.setLayoutManager(new LinearLayoutManager(getMContext()));
        recycle.setItemAnimator(new DefaultItemAnimator());
        courseRecordAdapter = new CourseRecordAdapter(R.layout.item_course_record,list);

        recycle.setAdapter(courseRecordAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setEnableLoadmore(true);
                // Resetting to 1 makes getSearch clear the list, so the refreshed first page
                // replaces the old rows instead of being appended to them.
                pageNumber = 1;

                getSearch(pageNumber);
                // Load-more stays off while the refresh request is pending.
                refreshLayout.setEnableLoadmore(false);

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The field moves forward before the request is sent. If the request fails, the
                // error handler steps it back so the next load-more asks for the same page again.
                pageNumber++;
                getSearch(pageNumber);
            }
        });

    }

    /**
     * The parameter shadows the pageNumber field, and callers pass the field's current value.
     * Load-more stays switched off for the whole request, so a further page cannot be requested
     * while one is in flight.
     */
    public void getSearch(int pageNumber) {
        refreshLayout.setEnableLoadmore(false);
        if (pageNumber == 1) {
            list.clear();
            if (courseRecordAdapter != null) {
                courseRecordAdapter.notifyDataSetChanged();
            }
        }

        // The page number is sent as a string. The subscription is stored in the inherited
        // disposable field, which overwrites the earlier reference.
        disposable = Network.getUtilApi().get123His(dbLiveCourseBean.getId(), pageNumber + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        // Ends whichever animation started this request, refresh or load-more.
                        stopLoadRefresh();
                        String str = responseBody.string();
                        LogUtils.json("课程记录",str);

                        JSONObject job = new JSONObject(str);
                        if (LucasUtil.isok(job.optString("status"))) {

                           Gson gson = new Gson();
                            JSONObject jsonObjectData = new JSONObject(job.optString("data"));
                            // A "{}" data object carries no page, so the server message is shown
                            // and the list stays as it was.
                            if (!job.optString("data").equals("{}")) {
                                Type type = new TypeToken<List<RecordBean>>() {
                                }.getType();
                                List<RecordBean> temp_list = gson.fromJson(jsonObjectData.optString("results"),
                                        type);
                                // Rows are appended, so page 1 depends on the earlier clear to
                                // avoid showing rows twice.
                                list.addAll(temp_list);
                                courseRecordAdapter.notifyDataSetChanged();
                                int count = jsonObjectData.optInt("count");
                                // Once the loaded rows reach the server's total, load-more stays
                                // off. For example, with count 25, after pages of 10, 10 and 5
                                // rows the list holds 25 and load-more is switched off.
                                if (list.size() >= count) {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                // count is the total across all pages, so the empty hint follows
                                // it rather than the size of the current page.
                                if (count < 1) {
                                    recycle.setVisibility(View.GONE);
                                    no_hint.setVisibility(View.VISIBLE);

                                } else {
                                    recycle.setVisibility(View.VISIBLE);
                                    no_hint.setVisibility(View.GONE);

                                }
                            } else {
                                ToastUtils.showShort(job.optString("message"));
                            }

                        } else {
                            ToastUtils.showShort(job.optString("message"));
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // The field is rolled back only when a later page fails and is still the
                        // latest page asked for. For example, if the field is 3 and page 3 fails,
                        // the field becomes 2 and the next load-more asks for page 3 again. A
                        // failed page 1 leaves the field at 1.
                        if (pageNumber > 1 && CourseRecordActivity.this.pageNumber == pageNumber) {
                            CourseRecordActivity.this.pageNumber = pageNumber - 1;
                        }

                        // Load-more is switched back on after any failure, including a failed page
                        // 1.
                        refreshLayout.setEnableLoadmore(true);
                        Toast.makeText(getMContext(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                    }
                });

    }

    /**
     * Finishes both the refresh and the load-more state, because the callbacks do not track which
     * gesture started the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
