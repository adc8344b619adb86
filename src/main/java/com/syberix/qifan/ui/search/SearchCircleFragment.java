/*
 * Shows circle search results in a list and opens a circle's detail screen when a row is tapped.
 * onCreateView builds the list once and caches the root view, and getSearch fills it later.
 * getSearch cancels any running request, fetches on an IO thread, then on the main thread swaps
 * the results into listCircle, which the adapter holds by reference. It relies on onCreateView
 * having run first, because recycle, no_hint and the adapter are only assigned there.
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
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.CircleSituationActivity;
import com.syberix.qifan.ui.search.adapter.SearchCircleAdapter;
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

public class SearchCircleFragment extends BaseFragment {
    private View view;
    private RecyclerView recycle;
    private View no_hint;
    private SearchCircleAdapter searchCircleAdapter;
    /**
     * Shared with the adapter, so it is refilled in place rather than replaced.
     */
    private List<CircleDataBean> listCircle = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached root is reused across view recreation, and a view can have only one parent,
        // so it is detached from its old container first or adding it again would throw.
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
            searchCircleAdapter = new SearchCircleAdapter(R.layout.item_search_circle, listCircle);
            recycle.setAdapter(searchCircleAdapter);
            searchCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), CircleSituationActivity.class);
                    // position indexes listCircle, the adapter's own data; the bean travels as a
                    // Serializable extra under "CircleDataBean", and the cast throws if the bean
                    // is not Serializable.
                    intent.putExtra("CircleDataBean", (Serializable)listCircle.get(position));
                    ActivityUtils.startActivity(intent);
                }
            });
        }

        return view;
    }

    public void getSearch(String search) {
        // Disposing the earlier request stops an older, slower response from overwriting the
        // results of a newer search.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The request runs on an IO thread and is delivered on the main thread, because both
        // consumers touch views.
        disposable = Network.getSearchCircleApi().getSearchCircle(search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            // "data" holds an object whose "results" is a JSON array, so
                            // {"data":{"results":[{..},{..}]}} yields two beans; if "data" is
                            // missing, org.json throws and RxJava passes that to the error
                            // consumer.
                            result = new JSONObject(jsonObject.optString("data")).optString("results");
                            List<CircleDataBean> list = new Gson().fromJson(result, new TypeToken<List<CircleDataBean>>() {
                            }.getType());
                            if (list.size()>0) {
                                recycle.setVisibility(View.VISIBLE);
                                no_hint.setVisibility(View.GONE);
                            } else {
                                recycle.setVisibility(View.GONE);
                                no_hint.setVisibility(View.VISIBLE);
                            }
                            // Clearing and refilling the shared list keeps the adapter's reference
                            // valid before every row is redrawn.
                            listCircle.clear();
                            listCircle.addAll(list);
                            searchCircleAdapter.notifyDataSetChanged();
                        } else {
                            // A failed status shows the server's "message" and leaves the current
                            // list as it was.
                            showToast(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into "null", so trim() cannot throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }
}
