/*
 * Lists the circles linked to the tutor shown by the host TutorMainActivity. The fragment inflates
 * its view once, takes the tutor id from the activity's AuthorBean and requests that tutor's
 * circles. The reply is parsed with Gson into CircleDataBean items that refill the adapter's list,
 * and either the list or the no-data hint is shown. Tapping an item opens CircleSituationActivity
 * with that circle.
 */
package com.syberix.qifan.ui.tutor;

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

/**
 * 导师主页--圈子列表
 */
public class TutorMainCircleFragment extends BaseFragment {
    /**
     * Cached root view, reused across onCreateView calls so that inflation, setup and the request
     * each happen only once.
     */
    private View view;
    private AuthorBean authorBean;//导师数据
    private RecyclerView recycle;
    private View tvHint;//无数据时显示的提示，有数据时隐藏
    private SearchCircleAdapter searchCircleAdapter;
    /**
     * Backing list given to the adapter. It is refilled in place after each successful reply and
     * read by the click handler.
     */
    private List<CircleDataBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to its previous container, and a view that has a
        // parent cannot be added again, so it is detached first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_tutor_example, container, false);
            // The host must be TutorMainActivity or this cast throws. The bean must also be
            // non-null, since its id is read below.
            authorBean = ((TutorMainActivity) getActivity()).getAuthorBean();
            recycle = view.findViewById(R.id.recycle);
            tvHint=view.findViewById(R.id.no_hint);
            //默认显示无数据提示
            recycle.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycle.setItemAnimator(new DefaultItemAnimator());
            searchCircleAdapter = new SearchCircleAdapter(R.layout.item_search_circle, list);
            recycle.setAdapter(searchCircleAdapter);
            searchCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), CircleSituationActivity.class);
                    // The cast requires each CircleDataBean to be Serializable at runtime.
                    intent.putExtra("CircleDataBean", (Serializable) list.get(position));
                    ActivityUtils.startActivity(intent);
                }
            });
            //刷新数据
            getNet(authorBean.getId());
        }
        return view;
    }


    /**
     * 加载社区数据
     */
    public void getNet(String tutorId) {
        disposable = Network.getTutorMainCircleApi()
                .getTutorCircle(tutorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody value) throws Exception {
                                String json = value.string();
                                LogUtils.json(json);
                                JSONObject jsonObject = new JSONObject(json);
                                if (LucasUtil.isok(jsonObject.optString("status"))) {
                                    // The data field is read as a string and parsed again. Its
                                    // results field must be a JSON array for Gson to build the
                                    // list.
                                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                                    String results = data.optString("results");
                                    Gson gson = new Gson();
                                    List<CircleDataBean> list_part = gson.fromJson(results, new TypeToken<List<CircleDataBean>>() {
                                    }.getType());
                                    // Visibility follows the new result: one or more circles shows
                                    // the list, and zero circles shows the hint.
                                    if (list_part.size() > 0) {
                                        recycle.setVisibility(View.VISIBLE);
                                        tvHint.setVisibility(View.GONE);
                                    } else {
                                        recycle.setVisibility(View.GONE);
                                        tvHint.setVisibility(View.VISIBLE);
                                    }
                                    // The list is cleared and refilled instead of replaced, so the
                                    // object given to the adapter stays the one it shows; the
                                    // adapter is then told to redraw.
                                    list.clear();
                                    list.addAll(list_part);
                                    searchCircleAdapter.notifyDataSetChanged();
                                } else {
                                    // A status that is not ok leaves the previous list and
                                    // visibility unchanged and shows the server message.
                                    showToast(jsonObject.optString("message"));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors from the request and any exception thrown while parsing
                                // above both arrive here, and each produces a toast, a log line
                                // and an upBugly report.
                                Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        }
                );
    }
}
