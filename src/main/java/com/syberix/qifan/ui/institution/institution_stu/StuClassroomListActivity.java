/*
 * Shows the student's own classes in a vertical list plus a separate grading-test entry above
 * them, both loaded from the server. onCreate wires the views, the adapter and the click handlers
 * once, while onResume re-runs both requests each time the screen comes to the foreground.
 * get_mine_classroom refills the shared list the adapter reads and sets the empty-state tag and
 * join button, and getExaminationRoom shows or hides the grading-test view and can also hide that
 * tag and button. Tapping a class or the grading-test view opens StuClassroomActivity with the
 * bean and a class type, CLASS_BJ or CLASS_KJ respectively.
 */
package com.syberix.qifan.ui.institution.institution_stu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.classroom.JoinClassroomActivity;
import com.syberix.qifan.ui.institution.classroom.adapter.ClassChooseAdapter;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.mianhome_tab_homepage.GradingTest.GradingTestView;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 我的班级列表
 */
public class StuClassroomListActivity extends BaseActivity {
    private RecyclerView recycler;
    private SmartRefreshLayout refreshLayout;
    private TextView tv_title;
    private FunButton funbt_enter;
    private XnavigationItem x_navigation_item;
    private ClassChooseAdapter classroomAdapter;
    /**
     * Backing list handed to the adapter; it is refilled in place with clear and addAll so the
     * adapter keeps reading the same object.
     */
    private List<ClassBean> list = new ArrayList<>();
    private TextView tv_tag;
    private RelativeLayout re_father;
    /**
     * Built in code rather than from the layout, and stays GONE until getExaminationRoom receives
     * at least one entry.
     */
    GradingTestView gradingTestView;
    /**
     * First entry of the latest grading-test response; the click listener reads this field at tap
     * time, not a copy taken when it was set.
     */
    private ClassBean examinationRoomListBean;//最终的 考级考试

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom);
        funbt_enter = (FunButton) findViewById(R.id.funbt_enter);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        tv_title = (TextView) findViewById(R.id.tv_title);
        x_navigation_item = (XnavigationItem) findViewById(R.id.x_navigation_item);
        re_father = (RelativeLayout) findViewById(R.id.re_father);
        tv_title.setText("我的班级");
        x_navigation_item.setText("加入班级");
        funbt_enter.setFunbt_Img_visible(View.GONE);
        // Appended as the last child of re_father and hidden straight away, so nothing shows
        // before the request answers.
        gradingTestView = new GradingTestView(Utils.getApp(), null);
        re_father.addView(gradingTestView);
        gradingTestView.setVisibility(View.GONE);
        // 配置下拉刷新
        MaterialHeader mMaterialHeader = new MaterialHeader(mContext);
        mMaterialHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        classroomAdapter = new ClassChooseAdapter(R.layout.item_classroom, list);
        recycler.setAdapter(classroomAdapter);

        // position indexes list directly, which is the adapter's own data, so the tapped row and
        // the bean passed on match.
        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(Utils.getApp(), StuClassroomActivity.class);
                intent.putExtra("class_info", list.get(position));
                Bundle bundle = new Bundle();
                // CLASS_BJ marks a class opened from this list; the grading-test entry passes
                // CLASS_KJ instead.
                bundle.putSerializable("class_type", FanerConstant.CLASS_TYPE.CLASS_BJ);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
            }
        });

        //初始化监听
        if (findViewById(R.id.img_back) != null) {
            findViewById(R.id.img_back).setOnClickListener(view -> onBackPressed());
        }
        this.initClick();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate. The two requests are
        // independent and may answer in either order.
        get_mine_classroom();
        getExaminationRoom();
    }

    public void initClick() {
        // The navigation item and the empty-state button both open JoinClassroomActivity.
        x_navigation_item.setOnClickListener(view -> ActivityUtils.startActivity(JoinClassroomActivity.class));
        funbt_enter.setOnClickListener(view -> ActivityUtils.startActivity(JoinClassroomActivity.class));
    }

    public void get_mine_classroom() {
        disposable = Network.getUtilApi().get_mine_classroom().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        LogUtils.json("查询我的班级的返回", json);
                        // Called before parsing so the refresh indicator stops even if the body is
                        // not valid JSON and the error consumer runs instead.
                        stopLoadRefresh();
                        JSONObject jDatas = new JSONObject(json);
                        if (LucasUtil.isok(jDatas.optString("status"))) {
                            List<ClassBean> listTmp = new Gson().fromJson(jDatas.optString("data"), new TypeToken<List<ClassBean>>() {
                            }.getType());

                            list.clear();
                            list.addAll(listTmp);
                            classroomAdapter.notifyDataSetChanged();
                            // An empty result shows the tag and join button. A non-empty one hides
                            // them with INVISIBLE, which keeps their layout space.
                            if (list.size() > 0) {
                                tv_tag.setVisibility(View.INVISIBLE);
                                funbt_enter.setVisibility(View.INVISIBLE);
                            } else {
                                tv_tag.setVisibility(View.VISIBLE);
                                funbt_enter.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-ok status leaves the previously shown list untouched and only
                            // shows the server's message.
                            ToastUtils.showShort(jDatas.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        stopLoadRefresh();
                        // String.valueOf turns a null message into the text "null", so trim is
                        // never called on null.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });

    }

    //根据用户查询考级考试
    public void getExaminationRoom() {
        // Success is judged by XNetUtil.isOk on the whole object, not by the status field used in
        // get_mine_classroom. Errors go to XThrowableUtil.netThrowable, and the views keep their
        // current state.
        disposable = Network.getUtilApi().getExaminationRoom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String json = responseBody.string();
                    XLogUtils.json(json);
                    JSONObject mJsonObject = new JSONObject(json);
                    if (XNetUtil.isOk(mJsonObject)) {

                        List<ClassBean> mListClassBean = new Gson().fromJson(mJsonObject.optString("data"), new TypeToken<List<ClassBean>>() {
                        }.getType());
                        // Only index 0 is used; with three entries returned, the other two are
                        // ignored.
                        if (mListClassBean.size() > 0) {
                            gradingTestView.setVisibility(View.VISIBLE);
                            examinationRoomListBean = mListClassBean.get(0);//最终的 考级考试
                            gradingTestView.setOnClickListener(view -> {
                                Intent intent = new Intent(Utils.getApp(), StuClassroomActivity.class);
                                intent.putExtra("class_info", examinationRoomListBean);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("class_type", FanerConstant.CLASS_TYPE.CLASS_KJ);
                                intent.putExtras(bundle);
                                ActivityUtils.startActivity(intent);
                            });
                        } else {
                            // The field keeps its old bean here, but the view is gone and so
                            // cannot be tapped.
                            gradingTestView.setVisibility(View.GONE);
                        }
                        // This only ever hides the tag and button and never shows them. Because
                        // get_mine_classroom writes the same views, whichever response arrives
                        // last decides their final visibility.
                        if (mListClassBean.size() > 0) {
                            tv_tag.setVisibility(View.INVISIBLE);
                            funbt_enter.setVisibility(View.INVISIBLE);
                        }
                    }
                }, XThrowableUtil::netThrowable);
    }

    /**
     * Ends both the pull-to-refresh and load-more states; it is called on both the success and
     * failure paths of get_mine_classroom.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
