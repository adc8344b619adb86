/*
 * Shows the signed-in user's courses in a paged list with pull-to-refresh and load-more, and lets
 * a tutor create, edit or cancel courses. onCreateView inflates the layout once and calls
 * initData, which wires the adapter, the refresh listeners and the add button, then requests page
 * 1. Every page load goes through getMineCourse, which appends server results to the list shared
 * with the adapter. Create (request code 1) and edit (request code 2) both open
 * CreateCourseActivity, and a RESULT_OK from either reloads from page 1. Each row's popup menu
 * leads to edit or to cancelCourse, which drops the row locally once the server confirms.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.syberix.qifan.adapters.MineCourseAdapter;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.one2one.Faner121SituationActivity;
import com.syberix.qifan.ui.usercenter.CreateCourseActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CourseVideoFragment extends BaseFragment {
    private RecyclerView recycle_mine;
    private ImageView add_course;
    private RefreshLayout refreshLayout;
    private MineCourseAdapter mineCourseAdapter;
    /**
     * Inflated root kept across view re-creation, so the layout, adapter and listeners are built
     * only once per fragment instance.
     */
    private View view;
    /**
     * Page last requested; load-more raises it before the request and a failed load lowers it
     * back.
     */
    private int pageNumber = 1;
    /**
     * Popup currently shown for a row; the menu listener dismisses it before acting on the chosen
     * item.
     */
    private CustomPopWindow mCustomPopWindow;
    private TextView no_hint;
    /**
     * Backing list passed to the adapter; the code changes it in place and then calls
     * notifyDataSetChanged so the screen follows.
     */
    private List<CourseDataBean> list = new ArrayList<>();
    /**
     * Subscription of the latest page request, kept so the next page load can dispose it.
     */
    private Disposable pageDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view kept from before may still be attached to its old parent, and Android refuses to
        // add a view that already has a parent, so it is detached first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_mine_course, container, false);
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
            recycle_mine = (RecyclerView) view.findViewById(R.id.recycle_mine);
            no_hint = (TextView) view.findViewById(R.id.no_hint);
            add_course = (ImageView) view.findViewById(R.id.add_course);

            no_hint.setVisibility(View.VISIBLE);
            // Runs only on first inflation, so listeners and the page-1 load are not repeated when
            // the fragment's view is re-created.
            initData();
        }
        return view;
    }

    public void initData() {
        pageNumber = 1;
        // The request goes out before the adapter exists, which is why getMineCourse checks
        // mineCourseAdapter for null; the response is delivered on the main thread after initData
        // returns, so the adapter is set by then.
        getMineCourse("" + pageNumber);

        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        recycle_mine.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_mine.setItemAnimator(new DefaultItemAnimator());
        mineCourseAdapter = new MineCourseAdapter(R.layout.item_mine_course, list);
        recycle_mine.setAdapter(mineCourseAdapter);
        mineCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.box) {
                    Intent intent = new Intent(Utils.getApp(), Faner121SituationActivity.class);
                    // The row's bean travels to the detail screen as a Serializable extra, so
                    // CourseDataBean must implement Serializable or this cast throws.
                    intent.putExtra("OneToOneDataBean", (Serializable) list.get(position));
                    ActivityUtils.startActivity(intent);
                } else if (view.getId() == R.id.img_more) {
                    showPopMenu(view, list.get(position), position);
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on in case a last page switched it off, then restarts from
                // page 1.
                refreshlayout.setEnableLoadmore(true);
                pageNumber = 1;
                getMineCourse("" + pageNumber);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNumber is raised before the call; the error handler in getMineCourse lowers
                // it again if this page fails.
                ++pageNumber;
                getMineCourse("" + pageNumber);
            }
        });

        // Only a user with a tutor record sees the create button.
        if (LucasUtil.getUser().getTutor() != null) {
            add_course.setVisibility(View.VISIBLE);
        } else {
            add_course.setVisibility(View.GONE);
        }

        add_course.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), CreateCourseActivity.class);
            intent.putExtra("url", FanerConstant.CREATE_121_COURSE_URL);
            // Request code 1 marks a create; onActivityResult reloads the list when it returns
            // RESULT_OK.
            ActivityUtils.startActivityForResult(this, intent,1);
        });
    }

    /**
     * Loads one page, where pageid is the page number as a decimal string. Page "1" clears the
     * list before the request goes out, and a page request still in flight is dropped. Load-more
     * stays disabled until a response or error arrives, so two page requests cannot overlap.
     */
    public void getMineCourse(String pageid) {
        getMProgressBarHandler().show();
        refreshLayout.setEnableLoadmore(false);
        if (pageid.equals("1")) {
            list.clear();
            if (mineCourseAdapter != null) {
                mineCourseAdapter.notifyDataSetChanged();
            }
        }
        // Disposing the old subscription stops an older, slower page from appending its rows after
        // the list was cleared for a new load.
        if (pageDisposable != null) {
            pageDisposable.dispose();
        }
        // The subscription is stored both in pageDisposable, for the check above, and in the
        // inherited disposable field.
        disposable = pageDisposable = Network.getCourseApi().getUserCourse(pageid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                        // Spinner, load-more and refresh indicators are reset before parsing, so
                        // they are cleared even when the status turns out not ok.
                        getMProgressBarHandler().hide();
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        String result = responseBody.string();
                        LogUtils.json(result);
                        // If the body is not valid JSON, RxJava catches the exception thrown here
                        // and hands it to the error consumer below, which shows the
                        // network-failure toast.
                        JSONObject jo = new JSONObject(result);
                        if (LucasUtil.isok(jo.optString("status"))) {
                            Gson gson = new Gson();
                            // data must itself parse as a JSON object; its results array fills the
                            // list and its count sets the total.
                            JSONObject jo2 = new JSONObject(jo.optString("data"));
                            // An empty data object means there is nothing more to load and only an
                            // end-of-list toast is shown.
                            if (!jo.optString("data").equals("{}")) {

                                List<CourseDataBean> list2 = gson.fromJson(jo2.optString("results"), new TypeToken<List<CourseDataBean>>() {
                                }.getType());
                                list.addAll(list2);
                                mineCourseAdapter.notifyDataSetChanged();
                                int count = jo2.optInt("count");
                                // count is the server's total: e.g. with count 25 and 25 rows now
                                // held, load-more is switched off, while 20 of 25 leaves it on.
                                if (list.size() >= count) {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                // Visibility follows the server total rather than the list size,
                                // so a total of 0 hides the list and shows the empty hint.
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
                            // A status that is not ok shows the server's message text and leaves
                            // the list as it is.
                            ToastUtils.showShort(jo.optString("message"));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // Only a failed load-more rolls the counter back: e.g. load-more raised
                        // pageNumber to 3 and page 3 failed, so pageNumber returns to 2 and the
                        // next load-more asks for 3 again; page 1 is never lowered.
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

    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the add button and code 2 from the edit menu item; a successful result
        // of either reloads from page 1.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            pageNumber = 1;
            getMineCourse("" + pageNumber);
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            pageNumber = 1;
            getMineCourse("" + pageNumber);
        }
    }

    private void showPopMenu(View anchorView, CourseDataBean courseDataBean, int position) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_mycourse, null);
        //处理popWindow 显示内容
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the menu's natural size before it is shown; the
        // negative width as x offset places the popup left of the anchor, overlapping it by 10
        // pixels, and -55 raises it above the anchor's bottom edge.
        int xoff = -contentView.getMeasuredWidth();
        int yoff = -contentView.getMeasuredHeight();
        // Listeners are bound to the content view before the popup is built, and mCustomPopWindow
        // takes the showAsDropDown result so those listeners can dismiss it.
        handleLogic(contentView, courseDataBean, position);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(contentView).enableBackgroundDark(true).create().showAsDropDown(anchorView, xoff + 10, -55);

    }

    /**
     * position is the list position of the course whose menu was opened.
     */
    private void handleLogic(View contentView, CourseDataBean courseDataBean, int position) {

        // One listener serves both menu items and closes the popup first, whichever item is
        // tapped.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        Intent intent = new Intent(Utils.getApp(), CreateCourseActivity.class);
                        intent.putExtra("url", FanerConstant.CREATE_121_COURSE_URL);
                        // Passing the course id puts CreateCourseActivity in edit mode for that
                        // course; request code 2 reloads the list on success.
                        intent.putExtra("id", courseDataBean.getId());
                        ActivityUtils.startActivityForResult(CourseVideoFragment.this, intent,2);
                        break;
                    case R.id.menu2:
                        cancelCourse(courseDataBean, position);
                        break;
                    default:
                        break;
                }
            }
        };


        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);


    }

    /**
     * Cancels the course on the server. On success it removes that course from the list.
     */
    public void cancelCourse(CourseDataBean courseDataBean, int position) {
        // No spinner is shown for this request, and the list is changed only after an ok status.
        disposable = Network.getUtilApi().cancelCourse(courseDataBean.getId()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject jo = new JSONObject(result);
                        if (LucasUtil.isok(jo.optString("status"))) {
                            ToastUtils.showShort(jo.optString("message"));
                            // Removal goes by the bean object, not by the position argument.
                            list.remove(courseDataBean);
                            mineCourseAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(jo.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves the list unchanged.
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (mineCourseAdapter != null) {
            // The fragment keeps its adapter after the view goes away, so the adapter's timers are
            // cancelled here before the view is destroyed.
            mineCourseAdapter.cancelAllTimers();
        }
        super.onDestroyView();

    }

}
