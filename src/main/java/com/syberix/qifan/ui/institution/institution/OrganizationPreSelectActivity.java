/*
 * Loads the signed-in user's organization on every resume and shows either its classes or an entry
 * point, depending on the organization's status. get_organization passes the first returned
 * InstitutionBean to freshUI, which stores it in organizationBean and picks one of three layouts:
 * a class list, an empty state with a create-class button, or a button that opens an H5 page. The
 * navigation item and the popup menu item both read organizationBean at click time. Both do
 * nothing until the first response has filled it. Tapping a class row opens
 * InstitutionManagerActivity with that ClassBean.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.institution.EditTextOneActivity;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.adapter.ClassChooseAdapter;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.institution.uishow.main_activity.InstitutionManagerActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 组织机构选择器
 */

public class OrganizationPreSelectActivity extends LucasBaseActivity {
    /**
     * Shared with classroomAdapter by reference, so freshUI refills this same instance and
     * notifies the adapter rather than replacing it.
     */
    public List<ClassBean> list = new ArrayList<>();
    /**
     * Null until a successful response with a non-empty data array reaches freshUI, which is its
     * only writer.
     */
    public InstitutionBean organizationBean;
    @BindView(R.id.x_navigation_item)
    XnavigationItem x_navigation_item;
    @BindView(R.id.img_class_manager)
    ImageView img_class_manager;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.funbt_enter)
    FunButton funbt_enter;
    private ClassChooseAdapter classroomAdapter;
    /**
     * Kept as a field so the menu click listener built in handleLogic can dismiss it; each
     * showPopMenu call replaces it.
     */
    private CustomPopWindow mCustomPopWindow;


    @Override
    public int bindContentView() {
        return R.layout.activity_org_pre_select;
    }

    @Override
    public void afterView() {
        super.afterView();

        // These views start hidden and freshUI decides which of them to show. INVISIBLE keeps
        // their space, so the layout does not jump when one appears.
        funbt_enter.setVisibility(View.INVISIBLE);
        tv_tag.setVisibility(View.INVISIBLE);
        recycler.setVisibility(View.INVISIBLE);


        x_navigation_item.setText("完成");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter renders the list field itself, so click positions below index straight into
        // list.
        classroomAdapter = new ClassChooseAdapter(R.layout.item_classroom, list);
        recycler.setAdapter(classroomAdapter);

        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is valid for list because the adapter draws this same list
                // instance.
                Intent intent = new Intent(Utils.getApp(), InstitutionManagerActivity.class);
                intent.putExtra("class_info", list.get(position));
                ActivityUtils.startActivity(intent);
            }
        });
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in afterView means coming back from the class-name editor
        // reloads the class list.
        get_organization();
    }


    public void initClick() {
        img_class_manager.setOnClickListener(view -> {
            showPopMenu(img_class_manager);
        });

        // Uses the same status branching as the popup menu item. Status 1 opens the class-name
        // editor with the organization, and 0, 2, 3 and 443 each show their own toast. Any other
        // status does nothing.
        x_navigation_item.setOnClickListener(view -> {
                    // organization not loaded yet
                    if (organizationBean == null) {
                        return;
                    }
                    if (organizationBean.getStatus() == 1) {
                        Intent intent = new Intent(Utils.getApp(), EditTextOneActivity.class);
                        intent.putExtra("class", FanerConstant.SET_CLASS_NAME);
                        intent.putExtra("organization", organizationBean);
                        ActivityUtils.startActivity(intent);
                    } else if (organizationBean.getStatus() == 0) {
                        ToastUtils.showShort("您还未入驻");
                    } else if (organizationBean.getStatus() == 2) {
                        ToastUtils.showShort("您的入驻申请还未通过");
                    } else if (organizationBean.getStatus() == 3) {
                        ToastUtils.showShort("您的入驻申请已被撤销");
                    } else if (organizationBean.getStatus() == 443) {
                        ToastUtils.showShort("未申请入驻");
                    }
                }
        );
    }


    /**
     * 显示弹起菜单
     *
     * @param anchorView
     */
    private void showPopMenu(View anchorView) {
        // The view is inflated without a parent, so the measure call below sizes it from its own
        // content.
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_menu_organization, null);
        //处理popWindow 显示内容
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int skinPopupHeight = contentView.getMeasuredHeight();
        int skinPopupWidth = contentView.getMeasuredWidth();
        // The popup is shifted left by its own width and then 100 pixels back right. For example,
        // a width of 300 gives offsetX -300 and a drop-down shown 200 pixels left of the anchor.
        int offsetX = -skinPopupWidth;
        int offsetY = 0;
        // Listeners are attached before the window exists. They only read mCustomPopWindow when
        // clicked, and by then the assignment below has run.
        handleLogic(contentView);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableBackgroundDark(true)
                .create()
                .showAsDropDown(anchorView, offsetX + 100, offsetY);
    }

    /**
     * 处理弹出显示内容、点击事件等逻辑
     *
     * @param contentView
     */
    private void handleLogic(final View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the menu even when the branch below returns early for a
                // null organization.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                //菜单1
                if (v.getId() == R.id.menu1_create_class) {
                    // organization not loaded yet
                    if (organizationBean == null) {
                        return;
                    }

                    if (organizationBean.getStatus() == 1) {
                        Intent intent = new Intent(Utils.getApp(), EditTextOneActivity.class);
                        intent.putExtra("class", FanerConstant.SET_CLASS_NAME);
                        intent.putExtra("organization", organizationBean);
                        ActivityUtils.startActivity(intent);
                    } else if (organizationBean.getStatus() == 0) {
                        ToastUtils.showShort("您还未入驻");
                    } else if (organizationBean.getStatus() == 2) {
                        ToastUtils.showShort("您的入驻申请还未通过");
                    } else if (organizationBean.getStatus() == 3) {
                        ToastUtils.showShort("您的入驻申请已被撤销");
                    } else if (organizationBean.getStatus() == 443) {
                        ToastUtils.showShort("未申请入驻");
                    }
                }
            }
        };

        // Only this menu entry gets the listener, so any other view in the menu layout has no
        // click handling here.
        contentView.findViewById(R.id.menu1_create_class).setOnClickListener(listener);
    }


    public void get_organization() {
        // The subscription is kept in disposable. The network call runs on the io scheduler and
        // both callbacks run on the main thread, where they can touch views.
        disposable = Network.getUtilApi().get_organization_2("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   // The body is read once into res and then used for both logging
                                   // and parsing.
                                   String res = responseBody.string();
                                   LogUtils.json("获取组织结构的返回", res);
                                   JSONObject jsonObject = new JSONObject(res);
                                   // Only an ok status is parsed. Its data string is turned into a
                                   // list, and the first element drives the whole screen.
                                   if (LucasUtil.isok(jsonObject.optString("status"))) {
                                       List<InstitutionBean> organizationBeans = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<InstitutionBean>>() {
                                       }.getType());

                                       // An empty array skips freshUI, so organizationBean and the
                                       // views keep whatever the previous load set.
                                       if (organizationBeans.size() > 0)
                                           freshUI(organizationBeans.get(0));
                                   } else {
                                       // A non-ok response shows the server's message and leaves
                                       // the current state untouched.
                                       ToastUtils.showShort(jsonObject.optString("message"));
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // On a network error the screen keeps its previous state; only
                                   // a log entry and a toast are produced.
                                   LogUtils.e(throwable.getMessage());
                                   Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                               }
                           }
                );
    }

    /**
     * The parameter shadows the field. It is stored first so the click handlers in initClick and
     * handleLogic see the latest organization.
     */
    private void freshUI(InstitutionBean organizationBean) {
        this.organizationBean = organizationBean;
        if (organizationBean.getStatus() == 1) {
            x_navigation_item.setVisibility(View.VISIBLE);
            // With no classes, the empty state is shown and the enter button becomes a shortcut to
            // create the first class.
            if (organizationBean.getClassX().size() < 1) {
                funbt_enter.setVisibility(View.VISIBLE);
                tv_tag.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                tv_title.setText(organizationBean.getName());
                tv_tag.setText("您还未创建班级");
                funbt_enter.setTvTag("创建班级");
                funbt_enter.setFunbt_Img(R.mipmap.funbt_add);
                // The lambda captures the bean passed to this refresh, which is the same object
                // just stored in the field.
                funbt_enter.setOnClickListener(view -> {

                    Intent intent = new Intent(Utils.getApp(), EditTextOneActivity.class);
                    intent.putExtra("class", FanerConstant.SET_CLASS_NAME);
                    intent.putExtra("organization", organizationBean);
                    ActivityUtils.startActivity(intent);
                });

            } else {
                tv_title.setText(organizationBean.getName());
                funbt_enter.setVisibility(View.GONE);
                tv_tag.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                // Clearing and refilling in place keeps the adapter bound to list.
                list.clear();
                list.addAll(organizationBean.getClassX());
                classroomAdapter.notifyDataSetChanged();
            }
        } else {
            // For any status other than 1, the navigation item is hidden and the enter button
            // opens the H5 page at FanerConstant.ENTER. tv_tag and the button keep whatever text
            // the layout or an earlier refresh gave them.
            x_navigation_item.setVisibility(View.INVISIBLE);
            funbt_enter.setVisibility(View.VISIBLE);
            tv_tag.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            funbt_enter.setOnClickListener(view -> {
                Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
                intent.putExtra("url", FanerConstant.ENTER);
                ActivityUtils.startActivity(intent);
            });
        }
    }

}
