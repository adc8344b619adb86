/*
 * Shows a paged list of one-to-one courses in a pull-to-refresh list, plus two entry buttons: one
 * for a WeChat customer-service chat and one for a web page. initData fetches page 1 and sets up
 * the refresh and load-more listeners. Each listener calls getCourse, which appends each page's
 * results to the list that the adapter also holds. Tapping a row opens O2oClassDetailActivity for
 * a result, and a RESULT_OK reply marks the tapped row with state 1. pageNumber and
 * currentPosition are the state that this flow shares.
 */
package com.syberix.qifan.ui.one2one;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.CourseAdapter2;
import com.syberix.qifan.adapters.FanerVideoTutorAdapter;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.search.Search2Activity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class One21Course2Fragment extends BaseFragment {

    /**
     * Kept across view re-creation, so the layout is inflated and wired only once for each
     * fragment instance.
     */
    private View view;
    private View serach_Lin;

    private RecyclerView recy_video;
    private FanerVideoTutorAdapter fanerVideoTutorAdapter;
    private ImageView nocourse;
    private RelativeLayout re_bad_net;
    private RefreshLayout refreshLayout;
    private int pageNumber = 1;
    private List<AuthorBean> listRecomTutor = new ArrayList<>();
    private CourseAdapter2 courseAdapter;
    private CardView bt_callweixin,card_situation;
    /**
     * The same instance is handed to the adapter, so it must only be changed in place and then
     * followed by notifyDataSetChanged; never reassign it.
     */
    private List<CourseDataBean> list = new ArrayList<>();
    /**
     * Index of the row last opened for a result. Read back in onActivityResult; it stays -1 until
     * a row is tapped.
     */
    private int currentPosition = -1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to its previous container, and adding it again
        // without detaching it first would throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_faner_course2, container, false);
            re_bad_net = view.findViewById(R.id.re_bad_net);
            serach_Lin = view.findViewById(R.id.serach_Lin);

            recy_video = view.findViewById(R.id.recy_video);

            refreshLayout = view.findViewById(R.id.refreshLayout);
            bt_callweixin=view.findViewById(R.id.bt_callweixin);
            card_situation=view.findViewById(R.id.card_situation);
            nocourse = view.findViewById(R.id.nocourse);
            nocourse.setVisibility(View.INVISIBLE);
                 recy_video.setLayoutManager(new LinearLayoutManager(getActivity()));
                recy_video.setItemAnimator(new DefaultItemAnimator());
                // The adapter renders straight from list, so getCourse's clear and addAll show up
                // after each notify.
                courseAdapter = new CourseAdapter2(R.layout.item_course2, list);
                recy_video.setAdapter(courseAdapter);


                  courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                      @Override
                      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                          // Guards against a tap arriving after a refresh has cleared or shrunk
                          // list.
                          if (position < list.size()) {
                              // The event is labeled with the course author's name, so analytics
                              // can group taps by tutor.
                              MobclickAgent.onEvent(getActivity(), "121_module_cell", list.get(position).getAuthor().getName());
                              currentPosition = position;
                              Intent intent = new Intent(Utils.getApp(), O2oClassDetailActivity.class);
                              intent.putExtra("OneToOneDataBean", (Serializable) list.get(position));
                              // Request code 1 is the value onActivityResult checks for.
                              ActivityUtils.startActivityForResult(getActivity(), intent, 1);
                          }
                      }
                  });

                // Stays visible until the first getCourse callback hides it.
                getMProgressBarHandler().show();
                serach_Lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtils.startActivity(Search2Activity.class);
                    }
                });
                // Both entry buttons log the same event id, so analytics cannot tell them apart.
                bt_callweixin.setOnClickListener(v -> {
                    callWeiService();
                    MobclickAgent.onEvent(getActivity(),"121_module_cell_from_index");
                });
                card_situation.setOnClickListener(v -> {
                    BaseWebActivity.directStart(getActivity(), FanerConstant.COURSE_121);
                    MobclickAgent.onEvent(getActivity(),"121_module_cell_from_index");
                });
                // Only runs on first creation, so listeners and the first page request are not
                // repeated when the cached view is reused.
                initData();

        }


        return view;
    }


    public void initData() {
        pageNumber = 1;
        // The page 1 request is sent before the header, footer and listeners are attached.
        getCourse("" +pageNumber);
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Load-more may have been disabled because the last page was reached, so it is
                // turned back on before reloading from page 1.
                refreshLayout.setEnableLoadmore(true);
                pageNumber = 1;
                getCourse("" + pageNumber);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // The page number advances before the request and is stepped back if the
                // request fails. The bad-network retry starts over from page 1.
                pageNumber = pageNumber + 1;
                getCourse("" + pageNumber);
            }
        });

    }


    /**
     * Opens a WeChat customer-service chat through the WeChat open SDK, using an app id, corp id
     * and chat URL.
     */
    public void callWeiService(){
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(
                getActivity(),
                "YOUR_WECHAT_APP_ID"
        );
        // Minimum WeChat SDK version that supports customer service chat
        if(iwxapi.getWXAppSupportAPI()>= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT){
            // When the installed WeChat is too old, the method does nothing and shows no message.
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";                 // 企业 ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";     // 客服链接
            iwxapi.sendReq(req);
        }
    }

    /**
     * Fetches one page of courses and merges it into list. Page "1" replaces the contents, and any
     * other page appends to them. Both callbacks run on the main thread, end any refresh or
     * load-more animation, hide the progress bar and re-enable load-more.
     */
    public void getCourse(String pageId) {
        // A string comparison, so only exactly "1" resets the list. The list is cleared before the
        // request, so a failed refresh leaves it empty.
        if (pageId.equals("1")) {
            list.clear();
            courseAdapter.notifyDataSetChanged();
        }
        // Disabled while the request is in flight, so a second load-more cannot fire and append
        // the same page twice.
        refreshLayout.setEnableLoadmore(false);
        disposable = Network.getCourseApi().getCourse(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        // A ResponseBody can be read only once, so the text is kept in s for
                        // logging and parsing.
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject jsonObject = new JSONObject(s);

                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            // data is parsed before this check, so a missing data value would
                            // throw in the JSONObject constructor before this point is reached.
                            if (!jsonObject.optString("data").equals("{}")) {
                                List<CourseDataBean> new_list = gson.fromJson(data.optString("results"), new TypeToken<List<CourseDataBean>>() {
                                }.getType());
                                list.addAll(new_list);
                                courseAdapter.notifyDataSetChanged();
                                // count is the server's total. For example, with count 25 and
                                // pages of 10, list holds 30 after page 3 and 30 >= 25 turns
                                // load-more off. A missing count reads as 0, which also turns it
                                // off.
                                int count = data.optInt("count");
                                if(list.size()>=count){
                                    refreshLayout.setEnableLoadmore(false);
                                }

                                // The empty image depends on the server total, not on list size.
                                if(count<1){
                                    // 空数据页面
                                    nocourse.setVisibility(View.VISIBLE);
                                }else{
                                    nocourse.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.optString("message"));
                            }

                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                        // Reached for any parsed response, including an error status, so the
                        // spinner and bad-network panel are cleared either way.
                        getMProgressBarHandler().hide();
                        re_bad_net.setVisibility(View.INVISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getMProgressBarHandler().hide();
                        refreshLayout.setEnableLoadmore(true);
                        stopLoadRefresh();
                        // Steps the page back only when the failed request is the page pageNumber
                        // now points to. For example, a failed load-more of page 3 returns
                        // pageNumber to 2, so the next load-more asks for 3 again. Page 1 is never
                        // stepped back.
                        if (pageId.equals(pageNumber + "") && pageNumber > 1) {
                            pageNumber--;
                        }
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                        re_bad_net.setVisibility(View.VISIBLE);
                        // The listener is set on each failure. Tapping it reloads from page 1
                        // rather than retrying the failed page.
                        re_bad_net.setOnClickListener(v -> {
                            pageNumber = 1;
                            getCourse("" + pageNumber);
                        });
                    }
                });
    }

    /**
     * Ends both animations, because the caller does not know whether a refresh or a load-more
     * started the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the detail screen marks the tapped course with state 1 in place, so the
        // row updates without another request.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            LogUtils.e("收到了购买121成功成功的返回事件");

            // Relies on currentPosition still pointing into list. A refresh between the tap and
            // the result changes which item that index holds.
            list.get(currentPosition).setState(1);
            courseAdapter.notifyDataSetChanged();
        }
    }
}
