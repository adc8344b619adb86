/*
 * Shows one live item passed in the launching intent, together with its comments. It loads the
 * item's details from the server, then fills the header, and then decides from status and price
 * whether to show the ended, purchase or waiting overlay or to start playback. Top-level comments
 * are paged into list_comment. Tapping a row opens a bottom sheet with that comment's paged
 * replies, and a second bottom sheet takes new comments or replies. Every request runs on the io
 * scheduler, reports back on the main thread and is added to compositeDisposable, which onDestroy
 * disposes. initView must run before lucasInit, and the intent extra must be read before any
 * request, because both of them use the views and liveDataBean.
 */
package com.syberix.qifan.ui.theater;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvilix.library.XImg;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.OnVideoPlayListener;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.pay.FanerPayActivity;
import com.syberix.qifan.ui.video.FanerVideo;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Implements OnVideoPlayListener so the player can report the end of playback through
 * onPlayCompletion.
 */
public class LiveRecordActivity extends BaseActivity implements OnVideoPlayListener {
    /**
     * The sheet for one comment and its replies. It is built again on each row tap, and the field
     * lets the back arrow and the delete confirmation close it.
     */
    BottomSheetDialog commentBottomSheetDialog;
    CommentAdapter comentAdapter;
    TextView tv_name;
    TextView tv_college, tv_theater;
    TextView tv_zhuyan;
    TextView tv_intro;
    View relativelayout_comment;
    ImageView img_img;
    RecyclerView recycle;
    ImageView img_more_intro;
    TextView tv_need_buy_tag;//视频观看，购买提示。
    RelativeLayout re_con_sub_father, box;
    TextView tv_buy;
    SmartRefreshLayout refreshLayout;
    private boolean isDes = false;//销毁activity标志
    /**
     * The value -1 means no row has been chosen. After a row is tapped it keeps that index until
     * another tap, and the reply-posting callback and the delete confirmation both rely on it.
     */
    int clickWhichSubComment = -1;//记录第几行点击show子评论列表了
    /**
     * Backing list of subComentAdapter, changed in place. A page-1 load clears it, so one sheet's
     * replies never show up in the next.
     */
    private List<CommentBean> list_sub_comment = new ArrayList<>();
    private CommentAdapter subComentAdapter;
    private TextView tv_subcomment_title;
    private TextView tv_no_comment, tv_no_subComment;
    /**
     * The current input sheet. It is kept so that a failed post can show it again, with the typed
     * text still in its view.
     */
    private BottomSheetDialog dialog;
    private SmartRefreshLayout subRefreshLayout;
    /**
     * Starts as the copy from the intent and is replaced by the server copy each time getLiveBean
     * succeeds.
     */
    private LiveDataBean liveDataBean;
    /**
     * Backing list of comentAdapter. It is only mutated and never reassigned, so the adapter
     * always sees its current contents.
     */
    List<CommentBean> list_comment = new ArrayList<>();
    /**
     * The 1-based page last requested for top-level comments.
     */
    private int page = 1;
    int subPage = 1;
    /**
     * Total reported in the server's "count" field. Paging stops once the loaded size reaches it.
     * For example, with count 25 and 20 loaded, page 2 is still fetched; with 25 loaded, it is
     * not.
     */
    private int pageCount = 0;
    /**
     * Reply total, used the same way as pageCount and also shown in the reply sheet's title.
     */
    private int subpageCount = 0;
    /**
     * Holds only the most recent subscription. Every subscription is also added to
     * compositeDisposable, which is the one that gets disposed.
     */
    private Disposable disposable;
    /**
     * Disposing this in onDestroy stops pending responses from touching views after the activity
     * is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected final String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
        setContentView(R.layout.activity_huifang);
        // Views must be bound before lucasInit attaches listeners to them.
        initView();
        isDes = false;
        // The caller must put a LiveDataBean under "data". getId is called on it below with no
        // null check.
        liveDataBean = (LiveDataBean) getIntent().getSerializableExtra("data");
        lucasInit();
        fanervideo = findViewById(R.id.fanervideo);
        // This is a static field, so it sets the full-screen orientation for every FanerVideo, not
        // only this one.
        FanerVideo.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        fanervideo.setOnVideoPlayListener(this);
        // Asynchronous. freshUI, and through it setMyVideo, run only when the response arrives.
        getLiveBean(liveDataBean.getId());
        // The first comment page is fetched in parallel with the details, using the id from the
        // intent copy.
        get_comment("3", liveDataBean.getId(), page);//拉取评论
    }

    private ImageView img_back;
    private CustomPopWindow mCustomPopWindow;//弹出框
    /**
     * Set to null by onBackPressed and onDestroy after release. setMyVideo checks for null before
     * playing.
     */
    private FanerVideo fanervideo;
    private ImageView img_theater;

