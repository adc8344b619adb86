/*
 * Shows the tutors the user follows as a paged list with pull-to-refresh and load-more; each row
 * either opens a tutor page or toggles following. onCreateView builds the view once and calls
 * initData. initData requests page 1 through getNet, then sets up the adapter over the shared
 * listAuthor along with the click and refresh listeners. getNet fetches a page on an IO thread and
 * updates listAuthor and the views on the main thread, with pageNumber recording the last page
 * asked for. followTutor and defollowTutor send one row's change to the server and, on success,
 * set that row's attention flag so the row is redrawn without reloading the list.
 */
package com.syberix.qifan.ui.usercenter.mycollection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.search.adapter.SearchTutorAdapter;
import com.syberix.qifan.ui.tutor.TutorMainActivity;
import com.syberix.qifan.ui.tutor.TutorMasterMainActivity;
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

/**
 * 我的收藏
 * 导师
 */
public class MyCollectedTutorFragment extends BaseFragment {
    /**
     * Root view kept across onCreateView calls, so the list, its adapter and the loaded pages
     * survive when the fragment's view is recreated.
     */
    private View view;
    private RecyclerView recycle;
    private TextView no_hint;
    /**
     * Last page requested: raised by load-more, reset to 1 by refresh, and lowered again when a
     * later page fails.
     */
    private int pageNumber = 1;
    private RefreshLayout refreshLayout;
    private SearchTutorAdapter searchTutorAdapter;
    private List<AuthorBean> listAuthor = new ArrayList<>();
    /**
     * Container shown in place of no_hint when the server reports at least one followed tutor;
     * getNet switches the two.
     */
    private View box1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view may still sit in the previous container, and a view can have only one
        // parent, so it is detached before being returned.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_mine_follow_tutor, container, false);
            refreshLayout = view.findViewById(R.id.refreshLayout);
            recycle = view.findViewById(R.id.recycle_mine);
            no_hint = view.findViewById(R.id.no_hint);
            box1 = view.findViewById(R.id.box1);

