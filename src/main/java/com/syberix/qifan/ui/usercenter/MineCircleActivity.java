package com.syberix.qifan.ui.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.search.SearchCircleMineAdapter;
import com.syberix.qifan.ui.search.adapter.SearchCircleAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.dialog.BottomChooseDialog;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the circles the user belongs to, paged, with pull-to-refresh and load-more. Page 1 is
 * reloaded on every resume and whenever a create or update screen returns RESULT_OK.
 */
public class MineCircleActivity extends BaseActivity  {

    private static final List<Integer> lines = Arrays.asList(new Integer[]{0});

    private RefreshLayout refreshLayout;

    private RecyclerView recycle_mine;
    private RecyclerView recycle_remen;

    private TextView no_hint;

    private int pageNumber = 1;
    private SearchCircleAdapter searchCircleAdapter;
    private SearchCircleAdapter searchCircleAdapterRemen;
    private View serach_Lin,box1,box2;
    private SearchCircleMineAdapter searchCircleMineAdapter;
    private List<CircleDataBean> listCircleMine = new ArrayList<>();
    private ImageView creat_circle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_circle);
        changeStatusBarTextColor(true);

        //返回
        findViewById(R.id.back_up).setOnClickListener(v -> onBackPressed());

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recycle_mine= (RecyclerView) findViewById(R.id.recycle_mine);
        no_hint=(TextView) findViewById(R.id.no_hint);
        box1=findViewById(R.id.box1);
        creat_circle=(ImageView) findViewById(R.id.creat_circle);
        // The hint stays visible until a response reports a count of at least 1.
        no_hint.setVisibility(View.VISIBLE);//默认没有内容
        mProgressBarHandler.show();
        creat_circle.setOnClickListener(v -> {
            // Request code 1 is shared with the update screen, and onActivityResult reloads page 1
            // for either one.
            ActivityUtils.startActivityForResult(this, CreatCircleActivity.class,1);
        });
        // The create button is shown only when the user's tutor is non-null.
        if (LucasUtil.getUser(mContext).getTutor()!=null){
            creat_circle.setVisibility(View.VISIBLE);
        }else{
            creat_circle.setVisibility(View.GONE);
        }
        initData();
    }

    public void initData() {
        // 开启下拉刷新
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        recycle_mine.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_mine.setItemAnimator(new DefaultItemAnimator()); //默认增加和删除item的动画
        searchCircleMineAdapter = new SearchCircleMineAdapter(R.layout.item_search_circle_mine, listCircleMine,2);
        recycle_mine.setAdapter(searchCircleMineAdapter);
        //点击事件
        searchCircleMineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.box) {
                    // The adapter is backed by listCircleMine itself, so the adapter position
                    // indexes this list directly.
                    TIMManager.getInstance().go2CircleChatActivity(listCircleMine.get(position));
                }
                if (view.getId() == R.id.img_more) {
                    BottomChooseDialog dialog = new BottomChooseDialog(mContext, "") {
                        @Override
                        public void update() {
                            super.update();
                            Intent intent = new Intent(MineCircleActivity.this.mContext, CreatCircleUpdateActivity.class);
                            // The cast requires CircleDataBean to be Serializable, otherwise it
                            // throws ClassCastException.
                            intent.putExtra("CircleDataBean", (Serializable) listCircleMine.get(position));
                            ActivityUtils.startActivityForResult(MineCircleActivity.this.mContext, intent, 1);
                        }

                        @Override
                        public void delete() {
                            super.delete();
                            JinBinaryDialog jinBinaryDialog = new JinBinaryDialog(MineCircleActivity.this.mContext, "确定删除？", "取消", "删除") {
                                @Override
                                public void ok() {
                                    super.ok();
                                    dismiss();
                                }

                                @Override
                                public void no() {
                                    super.no();
                                    delCircle(listCircleMine.get(position).getId(), position);
                                }
                            };
                            jinBinaryDialog.show();
                        }
                    };
                    // Gravity and size are set before show(), so the dialog opens full width at
                    // the bottom.
                    dialog.getWindow().setGravity(Gravity.BOTTOM);//底部弹出
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over from page 1 and turns load-more back on, since a complete
                // load turns it off.
                pageNumber = 1;
                getMineCircle(pageNumber);
                refreshLayout.setEnableLoadmore(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNumber = pageNumber + 1;
                getMineCircle(pageNumber);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first load after onCreate, which fetches nothing itself.
        pageNumber = 1;
        getMineCircle(pageNumber);
    }

    //获取我的圈层
    public void getMineCircle(int page) {
        // The list is cleared as soon as the request starts, so refresh replaces rows instead of
        // appending them. The adapter only hears about it when the response arrives.
        if (page == 1)
            listCircleMine.clear();

        // Each call overwrites disposable, so only the latest request is held there.
        disposable = Network.getCircleApi().getUserGroup("" + page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    // Both indicators stop on any response, even one whose status is not ok. A
                    // non-ok status leaves the list as it is, with no message.
                    mProgressBarHandler.hide();
                    stopLoadRefresh();
                    String info = responseBody.string();
                    com.blankj.utilcode.util.LogUtils.json(info);
                    JSONObject jsonObject = new JSONObject(info);
                    if (LucasUtil.isok(jsonObject.optString("status"))) {
                        Gson gson = new Gson();
                        //获取圈层列表
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        List<CircleDataBean> list = gson.fromJson(data.optString("results"), new TypeToken<List<CircleDataBean>>() {
                        }.getType());
                        listCircleMine.addAll(list);
                        // Unread counts are filled in asynchronously after the page is appended,
                        // and the callback notifies the adapter again.
                        checkGroupMsg();
                        searchCircleMineAdapter.notifyDataSetChanged();

                        // count is the server's total, not the page size, and optInt yields 0 when
                        // it is missing. For example, with count 25, once the list holds 25 items,
                        // load-more is switched off.
                        int count = data.optInt("count");

                        if (listCircleMine.size() >= count) {
                            refreshLayout.setEnableLoadmore(false);
                        }

                        // Empty state follows the server count, not the local list size.
                        if (count < 1){
                            box1.setVisibility(View.GONE);
                            no_hint.setVisibility(View.VISIBLE);
                        }else{
                            box1.setVisibility(View.VISIBLE);
                            no_hint.setVisibility(View.GONE);
                        }

                    }
                }, throwable -> {
                    mProgressBarHandler.hide();
                    stopLoadRefresh();
                    if (page > 1 && pageNumber == page) {
                        pageNumber = page - 1;
                    }
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                    LogUtils.e(throwable.getMessage());
                    LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                });
    }

    //删除圈层
    public void delCircle(String circleId, int position) {
        mProgressBarHandler.show();
        disposable = Network.getUtilApi().delCircle(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    mProgressBarHandler.hide();
                    String info = responseBody.string();
                    com.blankj.utilcode.util.LogUtils.json(info);
                    JSONObject jsonObject = new JSONObject(info);
                    if (LucasUtil.isok(jsonObject.optString("status"))) {
                        ToastUtils.showShort("删除圈层成功！");
                        // Removes the row locally without reloading. position is the index
                        // captured when the item was clicked.
                        listCircleMine.remove(position);
                        searchCircleMineAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(jsonObject.optString("message"));
                    }
                }, throwable -> {
                    mProgressBarHandler.hide();
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                    LogUtils.e(throwable.getMessage());
                    LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                });
    }

    /**
     * Both are finished because this does not track whether a refresh or a load-more started the
     * request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            pageNumber = 1;
            getMineCircle(pageNumber);
        }
    }


    /**
     * 检测圈层消息
     */
    public void checkGroupMsg() {
        // Copies each conversation's unread count onto the circle whose id equals the conversation
        // id. Circles with no matching conversation keep their previous unread value.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<ConversationInfo> conversationInfos = ((ConversationProvider) data).getDataSource();
                for (ConversationInfo conversationInfo : conversationInfos) {
                    for (int i = 0; i < listCircleMine.size(); i++) {
                        if (conversationInfo.getId().equals(listCircleMine.get(i).getId())) {
                            listCircleMine.get(i).setUnread(conversationInfo.getUnRead());
                        }
                    }
                }
                searchCircleMineAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure the list stays as it is, with only a toast.
                XToast.showShort("加载消息失败");
            }
        });
    }
}
