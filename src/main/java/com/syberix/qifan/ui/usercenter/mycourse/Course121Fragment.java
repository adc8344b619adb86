/*
 * Lists the courses the current user has opened, with paging, pull-to-refresh and per-row actions
 * to view, edit, cancel or open a course's catalogue. onCreateView builds the view once and calls
 * initData, which starts the page-1 request and wires up the adapter, the refresh and load-more
 * listeners, and the add button. getMineCourse controls the list contents and the load-more state.
 * cancelCourse removes a row after the server agrees. onActivityResult reloads the list after a
 * course is created and swaps in the edited row after an edit. The list field is the adapter's
 * backing data and is shared by all of these paths.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.Mine121Adapter;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.one2one.O2oClassDetailActivity;
import com.syberix.qifan.ui.one2one.O2oRoleDetailActivity;
import com.syberix.qifan.ui.usercenter.CreateCourseActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 我开课的
 */
public class Course121Fragment extends BaseFragment {
    private RefreshLayout refreshLayout;
    private RecyclerView recycle_mine;
    private Mine121Adapter mineCourseAdapter;
    /**
     * Last requested page: reset to 1 on refresh and after a course is created, incremented on
     * load-more, and stepped back when that page fails.
     */
    private int pageNumber = 1;
    private List<CourseDataBean> list = new ArrayList<>();
    private TextView no_hint;
    private ImageView add_course;
    private View view;
    /**
     * Row being edited, kept while the edit screen is open so that its result can replace this
     * row; -1 means no row.
     */
    private int positionTemp = -1;
    private CustomPopWindow mCustomPopWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused when the pager recreates this fragment's
        // view. It is detached from its old parent first because a view can have only one parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_mine_course, container, false);
            refreshLayout = view.findViewById(R.id.refreshLayout);
            recycle_mine = view.findViewById(R.id.recycle_mine);
            no_hint = view.findViewById(R.id.no_hint);
            add_course = view.findViewById(R.id.add_course);
            // The empty hint is shown until a page reports a count of at least 1.
            no_hint.setVisibility(View.VISIBLE);
            initData();
        }
        return view;
    }

    public void initData() {
        //刷新加载
        pageNumber = 1;
        // The request starts before the adapter is created below, which is why getMineCourse
        // null-checks the adapter. The response is delivered on the main thread, so it can only
        // run after initData returns, when the adapter exists.
        getMineCourse(pageNumber + "");
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        recycle_mine.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_mine.setItemAnimator(new DefaultItemAnimator());
        mineCourseAdapter = new Mine121Adapter(R.layout.item_121_course, list);
        recycle_mine.setAdapter(mineCourseAdapter);
        mineCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.box) {
                    // State 1 opens the role detail screen and any other state opens the class
                    // detail screen; both receive the course bean.
                    if (list.get(position).getState() == 1) {
                        Intent intent = new Intent(Utils.getApp(), O2oRoleDetailActivity.class);
                        intent.putExtra("OneToOneDataBean", (Serializable) list.get(position));
                        ActivityUtils.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Utils.getApp(), O2oClassDetailActivity.class);
                        intent.putExtra("OneToOneDataBean", (Serializable) list.get(position));
                        ActivityUtils.startActivity(intent);
                    }
                } else if (view.getId() == R.id.bt_edit_cancel) {
                    // Of the two dialog callbacks, no() sends the cancel request, while ok() only
                    // closes the dialog.
                    new JinBinaryDialog(getActivity(), "确定取消/删除课程？", "返回", "删除") {
                        @Override
                        public void ok() {
                            super.ok();
                            dismiss();
                        }

                        @Override
                        public void no() {
                            super.no();
                            // The course is captured when the dialog opens, and that course is
                            // removed once the server confirms.
                            cancelCourse(list.get(position), position);
                            dismiss();
                        }
                    }.show();
                } else if (view.getId() == R.id.bt_edit_course) {
                    Intent intent = new Intent(Utils.getApp(), CreateCourseActivity.class);
                    intent.putExtra("url", FanerConstant.CREATE_121_COURSE_URL);
                    intent.putExtra("id", list.get(position).getId());
                    // Remembered so that onActivityResult can put the edited course back at this
                    // row.
                    positionTemp = position;
                    ActivityUtils.startActivityForResult(Course121Fragment.this, intent, 2);
                } else if (view.getId() == R.id.bt_course_list) {
                    Intent intent = new Intent(Utils.getApp(), CourseCatalogActivity.class);
                    intent.putExtra("CourseDataBean", (Serializable) list.get(position));
                    ActivityUtils.startActivity(intent);
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is turned on here, but getMineCourse switches it off again until its
                // response arrives.
                refreshlayout.setEnableLoadmore(true);
                pageNumber = 1;
                getMineCourse(pageNumber + "");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; the error handler steps it back if the
                // page fails.
                pageNumber++;
                getMineCourse(pageNumber + "");
            }
        });
        // The add button appears only for users who have a tutor record.
        if (LucasUtil.getUser().getTutor() != null)
            add_course.setVisibility(View.VISIBLE);
        else
            add_course.setVisibility(View.GONE);
        add_course.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), CreateCourseActivity.class);
            intent.putExtra("url", FanerConstant.CREATE_121_COURSE_URL);
            // Request code 1 marks a new course, and code 2 marks an edit.
            ActivityUtils.startActivityForResult(this, intent, 1);
        });
    }

    public void getMineCourse(String pageid) {
        getMProgressBarHandler().show();
        // Load-more stays off while a request is in flight, so a second page can't be requested on
        // top of it. Both success and error turn it back on.
        refreshLayout.setEnableLoadmore(false);
        // Page "1" replaces the list, which is cleared before the request.
        if (pageid.equals("1")) {
            list.clear();
            if (mineCourseAdapter != null) {
                mineCourseAdapter.notifyDataSetChanged();
            }
        }
        disposable = Network.getCourseApi()
                .getUserCourse(pageid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        getMProgressBarHandler().hide();
                        // Turned on before parsing so that the full-list check below can switch it
                        // off again. For example, with count 12 and 12 items loaded, load-more
                        // ends up disabled.
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject jsonObject2 = new JSONObject(jsonObject.optString("data"));
                            // A data object of exactly "{}" means there are no more items, which
                            // is reported with a bottom-of-list toast.
                            if (!jsonObject.optString("data").equals("{}")) {
                                List<CourseDataBean> tempList = gson.fromJson(jsonObject2.optString("results"), new TypeToken<List<CourseDataBean>>() {
                                }.getType());
                                list.addAll(tempList);
                                mineCourseAdapter.notifyDataSetChanged();
                                int count = jsonObject2.optInt("count");
                                if (list.size() >= count) {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                // Visibility follows the server's total, not the loaded size.
                                if (count < 1) {
                                    recycle_mine.setVisibility(View.GONE);
                                    no_hint.setVisibility(View.VISIBLE);
                                } else {
                                    recycle_mine.setVisibility(View.VISIBLE);
                                    no_hint.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showShort("到底了...");
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // Steps back only when the failed page is still the current page and is
                        // beyond 1. A failed page 4 with pageNumber 4 sets it to 3, so the next
                        // load-more retries page 4. A refresh in between leaves it alone.
                        if (pageid.equals(pageNumber + "") && pageNumber > 1) {
                            pageNumber--;
                        }
                        getMProgressBarHandler().hide();
                        refreshLayout.setEnableLoadmore(true);
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one started the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing isRefresh extra counts as 1, so the list reloads from page 1 unless
                // the create screen returns another value.
                int isRefresh = data.getIntExtra("isRefresh", 1);
                if (isRefresh == 1) {
                    pageNumber = 1;
                    getMineCourse(pageNumber + "");
                }
            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // The stored row is replaced in place only if it is still inside the list and the
                // result carries a course bean; otherwise nothing changes.
                if (positionTemp != -1 && list.size() > positionTemp) {
                    CourseDataBean courseDataBean = (CourseDataBean) data.getSerializableExtra("courseDataBean");
                    if (courseDataBean == null) return;
                    list.set(positionTemp, courseDataBean);
                    mineCourseAdapter.notifyItemChanged(positionTemp);
                }
            }
        }
    }

    /**
     * Asks the server to cancel the course and removes that course from the list only after a
     * success status. No progress bar is shown for this request.
     */
    public void cancelCourse(CourseDataBean courseDataBean, int position) {
        disposable = Network.getUtilApi()
                .cancelCourse(courseDataBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            ToastUtils.showShort(jsonObject.optString("message"));
                            // Removes the first element equal to the bean that was passed in,
                            // wherever it now sits, rather than the element at the original index.
                            list.remove(courseDataBean);
                            mineCourseAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the user is only told; the list is left as it was.
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
