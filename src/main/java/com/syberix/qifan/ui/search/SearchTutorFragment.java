/*
 * Shows tutor search results in a list and lets the user open a tutor's page or follow and
 * unfollow tutors. The host calls getSearch with a query, and its response replaces the contents
 * of listAuthor, which the adapter renders directly, so the list object itself must never be
 * swapped. Taps on an item's child views either start one of two tutor activities or call
 * followTutor/defollowTutor. Those two methods flip the tapped bean's attention flag only after
 * the server confirms, then refresh the adapter. Every request stores its subscription in the
 * inherited disposable field.
 */
package com.syberix.qifan.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.LoginActivity;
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
 * 搜索达人界面
 */
public class SearchTutorFragment extends BaseFragment {
    /**
     * Backing list shared with searchTutorAdapter. It is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    private List<AuthorBean> listAuthor = new ArrayList<>();
    private SearchTutorAdapter searchTutorAdapter;

    /**
     * Root view kept across onCreateView calls so the list and adapter are built once per fragment
     * instance.
     */
    private View view;
    /**
     * Empty-result hint. getSearch shows it when a search returns no tutors.
     */
    private View no_hint;


    /**
     * 创建view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to its previous container, and adding it again would
        // fail, so it is detached first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Reuses the video search layout, which supplies the same reList and no_hint ids.
            view = inflater.inflate(R.layout.fragment_search_video, container, false);
            RecyclerView recycle = view.findViewById(R.id.reList);
            no_hint = view.findViewById(R.id.no_hint);
            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycle.setItemAnimator(new DefaultItemAnimator());

            searchTutorAdapter = new SearchTutorAdapter(R.layout.item_search_tutor, listAuthor);
            recycle.setAdapter(searchTutorAdapter);
            // Listens for child-view clicks rather than whole-item clicks, so the adapter decides
            // which views (boxall, follow) report taps.
            searchTutorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.boxall) {
                        // user_soft 2 opens TutorMasterMainActivity, and any other value (e.g. 1)
                        // opens TutorMainActivity. Both receive the bean under the "tutor" extra.
                        if (listAuthor.get(position).getUser_soft() == 2) {
                            Intent intent = new Intent(getActivity(), TutorMasterMainActivity.class);
                            intent.putExtra("tutor", (Serializable) listAuthor.get(position));
                            ActivityUtils.startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), TutorMainActivity.class);
                            intent.putExtra("tutor", (Serializable) listAuthor.get(position));
                            ActivityUtils.startActivity(intent);
                        }
                    } else if (view.getId() == R.id.follow) {
                        // Following requires a session. Without one the user is sent to
                        // LoginActivity and no request is made.
                        if (LucasUtil.isLogin(getActivity())) {
                            // attention 0 means not followed, so the tap follows. Any other value
                            // (e.g. 1) unfollows. user_soft is sent as text, e.g. 2 becomes "2".
                            if (listAuthor.get(position).getAttention() == 0) {
                                followTutor(listAuthor.get(position).getId(), "" + listAuthor.get(position).getUser_soft(), position);
                            } else {
                                defollowTutor(listAuthor.get(position).getId(), "" + listAuthor.get(position).getUser_soft(), position);
                            }
                        } else ActivityUtils.startActivity(LoginActivity.class);
                    }
                }
            });
        }
        return view;
    }

    /**
     * 达人网络搜索请求
     */
    public void getSearch(String searchContent) {
        disposable = Network.getSearchTutorApi().getSearchTutor(searchContent)
                .subscribeOn(Schedulers.io())//在io线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//主线程处理结果
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body can only be read once, so it is kept as a string for both
                        // logging and parsing.
                        String json = responseBody.string();
                        LogUtils.json(json);
                        JSONObject jsonObject = new JSONObject(json);
                        // Only a status accepted by LucasUtil.isok updates the list. Otherwise the
                        // server's "message" is shown and the current results stay.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            // "data" is read as a string and re-parsed into an object, then its
                            // "results" array is handed to Gson as raw JSON text.
                            JSONObject json_data = new JSONObject(jsonObject.optString("data"));
                            String arr_lp = (json_data.optString("results"));
                            List<AuthorBean> lp = gson.fromJson(arr_lp, new TypeToken<List<AuthorBean>>() {
                            }.getType());

                            // Only the hint's visibility changes here. The RecyclerView stays
                            // visible even when empty.
                            if (lp.size() > 0) {
                                no_hint.setVisibility(View.GONE);
                            } else {
                                no_hint.setVisibility(View.VISIBLE);
                            }
                            // Replaces the previous query's results in place instead of appending,
                            // then tells the adapter the whole data set changed.
                            listAuthor.clear();
                            listAuthor.addAll(lp);
                            searchTutorAdapter.notifyDataSetChanged();
                        } else {
                            showToast(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into "null", so trim cannot throw
                        // before the report is sent.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    /**
     * 达人取消关注
     */
    public void defollowTutor(String author_id, String types, final int position) {
        // Captures the bean now, so the callback updates this object even if a later search has
        // replaced the list contents.
        final AuthorBean author = listAuthor.get(position);
        disposable = Network.getUtilApi().defollowTutor(author_id, types)
                .subscribeOn(Schedulers.io())//在io线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//主线程处理结果
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        LogUtils.json(json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            showToast("取消关注成功！");
                            // Setting attention back to 0 makes the next tap on follow call
                            // followTutor again.
                            author.setAttention(0);
                            searchTutorAdapter.notifyDataSetChanged();
                        } else {
                            showToast(jsonObject.optString("message"));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * 达人关注
     */
    public void followTutor(String author_id, String types, final int position) {
        // Captures the bean before the request for the same reason as in defollowTutor.
        final AuthorBean author = listAuthor.get(position);
        disposable = Network.getUtilApi().followTutor(author_id, types)
                .subscribeOn(Schedulers.io())//在io线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//主线程处理结果
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        LogUtils.json(json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            showToast("关注成功！");
                            // attention 1 routes the next follow tap to defollowTutor. The adapter
                            // refresh redraws the button from this flag.
                            author.setAttention(1);
                            searchTutorAdapter.notifyDataSetChanged();
                        } else {
                            showToast(jsonObject.optString("message"));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


}
