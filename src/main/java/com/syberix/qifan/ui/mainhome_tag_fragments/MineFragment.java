/*
 * Builds the profile tab. On first inflate it looks up the header, cards and sign-in icon,
 * attaches a pull-to-refresh header, and wires each card to open its screen. Most cards go through
 * a login check that falls back to LoginActivity. onResume calls myResume, which redraws the
 * avatar, name, sign-in icon, circle badge and institution card from the login state, the cached
 * sign-in date and a shared-preferences flag. The fragment is subscribed to EventBus from
 * onCreateView until onDestroyView, and a MineInstitutionVisible event shows the institution card.
 * The public methods stopLoadRefresh and setNotice end the refresh animation and set the circle
 * card's badge.
 */
package com.syberix.qifan.ui.mainhome_tag_fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.bus.MineInstitutionVisible;
import com.syberix.qifan.myview.item_mine_card_view;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.h5.FeedbackActivity;
import com.syberix.qifan.ui.h5.SignActivity;
import com.syberix.qifan.ui.institution.institution.SelectOrgActivity;
import com.syberix.qifan.ui.institution.institution_stu.StuClassroomListActivity;
import com.syberix.qifan.ui.music.MyMusicProductionActivity;
import com.syberix.qifan.ui.usercenter.MineCircleActivity;
import com.syberix.qifan.ui.usercenter.SettingsActivity;
import com.syberix.qifan.ui.usercenter.UsercenterDetailActivity;
import com.syberix.qifan.ui.usercenter.depressed.ChoujiangActivity;
import com.syberix.qifan.ui.usercenter.depressed.MineCourseActivity;
import com.syberix.qifan.ui.usercenter.depressed.MineFollowTutorActivity;
import com.syberix.qifan.ui.usercenter.depressed.MineVideoActivity;
import com.syberix.qifan.ui.usercenter.mycollection.MyCollectionActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile tab fragment. The root view is kept in a field and reused, so view lookups and click
 * listeners happen only on the first inflate. EventBus registration is repeated for each view.
 */
