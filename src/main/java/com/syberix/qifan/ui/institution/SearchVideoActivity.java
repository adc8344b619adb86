/*
 * Lets the user search videos by name and returns the chosen one to the calling screen. The
 * keyboard's search action and the search button both call getSearchVideo with the trimmed text.
 * It parses the reply's data.results array into SearchVideoBean objects and swaps them into the
 * list the adapter shows. Tapping a row ticks its checkbox, puts that bean in the "slected_video"
 * extra with RESULT_OK, and finishes. The result list starts hidden and becomes visible only when
 * a search returns at least one item.
 */
package com.syberix.qifan.ui.institution;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.SearchVideoBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.classroom.adapter.SearchClassAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * ClassName: SearchVideoActivity
 * 显示搜索视频
 */
public class SearchVideoActivity extends LucasBaseActivity {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * The same instance is handed to the adapter, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private List<SearchVideoBean> list = new ArrayList<>();
    private SearchClassAdapter searchClassAdapter;

    @Override
    public int bindContentView() {
        // Reuses the admin-search layout, which supplies the et, tv_search and recycle ids bound
        // above.
        return R.layout.activity_search_admin;
    }

    @Override
    public void afterView() {
        super.afterView();
        et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et.setInputType(InputType.TYPE_CLASS_TEXT);
        KeyboardUtils.showSoftInput(et);

        // INVISIBLE hides the list but keeps its space until the first search sets it to VISIBLE
        // or GONE.
        recycle.setVisibility(View.INVISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setItemAnimator(new DefaultItemAnimator());
        searchClassAdapter = new SearchClassAdapter(R.layout.item_activity_search_video,list);
        recycle.setAdapter(searchClassAdapter);
        searchClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox checkBox = view.findViewById(R.id.checkbox_select);
                // The checkbox is ticked just before the screen closes, as brief visual feedback.
                checkBox.setChecked(true);
                Intent intent = new Intent();
                // The cast requires SearchVideoBean to be Serializable; otherwise this throws
                // ClassCastException.
                intent.putExtra("slected_video",(Serializable) list.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        initClick();
    }

    public void initClick() {
        et.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                String search_video_name = et.getText().toString().trim();
                getSearchVideo(search_video_name);
            }
            // Returning false lets the default handling of the search action continue.
            return false;
        });

        tv_search.setOnClickListener(view -> {
                //搜索功能
                String search_video_name = et.getText().toString().trim();
                getSearchVideo(search_video_name);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(et);
    }


    public void getSearchVideo(String name){
        disposable = Network.getUtilApi().getSearchVideo(name,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String string = responseBody.string();
                    LogUtils.json("添加任务时搜索课程的返回",string);
                    JSONObject object = new JSONObject(string);
                    if (LucasUtil.isok(object.optString("status"))) {
                        Gson gson = new Gson();
                        JSONObject data = new JSONObject(object.optString("data"));
                        // The TypeToken keeps the element type so Gson builds a List of
                        // SearchVideoBean.
                        List<SearchVideoBean> searchVideoBeanList = gson.fromJson(data.optString("results"), new TypeToken<List<SearchVideoBean>>() {}.getType());
                        // Visibility follows the result count: for example, 3 results show the
                        // list and 0 results remove it with GONE.
                        if (searchVideoBeanList.size()>0){
                            recycle.setVisibility(View.VISIBLE);
                        }else {
                            recycle.setVisibility(View.GONE);
                        }
                        // The list is cleared and refilled in place, so the adapter, which holds
                        // the same object, sees the new results.
                        list.clear();
                        list.addAll(searchVideoBeanList);
                        searchClassAdapter.notifyDataSetChanged();
                    }else {
                        // On a failed status the previous results and their visibility are left
                        // unchanged.
                        ToastUtils.showShort(object.optString("message"));
                    }
                }, throwable -> {
                    // Parse errors raised in the success handler also end up here and show the
                    // network-failure toast.
                    LogUtils.e(throwable.getMessage());
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                });
    }

}
