/*
 * Shows one tutor's home page. The AuthorBean received as the "tutor" intent extra fills the
 * header and the follow button, and a tabbed ViewPager hosts the teaching-course and one-to-one
 * fragments, which read the same bean back through getAuthorBean(). Tapping follow sends a user
 * who is not logged in to LoginActivity; otherwise it calls followTutor or defollowTutor,
 * depending on the attention flag. Each request runs on the io scheduler and handles its reply on
 * the main thread. On success it updates the bean's attention value in place and restyles the
 * button, so the flag and the button stay in step.
 */
package com.syberix.qifan.ui.tutor;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.search.MyFragmentAdapter;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 导师主页类
 */
public class TutorMainActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager vp;
    private List<Fragment> list;
    private ImageView img_tutor;
    private ImageView img_back;
    private TextView tv_title_tutor;
    private TextView follow;
    /**
     * Shared with child fragments through getAuthorBean(). Its attention field is changed in place
     * after each successful follow or unfollow reply.
     */
    private AuthorBean authorBean;//导师数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_main);
        changeStatusBarTextColor(true);
        // Must be read before freshUI, initData and the pager adapter run, since each of them uses
        // this bean. It is null when the extra is missing; freshUI tolerates that, but the follow
        // click does not.
        authorBean = (AuthorBean) getIntent().getSerializableExtra("tutor");
        mTabLayout = findViewById(R.id.tab_layout);
        vp = findViewById(R.id.pager);//pager
        img_tutor = findViewById(R.id.img_tutor);
        img_back = findViewById(R.id.img_back);
        tv_title_tutor = findViewById(R.id.tv_title_tutor);
        follow = findViewById(R.id.follow);

        freshUI(authorBean);
        initData();

        TutorTeachFragment fragment1 = new TutorTeachFragment();//教学课程
        TutorMainOneToOneFragment fragment2 = new TutorMainOneToOneFragment();//一对一课堂
        TutorMainCircleFragment fragment3 = new TutorMainCircleFragment();//作者战况
        //传递参数 非必需  备用方案
        Bundle bundle = new Bundle();
        // One Bundle instance is given to all three fragments, each with "currencyInfo" set to an
        // empty string.
        bundle.putSerializable("currencyInfo", "");
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);
        // The pager holds two pages, which matches the two tab titles set below.
        list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);
        // This listener only logs scroll and selection events and changes no state.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当页面滚动时回调
            @Override
            public void onPageScrolled(int myposition, float positionOffset, int positionOffsetPixels) {
                Log.w("onPageScrolled: ", " onPageScrolled  onPageScrolled:position:" + myposition);
            }

            //当页面被选时回调
            @Override
            public void onPageSelected(int myposition) {
                Log.w("onPageSelected: ", " onPageSelected myposition:" + myposition);
            }

            //滚动状态改变时回调
            @Override
            public void onPageScrollStateChanged(int state) {
                Log.w("onPageScrollStateChang", " onPageScrollStateChanged ");
            }
        });
        //缓存
        vp.setOffscreenPageLimit(1);
        // MyFragmentAdapter serves the fragments in list order, so index 0 is the teaching-course
        // page and index 1 the one-to-one page. With the offscreen limit of 1 and only two pages,
        // both fragments stay created.
        vp.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), list));
        //设置标签栏监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签被选择时+tab:" + tab.getText());
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签从选择变为非选择时 ");
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签被重新选择时");
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles have to be set
        // after this call. getTabAt(0) and getTabAt(1) depend on the adapter having at least two
        // pages.
        mTabLayout.setupWithViewPager(vp);
        mTabLayout.getTabAt(0).setText("教学课程");
        mTabLayout.getTabAt(1).setText("一对一课堂");

        //选择第一个标签
        mTabLayout.getTabAt(0).select();
    }

    /**
     * Wires the back arrow to onBackPressed and the follow button to a follow/unfollow toggle. It
     * must run after onCreate has found the views.
     */
    public void initData() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The choice between follow and unfollow uses the cached attention flag, where 0 means not
        // followed. That flag changes only after a successful reply, so a second tap before the
        // reply sends the same request again. user_soft is concatenated with "" to make the types
        // string.
        follow.setOnClickListener(v -> {
            if (LucasUtil.isLogin(mContext)) {
                if (authorBean.getAttention() == 0) {
                    followTutor(authorBean.getId(), authorBean.getUser_soft() + "");
                } else {
                    defollowTutor(authorBean.getId(), authorBean.getUser_soft() + "");
                }
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
    }

    /**
     * 取消关注导师
     */
    public void defollowTutor(String author_id, String types) {
        // The result replaces the disposable field, so that field refers only to the latest
        // request.
        disposable = Network.getUtilApi()
                .defollowTutor(author_id, types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody value) throws Exception {
                                // The body is read once as a string. The status is checked with
                                // LucasUtil.isok, and on failure the server's message field is
                                // shown instead.
                                String json = value.string();
                                LogUtils.json(json);
                                JSONObject jsonObject = new JSONObject(json);
                                if (LucasUtil.isok(jsonObject.optString("status"))) {
                                    ToastUtils.showShort("取消关注成功！");
                                    // Attention was just set to 0, so the check below always takes
                                    // the "+ 关注" styling; the else part mirrors freshUI.
                                    authorBean.setAttention(0);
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
                                    ToastUtils.showShort(jsonObject.optString("message"));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Besides the toast, the failure is logged and reported through
                                // upBugly. String.valueOf turns a null message into "null", so
                                // trim() cannot throw.
                                mProgressBarHandler.hide();
                                Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        }
                );
    }

    /**
     * 刷新
     */
    public void freshUI(AuthorBean authorBean) {
        // Skips a missing bean, name or cover. An attention value of 0 selects the unfollowed
        // style, and any other value selects the followed style.
        if (authorBean != null) {
            if (authorBean.getName() != null) {
                tv_title_tutor.setText(authorBean.getName());
                //友盟统计
                MobclickAgent.onEvent(mContext, "video_module_author", authorBean.getName());
            }
            if (authorBean.getCover() != null) {
                LucasUtil.loadImage(authorBean.getCover(), img_tutor);
            }
            if (authorBean.getAttention() == 0) {
                follow.setText("+ 关注");
                follow.setTextColor(mContext.getResources().getColor(R.color.red_price_C02));
                follow.setBackgroundResource(R.drawable.red_crice);
            } else {
                follow.setText("已关注");
                follow.setTextColor(mContext.getResources().getColor(R.color.white));
                follow.setBackgroundResource(R.drawable.red_di_circle_white_text);
            }
        }
    }

    /**
     * Lets child fragments read the same bean instance that this activity updates after follow
     * requests.
     */
    public AuthorBean getAuthorBean() {
        return authorBean;
    }

    /**
     * 关注导师
     */
    public void followTutor(String author_id, String types) {
        // Same flow as defollowTutor, except that success sets attention to 1, so the "已关注"
        // styling is always applied.
        disposable = Network.getUtilApi()
                .followTutor(author_id, types)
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
                                    ToastUtils.showShort("关注成功！");
                                    authorBean.setAttention(1);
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
                                    ToastUtils.showShort(jsonObject.optString("message"));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mProgressBarHandler.hide();
                                Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                                LogUtils.e(throwable.getMessage());
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                            }
                        }
                );
    }
}