public class MineFragment extends BaseFragment {
    private ImageView img_avatar, img_signin;
    /**
     * Card views looked up once in onCreateView and reused afterwards; most of them open their
     * screen only for a logged-in user.
     */
    private View card_attention_tutor, card_mineclass, card_mineclassroom, card_money, card_mine_feedback, card_mine_settings, card_mine_balance, card_minecollects, card_mineworks, card_minevideo, card_mine_institution;
    private View box_user_info;
    private TextView tv_mine_name;
    private item_mine_card_view card_minecircle;
    /**
     * Cached root view that outlives onDestroyView, so a later onCreateView returns it instead of
     * inflating again, keeping the field references and listeners from the first call.
     */
    private View view;
    private RefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            // A view can have only one parent, so the cached root is detached from its previous
            // container before it is returned and attached again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // onDestroyView unregistered the subscriber, so it is registered again for the reused view.
            EventBus.getDefault().register(this);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.fragment_mine, container, false);
            // Registered here on the first inflate, and again above whenever the view is reused.
            EventBus.getDefault().register(this);
            refreshLayout = view.findViewById(R.id.refreshLayout);
            box_user_info = view.findViewById(R.id.box_user_info);
            img_avatar = view.findViewById(R.id.img_avatar);
            tv_mine_name = view.findViewById(R.id.tv_mine_name);
            card_mineclassroom = view.findViewById(R.id.card_mineclassroom);
            card_mineclass = view.findViewById(R.id.card_mineclass);
            card_money = view.findViewById(R.id.card_money);
            card_mine_settings = view.findViewById(R.id.card_mine_settings);
            img_signin = view.findViewById(R.id.img_signin);
            card_mine_balance = view.findViewById(R.id.card_mine_balance);
            card_minecollects = view.findViewById(R.id.card_minecollects);
            card_mineworks = view.findViewById(R.id.card_mineworks);
            card_minecircle = view.findViewById(R.id.card_minecircle);
            card_minevideo = view.findViewById(R.id.card_minevideo);
            card_attention_tutor = view.findViewById(R.id.card_attention_tutor);
            card_mine_institution = view.findViewById(R.id.card_mine_institution);
            card_mine_feedback = view.findViewById(R.id.card_mine_feedback);
            //下拉刷新
            MaterialHeader header = new MaterialHeader(getActivity());
            header.setColorSchemeColors(Color.parseColor("#2f384a"));
            refreshLayout.setRefreshHeader(header);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Pull-to-refresh reloads nothing; it only ends the animation after a 1500 ms
                    // delay, and stopLoadRefresh can end it sooner.
                    refreshlayout.finishRefresh(1500);
                }
            });
            //Clicks
            box_user_info.setOnClickListener(v -> {
                // Login-gated pattern repeated by most cards below: when LucasUtil.isLogin returns
                // false, the target screen is not opened and LoginActivity starts instead.
                if (LucasUtil.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), UsercenterDetailActivity.class);
                    intent.putExtra("url", FanerConstant.CHOUJIANG_FRAGMENT_URL);
                    ActivityUtils.startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            card_mineclass.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    ActivityUtils.startActivity(MineCourseActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            card_money.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), ChoujiangActivity.class);
                    intent.putExtra("url", FanerConstant.CHOUJIANG_FRAGMENT_URL);
                    ActivityUtils.startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            //意见反馈
            card_mine_feedback.setOnClickListener(v -> {
                // Feedback and settings open without any login check.
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                intent.putExtra("url", FanerConstant.FEEDBACK);
                ActivityUtils.startActivity(intent);
            });
            card_mine_settings.setOnClickListener(v -> {
                //设置视图
                ActivityUtils.startActivity(SettingsActivity.class);
            });
            // The sign-in icon is gated the same way; its image is chosen in myResume from the
            // cached sign-in date.
            img_signin.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), SignActivity.class);
                    intent.putExtra("url", FanerConstant.SIGNIN_FRAGMENT_URL);
                    ActivityUtils.startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            card_mine_balance.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                    // BaseWebActivity receives its address under the url_key extra, not the url
                    // key the other screens use.
                    intent.putExtra("url_key", FanerConstant.BALANCE_FRAGMENT_URL);
                    ActivityUtils.startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            card_mineclassroom.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    ActivityUtils.startActivity(StuClassroomListActivity.class);
                    // Stores a route marker in the default shared preferences, written only on the
                    // logged-in path and after the start request.
                    SPUtils.getInstance().put("which_way_in_institution", "我的班级");
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            card_minecollects.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), MyCollectionActivity.class);
                    intent.putExtra("url", FanerConstant.BALANCE_FRAGMENT_URL);
                    ActivityUtils.startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            card_mineworks.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    ActivityUtils.startActivity(MyMusicProductionActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            card_minecircle.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    ActivityUtils.startActivity(MineCircleActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            card_minevideo.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    ActivityUtils.startActivity(MineVideoActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            card_attention_tutor.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    ActivityUtils.startActivity(MineFollowTutorActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
            card_mine_institution.setOnClickListener(v -> {
                if (LucasUtil.isLogin(getActivity())) {
                    ActivityUtils.startActivity(SelectOrgActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            });
        }
        // Returns either the freshly inflated view or the reused one; on reuse, the lookups and
        // listeners from the first call stay in place.
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //引用onResume进行数据刷新
        myResume();
    }

    /**
     * Redraws the login-dependent parts of the header on every resume. It reads views set in
     * onCreateView, so it must not run before the first inflate.
     */
    public void myResume() {
        if (LucasUtil.isLogin()) {
            // Avatar and name come from userBean only on the logged-in path.
            XImageLoader.getInstance().displayImage(img_avatar, userBean.getUser_pic().toString());
            tv_mine_name.setText(userBean.getUsername());
            // A cached value of "-1" under the 签到 key counts as no sign-in record and gives the
            // needs-sign-in icon. Otherwise the string is parsed with TimeUtils.string2Date:
            // today's date gives minesignin, and yesterday's gives minesigninneed.
            if (!CacheKnife.INSTANCE.get("签到").equals("-1")) {
                //只有缓存存在，且是今天，才有签到字样
                if (TimeUtils.isToday(TimeUtils.string2Date(CacheKnife.INSTANCE.get("签到")))) {
                    img_signin.setImageResource(R.mipmap.minesignin);
                } else {
                    img_signin.setImageResource(R.mipmap.minesigninneed);
                }
            } else {
                img_signin.setImageResource(R.mipmap.minesigninneed);
            }
        } else {
            // Logged out: the avatar falls back to a plain color, the name shows the login prompt
            // and the icon always shows the needs-sign-in state.
            img_avatar.setImageResource(R.color.line_bg);
            tv_mine_name.setText("请登录");
            img_signin.setImageResource(R.mipmap.minesigninneed);
        }
        // This check passes the application context, unlike the no-argument call above; a
        // logged-out user gets a zero badge on the circle card.
        if (!LucasUtil.isLogin(Utils.getApp())) {
            card_minecircle.setMsgNotice("0");
        }
        //初始化组织
        if (SPUtils.getInstance().getBoolean("institution_master")) {
            //组织负责人有权限进入组织界面
            card_mine_institution.setVisibility(View.VISIBLE);
        } else {
            card_mine_institution.setVisibility(View.GONE);
        }
        // Runs after the flag check, so login wins. Flag true and logged out still ends GONE; flag
        // true and logged in stays VISIBLE; a missing flag reads as false and hides the card.
        if (!LucasUtil.isLogin(Utils.getApp()))
            card_mine_institution.setVisibility(View.GONE);
    }

    /**
     * Ends the refresh animation at once, without the 1500 ms delay used in onRefresh.
     */
    public void stopLoadRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Sets the circle card's badge text. Any exception, including a null card when called before
     * the view is inflated, is caught and logged instead of propagating.
     */
    public void setNotice(String value) {
        try {
            card_minecircle.setMsgNotice(value);
        } catch (Exception e) {
            LogUtils.e("设置我的圈层的notice出错", e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; the view field itself is kept for reuse.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so views can be changed directly. The event's contents are not
     * read: every event shows the institution card until the next myResume applies the flag and
     * login checks again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineInstitutionVisible e) {
        //有人触发了信息更新
        XLogUtils.e("收到了是否需要显示隐藏机构图标");
        card_mine_institution.setVisibility(View.VISIBLE);
    }
}
