/*
 * Shows a teacher's paged list of tasks for one class and keeps it in step with changes made on
 * other screens. onCreateView reads the class from the fragment arguments, wires the views,
 * pull-to-refresh and load-more, then requests page 1. getClassTask fetches a page on an IO thread
 * and, back on the main thread, either replaces or extends the shared tasks list that the adapter
 * displays. The fields page and count carry paging state between requests, and EventBus messages
 * about the class or its tasks close the screen, retitle it or reload from page 1.
 */
package com.syberix.qifan.ui.institution.uishow.fragments;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.adapter.InstitutionTasksAdapter;
import com.syberix.qifan.ui.institution.bean.bus.ChangeClassNameBean;
import com.syberix.qifan.ui.institution.bean.bus.DeleteClassBean;
import com.syberix.qifan.ui.institution.bean.bus.TaskAddIsNeedFresh;
import com.syberix.qifan.ui.institution.bean.bus.TaskDeleteIsNeedFresh;
import com.syberix.qifan.ui.institution.bean.bus.TaskUpdateIsNeedFresh;
import com.syberix.qifan.ui.institution.classroom.TaskH5RenwuActivity;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.ui.institution.classroom.task.AddTaskActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ClassroomTeacherFragment extends BaseFragment{
    private View view;
        private TextView tv_title;
        private ImageView img_class_manager;
        private RecyclerView recycler;
        private TextView tv_add_task;
        SmartRefreshLayout refreshLayout;
        private TextView tv_tag;
        private FunButton funbt_enter;
        /**
         * Set once from the "class_info" argument and used for every request and outgoing intent;
         * a rename event changes its name in place, so later intents carry the new name.
         */
        public ClassBean classBean;
        private InstitutionTasksAdapter taskAdapter;

        /**
         * The same list instance is handed to the adapter, so it must be cleared and filled in
         * place rather than replaced, followed by notifyDataSetChanged.
         */
        private List<TaskBean> tasks = new ArrayList<>();
        private CustomPopWindow mCustomPopWindow;
        /**
         * Last page requested; load-more raises it before the request, and the error handler steps
         * it back when a later page fails.
         */
        private int page = 1;
        /**
         * Total task count reported by the server. It starts at 1 so the end-of-list check in
         * getClassTask cannot stop the first load-more before any response has arrived.
         */
        private int count = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_classroom_teacher,container,false);
        tv_title = view.findViewById(R.id.tv_title);
        img_class_manager = view.findViewById(R.id.img_class_manager);
        funbt_enter = view.findViewById(R.id.funbt_enter);
        tv_tag = view.findViewById(R.id.tv_tag);
        recycler = view.findViewById(R.id.recycler);
        tv_add_task = view.findViewById(R.id.tv_add_task);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        // Paired with the unregister in onDestroyView, so each created view is subscribed exactly
        // once; registering the same object twice would make EventBus throw.
        EventBus.getDefault().register(this);

        // Precondition: whoever creates this fragment must put a Serializable ClassBean under
        // "class_info", since the title and every request read it without a null check.
        classBean = (ClassBean) getArguments().getSerializable("class_info");

        tv_tag.setText("您还未添加任务");
        funbt_enter.setTvTag("添加任务");
        // The empty-state text and button start hidden so they do not flash before the first
        // response; getClassTask shows them only when the server reports zero tasks.
        tv_tag.setVisibility(View.INVISIBLE);
        funbt_enter.setVisibility(View.INVISIBLE);
        funbt_enter.setFunbt_Img(R.mipmap.funbt_add);
        tv_title.setText(classBean.getName());

        // The back button is optional in this layout, so the listener is attached only when the
        // view exists; it finishes the host activity.
        if(view.findViewById(R.id.img_back) != null){
            view.findViewById(R.id.img_back).setOnClickListener(view ->{
                getActivity().finish();
            } );
        }

        //----------------------------------------------------------------------------------------------------------------------刷新与加载类
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response clear the list instead of appending to
                // it.
                page = 1;
                getClassTask(classBean.getId(),page);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the call; if getClassTask finds the list already
                // complete it returns without lowering it again.
                page ++;
                getClassTask(classBean.getId(),page);
            }
        });

