/*
 * Shows the user's orders in a paged list with pull-to-refresh and load-more, and lets each row be
 * paid or cancelled. initPrepareMethod binds the views and calls initData, which requests page 1,
 * builds the adapter and wires the refresh listeners. getSearch fetches one page, appends it to
 * listOrderBean and switches load-more off once the list holds the server's count. The pay button
 * records the row in gpToPayPosition before opening FanerPayActivity, and onMessageEvent later
 * uses that index to mark the row paid or swap its order id when a PayRes event arrives.
 * cancelOrder asks the server to cancel, then changes the matching rows' status locally without
 * reloading.
 */
package com.syberix.qifan.ui.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.R;
import com.syberix.qifan.Xpay.PayRes;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.pay.FanerPayActivity;
import com.syberix.qifan.ui.usercenter.adapter.MyOrdersAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的订单页面
 */
public class MyOrdersActivity extends FanerBaseActivity {

    private RecyclerView recycle;
    private RefreshLayout refreshLayout;

    /**
     * Last page requested; load-more raises it before the request, and a failed request steps it
     * back.
     */
    private int pageNumber = 1;//页码
    /**
     * The list handed to the adapter; it is only cleared and appended to, never replaced, and each
     * change here is followed by notifyDataSetChanged.
     */
    private List<OrderBean> listOrderBean = new ArrayList<>();
    MyOrdersAdapter myOrdersAdapter;
    private TextView no_hint;
    private ImageView img_back;

    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_mine_orders);
    }

    @Override
    public void initPrepareMethod() {


        refreshLayout = findViewById(R.id.refreshLayout);
        recycle = findViewById(R.id.recycle_mine);

        no_hint = findViewById(R.id.no_hint);
        // The empty hint stays up until a loaded page reports a count of at least one.
        no_hint.setVisibility(View.VISIBLE);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });

        initData();

    }


    @Override
    public void initDoMethod() {


    }

    public void initData() {
        pageNumber = 1;
        // The request starts before the adapter exists, which is why getSearch null-checks the
        // adapter when clearing; its result is posted to the main thread and so arrives after this
        // method has set the adapter below.
        getSearch(pageNumber);

        MaterialHeader header = new MaterialHeader(getMContext());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(header);

        recycle.setLayoutManager(new LinearLayoutManager(getMContext()));
        recycle.setItemAnimator(new DefaultItemAnimator());

        myOrdersAdapter = new MyOrdersAdapter(R.layout.item_usercenter_mine_orders, listOrderBean);
        recycle.setAdapter(myOrdersAdapter);
        myOrdersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_pay_order) { //支付
                    //判断订单是否已过期
                    long statt_time_footmark =  listOrderBean.get(position).getStart_time()+60*15; //订单开始时间+15分钟
                    // start_time is compared in seconds: with a start_time of 1000 the deadline is
                    // 1900, so at 1901 seconds the difference is -1 and the order counts as
                    // expired, while at exactly 1900 it can still be paid.
                    if(statt_time_footmark - TimeUtils.getNowMills()/1000 < 0){ //已过期
                        XToast.showLong("订单已过期，请重新下单~");
                        // Status 4 is set only in the local list; nothing is sent to the server.
                        listOrderBean.get(position).setStatus(4);
                        myOrdersAdapter.notifyDataSetChanged();
                    }else{ //未过期
                        Intent mIntent = new Intent(Utils.getApp(), FanerPayActivity.class);
                        mIntent.putExtra("orderBean", listOrderBean.get(position));
                        // The row is remembered by list index, not by order id, so that the
                        // payment result event can find it.
                        gpToPayPosition = position;
                        ActivityUtils.startActivity(mIntent);
                    }

                }else if(view.getId() == R.id.tv_cancel_order){ //取消订单
                    // ok() only dismisses the dialog; the cancel request is sent from no().
                    JinBinaryDialog exitDialog =new JinBinaryDialog(getMContext(),"是否确定取消订单？","取消","确定"){
                        @Override
                        public void ok() {
                            super.ok();
                            dismiss();
                        }

                        @Override
                        public void no() {
                            super.no();
                            // The position is passed along, but cancelOrder finds the rows to
                            // update by order id.
                            cancelOrder(listOrderBean.get(position).getOid(),listOrderBean.get(position).getGood_type(),position);
                        }
                    };
                    exitDialog.show();
                }

            }
        });




        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setEnableLoadmore(true);
                pageNumber = 1;
                getSearch(pageNumber);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; the error handler in getSearch undoes this if the
                // page fails.
                pageNumber++;
                getSearch(pageNumber);
            }
        });



    }


    public void getSearch(int pageNumber){
        // Load-more stays off while this request is pending, so a second page cannot be requested
        // at the same time; both callbacks turn it back on.
        refreshLayout.setEnableLoadmore(false);
        // Page 1 clears the list first, so a refresh replaces the rows instead of appending to
        // them.
        if (pageNumber == 1){
            listOrderBean.clear();
            if (myOrdersAdapter != null) {
                myOrdersAdapter.notifyDataSetChanged();
            }
        }

        //加载订单列表数据
        disposable = Network.getUtilApi().getOrders(""+pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Turned on here and possibly off again below once every order is loaded.
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();

                        // The body can be read only once, so it is kept as a string for logging
                        // and parsing.
                        String strResult = responseBody.string();
                        LogUtils.json(strResult);

                        JSONObject jsonObject = new JSONObject(strResult);
                        String status = jsonObject.optString("status");
                        if(LucasUtil.isok(status)){

                            Gson mGson = new Gson();


                            // data is parsed before the "{}" check; an empty data object shows the
                            // server message and leaves the list as it is.
                            JSONObject Data = new JSONObject(jsonObject.optString("data"));
                            if (!jsonObject.optString("data").equals("{}")) {
                                List<OrderBean>  responseList = mGson.fromJson(Data.optString("results"), new TypeToken<List<OrderBean>>() {
                                }.getType());
                                // Results are appended, so after page 3 the list holds all rows
                                // from pages 1 to 3.
                                listOrderBean.addAll(responseList);
                                myOrdersAdapter.notifyDataSetChanged();

                                int count = Data.optInt("count");
                                // For example, if count is 25 and three pages have brought the
                                // list to 25 rows, 25 >= 25 disables load-more.
                                if(listOrderBean.size() >= count){
                                    refreshLayout.setEnableLoadmore(false);
                                }

                                // Visibility follows the server's total count, not the size of the
                                // page just received.
                                if(count < 1){
                                    recycle.setVisibility(View.GONE);
                                    no_hint.setVisibility(View.VISIBLE);
                                }else{
                                    recycle.setVisibility(View.VISIBLE);
                                    no_hint.setVisibility(View.GONE);
                                }



                            }else{
                                ToastUtils.showShort( jsonObject.optString("message"));
                            }
                        }else{
                            ToastUtils.showShort( jsonObject.optString("message"));
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        // The field is rolled back only if it still equals the failed page: if
                        // load-more from page 2 to 3 fails, it goes back to 2 so the next
                        // load-more asks for page 3 again, but a refresh that has since reset it
                        // to 1 is left alone.
                        if (pageNumber > 1 && MyOrdersActivity.this.pageNumber == pageNumber) {
                            MyOrdersActivity.this.pageNumber = pageNumber - 1;
                        }
                        refreshLayout.setEnableLoadmore(true);
                        Toast.makeText(getMContext(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into "null", so trim() has a string
                        // to work on.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    //取消订单
    public void cancelOrder(String id,int good_type,int cancel_position){

        // good_type is sent as a string, the same way pageNumber is in getSearch.
        disposable = Network.getUtilApi().cancelOrder(id,""+good_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // A cancel reply also re-enables load-more and ends any refresh or
                        // load-more animation still running.
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        String strResult = responseBody.string();
                        LogUtils.json(strResult);

                        JSONObject jsonObject = new JSONObject(strResult);
                        String status = jsonObject.optString("status");
                        if(LucasUtil.isok(status)){
                            XToast.showShort("取消订单成功~");
                            // Status 3 is the value this screen gives an order after a successful
                            // cancel; the list is not reloaded. The row is found by its order id,
                            // as a refresh meanwhile may have moved it.
                            for (OrderBean bean : listOrderBean) {
                                if (id.equals(bean.getOid())) {
                                    bean.setStatus(3);
                                }
                            }
                            myOrdersAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showShort( jsonObject.optString("message"));
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoadRefresh();
                        Toast.makeText(getMContext(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    /**
     * Both indicators are finished whichever one was started.
     */
    public void stopLoadRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();

    }





    ////////////////////////////////////支付回调////////////////////////////////////


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayRes mPayRes) {
        LogUtils.e("收到订单支付的事件 gpToPayPosition =  :", gpToPayPosition);

        switch (mPayRes.getPayResStatus()) { //1:支付成功 4:更新订单号
            case 1:
                // -1 means no pay button has been tapped since the activity was created; after use
                // the index keeps its value, so a later event acts on the same row.
                if(gpToPayPosition!=-1){
                    listOrderBean.get(gpToPayPosition).setStatus(2);
                    LogUtils.e("收到订单支付成功的事件  :", listOrderBean.get(gpToPayPosition).getStatus());
                    // With ThreadMode.MAIN this handler already runs on the main thread, where
                    // runOnUiThread runs the block at once.
                    runOnUiThread(() -> {
                        myOrdersAdapter.notifyDataSetChanged();
                    });
                }

                break;
            case 4:
                if(gpToPayPosition!=-1){
                    // The row takes the order id carried in the event, so a later cancel of this
                    // row sends the new id.
                    listOrderBean.get(gpToPayPosition).setOid(mPayRes.getOrderBean().getOid());
                }

                break;
            default:
                break;

        }
    }


    /**
     * Index into listOrderBean of the row last sent to payment; -1 until a pay button is tapped.
     */
    private int gpToPayPosition = -1;
}
