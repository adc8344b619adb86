/*
 * Adds a user as an administrator of the class passed in as "class_info". The user types a phone
 * number and starts a search with the button or the keyboard's search key; both call search_admin.
 * On success that call replaces the list with the single user the server returns. Tapping the
 * tv_add child of that row opens a confirmation dialog, and confirming calls add_admin with the
 * class id and the user's id; after a successful reply the screen is left. The list is the same
 * instance the adapter shows, so it is changed in place and followed by notifyDataSetChanged.
 */
package com.syberix.qifan.ui.institution;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.myview.dialog.ChooseDialog;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.adapter.ManagerAdminAdapter;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * ClassName: SearchAdminAddActivity
 * 添加管理员
 */
public class SearchAdminAddActivity extends LucasBaseActivity {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Starts empty. After any successful search it holds exactly one user.
     */
    public List<UserBean> list = new ArrayList<>();//搜索到的人员
    private ManagerAdminAdapter managerAdminAdapter;
    public ClassBean classBean;

    @Override
    public int bindContentView() {
        return R.layout.activity_search_admin;
    }

    @Override
    public void afterView() {
        super.afterView();
        classBean = (ClassBean) getIntent().getSerializableExtra("class_info");
        et.setHint("输入手机号");
        // The search IME action makes the keyboard show a search key, which fires the
        // editor-action listener in initClick.
        et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et.setInputType(InputType.TYPE_CLASS_TEXT);
        // The keyboard opens right away so the phone number can be typed without tapping the
        // field.
        KeyboardUtils.showSoftInput(et);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets this exact list object, so later clear and add calls change what it
        // displays.
        managerAdminAdapter = new ManagerAdminAdapter(R.layout.item_manager_admin,list);
        recycle.setAdapter(managerAdminAdapter);

        managerAdminAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the add button react; other child views in the row are ignored.
            if (view.getId() == R.id.tv_add){
                new ChooseDialog(mContext, "取消", "确定", "班级管理员拥有在班级内创建任务、点评学员打卡、删除学员的权限。确定添加他为管理员吗？"){
                    @Override
                    public void left() {
                        super.left();
                    }

                    @Override
                    public void right() {
                        super.right();
                        // The position is resolved against the list when the user confirms. If a
                        // newer search replaced the list, the current entry at that position is
                        // used.
                        add_admin(classBean.getId(), list.get(position).getId());
                    }
                }.show();

            }
        });

        initClick();
    }

    public void initClick() {
        // The trimmed text is sent as it is, with no emptiness check.
        tv_search.setOnClickListener(view -> search_admin(et.getText().toString().trim()));

        et.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                et.setHint("输入手机号");
                String keyword = et.getText().toString().trim();
                search_admin(keyword);
            }
            // Returning false leaves the event unconsumed, so default handling of the search
            // action still runs.
            return false;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the keyboard on pause keeps it from staying open over the next screen.
        KeyboardUtils.hideSoftInput(et);
    }


    public void search_admin(String phone) {
        disposable = Network.getUtilApi().search_admin(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String string = responseBody.string();
                    LogUtils.json(" 获取管理员的返回", string);
                    JSONObject object = new JSONObject(string);
                    if (LucasUtil.isok(object.optString("status"))) {
                        Gson gson = new Gson();
                        JSONObject  jsonObject = new JSONObject(object.optString("data"));
                        // Here "data" is the user object itself, mapped straight to a UserBean.
                        UserBean item = gson.fromJson(object.optString("data") , UserBean.class);
                        list.clear();
                        list.add(item);
                        managerAdminAdapter.notifyDataSetChanged();

                    } else {
                        // On a failed status the earlier result stays in the list.
                        ToastUtils.showShort(object.optString("message"));
                    }

                }, throwable -> {
                    // This also catches exceptions raised while handling the reply, which then
                    // show the network-failure toast.
                    LogUtils.e(throwable.getMessage());
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                });
    }

    public void add_admin(String class_id, String id) {
        disposable = Network.getUtilApi().add_admin(class_id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String string = responseBody.string();
                    LogUtils.json(" 添加管理员的返回", string);
                    JSONObject object = new JSONObject(string);
                    if (LucasUtil.isok(object.optString("status"))) {
                        ToastUtils.showShort("添加成功");
                        // After a successful add the screen closes as if Back had been pressed.
                        onBackPressed();

                    } else {
                        ToastUtils.showShort(object.optString("message"));
                    }

                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                });
    }
}