//----------------------------------------------------------------------------------------------------------------------------------------------
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares the tasks list, so every change getClassTask makes to that list shows
        // up after a notify.
        taskAdapter = new InstitutionTasksAdapter(R.layout.item_multilist_task_teacher, tasks);
        recycler.setAdapter(taskAdapter);

        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter shows, so the clicked row and
                // this TaskBean always match.
                TaskBean taskBean = tasks.get(position);

                //////////老师进入任务的详情页面
                Intent intent = new Intent(Utils.getApp(), TaskH5RenwuActivity.class);
                // The detail URL is the class-detail constant followed by the class id and a
                // taskId query parameter; the task object is also passed so the detail screen need
                // not fetch it.
                intent.putExtra("url", FanerConstant.TASKDETAIL_INS + classBean.getId()+"&taskId="+taskBean.getId() );
                intent.putExtra("task", taskBean);
                ActivityUtils.startActivity(intent);
            }
        });


        //按键点击事件的处理
        initClick();

        //一进来的时候先查看有没有添加任务，加载班级任务列表
        page = 1;
        getClassTask(classBean.getId(),page);

        return view;
    }

    /**
     * Both the add-task text and the empty-state button open the same add-task screen with the
     * current class; the manager icon opens the popup menu instead.
     */
    public void initClick(){
        tv_add_task.setOnClickListener(view  -> {
            Intent intent = new Intent(Utils.getApp(), AddTaskActivity.class);
            intent.putExtra("class_info",classBean);
            ActivityUtils.startActivity(intent);
        });

        img_class_manager.setOnClickListener(view ->{
            showPopMenu(img_class_manager);
        } );

        funbt_enter.setOnClickListener(view ->{
            Intent intent = new Intent(Utils.getApp(), AddTaskActivity.class);
            intent.putExtra("class_info",classBean);
            ActivityUtils.startActivity(intent);
        } );
    }

    /**
     * The content view is measured with UNSPECIFIED specs before showing, because it has not been
     * laid out yet and would otherwise report zero size.
     */
    private void showPopMenu(View view){
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_class, null);
        //处理popWindow显示内容
        handleLogic(contentView);

        //测量弹窗的宽高
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);  //调用一下，才能得到view的宽高
        int popHeight= contentView.getMeasuredHeight();
        int popWidth = contentView.getMeasuredWidth();

        // An x offset of 100 minus the popup width puts the popup's right edge 100 px right of the
        // anchor's left edge; a 300 px wide popup gets an offset of -200.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .create()
                .showAsDropDown(view,-popWidth+100,0);
    }

    private void handleLogic(View contentView){
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before handling the choice, so it is closed whichever
                // menu item was tapped.
                if (mCustomPopWindow != null){
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1_class_manager:
                        Intent intent = new Intent(Utils.getApp(), ClassManagerFragment.class);
                        intent.putExtra("class_info",classBean);
                        intent.putExtra("class", FanerConstant.CHANGE_CLASS_NAME);
                        ActivityUtils.startActivity(intent);
                        break;
                    case R.id.menu2_add_task:
                        // The intent variable declared under the first case is still in scope
                        // here, because every case of a switch shares one block.
                        intent = new Intent(Utils.getApp(), AddTaskActivity.class);
                        intent.putExtra("class_info",classBean);
                        ActivityUtils.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        };
        //这是在布局中定义好的部件
        contentView.findViewById(R.id.menu1_class_manager).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2_add_task).setOnClickListener(listener);
    }

    //---------------------------------------------------------------------------网络请求
    public void getClassTask(String class_id,int page){
        // Stops paging once the loaded list has reached the reported total; with count 25 and 25
        // tasks loaded, another load-more shows the end-of-list toast and sends no request. Page 1
        // always passes this check so a refresh can still run.
        if(tasks.size() >= count && page != 1){
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
            return;
        }

        // The parameter page shadows the field of the same name, so both callbacks see the page
        // this request was made for, not whatever the field holds later.
        disposable = Network.getUtilApi().getClassTaskTeacher(class_id,"" + page )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // A ResponseBody can be read only once, so its text is kept in response
                        // and reused for logging and parsing.
                        String response = responseBody.string();
                        LogUtils.json("获取某一班级任务的返回",response);
                        // The indicators are stopped before parsing, so they end even when the
                        // status is not ok. An exception thrown while parsing inside this consumer
                        // is passed by RxJava to the error consumer below.
                        stopLoadRefresh();
                        JSONObject jsrse = new JSONObject(response);

                        if(LucasUtil.isok(jsrse.optString("status"))){
                            JSONObject jsdata = new JSONObject(jsrse.optString("data"));

                            // Count is updated on every ok response, so the end-of-list check
                            // always uses the latest total.
                            count = jsdata.optInt("count");
                            // When the total is zero the list is hidden and the empty state shown,
                            // but tasks is left as it was.
                            if(count == 0){  //count这个字段记录任务的个数
                                recycler.setVisibility(View.GONE);
                                tv_tag.setVisibility(View.VISIBLE);
                                funbt_enter.setVisibility(View.VISIBLE);
                            }else{

                                recycler.setVisibility(View.VISIBLE);
                                tv_tag.setVisibility(View.GONE);
                                funbt_enter.setVisibility(View.GONE);

                                Gson gson=new Gson();
                                List<TaskBean> taskBeans = gson.fromJson(jsdata.optString("results"), new TypeToken<List<TaskBean>>() {}.getType());
                                // Only a page-1 response replaces the list; any later page is
                                // appended after the rows already shown.
                                if (page == 1) {
                                    tasks.clear();
                                }
                                tasks.addAll(taskBeans);
                                //更新适配器，进行数据刷新
                                taskAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // On a status that is not ok the server's message is shown and the
                            // list, count and page are left as they were.
                            ToastUtils.showShort(jsrse.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        // On failure the indicators are stopped, a failed later page is stepped
                        // back, and a message is shown; tasks and count keep their previous values.
                        stopLoadRefresh();
                        if (page != 1) {
                            // The qualifier is needed to reach the field past the shadowing
                            // parameter; with page 3 failing, the field goes back to 2 so the next
                            // load-more asks for 3 again.
                            ClassroomTeacherFragment.this.page = page - 1;
                        }
                        Toast.makeText(getActivity(),"网络请求失败！",Toast.LENGTH_SHORT).show();
                    }
                });
    }



    //加载和刷新的停止
    public void stopLoadRefresh(){
        // Both are called because the same method ends a pull-to-refresh and a load-more, and the
        // caller does not track which one is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    //-------------------------------------------------------------------------这里是处理EventBus的部分！-----------------
    //删除班级之后，收到消息退出该页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( DeleteClassBean deleteClassBean){
        LogUtils.e("收到了eventbus的删除班级的提示");
        // Only a message flagged as a deletion closes the host activity; any other DeleteClassBean
        // is ignored.
        if(deleteClassBean.isdelete){
            getActivity().finish();
        }
    }

    //更改班级名称之后，收到消息更改班级名称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( ChangeClassNameBean changeClassNameBean){
        LogUtils.e("收到了eventbus的更新班级名称的提示");
        // The name is written into classBean as well as the title, so intents sent from this
        // screen afterwards carry the new name.
        classBean.setName(changeClassNameBean.getClass_name());
        tv_title.setText(classBean.getName());
    }

    //修改了任务之后，收到是否需要刷新的消息，需要时重新加载任务列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( TaskUpdateIsNeedFresh taskUpdateIsNeedFresh){
        LogUtils.e("收到了是否需要刷新任务详情页与否的提示");
        // Reloads from page 1 so the edited task shows up in the list; the same pattern is used
        // for the delete and add messages below.
        if(taskUpdateIsNeedFresh.isIs_need_fresh()){
            page =1;
            getClassTask(classBean.getId(),page);
        }
    }

    //删除了任务之后，收到是否需要刷新的消息，需要时重新加载任务列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( TaskDeleteIsNeedFresh taskDeleteIsNeedFresh){
        LogUtils.e("收到了是否需要删除任务详情页与否的提示");
        if(taskDeleteIsNeedFresh.isIs_need_fresh()){
            page =1;
            getClassTask(classBean.getId(),page);
        }
    }

    //添加了任务之后，收到是否需要刷新的消息，需要时重新加载任务列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( TaskAddIsNeedFresh taskAddIsNeedFresh){
        LogUtils.e("收到了是否需要删除任务详情页与否的提示");
        if(taskAddIsNeedFresh.isIs_need_fresh()){
            page =1;
            getClassTask(classBean.getId(),page);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops events from reaching views that no longer exist, and
        // allows onCreateView to register again if the view is recreated.
        EventBus.getDefault().unregister(this);
    }
}
