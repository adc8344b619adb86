/*
 * Lists music search results and opens a track's detail screen when a row is tapped. onCreateView
 * inflates the list once and keeps the root view, and getSearch later replaces the contents of
 * listMusic, which the adapter reads directly. Each search cancels the one before it, runs the
 * request on an IO thread and updates the views on the main thread. getSearch must follow
 * onCreateView, since the views and the adapter are null until it runs.
 */
package com.syberix.qifan.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.music.MusicSituationActivity;
import com.syberix.qifan.ui.search.adapter.SearchMusicAdapter;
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

public class SearchMusicFragment extends BaseFragment {
    private View view;
    private RecyclerView recycle;
    private View no_hint;
    private SearchMusicAdapter searchMusicAdapter;
    /**
     * The adapter keeps this same list object, so searches must change its contents instead of
     * assigning a new list.
     */
    private List<MusicDataBean> listMusic = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The kept root view can still be attached to a previous container; it is removed from
        // there because adding a view that already has a parent throws.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_search_video, container, false);
            recycle = view.findViewById(R.id.reList);
            no_hint = view.findViewById(R.id.no_hint);
            recycle.setVisibility(View.GONE);
            no_hint.setVisibility(View.VISIBLE);
            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycle.setItemAnimator(new DefaultItemAnimator());
            searchMusicAdapter = new SearchMusicAdapter(R.layout.item_search_music, listMusic);
            recycle.setAdapter(searchMusicAdapter);
            searchMusicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), MusicSituationActivity.class);
                    // The tapped position indexes listMusic; the bean is sent as a Serializable
                    // extra under "MusicDataBean", and the cast fails at run time if the bean does
                    // not implement Serializable.
                    intent.putExtra("MusicDataBean", (Serializable)listMusic.get(position));
                    ActivityUtils.startActivity(intent);
                }
            });
        }

        return view;
    }

    public void getSearch(String search) {
        // Disposing a pending request prevents a late response from an earlier query replacing
        // newer results.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Network work runs on an IO thread and results come back on the main thread, because the
        // handlers update views.
        disposable = Network.getSearchMusicApi().getSearchMusic(search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            // "results" inside the "data" object is a JSON array; three entries
                            // give a three-item list. A missing "data" makes org.json throw, and
                            // RxJava routes that to the error handler.
                            result = new JSONObject(jsonObject.optString("data")).optString("results");
                            List<MusicDataBean> list = new Gson().fromJson(result, new TypeToken<List<MusicDataBean>>() {
                            }.getType());
                            // Only one of the list and the empty hint is visible: rows show the
                            // list, zero rows show the hint.
                            if (list.size()>0) {
                                recycle.setVisibility(View.VISIBLE);
                                no_hint.setVisibility(View.GONE);
                            } else {
                                recycle.setVisibility(View.GONE);
                                no_hint.setVisibility(View.VISIBLE);
                            }
                            // Refilling the same list keeps the adapter pointing at current data
                            // before it redraws all rows.
                            listMusic.clear();
                            listMusic.addAll(list);
                            searchMusicAdapter.notifyDataSetChanged();
                        } else {
                            // A failed status shows the server's "message" and keeps the previous
                            // results.
                            showToast(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf yields "null" for a missing message, so trim() never gets
                        // a null.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }
}
