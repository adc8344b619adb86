/*
 * Shows the detail page for one live broadcast and its comment thread. onCreate reads a
 * LiveDataBean from the launching intent, binds views, wires listeners in lucasInit and loads the
 * first page of top-level comments. onResume fetches fresh details, which replace liveDataBean and
 * redraw the header and buy button through freshUI and setMyVideo. Tapping a comment opens a
 * bottom sheet with its own paged reply list and paging fields, and both the page and the sheet
 * open an input sheet that posts through up2server_comment. Every request runs on an IO thread,
 * delivers on the main thread and joins compositeDisposable, which onDestroy disposes.
 */
package com.syberix.qifan.ui.theater;

import android.content.Context;
import android.content.Intent;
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
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.pay.FanerPayActivity;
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

public class LucasShiftActivity extends BaseActivity {

    private ImageView img_back;
    private ImageView img_theater;
    /**
     * The input sheet most recently built by showCommentDialog. The failure handlers of both
     * up2server_comment overloads show this same instance again, so the text typed into its
     * EditText is offered for another try.
     */
    private  BottomSheetDialog dialog;
    /**
     * Position in list_comment of the comment whose reply sheet was last opened, or -1 until one
     * is. A reply posted later updates that row and removes it on delete.
     */
    int clickWhichSubComment=-1;
    private TextView tv_no_comment;
    /**
     * Holds only the latest subscription and is overwritten by each request; the copy added to
     * compositeDisposable is what keeps every request cancellable.
     */
    private Disposable disposable;
    /**
     * Disposed in onDestroy. A CompositeDisposable that is already disposed disposes anything
     * added later at once, so a request started after that point never delivers.
     */
    private final CompositeDisposable compositeDisposable=new CompositeDisposable();
    CommentAdapter comentAdapter;
    /**
     * Backing list of comentAdapter, edited in place so notify calls redraw it. get_comment clears
     * it for page 1 and appends later pages, and posts insert at index 0.
     */
    List<CommentBean> list_comment=new ArrayList<>();
    /**
     * Rebuilt each time a reply sheet opens, but it always wraps the same list_sub_comment, which
     * getSubCommentBean clears for page 1.
     */
    private CommentAdapter subComentAdapter;
    private List<CommentBean> list_sub_comment=new ArrayList<>();
    /**
     * Last requested 1-based page of top-level comments; load-more advances it before the request
     * and get_comment steps it back when nothing is fetched.
     */
    private int page=1;
    int subPage=1;
    private SmartRefreshLayout subRefreshLayout;
    BottomSheetDialog commentBottomSheetDialog;
    private TextView tv_no_subComment;
    /**
     * Both hold the total item count the server reports as data.count, not a number of pages.
     * Paging stops once the local list size reaches it, e.g. count 23 with 23 rows loaded makes
     * the next load-more return early.
     */
    private int pageCount=0,subpageCount=0;
    private TextView tv_subcomment_title;
    /**
     * Starts as the intent extra and is replaced by each successful getLiveBean. Listeners set in
     * lucasInit read this field when clicked, while the lambdas in setMyVideo capture the object
     * passed to that call.
     */
    private LiveDataBean liveDataBean;
    ImageView img_img;
    TextView tv_theater;
    TextView tv_name;
    TextView tv_college;
    TextView tv_zhuyan;
    TextView tv_intro;
    ImageView img_more_intro;

    TextView tv_need_buy_tag;
    TextView tv_buy;
    View relativelayout_comment;
    RecyclerView recycle;
    SmartRefreshLayout refreshLayout;
    RelativeLayout re_con_sub_father;
    RelativeLayout box;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Tag for the scroll logging in the reply sheet; it uses the runtime class's simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this page is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_aliyun_live_shift);
        // initView must run before lucasInit, which dereferences the bound views.
        initView();
        initListener();
        // The intent must carry a LiveDataBean extra; the next call and onResume read getId() from
        // it, and a missing extra ends in a NullPointerException.
        liveDataBean= (LiveDataBean) getIntent().getSerializableExtra("LiveDataBean");

