/*
 * Collects a task name and a related video for a class, then creates the task, or updates an
 * existing one when the launching intent carries add_class set to 1. Taps on the two rows open
 * EditTextOneActivity (request 1) and SearchVideoActivity (request 2); onActivityResult stores
 * their results in task_name and searchVideoBean and shows them in the rows. The done button
 * checks that class, name and video are all present, then sends add_task or update_task through
 * Network's API on an io thread and handles the JSON reply on the main thread.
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
import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.SearchVideoBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.EditTextOneActivity;
import com.syberix.qifan.ui.institution.SearchVideoActivity;
import com.syberix.qifan.ui.institution.bean.bus.TaskAddIsNeedFresh;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddTaskActivity extends LucasBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_done)
    TextView tv_done;
    /**
     * Read from the "class_info" extra; its id is the class the new task is added to, and done
     * refuses to submit while it is null.
     */
    public ClassBean classBean;

    /**
     * Starts empty, which blocks submission until request 1 returns a name.
     */
    public String task_name = "";
    private SearchVideoBean searchVideoBean;
    /**
     * A value of 1 means edit mode: done calls update_task with the id of the TaskBean from the
     * "task" extra instead of add_task.
     */
    private int add_task;

    private TaskBean taskBean;


    @BindView(R.id.item_task_name)
    RowItemView item_task_name;

    @BindView(R.id.item_related_course)
    RowItemView item_related_course;

    @Override
    public void afterView() {
        super.afterView();
        classBean = (ClassBean) getIntent().getSerializableExtra("class_info");
        tv_title.setText("添加任务");
        initClick();


        // The mode key is "add_class" with default 0, so an intent without it creates a new task.
        add_task = getIntent().getIntExtra("add_class", 0);
        if (add_task == 1) {
            taskBean = (TaskBean) getIntent().getSerializableExtra("task");
        }


    }


    public void initClick() {

        item_task_name.setOnClickListener(v -> {

            String right_str = item_task_name.getRightText();
            LogUtils.e("item_task_name.getRightText()", right_str);
            // An empty right-hand text opens the editor in SET_TASK_NAME mode; otherwise it opens
            // in MODIFY_TASK_NAME mode with the current text prefilled. Both use request code 1,
            // so either reply lands in the same onActivityResult branch.
            if (right_str.length() < 1) {
                Intent intent = new Intent(Utils.getApp(), EditTextOneActivity.class);
                intent.putExtra("class", FanerConstant.SET_TASK_NAME);
                ActivityUtils.startActivityForResult(mContext, intent, 1);
                return;
            } else {
                Intent intent = new Intent(Utils.getApp(), EditTextOneActivity.class);
                intent.putExtra("class", FanerConstant.MODIFY_TASK_NAME);
                intent.putExtra("MODIFY_TASK_NAME", right_str);
                ActivityUtils.startActivityForResult(mContext, intent, 1);
                return;
            }

        });

        item_related_course.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), SearchVideoActivity.class);
            ActivityUtils.startActivityForResult(mContext, intent, 2);
        });

        tv_done.setOnClickListener(v -> {
            // Submission needs a class, a non-empty name and a chosen video; edit mode still
            // requires classBean even though update_task does not send its id.
            if (classBean == null || task_name.equals("") || searchVideoBean == null) {
                ToastUtils.showLong("参数不完整，请选择全参数");
            } else {

                if (add_task == 1) {
                    update_task(taskBean.getId(), task_name, searchVideoBean.getId());
                    return;
                }

                add_task(classBean.getId(), task_name, searchVideoBean.getId());
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are matched on both request code and RESULT_OK, so cancelling either picker
        // leaves the previous value in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            task_name = data.getExtras().getString("task_name");
            item_task_name.setRightText(task_name);

        }

        if (requestCode == 2 && resultCode == RESULT_OK) {

            // The video arrives as a Serializable under the key "slected_video"; a video named A
            // with aria B is shown as 《A》 B.
            searchVideoBean = (SearchVideoBean) data.getSerializableExtra("slected_video");

            item_related_course.setRightText("《" + searchVideoBean.getName() + "》" + " " + searchVideoBean.getAria());

        }

    }


    /**
     * Posts the new task. When LucasUtil.isok accepts the reply's status it posts a sticky
     * TaskAddIsNeedFresh(true), which a list that subscribes later still receives, then leaves
     * this screen; otherwise it shows the server message in an XOkDialog. A network or parse error
     * only logs and shows a toast. The Disposable is kept in the inherited disposable field.
     */
    public void add_task(String class_id, String task_name, String video) {


        disposable = Network.getUtilApi()
                .add_task(class_id, task_name, video)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        LogUtils.json(" 添加任务  的返回", string);
                        JSONObject jsonObject = new JSONObject(string);

                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            EventBus.getDefault().postSticky(new TaskAddIsNeedFresh(true));

                            ToastUtils.showShort("添加成功");
                            onBackPressed();

                        } else {
                            String message = jsonObject.optString("message");

                            new XOkDialog(mContext, message, "确定") {
                                @Override
                                public void cancel() {
                                    super.cancel();
                                }
                            }.show();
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
     * Same request flow as add_task but against update_task: on success it shows a toast and goes
     * back without posting a refresh event, and on failure it shows the message as a short toast
     * rather than a dialog.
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
                            onBackPressed();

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
     * This layout is also used by UpdateTaskActivity.
     */
    @Override
    public int bindContentView() {
        return R.layout.activity_add_task;
    }
}
