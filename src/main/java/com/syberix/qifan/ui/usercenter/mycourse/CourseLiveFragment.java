/*
 * Shows the user's own live sessions as a paged, pull-to-refresh list held in liveList, whose size
 * is compared with the server's total in resCount to decide when load-more stops. getSearch
 * fetches a page and either replaces the list (page 1) or appends to it, ending the refresh
 * spinners on both its answer and failure paths. Cancelling a live, deleting a course and activity
 * results edit liveList and resCount in step and then call freshList to redraw and switch the
 * empty hint. onCreateView builds the view once and reuses it, with initData wiring listeners and
 * starting the first load, and onResume loads page 1 again. A popup menu, a clipboard copy and a
 * share board are built around an item and its share link.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.app.Activity;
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
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.R;
import com.syberix.qifan.live.XLiveManager;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.fanerlive.FanerLiveCreateActivity;
import com.syberix.qifan.ui.onlineCourse.DBLiveCreateActivity;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CourseLiveFragment extends BaseFragment {
    /**
     * The inflated root, kept across onCreateView calls so a re-created fragment view reuses it
     * instead of inflating again.
     */
    private View view;
    private RefreshLayout refreshLayout;
    private RecyclerView recycle_mine;
    private TextView no_hint;
    private ImageView add_course;
    /**
     * Link built by share for the current item; the copy-link button puts this value on the
     * clipboard, so it stays empty until share has run.
     */
    private String share_url = "";
    private MyLiveAdapter myLiveAdapter;
    private ShareAction shareAction;
    /**
     * Next page to request, starting at 1; refresh, initData and onResume reset it to 1.
     */
    private int pageNumber = 1;
    /**
     * The adapter is built on this same list, so each change here has to be followed by a notify
     * call, which freshList makes.
     */
    private List<LiveDataBean> liveList = new ArrayList<>();
    /**
     * Total item count from the last page answer; freshList compares it with liveList.size() to
     * stop load-more and to choose between the list and the empty hint.
     */
    private int resCount = 0;
    /**
     * Row chosen for editing from the popup menu, set just before the edit screen starts.
     */
    private int modifyPosition = -1;
    /**
     * Holds the getSearch subscriptions so onDestroy can dispose them before their answers arrive.
     */
    private final CompositeDisposable searchDisposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that already has a parent cannot be added to the new container, so it is detached
        // first; listeners and loaded data are kept and initData is not run again.
        if (null != view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null != parent) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_mine_live_course, container, false);
            refreshLayout = view.findViewById(R.id.refreshLayout);
            recycle_mine = view.findViewById(R.id.recycle_mine);
            no_hint = view.findViewById(R.id.no_hint);
            add_course = view.findViewById(R.id.add_course);
            // The empty hint starts visible until freshList sees a non-zero count.
            no_hint.setVisibility(View.VISIBLE);
            initData();
        }
        return view;
    }

    /**
     * Wires the add button, refresh header, list, child clicks and the refresh and load-more
     * listeners, then requests page 1. It must run after onCreateView has found the views, since
     * it uses all of them.
     */
    public void initData() {
        // Only users whose is_course flag is 1 see the add button.
        if (LucasUtil.getUser().getIs_course() == 1) {
            add_course.setVisibility(View.VISIBLE);
        } else {
            add_course.setVisibility(View.GONE);
        }
        add_course.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), FanerLiveCreateActivity.class);
            // Request code 1 is the one onActivityResult checks, so the created live returned in
            // the "data" extra is put at the top of the list.
            ActivityUtils.startActivityForResult(this, intent, 1);
        });
        pageNumber = 1;
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        recycle_mine.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_mine.setItemAnimator(new DefaultItemAnimator());
        myLiveAdapter = new MyLiveAdapter(R.layout.item_live_my, liveList);
        recycle_mine.setAdapter(myLiveAdapter);
        // The live is captured at click time, so a reload before the dialog is confirmed or the
        // answer arrives cannot cancel or remove another entry.
        myLiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.bt_cancel) {
                LiveDataBean liveDataBean = liveList.get(position);
                new XBinaryDialog(getActivity(), "确定取消直播", "取消", "确定") {
                    @Override
                    public void onRightButtonClick() {
                        super.onRightButtonClick();
                        delMylive(liveDataBean);
                    }
                }.show();
            }
            if (view.getId() == R.id.re_enter) {
                //再次进入直播，跟 创建直播执行的操作一样
                XLiveManager.createOrEnterLiveRoom(liveList.get(position));
            }

        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is turned back on because a full load may have disabled it; getSearch
                // turns it off again while its request is in flight.
                refreshlayout.setEnableLoadmore(true);
                pageNumber = 1;
                getSearch(pageNumber);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request. A failed load steps it
                // back, so the next load-more asks for the same page again.
                pageNumber++;
                getSearch(pageNumber);
            }
        });
        // onResume, which runs after onCreateView, also requests page 1.
        getSearch(pageNumber);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground starts from page 1, so when the answer clears liveList any
        // rows added by load-more are dropped.
        pageNumber = 1;
        getSearch(1);
    }

    @Override
    public void onDestroy() {
        // clear disposes the tracked requests but leaves the container usable.
        searchDisposables.clear();
        super.onDestroy();
    }

    /**
     * Asks the server to delete the given live and, on success, drops that same object from
     * liveList. On failure only a toast and logs follow; the list is left as is.
     */
    public void delMylive(LiveDataBean liveDataBean) {
        disposable = Network.getUtilApi().delMyLive(liveDataBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Both spinners end and load-more is re-enabled here too; freshList
                        // disables it again if every item is already loaded.
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        // string() reads the whole body once; it is parsed as JSON and its
                        // "status" field decides success.
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject json = new JSONObject(result);
                        if (LucasUtil.isok(json.optString("status"))) {
                            // The captured live is removed. resCount is lowered with it to keep
                            // the "all loaded" check in freshList correct.
                            liveList.remove(liveDataBean);
                            resCount = resCount - 1;
                            freshList();
                            XToast.showShort("取消成功");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into the text "null", so trim cannot
                        // throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    //网络请求 我的直播列表
    public void getSearch(final int page) {
        // Load-more stays off while a page is in flight so the next page cannot be requested
        // before this one answers; both answer paths turn it on again.
        refreshLayout.setEnableLoadmore(false);
        // The page goes to the server as text. Example: a load-more after page 1 calls
        // getSearch(2), and its answer is appended to liveList.
        disposable = Network.getUtilApi().getMyLive("" + page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        String result = responseBody.string();
                        LogUtils.json(result);
                        // Page 1 replaces the list: it is cleared and the adapter told at once,
                        // before the status check, so a refresh whose status is not ok leaves the
                        // list empty.
                        if (page == 1) {
                            liveList.clear();
                            myLiveAdapter.notifyDataSetChanged();
                        }
                        JSONObject json = new JSONObject(result);
                        if (LucasUtil.isok(json.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject js = new JSONObject(json.optString("data"));
                            // An empty data object means no page content; the server message is
                            // shown and the list is not touched.
                            if (!json.optString("data").equals("{}")) {
                                // results holds this page's items and count the total across all
                                // pages. Example: if pages return 10 items and count is 25,
                                // liveList grows to 10, 20 and 25, and freshList turns load-more
                                // off at 25.
                                List<LiveDataBean> liveBeans = gson.fromJson(js.optString("results"), new TypeToken<List<LiveDataBean>>() {
                                }.getType());
                                liveList.addAll(liveBeans);
                                resCount = js.optInt("count");
                                freshList();
                            } else {
                                ToastUtils.showShort(json.optString("message"));
                            }
                        } else {
                            ToastUtils.showShort(json.optString("message"));

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        // The step back happens only when the failed page is still the latest one
                        // asked for; if a refresh has reset pageNumber to 1 meanwhile it is left
                        // alone. Example: pageNumber 3 and getSearch(3) fails, so pageNumber
                        // becomes 2.
                        if (page > 1 && pageNumber == page) {
                            pageNumber = page - 1;
                        }
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
        // Only these list requests are tracked for onDestroy.
        searchDisposables.add(disposable);
    }

    /**
     * Redraws the whole list and settles load-more and the empty state from liveList.size() and
     * resCount, so callers update both before calling.
     */
    public void freshList() {
        myLiveAdapter.notifyDataSetChanged();
        // Load-more is only ever turned off here; the refresh listener and the answer handlers
        // turn it back on.
        if (liveList.size() >= resCount) {
            refreshLayout.setEnableLoadmore(false);
        }
        // The choice rests on resCount, not on the list size, so additions and deletions must
        // adjust resCount for the hint to switch.
        if (resCount < 1) {
            recycle_mine.setVisibility(View.GONE);
            no_hint.setVisibility(View.VISIBLE);
        } else {
            recycle_mine.setVisibility(View.VISIBLE);
            no_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Both are called so whichever gesture started the load stops its animation.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    private CustomPopWindow mCustomPopWindow;

    /**
     * Builds the two-entry menu for a course row, wires its actions through handleLogic before the
     * window is created, and shows it under the anchor view.
     */
    private void showPopMenu(View view, DBLiveCourseBean dbLiveCourseBean, int position) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_mycourse123, null);
        // Measuring with UNSPECIFIED gives the menu's natural size before it is attached, so the
        // offsets can be computed.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //X轴偏移值为 -contentView.getMeasuredWidth()
        int xOff = -contentView.getMeasuredWidth();
        int yOff = -contentView.getMeasuredHeight();
        handleLogic(contentView, dbLiveCourseBean, position);
        // The window drops below the anchor, shifted left by the menu's width less 10 and up by
        // 55. Example: a menu 200 wide gets an x offset of -190.
        mCustomPopWindow = new CustomPopWindow
                .PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .create()
                .showAsDropDown(view, xOff + 10, -55);
    }

    /**
     * Set only when the copy-link button is pressed.
     */
    private ClipboardManager cm;
    private ClipData mClipData;

    /**
     * One listener serves both menu entries; it dismisses the popup first, then acts on the id of
     * the entry pressed.
     */
    private void handleLogic(View contentView, DBLiveCourseBean dbLiveCourseBean, int position) {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        Intent intent = new Intent(Utils.getApp(), DBLiveCreateActivity.class);
                        intent.putExtra("123课", "编辑123课");
                        // The row is read from liveList by position at click time. Request code 1
                        // is the same as the add button's, so onActivityResult handles the
                        // returned item the same way.
                        intent.putExtra("DBLiveCourseBean", (Serializable) liveList.get(position));
                        modifyPosition = position;
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.menu2:
                        new XBinaryDialog(getActivity(), "确定删除该课程", "取消", "确定") {
                            @Override
                            public void onLeftButtonClick() {
                                super.onLeftButtonClick();
                                this.dismiss();
                            }

                            @Override
                            public void onRightButtonClick() {
                                super.onRightButtonClick();
                                // Deletion starts only once the right button confirms it.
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

    //取消
    public void cancelCourse(DBLiveCourseBean dbLiveCourseBean, int position) {
        // Deletes the course on the server and, on success, removes the row at the position
        // captured when the menu opened, lowering resCount to match.
        disposable = Network.getUtilApi().deleteOne2Many(dbLiveCourseBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject json = new JSONObject(result);
                        if (LucasUtil.isok(json.optString("status"))) {
                            // The server message is shown whether or not the status is ok.
                            ToastUtils.showShort(json.optString("message"));
                            liveList.remove(position);
                            resCount = resCount - 1;
                            freshList();
                        } else {
                            ToastUtils.showShort(json.optString("message"));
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

    /**
     * Web content for the current share, built by share and read again by the share board's
     * platform buttons.
     */
    UMWeb web;
    //分享
    private UMShareListener umShareListener = new UMShareListener() {
        // onStart and onResult do nothing; only errors and cancels are logged.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            LogUtils.e("分享失败的回调", throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e(getTag(), "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };

    /**
     * A null media means the copy-link button added in share was pressed; otherwise a built-in
     * platform button was.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {//分享面板上添加的按钮点击
                // Matches the keyword passed to addButton in share.
                if (snsPlatform.mKeyword.equals("复制链接")) {
                    LogUtils.e("ShareBoard", "  add button       success");
                    //获取剪贴板管理器：
                    cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    mClipData = ClipData.newPlainText("Label", share_url);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("已复制到剪切板");
                }
            } else {//自带按钮

                // Only the "sina" platform checks first that its app is installed; the others
                // share straight away with the same web content.
                if (snsPlatform.mKeyword.equals("sina")) {
                    if (!LucasUtil.isSinaInstalled(Utils.getApp())) {//没有安装微博
                        ToastUtils.showShort("没有安装微博app");
                    } else {
                        // A new ShareAction is made for each click, with the chosen platform and
                        // the web built in share.
                        new ShareAction(getActivity()).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();
                    }
                } else {
                    new ShareAction(getActivity()).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();

                }
            }
        }
    };

    /**
     * Builds the link for the given id, wraps it with title, thumbnail and description into web,
     * and opens the share board with four platforms plus a copy-link button. share_url and web are
     * kept in fields because the board's click listener reads them later.
     */
    public void share(String id, String img_url, String title, String simple) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w(getTag(), "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        });
        UMImage umImage = new UMImage(getActivity(), img_url);//网络图片路径
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        // Example: id "42" gives the base from LucasUtil.getBaseUrlWeb followed by
        // "share/multi/detail.html?id=42".
        share_url = LucasUtil.getBaseUrlWeb(Utils.getApp()) + "share/multi/detail.html" + "?id=" + id;
        web = new UMWeb(share_url);
        web.setTitle(title);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(simple);//描述
        shareAction = new ShareAction(getActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .addButton("复制链接", "复制链接", "copyurl", "copyurl")
                .setShareboardclickCallback(shareBoardlistener)
                .setCallback(umShareListener);
        shareAction.open(config);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1 and RESULT_OK are handled; any other result changes
        // nothing. The returned item goes to the top and resCount rises by one, so freshList shows
        // the list and keeps the load-more check in step.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            LiveDataBean liveDataBean = (LiveDataBean) data.getSerializableExtra("data");
            liveList.add(0, liveDataBean);
            resCount = resCount + 1;
            freshList();
        }
    }
}
