/*
 * Shows a dialog listing the examinees for a given bid. Pages are loaded from
 * Network.getUtilApi().getCurrentList and appended to a list shared with KjMemberAdapter. The
 * constructor builds the views and requests page 1; each load-more then asks for page + 1, and
 * getMembers stops once the list holds count items. Each successful response updates page, the
 * totals and the title counters on the main thread. Tapping a row's call button opens a
 * confirmation whose OK passes that examinee to onConfirmMemberFromList, and the pending request
 * is disposed when the dialog detaches.
 */
package com.syberix.qifan.live.improved;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.kj.trtc_exam_room.FanerKjManager;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KjMemberDialog extends Dialog {

    private ImageView img_close;
    /**
     * Total examinee count from the latest response; getMembers compares the list size with it to
     * stop paging, and it stays 0 until a response arrives.
     */
    public int count = 0;
    /**
     * Holds only the most recent request, since each getMembers call overwrites it.
     */
    Disposable disposable;
    /**
     * Shared with kjMemberAdapter by reference, so rows appear by adding to this list and
     * notifying the adapter.
     */
    List<ExamineeBean> list = new ArrayList<>();

    SmartRefreshLayout refreshLayout;

    /**
     * Last page loaded successfully; load-more requests the page after it.
     */
    private int page = 1;
    private TextView tv_title_examed, tv_title_unexamed;
    KjMemberAdapter kjMemberAdapter;

    /**
     * Examined and unexamined counts from the latest response, which setTitle displays.
     */
    private int yes_count, no_count;

    public KjMemberDialog(Context context, String bid) {
        super(context, R.style.custom_dialog_members);
        setContentView(R.layout.dialog_kj_member);
        setCancelable(true);

        RecyclerView recycle = findViewById(R.id.recycle);

        tv_title_examed = findViewById(R.id.tv_title_examed);
        tv_title_unexamed = findViewById(R.id.tv_title_unexamed);

        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(v -> dismiss());


        refreshLayout = findViewById(R.id.refreshLayout);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);
        // Pull-to-refresh is off, so the layout serves only for load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            // The request passes page + 1 without changing page, so after a failed request the
            // next swipe asks for the same page again.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page moves forward only once the requested page has been loaded.
                getMembers(bid, page + 1);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setItemAnimator(new DefaultItemAnimator());
        // Tablets get a separate row layout, and the same adapter binds both.
        if (DeviceUtils.isTablet()) {
            kjMemberAdapter = new KjMemberAdapter(R.layout.item_kj_examiner_members_tablet, list);
        } else {
            kjMemberAdapter = new KjMemberAdapter(R.layout.item_kj_examiner_members, list);
        }
        recycle.setAdapter(kjMemberAdapter);
        kjMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_goto_exam:
                        // The confirmation text names the examinee at the tapped position in list.
                        JinBinaryDialog jinBinaryDialog = new JinBinaryDialog(context, "确定呼叫考生：" + list.get(position).getName(), "呼叫", "取消") {

                            @Override
                            public void ok() {
                                super.ok();
                                // OK hands the chosen examinee to onConfirmMemberFromList before
                                // the confirmation closes; the cancel branch only closes it.
                                onConfirmMemberFromList(list.get(position));
                                dismiss();
                            }

                            @Override
                            public void no() {
                                super.no();
                                dismiss();
                            }
                        };
                        jinBinaryDialog.show();
                        break;
                }
            }
        });

        // Page 1 is requested at once and skips the end-of-list check in getMembers, because count
        // is still 0 at this point.
        getMembers(bid, 1);

    }


    /**
     * Ends both the refresh and the load-more animations; getMembers calls it whether the request
     * is skipped, succeeds or fails, so the spinner stops in each case.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Worked case: with count 25 and 20 rows after page 1, load-more requests page 2; once list
     * holds 25 rows, the next load-more shows the toast and returns without a request. Page 1 is
     * always fetched.
     */
    public void getMembers(String bid, int mPage) {
        if (list.size() >= count && mPage != 1) {
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
            return;
        }

        // The request runs on the io scheduler and its result is handled on the main thread,
        // because the callback changes views and the adapter.
        disposable = Network.getUtilApi().getCurrentList(bid, "" + mPage, "" + FanerKjManager.getInstance().getKjType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    stopLoadRefresh();
                    String result = responseBody.string();
                    XLogUtils.json(result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (XNetUtil.isOk(jsonObject)) {
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        // page advances only after a successful response and before the count
                        // check, so a response with count 0 still counts as loaded.
                        page = mPage;
                        count = data.optInt("count");
                        yes_count = data.optInt("yes_count");
                        no_count = data.optInt("no_count");
                        // When count is 0, the list, the adapter and the title are left unchanged.
                        if (count != 0) {
                            Gson gson = new Gson();
                            Type t = new TypeToken<List<ExamineeBean>>() {
                            }.getType();
                            // Rows are appended, not replaced, so each page extends what earlier
                            // pages loaded.
                            List<ExamineeBean> lis = gson.fromJson(data.optString("results"), t);
                            list.addAll(lis);
                            kjMemberAdapter.notifyDataSetChanged();
                            //绘制title
                            setTitle(yes_count, no_count);
                        }
                    }
                }, throwable -> {
                    // On failure, page, count and list keep their values, and the error goes to
                    // XThrowableUtil.netThrowable.
                    stopLoadRefresh();
                    XThrowableUtil.netThrowable(throwable);
                });
    }

    /**
     * An overload of Dialog.setTitle that takes two counts and writes them into the examined and
     * unexamined title views.
     */
    public void setTitle(int examed, int unexamed) {
        tv_title_examed.setText("" + examed);
        tv_title_unexamed.setText("" + unexamed);
    }


    public void onConfirmMemberFromList(ExamineeBean remoteUser) {

    }

    /**
     * Disposing the pending request here stops its callback from touching the adapter and views
     * after the dialog leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
