/*
 * Shows one home page music section described by a ModuleDataBean. The constructor sets the title
 * and shows or hides the "more" link from the section's show_more flag. It then fills a vertical
 * RecyclerView through HomePageMusicAdapter with the section data converted to MusicDataBean.
 * Tapping the refresh control calls askNetRefresh, which fetches the section's refresh URL off the
 * main thread and, on success, refills the list that the adapter shares. The pending request is
 * held in disposable and cancelled in onDetachedFromWindow.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.XMusic;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;
import com.syberix.qifan.ui.music.XMusicListActivity;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class XMusicView extends LinearLayout {

    private View re_refresh;
    private RecyclerView recycler;
    private TextView tv_title;
    private TextView tv_more;
    private HomePageMusicAdapter homePageMusicAdapter;
    /**
     * The adapter is given this same instance as its data. It is therefore only cleared and
     * refilled, never reassigned, since a new list would not reach the adapter.
     */
    private List<MusicDataBean> list = new ArrayList<>();

    public XMusicView(Context context, ModuleDataBean moduleDataBean) {
        this(context, null, moduleDataBean);
    }

    public XMusicView(Context context, AttributeSet attrs, ModuleDataBean moduleDataBean) {
        this(context, attrs, -1, moduleDataBean);
    }

    private ModuleDataBean moduleDataBean;

    public XMusicView(Context context, AttributeSet attrs, int defStyleAttr, ModuleDataBean moduleDataBean) {
        super(context, attrs, defStyleAttr);
        this.moduleDataBean = moduleDataBean;
        // The layout is inflated into this view itself, so the findViewById calls below resolve
        // its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_newest_video, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_newest_video);

        re_refresh = findViewById(R.id.re_refresh);
        recycler = findViewById(R.id.recycler);

        tv_title = findViewById(R.id.tv_title);
        tv_more = findViewById(R.id.tv_more);

        //标题
        tv_title.setText(moduleDataBean.getSection().getTitle());

        // Widens the touch area of the small "more" and refresh controls by 50 on each side
        // without changing their size on screen.
        ClickUtils.expandClickArea(tv_more, 50);
        ClickUtils.expandClickArea(re_refresh, 50);
        tv_more.setOnClickListener(view -> {
            //点击查看更多
            ActivityUtils.startActivity(XMusicListActivity.class);

        });

        if (moduleDataBean.getSection().isShow_more()) {
            tv_more.setVisibility(VISIBLE);
        } else {
            tv_more.setVisibility(GONE);
        }

        re_refresh.setVisibility(VISIBLE);
        re_refresh.setOnClickListener(view -> {
            // 请求网络换一换
            askNetRefresh(moduleDataBean.getSection().getRefresh_url());
        });

        //数据
        list.clear();
        // Serialising the untyped getData() to JSON and parsing it back turns generic map objects
        // into typed MusicDataBean instances.
        list.addAll(new Gson().fromJson(new Gson().toJson(moduleDataBean.getData()), new TypeToken<List<MusicDataBean>>() {
        }.getType()));

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the field list itself, which is what lets askNetRefresh update rows
        // in place.
        homePageMusicAdapter = new HomePageMusicAdapter(R.layout.item_homepage_music, list);
        recycler.setAdapter(homePageMusicAdapter);

        // Recycled only after construction is done, as TypedArray requires.
        typedArray.recycle();
    }


    private Disposable disposable;

    /**
     * Strips either known host prefix so that only the path after it reaches getRefresh; a URL
     * without either prefix is passed through unchanged.
     */
    private void askNetRefresh(String refresh_url) {
        // 开始请求网络
        refresh_url = refresh_url.contains("https://test.app.example/") ? refresh_url.replace("https://test.app.example/", "") : refresh_url;
        refresh_url = refresh_url.contains("https://api.app.example/") ? refresh_url.replace("https://api.app.example/", "") : refresh_url;

        // The request runs on the IO scheduler, and results are delivered on the main thread,
        // where the toasts and notifyDataSetChanged must run.
        disposable = Network.getUtilApi().getRefresh(refresh_url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() consumes the body, so the text is read once and reused for
                        // logging and parsing.
                        String s = responseBody.string();
                        LogUtils.json("点击换一换的返回", s);
                        JSONObject jsonObject = new JSONObject(s);
                        // When the status check fails, only the server's message is toasted and
                        // the current rows stay as they are.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            List<MusicDataBean> list = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<MusicDataBean>>() {
                            }.getType());
                            // The qualified field is used because the local list shadows it;
                            // clearing and refilling that field keeps the adapter's reference
                            // valid before notifyDataSetChanged redraws.
                            XMusicView.this.list.clear();
                            XMusicView.this.list.addAll(list);
                            homePageMusicAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors land here, and so do exceptions thrown by the success
                        // consumer, such as JSON parse failures. The message is trimmed before
                        // upload, or the throwable's toString is used when the message is null.
                        ToastUtils.showShort("网络请求失败！");
                        LogUtils.e(throwable.getMessage());
                        String message = throwable.getMessage();
                        LucasUtil.upBugly(message != null ? message.trim() : String.valueOf(throwable));
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        //停止长时间任务，避免内存泄露
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }
}
