/*
 * One screen reused for four edit modes, chosen by the int "class" extra: entering or modifying a
 * task name, and creating or renaming a class. afterView reads the mode and sets the title, hint,
 * length limit and any prefilled text, then initClick wires the "完成" navigation item. In the task
 * modes the click hands the trimmed text back to the caller as the "task_name" result; in the
 * class modes it calls the server through Network.getUtilApi(). A successful create opens
 * EnterCreateClassSuccessActivity with the returned ClassBean, and a successful rename posts a
 * ChangeClassNameBean on the default EventBus; either way this screen then closes.
 */
package com.syberix.qifan.ui.institution;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.bean.bus.ChangeClassNameBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EditTextOneActivity extends LucasBaseActivity {
    @BindView(R.id.x_navigation_item)
    XnavigationItem x_navigation_item;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Read from the "organization" extra on every open, but only its id is used, and only when
     * creating a class.
     */
    private InstitutionBean organization;
    /**
     * Filled only in CHANGE_CLASS_NAME mode from the "class_info" extra; rename requests use its
     * id.
     */
    public ClassBean classBean;

    /**
     * Mode flag. It defaults to 0 when the extra is absent. A value that matches none of the four
     * constants keeps the default title and makes the click do nothing.
     */
    public int edit_class = 0;

    @Override
    public int bindContentView() {
        return R.layout.activity_enter_create_class;
    }

    private String taskName = "";

    @Override
    public void afterView() {
        super.afterView();
        edit_class = getIntent().getIntExtra("class", 0);
        organization = (InstitutionBean) getIntent().getSerializableExtra("organization");
        // Defaults are set before the branches, so an unmatched mode still shows a title and the
        // done button.
        tv_title.setText("设置班级名称");
        x_navigation_item.setText("完成");
        if (edit_class == FanerConstant.SET_TASK_NAME){
            tv_title.setText("添加任务");
            et_content.setHint("100个字符以内");
            // Replaces any existing filters. Input is capped at 100 characters, and typed text
            // past the limit is dropped.
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        }else if (edit_class == FanerConstant.SET_CLASS_NAME){
            tv_title.setText("设置班级名称");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }else if (edit_class == FanerConstant.CHANGE_CLASS_NAME){
            classBean = (ClassBean) getIntent().getSerializableExtra("class_info");
            tv_title.setText("修改班级名称");
            // The current name is filled in before the 20-character filter is installed, so the
            // prefilled text is not cut by the filter.
            et_content.setText(classBean.getName());
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }else if (edit_class == FanerConstant.MODIFY_TASK_NAME){
            tv_title.setText("添加任务");
            et_content.setHint("100个字符以内");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            // Here the filter is installed first, so a prefilled name longer than 100 characters
            // is cut down to 100.
            et_content.setText(getIntent().getStringExtra("MODIFY_TASK_NAME"));
        }
        initClick();
    }

    public void initClick() {
        x_navigation_item.setOnClickListener(view -> {
            String name = et_content.getText().toString().trim();
            // Task modes return the name without a length check, so an empty string can come back
            // as "task_name".
            if (edit_class == FanerConstant.SET_TASK_NAME || edit_class == FanerConstant.MODIFY_TASK_NAME){
                //返回任务名称
                Intent intent = new Intent();
                intent.putExtra("task_name", name);
                setResult(RESULT_OK, intent);
                finish();
            }else if (edit_class == FanerConstant.SET_CLASS_NAME){
                // Input that is blank after trimming, such as "   ", ignores the tap and sends no
                // request.
                if (name.length() < 1) return;
                creat_class( name, organization.getId());
            }else if (edit_class == FanerConstant.CHANGE_CLASS_NAME){
                if (name.length() < 1) return;
                change_class_name( classBean.getId(), name);
            }
        });
    }

    public void creat_class(String name, String organization_id) {
        // The subscription is kept in the inherited disposable field. The request runs on the io
        // scheduler and the result is handled on the main thread, which the dialog and the
        // activity start need.
        disposable = Network.getUtilApi().creat_class(name, organization_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String string = responseBody.string();
                    LogUtils.json("获取组织结构的返回", string);
                    JSONObject object = new JSONObject(string);
                    if (LucasUtil.isok(object.optString("status"))) {
                        // "data" is itself a JSON object, and its "class" member holds the class
                        // JSON that Gson maps to a ClassBean.
                        JSONObject jsonObject = new JSONObject(object.optString("data"));
                        Gson gson = new Gson();
                        ClassBean classBean = gson.fromJson(jsonObject.optString("class"), ClassBean.class);
                        Intent intent_message = new Intent(Utils.getApp(), EnterCreateClassSuccessActivity.class);
                        intent_message.putExtra("class_info", classBean);
                        ActivityUtils.startActivity(intent_message);
                        // Closing after the start means that going back from the success screen
                        // skips this editor.
                        finish();
                    } else {
                        String message = object.optString("message");
                        // On a failed status the server's message is shown in a one-button dialog,
                        // and the user stays here to retry.
                        new XOkDialog(mContext, message, "确定"){
                            @Override
                            public void cancel() {
                                super.cancel();
                            }
                        }.show();

                    }
                }, throwable -> {
                    // Network errors reach this handler, and so do exceptions thrown inside the
                    // success handler, such as bad JSON. Both show the same toast.
                    LogUtils.e(throwable.getMessage());
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * class_name is captured by the lambda so the name the user typed can be broadcast on success.
     */
    public void change_class_name(String class_id, final String class_name) {
        disposable = Network.getUtilApi().change_class_name(class_id, class_name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String string = responseBody.string();
                    LogUtils.json("修改班级名称的返回", string);
                    JSONObject object = new JSONObject(string);
                    if (LucasUtil.isok(object.optString("status"))) {
                        //通知班级名称已修改
                        EventBus.getDefault().post(new ChangeClassNameBean(class_name));
                        finish();
                    } else {
                        ToastUtils.showShort(object.optString("message"));
                    }

                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                });

    }

}
