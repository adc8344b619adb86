/*
 * Shows one tutor's profile page: header images, name, an expandable intro, a follow button and a
 * list of the tutor's videos. The tutor arrives as a Serializable "tutor" Intent extra. getNet
 * then replaces authorBean with the server's copy, redraws the header through freshUI, and
 * replaces the video list in one step. followTutor and defollowTutor change the stored attention
 * flag and restyle the follow button. Which of the two runs is chosen from that flag on each
 * click. The intro toggle uses is_up_or_down to switch tv_content between a two-line ellipsized
 * view and the full text.
 */
package com.syberix.qifan.ui.tutor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.TutorMasterAdapter;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TutorMasterMainActivity extends BaseActivity {
    private ImageView img_back, img_intro_updown;
    private ImageView img_background;
    private ImageView img_master_head;
    private TextView tv_name;
    private TextView tv_content;
    private TextView follow;

    /*详情*/
    private RecyclerView recycle;
    private TutorMasterAdapter tutorMasterAdapter;
    /**
     * Same list instance the adapter renders; getNet clears and refills it, and item clicks index
     * into it.
     */
    private List<VideoDataBean> list = new ArrayList<>();
    private AuthorBean authorBean;

    private Boolean is_up_or_down = true;
    //true  收起
    //false 展开

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_master_main);
        // May be null if the extra is missing; the click handlers check for null and return early,
        // and the network load is skipped.
        authorBean = (AuthorBean) getIntent().getSerializableExtra("tutor");
        img_back = (ImageView) findViewById(R.id.img_back);
        img_background = (ImageView) findViewById(R.id.img_background);
        img_master_head = (ImageView) findViewById(R.id.img_master_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        follow = (TextView) findViewById(R.id.follow);
        img_intro_updown = (ImageView) findViewById(R.id.img_intro_updown);
        // Starts with the "down" icon, matching the initial true value of is_up_or_down.
        img_intro_updown.setImageDrawable(getDrawable(R.drawable.button_down));

        recycle = (RecyclerView) findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));

        recycle.setItemAnimator(new DefaultItemAnimator());
        tutorMasterAdapter = new TutorMasterAdapter(R.layout.item_tutor_master, list);
        recycle.setAdapter(tutorMasterAdapter);
        tutorMasterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, VideoInfo2Activity.class);
                intent.putExtra("selectVideoDataBean", (Serializable) list.get(position));
                ActivityUtils.startActivity(intent);
            }
        });
        initData();

        // The video list is fetched only when a tutor id is known; without it the page keeps its
        // empty layout.
        if (authorBean != null && authorBean.getId()!=null) {
            getNet(authorBean.getId());
        }
    }

    public void initData() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Logged-out users are sent to LoginActivity instead. Otherwise an attention value of 0
        // sends a follow request and any other value sends an unfollow request, each carrying the
        // tutor id and getUser_soft() converted to a String by concatenation.
        follow.setOnClickListener((v) -> {
            if (LucasUtil.isLogin(mContext)) {
                if (authorBean == null) {
                    return;
                }
                if (authorBean.getAttention() == 0) {
                    followTutor(authorBean.getId(), "" + authorBean.getUser_soft());
                } else {
                    defollowTutor(authorBean.getId(), "" + authorBean.getUser_soft());
                }
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });

        img_intro_updown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authorBean == null) {
                    return;
                }
                // When true, a click expands the intro to unlimited lines with no ellipsis. When
                // false, it collapses back to two lines ending in an ellipsis. The flag is flipped
                // in both branches, so clicks alternate.
                if (is_up_or_down) {
                    img_intro_updown.setImageDrawable(getDrawable(R.drawable.button_up));
                    tv_content.setMaxLines(Integer.MAX_VALUE);
                    tv_content.setEllipsize(null);
                    tv_content.setText(authorBean.getIntro());
                    is_up_or_down = !is_up_or_down;
                    // The cast requires tv_content's parent to be a RelativeLayout; height is
                    // reset to WRAP_CONTENT so the view resizes to the new line limit.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_content.getLayoutParams();
                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    tv_content.setLayoutParams(layoutParams);
                } else {
                    img_intro_updown.setImageDrawable(getDrawable(R.drawable.button_down));
                    tv_content.setMaxLines(2);
                    tv_content.setEllipsize(TextUtils.TruncateAt.END);
                    tv_content.setText(authorBean.getIntro());
                    is_up_or_down = !is_up_or_down;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_content.getLayoutParams();
                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    tv_content.setLayoutParams(layoutParams);
                }
            }
        });
    }

    public void freshUI(AuthorBean authorBean) {
        // A null bean leaves the header untouched. The name is only overwritten when present, and
        // images are loaded from the cover and img fields.
        if (authorBean != null) {
            LucasUtil.loadImage(authorBean.getCover(), img_background);
            LucasUtil.loadImage(authorBean.getImg(), img_master_head);
            if (authorBean.getName() != null) {
                tv_name.setText(authorBean.getName());
            }
            // Attention 0 gets the unfollowed style, with the outlined red background and red
            // text. Any other value gets the followed style, with white text on a filled
            // background. The follow handlers repeat this same styling.
            if (authorBean.getAttention() == 0) {
                follow.setText("+ 关注");
                follow.setTextColor(mContext.getResources().getColor(R.color.red_price_C02));
                follow.setBackgroundResource(R.drawable.red_crice);
            } else {
                follow.setText("已关注");
                follow.setTextColor(mContext.getResources().getColor(R.color.white));
                follow.setBackgroundResource(R.drawable.red_di_circle_white_text);
            }
            tv_content.setText(authorBean.getIntro());
        }
    }

    /**
     * 获取网络数据
     */
    public void getNet(String autherid) {
        disposable = Network.getUtilApi()
                .get_tutor_video(autherid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String body = responseBody.string();
                        LogUtils.json(body);
                        JSONObject object = new JSONObject(body);
                        if (!LucasUtil.isok(object.optString("status"))) {
                            ToastUtils.showShort(object.optString("message"));
                            return;
                        }
                        Gson gson = new Gson();
                        JSONObject dataobject = new JSONObject(object.optString("data"));
                        // The results value is parsed as an object holding an "author" object and
                        // a "video" array, not as a list.
                        JSONObject resobject = new JSONObject(dataobject.optString("results"));
                        // The server's author replaces the one from the Intent, so later follow
                        // clicks use the fresh attention state.
                        authorBean = gson.fromJson(resobject.optString("author"), AuthorBean.class);
                        freshUI(authorBean);
                        List lists = gson.fromJson(resobject.optString("video"),
                                new TypeToken<List<VideoDataBean>>() {
                                }.getType());

                        if (lists.size() > 0) {
                            recycle.setVisibility(View.VISIBLE);
                        } else {
                            recycle.setVisibility(View.GONE);
                        }

                        // Unlike paging, each response replaces the whole list, and
                        // notifyDataSetChanged redraws all rows.
                        list.clear();
                        list.addAll(lists);

                        tutorMasterAdapter.notifyDataSetChanged();


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("网络请求失败！");
                        LogUtils.e(throwable.getMessage());
                    }
                });
    }

    public void defollowTutor(String author_id, String types) {
        disposable = Network.getUtilApi()
                .defollowTutor(author_id, types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String body = responseBody.string();
                        LogUtils.json(body);
                        JSONObject object = new JSONObject(body);
                        // 正常返回
                        if (LucasUtil.isok(object.optString("status"))) {
                            ToastUtils.showShort("取消关注成功！");
                            // On success attention is set to 0 locally, without refetching, and
                            // the button is restyled from that value. A failed status only shows
                            // the server's message, and the flag is left unchanged.
                            TutorMasterMainActivity.this.authorBean.setAttention(0);

                            if (authorBean.getAttention() == 0) {
                                follow.setText("+ 关注");
                                follow.setTextColor(mContext.getResources().getColor(R.color.red_price_C02));
                                follow.setBackgroundResource(R.drawable.red_crice);
                            } else {
                                follow.setText("已关注");
                                follow.setTextColor(mContext.getResources().getColor(R.color.white));
                                follow.setBackgroundResource(R.drawable.red_di_circle_white_text);
                            }
                        } else {
                            ToastUtils.showShort(object.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request failure hides the shared progress handler from the base
                        // activity and shows a generic toast, and the follow state is not changed.
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                    }
                });
    }

    public void followTutor(String author_id, String types) {
        disposable = Network.getUtilApi()
                .followTutor(author_id, types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String body = responseBody.string();
                        LogUtils.json(body);
                        JSONObject object = new JSONObject(body);
                        // 正常返回
                        if (LucasUtil.isok(object.optString("status"))) {
                            ToastUtils.showShort("关注成功！");
                            // On success attention becomes 1, so the next click on the button
                            // sends an unfollow request, and the button switches to the followed
                            // style.
                            TutorMasterMainActivity.this.authorBean.setAttention(1);

                            if (authorBean.getAttention() == 0) {
                                follow.setText("+ 关注");
                                follow.setTextColor(mContext.getResources().getColor(R.color.red_price_C02));
                                follow.setBackgroundResource(R.drawable.red_crice);
                            } else {
                                follow.setText("已关注");
                                follow.setTextColor(mContext.getResources().getColor(R.color.white));
                                follow.setBackgroundResource(R.drawable.red_di_circle_white_text);
                            }
                        } else {
                            ToastUtils.showShort(object.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same failure handling as defollowTutor: the progress handler is hidden,
                        // a toast is shown, and attention keeps its old value.
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                    }
                });
    }
}
