/*
 * Embeds the same three-tab course pager as a fragment, with setup split across the base class
 * hooks: bindContentView inflates fragment_course, initPrepareMethod does nothing, and
 * initDoMethod finds the views in myView and wires the pager. The child fragments are created on
 * each initDoMethod call and served by index from list, whose order must match the label array in
 * the inner adapter. The selected page index is stored, but no analytics event is sent.
 */
package com.syberix.qifan.ui.onlineCourse;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.syberix.qifan.R;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.MoreTutorFragment;
import com.syberix.qifan.ui.one2one.One21Course2Fragment;
import com.syberix.qifan.ui.usercenter.mycourse.MyCourseActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseFragment;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.IndicatorViewPager;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class OnlineCourseFragment extends FanerBaseFragment {

    public String my_type = "";
    private List<Fragment> list;
    private ViewPager vp;
    private IndicatorViewPager indicatorViewPager;
    private int current_fragment = 0;

    @Override
    public View bindContentView(LayoutInflater inflater, ViewGroup group) {
        // Passing false returns the inflated root unattached; group only supplies layout
        // parameters.
        return inflater.inflate(R.layout.fragment_course, group, false);
    }

    @Override
    public void initPrepareMethod() {

    }

    @Override
    public void initDoMethod() {

        // Every lookup goes through myView, so this must run after the view returned by
        // bindContentView has been stored there.
        final ScrollIndicatorView indicator = myView.findViewById(R.id.moretab_indicator);
        vp = myView.findViewById(R.id.pager);
        ImageView img_float = myView.findViewById(R.id.img_mycourse_float);
        // The shortcut is invisible yet keeps a listener that opens the course list when logged in
        // and the login screen otherwise.
        img_float.setVisibility(View.INVISIBLE);
        img_float.setOnClickListener(v -> {
            if (LucasUtil.isLogin())
                ActivityUtils.startActivity(MyCourseActivity.class);
            else ActivityUtils.startActivity(LoginActivity.class);
        });
        // Fresh page fragments are built on each call; their order 0, 1, 2 must match the
        // adapter's labels.
        One21Course2Fragment fgOne2One = new One21Course2Fragment();
        DBJGModuleFragment fgOne2More = new DBJGModuleFragment();
        MoreTutorFragment fgAllTutor = new MoreTutorFragment();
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
                // Only the index is recorded; this listener sends no analytics event.
                current_fragment = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.w("onPageScrollStateChang", " onPageScrollStateChanged ");
            }
        });
        // The selected tab gets the first colour and size and the others the second, blending as
        // the pager scrolls.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#bd354b"),
                Color.parseColor("#000000")).setSize(18, 15));
        // getActivity() supplies the Context, so this call needs the fragment to be attached.
        indicator.setScrollBar(new TextWidthColorBar(getActivity(), indicator, Color.parseColor("#C02C38"), 7, 34));
        // ViewPager raises values below 1 to 1, so neighbouring pages are still created and kept.
        vp.setOffscreenPageLimit(0);
        indicatorViewPager = new IndicatorViewPager(indicator, vp);
        // Uses this fragment's child fragment manager, so nested pages follow this fragment's
        // view lifecycle.
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
    }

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
            // Reuses the recycled tab view; tab_top's root must be a TextView for the cast below.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(versions[position]);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Tab width is text extent times 1.3 plus 8dp: an extent of 80px at density 3 gives
            // 104 + 24 = 128px.
            textView.setWidth((int) (getTextWidth(textView) * 1.3f) + ConvertUtils.dp2px(8));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Throws IndexOutOfBoundsException if the label array grows without a matching
            // fragment in list.
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // 这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED，
            // 表示数据没变化不用更新
            return PagerAdapter.POSITION_UNCHANGED;
        }

        private int getTextWidth(TextView textView) {
            if ((textView == null))
                return 0;

            Rect bound = new Rect();
            String text = textView.getText().toString();
            // Measures with the bold typeface set just before, so the width follows the final text
            // style.
            textView.getPaint().getTextBounds(text, 0, text.length(), bound);

            // Returns the bounds' right edge, e.g. left 1 and width 79 give 80.
            return bound.left + bound.width();
        }
    }
}
