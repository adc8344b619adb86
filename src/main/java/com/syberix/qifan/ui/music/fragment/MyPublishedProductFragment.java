/*
 * Shows the signed-in user's published music as a paged list that supports pull-to-refresh and
 * load-more, and fills it from the music API. The fragment's list and the adapter share one
 * backing list, so getSearch and the delete menu change it in place and then notify the adapter.
 * pageNumber records the last page requested. A refresh, onResume or a published-song event resets
 * it to 1, and load-more advances it. Both network calls require the host activity to be
 * MyMusicProductionActivity, whose progress bar they show and hide. The calls are collected in
 * requestDisposables and cancelled in onDestroy.
 */
package com.syberix.qifan.ui.music.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.databean.bus.PublishedMusicBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.music.MusicPlayActivity;
import com.syberix.qifan.ui.music.MyMusicProductionActivity;
import com.syberix.qifan.ui.music.adapter.PublishedMusicAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyPublishedProductFragment extends BaseFragment {


    private View view;
    private RecyclerView recycle;
    /**
     * Built once over the same list instance held in list, so adding to or removing from list
     * followed by notifyDataSetChanged is how rows change on screen.
     */
    PublishedMusicAdapter publishedMusicAdapter;
    private List<MusicDataBean> list = new ArrayList<>();

    private RefreshLayout refreshLayout;
    /**
     * Page most recently requested. Its value starts at 1, load-more increments it before the
     * call, and a failed load-more rolls it back.
     */
    private int pageNumber = 1;
    /**
     * Holds every request started by getSearch and delMusic so that onDestroy can cancel any still
     * in flight.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    private TextView no_hint;
    //bus  ,using@Subscribe annotation in order to ask EventBus to call back that particular function if any events are posted to it


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registering here makes EventBus deliver any pending sticky PublishedMusicBean straight
        // away, and onDestroyView undoes it, so each created view is paired with one registration.
        EventBus.getDefault().register(this);  // Using the getDefault() method to get an instance of EventBus and register itself with it

        // The inflated view is kept across view re-creation. When it already exists it is detached
        // from its old parent so the container can add it again, and the listeners below are not
        // installed twice.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_local_music, container, false);
            recycle = view.findViewById(R.id.reList);
            no_hint = view.findViewById(R.id.no_hint);
            refreshLayout = view.findViewById(R.id.refreshLayout);

            // Starts with the empty-hint showing. Only a successful page-one response with a count
            // of at least 1 switches to the list.
            recycle.setVisibility(View.GONE);
            no_hint.setVisibility(View.VISIBLE);


            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));// 创建布局管理
            recycle.setItemAnimator(new DefaultItemAnimator());// 设置Item增加、移除动画

            publishedMusicAdapter = new PublishedMusicAdapter(R.layout.item_myproduct_music, list);

            recycle.setAdapter(publishedMusicAdapter);
            // Only the box and img_more child views are handled. The position check guards against
            // a tap on a row whose data has just been cleared or removed from list.
            publishedMusicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (position < list.size()) {
                        if (view.getId() == R.id.box) {
                            Intent intent = new Intent(getActivity(), MusicPlayActivity.class);
                            intent.putExtra("MusicDataBean", (Serializable) list.get(position));
                            ActivityUtils.startActivity(intent);
                        } else if (view.getId() == R.id.img_more) {
                            showPopMenu(view, list.get(position), position);
                        }
                    }


                }
            });


            MaterialHeader header = new MaterialHeader(getActivity());

            header.setColorSchemeColors(Color.parseColor("#2f384a"));
            refreshLayout.setRefreshHeader(header);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Resets to the first page so that the response clears list instead of
                    // appending to it.
                    pageNumber = 1;
                    getSearch(pageNumber + "");

                    // Load-more is turned back on here because getSearch turns it off once list
                    // holds every result, and after a refresh more pages may exist again.
                    refreshLayout.setEnableLoadmore(true);  // very important setEnableloadmore

                }
            });
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Advances before the request, so for example a third load-more asks for page
                    // 4. If that request fails, the error handler sets it back to 3.
                    pageNumber = pageNumber + 1;
                    getSearch(pageNumber + "");
                }
            });

        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1 and re-enables load-more, which discards
        // any pages loaded earlier. refreshLayout is already set here because onCreateView runs
        // before onResume.
        pageNumber = 1;
        getSearch(pageNumber + "");
        refreshLayout.setEnableLoadmore(true);
    }

    private CustomPopWindow mCustomPopWindow;

    //self menu
    private void showPopMenu(View view, final MusicDataBean musicDataBean, int position) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_published, null);
        //测量
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // The popup content is measured with UNSPECIFIED specs first so its width is known before
        // it is shown. Shifting the popup left by that width, plus 10, lines its right side up
        // near the anchor.
        int xOff = -contentView.getMeasuredWidth();

        int yOff = contentView.getMeasuredHeight();

        handleLogic(contentView, musicDataBean, position);

        // Kept in a field so the menu's click listener can dismiss this popup.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .create()
                .showAsDropDown(view, xOff + 10, -55);
    }

    /**
     * The listener always dismisses the popup first and then acts only on menu1. Other clicks just
     * close the menu.
     */
    private void handleLogic(View contentView, final MusicDataBean musicDataBean, int position) {
                /*
                pop 自己的menu
                 */
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                if (v.getId() == R.id.menu1) {
                    // The delete request is sent with the row's LucasPrimary, and the row is
                    // removed from list at once without waiting for the server's answer. A failed
                    // delete only shows a toast and does not restore the row.
                    delMusic(list.get(position).getLucasPrimary());
                    list.remove(position);
                    publishedMusicAdapter.notifyDataSetChanged();

                }

            }
        };
        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
    }

    /**
     * Ends both the refresh and the load-more animation, whichever is running, and both request
     * callbacks in this fragment call it on success and on failure.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    /*
    my personal music
     */
    public void getSearch(String pagenumber) {
        (((MyMusicProductionActivity)getActivity())).mProgressBarHandler.show();
        // Fetches one page of the user's music off the main thread and handles it on the main
        // thread. The callback hides the progress bar and stops the refresh animations before it
        // parses anything.
        disposable = Network.getMusicApi().getMyProductMusic(pagenumber)
                .subscribeOn(Schedulers.io()) // 打响思想第一枪:Observable在IO线程 绑定订阅，IO线程缓存池
                .observeOn(AndroidSchedulers.mainThread())// 打响思想第一枪:observe()指Observer 观察的线程(可不写):这里我们在请求网络数据后在UI线程刷新铺处理数据，
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   (((MyMusicProductionActivity)getActivity())).mProgressBarHandler.hide();
                                   stopLoadRefresh();
                                   String responseInfo = responseBody.string();
                                   LogUtils.json(responseInfo);
                                   JSONObject json = new JSONObject(responseInfo);
                                   // The status field is checked through LucasUtil.isok. A data
                                   // value of exactly "{}" is treated as no payload, and in that
                                   // case, or when the status fails, the server's message field is
                                   // shown as a toast.
                                   if (LucasUtil.isok(json.optString("status"))) {
                                       if (!json.optString("data").equals("{}")) {
                                           Gson gson = new Gson();
                                           // data holds a nested JSON object. Its results array is
                                           // turned into MusicDataBean objects by Gson, and its
                                           // count field is the total number of items across all
                                           // pages.
                                           JSONObject json2 = new JSONObject(json.optString("data"));
                                           List<MusicDataBean> beans = gson.fromJson(json2.optString("results"), new TypeToken<List<MusicDataBean>>() {
                                           }.getType());
                                           // The page argument is compared as a string, so only
                                           // the exact text "1" clears the old rows before
                                           // appending. Any other page is added to the end of
                                           // list.
                                           if (pagenumber.equals("1")) {
                                               list.clear();
                                           }
                                           list.addAll(beans);
                                           publishedMusicAdapter.notifyDataSetChanged();
                                           int count = json2.optInt("count");
                                           // Once list holds the server's total, load-more is
                                           // disabled. For example, with a count of 25, load-more
                                           // turns off when the page that brings list to 25 rows
                                           // arrives.
                                           if (list.size() >= count) {
                                               refreshLayout.setEnableLoadmore(false);
                                           }

                                           // The choice between the list and the empty hint
                                           // depends on the server's total count, not on how many
                                           // rows are in list.
                                           if (count < 1) {
                                               recycle.setVisibility(View.GONE);
                                               no_hint.setVisibility(View.VISIBLE);
                                           } else {
                                               recycle.setVisibility(View.VISIBLE);
                                               no_hint.setVisibility(View.GONE);
                                           }
                                       } else {
                                           String str = json.optString("message");
                                           showToast(str);
                                       }
                                   } else {
                                       String str = json.optString("message");
                                       showToast(str);
                                   }

                               }

                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                (((MyMusicProductionActivity)getActivity())).mProgressBarHandler.hide();
                                stopLoadRefresh();
                                // The page number is rolled back only if the failed request is
                                // still the latest page and is past page 1. A failed refresh
                                // leaves it at 1, and the failure of an older, superseded request
                                // does not disturb a newer one.
                                if (pagenumber.equals(pageNumber + "") && pageNumber > 1) {
                                    pageNumber--;
                                }
                                // 1.notice the exception and respond 2. set the useful setting after get data
                                Toast.makeText(getActivity(), "获得网络个人曲库网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        });
        requestDisposables.add(disposable);
    }


    /*
    del this music
     */
    public void delMusic(String Id) {
        (((MyMusicProductionActivity)getActivity())).mProgressBarHandler.show();
        // Deletes one item on the server by its id and reports the outcome only by toast. The
        // local list was already updated by the caller.
        disposable = Network.getMusicApi().delMusic(Id)
                .subscribeOn(Schedulers.io()) // 打响思想第一枪:Observable在IO线程 绑定订阅，IO线程缓存池
                .observeOn(AndroidSchedulers.mainThread())// 打响思想第一枪:observe()指Observer 观察的线程(可不写):这里我们在请求网络数据后在UI线程刷新铺处理数据，
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   (((MyMusicProductionActivity)getActivity())).mProgressBarHandler.hide();
                                   stopLoadRefresh();
                                   String responseInfo = responseBody.string();
                                   LogUtils.json(responseInfo);
                                   JSONObject json = new JSONObject(responseInfo);
                                   if (LucasUtil.isok(json.optString("status"))) {
                                       showToast("删除成功！");
                                   } else {
                                       String str = json.optString("message");
                                       showToast(str);
                                   }

                               }

                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                (((MyMusicProductionActivity)getActivity())).mProgressBarHandler.hide();
                                stopLoadRefresh();
                                // 1.notice the exception and respond 2. set the useful setting after get data
                                Toast.makeText(getActivity(), "删除音乐网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());

                            }
                        });
        requestDisposables.add(disposable);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any outstanding requests, so their callbacks do not run against the
        // destroyed fragment. After disposal the container also disposes anything added to it
        // later.
        requestDisposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This balances the register call in onCreateView, so the fragment stops receiving events
        // while it has no view.
        EventBus.getDefault().unregister(this);  // incase leaking
    }

    // This method will be called when a PublishedMusicBean is posted
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
//    ThreadMode.MAIN means that this method will be called on the main thread.
    public void onMessageEvent(PublishedMusicBean publishedMusicBean) {
        // The event is sticky, so it can arrive on registration even if it was posted before this
        // fragment existed. It is removed after handling so that the next onCreateView
        // registration does not process it again.
        LogUtils.e("曲库我的作品中的发布，收到粘性本地发布了歌曲的粘性事件");
        // Only an event that reports a completed publish triggers a reload from page 1. Any other
        // event is just consumed.
        if (publishedMusicBean.getIs_piblished()) {
            pageNumber = 1;
            getSearch(pageNumber + "");
        }
        //  after reveive sticky,delete right now
        EventBus.getDefault().removeStickyEvent(publishedMusicBean);
    }

}
