/*
 * Shows a two-column grid of videos for the author supplied by the hosting TutorMainActivity, with
 * a hint view in place of the grid while there is nothing to show. onCreateView builds the view
 * once and keeps it in a field. getNet then fetches the author's videos on a background thread
 * and, back on the main thread, refills the shared list and switches between grid and hint. The
 * list is created in the constructor and handed to the adapter, so later loads change its contents
 * instead of replacing it.
 */
package com.syberix.qifan.ui.tutor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TutorTeachFragment extends BaseFragment {
    private JingxuanVideoTutorTeachAdapter jingxuanVideoAdapter;


    /**
     * getNet clears and refills this list in place and never reassigns it, so it stays the object
     * handed to the adapter.
     */
    private List<VideoDataBean> list;
    private AuthorBean authorBean;
    private RecyclerView recycle;
    /**
     * Cached root view; once it is set, later onCreateView calls skip inflating, binding and
     * loading.
     */
    private View view;
private View tvHint;
    public TutorTeachFragment() {
        list = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            // Reuse the cached view; detach it from its previous parent first
            ViewGroup parent = (ViewGroup) view.getParent();
            // A View can have only one parent, so it must be removed from the old container before
            // it is returned for a new one.
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_tutor_example, container, false);
            // The cast assumes the host is TutorMainActivity; any other host throws
            // ClassCastException here.
            authorBean = ((TutorMainActivity) getActivity()).getAuthorBean();

            recycle = view.findViewById(R.id.recycle);
            tvHint=view.findViewById(R.id.no_hint);
            // Start with the grid hidden and the hint shown until a load reports at least one
            // video.
            recycle.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
            recycle.setNestedScrollingEnabled(false);
            recycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            jingxuanVideoAdapter = new JingxuanVideoTutorTeachAdapter(list, getActivity(), authorBean);
            recycle.setAdapter(jingxuanVideoAdapter);
            // Without an author id no request is made, so the hint stays visible.
            if (authorBean != null && authorBean.getId() != null) {
                getNet(authorBean.getId());
            }
        }
        return view;
    }



    public void getNet(String autherid) {
        // The request runs on the IO scheduler and results arrive on the main thread, because both
        // consumers touch views or show toasts.
        disposable=Network.getUtilApi().get_tutor_video(autherid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject object = new JSONObject(s);
                        if (LucasUtil.isok(object.optString("status"))) {
                            Gson gson = new Gson();
                            // Each level is read as a string with optString and parsed again; a
                            // missing key yields an empty string, which JSONObject rejects, and in
                            // RxJava an exception thrown in this consumer is passed to the error
                            // consumer below.
                            JSONObject data = new JSONObject(object.optString("data"));
                            JSONObject results = new JSONObject(data.optString("results"));
                            List<VideoDataBean> datas = gson.fromJson(results.optString("video"), new TypeToken<List<VideoDataBean>>() {
                            }.getType());

                            // Example: an empty video array hides the grid and shows the hint;
                            // three videos do the reverse.
                            if(datas.size()>0)
                            {
                                recycle.setVisibility(View.VISIBLE);
                                tvHint.setVisibility(View.GONE);
                            }else
                            {
                                recycle.setVisibility(View.GONE);
                                tvHint.setVisibility(View.VISIBLE);
                            }

                            list.clear();
                            list.addAll(datas);
                            jingxuanVideoAdapter.notifyDataSetChanged();

                        } else {
                            String message = object.optString("message");
                            showToast(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, including a parse error from above, ends here: a short
                        // toast, a log line and a report through LucasUtil.upBugly; String.valueOf
                        // turns a null message into the text "null" before trim.
                        Toast.makeText(getActivity(),"网络请求失败！",Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }
}
