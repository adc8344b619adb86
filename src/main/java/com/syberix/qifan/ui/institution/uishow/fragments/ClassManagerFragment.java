/*
 * Shows one class's settings to an institution admin and lets them rename the class, view its join
 * code, manage students and admins, or delete it. onCreateView reads the ClassBean passed in the
 * arguments under "class_info", fills the header and rows from it, and wires each row to a screen
 * that receives the same bean. Every onResume refetches the class from the server and replaces the
 * shared classBean field, so edits made on those screens appear on return. Deletion asks for
 * confirmation, calls the server, posts a DeleteClassBean event and closes the host activity. A
 * ChangeClassNameBean event updates the name in place.
 */
package com.syberix.qifan.ui.institution.uishow.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.myview.dialog.ChooseDialog;
import com.syberix.qifan.ui.institution.AdminActivity;
import com.syberix.qifan.ui.institution.AdminMannagerActivity;
import com.syberix.qifan.ui.institution.EditTextOneActivity;
import com.syberix.qifan.ui.institution.EnterCreateClassSuccessActivity;
import com.syberix.qifan.ui.institution.StudentManagerActivity;
import com.syberix.qifan.ui.institution.bean.bus.ChangeClassNameBean;
import com.syberix.qifan.ui.institution.bean.bus.DeleteClassBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 机构下的班级管理
 * 可删除班级
 * 可修改班级名称
 * 可进行学生管理
 */
public class ClassManagerFragment extends BaseFragment {

    private View view;
    private TextView tv_title;
    private RowItemView itemClassView_class_name;
    private RowItemView itemClassView_class_share_code;

    private RowItemView itemClassView_class_stu_manager;

    private RowItemView item_guanliyuan;
    private RowItemView item_delete_class;
    private View re_delete_class;

    /**
     * The click handlers, the refetch and the event handler all share this field. Each successful
     * refetch replaces it entirely, and the lambdas read it at click time, so they use the latest
     * copy.
     */
    public ClassBean classBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_class_manager, container, false);
        // Views must be looked up before the bean fills them, because these fields start out null.
        // This registration is paired with the unregister in onDestroyView, so events arrive only
        // while this view exists.
        initViews();
        EventBus.getDefault().register(this);
        // classBean must be set here because onResume runs after onCreateView and reads its id to
        // refetch.
        classBean = (ClassBean) getArguments().getSerializable("class_info");
        tv_title.setText(classBean.getName());
        itemClassView_class_name.setRightText(classBean.getName());
        itemClassView_class_share_code.setRightText(classBean.getCode());
        initClick();
        return view;
    }


    private void initViews() {
        tv_title = view.findViewById(R.id.tv_title);
        itemClassView_class_name = view.findViewById(R.id.itemClassView_class_name);
        itemClassView_class_share_code = view.findViewById(R.id.itemClassView_class_share_code);
        itemClassView_class_stu_manager = view.findViewById(R.id.itemClassView_class_stu_manager);
        item_guanliyuan = view.findViewById(R.id.item_guanliyuan);
        item_delete_class = view.findViewById(R.id.item_delete_class);
        re_delete_class = view.findViewById(R.id.re_delete_class);

    }

    public void initClick() {

        item_guanliyuan.setOnClickListener(v -> ActivityUtils.startActivity(AdminActivity.class));
        item_delete_class.setOnClickListener(v -> {
            // Only the left() callback deletes; right() just runs the dialog's base behavior, so
            // that choice never contacts the server.
            new ChooseDialog(getActivity(), "确认删除", "不删了", "确定要删除班级？") {
                @Override
                public void left() {
                    super.left();
                    delete_class(classBean.getId());
                }

                @Override
                public void right() {
                    super.right();
                }
            }.show();
        });

        re_delete_class.setVisibility(View.INVISIBLE);
        re_delete_class.setOnClickListener(v -> {
            new ChooseDialog(getActivity(), "确认删除", "不删了", "确定要删除班级？") {
                @Override
                public void left() {
                    super.left();
                    delete_class(classBean.getId());
                }

                @Override
                public void right() {
                    super.right();
                }
            }.show();
        });

        // 修改班级名称
        itemClassView_class_name.setOnClickListener(v -> {
            // 跳转到班级名称修改页面
            Intent intent = new Intent(Utils.getApp(), EditTextOneActivity.class);
            // The bean is sent as a serialized extra, so the edit screen works on its own copy.
            // The new name reaches this fragment through the ChangeClassNameBean handler and the
            // onResume refetch, not through this intent.
            intent.putExtra("class_info", classBean);
            intent.putExtra("class", FanerConstant.CHANGE_CLASS_NAME);
            ActivityUtils.startActivity(intent);
        });

        // 点击班级口令
        itemClassView_class_share_code.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), EnterCreateClassSuccessActivity.class);
            intent.putExtra("class_info", classBean);
            ActivityUtils.startActivity(intent);
        });

        // 学生管理
        itemClassView_class_stu_manager.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), StudentManagerActivity.class);
            intent.putExtra("class_info", classBean);
            ActivityUtils.startActivity(intent);
        });

        item_guanliyuan.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), AdminMannagerActivity.class);
            intent.putExtra("class_info", classBean);
            ActivityUtils.startActivity(intent);
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on first display and on each return from the edit, code, student or admin
        // screens, which keeps the header, name, code and member count in line with the server.
        getClassInfo(classBean.getId());
    }

    public void getClassInfo(String class_id) {
        // 获取班级详情
        disposable = Network.getUtilApi().getClassInfo(class_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json("获取班级详情的返回", s);
                        JSONObject jsonObject = new JSONObject(s);
                        // On success the data object is parsed into a new ClassBean, which
                        // replaces the field before freshUI redraws. On a failed status only the
                        // server message is toasted, and the old bean stays.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            classBean = new Gson().fromJson(jsonObject.optString("data"), ClassBean.class);
                            freshUI(classBean);
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures end up in this consumer and show a generic failure
                        // toast. So does a parse exception thrown inside the success consumer,
                        // because RxJava routes it to onError.
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void delete_class(String class_id) {
        // 删除班级
        disposable = Network.getUtilApi().delete_class(class_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json("删除班级的返回", s);
                        JSONObject jsonObject = new JSONObject(s);
                        // On success the event tells listeners that the class is gone, and then
                        // the host activity finishes, so the screen closes instead of showing a
                        // deleted class.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            ToastUtils.showShort("删除成功");
                            EventBus.getDefault().post(new DeleteClassBean(true));
                            getActivity().finish();
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * The bean is a parameter so this can redraw from either refetched data or the locally renamed
     * bean. Members is turned into text by string concatenation, so a count of 12 shows as "12".
     */
    private void freshUI(ClassBean classBean) {
        tv_title.setText(classBean.getName());
        itemClassView_class_name.setRightText(classBean.getName());
        itemClassView_class_share_code.setRightText(classBean.getCode());
        itemClassView_class_stu_manager.setRightText(classBean.getMembers() + "");
    }

    //----------处理eventbus相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeClassNameBean changeClassNameBean) {
        LogUtils.e("收到了eventbus的更新班级名称的提示");
        classBean.setName(changeClassNameBean.getClass_name());
        freshUI(classBean);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This balances the register in onCreateView. Without it, the bus would keep a reference
        // to this fragment and deliver events to detached views.
        EventBus.getDefault().unregister(this);
    }
}
