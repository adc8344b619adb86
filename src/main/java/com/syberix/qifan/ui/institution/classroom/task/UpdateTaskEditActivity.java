/*
 * Edits a task's name. The screen prefills a text box with the name of the TaskBean passed as
 * extra "task" and caps input at 100 characters. A tap on the navigation item returns the trimmed
 * text as "task_name" with RESULT_OK and closes the screen. Blank input keeps the screen open and
 * shows a toast instead.
 */
package com.syberix.qifan.ui.institution.classroom.task;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

public class UpdateTaskEditActivity extends LucasBaseActivity {


    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.x_navigation_item)XnavigationItem x_navigation_item;
    @BindView(R.id.et_content)EditText et_content;


    private TaskBean taskBean;

    @Override
    public int bindContentView() {
        return R.layout.activity_enter_create_class;
    }

    @Override
    public void afterView() {
        super.afterView();
        // The "task" extra must be present, since its name is read a few lines below without a
        // null check.
        taskBean = (TaskBean) getIntent().getSerializableExtra("task");
        tv_title.setText("修改任务名");
        x_navigation_item.setText("完成");
        //实例化过滤器
        InputFilter[] filters = {new InputFilter.LengthFilter(100)};
        et_content.setFilters(filters);
        et_content.setText(taskBean.getName());
        initClick();
    }

    public void initClick(){

        x_navigation_item.setOnClickListener(v -> {
            String task_name_str=et_content.getText().toString().trim();
            // Trimming first means input of only spaces counts as empty; for example "   " trims
            // to length 0 and is rejected.
            if(task_name_str.length()>0) {
                Intent intent = new Intent();
                intent.putExtra("task_name",task_name_str);
                setResult(RESULT_OK, intent);
                finish();
            }else{
                ToastUtils.showShort("请输入");
            }

        });
    }
}
