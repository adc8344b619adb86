/*
 * Shows the user's own courses in pages, with pull-to-refresh and load-more, and lets each course
 * be edited or cancelled. initData requests page 1 and wires the adapter and both gesture
 * listeners. Every load goes through getMineCourse, which clears the shared list for page "1",
 * appends for later pages, and turns off load-more once the list reaches the server's count.
 * pageNumber is shared state: refresh and returns from the create or edit screen reset it to 1,
 * load-more increments it, and a failed load-more steps it back. An item's more button opens a
 * popup that starts editing with request code 2 or calls cancelCourse, which removes the course
 * locally on success.
 */
package com.syberix.qifan.ui.usercenter.depressed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.MineCourseAdapter;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.one2one.Faner121SituationActivity;
import com.syberix.qifan.ui.usercenter.CreateCourseActivity;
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

public class MineCourseActivity extends BaseActivity {

    private RefreshLayout refreshLayout;
    private RecyclerView recycle_mine;
    private MineCourseAdapter mineCourseAdapter;
    /**
     * Holds the last page requested; it is sent to the server as a string.
     */
    private int pageNumber = 1;
    /**
     * This instance is handed to the adapter, so it must be changed in place with clear, addAll or
     * remove and then notified; assigning a new list would detach it from the adapter.
     */
    private List<CourseDataBean> list = new ArrayList<>();
    private TextView no_hint;
    private ImageView add_course;
    private CustomPopWindow mCustomPopWindow;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_course);
        changeStatusBarTextColor(true);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recycle_mine = (RecyclerView) findViewById(R.id.recycle_mine);
        no_hint = (TextView) findViewById(R.id.no_hint);
        add_course = (ImageView) findViewById(R.id.add_course);

        // The hint stays visible until the first response decides whether the list or the hint is
        // shown.
        no_hint.setVisibility(View.VISIBLE);
        mProgressBarHandler.show();
        initData();
    }

    public void initData() {
        pageNumber = 1;

        // The request starts before the adapter is built, but its result is delivered through the
        // main thread, which is busy until onCreate returns, so mineCourseAdapter exists by then.
        getMineCourse("" + pageNumber);

        MaterialHeader materialHeader = new MaterialHeader(mContext);
        materialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(materialHeader);

        recycle_mine.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_mine.setItemAnimator(new DefaultItemAnimator());
        mineCourseAdapter = new MineCourseAdapter(R.layout.item_mine_course, list);
        recycle_mine.setAdapter(mineCourseAdapter);
        mineCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.box){
                    // The bean is passed as Serializable, so CourseDataBean must implement
                    // Serializable or the cast fails.
                    ActivityUtils.startActivity(new Intent(MineCourseActivity.this, Faner121SituationActivity.class)
                    .putExtra("OneToOneDataBean", (Serializable) list.get(position)));
                }else if (view.getId() == R.id.img_more){
                    showPopMenu(view,list.get(position),position);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh (RefreshLayout refreshlayout) {
                pageNumber = 1;
                getMineCourse("" + pageNumber);
                // Load-more is re-enabled because an earlier last page may have turned it off.
                refreshLayout.setEnableLoadmore(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override public void onLoadmore (RefreshLayout refreshlayout) {
                // The page is incremented before the request. If the request fails, the error
                // handler steps it back, so after a failed request for "3" the next load-more asks
                // for "3" again.
                pageNumber += 1;
                getMineCourse("" + pageNumber);
            }
        });


        // Only users whose getTutor() is non-null see the add button.
        if (LucasUtil.getUser(mContext).getTutor() != null){
            add_course.setVisibility(View.VISIBLE);
        }else {
            add_course.setVisibility(View.GONE);
        }

        add_course.setOnClickListener((view) -> {
            Intent intent = new Intent(mContext, CreateCourseActivity.class);
            intent.putExtra("url", FanerConstant.CREATE_121_COURSE_URL);
            // Request code 1 marks a create; onActivityResult reloads from page 1 when it returns
            // RESULT_OK.
            ActivityUtils.startActivityForResult(this,intent,1);
        });
    }
    public void getMineCourse(String pageid) {
        // Page "1" means a fresh load, so old items are dropped once an OK response arrives. Later
        // pages append to the list.
        disposable = Network.getCourseApi()
                .getUserCourse(pageid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Spinner and gesture animations stop on every response, whatever its
                        // status.
                        mProgressBarHandler.hide();
                        stopLoadRefresh();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject object = new JSONObject(s);
                        if (LucasUtil.isok(object.optString("status"))) {
                            // The list is cleared only after an OK status, so a failed refresh
                            // keeps the old items on screen.
                            if(pageid.equals("1")){
                                list.clear();
                                mineCourseAdapter.notifyDataSetChanged();
                            }
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(object.optString("data"));
                            // A data value of exactly "{}" means no more items; it shows the "到底了"
                            // toast and leaves the list and the views as they are.
                            if (!object.optString("data").equals("{}")) {
                                List results = gson.fromJson(jsonObject.optString("results"),
                                        new TypeToken<List<CourseDataBean>>() {}.getType());
                                list.addAll(results);
                                mineCourseAdapter.notifyDataSetChanged();
                                int count = jsonObject.optInt("count");
                                // For example, with count 25 and 10 items per page, the third page
                                // brings the list to 25, and load-more is turned off.
                                if (list.size() >= count){
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                // Visibility follows the server's count, not the list size, so a
                                // count of 0 shows the hint and hides the list.
                                if ( count< 1) {
                                    recycle_mine.setVisibility(View.GONE);
                                    no_hint.setVisibility(View.VISIBLE);
                                } else {
                                    recycle_mine.setVisibility(View.VISIBLE);
                                    no_hint.setVisibility(View.GONE);
                                }
                            }else {
                                ToastUtils.showShort("到底了...");
                            }
                        } else {
                            ToastUtils.showShort(object.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        stopLoadRefresh();
                        // The page is stepped back only if the failed request is still the newest
                        // one and beyond page 1. If a refresh has reset pageNumber to 1 in the
                        // meantime, a failed request for "3" leaves it unchanged.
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
     * Ends both the refresh and the load-more animations, because callers do not track which
     * gesture started the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 (create) and 2 (edit) both reload from page 1 and re-enable load-more.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            pageNumber = 1;
            getMineCourse(pageNumber + "");
            refreshLayout.setEnableLoadmore(true);
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            pageNumber = 1;
            getMineCourse(pageNumber + "");
            refreshLayout.setEnableLoadmore(true);
        }
    }

    private void showPopMenu(View v, CourseDataBean bean ,int position) {
        //创建并赋值给全局的mCustomPopWindow
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_menu_mycourse, null);
        //测量内容尺寸，用于计算弹出位置
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The popup is measured first because it is not laid out yet. Its negative width, plus 10,
        // shifts it left of the more button, and -55 raises it.
        int offsetX = -contentView.getMeasuredWidth();
        int offsetY = contentView.getMeasuredHeight();
        // The click listeners are attached before the popup is built; they read mCustomPopWindow
        // only at click time, by which point it has been assigned.
        handleLogic(contentView,bean,position);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .create()
                .showAsDropDown(v, offsetX + 10, -55);
    }

    private void handleLogic(View contentView ,CourseDataBean bean ,int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCustomPopWindow) {
                    // The popup closes before either action runs.
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        Intent intent = new Intent(mContext, CreateCourseActivity.class);
                        intent.putExtra("url", FanerConstant.CREATE_121_COURSE_URL);
                        // Editing passes the course id and uses request code 2, so a successful
                        // edit reloads the list.
                        intent.putExtra("id",bean.getId());
                        ActivityUtils.startActivityForResult(MineCourseActivity.this,intent,2);
                        break;
                    case R.id.menu2:
                        cancelCourse(bean,position);
                        break;
                }
            }
        };
        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
    }

    public void cancelCourse(CourseDataBean bean, int position) {
        mProgressBarHandler.show();
        // The spinner stays up until the cancel response or an error arrives; the list changes
        // only on an OK status.
        disposable = Network.getUtilApi()
                .cancelCourse(bean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject object = new JSONObject(s);
                        if (LucasUtil.isok(object.optString("status"))) {
                            ToastUtils.showShort(object.optString("message"));
                            // The course itself, not the index captured when the menu opened, is
                            // removed locally instead of reloading the list.
                            list.remove(bean);
                            mineCourseAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(object.optString("message"));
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mineCourseAdapter != null){
            // The adapter's timers are stopped when the screen goes away; the null check covers
            // the case where initData never created the adapter.
            mineCourseAdapter.cancelAllTimers();
        }
    }
}
