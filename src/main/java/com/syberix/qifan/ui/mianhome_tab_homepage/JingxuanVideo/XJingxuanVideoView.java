/*
 * Builds a titled two-column grid of videos from one ModuleDataBean and lets the user swap in a
 * fresh set. The constructor sets title and "more" visibility, converts each data entry into a
 * VideoDataBean in the list given to the adapter, and wires the refresh control to askNetRefresh.
 * That method fetches the section's refresh path on an IO thread, then on the main thread replaces
 * the list contents or shows a toast.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.JingxuanVideo;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.JingxuanVideoAdapter;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.fanerVideo.FanerVideoActivity;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 精选视频模块
 */
public class XJingxuanVideoView extends LinearLayout {

	private RecyclerView recycler;
	private List<VideoDataBean> list_video = new ArrayList<>();
	private ModuleDataBean moduleDataBean;
	private TextView tv_title;
	private TextView tv_more;
	private View re_refresh;
	private JingxuanVideoAdapter jingxuanVideoAdapter;

	/**
	 * context must be an Activity, since the adapter receives it cast to Activity; the section and
	 * its data list must be non-null.
	 */
	public XJingxuanVideoView(Context context, AttributeSet attrs, int defStyleAttr, ModuleDataBean moduleDataBean) {
		super(context, attrs, defStyleAttr);
		this.moduleDataBean = moduleDataBean;
		LayoutInflater.from(getContext())
				.inflate(R.layout.view_jingxuan_video, this);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_jingxuan_video);

		re_refresh = findViewById(R.id.re_refresh);
		recycler = (RecyclerView) findViewById(R.id.recycler);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_more = (TextView) findViewById(R.id.tv_more);
		tv_title.setText(moduleDataBean.getSection().getTitle());
		// Grows the touch area of the more and refresh controls by 50 beyond their drawn bounds.
		ClickUtils.expandClickArea(tv_more, 50);
		ClickUtils.expandClickArea(re_refresh, 50);
		tv_more.setOnClickListener(v -> ActivityUtils.startActivity(FanerVideoActivity.class));
		if (moduleDataBean.getSection().isShow_more()) {
			tv_more.setVisibility(View.VISIBLE);
		} else {
			tv_more.setVisibility(View.GONE);
		}

		//RecyclerView
		recycler.setNestedScrollingEnabled(false);
		list_video.clear();
		// Each raw entry is round-tripped through JSON into a VideoDataBean; three entries give
		// three beans, laid out as two rows in the two-column grid.
		for (int i = 0; i < moduleDataBean.getData().size(); i++) {
			list_video.add(new Gson().fromJson(new Gson().toJson(moduleDataBean.getData().get(i)), VideoDataBean.class));
		}

		re_refresh.setOnClickListener(v -> {
			askNetRefresh(moduleDataBean.getSection().getRefresh_url());
		});
		recycler.setNestedScrollingEnabled(false);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
		recycler.setLayoutManager(gridLayoutManager);
		recycler.setItemAnimator(new DefaultItemAnimator());
		jingxuanVideoAdapter = new JingxuanVideoAdapter(1, list_video, ((Activity) context));
		recycler.setAdapter(jingxuanVideoAdapter);

		typedArray.recycle();
	}

	public XJingxuanVideoView(Context context, ModuleDataBean moduleDataBean) {
		this(context, null, moduleDataBean);
	}

	public XJingxuanVideoView(Context context, AttributeSet attrs, ModuleDataBean moduleDataBean) {
		this(context, attrs, -1, moduleDataBean);
	}

	//由接口描述的路径，获取换一换内容
	private void askNetRefresh(String path) {
		// Strips either of two fixed host prefixes so only the part after the host reaches
		// getRefresh; a path without them is sent unchanged.
		String url = path;
		if (url.contains("https://test.app.example/")) {
			url = url.replace("https://test.app.example/", "");
		}
		if (url.contains("https://api.app.example/")) {
			url = url.replace("https://api.app.example/", "");
		}
		disposable = Network.getUtilApi().
				getRefresh(url)
				.subscribeOn(Schedulers.io())                          //子线程访问网络
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ResponseBody>() {
					@Override
					public void accept(ResponseBody responseBody) throws Exception {
						// A failure to read or parse the body goes to the error consumer, showing
						// the network-failure toast.
						String json = responseBody.string();
						LogUtils.json("点击换一换的返回", json);
						JSONObject jsonObject = new JSONObject(json);
						String status = jsonObject.optString("status");
						if (LucasUtil.isok(status)) {
							// 请求成功
							List<VideoDataBean> videoDataBeans = new Gson()
									.fromJson(jsonObject.optString("data"), new TypeToken<List<VideoDataBean>>() {
									}.getType());
							// Replaces contents in place in the list the adapter was built with;
							// an empty data array empties the grid.
							list_video.clear();
							list_video.addAll(videoDataBeans);
							jingxuanVideoAdapter.notifyDataSetChanged();
						} else {
							ToastUtils.showShort(jsonObject.optString("message"));
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						ToastUtils.showShort("网络请求失败！");
						LogUtils.e(throwable.getMessage());
						LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
					}
				});
	}

	/**
	 * Holds only the latest refresh request; repeated taps overwrite it, so detaching disposes
	 * only the newest.
	 */
	private Disposable disposable;

	@Override
	protected void onDetachedFromWindow() {
		// Prevents a late reply from updating the list and adapter after the view has left its
		// window.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		super.onDetachedFromWindow();
	}

}
