/*
 * Shows the user's paged course list, loaded from the getOne2Many endpoint, with pull-to-refresh
 * and load-more. Each row has actions: open it, view its records or applicants, share it through
 * the Umeng share board, or open a popup menu to edit or delete it. The list listdb is the
 * adapter's own backing list, and every path changes it in place and then notifies the adapter.
 * These paths are paging, delete, and the EventBus handlers for create, update and Custom121Bean.
 * resCount holds the server's total count, and freshList uses it to stop load-more and to switch
 * between the list and the empty hint. onCreateView inflates once and calls initData, which wires
 * the views and requests page 1.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.one2one.Custom121Bean;
import com.syberix.qifan.ui.onlineCourse.DBLiveCreateActivity;
import com.syberix.qifan.ui.onlineCourse.One23SituationActivity;
import com.syberix.qifan.ui.onlineCourse.bean.CreateDBLiveCourseBean;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.ui.onlineCourse.bean.UpdateDBLiveCourseBean;
import com.syberix.qifan.ui.onlineCourse.trtc.One23Manager;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的123课程列表
 */
public class Course123Fragment extends BaseFragment {
    /**
     * Root view cached across onCreateView calls, so the list, adapter and paging state survive
     * when the fragment's view is recreated.
     */
    private View view;
    private RefreshLayout refreshLayout;
    private RecyclerView recycle_mine;
    /**
     * Set by share and read later by the copy-link button, so the copied text is the URL of the
     * course shared most recently.
     */
    private String share_url = "";
    private TextView no_hint;
    private ClipboardManager cm;
    private ClipData mClipData;
    private ImageView add_course;
    private ShareAction shareAction;
    /**
     * One-based page to request. Refresh resets it to 1, load-more increments it before the
     * request, and a failed request rolls it back.
     */
    private int pageNumber = 1;
    /**
     * The same instance is handed to the adapter, so it must be changed in place and followed by a
     * notify call, never reassigned.
     */
    private List<DBLiveCourseBean> listdb = new ArrayList<>();
    /**
     * Total course count reported by the server. Compared against listdb.size() to decide whether
     * more pages exist.
     */
    private int resCount = 0;
    private Mine123CourseAdapter mine123CourseAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse, the cached view may still be attached to its old container and must be
        // detached before it is returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_mine_online_123_course, container, false);

            refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
            recycle_mine = (RecyclerView) view.findViewById(R.id.recycle_mine);
            no_hint = (TextView) view.findViewById(R.id.no_hint);
            add_course = (ImageView) view.findViewById(R.id.add_course);
            // The empty hint shows until freshList has a server count to decide from.
            no_hint.setVisibility(View.VISIBLE);
            initData();
        }
        // 视图被复用时 onCreateView 会再次调用，避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    public void initData() {
        // The create button is shown only when the current user's is_course flag equals 1.
        if (LucasUtil.getUser().getIs_course() == 1) {
            add_course.setVisibility(View.VISIBLE);
        } else {
            add_course.setVisibility(View.GONE);
        }
        add_course.setOnClickListener(view -> {
            Intent intent1 = new Intent(Utils.getApp(), DBLiveCreateActivity.class);
            intent1.putExtra("123课", "创建123课");
            ActivityUtils.startActivityForResult(this, intent1, 1);
        });

        // Loads the first page. The response is delivered through observeOn(mainThread) while this
        // runs on the main thread, so it cannot arrive before the adapter below is created.
        pageNumber = 1;
        getSearch(1);
        // 设置刷新Header颜色
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        recycle_mine.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_mine.setItemAnimator(new DefaultItemAnimator());
        mine123CourseAdapter = new Mine123CourseAdapter(R.layout.item_mine123_course, listdb);
        recycle_mine.setAdapter(mine123CourseAdapter);

        // One listener handles every child view in a row by id. Each branch reads listdb at the
        // clicked position.
        mine123CourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_modify) {
                    showPopMenu(view, listdb.get(position), position);
                }

                if (view.getId() == R.id.bt_enter) {
                    XToast.debugShowShort("点击了");
                    One23Manager.getInstance().goto123Trtc(listdb.get(position));
                }
                if (view.getId() == R.id.bt_enter_course_recorde) {
                    Intent intent1 = new Intent(Utils.getApp(), CourseRecordActivity.class);
                    intent1.putExtra("DBLiveCourseBean", (Serializable) listdb.get(position));
                    ActivityUtils.startActivity(intent1);
                }
                if (view.getId() == R.id.bt_course_apply) {
                    Intent intent1 = new Intent(Utils.getApp(), CourseStusActivity.class);
                    intent1.putExtra("DBLiveCourseBean", (Serializable) listdb.get(position));
                    ActivityUtils.startActivity(intent1);
                }
                if (view.getId() == R.id.bt_share) {
                    // Rows can hold null entries, for example from Gson parsing a null array
                    // element, so share is skipped for them.
                    if (listdb.get(position) != null) {
                        share(listdb.get(position).getId(), listdb.get(position).getCover(), "【一对多小班课】", listdb.get(position).getIntor());
                    }
                }
                if (view.getId() == R.id.img_fengmian111) {
                    Intent intent = new Intent(getActivity(), One23SituationActivity.class);
                    intent.putExtra("dbcourse", (Serializable) listdb.get(position));
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh turns load-more back on, because freshList may have disabled it after
                // the last page.
                refreshlayout.setEnableLoadmore(true);
                pageNumber = 1;
                getSearch(pageNumber);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number advances before the request. The error handler restores it, so a
                // failed page is requested again on the next load-more.
                pageNumber++;
                getSearch(pageNumber);
            }
        });
    }

    public void getSearch(int page) {
        // Load-more stays disabled while a request is in flight so overlapping page requests
        // cannot start. Both callbacks re-enable it.
        refreshLayout.setEnableLoadmore(false);

        if (((BaseActivity) getActivity()).mProgressBarHandler != null) {
            ((BaseActivity) getActivity()).mProgressBarHandler.show();
        }
        disposable = Network.getUtilApi()
                .getOne2Many("" + page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<okhttp3.ResponseBody>() {
                    @Override
                    public void accept(okhttp3.ResponseBody responseBody) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        String result = responseBody.string();
                        LogUtils.json(result);
                        ((BaseActivity) getActivity()).mProgressBarHandler.hide();
                        // Page 1 replaces the list rather than appending to it. This happens
                        // before the status check, so a refresh that returns a failure status
                        // leaves the list empty.
                        if (page == 1) {
                            listdb.clear();
                            mine123CourseAdapter.notifyDataSetChanged();
                        }
                        JSONObject jsonObject = new JSONObject(result);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            // The data object is parsed before the "{}" test. An empty data object
                            // is treated as a failure and its message is shown.
                            JSONObject jsonObjectres = new JSONObject(jsonObject.optString("data"));
                            if (!jsonObject.optString("data").equals("{}")) {
                                // Gson parses the "results" string as a JSON array of
                                // DBLiveCourseBean, which is appended after any earlier pages.
                                List<DBLiveCourseBean> listres = gson.fromJson(jsonObjectres.optString("results"), new TypeToken<List<DBLiveCourseBean>>() {
                                }.getType());
                                listdb.addAll(listres);
                                // resCount is taken from each page's "count". For example, a count
                                // of 12 with 12 items loaded makes freshList stop load-more.
                                resCount = jsonObjectres.optInt("count");
                                freshList();
                            } else {
                                ToastUtils.showShort(jsonObject.optString("message"));
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (((BaseActivity) getActivity()).mProgressBarHandler != null) {
                            ((BaseActivity) getActivity()).mProgressBarHandler.hide();
                        }
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        // Rolls back only if no refresh has reset the counter meanwhile. For
                        // example, if page 3 fails, pageNumber returns to 2 and the next load-more
                        // asks for 3 again. Page 1 is never rolled back.
                        if (page > 1 && pageNumber == page) {
                            pageNumber = page - 1;
                        }
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into the text "null", so trim cannot
                        // throw here.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * Notifies the adapter, then applies the paging cutoff and the empty-state switch. Both depend
     * on resCount, so callers update resCount first.
     */
    public void freshList() {
        mine123CourseAdapter.notifyDataSetChanged();
        // Uses >= rather than ==, so a list that grew past the count, as after a create event,
        // still ends paging.
        if (listdb.size() >= resCount) {
            refreshLayout.setEnableLoadmore(false);
        }
        // The empty hint follows resCount, not the list size. The server count or a create event
        // therefore decides the visibility.
        if (resCount < 1) {
            recycle_mine.setVisibility(View.GONE);
            no_hint.setVisibility(View.VISIBLE);
        } else {
            recycle_mine.setVisibility(View.VISIBLE);
            no_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Ends whichever animation, refresh or load-more, started the request. Calling both is
     * harmless for the one that is idle.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Kept so the menu's click listener can dismiss the popup that showed it.
     */
    private CustomPopWindow mCustomPopWindow;


    // 修改123的那个POP和PopItem回调
    private int modifyPosition = -1;

    // 弹出课程操作菜单
    private void showPopMenu(View view, DBLiveCourseBean dbLiveCourseBean, int position) {
        // Inflated without a parent, so the popup window supplies the layout params.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_mycourse123, null);

        // Measuring with UNSPECIFIED for both specs gives the menu's natural size before it has
        // ever been shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();

        //对popupwindow中的控件init 并添加点击逻辑
        handleLogic(contentView, dbLiveCourseBean, position);
        // The offsets position the menu to the left of the anchor. With a menu width of 200, xoff
        // is -190, so the menu's right edge sits 10 px right of the anchor's left edge and 55 px
        // higher.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .create()
                .showAsDropDown(view, -width + 10, -55);


    }

    private void handleLogic(View contentView, DBLiveCourseBean dbLiveCourseBean, int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before either action runs, so the activity or dialog opened
                // next does not appear under it.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        // Editing reuses the create screen with an edit flag and the course. The
                        // row index is remembered so the update event knows which entry to
                        // replace.
                        Intent intent = new Intent(Utils.getApp(), DBLiveCreateActivity.class);
                        intent.putExtra("123课", "编辑123课");
                        intent.putExtra("DBLiveCourseBean", (Serializable) listdb.get(position));
                        modifyPosition = position;
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.menu2:
                        // Deletion needs confirmation. The left button only closes the dialog and
                        // the right button sends the request.
                        new XBinaryDialog(getActivity(), "确定删除该课程", "取消", "确定") {
                            @Override
                            public void onLeftButtonClick() {
                                super.onLeftButtonClick();
                                dismiss();
                            }

                            @Override
                            public void onRightButtonClick() {
                                super.onRightButtonClick();
                                // The course was captured when the menu opened. The delete request
                                // and the later removal both use that course.
                                cancelCourse(dbLiveCourseBean, position);
                            }
                        }.show();
                        break;
                }
            }
        };

        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
    }

    public void cancelCourse(DBLiveCourseBean dbLiveCourseBean, int position) {
        // Deletes on the server by the course id, then removes the first matching object from
        // listdb by equality, not by index, so a shift in rows since the menu opened does not
        // remove the wrong entry.
        disposable = Network.getUtilApi()
                .deleteOne2Many(dbLiveCourseBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            ToastUtils.showShort(jsonObject.optString("message"));
                            // Only the captured course is removed. Neither the count nor the
                            // empty hint is recalculated.
                            listdb.remove(dbLiveCourseBean);
                            mine123CourseAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    // 到这里再进行分享页面展示
    public void share(String course_id, String imgurl, String title, String intro) {
        //分享配置类
        ShareBoardConfig config = new ShareBoardConfig();
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w(getTag(), "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        });
        UMImage image = new UMImage(getActivity(), imgurl);
        // The thumbnail is compressed by scaling before it is sent to a platform.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        share_url = LucasUtil.getBaseUrlWeb(Utils.getApp()) + "share/multi/detail.html?id=" + course_id;
        // Kept in a field because the board click callback builds its own ShareAction and needs
        // the same media.
        web = new UMWeb(share_url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(intro);//描述
        shareAction = new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE
                        , SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .addButton("复制链接", "复制链接", "copyurl", "copyurl")
                .setShareboardclickCallback(shareBoardlistener)
                .setCallback(umShareListener);
        shareAction.open(config);
    }

    UMWeb web;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView. Unregistering happens only when the
        // fragment itself is destroyed, not when its view is.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Results are ignored. Only errors and cancels are logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e("分享失败的回调", t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e(getTag(), "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };

    // 分享面板的点击回调
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform is read as a custom board button. Only the copy-link keyword is
            // acted on, and it copies the URL stored by the latest share call.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("复制链接")) {
                    LogUtils.e("xuxu", "  add button       success");
                    cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    mClipData = ClipData.newPlainText("Label", share_url);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("已复制到剪切板");
                }
            } else {
                // Weibo is shared to only when its app is installed. Otherwise a toast explains
                // why nothing happens.
                if (snsPlatform.mKeyword.equals("sina")) {
                    if (LucasUtil.isSinaInstalled(Utils.getApp())) {
                        new ShareAction(getActivity()).setPlatform(share_media).setCallback(umShareListener)
                                .withMedia(web)
                                .share();
                    } else {
                        ToastUtils.showShort("没有安装微博app");
                    }
                } else {
                    // Every other platform shares the stored web media directly with the same
                    // result callback.
                    new ShareAction(getActivity()).setPlatform(share_media).setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                }
            }
        }
    };


    // 收到了创建成功之后的消息：
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CreateDBLiveCourseBean createDBLiveCourseBean) {
        LogUtils.e("收到了123创建成功的事件消息！");
        // A newly created course goes to the top of the list without a reload. resCount and the
        // empty hint are updated with it.
        listdb.add(0, createDBLiveCourseBean.getDbLiveCourseBean());
        resCount++;
        freshList();
    }

    // 收到了更新成功之后的消息：
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateDBLiveCourseBean updateDBLiveCourseBean) {
        LogUtils.e("收到了123更新成功的事件消息！");
        // An update with no edit recorded is ignored. Otherwise it overwrites the remembered
        // index, for example replacing listdb[2] when row 2 was edited.
        if (modifyPosition != -1) {
            listdb.set(modifyPosition, updateDBLiveCourseBean.getDbLiveCourseBean());
            mine123CourseAdapter.notifyDataSetChanged();
        }
    }

    // 收到TIM发来的通知，打开对应课程的enter按钮
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Custom121Bean custom121Bean) {
        XLogUtils.e("收到TIM发来的通知 这个是学生需要开放enter按钮 " + custom121Bean.getCode() + "   custom121Bean.getmGroupId():" + custom121Bean.getmGroupId());
        freshEnterButton(custom121Bean.getmGroupId());
    }

    /**
     * Compares every course id with the given group id, marks each match as admitted (admission
     * 1), and refreshes just that row. The loop does not stop at the first match.
     */
    public void freshEnterButton(String mGroupId) {
        for (int i = 0; i < listdb.size(); i++) {
            if (listdb.get(i).getId().equals(mGroupId)) {
                listdb.get(i).setAdmission(1);
                // The adapter is null-checked because the event can arrive before initData has
                // created it.
                if (mine123CourseAdapter != null) {
                    mine123CourseAdapter.notifyItemChanged(i);
                }
            }
        }
    }
}