        lucasInit();
        // Comments load once per creation, while details are fetched in onResume, so details
        // refresh every time the page returns to the foreground, such as after the payment screen.
        get_comment("3", liveDataBean.getId(), page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLiveBean(liveDataBean.getId());

    }

    /**
     * Looks up each view once; ids come from activity_aliyun_live_shift, and the reply sheet later
     * finds its own views with some of the same ids inside its inflated layout.
     */
    private void initView() {
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(v -> onBackClick());
        tv_no_comment=findViewById(R.id.tv_no_comment);

        img_theater=findViewById(R.id.img_theater);
        img_img=findViewById(R.id.img_img);


        tv_theater=findViewById(R.id.tv_theater);
        tv_need_buy_tag=findViewById(R.id.tv_need_buy_tag);
        tv_name=findViewById(R.id.tv_name);
        tv_college=findViewById(R.id.tv_college);
        tv_zhuyan=findViewById(R.id.tv_zhuyan);
        tv_intro=findViewById(R.id.tv_intro);
        relativelayout_comment=findViewById(R.id.relativelayout_comment);
        recycle=findViewById(R.id.recycle);
        img_more_intro=findViewById(R.id.img_more_intro);
        tv_buy=findViewById(R.id.tv_buy);
        refreshLayout=findViewById(R.id.refreshLayout);
        re_con_sub_father=findViewById(R.id.re_con_sub_father);
        box=findViewById(R.id.box);
    }
    private void onBackClick() {
        onBackPressed();
    }
    private void initListener() {


    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        // Disposing before super cancels pending requests, so their callbacks no longer touch
        // views of a destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    private void updatePlayerViewMode() {
    }

    private void onSeekLiveCompletion(long playTime) {
    }

