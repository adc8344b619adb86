/*
 * Shows one class's tasks as a pull-to-refresh, paged list and opens a task's detail page when an
 * item is tapped. onCreateView reads the ClassBean from the "class_info" argument, wires the
 * refresh and load-more gestures to reset or advance the shared page counter, and loads page 1.
 * getClassTask fetches one page, updates count and the tasks list the adapter shows, and steps
 * page back when a later page fails. While its view exists the fragment is registered with
 * EventBus: a LiveDataBean event uploads live time for the matching task, and a TaskBean event
 * updates that task's sign flag in place.
 */
package com.syberix.qifan.ui.institution.institution_stu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.live.XLiveManager;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.institution.classroom.TaskH5RenwuActivity;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.ui.institution.institution_stu.adapter.StuTasksAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ClassroomDetailFragment extends BaseFragment {


    private TextView tv_tag;
    private RecyclerView recycler;
    private SmartRefreshLayout refreshLayout;
    public ClassBean classBean;

    /**
     * The list handed to the adapter; it is cleared and appended in place, never reassigned, so
     * the adapter keeps seeing the same object.
     */
    private List<TaskBean> tasks = new ArrayList<>();
    /**
     * 1-based index of the last requested page; load-more increments it before the request, and a
     * failed later page steps it back.
     */
    private int page = 1;
    /**
     * Compared with tasks.size() to stop load-more once everything is loaded, e.g. count 25 with
     * 25 tasks held makes the next load-more show the bottom toast instead of requesting; starting
     * at 1 lets the first load-more on an empty list still request.
     */
    private int count = 1;   //满足条件的结果个数

    private StuTasksAdapter stuTasksAdapter;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //因为共用一个Fragment视图，所以当前这个视图已被加载到Activity中，必须先清除后再加入Activity
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        // A fresh view is inflated on every call and replaces the kept one, so the removal above
        // only detaches the earlier instance.
        view = inflater.inflate(R.layout.activity_classroom_detail, container, false);

        tv_tag = view.findViewById(R.id.tv_tag);
        recycler = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);


        // The back button is optional in this layout, so the click handler is only attached when
        // it exists.
        if (view.findViewById(R.id.img_back) != null) {
            view.findViewById(R.id.img_back).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }


        // Paired with the unregister in onDestroyView, so registration lasts exactly as long as
        // the view.
        EventBus.getDefault().register(this);

        // Precondition: the arguments must carry a ClassBean under "class_info"; every request and
        // tap below uses its id.
        classBean = (ClassBean) getArguments().getSerializable("class_info");
        //顶部布局---------------------

        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes getClassTask clear tasks before
                // adding the new results.
                page = 1;
                getClassTask(classBean.getId(), page);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter moves before the request; getClassTask restores it if the page
                // cannot be loaded.
                page++;
                getClassTask(classBean.getId(), page);
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setItemAnimator(new DefaultItemAnimator());

        stuTasksAdapter = new StuTasksAdapter(R.layout.item_multilist_task, tasks);
        recycler.setAdapter(stuTasksAdapter);

        stuTasksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskBean bean =tasks.get(position);

                Intent intent ;
                // The stored "which_way_in_institution" value picks the target: with the default
                // "我的班级", task_type 2 items ignore taps and others open BaseWebActivity with a
                // TASKDETAIL url; any other value opens TaskH5RenwuActivity with a TASKDETAIL_INS
                // url. Both urls append the class id, then "&taskId=" and the task id.
                if(SPUtils.getInstance().getString("which_way_in_institution","我的班级").
                        equals("我的班级") ){
                    if(bean.getTask_type()==2){
                        return ;
                    }
                    intent =  new Intent(Utils.getApp(), BaseWebActivity.class);
                    intent.putExtra("url_key",  FanerConstant.TASKDETAIL+classBean.getId()+"&taskId="+bean.getId());

                }else{
                    intent =  new Intent(Utils.getApp(), TaskH5RenwuActivity.class);
                    intent.putExtra("url",FanerConstant.TASKDETAIL_INS+classBean.getId()+"&taskId="+bean.getId());
                }
                // The task itself goes along in both branches.
                intent.putExtra("task",bean);
                ActivityUtils.startActivity(intent);
            }
        });

        page = 1;
        getClassTask(classBean.getId(), page);
        return view;
    }


    /**
     * The final page parameter shadows the field so both callbacks see the page this call asked
     * for; they write back to the field through ClassroomDetailFragment.this.page.
     */
    public void getClassTask(String class_id, final int page) {
        // Page 1 always requests, so refresh still works after everything is loaded; only later
        // pages are blocked once tasks.size() reaches count.
        if (tasks.size() >= count && page != 1) {
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
            return;
        }
        // Each request replaces the subscription held in the inherited disposable field.
        disposable = Network.getUtilApi().getClassTask(class_id,  page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   String s = responseBody.string();
                                   LogUtils.json("获取某一班级任务的返回",s);
                                   // Spinners are stopped before parsing, so they stop whichever
                                   // branch follows.
                                   stopLoadRefresh();
                                   JSONObject m = new JSONObject(s);
                                   if (LucasUtil.isok(m.optString("status"))) {
                                       JSONObject data = new JSONObject(m.optString("data"));
                                       count = data.optInt("count");
                                       // With zero results the empty tag replaces the list and the
                                       // method returns before notifying, leaving tasks as it was.
                                       if (count == 0) {
                                           recycler.setVisibility(View.GONE);
                                           tv_tag.setVisibility(View.VISIBLE);
                                           return;
                                       }
                                       recycler.setVisibility(View.VISIBLE);
                                       tv_tag.setVisibility(View.GONE);
                                       Gson gson = new Gson();
                                       Type type = new TypeToken<List<TaskBean>>() {
                                       }.getType();
                                       List<TaskBean> list = gson.fromJson(data.optString("results"), type);
                                       // Page 1 replaces the list and later pages append, e.g. a
                                       // refresh after three pages of 10 clears 30 items and adds
                                       // the first 10 again.
                                       if (page == 1) {
                                           tasks.clear();
                                       }
                                       tasks.addAll(list);
                                   } else if (page != 1) {
                                       ClassroomDetailFragment.this.page = page - 1;
                                   }
                                   // Runs for both ok and non-ok statuses, but not on the
                                   // zero-count path above.
                                   stuTasksAdapter.notifyDataSetChanged();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(throwable.getMessage());
                                stopLoadRefresh();
                                // The same rollback as for a non-ok status, so a network error on
                                // load-more does not skip a page.
                                if (page != 1) {
                                    ClassroomDetailFragment.this.page = page - 1;
                                }
                                Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Finishes both gestures, since a response cannot tell whether a refresh or a load-more
     * started it.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Delivered on the main thread; live time is divided by 1000 with integer division (95500
     * becomes 95), and only the first task whose live id equals the event's id is uploaded, while
     * tasks without a live are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveDataBean liveBean) {
        //看直播时间，上传打卡
        long livetime = (XLiveManager.getInstance().liveTime) / 1000;
        for (TaskBean task : tasks) {
            if (task.getLive() != null && task.getLive().getId().equals(liveBean.getId())) {
                up_clockin(task.getId(), classBean.getId(), livetime);
                break;
            }
        }
    }


    /**
     * Copies the event's sign flag onto the loaded task with the same id and refreshes only that
     * row; ids not in tasks are ignored, and the two branches differ only in the value set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskBean taskBean) {
        LogUtils.e("收到了任务打卡更新与否的提示");
        if (taskBean.isSign()) {
            for (int i = 0; i < tasks.size(); i++) {
                TaskBean bean = tasks.get(i);
                if (bean.getId().equals(taskBean.getId())) {
                    bean.setSign(true);
                    stuTasksAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < tasks.size(); i++) {
                TaskBean bean = tasks.get(i);
                if (bean.getId().equals(taskBean.getId())) {
                    bean.setSign(false);
                    stuTasksAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }





    //上传打卡
    public void up_clockin(String task_id, String class_id, long time) {
        // Sends task id, class id and time; both consumers are empty, so nothing on screen changes
        // whatever the outcome.
        LogUtils.e("lucas time  uploadonSuccess后上传打卡到服务器 ", TimeUtils.getNowString());
        disposable = Network.getUtilApi().up_clockin_time(task_id, class_id, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                               }
                           }
                );
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because onDestroyView can run while the fragment instance is kept, unregistering here
        // lets the next onCreateView register again.
        EventBus.getDefault().unregister(this);
    }

}
