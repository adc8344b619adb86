/*
 * Shows a chat group's details: its name, owner, avatar, members and announcement. The "聊天类型"
 * intent extra picks where the data comes from. A class room reads a ClassBean from "classBean",
 * and a circle room reads a CircleDataBean from "circle". Either way, the group id drives two
 * requests, getGroupMember and getNotice, which fill the member grid and the notice card. In
 * circle rooms, tapping the notice card opens GroupAddNoticeActivity only for the group's tutor
 * and shows a dialog to anyone else. If the extra matches neither value, nothing is loaded and the
 * grid stays empty.
 */
package com.syberix.qifan.wild;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.databean.CircleDetailBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.dialog.JinOkDialog;
import com.syberix.qifan.wild.adapter.GroupMemberAdapter;
import com.syberix.qifan.wild.databean.GroupUserData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class GroupDetailActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Backing list for groupMemberAdapter, which is built on it. getGroupMember appends to this
     * list and then notifies the adapter, so entries from repeated calls add up rather than
     * replace each other.
     */
    private List<GroupUserData> listGroupUserData = new ArrayList<>();
    private GroupMemberAdapter groupMemberAdapter;
    private TextView tv_notice,tv_is_notice,tv_group_name,tv_group_owner;
    private String group_id;
    private ClassBean classBean;
    private CardView item_notice;
    private CircleDataBean circleDataBean;
    private ImageView tv_group_avator;
    private Switch switchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        changeStatusBarTextColor(true);
        ((ImageView)findViewById(R.id.back_up)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView=findViewById(R.id.group_user_list);
        item_notice=findViewById(R.id.item_notice);
        tv_notice=findViewById(R.id.tv_notice);
        tv_is_notice=findViewById(R.id.tv_is_notice);
        tv_group_name=findViewById(R.id.tv_group_name);
        tv_group_owner=findViewById(R.id.tv_group_owner);
        tv_group_avator=findViewById(R.id.tv_group_avator);
        switchButton=findViewById(R.id.SwitchButton);
        // The two checks are separate ifs on the same extra, so at most one of them matches. In a
        // class room the group name is the only header field set; owner and avatar keep whatever
        // the layout gives them.
        if("班级聊天室".equals(getIntent().getStringExtra("聊天类型"))){
            classBean=(ClassBean)getIntent().getSerializableExtra("classBean");
            item_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if(classBean!=null){
                tv_group_name.setText(classBean.getName());
                // Both requests are fired here, before the adapter is created further down. This
                // still works because their callbacks are posted to the main thread and cannot run
                // until onCreate returns.
                getGroupMember(classBean.getId());
                getNotice(classBean.getId());
            }
        }
        if("圈层聊天室".equals(getIntent().getStringExtra("聊天类型"))) {
            circleDataBean = (CircleDataBean) getIntent().getSerializableExtra("circle");
            item_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three nested checks must all pass: the circle has a tutor, the current user
                    // has a tutor, and the circle tutor's id equals the user's tutor value. Only
                    // then does the editor open; every failing branch shows the same dialog.
                    // Example: a circle tutor id of "7" and a user tutor of "7" open the editor,
                    // while a null user tutor shows the dialog.
                    if(circleDataBean.getTutor()!=null){
                        if(LucasUtil.getUser(Utils.getApp()).getTutor()!=null){
                            if(circleDataBean.getTutor().getId().equals(LucasUtil.getUser(Utils.getApp()).getTutor())){
                                Intent intent=new Intent(mContext, GroupAddNoticeActivity.class);
                                // The editor needs the whole circle, because it posts the notice
                                // under the circle's id.
                                intent.putExtra("CircleDataBean",circleDataBean);
                                ActivityUtils.startActivity(intent);
                            }else{
                                new JinOkDialog(mContext,"只有群主"+(circleDataBean.getTutor()!=null?circleDataBean.getTutor().getName():"")+"才能修改群公告","确定").show();
                            }
                        }else {
                            new JinOkDialog(mContext,"只有群主"+(circleDataBean.getTutor()!=null?circleDataBean.getTutor().getName():"")+"才能修改群公告","确定").show();
                        }

                    }else {
                        // In this branch the circle has no tutor, so the ternary puts an empty
                        // name into the message.
                        new JinOkDialog(mContext,"只有群主"+(circleDataBean.getTutor()!=null?circleDataBean.getTutor().getName():"")+"才能修改群公告","确定").show();
                    }
                }
            });
            // The header and both requests are filled only when the extra was present. The owner
            // label keeps its layout text when the circle has no tutor.
            if(circleDataBean!=null){
                tv_group_name.setText(circleDataBean.getName());
                if(circleDataBean.getTutor()!=null){
                    tv_group_owner.setText(circleDataBean.getTutor().getName());
                }
                LucasUtil.loadImage(circleDataBean.getImg(),tv_group_avator);
                getGroupMember(circleDataBean.getId());
                getNotice(circleDataBean.getId());
            }
        }
        // The grid has five columns per row. The span lookup makes item 0 take all five columns as
        // a full-width first row, and every later item takes one cell. Example: with 11 items,
        // item 0 gets its own row and items 1–10 fill two rows of five.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 5 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        groupMemberAdapter = new GroupMemberAdapter(R.layout.item_group_user, listGroupUserData);
        recyclerView.setAdapter(groupMemberAdapter);
        groupMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }
    /**
     * 获取群组成员
     * */
    public void getGroupMember(String groupId) {
        mProgressBarHandler.show();
        // The request runs on the IO scheduler and its callbacks run on the main thread; the
        // subscription is kept in the inherited disposable field.
        disposable= Network.getUtilApi()
                .getGroupMember(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   mProgressBarHandler.hide();
                                   String response = responseBody.string();
                                   LogUtils.json(response);
                                   JSONObject jobj = new JSONObject(response);
                                   if (LucasUtil.isok(jobj.optString("status"))) {
                                       Gson gson = new Gson();
                                       // When the data field is exactly "{}", parsing is skipped
                                       // and the list stays unchanged. Otherwise the members are
                                       // read from the "results" array inside data.
                                       if(!jobj.optString("data").equals("{}")){
                                           JSONObject jsonObjectInformationV = new JSONObject(jobj.optString("data"));
                                           // Gson maps each element of results to a GroupUserData.
                                           // An exception thrown while parsing inside this
                                           // consumer is passed by RxJava to the error consumer
                                           // below, which shows the failure toast.
                                           List<GroupUserData> circleDataBeanList=gson.fromJson(jsonObjectInformationV.optString("results"),new TypeToken<List<GroupUserData>>(){}.getType());
                                           listGroupUserData.addAll(circleDataBeanList);
                                           groupMemberAdapter.notifyDataSetChanged();
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mProgressBarHandler.hide();
                                Toast.makeText(mContext, "获取群组成员网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        });
    }
    /**
     * Fetches the group's details and uses them only to decide what the notice card shows.
     */
    public void getNotice(String group_id) {
        mProgressBarHandler.show();
        disposable= Network.getUtilApi()
                .getNotice(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   mProgressBarHandler.hide();
                                   String response = responseBody.string();
                                   LogUtils.json(response);
                                   JSONObject jobj = new JSONObject(response);
                                   if (LucasUtil.isok(jobj.optString("status"))) {
                                       Gson gson = new Gson();
                                       if(!jobj.optString("data").equals("{}")){
                                           JSONObject jsonObjectInformationV = new JSONObject(jobj.optString("data"));
                                           // The whole data object is mapped to a
                                           // CircleDetailBean, and only its announcement is read.
                                           CircleDetailBean circleDetailBean=gson.fromJson(jobj.optString("data"),CircleDetailBean.class);
                                               // There are three outcomes. Non-empty text shows
                                               // tv_notice with that text and hides the
                                               // tv_is_notice placeholder. An empty string shows
                                               // the placeholder instead. Null hides tv_notice and
                                               // leaves tv_is_notice as the layout had it.
                                               if(circleDetailBean.getAnnouncement()!=null){
                                                   if(circleDetailBean.getAnnouncement().length()>0){
                                                       tv_notice.setVisibility(View.VISIBLE);
                                                       tv_notice.setText(circleDetailBean.getAnnouncement());
                                                       tv_is_notice.setVisibility(View.GONE);
                                                   }else {
                                                       tv_notice.setVisibility(View.GONE);
                                                       tv_is_notice.setVisibility(View.VISIBLE);
                                                   }
                                               }else {
                                                   tv_notice.setVisibility(View.GONE);
                                               }
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mProgressBarHandler.hide();
                                // Failures show a toast, log the message and pass it to
                                // LucasUtil.upBugly, the same handling as in the member request.
                                Toast.makeText(mContext, "获取公告网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        });
    }
}
