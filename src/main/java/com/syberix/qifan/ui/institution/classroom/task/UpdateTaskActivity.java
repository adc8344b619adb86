/*
 * Edits an existing task passed in the "task" extra: it shows the task's name, fetches the full
 * task with getTask, and lets the user change the name (UpdateTaskEditActivity, request 1) or the
 * video (SearchVideoActivity, request 2). Each result is written into the shared taskBean, so the
 * done button only has to send taskBean's id, name and video id to update_task. On success a
 * sticky TaskUpdateIsNeedFresh(true) is posted and the screen finishes.
 */
package com.syberix.qifan.ui.institution.classroom.task;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.SearchVideoBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.SearchVideoActivity;
import com.syberix.qifan.ui.institution.bean.bus.TaskUpdateIsNeedFresh;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 编辑任务
 */
public class UpdateTaskActivity extends LucasBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_done)
    TextView tv_done;


    @BindView(R.id.item_task_name)
    RowItemView item_task_name;

    @BindView(R.id.item_related_course)
    RowItemView item_related_course;


    /**
     * Last video picked on this screen; getTask checks it so that a pick made before the fetch
     * returns is not overwritten.
     */
    private SearchVideoBean searchVideoBean;

    /**
     * Holds what done will send; it is replaced by getTask's result and changed by each picker
     * result.
     */
    private TaskBean taskBean;

    @Override
    public void afterView() {
        super.afterView();
        // The "task" extra is required, and its name fills the row before the fetch completes.
        taskBean = (TaskBean) getIntent().getSerializableExtra("task");
        tv_title.setText("编辑任务");
        item_task_name.setRightText(taskBean.getName());

        getTask(taskBean.getId());

        initClick();
    }



    public void initClick() {
        item_task_name.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), UpdateTaskEditActivity.class);
            intent.putExtra("task", taskBean);
            ActivityUtils.startActivityForResult(mContext, intent, 1);
        });

        item_related_course.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), SearchVideoActivity.class);
            ActivityUtils.startActivityForResult(mContext, intent, 2);
        });

        tv_done.setOnClickListener(v -> {
            // Sends the fields from taskBean, not the row texts, so the values are the fetched
            // task plus any edits; getVideo() must be non-null by this point.
            update_task(taskBean.getId(), taskBean.getName(),
                    taskBean.getVideo().getId());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Name edits go to both the row and taskBean, so done and a later getTask reply both see
        // the new name.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String task_name = data.getExtras().getString("task_name");
            item_task_name.setRightText(task_name);
            taskBean.setName(task_name);
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            searchVideoBean = (SearchVideoBean) data.getSerializableExtra("slected_video");

            item_related_course.setRightText("《" + searchVideoBean.getName() + "》" + " " + searchVideoBean.getAria());
            // Storing the pick on taskBean makes done send this video's id.
            taskBean.setVideo(searchVideoBean);
        }

    }


    /**
     * Posts the edit. When LucasUtil.isok accepts the status it shows a toast, posts the sticky
     * refresh event for lists that register later, and finishes; otherwise it shows the server
     * message as a toast. Network or parse errors are logged and shown as a toast.
     */
    public void update_task(String task_id, String task_name, String video) {


        disposable = Network.getUtilApi()
                .update_task(task_id, task_name, video)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        LogUtils.json(" 修改任务  的返回", string);
                        JSONObject jsonObject = new JSONObject(string);

                        if (LucasUtil.isok(jsonObject.optString("status"))) {


                            ToastUtils.showShort("修改成功");
                            EventBus.getDefault().postSticky(new TaskUpdateIsNeedFresh(true));

                            finish();

                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                    }
                });


    }


    /**
     * Fetches the full task by id and parses the "data" JSON into a TaskBean with Gson. Its
     * Disposable goes into the inherited disposable field, which update_task later overwrites the
     * same way.
     */
    public void getTask(String task_id) {

        disposable = Network.getUtilApi()
                .getTask(task_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        LogUtils.json(" 获取具体任务 的返回", string);
                        JSONObject jsonObject = new JSONObject(string);

                        if (LucasUtil.isok(jsonObject.optString("status"))) {


                            // Replaces taskBean, keeping the shown name and any video chosen
                            // before this response arrives.
                            TaskBean loaded = (new Gson()).fromJson(jsonObject.optString("data"), TaskBean.class);
                            loaded.setName(taskBean.getName());
                            if (searchVideoBean != null) {
                                loaded.setVideo(searchVideoBean);
                            } else {
                                // With no local pick yet, the row shows only the fetched video's
                                // aria, not the 《name》 aria text that a pick produces.
                                item_related_course.setRightText(loaded.getVideo().getAria());
                            }
                            taskBean = loaded;

                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                    }
                });


    }


    @Override
    public int bindContentView() {
        // Reuses AddTaskActivity's layout, which supplies all four bound views.
        return R.layout.activity_add_task;
    }
}
