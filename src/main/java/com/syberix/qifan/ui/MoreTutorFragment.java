/*
 * Shows a paged, filterable list of tutors, with follow and unfollow actions on each row.
 * onCreateView builds the view once, wires the list adapter and the refresh and load-more
 * callbacks, and loads the filter options from the cache or from the network through getSelections
 * and handleSelection. Every list request goes through getNet, which sends the shared queryMap
 * (the page plus any chosen major and institution ids) and appends results to list, the same list
 * the adapter renders. Choosing a filter or refreshing resets pageNumber to 1, and getNet treats
 * page "1" as a fresh start that clears the list. followTutor and defollowTutor flip one row's
 * attention flag once the server accepts.
 */
package com.syberix.qifan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.Controller.ViewKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.onlineCourse.SelectTutorView;
import com.syberix.qifan.ui.onlineCourse.bean.Institution;
import com.syberix.qifan.ui.onlineCourse.bean.SelectionBean;
import com.syberix.qifan.ui.search.Search2Activity;
import com.syberix.qifan.ui.search.adapter.SearchTutorAdapter;
import com.syberix.qifan.ui.tutor.TutorMainActivity;
import com.syberix.qifan.ui.tutor.TutorMasterMainActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;
import com.syberix.qifan.util.myview.dialog.SelectDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MoreTutorFragment extends BaseFragment {

    private View view,view_holder;
    private SearchTutorAdapter searchTutorAdapter;
    private RefreshLayout refreshLayout;
    private RecyclerView recycle;
    private TextView no_hint;
    /**
     * Last page requested. Load-more raises it before calling getNet, and a failed non-first page
     * lowers it again.
     */
    int pageNumber = 1;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Backing data for searchTutorAdapter, so changes here must be followed by
     * notifyDataSetChanged; row positions from adapter clicks index straight into it.
     */
    private List<AuthorBean> list = new ArrayList<>();
    SelectTutorView tutor_view;
    private SelectTutorView ins_view;
    List<Institution> listMajor = new ArrayList<>();
    List<Institution> listIns = new ArrayList<>();
    /**
     * Request parameters kept across calls, so a chosen major or institution filter stays in force
     * for refreshes and later pages until another choice replaces it.
     */
    Map<String, Object> queryMap = new HashMap();
    /**
     * Holds the latest list request so that a new first-page request can dispose one still
     * pending, keeping its late results from being appended after the list was cleared.
     */
    private Disposable netDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once. On later calls it is detached from its old parent first,
        // because a view that still has a parent cannot be added again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.frag_more_tutor, container, false);
            mProgressBarHandler = getMProgressBarHandler();
            view_holder = view.findViewById(R.id.view_holder);
            no_hint = (TextView) view.findViewById(R.id.no_hint);
            no_hint.setVisibility(View.GONE);
            recycle = (RecyclerView) view.findViewById(R.id.recycle);
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
            tutor_view = (SelectTutorView) view.findViewById(R.id.tutor_view);
            ins_view = (SelectTutorView) view.findViewById(R.id.ins_view);
            ViewKnife.INSTANCE.setRadius(tutor_view, 40.0F);
            ViewKnife.INSTANCE.setRadius(ins_view, 40.0F);
            View serach_Lin = view.findViewById(R.id.serach_Lin);
            // Hidden but still laid out, so the space it takes is kept even though its click
            // listener cannot be reached.
            serach_Lin.setVisibility(View.INVISIBLE);
            serach_Lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(Search2Activity.class);
                }
            });
            //默认显示进度
            mProgressBarHandler.show();
            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycle.setItemAnimator(new DefaultItemAnimator());
            searchTutorAdapter = new SearchTutorAdapter(R.layout.item_search_tutor, list);
            recycle.setAdapter(searchTutorAdapter);
            searchTutorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.boxall) {
                        MobclickAgent.onEvent(getActivity(),"121_module_author",list.get(position).getName());
                        // user_soft decides the screen: 2 opens the master tutor page, any other
                        // value the regular tutor page. The same value is sent as the type when
                        // following.
                        if (list.get(position).getUser_soft() == 2) {
                            Intent intent = new Intent(getActivity(), TutorMasterMainActivity.class);
                            intent.putExtra("tutor", (Serializable) list.get(position));
                            ActivityUtils.startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), TutorMainActivity.class);
                            intent.putExtra("tutor", (Serializable) list.get(position));
                            ActivityUtils.startActivity(intent);
                        }
                    } else if (view.getId() == R.id.follow) {
                        // An attention of 0 means not yet followed, so the tap follows; any other
                        // value unfollows.
                        if (list.get(position).getAttention() == 0) {
                            followTutor(list.get(position).getId(), list.get(position).getUser_soft() + "", position);
                        } else {
                            defollowTutor(list.get(position).getId(), list.get(position).getUser_soft() + "", position);
                        }
                    }
                }
            });

            // Starts the first page at once; page "1" also clears the list and turns load-more
            // back on.
            getNet("1");
            MaterialHeader header = new MaterialHeader(getActivity());
            header.setColorSchemeColors(Color.parseColor("#2f384a"));
            refreshLayout.setRefreshHeader(header);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    pageNumber = 1;
                    getNet(pageNumber + "");
                    // Turns load-more back on, because an earlier last page may have switched it
                    // off.
                    refreshLayout.setEnableLoadmore(true);
                }
            });
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Raised before the request; if that page fails, getNet's error handler lowers
                    // it so the next load-more asks for the same page again.
                    pageNumber++;
                    getNet(pageNumber + "");
                }
            });
        }
        // Cached filter options are shown at once. They are fetched from the network only when the
        // cache yields "-1", and otherwise refreshed from the network two seconds later so the
        // cache stays current.
        String selections = CacheKnife.INSTANCE.get("selection_cache");
        if (selections.equals("-1")) {
            getSelections();
        } else {
            Gson gson = new Gson();
            handleSelection(gson.fromJson(CacheKnife.INSTANCE.get("selection_cache"), SelectionBean.class));
            ThreadUtils.runOnUiThreadDelayed(() -> getSelections(), 2000L);
        }
        // These click listeners are set on every onCreateView call, outside the once-only branch,
        // so a recreated view replaces them with ones that use the current listMajor.
        tutor_view.setOnClickListener((v)->{
            SelectDialog selectDialog = new SelectDialog(getActivity(), listMajor) {
                @Override
                public void onItemSelected(int position, List<Institution> dataList) {
                    super.onItemSelected(position, dataList);
                    // Puts the selected id into the shared query and reloads from page 1, so
                    // results never mix two filters.
                    queryMap.put("major", dataList.get(position).getId());
                    pageNumber = 1;
                    getNet(pageNumber + "");
                    tutor_view.setTv_title(dataList.get(position).getName());
                    tutor_view.setTv_Selected();
                    // An entry named "全部" puts back the default "行当" label and unselected style,
                    // while its id still stays in queryMap.
                    if (dataList.get(position).getName().equals("全部")) {
                        tutor_view.setTv_title("行当");
                        tutor_view.setTv_UnSelected();
                    }
                }
            };
            // Pins the dialog to the top at full width and moves it 100dp down so it opens just
            // below the filter bar.
            selectDialog.getWindow().setGravity(Gravity.TOP);
            selectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = selectDialog.getWindow().getAttributes();
            params.y = ConvertUtils.dp2px(100);
            selectDialog.getWindow().setAttributes(params);
            selectDialog.setCancelable(true);
            selectDialog.setCanceledOnTouchOutside(true);
            selectDialog.show();
        });
        ins_view.setOnClickListener((v) -> {
            SelectDialog selectDialog = new SelectDialog(getActivity(), listIns) {
                @Override
                public void onItemSelected(int position, List<Institution> dataList) {
                    super.onItemSelected(position, dataList);
                    // Same flow as the major filter, but for the institution key and with "机构" as
                    // the default label.
                    queryMap.put("institution", dataList.get(position).getId());
                    pageNumber = 1;
                    getNet(pageNumber + "");
                    ins_view.setTv_title(dataList.get(position).getName());
                    ins_view.setTv_Selected();
                    if (dataList.get(position).getName().equals("全部")) {
                        ins_view.setTv_title("机构");
                        ins_view.setTv_UnSelected();
                    }
                }
            };
            selectDialog.getWindow().setGravity(Gravity.TOP);
            selectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = selectDialog.getWindow().getAttributes();
            params.y = ConvertUtils.dp2px(100);
            selectDialog.getWindow().setAttributes(params);
            selectDialog.setCancelable(true);
            selectDialog.setCanceledOnTouchOutside(true);
            selectDialog.show();
        });
        
        return view;
    }

    public void getNet(String page) {
        // Page "1" starts a fresh result set: it empties the list, turns load-more back on and
        // disposes any pending request before a new one is sent.
        if (page.equals("1")) {
            list.clear();
            searchTutorAdapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadmore(true);
            if (netDisposable != null) {
                netDisposable.dispose();
            }
        }
        // The page shares the map with the filter keys, so one request carries both.
        queryMap.put("page", page);
        // The request runs on an IO thread and its results are handled on the main thread, where
        // the adapter and views may be changed.
        disposable = netDisposable = Network.getMoreRecomTutorApi().getMoreRecomTutor(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody s) throws Exception {
                        // The progress bar and refresh animations stop before parsing, so they end
                        // even when the status check fails.
                        mProgressBarHandler.hide();
                        stopLoadRefresh();
                        String str = s.string();
                        JSONObject jsonObject = new JSONObject(str);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            // A data value of "{}" counts as having no results and falls through
                            // to showing the server message.
                            if (!jsonObject.optString("data").equals("{}")) {
                                Gson gson = new Gson();
                                JSONObject data = new JSONObject(jsonObject.optString("data"));
                                List<AuthorBean> userDataList = gson.fromJson(data.optString("results"), new TypeToken<List<AuthorBean>>() {
                                }.getType());
                                list.addAll(userDataList);
                                searchTutorAdapter.notifyDataSetChanged();
                                int total = data.optInt("count");
                                // count is the server's total number of matches. For example, with
                                // count 25, once list holds 25 rows load-more is switched off.
                                if (list.size() >= total) {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                // The empty hint depends on the server total rather than on this
                                // page's size.
                                if (total < 1) {
                                    no_hint.setVisibility(View.VISIBLE);
                                } else if (total >= 1) {
                                    no_hint.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.optString("message"));
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        stopLoadRefresh();
                        // Only later pages roll back pageNumber. A failed first page leaves it at
                        // 1 and the list already empty.
                        if (!page.equals("1")) {
                            pageNumber--;
                        }
                        Toast.makeText(getActivity(), "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * After login is checked, asks the server to unfollow, then sets the row's attention to 0 so
     * its button updates without reloading the list. Users who are not logged in are sent to the
     * login screen.
     */
    public void defollowTutor(String author_id, String type, int position) {//取消关注
        if (LucasUtil.isLogin(getActivity())) {
            disposable = Network.getUtilApi().defollowTutor(author_id, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(final ResponseBody s) throws Exception {

                            String str = s.string();
                            LogUtils.json(str);
                            JSONObject jsonObject = new JSONObject(str);
                            if (LucasUtil.isok(jsonObject.optString("status"))) {
                                ToastUtils.showShort("取消关注成功！");
                                // position comes from the click that started the request, so it
                                // assumes the list was not reloaded while the request was in
                                // flight.
                                list.get(position).setAttention(0);
                                searchTutorAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort(jsonObject.optString("message"));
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
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    /**
     * Mirror of defollowTutor: follows on the server, then sets the row's attention to 1.
     */
    public void followTutor(String author_id, String type, int position) {//关注
        if (LucasUtil.isLogin(getActivity())) {
            disposable = Network.getUtilApi().followTutor(author_id, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(final ResponseBody s) throws Exception {
                            String str = s.string();
                            LogUtils.json(str);
                            JSONObject jsonObject = new JSONObject(str);
                            if (LucasUtil.isok(jsonObject.optString("status"))) {
                                ToastUtils.showShort("关注成功！");
                                list.get(position).setAttention(1);
                                searchTutorAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort(jsonObject.optString("message"));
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
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    /**
     * Fetches the major and institution options. On an OK response it caches the raw data JSON for
     * the next time the fragment starts, then fills the lists. Errors are only printed, so the
     * cached options stay in use.
     */
    public void getSelections() {
        disposable = Network.getUtilApi().get_selection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    String str = body.string();
                    XLogUtils.json("123获取签名", str);
                    JSONObject jsonObject = new JSONObject(str);
                    if (XNetUtil.isOk(jsonObject)) {
                        CacheKnife.INSTANCE.put("selection_cache", jsonObject.optString("data", ""));
                        Gson gson = new Gson();
                        handleSelection(gson.fromJson(jsonObject.optString("data", ""), SelectionBean.class));
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }


    /**
     * Replaces both option lists and marks each list's first entry as selected. Both lists in the
     * bean must be non-empty, since element 0 is read with no check.
     */
    private void handleSelection(SelectionBean selectionBean) {
        listMajor.clear();
        listIns.clear();
        selectionBean.getMajors().get(0).setSelected(true);
        listMajor.addAll(selectionBean.getMajors());
        selectionBean.getInstitutions().get(0).setSelected(true);
        listIns.addAll(selectionBean.getInstitutions());
    }


}
