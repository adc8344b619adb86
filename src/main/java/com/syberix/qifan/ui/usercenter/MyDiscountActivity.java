/*
 * Shows the user's coupons in a pull-to-refresh list loaded one page at a time, and works in one
 * of two modes chosen by an intent extra. In mode 1 the user may select at most one valid coupon
 * and confirm, which returns it to the caller as the result; in mode 0 a use button on each row
 * opens the payment screen with that coupon. Paging state, the loaded list and the selected index
 * are shared by the click handlers, the refresh and load-more listeners, and the network
 * callbacks, all of which run on the main thread. initPrepareMethod must run first, because
 * initData and getSearch depend on the views and extras it sets.
 */
package com.syberix.qifan.ui.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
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
import com.syberix.qifan.R;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.databean.YHQBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.pay.FanerPayActivity;
import com.syberix.qifan.ui.usercenter.adapter.CouponAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyDiscountActivity extends FanerBaseActivity {

    private RefreshLayout refreshLayout;
    private RecyclerView recycle;
    private TextView no_hint;
    /**
     * The page last requested; load-more raises it before the request, and a failed load-more
     * lowers it again.
     */
    private int pageNumber = 1;
    /**
     * The same instance is handed to the adapter, so changes made here show up after
     * notifyDataSetChanged.
     */
    private List<YHQBean> list = new ArrayList<>();
    CouponAdapter couponAdapter;
    private Button bt_confirm;
    private int couponType = 0;
    /**
     * Index in list of the one selected coupon, or -1 when none is selected; reset on every page-1
     * load.
     */
    private int selectedPosition = -1;
    private int 优惠券页面类型 = 0; // 0:默认显示全部有效券  1：只能查看该活动所属商品可以使用的优惠券
    private int good_typed;
    private ImageView img_back;
    private float money;
    private int whichCouponUsed = -1;
    private YHQBean yhqBean;

    @Override
    public void initPrepareMethod() {
        // Every extra falls back to 0 or null when absent, so the page opens in mode 0 unless the
        // caller passes 1.
        优惠券页面类型 = getIntent().getIntExtra("优惠券页面类型", 0);
        good_typed = getIntent().getIntExtra("good_typed", 0);
        money = getIntent().getFloatExtra("money", 0);
        // The coupon the caller already chose; each load re-marks it as selected by matching ids.
        yhqBean = (YHQBean) getIntent().getSerializableExtra("优惠券");

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        bt_confirm = (Button) findViewById(R.id.bt_confirm);
        recycle = (RecyclerView) findViewById(R.id.recycle_mine);
        no_hint = (TextView) findViewById(R.id.no_hint);
        no_hint.setVisibility(View.VISIBLE);//默认没有内容

        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(v -> {
            onBackPressed();
        });
        initData();
    }

    public void initData() {
        pageNumber = 1;
        // The first page is requested before the adapter exists, which is why getSearch checks
        // couponAdapter for null; its response arrives on the main thread after initData has
        // returned, when the adapter is set.
        getSearch(pageNumber);
        // 开启下拉刷新
        MaterialHeader header = new MaterialHeader(getMContext());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        recycle.setLayoutManager(new LinearLayoutManager(getMContext()));

        recycle.setItemAnimator(new DefaultItemAnimator()); //默认增加和删除item的动画
        couponAdapter = new CouponAdapter(R.layout.item_coupon, list, 优惠券页面类型);
        recycle.setAdapter(couponAdapter);
        if (优惠券页面类型 == 1) {
            couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A coupon is selectable only when its coupon status is 0, its own status is
                    // neither 1 nor 2 (used) and its flag is not 3. Clicks on any other coupon are
                    // ignored.
                    if (list.get(position).getCoupon().getStatus() == 0
                            && list.get(position).getStatus() != 1
                            && list.get(position).getStatus() != 2
                            && list.get(position).getFlag() != 3 )  //判断券是否仍然有效
                    {
                        // Toggles the tapped coupon and clears every other one, so at most one
                        // stays selected. For example, with item 0 selected, tapping item 2
                        // selects 2, sets selectedPosition to 2 and clears 0; tapping 2 again
                        // clears it and sets -1.
                        boolean selected = list.get(position).isSelected();
                        list.get(position).setSelected(!selected);
                        if (!selected) {
                            selectedPosition = position;
                        } else {
                            if (selectedPosition != -1) {
                                selectedPosition = -1;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if (i != position) {
                                list.get(i).setSelected(false);
                            }
                        }
                        couponAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (优惠券页面类型 == 0) {
            couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_use_discount) {
                        //立即使用
                        whichCouponUsed = position;
                        Intent intent = new Intent(getMContext(), FanerPayActivity.class);
                        OrderBean orderBean = new OrderBean();
                        orderBean.setYhqBean(list.get(position));
                        // The order carries only the coupon and good type 6; the payment screen is
                        // opened with request code 1.
                        orderBean.setGood_type(6);
                        intent.putExtra("orderBean", orderBean);
                        ActivityUtils.startActivityForResult(getMContext(), intent, 1);
                    }
                }
            });
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more may have been turned off after the last page, so a refresh turns it
                // back on before starting again from page 1.
                refreshlayout.setEnableLoadmore(true);
                pageNumber = 1;
                getSearch(pageNumber);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, so the error handler can undo it if this page fails.
                pageNumber = pageNumber + 1;
                getSearch(pageNumber);
            }
        });

        if (优惠券页面类型 == 1) {
            bt_confirm.setVisibility(View.VISIBLE);
            bt_confirm.setOnClickListener(v -> {
                Intent intent = new Intent();
                // A null extra means that nothing was chosen.
                intent.putExtra("优惠券", (selectedPosition == -1 ? null : (Serializable) list.get(selectedPosition)));
                setResult(RESULT_OK, intent);
                finish();
            });
        } else if (优惠券页面类型 == 0) {
            bt_confirm.setVisibility(View.GONE);
        }
    }

    public void getSearch(int page) {
        // Load-more stays off while a request is in flight, so that two page requests do not
        // overlap; both callbacks turn it back on.
        refreshLayout.setEnableLoadmore(false);
        if (page == 1) {
            // Page 1 replaces the list, so the old rows and the selection are dropped before the
            // request is sent.
            list.clear();
            selectedPosition = -1;
            if (couponAdapter != null) {
                couponAdapter.notifyDataSetChanged();
            }
        }

        Observable<ResponseBody> observable = null;
        // Mode 1 also sends the good type and amount from the intent so the server can filter the
        // coupons; mode 0 sends only the page.
        if (优惠券页面类型 == 1) {
            observable = Network.getUtilApi().getUserDiscount("" + page, good_typed, money);
        } else if (优惠券页面类型 == 0) {
            observable = Network.getUtilApi().getUserDiscount("" + page);
        }

        disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        // The body is read once here as text and then parsed by hand, so that the
                        // status and message can be checked before the results are used.
                        String info = responseBody.string();
                        LogUtils.json(info);
                        JSONObject jsonObject = new JSONObject(info);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            //获取优惠券列表
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            if (!jsonObject.optString("data").equals("{}")) {
                                // This local list shadows the field, which is why the field is
                                // reached through MyDiscountActivity.this.
                                List<YHQBean> list = gson.fromJson(data.optString("results"), new TypeToken<List<YHQBean>>() {
                                }.getType());
                                MyDiscountActivity.this.list.addAll(list);
                                if (yhqBean != null) {
                                    // Marks the caller's coupon again whenever it is among the
                                    // loaded rows; if the id appears more than once,
                                    // selectedPosition keeps the last match.
                                    for (int i = 0; i < MyDiscountActivity.this.list.size(); i++) {
                                        if (MyDiscountActivity.this.list.get(i).getId().equals(yhqBean.getId())) {
                                            MyDiscountActivity.this.list.get(i).setSelected(true);
                                            selectedPosition = i;
                                        }
                                    }
                                }
                                couponAdapter.notifyDataSetChanged();

                                // count is the server's total across all pages. For example, with
                                // count 25, after 20 rows load-more stays on; after 25 rows it is
                                // turned off.
                                int count = data.optInt("count");
                                if (MyDiscountActivity.this.list.size() >= count) {
                                    refreshLayout.setEnableLoadmore(false);
                                }

                                // Decided by the server total rather than by the local size, so an
                                // empty result shows the hint in place of the list.
                                if (count < 1) {
                                    recycle.setVisibility(View.GONE);
                                    no_hint.setVisibility(View.VISIBLE);
                                } else {
                                    recycle.setVisibility(View.VISIBLE);
                                    no_hint.setVisibility(View.GONE);
                                }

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
                        stopLoadRefresh();
                        // Rolls back only a failed load-more whose number is still current. When
                        // page 3 fails, pageNumber returns to 2 and the next load-more asks for
                        // page 3 again; if a refresh has since reset it to 1, it is left as is.
                        if (page > 1 && pageNumber == page) {
                            pageNumber = page - 1;
                        }
                        refreshLayout.setEnableLoadmore(true);
                        Toast.makeText(getMContext(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into the text "null" before trim, so
                        // trim is never called on null.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * Both calls are made because a response may end either a pull-to-refresh or a load-more.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Receives coupon updates through EventBus on the main thread and copies only the status onto
     * the first loaded coupon with the same id; coupons that are not loaded are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YHQBean event) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(event.getId())) {
                list.get(i).setStatus(event.getStatus());
                break;
            }
        }
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_mine_discount);
    }

    @Override
    public void initDoMethod() {

    }
}