    private void onUpdater(long currentTime, long shiftStartTime, long shiftEndTime) {

    }
    /**
     * Wires the main page: the comment entry bar, the refresh layout and its paging, the comment
     * list and its click handlers, the intro expand toggle and the initial buy handler.
     */
    private void lucasInit(){
        tv_no_comment.setVisibility(View.INVISIBLE);
        // A logged-in user gets the input sheet for a top-level comment; anyone else is sent to
        // the login screen.
        relativelayout_comment.setOnClickListener(view -> {
            if(LucasUtil.isLogin(Utils.getApp())){
                showCommentDialog(liveDataBean);
            }else {
                ActivityUtils.startActivity(LoginActivity.class);
            }

        });
        //smartrefreshlayout
        final MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        final ClassicsFooter footer = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(footer);
        //不允许下拉刷新
        refreshLayout.setEnableRefresh(false);
        // With refresh disabled on the line above, a pull gesture does not reach this listener; if
        // enabled it would reset to page 1, and get_comment would clear the list before reloading.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                get_comment("3", liveDataBean.getId(), page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the call; get_comment sets it back when it returns early
                // because the list already holds pageCount items, or when the request fails.
                get_comment("3", liveDataBean.getId(), ++page);
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps a reference to list_comment, so edits to that list followed by a
        // notify call are what update the screen.
        comentAdapter = new CommentAdapter(R.layout.list_comment_item, list_comment, 1);
        recycle.setAdapter(comentAdapter);
        // The position saved here is later used by the delete handler and by the reply success
        // handler in up2server_comment.
        comentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickWhichSubComment=position;
                showCommentSituaition(liveDataBean,list_comment.get(position));
            }
        });
        // This adapter callback opens the same sheet and saves the comment's position too.
        comentAdapter.setOnItemClickLitener(new CommentAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, CommentBean commentBean) {
                clickWhichSubComment=list_comment.indexOf(commentBean);
                showCommentSituaition(liveDataBean, commentBean);
            }
        });
        img_more_intro.setOnClickListener(view -> {
            // A max line count below 50 counts as collapsed: the first tap raises it from 2 to 50
            // and shows the up arrow, and the next tap returns to 2 lines and the down arrow.
            if(tv_intro.getMaxLines()<50){
                img_more_intro.setImageResource(R.drawable.shangjiantou);
                tv_intro.setMaxLines(50);
            }else{
                img_more_intro.setImageResource(R.drawable.xiajiantou);
                tv_intro.setMaxLines(2);
            }
        });
        // This purchase handler applies until details arrive; setMyVideo then sets a new listener
        // on tv_buy for every status it handles.
        tv_buy.setOnClickListener(view ->{
            if(LucasUtil.isLogin(Utils.getApp())){
                Intent intent=new Intent(LucasShiftActivity.this, FanerPayActivity.class);
                // The order takes the live id as both id and good_id, the price as amount, and a
                // name, an intro built from the formatted start time, and the cover image; it
                // travels to the payment screen as the "orderBean" extra.
                OrderBean orderBean=new OrderBean();
                orderBean.setId(liveDataBean.getId());
                orderBean.setGood_type(4);
                orderBean.setGood_id(liveDataBean.getId());
                orderBean.setAmount(liveDataBean.getPrice());
                orderBean.setName("直播："+liveDataBean.getName());
                orderBean.setIntro("直播时间："+ LucasUtil.timeStamp2Date(liveDataBean.getStart_time(),"MM月dd日 HH:mm"));
                orderBean.setAmount(liveDataBean.getPrice());
                orderBean.setImg(liveDataBean.getImg());
                intent.putExtra("orderBean",orderBean);
                ActivityUtils.startActivity(intent);
            }else{
                ActivityUtils.startActivity(LoginActivity.class);
            }

        });
    }
    /**
     * Redraws the header from freshly fetched details; getTheater() must be non-null because its
     * image and name are read directly. Glide is given the application context, so the loads
     * follow the application's lifecycle rather than this activity's.
     */
    private void freshUI(LiveDataBean liveDataBean){
        Glide.with(Utils.getApp()).load(liveDataBean.getImg()).into(img_img);
        Glide.with(Utils.getApp()).load(liveDataBean.getTheater().getImg()).into(img_theater);
        tv_theater.setText(liveDataBean.getTheater().getName());
        tv_name.setText(liveDataBean.getName());
        tv_college.setText(liveDataBean.getCollege());
        tv_zhuyan.setText("主演："+liveDataBean.getActor());
        tv_intro.setText(liveDataBean.getIntro());
        setMyVideo(liveDataBean);
    }

    /**
     * Chooses the buy area from status and price: 3 shows an ended label whose tap only toasts, 1
     * either sells the broadcast or offers a refresh, and any other status only shows the tag. The
     * price string is parsed as a BigDecimal, which throws NumberFormatException for text that is
     * not a number.
     */
    public void setMyVideo(LiveDataBean liveDataBean){
        BigDecimal price=new BigDecimal(liveDataBean.getPrice());
        if (liveDataBean.getStatus() == 3) {
            //结束
            tv_buy.setText("已结束");
            tv_buy.setVisibility(View.VISIBLE);
            tv_need_buy_tag.setVisibility(View.INVISIBLE);
            tv_buy.setOnClickListener(view -> {
                ToastUtils.showShort("该直播已结束~");
            });
            }else if(liveDataBean.getStatus() == 1){
            //等待
            if(price.compareTo(BigDecimal.ZERO)>0){
                tv_need_buy_tag.setText("直播为付费直播，观看完整直播请购买");
                tv_need_buy_tag.setVisibility(View.VISIBLE);
                tv_buy.setText("购买");
                tv_buy.setOnClickListener(view ->{
                    if(LucasUtil.isLogin(Utils.getApp())){
                        Intent intent=new Intent(LucasShiftActivity.this, FanerPayActivity.class);
                        OrderBean orderBean=new OrderBean();
                        orderBean.setId(liveDataBean.getId());
                        orderBean.setGood_type(4);
                        orderBean.setGood_id(liveDataBean.getId());
                        orderBean.setAmount(liveDataBean.getPrice());
                        orderBean.setName("直播："+liveDataBean.getName());
                        orderBean.setIntro("直播时间："+ LucasUtil.timeStamp2Date(liveDataBean.getStart_time(),"MM月dd日 HH:mm"));
                        orderBean.setAmount(liveDataBean.getPrice());
                        orderBean.setImg(liveDataBean.getImg());
                        intent.putExtra("orderBean",orderBean);
                        ActivityUtils.startActivity(intent);
                    }else{
                        ActivityUtils.startActivity(LoginActivity.class);
                    }

                });
            }else{
                tv_need_buy_tag.setText("请等待直播开始...");
                tv_need_buy_tag.setVisibility(View.VISIBLE);
                tv_buy.setText("刷新");
                tv_buy.setVisibility(View.VISIBLE);
                tv_buy.setOnClickListener(v->{
                    // Refresh refetches details; if the status has changed, setMyVideo runs again
                    // and replaces this listener.
                    getLiveBean(liveDataBean.getId());
                });
            }

        }else {
            //播放中
            tv_need_buy_tag.setVisibility(View.VISIBLE);
            if(price.compareTo(BigDecimal.ZERO)>0){
                tv_need_buy_tag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a new reply sheet on every call for one top-level comment: its header, a delete or
     * report action, a paged reply list and an input bar. The fields it reassigns (sheet, title,
     * empty label, refresh layout, reply adapter) then point to this newest sheet, and
     * getSubCommentBean writes to them.
     */
    private void showCommentSituaition(LiveDataBean liveDataBean,CommentBean commentBean) {
        commentBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetSituation);
        View dialog_situation = LayoutInflater.from(this).inflate(R.layout.comment_bottom_dialog, null);
        RelativeLayout relativeLayout=dialog_situation.findViewById(R.id.box_father);
        RelativeLayout.LayoutParams para=(RelativeLayout.LayoutParams)relativeLayout.getLayoutParams();

        // The sheet fills the screen below re_con_sub_father: for example, a 2340 px screen with
        // an 80 px status bar and a 600 px view gives a 1660 px sheet.
        para.height=ScreenUtils.getScreenHeight()- BarUtils.getStatusBarHeight()- SizeUtils.getMeasuredHeight(re_con_sub_father);
        relativeLayout.setLayoutParams(para);
        commentBottomSheetDialog.setContentView(dialog_situation);
        ImageView img_backup=dialog_situation.findViewById(R.id.back_up);
        img_backup.setOnClickListener(view -> {
            if(commentBottomSheetDialog!=null){
                commentBottomSheetDialog.dismiss();
            }
        });
        // Kept as fields because the getSubCommentBean callback sets the reply count title and the
        // empty label after this method has returned.
        tv_subcomment_title=dialog_situation.findViewById(R.id.tv_subcomment_title);
        tv_no_subComment=dialog_situation.findViewById(R.id.tv_no_comment);
        tv_no_subComment.setVisibility(View.INVISIBLE);
        ImageView img_head=dialog_situation.findViewById(R.id.img_head);
        TextView tv_content=dialog_situation.findViewById(R.id.tv_content);
        TextView tv_username=dialog_situation.findViewById(R.id.tv_username);
        TextView tv_post_time=dialog_situation.findViewById(R.id.tv_post_time);
        TextView tv_jubao_shanchu=dialog_situation.findViewById(R.id.tv_jubao_shanchu);
        NestedScrollView scrollView=dialog_situation.findViewById(R.id.scrollView222);
        View relativelayout_comment=dialog_situation.findViewById(R.id.relativelayout_comment);
        Glide.with(Utils.getApp()).load(commentBean.getUser().getUser_pic()).into(img_head);
        tv_content.setText(commentBean.getContent());
        tv_username.setText(commentBean.getUser().getUsername());
        tv_post_time.setText(LucasUtil.timeStamp2Date(String.valueOf(commentBean.getCreate_time()),null));
        tv_jubao_shanchu.setVisibility(View.VISIBLE);
        // Only the author of the comment gets the delete action, judged by comparing user ids with
        // equals, so the comment's user id must be non-null; others get a report action.
        if(commentBean.getUser().getId().equals(LucasUtil.getUserId())){
            tv_jubao_shanchu.setText("删除");
            tv_jubao_shanchu.setOnClickListener(view -> {
                // In this dialog subclass ok() only closes it, and no() carries out the deletion:
                // it sends the delete, closes the dialog and the sheet, then removes the row
                // locally without waiting for the server.
                JinBinaryDialog jinBinaryDialog=new JinBinaryDialog(LucasShiftActivity.this,"是否确定删除？","取消","确定"){
                    @Override
                    public void ok() {
                        super.ok();
                        dismiss();
                    }

                    @Override
                    public void no() {
                        super.no();
                        deleteComments(commentBean.getId());
                        dismiss();
                        commentBottomSheetDialog.dismiss();
                        // The row is removed by the saved position, which both row listeners set.
                        list_comment.remove(clickWhichSubComment);
                        comentAdapter.notifyDataSetChanged();
                    }
                };
                jinBinaryDialog.show();
            });
        }else {
            tv_jubao_shanchu.setText("举报");
            tv_jubao_shanchu.setOnClickListener(view -> {
                if(LucasUtil.isLogin(Utils.getApp())){
                    // Report from the sheet header opens BaseWebActivity with the page under
                    // "url_key", with module 3 and the live id as product in the query.
                    Intent intent_faner_jubao=new Intent(Utils.getApp(), BaseWebActivity.class);
                    intent_faner_jubao.putExtra("url_key",FanerConstant.JUBAO+"?module=3"+"&product=" + liveDataBean.getId());
                    ActivityUtils.startActivity(intent_faner_jubao);
                }else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
        }
        // Reassigned per sheet; getSubCommentBean ends the footer animation on whichever layout
        // this field holds when its response arrives.
        subRefreshLayout=dialog_situation.findViewById(R.id.refreshLayout);
        final MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        subRefreshLayout.setRefreshHeader(header);
        final ClassicsFooter footer = new ClassicsFooter(this);
        subRefreshLayout.setRefreshFooter(footer);
        //不允许下拉刷新
        subRefreshLayout.setEnableRefresh(false);
        subRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                subPage=1;
            }
        });
        subRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // subPage is advanced before the call; the failure handler in getSubCommentBean
                // steps it back.
                getSubCommentBean(commentBean.getId(),++subPage);
            }
        });
        RecyclerView recycleView=dialog_situation.findViewById(R.id.recycle);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        // A new adapter over the shared list_sub_comment, so replies loaded for this sheet appear
        // through it.
        subComentAdapter = new CommentAdapter(R.layout.list_comment_item, list_sub_comment, 2);
        recycleView.setAdapter(subComentAdapter);
        subComentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_jubao_shanchu){
                    // The row's action label decides the path: the delete label deletes, any other
                    // label reports.
                    if(((TextView)view).getText().toString().equals("删除")){
                        JinBinaryDialog jinBinaryDialog=new JinBinaryDialog(LucasShiftActivity.this,"是否确定删除？","取消","确定"){
                            @Override
                            public void ok() {
                                super.ok();
                                dismiss();

                            }

                            @Override
                            public void no() {
                                super.no();
                                // The id is read before the row is removed, because the removal
                                // shifts later rows and position would then name a different
                                // reply.
                                deleteComments(list_sub_comment.get(position).getId());
                                list_sub_comment.remove(position);
                                subComentAdapter.notifyDataSetChanged();
                            }
                        };
                        jinBinaryDialog.show();
                    }else {
                        if(LucasUtil.isLogin(Utils.getApp())){
                            // Report from a reply row opens CommonH5Activity with the page under
                            // the "url" extra, built the same way as the header's report link.
                            Intent intent_faner_jubao=new Intent(Utils.getApp(), CommonH5Activity.class);
                            intent_faner_jubao.putExtra("url",FanerConstant.JUBAO+"?module=3"+"&product=" + liveDataBean.getId());
                            ActivityUtils.startActivity(intent_faner_jubao);
                        }else {
                            ActivityUtils.startActivity(LoginActivity.class);
                        }
                    }
                }
            }
        });
        subComentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a reply opens the input sheet addressed to that reply's author, and the
                // post carries that reply's id as comment_id.
                showCommentDialog(liveDataBean,list_sub_comment.get(position));
            }
        });
        // The sheet's own input bar replies to the top-level comment itself; it checks login
        // first, unlike tapping a reply row.
        relativelayout_comment.setOnClickListener(view -> {
            if(LucasUtil.isLogin(Utils.getApp())){
                showCommentDialog(liveDataBean,commentBean);
            }else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
        // Resetting to page 1 makes getSubCommentBean clear list_sub_comment, so replies left from
        // the previously opened sheet are dropped before this comment's replies load.
        subPage=1;
        getSubCommentBean(commentBean.getId(),subPage);
        // Clearing the dim flag leaves the page behind the sheet undimmed.
        commentBottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    Log.i(TAG, "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i(TAG, "Scroll UP");
                }

                if (scrollY == 0) {
                    Log.i(TAG, "TOP SCROLL");
                }

                // The bottom is reached when scrollY equals the scrollable range, child height
                // minus viewport height: a 3000 px child in a 1600 px viewport is at the bottom at
                // 1400.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    Log.i(TAG, "BOTTOM SCROLL");
                }

                // Back and outside-touch dismissal are allowed only while the content is scrolled
                // to its top; any other offset disables both until it scrolls back to 0.
                if(scrollY==0){
                    LogUtils.i(TAG,"到顶了");
                    commentBottomSheetDialog.setCancelable(true);
                    commentBottomSheetDialog.setCanceledOnTouchOutside(true);
                }else {
                    commentBottomSheetDialog.setCancelable(false);
                    commentBottomSheetDialog.setCanceledOnTouchOutside(false);
                }
            }
        });
        commentBottomSheetDialog.show();
    }
    /**
     * Opens the input sheet; a null commentBean posts a top-level comment, otherwise the post is a
     * reply and the hint names that comment's author. The keyboard opens when the sheet shows, and
     * dismissing it clears focus and hides the keyboard through several calls.
     */
    private void showCommentDialog(LiveDataBean liveDataBean,CommentBean commentBean) {
        dialog = new BottomSheetDialog(LucasShiftActivity.this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText editText = commentView.findViewById(R.id.dialog_comment_et);
        Button bt = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        if(commentBean!=null){
            editText.setHint("回复@"+commentBean.getUser().getUsername());
        }
        dialog.setOnShowListener(dialog -> KeyboardUtils.showSoftInput(editText));
        dialog.setOnDismissListener(dialog -> {
            editText.clearFocus();
            KeyboardUtils.hideSoftInput(editText);
            LucasUtil.hide_softKeyboard(LucasShiftActivity.this);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false below keeps the EditText's own touch handling; this only asks
                // the parent to stop intercepting while the text can scroll vertically.
                if (LucasUtil.canVerticalScroll(editText)) {
                    //垂直方向能滚动则请求 父view 不拦截事件
                    editText.getParent().requestDisallowInterceptTouchEvent(true);
                    //当手指松开时，让父view 拦截事件
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }

                }
                return false;
            }
        });
        bt.setOnClickListener(v -> {
            // Input is trimmed first, so spaces alone count as empty. A 121-character comment is
            // rejected with the sheet left open, and 120 characters pass.
            String commentstr = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(commentstr)) {
                if(commentstr.length()>120){
                    ToastUtils.showShort("评论长度不能超过120个字符");
                    return;
                }else if(commentstr.length()<1){
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }else {
                    // The dialog closes only once the length checks pass.
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    // A reply goes to the four-argument overload with the target comment's id;
                    // otherwise the three-argument overload posts a top-level comment.
                    if(commentBean!=null){
                        up2server_comment("3", liveDataBean.getId(),commentstr, commentBean.getId());
                    }else {
                        up2server_comment("3", liveDataBean.getId(), commentstr);
                    }

                }
            } else {
                ToastUtils.showShort("评论内容不能为空");
            }
        });
        dialog.show();
    }
    /**
     * Convenience for a top-level comment, with no reply target.
     */
    private void showCommentDialog(LiveDataBean liveDataBean) {
        showCommentDialog(liveDataBean,null);
    }

    //获取直播信息
    public void getLiveBean(String live_id){
        disposable = Network.getUtilApi()
                .get_liveBean(live_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>(){
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String res=responseBody.string();
                        LogUtils.json("获取直播详情的返回",res);
                        JSONObject json_res=new JSONObject(res);
                        if(LucasUtil.isok(json_res.optString("status"))){
                            liveDataBean=new Gson().fromJson(json_res.optString("data"), LiveDataBean.class);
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

    //发布评论
    public void up2server_comment(String module_id, String product, String content){
        disposable = Network.getUtilApi()
                .add_comment(module_id, product,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>(){
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String res=responseBody.string();
                        LogUtils.json("发布评论的返回",res);
                        JSONObject json_res=new JSONObject(res);
                        // The new comment goes to index 0, and pageCount grows with it.
                        if(LucasUtil.isok(json_res.optString("status"))){
                            ToastUtils.showShort("评论成功");
                            CommentBean showBean=new Gson().fromJson(json_res.optString("data"),CommentBean.class);
                            list_comment.add(0,showBean);
                            pageCount++;
                            comentAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        if (null != dialog) {
                            dialog.show();
                        }
                    }
                });
        compositeDisposable.add(disposable);

    }

    /**
     * Posts a reply; comment_id is the comment or reply being answered. Success updates both the
     * page's row and the open sheet's list, and failure shows the input sheet again.
     */
    public void up2server_comment(String module_id, String product, String content,String comment_id) {
        disposable = Network.getUtilApi()
                .add_comment(module_id, product,content,comment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>(){
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String res=responseBody.string();
                        LogUtils.json("发布评论的返回",res);
                        JSONObject json_res=new JSONObject(res);
                        if(LucasUtil.isok(json_res.optString("status"))){
                            ToastUtils.showShort("评论成功");
                            CommentBean showBean=new Gson().fromJson(json_res.optString("data"),CommentBean.class);
                            // If a row was chosen, its nested count goes up by one,
                            // the reply goes first in its nested results, and the row is redrawn.
                            // That row's getComment() must be non-null. The reply is also put
                            // first in the open sheet's list.
                            if(clickWhichSubComment!=-1){
                                list_comment.get(clickWhichSubComment).getComment().setCount(list_comment.get(clickWhichSubComment).getComment().getCount()+1);
                                list_comment.get(clickWhichSubComment).getComment().getResults().add(0,showBean);
                                comentAdapter.notifyItemChanged(clickWhichSubComment);
                            }

                            list_sub_comment.add(0,showBean);
                            subComentAdapter.notifyDataSetChanged();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        if (null != dialog) {
                            dialog.show();
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    //获取评论
    public void get_comment(String module_id, String product, int page){
        if(page!=1){
            if(list_comment.size()>=pageCount){
                ToastUtils.showShort("暂无更多~");
                stopLoadRefresh();
                LucasShiftActivity.this.page=page-1;
                return;
            }
        }else{
            list_comment.clear();
        }
        disposable = Network.getUtilApi()
                .getLiveBeanComment(module_id, product, page+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>(){
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Called before parsing, so the header or footer animation ends even if
                        // the JSON below throws.
                        stopLoadRefresh();
                        String res=responseBody.string();
                        LogUtils.json("获取评论的返回",res);
                        JSONObject json_res=new JSONObject(res);
                        if(LucasUtil.isok(json_res.optString("status"))){
                            JSONObject data=new JSONObject(json_res.optString("data"));
                            // optInt gives 0 when count is absent, in which case any later
                            // load-more returns early before a request.
                            pageCount=data.optInt("count");
                            List<CommentBean> list_new= new Gson().fromJson(data.optString("results"), new TypeToken<List<CommentBean>>(){}.getType());
                            // The empty label follows the whole of list_comment with this page.
                            tv_no_comment.setVisibility(list_comment.size()+list_new.size()>0?View.INVISIBLE:View.VISIBLE);
                            list_comment.addAll(list_new);
                            comentAdapter.notifyDataSetChanged();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // The field is stepped back only while it still equals this request's
                        // page, so a request started later is not undone by an older failure.
                        if (page > 1 && LucasShiftActivity.this.page == page) {
                            LucasShiftActivity.this.page = page - 1;
                        }
                        LogUtils.e(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);

    }
    //获取子评论
    public void getSubCommentBean(String commnet_id, int page){
        if(page!=1){
            if(list_sub_comment.size()>=subpageCount){
                ToastUtils.showShort("暂无更多~");
                subRefreshLayout.finishLoadmore();
                return;
            }
        }else{
            list_sub_comment.clear();
        }

        disposable = Network.getUtilApi()
                .getCommentBeann(commnet_id, page+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>(){
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String res=responseBody.string();
                        LogUtils.json("获取子评论的返回",res);
                        // Ends the footer before parsing, so the animation stops even if the JSON
                        // below throws.
                        subRefreshLayout.finishLoadmore();
                        JSONObject json_res=new JSONObject(res);
                        if(LucasUtil.isok(json_res.optString("status"))){
                            JSONObject data=new JSONObject(json_res.optString("data"));
                            subpageCount=data.optInt("count");
                            List<CommentBean> list_new= new Gson().fromJson(data.optString("results"), new TypeToken<List<CommentBean>>(){}.getType());
                            list_sub_comment.addAll(list_new);
                            // The empty label and title follow the whole list after this page is
                            // added; the title shows the server's total, such as "12条回复" when 12
                            // replies exist even if only 10 are loaded.
                            tv_no_subComment.setVisibility(list_sub_comment.size()>0?View.INVISIBLE:View.VISIBLE);
                            if(list_sub_comment.size()>0){
                                if(subComentAdapter!=null){
                                    subComentAdapter.notifyDataSetChanged();
                                }
                                tv_subcomment_title.setText(subpageCount+"条回复");
                            }else {
                                tv_subcomment_title.setText("暂无回复");
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        subRefreshLayout.finishLoadmore();
                        // Steps subPage back only if it still matches this request, matching the
                        // rollback in get_comment.
                        if (page > 1 && subPage == page) {
                            subPage = page - 1;
                        }
                        LogUtils.e(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);

    }

    //删除评论
    public void deleteComments(String commnet_id){
        // Callers have already removed the row before this returns, so a failure reloads the
        // comments from the server.
        disposable = Network.getUtilApi()
                .deleteComments(commnet_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>(){
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String res=responseBody.string();
                        LogUtils.json("获取删除评论的返回",res);
                        JSONObject json_res=new JSONObject(res);
                        if(!LucasUtil.isok(json_res.optString("status"))){
                            ToastUtils.showShort("删除失败");
                            page=1;
                            get_comment("3", liveDataBean.getId(), page);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        ToastUtils.showShort("删除失败");
                        page=1;
                        get_comment("3", liveDataBean.getId(), page);
                    }
                });
        compositeDisposable.add(disposable);
    }
    /**
     * Ends both the pull-to-refresh header and the load-more footer; get_comment calls it on an
     * early return, on success and on failure, so the footer never stays spinning.
     */
    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
