/*
 * Shows a paged list of one-to-one courses under a horizontal strip of recommended tutors, with
 * pull-to-refresh and load-more. initData starts two independent requests: getCourse appends pages
 * of courses to list, and getFanerTutor replaces the tutor list. Both requests write the same
 * inherited disposable field and both hide the shared progress bar, so the first one to finish
 * hides it. Tapping a course opens Faner121SituationActivity for a result. A RESULT_OK reply sets
 * state 1 on the row recorded in currentPosition.
 */
package com.syberix.qifan.ui.one2one;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.CourseAdapter;
import com.syberix.qifan.adapters.FanerVideoTutorAdapter;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.MoreTutorActivity;
import com.syberix.qifan.ui.search.Search2Activity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class One21CourseFragment extends BaseFragment {

    /**
     * Cached so that later onCreateView calls reuse the wired layout instead of inflating again
     * and re-sending requests.
     */
    private View view;
    private View serach_Lin;
    private View check_more;
    private RecyclerView recy_video,recy_tutor;
    private FanerVideoTutorAdapter fanerVideoTutorAdapter;
    private ImageView nocourse;
    private RelativeLayout re_bad_net;
    private RefreshLayout refreshLayout;
    private int pageNumber = 1;
    /**
     * Owned by fanerVideoTutorAdapter as its data. getFanerTutor clears and refills this same
     * instance instead of replacing it.
     */
    private List<AuthorBean> listRecomTutor = new ArrayList<>();
    private CourseAdapter courseAdapter;

    /**
     * Backs courseAdapter directly. Change it only in place and notify the adapter afterwards.
     */
    private List<CourseDataBean> list = new ArrayList<>();
    /**
     * Set on each course tap and read in onActivityResult. It is -1 until the first tap.
     */
    private int currentPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaches the reused view from its old parent, because a view with a parent cannot be
        // added to the new container.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_faner_course, container, false);
            re_bad_net = view.findViewById(R.id.re_bad_net);
            serach_Lin = view.findViewById(R.id.serach_Lin);

            recy_video = view.findViewById(R.id.recy_video);
            recy_tutor = view.findViewById(R.id.recy_tutor);

            refreshLayout = view.findViewById(R.id.refreshLayout);
            check_more=view.findViewById(R.id.check_more);
            nocourse = view.findViewById(R.id.nocourse);
            nocourse.setVisibility(View.INVISIBLE);

            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
            // The tutor strip scrolls sideways. Nested scrolling is switched off on it so it does
            // not take vertical scroll away from the page.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            fanerVideoTutorAdapter = new FanerVideoTutorAdapter(R.layout.item_faner_video_tutor,listRecomTutor);
            recy_tutor.setNestedScrollingEnabled(false);
            recy_tutor.setLayoutManager(linearLayoutManager);
            recy_tutor.setAdapter(fanerVideoTutorAdapter);

            recy_video.setLayoutManager(new LinearLayoutManager(getActivity()));
            recy_video.setItemAnimator(new DefaultItemAnimator());
            courseAdapter=new CourseAdapter(R.layout.item_course,list);
            recy_video.setAdapter(courseAdapter);

            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores taps whose position is no longer in list, for example after a
                    // refresh has just cleared it.
                    if(position<list.size()){
                        currentPosition=position;
                        Intent intent = new Intent(Utils.getApp(), Faner121SituationActivity.class);
                        intent.putExtra("OneToOneDataBean",(Serializable)list.get(position));
                        // Uses request code 1, the one onActivityResult accepts.
                        ActivityUtils.startActivityForResult(getActivity(),intent,1);
                    }


                }
            });
            // Hidden by whichever of the course and tutor callbacks runs first.
            getMProgressBarHandler().show();
            serach_Lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(Search2Activity.class);
                }
            });
            check_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(MoreTutorActivity.class);
                }
            });
            // Runs only on first creation, together with the rest of this branch.
            initData();
        }


        return view;
    }


    /**
     * Loads page 1 of courses and the tutor strip, then configures the refresh header and footer.
     * A pull-to-refresh reloads courses only; the tutor strip is not refetched.
     */
    public void initData() {
        pageNumber = 1;
        getCourse(""+pageNumber);
        getFanerTutor();
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Re-enables load-more, which may be off because the previous list reached the
                // server count.
                refreshLayout.setEnableLoadmore(true);
                pageNumber = 1;
                getCourse(""+pageNumber);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request and stepped back if it fails. The retry starts
                // over from page 1.
                pageNumber=pageNumber+1;
                getCourse(""+pageNumber);
            }
        });

    }


    /**
     * Requests one page of courses. Page "1" starts from an empty list, and later pages are
     * appended. Load-more is off while the request runs and is turned back on in both callbacks,
     * so pages cannot overlap.
     */
    public void getCourse(String pageId) {
        // Clears before the request is sent, so the list shows empty until the response arrives
        // and stays empty if the request fails.
        if(pageId.equals("1")){
            list.clear();
            courseAdapter.notifyDataSetChanged();
        }

        refreshLayout.setEnableLoadmore(false);
        disposable = Network.getCourseApi().getCourse(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        // The body can be consumed only once, so it is read into s and reused for
                        // both logging and parsing.
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject = new JSONObject(s);

                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            // A data value of exactly "{}" counts as no result and shows the
                            // server message instead.
                            if (!jsonObject.optString("data").equals("{}")) {
                                List<CourseDataBean> new_list = gson.fromJson(data.optString("results"), new TypeToken<List<CourseDataBean>>() {
                                }.getType());
                                list.addAll(new_list);
                                courseAdapter.notifyDataSetChanged();

                                // Compares the running total against the server count. For
                                // example, count 12 with pages of 10 leaves load-more on after
                                // page 1 (10 < 12) and turns it off after page 2 (20 >= 12). A
                                // missing count reads as 0.
                                int count = data.optInt("count");
                                if(list.size()>=count){
                                    refreshLayout.setEnableLoadmore(false);
                                }

                                // The empty-state image follows the server count, so it shows only
                                // when the server reports no courses at all.
                                if(count<1){
                                    // 空数据页面
                                    nocourse.setVisibility(View.VISIBLE);
                                }else{
                                    nocourse.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.optString("message"));
                            }

                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                        // Runs whether or not the status passed, so a server error still clears
                        // the spinner and the bad-network panel.
                        getMProgressBarHandler().hide();
                        re_bad_net.setVisibility(View.INVISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getMProgressBarHandler().hide();
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        // Steps pageNumber back only for a failed request that matches the current
                        // page above 1. For example, a failed load-more for page 4 returns
                        // pageNumber to 3, so the next load-more retries page 4.
                        if (pageId.equals(pageNumber + "") && pageNumber > 1) {
                            pageNumber--;
                        }
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                        re_bad_net.setVisibility(View.VISIBLE);
                        // Retrying reloads courses from page 1 and also reloads the tutor strip.
                        re_bad_net.setOnClickListener(v -> {
                            pageNumber = 1;
                            getCourse(""+pageNumber);
                            getFanerTutor();
                        });
                    }
                });
    }






    /**
     * Fetches the first page of recommended tutors and replaces the strip's contents. It has no
     * paging and no bad-network panel; a failure only shows a toast.
     */
    public void getFanerTutor() {
        disposable = Network.getFanerVideoGetTutorApi().getFanerTutor("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                        // Also ends any refresh or load-more animation, even though refresh does
                        // not call this method.
                        stopLoadRefresh();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            Gson gson = new Gson();
                            // Shadows the course list field; only the tutor list is touched here.
                            List<AuthorBean> list = gson.fromJson(data.optString("results"), new TypeToken<List<AuthorBean>>() {
                            }.getType());
                            // Cleared and refilled rather than reassigned, so the adapter's
                            // reference stays valid.
                            listRecomTutor.clear();
                            listRecomTutor.addAll(list);
                            fanerVideoTutorAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                        getMProgressBarHandler().hide();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        getMProgressBarHandler().hide();
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    /**
     * Finishes both animations, since either may have started the current request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the situation screen sets state 1 on the course that was tapped, then
        // redraws the list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            LogUtils.e("收到了购买121成功成功的返回事件");

            // Depends on currentPosition still indexing the same course. If list was refreshed in
            // between, the index may point at a different course.
            list.get(currentPosition).setState(1);
            courseAdapter.notifyDataSetChanged();
        }
    }
}
