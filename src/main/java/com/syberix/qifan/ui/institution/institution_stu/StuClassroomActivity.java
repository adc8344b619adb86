/*
 * Shows a class's menu rows and lets the student leave the class. onCreate reads the ClassBean and
 * class type from the intent, hides the exam row for CLASS_BJ and the task row for CLASS_KJ, and
 * always hides the live row. initClick then wires each row to its screen. The navigation item
 * opens a confirmation dialog whose confirm button calls exit_class, which closes this activity
 * when the server reports success.
 */
package com.syberix.qifan.ui.institution.institution_stu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.lib_base_code.common_ui.RowMainItemView;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.live.improved.XKjManager;
import com.syberix.qifan.myview.dialog.ChooseDialog;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.gradingtest.GradingInfoActivity;
import com.syberix.qifan.ui.institution.classroom.adapter.ClassChooseAdapter;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class StuClassroomActivity extends BaseActivity {
    private RowMainItemView raw_main_item_task, raw_main_live,raw_main_exam,raw_main_online_chat;
    private TextView tv_title;
    private XnavigationItem x_navigation_item;
    private List<ClassBean> list = new ArrayList<>();
    private ClassChooseAdapter classroomAdapter;
    private View view;

    public ClassBean classBean;

    /**
     * Read from the "class_type" extra; a type other than CLASS_BJ or CLASS_KJ leaves both the
     * exam and task rows visible.
     */
    FanerConstant.CLASS_TYPE classType ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_classroom);
        raw_main_item_task = findViewById(R.id.raw_main_item_task);
        raw_main_live = findViewById(R.id.raw_main_live);
        raw_main_exam = findViewById(R.id.raw_main_exam);
        raw_main_online_chat = findViewById(R.id.raw_main_online_chat);
        tv_title = findViewById(R.id.tv_title);
        x_navigation_item = findViewById(R.id.x_navigation_item);

        classBean = (ClassBean)getIntent().getSerializableExtra("class_info");

        // Precondition: the intent must carry extras, since getExtras() is used directly to read
        // the class type.
        classType = (FanerConstant.CLASS_TYPE) getIntent().getExtras().getSerializable("class_type");
        if(classType==FanerConstant.CLASS_TYPE.CLASS_BJ){
            raw_main_exam.setVisibility(View.GONE);
        }else if(classType==FanerConstant.CLASS_TYPE.CLASS_KJ){
            raw_main_item_task.setVisibility(View.GONE);
        }


        // Hidden for every class type after the checks above, so the live row's click handler in
        // initClick cannot be reached while it stays hidden.
        raw_main_live.setVisibility(View.GONE);
        // classBean must be present; the title and every click handler use it.
        tv_title.setText(classBean.getName());

        //设置每个小按钮的图片以及添加监听
        raw_main_item_task.setLeftTextIcon(R.mipmap.task_daka);//任务打卡
        raw_main_live.setLeftTextIcon(R.mipmap.startlive);//直播
        raw_main_exam.setLeftTextIcon(R.mipmap.kaoji);//考试
        raw_main_online_chat.setLeftTextIcon(R.mipmap.onlinechat);//班级咨询

        if (findViewById(R.id.img_back) != null) {
            findViewById(R.id.img_back).setOnClickListener(view -> {
                onBackPressed();
            });
        }

        initClick();

    }


    public void initClick() {
        //考试 这里是考试
        raw_main_exam.setOnClickListener(view -> {
            // The exam screen gets the class under "class" rather than "class_info", and
            // XKjManager is given the class before the screen starts.
            Intent intent = new Intent(Utils.getApp(), GradingInfoActivity.class);
            intent.putExtra("class",classBean);
            XKjManager.getInstance().setKjClass(classBean);
            ActivityUtils.startActivity(intent);
        });
        //点击退出考场的更多，点击弹出退出考场界面
        x_navigation_item.setOnClickListener(view -> {
                    //退出考场
                    new ChooseDialog(mContext, "取消", "确定", "确定退出该考场吗？") {
                        @Override
                        public void left() {
                            super.left();
                        }

                        @Override
                        public void right() {
                            super.right();
                            // Only confirm leaves the class; cancel just closes the dialog.
                            exit_class(classBean.getId());
                        }
                    }.show();

                }
        );


        //任务打卡
        raw_main_item_task.setOnClickListener(view -> {
            // Opens the student's task screen for this class under the "class_info" key.
            Intent intent = new Intent(Utils.getApp(), StuTaskActivity.class);
            intent.putExtra("class_info",classBean);
            ActivityUtils.startActivity(intent);
        });

        //直播
        raw_main_live.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), StuLiveActivity.class);
            intent.putExtra("class_info",classBean);
            // The class type travels in a separate Bundle merged by putExtras, next to the
            // "class_info" extra.
            Bundle bundle = new Bundle();
            bundle.putSerializable("class_type", classType);
            intent.putExtras(bundle);
            ActivityUtils.startActivity(intent);
        });

        //在线交流
        raw_main_online_chat.setOnClickListener(view -> {
            // Chat is handed to TIMManager together with the class.
            TIMManager.getInstance().go2ExamChatActivity(classBean);
        });
    }

    /**
     * Asks the server to remove the student from the class with this id. An ok status shows a
     * success toast and finishes; any other status shows the server's "message". A network error
     * shows a toast and is reported through upBugly.
     */
    public void exit_class(String id) {
        disposable = Network.getUtilApi().exit_class(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   String s = responseBody.string();
                                   LogUtils.json("退出某个班级的返回",s);
                                   JSONObject m = new JSONObject(s);

                                   if (LucasUtil.isok(m.optString("status"))) {
                                       ToastUtils.showShort("退出成功");
                                       // Finishing only on success keeps the student on this
                                       // screen when the exit is refused.
                                       finish();
                                   } else {
                                       ToastUtils.showShort(m.optString("message"));
                                   }

                               }
                           }, new Consumer<Throwable>() {
                               @Override

                               public void accept(Throwable throwable) throws Exception {
                                   LogUtils.e(throwable.getMessage());

                                   Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                                   // String.valueOf turns a null message into the text "null", so
                                   // trim() cannot throw here.
                                   LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                               }
                           }
                );
    }



}
