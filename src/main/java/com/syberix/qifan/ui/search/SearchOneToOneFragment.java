/*
 * Lists one-to-one course search results and opens a course's detail screen on a tap. onCreateView
 * inflates the list once and keeps the root view; getSearch later refreshes listOneToOne, the same
 * list the adapter draws from. Each call cancels any pending request, fetches on an IO thread and
 * applies the result on the main thread. getSearch assumes onCreateView has already run, because
 * recycle, no_hint and the adapter are assigned only there.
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
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.one2one.Faner121SituationActivity;
import com.syberix.qifan.ui.search.adapter.SearchOneToOneAdapter;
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

public class SearchOneToOneFragment extends BaseFragment {
    private View view;
    private RecyclerView recycle;
    private View no_hint;
    private SearchOneToOneAdapter searchOneToOneAdapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled rather than reassigned.
     */
    private List<CourseDataBean> listOneToOne = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached root may still belong to an older container and is removed from it, since
        // adding a view that already has a parent throws.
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
            searchOneToOneAdapter = new SearchOneToOneAdapter(R.layout.item_search_onetoone, listOneToOne);
            recycle.setAdapter(searchOneToOneAdapter);
            searchOneToOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), Faner121SituationActivity.class);
                    // position indexes listOneToOne; the course bean is sent as a Serializable
                    // extra under the key "OneToOneDataBean", and the cast throws if the bean is
                    // not Serializable.
                    intent.putExtra("OneToOneDataBean", (Serializable)listOneToOne.get(position));
                    ActivityUtils.startActivity(intent);
                }
            });
        }

        return view;
    }

    public void getSearch(String search) {
        // A still-running earlier request is disposed so that its late reply cannot overwrite the
        // results of this search.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The request runs on an IO thread and is observed on the main thread, because the
        // handlers change view visibility and redraw rows.
        disposable = Network.getSearchOneToOneApi().getSearchOneToOne(search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        LogUtils.json(result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            // The courses are the JSON array at data.results; an empty array gives
                            // an empty list and shows the hint. If "data" is absent, org.json
                            // throws and RxJava passes that to the error handler.
                            result = new JSONObject(jsonObject.optString("data")).optString("results");
                            List<CourseDataBean> list = new Gson().fromJson(result, new TypeToken<List<CourseDataBean>>() {
                            }.getType());
                            if (list.size()>0) {
                                recycle.setVisibility(View.VISIBLE);
                                no_hint.setVisibility(View.GONE);
                            } else {
                                recycle.setVisibility(View.GONE);
                                no_hint.setVisibility(View.VISIBLE);
                            }
                            // Changing the shared list in place keeps the adapter's reference
                            // current before notifyDataSetChanged redraws every row.
                            listOneToOne.clear();
                            listOneToOne.addAll(list);
                            searchOneToOneAdapter.notifyDataSetChanged();
                        } else {
                            // A failed status shows the server's "message" and leaves the list
                            // untouched.
                            showToast(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request or parsing failure shows a "network request failed" toast,
                        // logs the message and reports it through LucasUtil.upBugly.
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // A null message becomes the string "null" through String.valueOf, so
                        // trim() is safe to call.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }
}
