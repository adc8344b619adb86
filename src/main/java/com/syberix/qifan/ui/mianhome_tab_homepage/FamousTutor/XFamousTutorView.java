/*
 * Builds a titled, sideways-scrolling row of tutor cards from one ModuleDataBean. The constructor
 * applies the section's title and "more" visibility, wires child-click handling, then converts the
 * module's data into AuthorBean entries in the list the adapter shows. Taps on a card or its video
 * areas open a detail or video screen. The follow button flips the tutor's attention flag locally
 * before calling followTutor or defollowTutor. Those requests run on an IO thread, report back as
 * toasts on the main thread, and are disposed when the view leaves its window.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.FamousTutor;

import android.content.Context;
import android.content.Intent;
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
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.FamousTutorAdapter;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.MoreTutorActivity;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;
import com.syberix.qifan.ui.tutor.TutorMainActivity;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 明星导师模块
 */
public class XFamousTutorView extends LinearLayout {

	private ModuleDataBean moduleDataBean;
	private TextView tv_title;
	private TextView tv_more;
	private RecyclerView recycler;
	/**
	 * Backing list handed to the adapter; it is filled in place, and the click handler indexes it
	 * directly by adapter position.
	 */
	private List<AuthorBean> list = new ArrayList<>();
	private FamousTutorAdapter famousTutorAdapter;

	/**
	 * The two shorter constructors forward here with null attrs and -1 as defStyleAttr;
	 * moduleDataBean and its section must be non-null, since both are dereferenced at once.
	 */
	public XFamousTutorView(Context context, AttributeSet attrs,
							int defStyleAttr, ModuleDataBean moduleDataBean) {
		super(context, attrs, defStyleAttr);
		this.moduleDataBean = moduleDataBean;
		LayoutInflater.from(getContext())
				.inflate(R.layout.view_famous_tutor, this);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_famous_tutor);

		recycler = (RecyclerView) findViewById(R.id.recycler);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_more = (TextView) findViewById(R.id.tv_more);
		tv_title.setText(moduleDataBean.getSection().getTitle());
		// The listener is always attached; only the visibility set below decides whether the user
		// can reach it.
		tv_more.setOnClickListener(v -> ActivityUtils.startActivity(MoreTutorActivity.class));
		if (moduleDataBean.getSection().isShow_more()) {
			tv_more.setVisibility(View.VISIBLE);
		} else {
			tv_more.setVisibility(View.GONE);
		}

