/*
 * Shows a titled screen with a tab strip over a ViewPager of three course pages, all built in
 * onCreate. Three fragments are created once and kept in list, and the inner adapter serves them
 * by index and draws one bold text tab per label, so list order must match the label array. A
 * page-change listener stores the selected index and sends a Umeng analytics event carrying that
 * page's label. Both the floating image and the my-course text open the course list when logged in
 * and the login screen otherwise.
 */
package com.syberix.qifan.ui.onlineCourse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.MoreTutorFragment;
import com.syberix.qifan.ui.one2one.One21Course2Fragment;
import com.syberix.qifan.ui.usercenter.mycourse.MyCourseActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.IndicatorViewPager;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class OnlineCourseActivity extends BaseActivity {

    /**
     * Holds the "type" extra from the launching intent; getStringExtra returns null when the extra
     * is absent, which replaces the empty default.
     */
    public String my_type = "";
    private List<Fragment> list;
    private ViewPager vp;
    private IndicatorViewPager indicatorViewPager;
    private int current_fragment = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        changeStatusBarTextColor(true);
        my_type = getIntent().getStringExtra("type");
        TextView tv_mine_course = findViewById(R.id.tv_mine_course);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("在线课堂");
        ImageView img_back = findViewById(R.id.back_up);
        img_back.setOnClickListener(v -> onBackPressed());
        final ScrollIndicatorView indicator = findViewById(R.id.moretab_indicator);
        vp = findViewById(R.id.pager);
        ImageView img_float = findViewById(R.id.img_mycourse_float);
        // INVISIBLE hides the shortcut but still reserves its layout space, and its click listener
        // stays attached.
        img_float.setVisibility(View.INVISIBLE);
        img_float.setOnClickListener(v -> {
            // Login state is checked on every tap rather than once at creation, so logging in
            // elsewhere takes effect on the next tap.
            if (LucasUtil.isLogin())
                ActivityUtils.startActivity(MyCourseActivity.class);
            else ActivityUtils.startActivity(LoginActivity.class);
        });
        tv_mine_course.setOnClickListener(v -> {
            if (LucasUtil.isLogin())
                ActivityUtils.startActivity(MyCourseActivity.class);
            else ActivityUtils.startActivity(LoginActivity.class);
        });
        One21Course2Fragment fgOne2One = new One21Course2Fragment();
        DBJGModuleFragment fgOne2More = new DBJGModuleFragment();
        MoreTutorFragment fgAllTutor = new MoreTutorFragment();

        // Index in this list is the page index: 0, 1 and 2 line up with the adapter's labels and
        // with the analytics labels in onPageSelected.
        list = new ArrayList<>();
        list.add(fgOne2One);
        list.add(fgOne2More);
        list.add(fgAllTutor);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.w("onPageScrolled: ", " onPageScrolled  onPageScrolled:position:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.w("onPageSelected: ", " onPageSelected myposition:" + position);
                current_fragment = position;
                // Each page index sends the same event id with its tab label as the value, e.g.
                // selecting index 1 logs the second label; any other index logs nothing.
                if (position == 0) {
                    MobclickAgent.onEvent(mContext, "class_online_module_item", "一对一");

                } else if (position == 1) {
                    MobclickAgent.onEvent(mContext, "class_online_module_item", "一对多");

                } else if (position == 2) {
                    MobclickAgent.onEvent(mContext, "class_online_module_item", "全部导师");

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.w("onPageScrollStateChang", " onPageScrollStateChanged ");
            }
        });
        // The indicator library gives the selected tab the first colour and size and the other
        // tabs the second, blending between them as the pager scrolls.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#bd354b"),
                Color.parseColor("#000000")).setSize(18, 15));
        indicator.setScrollBar(new TextWidthColorBar(mContext, indicator, Color.parseColor("#C02C38"), 7, 34));
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
        // created and kept.
        vp.setOffscreenPageLimit(0);
        indicatorViewPager = new IndicatorViewPager(indicator, vp);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serves a fixed set of pages; the label array drives getCount, so adding a label without
     * adding a fragment to list makes getFragmentForPage throw IndexOutOfBoundsException.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] versions = {"一对一", "一对多", "全部导师"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return versions.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused; only a null convertView inflates tab_top, whose root
            // must be a TextView for the cast below.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(versions[position]);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Width is the measured text extent scaled by 1.3 plus 8dp; e.g. a measured 102px at
            // density 2 gives (int) 132.6 = 132, plus 16, so 148px.
            textView.setWidth((int) (getTextWidth(textView) * 1.3f) + ConvertUtils.dp2px(8));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // 这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED，
            // 表示数据没变化不用更新
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /**
         * Measures with the view's own Paint, so it must run after setText and setTypeface for the
         * bold width to count.
         */
        private int getTextWidth(TextView textView) {
            if ((textView == null))
                return 0;

            Rect bound = new Rect();
            String text = textView.getText().toString();
            textView.getPaint().getTextBounds(text, 0, text.length(), bound);

            // left + width equals the bounds' right edge, so the leading side bearing is included:
            // left 2 and width 100 give 102.
            return bound.left + bound.width();
        }
    }

}