    /**
     * Only binds views. All other listeners are attached in lucasInit.
     */
    private void initView() {
        img_back = findViewById(R.id.img_back);
        // Goes through onBackPressed so that the player is paused and released before the activity
        // finishes.
        img_back.setOnClickListener(v -> {
            onBackPressed();
        });
        tv_no_comment = findViewById(R.id.tv_no_comment);
        img_theater = findViewById(R.id.img_theater);
        img_img = findViewById(R.id.img_img);
        tv_theater = findViewById(R.id.tv_theater);
        tv_need_buy_tag = findViewById(R.id.tv_need_buy_tag);
        tv_name = findViewById(R.id.tv_name);
        tv_college = findViewById(R.id.tv_college);
        tv_zhuyan = findViewById(R.id.tv_zhuyan);
        tv_intro = findViewById(R.id.tv_intro);
        relativelayout_comment = findViewById(R.id.relativelayout_comment);
        recycle = findViewById(R.id.recycle);
        img_more_intro = findViewById(R.id.img_more_intro);
        tv_buy = findViewById(R.id.tv_buy);
        refreshLayout = findViewById(R.id.refreshLayout);
        re_con_sub_father = findViewById(R.id.re_con_sub_father);
        box = findViewById(R.id.box);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void onDestroy() {
        // Set before any cleanup, so the flag is already true while teardown runs.
        isDes = true;
        if (null != fanervideo) {
            // A static call, so it releases every FanerVideo player, not only this activity's
            // view.
            FanerVideo.releaseAllVideos();
            fanervideo = null;
        }
        // Disposed before super.onDestroy so no subscriber callback runs against a destroyed
        // activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Delegates to the player view-mode method in the VIDEO section.
        updatePlayerViewMode();
    }


    /**
     * Wires the comment bar, top-level paging, the comment list, the intro toggle and the default
     * buy button. It reads the liveDataBean field when a listener fires, not when it is attached.
     */
    private void lucasInit() {
        tv_no_comment.setVisibility(View.INVISIBLE);
        // For a logged-in user the comment bar opens the input sheet with no target comment, which
        // posts a top-level comment; otherwise it opens the login screen.
        relativelayout_comment.setOnClickListener(v -> {
            if (LucasUtil.isLogin(Utils.getApp())) {
                showCommentDialog(liveDataBean);
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });

        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        ClassicsFooter footer = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(footer);
        // Pull-down refresh is turned off, so paging happens through the footer's load-more.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes get_comment clear the list and skip its total-count check.
                page = 1;
                get_comment("3", liveDataBean.getId(), page);//拉取评论
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before get_comment runs; get_comment sets it back when it
                // returns early at the total-count check or the request fails.
                get_comment("3", liveDataBean.getId(), ++page);//拉取评论
            }
        });

        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setItemAnimator(new DefaultItemAnimator());
        // The last constructor argument is 1 here and 2 for the reply list at the sheet.
        comentAdapter = new CommentAdapter(R.layout.list_comment_item, list_comment, 1);
        recycle.setAdapter(comentAdapter);

        comentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the sheet opens, because replying and deleting both use this
                // index later.
                clickWhichSubComment = position;
                showCommentSituaition(liveDataBean, list_comment.get(position));
            }
        });
        // This callback also records the row of the clicked comment for replies and deletion.
        comentAdapter.setOnItemClickLitener(new CommentAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, CommentBean data) {
                // indexOf returns -1 if the object is not in the list, and that leaves the reply
                // callback's row update switched off.
                clickWhichSubComment = list_comment.indexOf(data);
                showCommentSituaition(liveDataBean, data);
            }
        });
        img_more_intro.setOnClickListener(view -> {
            // Toggles the intro. Below 50 max lines, for example the collapsed 2, it expands to 50
            // and flips the arrow; otherwise it collapses back to 2.
            if (tv_intro.getMaxLines() < 50) {
                img_more_intro.setImageResource(R.drawable.shangjiantou);
                tv_intro.setMaxLines(50);
            } else {
                img_more_intro.setImageResource(R.drawable.xiajiantou);
                tv_intro.setMaxLines(2);
            }
        });

        // The default buy action until details arrive. setMyVideo replaces this listener. This one
        // uses startActivity, so no result reaches onActivityResult.
        tv_buy.setOnClickListener(v -> {
            if (LucasUtil.isLogin(Utils.getApp())) {//判断是否登陆
                Intent intent = new Intent(LiveRecordActivity.this, FanerPayActivity.class);
                // The order is built from the liveDataBean field at click time, so a reloaded copy
                // is used if there is one.
                OrderBean orderBean = new OrderBean();
                orderBean.setId(liveDataBean.getId());
                orderBean.setGood_type(4);
                orderBean.setGood_id(liveDataBean.getId());
                orderBean.setAmount(liveDataBean.getPrice());
                orderBean.setName("直播：" + liveDataBean.getName());//商品名字
                // The start time is formatted as month, day, hour and minute for the order intro.
                orderBean.setIntro("直播时间：" + LucasUtil.timeStamp2Date(liveDataBean.getStart_time(), "MM月dd日 HH:mm"));//商品简介
                orderBean.setAmount(liveDataBean.getPrice());//打折后总价格
                orderBean.setImg(liveDataBean.getImg());//商品的图片
                intent.putExtra("orderBean", orderBean);
                ActivityUtils.startActivity(intent);
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
    }


    /**
     * Runs only on a successful detail response, with the freshly parsed copy.
     */
    private void freshUI(LiveDataBean liveDataBean) {//刷新UI
        Glide.with(Utils.getApp()).load(liveDataBean.getImg()).into(img_img);
        // Avatar and author name are set only when both the author and its picture are non-null;
        // otherwise the previous values stay.
        if (liveDataBean.getAuthor() != null && liveDataBean.getAuthor().getUser_pic() != null) {
            XImg.getIns().loadImgCircle(img_theater, "" + liveDataBean.getAuthor().getUser_pic());
            tv_theater.setText(liveDataBean.getAuthor().getUsername());
        }
        tv_name.setText(liveDataBean.getName());
        tv_college.setText(liveDataBean.getCollege());
        tv_zhuyan.setText("主演：" + liveDataBean.getActor());
        tv_intro.setText(liveDataBean.getIntro());

        //-----------------设置点击播放
        setMyVideo(liveDataBean);
    }

    /**
     * The branches are checked in order. Status 3 shows the ended overlay. Status 1 shows a
     * purchase prompt when paid, or a wait-and-refresh prompt when free. Any other status shows a
     * purchase prompt when the price is above zero, or hides the overlay and plays. For example,
     * status 2 with price 0.00 plays, and status 2 with price 9.9 asks for purchase.
     */
    public void setMyVideo(LiveDataBean liveDataBean) {
        // compareTo ignores scale, so 0 and 0.00 both count as free.
        final BigDecimal priceB = new BigDecimal(liveDataBean.getPrice());
        if (liveDataBean.getStatus()==3){//==已结束================_
            re_con_sub_father.setVisibility(View.VISIBLE);
            tv_buy.setText("已结束");
            tv_buy.setVisibility(View.VISIBLE);
            tv_need_buy_tag.setVisibility(View.INVISIBLE);
            // Each branch replaces tv_buy's listener, so the latest detail load decides what the
            // button does.
            tv_buy.setOnClickListener(v -> {
                ToastUtils.showShort("该直播已结束~");
            });
        }else if (liveDataBean.getStatus()==1){//==直播未开始==
            re_con_sub_father.setVisibility(View.VISIBLE);
            if (priceB.compareTo(BigDecimal.ZERO) > 0) {//== 大于0 付费直播
                tv_need_buy_tag.setText("直播为付费直播，观看完整直播请购买");
                tv_need_buy_tag.setVisibility(View.VISIBLE);
                tv_buy.setText("购买");
                tv_buy.setOnClickListener(v -> {
                    if (LucasUtil.isLogin(Utils.getApp())) {//判断是否登陆
                        Intent intent = new Intent(LiveRecordActivity.this, FanerPayActivity.class);
                        OrderBean orderBean = new OrderBean();
                        orderBean.setId(liveDataBean.getId());
                        orderBean.setGood_type(4);
                        orderBean.setGood_id(liveDataBean.getId());
                        orderBean.setAmount(liveDataBean.getPrice());
                        orderBean.setName("直播：" + liveDataBean.getName());//商品名字
                        orderBean.setIntro("直播时间：" + LucasUtil.timeStamp2Date(liveDataBean.getStart_time(), "MM月dd日 HH:mm"));//商品简介
                        orderBean.setAmount(liveDataBean.getPrice());//打折后总价格
                        orderBean.setImg(liveDataBean.getImg());//商品的图片
                        intent.putExtra("orderBean", orderBean);
                        // Request code 1 is the code onActivityResult matches to reload details
                        // after a successful payment.
                        startActivityForResult(intent, 1);
                    } else {
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                });
            }else {//免费，等待开始
                re_con_sub_father.setVisibility(View.VISIBLE);
                tv_need_buy_tag.setText("请等待直播开始...");
                tv_need_buy_tag.setVisibility(View.VISIBLE);
                tv_buy.setText("刷新");
                tv_buy.setVisibility(View.VISIBLE);
                // Reloads the details. If the status has changed, freshUI runs setMyVideo again
                // and picks another branch.
                tv_buy.setOnClickListener(v -> getLiveBean(liveDataBean.getId()));
            }
        }else if (priceB.compareTo(BigDecimal.ZERO) > 0) {//== 大于0 付费视频
            re_con_sub_father.setVisibility(View.VISIBLE);
            tv_need_buy_tag.setText("观看完整视频请购买");
            tv_need_buy_tag.setVisibility(View.VISIBLE);
            tv_buy.setText("购买");
            tv_buy.setOnClickListener(v -> {
                if (LucasUtil.isLogin(Utils.getApp())) {//判断是否登陆
                    Intent intent = new Intent(LiveRecordActivity.this, FanerPayActivity.class);
                    OrderBean orderBean = new OrderBean();
                    orderBean.setId(liveDataBean.getId());
                    orderBean.setGood_type(4);
                    orderBean.setGood_id(liveDataBean.getId());
                    orderBean.setAmount(liveDataBean.getPrice());
                    orderBean.setName("直播：" + liveDataBean.getName());//商品名字
                    orderBean.setIntro("直播时间：" + LucasUtil.timeStamp2Date(liveDataBean.getStart_time(), "MM月dd日 HH:mm"));//商品简介
                    orderBean.setAmount(liveDataBean.getPrice());//打折后总价格
                    orderBean.setImg(liveDataBean.getImg());//商品的图片
                    intent.putExtra("orderBean", orderBean);
                    startActivityForResult(intent, 1);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
        }else {//免费，直接播放
            re_con_sub_father.setVisibility(View.INVISIBLE);
            // The is_play guard stops a detail reload from restarting a video that is already
            // playing.
            if (fanervideo != null && !fanervideo.is_play) {
                fanervideo.setUp(liveDataBean.getUrl(), "");
                fanervideo.startVideo();
            }
        }
    }


    /**
     * Builds a new sheet on every call. It shows the chosen comment, a delete or report action,
     * and a paged reply list whose state lives in list_sub_comment, subPage and subpageCount.
     */
    private void showCommentSituaition(LiveDataBean liveDataBean, CommentBean commentBean) {
        commentBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetSituation);
        View view = LayoutInflater.from(this).inflate(R.layout.comment_bottom_dialog, null);
        RelativeLayout box_father = view.findViewById(R.id.box_father);
        RelativeLayout.LayoutParams boxLayoutParams = (RelativeLayout.LayoutParams) box_father.getLayoutParams();
        // Example: a 1920 px screen, a 60 px status bar and a 400 px overlay give a sheet height
        // of 1460 px.
        boxLayoutParams.height = (ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.getMeasuredHeight(re_con_sub_father));//(屏幕高-状态栏高-re_con_sub_father的高)
        box_father.setLayoutParams(boxLayoutParams);
        commentBottomSheetDialog.setContentView(view);

        ImageView back_up = view.findViewById(R.id.back_up);
        back_up.setOnClickListener(v -> {
            if (commentBottomSheetDialog != null) {
                commentBottomSheetDialog.dismiss();
            }
        });
        tv_subcomment_title = view.findViewById(R.id.tv_subcomment_title);
        tv_no_subComment = view.findViewById(R.id.tv_no_comment);
        tv_no_subComment.setVisibility(View.INVISIBLE);

        ImageView img_head = view.findViewById(R.id.img_head);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_username = view.findViewById(R.id.tv_username);
        TextView tv_post_time = view.findViewById(R.id.tv_post_time);
        TextView tv_jubao_shanchu = view.findViewById(R.id.tv_jubao_shanchu);
        NestedScrollView scrollView222 = view.findViewById(R.id.scrollView222);
        View relativelayout_comment = view.findViewById(R.id.relativelayout_comment);


        // Assumes getUser() is non-null for every comment.
        Glide.with(Utils.getApp()).load(commentBean.getUser().getUser_pic()).into(img_head);
        tv_content.setText(commentBean.getContent());
        tv_username.setText(commentBean.getUser().getUsername());
        tv_post_time.setText(LucasUtil.timeStamp2Date(String.valueOf(commentBean.getCreate_time()), null));

        tv_jubao_shanchu.setVisibility(View.VISIBLE);
        // The comment's user id is compared with the logged-in user's id, so only the author sees
        // Delete and everyone else sees Report.
        if (commentBean.getUser().getId().equals(LucasUtil.getUserId())) {//删除
            tv_jubao_shanchu.setText("删除");
            tv_jubao_shanchu.setOnClickListener(v -> {
                // In this dialog ok() only closes it; the deletion runs in no().
                new JinBinaryDialog(LiveRecordActivity.this, "是否确定删除？", "取消", "确定") {
                    @Override
                    public void ok() {
                        super.ok();
                        dismiss();
                    }

                    @Override
                    public void no() {
                        super.no();
                        // The server call runs asynchronously. If it fails, deleteComments reloads
                        // the comments from page 1.
                        deleteComments(commentBean.getId());//删除评论
                        dismiss();
                        commentBottomSheetDialog.dismiss();
                        // The row is removed by clickWhichSubComment, which both row listeners
                        // set. The row is dropped without waiting for the deleteComments
                        // response.
                        list_comment.remove(clickWhichSubComment);
                        comentAdapter.notifyDataSetChanged();
                    }
                }.show();
            });
        } else {//举报
            tv_jubao_shanchu.setText("举报");
            tv_jubao_shanchu.setOnClickListener(v -> {
                if (LucasUtil.isLogin(Utils.getApp())) {
                    Intent intent = new Intent(Utils.getApp(), BaseWebActivity.class);
                    // The report URL carries the live item's id as product, not the comment's id.
                    intent.putExtra("url_key", FanerConstant.JUBAO + "?module=3" + "&" + "product=" + liveDataBean.getId());
                    ActivityUtils.startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
        }


        //------------------子评论------------------子评论------------------子评论------------------子评论
        //刷新控件
        subRefreshLayout = view.findViewById(R.id.refreshLayout);
        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        subRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        subRefreshLayout.setRefreshFooter(footer);
        // As in the top-level list, only load-more is active.
        subRefreshLayout.setEnableRefresh(false);
        subRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only resets the counter; nothing is fetched here.
                subPage = 1;
            }
        });
        subRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // subPage is advanced first; getSubCommentBean's error handler rolls it back if
                // the request fails.
                getSubCommentBean(commentBean.getId(), ++subPage);//获取子评论
            }
        });

        RecyclerView recycle = view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setItemAnimator(new DefaultItemAnimator());
        subComentAdapter = new CommentAdapter(R.layout.list_comment_item, list_sub_comment, 2);
        recycle.setAdapter(subComentAdapter);
        // Child clicks on the per-row action text pick delete or report by the label the adapter
        // set.
        subComentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //textView 删除||举报
                if (view.getId() == R.id.tv_jubao_shanchu) {
                    //删除
                    if (((TextView) view).getText().toString().equals("删除")) {
                        new JinBinaryDialog(LiveRecordActivity.this, "是否确定删除？", "取消", "确定") {
                            @Override
                            public void ok() {
                                super.ok();
                                dismiss();
                            }

                            @Override
                            public void no() {
                                super.no();
                                // The id is read before the removal on the next line, because
                                // removing shifts the positions.
                                deleteComments(list_sub_comment.get(position).getId());//删除评论
                                list_sub_comment.remove(position);
                                subComentAdapter.notifyDataSetChanged();
                            }
                        }.show();
                    } else  {//举报
                        if (LucasUtil.isLogin(Utils.getApp())) {
                            // The report page here opens in CommonH5Activity under the key "url",
                            // while the parent comment's report uses BaseWebActivity with
                            // "url_key".
                            Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
                            intent.putExtra("url", FanerConstant.JUBAO + "?module=3" + "&" + "product=" + liveDataBean.getId());
                            ActivityUtils.startActivity(intent);
                        } else {
                            ActivityUtils.startActivity(LoginActivity.class);
                        }
                    }
                }
            }
        });

        // Tapping a reply opens the input sheet aimed at that reply, so the post is sent with the
        // reply's id as comment_id.
        subComentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showCommentDialog(liveDataBean, list_sub_comment.get(position));
            }
        });
        // The sheet's own comment bar replies to the parent comment shown at the top.
        relativelayout_comment.setOnClickListener(v -> {
            if (LucasUtil.isLogin(Utils.getApp())) {
                showCommentDialog(liveDataBean, commentBean);
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });

        // Resetting before the first load makes getSubCommentBean clear the previous sheet's
        // replies and skip its total-count check.
        subPage = 1;
        getSubCommentBean(commentBean.getId(), subPage);//获取子评论

        // With the dim flag removed, the screen behind the sheet stays undimmed.
        commentBottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 只有滚动到顶部时才允许关闭弹窗
        scrollView222.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The direction and position checks in this block only log.
                if (scrollY > oldScrollY) {
                    Log.i(TAG, "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i(TAG, "Scroll UP");
                }

                if (scrollY == 0) {
                    Log.i(TAG, "TOP SCROLL");
                }

                // The bottom is reached when scrollY equals the content height minus the viewport
                // height.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i(TAG, "BOTTOM SCROLL");
                }


                // The sheet can be cancelled only at scroll position 0. Anywhere else, back, an
                // outside touch and dragging the sheet away do not close it, so scrolling up
                // through the content does not dismiss the sheet.
                if (scrollY == 0) {//滑动到最顶部 可以滑动
                    LogUtils.i(TAG, "到顶了");
                    commentBottomSheetDialog.setCancelable(true);
                    commentBottomSheetDialog.setCanceledOnTouchOutside(true);
                } else {//禁止滑动
                    commentBottomSheetDialog.setCancelable(false);
                    commentBottomSheetDialog.setCanceledOnTouchOutside(false);
                }


            }
        });
        // Shown after the first reply request has started, so replies arrive into a visible sheet.
        commentBottomSheetDialog.show();
    }


    /**
     * A null commentBean means a top-level comment; any other value makes this a reply to that
     * comment. A new sheet is built each time and stored in dialog, so a failed post can show it
     * again.
     */
    private void showCommentDialog(LiveDataBean liveDataBean, CommentBean commentBean) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bottomSheetButton = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);

        if (commentBean != null) {
            commentText.setHint("回复@" + commentBean.getUser().getUsername());
        }

        // Opens the keyboard once the sheet is visible, so the input view already has a window
        // when it happens.
        dialog.setOnShowListener(dialog -> KeyboardUtils.showSoftInput(commentText));
        // On dismiss, the keyboard is hidden through several paths in a row, so it closes
        // whichever view holds focus.
        dialog.setOnDismissListener(dialog -> {
            commentText.clearFocus();
            KeyboardUtils.hideSoftInput(commentText);
            LucasUtil.hide_softKeyboard(LiveRecordActivity.this);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentText.getWindowToken(), 0);

        });

        // Returning false lets the EditText still handle the touch. Only the parent's interception
        // is changed, and it is released on ACTION_UP.
        commentText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent events) {
                //setOnTouchListener处理子View和Parent View的滑动冲突问题，
                //子View在能上下滑动的情况下Parent view不拦截事件，否则拦截事件
                if (LucasUtil.canVerticalScroll(commentText)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (events.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        bottomSheetButton.setOnClickListener(view -> {
            String string = commentText.getText().toString().trim();
            // The input dialog closes only once the length checks pass, so rejected text is kept.
            if (!TextUtils.isEmpty(string)) {
                // Trimmed text of 1 to 120 characters is accepted. For example, 121 characters
                // shows the length toast and the sheet stays open.
                if (string.length() > 120) {
                    ToastUtils.showShort("评论长度不能超过120个字符");
                    return;
                }
                if (string.length() < 1) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                // Dismissed before the request is sent. The error handlers in up2server_comment
                // show it again.
                if (dialog != null) {
                    dialog.dismiss();
                }

                // The four-argument overload posts a reply under commentBean's id, and the
                // three-argument one posts a top-level comment.
                if (commentBean != null) {
                    up2server_comment("3", liveDataBean.getId(), string, commentBean.getId());
                } else {
                    up2server_comment("3", liveDataBean.getId(), string);
                }

            } else {
                ToastUtils.showShort("评论内容不能为空");
            }
        });
        dialog.show();
    }

    /**
     * Convenience overload for a top-level comment.
     */
    private void showCommentDialog(LiveDataBean liveDataBean) {
        showCommentDialog(liveDataBean, null);
    }


    //******************************************************************************************************//
    //*************************                      接命令                      ***************************//
    //******************************************************************************************************//


    // 获取直播详情
    public void getLiveBean(String live_id) {
        // On an ok status, replaces liveDataBean and refreshes the UI. Any other status changes
        // nothing, and a network error is only logged.
        disposable = Network.getUtilApi().get_liveBean(live_id)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body, and it can be read only once.
                        String resultFromServer = responseBody.string();
                        LogUtils.json("获取直播详情的返回", resultFromServer);
                        JSONObject jsonObject = new JSONObject(resultFromServer);
                        String status = jsonObject.optString("status");

                        if (LucasUtil.isok(status)) {// 如果请求成功
                            // Later listeners that read the field, such as the default buy button
                            // and the reloads, use this new copy.
                            liveDataBean = new Gson().fromJson(jsonObject.optString("data"), LiveDataBean.class);
                            freshUI(liveDataBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    // 发布母评论
    public void up2server_comment(String module_id, String product, String content) {
        // Posts a top-level comment. On success the returned comment is placed at the head of
        // list_comment.
        disposable = Network.getUtilApi().add_comment(module_id, product, content)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String resultFromServer = responseBody.string();
                        LogUtils.json("发布评论的返回", resultFromServer);
                        JSONObject jsonObject = new JSONObject(resultFromServer);
                        String status = jsonObject.optString("status");

                        if (LucasUtil.isok(status)) {// 如果请求成功
                            ToastUtils.showShort("评论成功");
                            CommentBean commentBean = new Gson().fromJson(jsonObject.optString("data"), CommentBean.class);
                            // The new top-level comment is inserted at the top and pageCount
                            // grows with it, so the loaded size stays measured against the total.
                            list_comment.add(0, commentBean);//仅显示刚才发布的母评论，不处理
                            pageCount++;
                            comentAdapter.notifyDataSetChanged();
                            // Hides the keyboard again after the sheet has closed.
                            KeyboardUtils.hideSoftInput(LiveRecordActivity.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        // Showing the same dialog again keeps the user's text, so it can be
                        // resent.
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    // 发布子评论
    public void up2server_comment(String module_id, String product, String content, String comment_id) {
        // Posts a reply. On success it updates both the parent row's nested preview in the main
        // list and the open reply sheet.
        disposable = Network.getUtilApi().add_comment(module_id, product, content, comment_id)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String resultFromServer = responseBody.string();
                        LogUtils.json("发布评论的返回", resultFromServer);
                        JSONObject jsonObject = new JSONObject(resultFromServer);
                        String status = jsonObject.optString("status");

                        if (LucasUtil.isok(status)) {// 如果请求成功
                            ToastUtils.showShort("评论成功");
                            CommentBean commentBean = new Gson().fromJson(jsonObject.optString("data"), CommentBean.class);
                            //判断母评论的位置 赋值
                            if (clickWhichSubComment != -1) {
                                // Assumes getComment() on the recorded row is non-null.
                                list_comment.get(clickWhichSubComment).getComment().setCount(list_comment.get(clickWhichSubComment).getComment().getCount() + 1);
                                list_comment.get(clickWhichSubComment).getComment().getResults().add(0, commentBean);
                                comentAdapter.notifyItemChanged(clickWhichSubComment);
                            }
                            // Also added to the open sheet's list, without changing subpageCount.
                            list_sub_comment.add(0, commentBean);
                            subComentAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    // 获取评论
    public void get_comment(String module_id, String product, int page) {

        // Pages after 1 are refused once everything is loaded. For example, with page 3, 20 loaded
        // and a count of 20, it shows a toast, stops the footer and sets page back to 2.
        if (page != 1 && list_comment.size() >= pageCount) {
            ToastUtils.showShort("暂无更多~");
            stopLoadRefresh();
            LiveRecordActivity.this.page = page - 1;
            return;
        }

        // The list is cleared before the request, so it stays empty until the response arrives.
        if (page == 1)
            list_comment.clear();
        disposable = Network.getUtilApi().getLiveBeanComment(module_id, product, "" + page)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Stops the refresh animations before parsing, so they end even if the
                        // body is not a valid success.
                        stopLoadRefresh();
                        String str = responseBody.string();
                        LogUtils.json("获取评论的返回", str);
                        JSONObject jsonObject = new JSONObject(str);
                        String status = jsonObject.optString("status");

                        if (LucasUtil.isok(status)) {// 如果请求成功
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            // The total is taken again from every page, so later pages see the
                            // server's latest count.
                            pageCount = data.optInt("count");
                            List<CommentBean> list_temp = new Gson().fromJson(data.optString("results"), new TypeToken<List<CommentBean>>() {
                            }.getType());
                            // The empty hint follows the whole list with this page.
                            tv_no_comment.setVisibility(list_comment.size() + list_temp.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                            list_comment.addAll(list_temp);
                            comentAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // Rolls back only if no newer request has moved page. For example, if page
                        // 3 fails while page is still 3, page becomes 2.
                        if (page > 1 && LiveRecordActivity.this.page == page) {
                            LiveRecordActivity.this.page = page - 1;
                        }
                        LogUtils.e(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }


    //获取子评论
    public void getSubCommentBean(String commnet_id, int page) {

        // The same guard as get_comment, measured against subpageCount. It does not change
        // subPage.
        if (page != 1 && list_sub_comment.size() >= subpageCount) {
            ToastUtils.showShort("暂无更多~");
            subRefreshLayout.finishLoadmore();
            return;
        }

        if (page == 1)
            list_sub_comment.clear();
        disposable = Network.getUtilApi().getCommentBeann(commnet_id, "" + page)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String str = responseBody.string();
                        LogUtils.json("获取子评论的返回", str);
                        // Finishes the load-more animation before parsing.
                        subRefreshLayout.finishLoadmore();

                        JSONObject jsonObject = new JSONObject(str);
                        String status = jsonObject.optString("status");
                        if (LucasUtil.isok(status)) {// 如果请求成功
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            subpageCount = data.optInt("count");
                            List<CommentBean> list_temp = new Gson().fromJson(data.optString("results"), new TypeToken<List<CommentBean>>() {
                            }.getType());
                            list_sub_comment.addAll(list_temp);
                            // The empty hint is based on the list after this page is added.
                            tv_no_subComment.setVisibility(list_sub_comment.size() > 0 ? View.INVISIBLE : View.VISIBLE);

                            if (list_sub_comment.size() > 0) {
                                if (subComentAdapter != null) {
                                    subComentAdapter.notifyDataSetChanged();
                                }
                                // The title shows the server's total, not the number loaded. For
                                // example, 10 loaded out of 37 reads 37.
                                tv_subcomment_title.setText(subpageCount + "条回复");
                            } else {
                                tv_subcomment_title.setText("暂无回复");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        subRefreshLayout.finishLoadmore();
                        // The same rollback rule as get_comment: subPage is lowered only if it
                        // still equals the failed page.
                        if (page > 1 && subPage == page) {
                            subPage = page - 1;
                        }
                        LogUtils.e(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }
    // 删除评论
    public void deleteComments(String commnet_id) {
        // Server-side deletion. On success nothing changes locally, because callers have already
        // removed the row.
        disposable = Network.getUtilApi().deleteComments(commnet_id)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String str = responseBody.string();
                        LogUtils.json("获取删除评论的返回", str);

                        JSONObject jsonObject = new JSONObject(str);
                        String status = jsonObject.optString("status");

                        // Callers have already removed the row locally, so a failure reloads
                        // the comments from the server.
                        if (!LucasUtil.isok(status)) {
                            ToastUtils.showShort("删除失败");
                            // The reload from page 1 clears list_comment and fetches the first
                            // page again.
                            page = 1;
                            get_comment("3", liveDataBean.getId(), page);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        ToastUtils.showShort("删除失败");
                        page = 1;
                        get_comment("3", liveDataBean.getId(), page);
                    }
                });
        compositeDisposable.add(disposable);
    }

    //******************************                   接命令                      ***********************************//
    public void stopLoadRefresh() {
        // Ends both the header and the footer animations, whichever one was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    //******************************************************************************************************//
    //*************************                     VIDEO                      ***************************//
    //******************************************************************************************************//

    private void updatePlayerViewMode() {
    }

    @Override
    public void onBackPressed() {
        if (fanervideo != null) {
            FanerVideo.goOnPlayOnPause();
            FanerVideo.releaseAllVideos();
            fanervideo = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onPlayCompletion() {
        // Called by FanerVideo through OnVideoPlayListener when playback ends.
        ToastUtils.showShort("已播完");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the purchase buttons in setMyVideo. On RESULT_OK the details
        // are reloaded, so setMyVideo can pick the playback branch.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                LogUtils.e("121详情页，购买成功的返回事件");
                getLiveBean(liveDataBean.getId());//直播详情
            }
        }
    }

}