		//RecyclerView
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recycler.setLayoutManager(linearLayoutManager);
		recycler.setItemAnimator(new DefaultItemAnimator());
		famousTutorAdapter = new FamousTutorAdapter(R.layout.item_famos_author, list);
		recycler.setAdapter(famousTutorAdapter);
		// One listener serves every child view of an item and branches on the clicked view's id;
		// ids not matched here do nothing.
		famousTutorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (view.getId() == R.id.card) {
					//适用跳转到明星导师 导师详情页面
					Intent intent1 = new Intent(context, TutorMainActivity.class);
					// The author is passed whole under the "tutor" key, so AuthorBean must be
					// Serializable for this cast to succeed at runtime.
					intent1.putExtra("tutor", (Serializable) list.get(position));
					ActivityUtils.startActivity(intent1);
				} else if (view.getId() == R.id.box_video) {
					//点击视频一区域
					if (list.get(position).getVideo().size() > 0) {
						Intent intent = new Intent(context, VideoInfo2Activity.class);
						intent.putExtra("selectVideoDataBean", list.get(position).getVideo().get(0));
						ActivityUtils.startActivity(intent);
					}
				} else if (view.getId() == R.id.inbox_video2) {
					//点击视频二区域
					if (list.get(position).getVideo().size() > 1) {
						Intent intent = new Intent(context, VideoInfo2Activity.class);
						intent.putExtra("selectVideoDataBean", list.get(position).getVideo().get(1));
						ActivityUtils.startActivity(intent);
					} else {
						view.setVisibility(View.INVISIBLE);
					}
				} else if (view.getId() == R.id.totur_guanzhu) {
					//点击关注导师
					if (LucasUtil.isLogin(context)) {
						TextView textView = (TextView) view;
						// Toggle: attention 0 shows "已关注", sets the flag to 1 and calls
						// followTutor with "1"; any other value shows "+ 关注", sets it to 0 and
						// calls defollowTutor with "0". The view changes before the server
						// replies, and the callbacks only show toasts.
						if (list.get(position).getAttention() == 0) {
							textView.setText("已关注");
							textView.setTextColor(
									ColorUtils.getColor(R.color.white)
							);
							textView.setBackgroundResource(R.drawable.red_di_circle_white_text);
							list.get(position).setAttention(1);
							followTutor(list.get(position).getId(), "1");
						} else {
							textView.setText("+ 关注");
							textView.setTextColor(
									ColorUtils.getColor(R.color.red_price_C02)
							);
							textView.setBackgroundResource(R.drawable.red_crice);
							list.get(position).setAttention(0);
							defollowTutor(list.get(position).getId(), "0");
						}
					} else {
						ActivityUtils.startActivity(LoginActivity.class);
					}
				}
			}
		});

		list.clear();
		// Serializes the module's data back to JSON and parses it as a List<AuthorBean>, turning
		// whatever objects getData holds into typed beans before the adapter is told the whole set
		// changed.
		list.addAll(new Gson().fromJson(new Gson().toJson(moduleDataBean.getData()), new TypeToken<List<AuthorBean>>() {
		}.getType()));
		famousTutorAdapter.notifyDataSetChanged();
		typedArray.recycle();
	}

	public XFamousTutorView(Context context, ModuleDataBean moduleDataBean) {
		this(context, null, moduleDataBean);
	}

	public XFamousTutorView(Context context, AttributeSet attrs,
							ModuleDataBean moduleDataBean) {
		this(context, attrs, -1, moduleDataBean);
	}

	/**
	 * Holds only the latest follow or unfollow subscription; each new call overwrites it, so
	 * detaching disposes just that one.
	 */
	private Disposable disposable;

	public void followTutor(String author_id, String types) {
		disposable = Network.getUtilApi()
				.followTutor(author_id, types)
				.subscribeOn(Schedulers.io())               //子线程访问网络
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ResponseBody>() {
					@Override
					public void accept(ResponseBody responseBody) throws Exception {
						// If reading the body or parsing the JSON throws here, RxJava routes the
						// exception to the error consumer, so the user sees the network-failure
						// toast.
						String json = responseBody.string();
						LogUtils.json(json);
						JSONObject jsonObject = new JSONObject(json);
						String status = jsonObject.optString("status");
						if (LucasUtil.isok(status)) {
							ToastUtils.showShort("关注成功！");
						} else {
							ToastUtils.showShort(jsonObject.optString("message"));
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						ToastUtils.showShort("网络请求失败！");
						LogUtils.e(throwable.getMessage());
						// String.valueOf turns a null message into the text "null", so trim cannot
						// throw.
						LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
					}
				});
	}

	/**
	 * Same threading, parsing and error handling as followTutor; only the API call and the success
	 * toast differ.
	 */
	public void defollowTutor(String author_id, String types) {
		disposable = Network.getUtilApi()
				.defollowTutor(author_id, types)
				.subscribeOn(Schedulers.io())               //子线程访问网络
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ResponseBody>() {
					@Override
					public void accept(ResponseBody responseBody) throws Exception {
						String json = responseBody.string();
						LogUtils.json(json);
						JSONObject jsonObject = new JSONObject(json);
						String status = jsonObject.optString("status");
						if (LucasUtil.isok(status)) {
							ToastUtils.showShort("取消关注成功！");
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

	@Override
	protected void onDetachedFromWindow() {
		// Stops a pending reply from showing toasts after the view is gone; the null check covers
		// a view on which no follow action ever ran.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		super.onDetachedFromWindow();
	}
}