            // Starts in the empty state until a reply reports a count above zero.
            no_hint.setVisibility(View.VISIBLE);
            initData();
        }
        return view;
    }


    /**
     * getNet(1) runs before the adapter is created, which is why getNet null-checks the adapter on
     * page 1. The reply is delivered on the main thread after this method returns, so the adapter
     * exists by then. Calling this method again would send another request and replace the
     * adapter.
     */
    public void initData() {
        pageNumber = 1;
        getNet(1);
        //下拉刷新设置
        MaterialHeader refreshHeader = new MaterialHeader(getActivity());
        refreshHeader.setColorSchemeColors(Color.parseColor("#2f384a"));
        refreshLayout.setRefreshHeader(refreshHeader);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setItemAnimator(new DefaultItemAnimator());
        searchTutorAdapter = new SearchTutorAdapter(R.layout.item_search_tutor, listAuthor);
        recycle.setAdapter(searchTutorAdapter);
        searchTutorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps and follow-button taps both arrive here and are told apart by child
                // view id. A user_soft of 2 opens TutorMasterMainActivity and any other value
                // opens TutorMainActivity; both receive the row's bean under "tutor".
                if (view.getId() == R.id.boxall) {//普通用户和导师
                    if (listAuthor.get(position).getUser_soft() == 2) {
                        Intent intent = new Intent(getActivity(), TutorMasterMainActivity.class);
                        intent.putExtra("tutor", (Serializable) listAuthor.get(position));
                        ActivityUtils.startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), TutorMainActivity.class);
                        intent.putExtra("tutor", (Serializable) listAuthor.get(position));
                        ActivityUtils.startActivity(intent);
                    }
                } else if (view.getId() == R.id.follow) {
                    // attention 0 is the state that followTutor changes to 1, so it triggers a
                    // follow and any other value triggers an unfollow. user_soft is sent as the
                    // type string, and position lets the reply update the same row.
                    if (listAuthor.get(position).getAttention() == 0) {
                        followTutor(listAuthor.get(position).getId(), listAuthor.get(position).getUser_soft() + "", position);
                    } else {
                        defollowTutor(listAuthor.get(position).getId(), listAuthor.get(position).getUser_soft() + "", position);
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 and turns load-more back on, since getNet switches
                // it off once every item is loaded.
                pageNumber = 1;
                getNet(pageNumber);
                refreshLayout.setEnableLoadmore(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request; the error handler lowers it again if this
                // page fails.
                pageNumber++;
                getNet(pageNumber);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, so the error handler uses
     * MyCollectedTutorFragment.this.pageNumber to reach the field.
     */
    public void getNet(int pageNumber) {
        // Page 1 replaces the list, so the list is cleared before the request and stale rows
        // disappear at once.
        if (pageNumber == 1) {
            listAuthor.clear();
            // The adapter is still null during the first call from initData, so notifying is
            // skipped then.
            if (searchTutorAdapter != null) {
                searchTutorAdapter.notifyDataSetChanged();
            }
        }
        disposable = Network
                .getUtilApi()
                .getMyTutor(pageNumber + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   stopLoadRefresh();
                                   String string = responseBody.string();
                                   LogUtils.json(string);
                                   JSONObject jsonObject = new JSONObject(string);
                                   if (LucasUtil.isok(jsonObject.optString("status"))) {
                                       Gson gson = new Gson();
                                       JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                                       if (!jsonObject.optString("data").equals("{}")) {
                                           List<AuthorBean> list = gson.fromJson(jsonObject1.optString("results"), new TypeToken<List<AuthorBean>>() {
                                           }.getType());
                                           listAuthor.addAll(list);
                                           searchTutorAdapter.notifyDataSetChanged();

                                           // Every tutor in this list is one the user follows, so
                                           // each new bean is marked as followed; these are the
                                           // same objects just added to listAuthor.
                                           for (AuthorBean bean : list) {
                                               bean.setAttention(1);
                                           }
                                           // count is the total across all pages. For example,
                                           // with count 25 and 20 items per page, page 2 brings
                                           // listAuthor to 25 and switches load-more off.
                                           int count = jsonObject1.optInt("count");
                                           if (listAuthor.size() >= count) {
                                               refreshLayout.setEnableLoadmore(false);
                                           }
                                           // Visibility follows count rather than list size, so a
                                           // missing count (optInt gives 0) shows the empty hint.
                                           if (count < 1) {
                                               box1.setVisibility(View.GONE);
                                               no_hint.setVisibility(View.VISIBLE);
                                           } else {
                                               box1.setVisibility(View.VISIBLE);
                                               no_hint.setVisibility(View.GONE);
                                           }
                                       } else {
                                           ToastUtils.showShort(jsonObject.optString("message"));
                                       }
                                   } else {
                                       ToastUtils.showShort(jsonObject.optString("message"));
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                stopLoadRefresh();
                                // Only a failed later page that is still the latest request rolls
                                // the field back, so a refresh that reset it to 1 is not undone.
                                // For example, if page 3 fails, the field returns to 2 and the
                                // next load-more asks for page 3 again.
                                if (pageNumber > 1 && MyCollectedTutorFragment.this.pageNumber == pageNumber) {
                                    MyCollectedTutorFragment.this.pageNumber = pageNumber - 1;
                                }
                                Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                // String.valueOf turns a null message into the text "null", so
                                // trim does not throw.
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        });
    }

    /**
     * 取消关注
     */
    public void defollowTutor(String author_id, String types, int position) {
        // Unfollows one tutor. On success only that row's attention flag changes to 0, and the row
        // stays in the list until the next refresh. The row is looked up by the position captured
        // at tap time.
        disposable = Network
                .getUtilApi()
                .defollowTutor(author_id, types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   String string = responseBody.string();
                                   LogUtils.json(string);
                                   JSONObject jsonObject = new JSONObject(string);
                                   if (LucasUtil.isok(jsonObject.optString("status"))) {
                                       ToastUtils.showShort("取消关注成功！");
                                       listAuthor.get(position).setAttention(0);
                                       searchTutorAdapter.notifyDataSetChanged();
                                   } else {
                                       ToastUtils.showShort(jsonObject.optString("message"));
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the row's flag is left unchanged, so the button keeps
                                // its previous state.
                                Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        });
    }

    /**
     * 关注
     */
    public void followTutor(String author_id, String types, int position) {
        // Follows one tutor again. On success the row's attention flag becomes 1, which switches
        // the button's next tap back to unfollow.
        disposable = Network
                .getUtilApi()
                .followTutor(author_id, types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   String string = responseBody.string();
                                   LogUtils.json(string);
                                   JSONObject jsonObject = new JSONObject(string);
                                   if (LucasUtil.isok(jsonObject.optString("status"))) {
                                       ToastUtils.showShort("关注成功！");
                                       listAuthor.get(position).setAttention(1);
                                       searchTutorAdapter.notifyDataSetChanged();
                                   } else {
                                       ToastUtils.showShort(jsonObject.optString("message"));
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the row's flag is left unchanged, so the button keeps
                                // its previous state.
                                Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        });
    }

    /**
     * Ends both the refresh and the load-more animation; only getNet calls it, on both success and
     * error, because either gesture may have started the request.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


}
