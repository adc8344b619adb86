/*
 * Shows the detail page of one theater live item: it loads the item's details, pages through its
 * top-level comments, and lets the user post, reply to, delete or report comments. afterView reads
 * the item from the Intent, requests fresh details with getLiveBean (whose response fills the
 * views through freshUI), wires the listeners in init, and loads page 1 of the comments. Tapping a
 * comment opens a bottom sheet with that comment's replies, which page through subPage and
 * subpageCount. A second input bottom sheet sends text through one of the two up2server_comment
 * overloads. Every request runs on the RxJava io scheduler, delivers to the main thread and is
 * added to compositeDisposable, which onDestroy disposes.
 */
package com.syberix.qifan.ui.theater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import butterknife.BindView;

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
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.pay.FanerPayTheaterLiveActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TheaterLiveActivity extends LucasBaseActivity {
    @BindView(R.id.img_more_intro)
    ImageView img_more_intro;
    @BindView(R.id.img_img)
    ImageView img_img;
    @BindView(R.id.tv_college)
    TextView tv_college;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.relativelayout_comment)
    View relativelayout_comment;
    @BindView(R.id.tv_theater)
    TextView tv_theater;
    @BindView(R.id.img_theater)
    ImageView img_theater;
    private CustomPopWindow mCustomPopWindow;
    CommentAdapter comentAdapter;
    /**
     * Index in list_comment of the top-level comment whose reply sheet was opened last, or -1
     * before any is opened. The reply overload of up2server_comment reads it to update that row's
     * reply count and preview.
     */
    int clickWhichSubComment = -1;
    /**
     * Holds every request subscription, so that onDestroy can cancel all of them at once and no
     * callback touches views after the activity is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Top-level comments in display order. Page 1 clears it, later pages append to it, a newly
     * posted comment is inserted at index 0, and a deleted one is removed in place.
     */
    List<CommentBean> list_comment = new ArrayList<>();
    /**
     * Starts as the object passed in the Intent and is replaced by the server's copy when
     * getLiveBean succeeds. Listeners read this field when they fire, not when they are set up, so
     * they see whichever copy is current.
     */
    private LiveDataBean liveDataBean;
    @BindView(R.id.tv_no_comment)
    TextView tv_no_comment;
    private BottomSheetDialog dialog;
    BottomSheetDialog commentBottomSheetDialog;
    /**
     * These four fields belong to the most recently opened reply sheet. showCommentSituaition
     * reassigns them on every call, and getSubCommentBean writes to them when its responses
     * arrive.
     */
    private TextView tv_no_subComment;
    private List<CommentBean> list_sub_comment = new ArrayList<>();
    private CommentAdapter subComentAdapter;
    private SmartRefreshLayout subRefreshLayout;
    @BindView(R.id.re_con_sub_father)
    RelativeLayout re_con_sub_father;
    @BindView(R.id.tv_zhuyan)
    TextView tv_zhuyan;
    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @Override
    public int bindContentView() {
        return R.layout.activity_theater;
    }

    @BindView(R.id.box)
    RelativeLayout box;

    @Override
    protected void onDestroy() {
        // Cancels the outstanding requests before the superclass tears down the activity, so that
        // pending callbacks do not run against destroyed views.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void setMyLivePlayer() {
    }

    /**
     * Every listener here reads liveDataBean when it fires, so afterView must assign liveDataBean
     * before calling init.
     */
    private void init() {
        tv_no_comment.setVisibility(View.INVISIBLE);
        // Writing a top-level comment requires a login. Without one, the tap opens LoginActivity
        // instead of the input sheet.
        relativelayout_comment.setOnClickListener(view -> {
            if (LucasUtil.isLogin(Utils.getApp())) {
                showCommentDialog(liveDataBean);
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(mContext);
        refreshLayout.setRefreshFooter(footer);
        // Pull-to-refresh is switched off, so the onRefresh handler below runs only if refreshing
        // is triggered another way. Load-more at the bottom stays enabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                get_comment("3", liveDataBean.getId(), page);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The pre-increment moves the field to the next page before the request.
                // get_comment lowers it again if it finds nothing left to load or if the request
                // fails.
                get_comment("3", liveDataBean.getId(), ++page);
            }
        });

        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setItemAnimator(new DefaultItemAnimator());
        // The rest of the class changes list_comment and then calls notify on this adapter, so the
        // two must stay paired.
        comentAdapter = new CommentAdapter(R.layout.list_comment_item, list_comment, 1);
        recycle.setAdapter(comentAdapter);
        comentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is recorded so that a reply posted from the sheet can update
                // this same row in list_comment.
                clickWhichSubComment = position;
                showCommentSituaition(liveDataBean, list_comment.get(position));
            }
        });
        // Like the row click above, this listener records the comment's row.
        comentAdapter.setOnItemClickLitener(new CommentAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, CommentBean commentBean) {
                // indexOf falls back to -1 when the bean is not in the list, which is the same
                // value as "no row selected", so the reply callback then leaves list_comment
                // untouched.
                clickWhichSubComment = list_comment.indexOf(commentBean);
                showCommentSituaition(liveDataBean, commentBean);
            }
        });
        img_more_intro.setOnClickListener(view -> {
            // Toggles between collapsed and expanded. Any max-lines value below 50 (for example 2)
            // expands the intro to 50 lines and shows the up-arrow icon; otherwise it collapses
            // back to 2 lines with the down-arrow icon.
            if (tv_intro.getMaxLines() < 50) {
                img_more_intro.setImageResource(R.drawable.shangjiantou);
                tv_intro.setMaxLines(50);
            } else {
                img_more_intro.setImageResource(R.drawable.xiajiantou);
                tv_intro.setMaxLines(2);
            }
        });

        tv_buy.setOnClickListener(view -> {
            // The pay screen receives the current bean under the extra key "liveDataBean". This
            // page itself reads its bean under "LiveDataBean".
            Intent intent = new Intent(mContext, FanerPayTheaterLiveActivity.class);
            intent.putExtra("liveDataBean", liveDataBean);
            ActivityUtils.startActivity(intent);
        });
    }

    /**
     * Called only from getLiveBean's success path. It dereferences getTheater() and getCategory()
     * directly, so the server data must contain both objects.
     */
    private void freshUI(LiveDataBean liveDataBean) {
        Glide.with(Utils.getApp()).load(liveDataBean.getImg()).into(img_img);
        Glide.with(Utils.getApp()).load(liveDataBean.getTheater().getImg()).into(img_theater);
        tv_theater.setText(liveDataBean.getTheater().getName());
        // The title is the category name, one space, then the item name, for example "Drama" plus
        // "Hamlet" gives "Drama Hamlet".
        tv_name.setText(liveDataBean.getCategory().getName() + " " + liveDataBean.getName());
        tv_college.setText(liveDataBean.getCollege());
        tv_zhuyan.setText("主演：" + liveDataBean.getActor());
        tv_intro.setText(liveDataBean.getIntro());
        setVideoMethod(liveDataBean);
    }

    /**
     * Builds a new reply sheet on every call for one top-level comment. The sheet shows that
     * comment, its paged replies and an input bar, and its page-1 load is started before the sheet
     * is shown.
     */
    private void showCommentSituaition(LiveDataBean liveDataBean, CommentBean commentBean) {
        commentBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetSituation);
        View view = LayoutInflater.from(this).inflate(R.layout.comment_bottom_dialog, null);


        RelativeLayout box_father = view.findViewById(R.id.box_father);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) box_father.getLayoutParams();
        // The sheet's height is the screen height minus the status bar minus the measured height
        // of re_con_sub_father. For example, 1920 - 60 - 400 gives 1460 px, so the sheet ends
        // where that header area begins.
        params.height = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.getMeasuredHeight(re_con_sub_father);
        box_father.setLayoutParams(params);

        commentBottomSheetDialog.setContentView(view);
        ImageView img_back_up = view.findViewById(R.id.back_up);

        img_back_up.setOnClickListener(v -> {
            if (commentBottomSheetDialog != null) {
                commentBottomSheetDialog.dismiss();
            }
        });
        // Kept in a field because getSubCommentBean sets the reply-count title after its response
        // arrives.
        tv_subcomment_title = view.findViewById(R.id.tv_subcomment_title);
        tv_no_subComment = view.findViewById(R.id.tv_no_comment);//没有子评论
        tv_no_subComment.setVisibility(View.INVISIBLE);

        ImageView img_head = view.findViewById(R.id.img_head);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_username = view.findViewById(R.id.tv_username);
        TextView tv_post_time = view.findViewById(R.id.tv_post_time);
        TextView tv_jubao_shanchu = view.findViewById(R.id.tv_jubao_shanchu);

        NestedScrollView scrollView = view.findViewById(R.id.scrollView222);
        View relativelayout_comment = view.findViewById(R.id.relativelayout_comment);

        Glide.with(Utils.getApp()).load(commentBean.getUser().getUser_pic()).into(img_head);
        tv_content.setText(commentBean.getContent());
        tv_username.setText(commentBean.getUser().getUsername());
        tv_post_time.setText(LucasUtil.timeStamp2Date(String.valueOf(commentBean.getCreate_time()), null));
        tv_jubao_shanchu.setVisibility(View.VISIBLE);
        // Compares the comment author's id with the logged-in user's id. The author gets a delete
        // action and everyone else gets a report action; the same view changes its label to match.
        if (commentBean.getUser().getId().equals(LucasUtil.getUserId())) {//删
            tv_jubao_shanchu.setText("删除");
            tv_jubao_shanchu.setOnClickListener(v -> {
                //删除这条评论
                JinBinaryDialog jinBinaryDialog = new JinBinaryDialog(mContext, "是否确定删除？", "取消", "确定") {
                    @Override
                    public void ok() {
                        // In this dialog, ok() only closes the prompt, while no() carries out the
                        // deletion.
                        super.ok();
                        dismiss();
                    }

                    @Override
                    public void no() {
                        super.no();
                        // The delete request is sent first. The prompt and the reply sheet are
                        // then closed and the row is dropped from the top-level list.
                        deleteComments(commentBean.getId());
                        dismiss();
                        commentBottomSheetDialog.dismiss();
                        // Removes this comment's row locally, without waiting for the server's
                        // answer to the delete.
                        list_comment.remove(commentBean);
                        comentAdapter.notifyDataSetChanged();
                    }
                };
                jinBinaryDialog.show();
            });
        } else {//举
            tv_jubao_shanchu.setText("举报");
            tv_jubao_shanchu.setOnClickListener(v -> {
                //直播举报
                if (LucasUtil.isLogin(Utils.getApp())) {
                    Intent intent = new Intent(Utils.getApp(), BaseWebActivity.class);
                    // The report page address is FanerConstant.JUBAO with module=3 and product set
                    // to the live item's id. Here it is opened in BaseWebActivity under the extra
                    // "url_key"; the reply list's report uses CommonH5Activity with "url".
                    intent.putExtra("url_key", FanerConstant.JUBAO + "?module=3" + "&product=" + liveDataBean.getId());
                    ActivityUtils.startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
        }

        subRefreshLayout = view.findViewById(R.id.refreshLayout);
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        subRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(mContext);
        subRefreshLayout.setRefreshFooter(footer);
        // As on the main list, pull-to-refresh is off in the reply list. Its refresh handler only
        // resets subPage and loads nothing.
        subRefreshLayout.setEnableRefresh(false);


        subRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                subPage = 1;
            }
        });

        subRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page of replies to this sheet's comment. getSubCommentBean
                // returns early when every reply counted by the server is already in
                // list_sub_comment.
                getSubCommentBean(commentBean.getId(), ++subPage);
            }
        });

        RecyclerView recycle = view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setItemAnimator(new DefaultItemAnimator());
        // Uses the same row layout as the top-level list, but passes 2 instead of 1 as the
        // adapter's third argument.
        subComentAdapter = new CommentAdapter(R.layout.list_comment_item, list_sub_comment, 2);
        recycle.setAdapter(subComentAdapter);

        subComentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on the delete or report label inside a reply row are handled. The
                // branch is chosen by the label text: the delete label opens a confirmation, and
                // any other text goes to the report page.
                if (view.getId() == R.id.tv_jubao_shanchu) {//手动加的监听
                    String tv = ((TextView) view).getText().toString();
                    if (tv.equals("删除")) {//删除这条评论
                        JinBinaryDialog jinBinaryDialog = new JinBinaryDialog(mContext, "是否确定删除？", "取消", "确定") {
                            @Override
                            public void ok() {
                                super.ok();
                                dismiss();
                            }

                            @Override
                            public void no() {
                                super.no();
                                // The reply's id is read before it is removed by position. Unlike
                                // the top-level delete, the reply sheet stays open here.
                                deleteComments(list_sub_comment.get(position).getId());
                                list_sub_comment.remove(position);
                                subComentAdapter.notifyDataSetChanged();
                            }
                        };
                        jinBinaryDialog.show();
                    } else {//举报
                        if (LucasUtil.isLogin(Utils.getApp())) {
                            Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
                            intent.putExtra("url", FanerConstant.JUBAO + "?module=3" + "&product=" + liveDataBean.getId());
                            ActivityUtils.startActivity(intent);
                        } else {
                            ActivityUtils.startActivity(LoginActivity.class);
                        }
                    }
                }
            }
        });

        subComentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a reply opens the input sheet addressed to that reply's author. The
                // reply overload of up2server_comment then sends that reply's id as comment_id.
                showCommentDialog(liveDataBean, list_sub_comment.get(position));
            }
        });

        // The sheet's own input bar replies to the top-level comment shown at the top of the
        // sheet.
        relativelayout_comment.setOnClickListener(v -> {
                    if (LucasUtil.isLogin(Utils.getApp())) {
                        showCommentDialog(liveDataBean, commentBean);
                    } else {
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                }
        );

        // Resets paging for this comment. Page 1 clears the replies left over from a previously
        // opened sheet before the request goes out.
        subPage = 1;
        getSubCommentBean(commentBean.getId(), subPage);

        // Removes the dimming behind the sheet, so the page underneath stays fully visible.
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

                // The bottom is reached when the scroll offset equals the content height minus the
                // viewport height. For example, 2000 - 1460 = 540.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i(TAG, "BOTTOM SCROLL");
                }

                // The sheet can be dismissed by a back press or an outside tap only while its
                // content is scrolled to the very top (scrollY 0). Any other offset, such as 1,
                // disables both, so scrolling back up does not close the sheet.
                if (scrollY == 0) {
                    LogUtils.i(TAG, "到顶了");

                    commentBottomSheetDialog.setCancelable(true);
                    commentBottomSheetDialog.setCanceledOnTouchOutside(true);
                } else {
                    commentBottomSheetDialog.setCancelable(false);
                    commentBottomSheetDialog.setCanceledOnTouchOutside(false);
                }
            }
        });
        commentBottomSheetDialog.show();
    }

    /**
     * Opens a new input sheet each time and stores it in the dialog field. A null commentBean
     * posts a top-level comment; a non-null one posts a reply to that comment, with its author's
     * name as the hint.
     */
    private void showCommentDialog(LiveDataBean liveDataBean, CommentBean commentBean) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);

        if (commentBean != null) {
            commentText.setHint("回复@" + commentBean.getUser().getUsername());
        }

        // The keyboard is raised once the sheet is shown, because the EditText must be attached to
        // a window before it can take input.
        dialog.setOnShowListener(di -> KeyboardUtils.showSoftInput(commentText));
        // On dismiss, the keyboard is hidden in several ways so that it does not stay up over the
        // page after the sheet closes.
        dialog.setOnDismissListener(di -> {
            commentText.clearFocus();
            KeyboardUtils.hideSoftInput(commentText);
            LucasUtil.hide_softKeyboard(mContext);
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentText.getWindowToken(), 0);
        });

        // When the text is long enough to scroll, the parent is told not to intercept touches, so
        // the EditText scrolls instead of the sheet. The parent gets interception back on
        // ACTION_UP. Returning false lets the EditText still handle the event itself.
        commentText.setOnTouchListener(new View.OnTouchListener() {//让editext 可以滚动
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (LucasUtil.canVerticalScroll(commentText)) {
                    commentText.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        // The text is trimmed before it is checked. "  hi  " becomes "hi" and is sent. Text that
        // is empty after trimming shows a toast. Over 120 characters shows a toast and keeps the
        // sheet open with its text.
        bt_comment.setOnClickListener(view -> {
            String comment = commentText.getText().toString().trim();
            if (!TextUtils.isEmpty(comment)) {
                if (comment.length() > 120) {
                    ToastUtils.showShort("评论长度不能超过120个字符");
                    return;
                }
                if (comment.length() < 1) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                // The sheet is closed before the request. Both error handlers in up2server_comment
                // show this same dialog again, so the typed text is still there if sending fails.
                if (dialog != null) {
                    dialog.dismiss();

                }

                if (commentBean != null) {//回复
                    up2server_comment("3", liveDataBean.getId(), comment, commentBean.getId());
                } else {//评论
                    up2server_comment("3", liveDataBean.getId(), comment);
                }
            } else {
                ToastUtils.showShort("评论内容不能为空");
            }
        });
        dialog.show();
    }

    private void showCommentDialog(LiveDataBean liveDataBean) {
        showCommentDialog(liveDataBean, null);
    }


    @Override
    public void afterView() {
        super.afterView();
        ImmersionBar.with(this).statusBarColor(R.color.black).init();//沉浸式
        // Reads the item under the extra key "LiveDataBean". Its id drives the detail and comment
        // requests, and the object serves the listeners until getLiveBean replaces it.
        liveDataBean = (LiveDataBean) getIntent().getSerializableExtra("LiveDataBean");

        // The detail request is asynchronous, so init and the page-1 comment load below run before
        // freshUI fills the views.
        getLiveBean(liveDataBean.getId());

        init();
        get_comment("3", liveDataBean.getId(), page);
        setMyLivePlayer();
    }

    public void setVideoMethod(LiveDataBean liveDataBean) {
        // The price string is parsed as a BigDecimal, so it must be a decimal number. "0.00"
        // compares equal to zero and gives the free toast, while "9.9" is greater than zero and
        // gives the paid toast.
        if (new BigDecimal(liveDataBean.getPrice()).compareTo(BigDecimal.ZERO) > 0) {
            ToastUtils.showShort("要付钱");
        } else {
            ToastUtils.showShort("不要付钱");
        }
    }

    public void getLiveBean(String live_id) {
        // Each request is assigned to the disposable field and then added to compositeDisposable.
        // The composite keeps every subscription, even though the field only holds the latest one.
        disposable = Network.getUtilApi().get_liveBean(live_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        LogUtils.json("获取直播详情的返回", string);
                        JSONObject jsonObject = new JSONObject(string);
                        String status = jsonObject.optString("status");
                        // Only when LucasUtil.isok accepts the status is liveDataBean replaced and
                        // the views refreshed. Any other status leaves the Intent copy and the
                        // layout's default content in place.
                        if (LucasUtil.isok(status)) {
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

    public void up2server_comment(String module_id, String product, String content) {
        disposable = Network.getUtilApi().add_comment(module_id, product, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        LogUtils.json("发布评论的返回", string);
                        JSONObject jsonObject = new JSONObject(string);
                        String status = jsonObject.optString("status");
                        if (LucasUtil.isok(status)) {
                            ToastUtils.showShort("评论成功");
                            CommentBean commentBean = new Gson().fromJson(jsonObject.optString("data"),
                                    CommentBean.class);
                            // The new comment goes to the top of the list. pageCount is raised
                            // with it, so the gap between the server total and the loaded rows
                            // stays the same: with 25 total and 20 loaded, the counts become 26
                            // and 21, and 5 are still left to load.
                            list_comment.add(0, commentBean);
                            pageCount++;
                            comentAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        // On failure, the last input sheet is shown again so the user can retry
                        // with the same text.
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    public void up2server_comment(String module_id, String product, String content, String comment_id) {
        disposable = Network.getUtilApi().add_comment(module_id, product, content, comment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        LogUtils.json("发布评论的返回", string);
                        JSONObject jsonObject = new JSONObject(string);
                        String status = jsonObject.optString("status");
                        if (LucasUtil.isok(status)) {
                            ToastUtils.showShort("评论成功");
                            CommentBean commentBean = new Gson().fromJson(jsonObject.optString("data"),
                                    CommentBean.class);
                            // The new reply is put first in the open reply sheet's list. The
                            // update to the top-level row below depends on clickWhichSubComment.
                            list_sub_comment.add(0, commentBean);
                            subComentAdapter.notifyDataSetChanged();
                            // clickWhichSubComment stays -1 until a top-level comment is opened.
                            // Only then is that row's reply count raised by one and the new reply
                            // put first in its preview list, and just that row is refreshed.
                            if (clickWhichSubComment != -1) {
                                //新增一条评论
                                list_comment.get(clickWhichSubComment).getComment().setCount(list_comment.get(clickWhichSubComment).getComment().getCount() + 1);
                                list_comment.get(clickWhichSubComment).getComment().getResults().add(0, commentBean);
                                comentAdapter.notifyItemChanged(clickWhichSubComment);
                            }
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

    /**
     * Page of top-level comments, starting at 1. Load-more raises it before the request is made,
     * and get_comment sets it back when nothing is requested or the request fails.
     */
    private int page = 1;

    /**
     * The parameter page is the page requested, and TheaterLiveActivity.this.page is the shared
     * counter. Page 1 clears list_comment before the request; a later page first checks whether
     * every comment counted by the server is already loaded.
     */
    public void get_comment(String module_id, String product, int page) {
        if (page != 1) {//如果不是第一页，加载更多时
            // For example, with pageCount 20 and 20 rows loaded, load-more raises the counter to
            // 2. This check (20 >= 20) then stops the footer and lowers the counter back to 1
            // without sending a request.
            if (list_comment.size() >= pageCount) {//如果已经加载完了
                ToastUtils.showShort("暂无更多~");
                stopLoadRefresh();
                TheaterLiveActivity.this.page = page - 1;
                return;
            }
        } else {//如果是第一页， 刷新时
            list_comment.clear();
        }

        disposable = Network.getUtilApi().getLiveBeanComment(module_id, product, "" + page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The header or footer animation ends as soon as any response arrives,
                        // even one whose status is not ok.
                        stopLoadRefresh();
                        String string = responseBody.string();
                        LogUtils.json("获取评论的返回", string);
                        JSONObject jsonObject = new JSONObject(string);
                        String status = jsonObject.optString("status");
                        if (LucasUtil.isok(status)) {
                            JSONObject jsonObject_d = new JSONObject(jsonObject.optString("data"));
                            // The server's "count" is the total number of top-level comments. It
                            // is the limit that later load-more calls compare the list size
                            // against.
                            pageCount = jsonObject_d.optInt("count");
                            List<CommentBean> comment_datas = new Gson().fromJson(jsonObject_d.optString("results"), new TypeToken<List<CommentBean>>() {
                            }.getType());

                            // The empty text is shown only when neither the rows already loaded
                            // nor the new page have any comment, for example 0 + 0 on page 1.
                            tv_no_comment.setVisibility(list_comment.size() + comment_datas.size() > 0 ? View.INVISIBLE : View.VISIBLE);

                            list_comment.addAll(comment_datas);
                            comentAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // The counter is lowered only for pages after 1, and only if it still
                        // equals the failed page. If a newer request has already moved it, that
                        // request's value is left alone.
                        if (page > 1 && TheaterLiveActivity.this.page == page) {
                            TheaterLiveActivity.this.page = page - 1;
                        }
                        LogUtils.e(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Reply page of the open sheet, starting at 1. showCommentSituaition resets it, and load-more
     * pre-increments it.
     */
    int subPage = 1;

    public void getSubCommentBean(String commnet_id, int page) {
        if (page != 1) {//如果不是第一页，加载更多时
            // Same stop rule as get_comment, but against subpageCount. subPage is not lowered
            // again here, and only the footer is stopped.
            if (list_sub_comment.size() >= subpageCount) {//如果已经加载完了
                ToastUtils.showShort("暂无更多~");
                subRefreshLayout.finishLoadmore();
                return;
            }
        } else {//如果是第一页， 刷新时
            list_sub_comment.clear();
        }

        disposable = Network.getUtilApi().getCommentBeann(commnet_id, "" + page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        LogUtils.json("获取子评论的返回", string);
                        // The footer is stopped before the status is checked, so it ends even when
                        // the response is not ok.
                        subRefreshLayout.finishLoadmore();
                        JSONObject jsonObject = new JSONObject(string);
                        String status = jsonObject.optString("status");
                        if (LucasUtil.isok(status)) {
                            JSONObject jsonObject_d = new JSONObject(jsonObject.optString("data"));
                            subpageCount = jsonObject_d.optInt("count");
                            List<CommentBean> comment_datas = new Gson().fromJson(jsonObject_d.optString("results"), new TypeToken<List<CommentBean>>() {
                            }.getType());
                            list_sub_comment.addAll(comment_datas);

                            // Decided after addAll, from the total number of loaded replies.
                            tv_no_subComment.setVisibility(list_sub_comment.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                            if (list_sub_comment.size() > 0) {
                                if (subComentAdapter != null) {
                                    subComentAdapter.notifyDataSetChanged();
                                }
                                // The title shows the server's total reply count (for example "12"
                                // followed by the reply label), not the number of rows loaded so
                                // far.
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
                        LogUtils.e(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);

    }

    /**
     * Callers remove rows locally beforehand, so a failure reloads the comments from the server.
     */
    public void deleteComments(String commnet_id) {
        // Success needs no list change because the caller has already removed the row. A non-ok
        // status or an error instead reloads page 1 of the top-level comments.
        disposable = Network.getUtilApi().deleteComments(commnet_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        LogUtils.json("获取删除评论的返回", string);
                        JSONObject jsonObject = new JSONObject(string);
                        String status = jsonObject.optString("status");
                        if (!LucasUtil.isok(status)) {
                            ToastUtils.showShort("删除失败");
                            // Resetting the field before the call keeps the shared counter in step
                            // with the reload of page 1.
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

    /**
     * get_comment calls this on every outcome, whether loaded, skipped or failed, so neither the
     * header nor the footer stays spinning. It finishes both because the caller does not track
     * which one started.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    //子评论标题，"xx条回复"
    private TextView tv_subcomment_title;

    /**
     * Total number of top-level comments reported by the server. It is 0 until the first response,
     * so a load-more sent before then finds 0 >= 0 and stops at once.
     */
    private int pageCount = 0;
    /**
     * Total number of replies for the open sheet's comment, set by each getSubCommentBean response
     * and shared by every reply sheet opened.
     */
    private int subpageCount = 0;
}
