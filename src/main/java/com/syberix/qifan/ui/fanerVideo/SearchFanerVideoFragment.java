/*
 * Shows a two-column grid of videos loaded page by page from the server, with pull-to-refresh,
 * load-more and a row of category chips. The chips come from a cached JSON list or from
 * getSelection; a tap posts the chip index to mSelectedClass, and its observer restarts paging at
 * page 1 for that category. Both getSearch overloads share list with the adapter, along with the
 * pageNumber cursor, the server total in count and the no_hint view. A first-page response
 * replaces list, later pages append to it, and each outcome ends the indicators through
 * stopLoadRefresh.
 */
package com.syberix.qifan.ui.fanerVideo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.Controller.ViewKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.XFanerVideoAdapter;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SearchFanerVideoFragment extends BaseFragment {

    private XFanerVideoAdapter jingxuanVideoAdapter;

    private View view;
    private RecyclerView recycle;

    private RefreshLayout refreshLayout;

    private List<VideoDataBean> list = new ArrayList<>();
    /**
     * Next page to request during load-more; it is advanced before a request and stepped back by
     * the error handlers when that request fails.
     */
    private int pageNumber = 1;

    private String type = "0";


    /**
     * Total result count from the last successful response; getSearch compares list.size() with it
     * to stop load-more.
     */
    private int count = 1;

    private View no_hint;

    /**
     * Handle of the latest search request, kept so a category change can cancel it before a
     * response for the old category lands in list.
     */
    private Disposable searchDisposable;

    /**
     * Requests the given page for the selected category tab, or unfiltered when none is selected.
     */
    private void loadPage(int page) {
        // mSelectedClass stays null until a chip is tapped, since getSelection only marks the
        // first chip selected visually, so the first loads run without a category id.
        Integer selected = mSelectedClass.getValue();
        if (selected != null) {
            getSearch(type, page, listMajor.get(selected).getId());
        } else {
            getSearch(type, page);
        }
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {



        // The inflated view is kept across onCreateView calls. On reuse it is detached from its
        // old parent, because a view that has a parent cannot be added to another, and all setup
        // below runs only on the first inflate.
        if (view!=null){
            ViewGroup parent= (ViewGroup) view.getParent();
            if (parent!=null){
                parent.removeView(view);
            }
        }else {
            view = inflater.inflate(R.layout.fragment_faner_video,container,false);
            linear_container = view.findViewById(R.id.linear_container);
            recycle = view.findViewById(R.id.reList);
            no_hint = view.findViewById(R.id.no_hint);

            no_hint.setVisibility(View.VISIBLE);//默认显示没有视频的提示。



            refreshLayout=view.findViewById(R.id.refreshLayout);

            MaterialHeader header = new MaterialHeader(getActivity());
            header.setColorSchemeColors(Color.parseColor("#2f384a"));
            refreshLayout.setRefreshHeader(header);
            refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            /**
             * 刷新
             */
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                /**
                 * 请求刷新接口code
                 */
                pageNumber=1;
                //下拉搜索
                loadPage(1);
            });
            /**
             * 加载更多
             */
            refreshLayout.setOnLoadmoreListener(refreshLayout -> {
                // The cursor advances before the request; if the request fails, the error handler
                // moves it back, for example from 3 to 2, so the next pull retries page 3.
                pageNumber = pageNumber + 1;
                loadPage(pageNumber);
            });
            /**
             * 先关闭滑动
             */
            recycle.setNestedScrollingEnabled(false);
            /**
             * 设置两列网格排列
             */
            recycle.setLayoutManager(new GridLayoutManager(getActivity(),2));
            /**
             * 创建适配器将数据传递给适配器
             */
            jingxuanVideoAdapter = new XFanerVideoAdapter(R.layout.item_pickvideo,list);
            /**
             * 绑定适配器
             */
            recycle.setAdapter(jingxuanVideoAdapter);
            //默认开始的时候，先加载第一个栏目的内容
            pageNumber=1;
            // The first page loads unfiltered right away, without waiting for the category list
            // loaded below.
            getSearch(type,pageNumber);
            //这边先加载分类的列表
            if (!CacheKnife.INSTANCE.get("视频行当").equals("-1")) {
                listMajor = new Gson().fromJson(CacheKnife.INSTANCE.get("视频行当"), new TypeToken<List<MajorBean>>() {}.getType());
                loadClass(listMajor);
                ThreadUtils.runOnUiThread(this::getSelection);
            }else {
                getSelection();
            }
            // Bound to the fragment's lifecycle, so selections are delivered only while it is at
            // least started.
            mSelectedClass.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    //已经选择好视频的类型
                    if (searchDisposable != null) {
                        // Cancelling the running request keeps a late page from the previous
                        // category from being appended after the reset.
                        searchDisposable.dispose();
                    }
                    pageNumber=1;
                    // The chip's index is used to index listMajor, so the chips must have been
                    // built from that same list.
                    getSearch(type,pageNumber,listMajor.get(integer).getId());
                    // Recolours every chip: the selected one gets mainColor with white text, the
                    // rest get white with black text.
                    for (int i = 0; i < textViewsList.size(); i++) {
                        if (i == integer) {
                            TextView textView = textViewsList.get(i);
                            textView.setBackgroundColor(getResources().getColor(R.color.mainColor));
                            textView.setTextColor(Color.WHITE);
                        }else{
                            TextView textView = textViewsList.get(i);
                            textView.setBackgroundColor(getResources().getColor(R.color.white));
                            textView.setTextColor(Color.BLACK);
                        }
                    }
                }
            });




        }
        return view;
    }
    LinearLayout linear_container;
    List<MajorBean> listMajor;
    private MutableLiveData<Integer> mSelectedClass = new MutableLiveData<>();
    private List<TextView> textViewsList = new ArrayList<>();
    /**
     * Rebuilds the chip row from scratch. Clearing textViewsList and the container first keeps
     * repeated calls, cached and then fetched, from duplicating chips. Chip i in textViewsList
     * matches entry i of the list.
     */
    public void loadClass(List<MajorBean> list){
        textViewsList.clear();//先清除
        linear_container.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            int finalI = i;
            MajorBean majorBean = list.get(i);
            TextView textView = new TextView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins and padding here are raw pixels, while setTextSize(15) is in sp.
            layoutParams.setMargins(15,0,15,0);
            textView.setLayoutParams(layoutParams);
            textView.setText(majorBean.getTitle());
            textView.setTextSize(15);
            // The first colour comes from the bean's selected flag; later changes are applied by
            // the mSelectedClass observer.
            if (majorBean.isSelected()){
                textView.setBackgroundColor(getResources().getColor(R.color.mainColor));
                textView.setTextColor(Color.WHITE);
            }else{
                textView.setBackgroundColor(getResources().getColor(R.color.white));
                textView.setTextColor(Color.BLACK);
            }
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(23,3,23,3);
            ViewKnife.INSTANCE.setRadius(textView,30);
            //设置点击事件
            textView.setOnClickListener(v -> {
                // postValue hands the index to the main thread; if several taps land before
                // dispatch, only the last index is delivered.
                mSelectedClass.postValue(finalI);



            });
            textViewsList.add(textView);
            linear_container.addView(textView);
        }

    }


    /**
     * Requests a page filtered by category. A page other than 1 is skipped once list already holds
     * count items: with count 24 and 24 videos loaded, page 4 only shows the end toast and stops
     * the indicators.
     */
    public void getSearch(String type,int pageNumber,String id) {
        if (list.size()>=count&&(pageNumber!=1)){
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
        }else {
            // The subscription is stored both in searchDisposable and in the inherited disposable
            // field. The request runs on the io scheduler and results arrive on the main thread,
            // where list and the views may be touched.
            disposable = searchDisposable = Network.getUtilApi().get_faner_video_class(type,pageNumber+"",id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            String string = responseBody.string();
                            XLogUtils.json(string);
                            JSONObject jsonObject = new JSONObject(string);
                            if (XNetUtil.isOk(jsonObject)) {
                                // This pageNumber is the parameter, not the field, so only a
                                // page-1 response replaces the list; later pages append.
                                if (pageNumber==1){
                                    list.clear();
                                }
                                Gson gson=new Gson();
                                // data arrives as a JSON object holding count and a results array
                                // that Gson maps to VideoDataBean.
                                JSONObject data = new JSONObject(jsonObject.optString("data"));
                                count = data.optInt("count");
                                List<VideoDataBean> p_video=gson.fromJson(data.optString("results"),new TypeToken<List<VideoDataBean>>(){}.getType());
                                // The no-video hint follows only this response's result count.
                                if (p_video.size()>0){
                                    no_hint.setVisibility(View.GONE);//隐藏没有视频的提示
                                }else {
                                    no_hint.setVisibility(View.VISIBLE);
                                }
                                list.addAll(p_video);
                                jingxuanVideoAdapter.notifyDataSetChanged();
                            }
                            // The indicators are closed whether or not isOk passed, so a rejected
                            // response still ends the spinner.
                            stopLoadRefresh();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            stopLoadRefresh();
                            // The field is stepped back only if it still equals the failed page,
                            // so a newer request's cursor is not overwritten; page 1 is never
                            // stepped back.
                            if (pageNumber != 1 && SearchFanerVideoFragment.this.pageNumber == pageNumber) {
                                SearchFanerVideoFragment.this.pageNumber = pageNumber - 1;
                            }
                            Toast.makeText(getActivity(),"网络请求失败！", Toast.LENGTH_SHORT).show();
                            LogUtils.e(throwable.getMessage());
                            LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                        }
                    });
        }

    }


    /**
     * 按类型分页查询
     * @param type
     * @param pageNumber
     */
    public void getSearch(String type,int pageNumber) {
        // Uses the same end check, parsing and rollback as the category overload, but sends no
        // category id to the server.
        if (list.size()>=count&&(pageNumber!=1)){
            ToastUtils.showShort("已经到底");
            stopLoadRefresh();
        }else {
            disposable = searchDisposable = Network.getUtilApi().get_faner_video_class(type,pageNumber+"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            String string = responseBody.string();
                            XLogUtils.json(string);
                            JSONObject jsonObject = new JSONObject(string);
                            if (XNetUtil.isOk(jsonObject)) {
                                if (pageNumber==1){
                                    list.clear();
                                }
                                Gson gson=new Gson();
                                JSONObject data = new JSONObject(jsonObject.optString("data"));
                                count = data.optInt("count");
                                List<VideoDataBean> p_video=gson.fromJson(data.optString("results"),new TypeToken<List<VideoDataBean>>(){}.getType());
                                if (p_video.size()>0){
                                    no_hint.setVisibility(View.GONE);//隐藏没有视频的提示
                                }else {
                                    no_hint.setVisibility(View.VISIBLE);
                                }
                                list.addAll(p_video);
                                jingxuanVideoAdapter.notifyDataSetChanged();
                            }
                            stopLoadRefresh();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            stopLoadRefresh();
                            if (pageNumber != 1 && SearchFanerVideoFragment.this.pageNumber == pageNumber) {
                                SearchFanerVideoFragment.this.pageNumber = pageNumber - 1;
                            }
                            Toast.makeText(getActivity(),"网络请求失败！", Toast.LENGTH_SHORT).show();
                            LogUtils.e(throwable.getMessage());
                            LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                        }
                    });
        }

    }

    /**
     * Fetches the category list, caches its raw JSON under the same key read in onCreateView,
     * marks the first entry selected and rebuilds the chips. On failure it only logs, so any chips
     * built from the cache stay in place.
     */
    public void getSelection() {
        disposable = Network.getUtilApi().getSelection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        LogUtils.json(string);
                        JSONObject jsonObject = new JSONObject(string);
                        if (XNetUtil.isOk(jsonObject)) {
                            JSONObject data = new JSONObject(jsonObject.optString("data"));//有一个data
                            listMajor = new Gson().fromJson(data.optString("majors"), new TypeToken<List<MajorBean>>() {}.getType());
                            CacheKnife.INSTANCE.put("视频行当",data.optString("majors"));
                            listMajor.get(0).setSelected(true);//默认第一个选中
                            loadClass(listMajor);//这里需要重新加载列表内容。
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("视频浏览记录刷新网络请求失败!");
                        LogUtils.e(throwable.getMessage());
                    }
                });
    }


    /**
     * Ends both the pull-to-refresh and the load-more animations, since either one may have
     * started the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

}
