/*
 * Hosts a four-tab video screen: a scrollable tab strip paired with a ViewPager whose pages come
 * from a fixed fragment list built in onCreate. The inner adapter supplies both the tab views,
 * sized from the width of their bold labels, and the pages, taken by index from that list, so the
 * title array and the list must keep the same length and order. Selecting a page records an
 * analytics event for that tab and stores its index. The back icon returns to the previous screen
 * and the search bar opens the search screen.
 */
package com.syberix.qifan.ui.fanerVideo;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.search.Search2Activity;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.IndicatorViewPager;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class FanerVideoActivity extends BaseActivity{

    private ViewPager vp;
    private IndicatorViewPager indicatorViewPager;

    private List<Fragment> list;

    private View serach_Lin;
    /**
     * Index of the page selected last, updated in onPageSelected; it starts at 0 because the pager
     * opens on the first page.
     */
    private int current_fragment = 0;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fanervideo);
        changeStatusBarTextColor(true);


        serach_Lin = findViewById(R.id.serach_Lin);
        ImageView back_up = (ImageView) findViewById(R.id.back_up);

        back_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FanerVideoActivity.this.onBackPressed();
            }
        });

        serach_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityUtils.startActivity(Search2Activity.class);

            }
        });


        ScrollIndicatorView indicator = (ScrollIndicatorView) findViewById(R.id.moretab_indicator);
        vp = (ViewPager) findViewById(R.id.pager);

        SearchFanerVideoFragment fragment0 = new SearchFanerVideoFragment();
        SearchFanerVideoMasterFragment fragment1 = new SearchFanerVideoMasterFragment();
        SearchFanerVideoShengduanTeachFragment fragment2 = new SearchFanerVideoShengduanTeachFragment();
        SearchFanerVideoSeriesFragment fragment3 = new SearchFanerVideoSeriesFragment();
        SearchFanerVideoShengduanTeachFragment fragment4 = new SearchFanerVideoShengduanTeachFragment();

        // Only fragment0 gets an argument bundle; the other pages are created without arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("currencyInfo", "");
        fragment0.setArguments(bundle);


        // The order of adds fixes each tab's content: indexes 0 to 3 must line up with versions in
        // MyAdapter and with the analytics labels in onPageSelected.
        list = new ArrayList<>();
        list.add(fragment0);
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        // 设置滚动监听
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.w("onPageScrolled: "," onPageScrolled  onPageScrolled:position:"+position);
            }

            @Override
            public void onPageSelected(int myposition) {
                Log.w("onPageSelected: "," onPageSelected myposition:"+myposition);

                current_fragment = myposition;
                // Each branch sends the same event id with a label for the selected tab, so
                // reports split by tab; an index outside 0..3 sends nothing.
                if (myposition==0){
                    //默认情况下是从0开始的
                    MobclickAgent.onEvent(mContext, "video_module_item", "唱段解析");
                }else if (myposition==1){
                    MobclickAgent.onEvent(mContext, "video_module_item", "大师讲座");
                }else if (myposition==2) {
                    MobclickAgent.onEvent(mContext, "video_module_item", "身段教学");
                }else if (myposition==3) {
                    MobclickAgent.onEvent(mContext, "video_module_item", "系类视频");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.w("onPageScrollStateChang"," onPageScrollStateChanged ");
            }
        });

        // 设置切换时上层和下层的文字大小渐变
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#bd354b"), Color.parseColor("#000000")).setSize(15f, 15f));
        indicator.setScrollBar(new TextWidthColorBar(mContext, indicator, Color.parseColor("#C02C38"), 6));
        // ViewPager treats a limit below 1 as its default of 1, so one page on each side of the
        // current page stays created.
        vp.setOffscreenPageLimit(0);
        indicatorViewPager = new IndicatorViewPager(indicator, vp);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    /**
     * Serves both halves of the indicator: getViewForTab makes the tab labels and
     * getFragmentForPage returns the page fragments, both by the same position.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] versions = {"唱段解析", "大师讲座", "身段教学", "系列视频"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The tab count comes from the title array, so four pages are requested and list needs
            // an entry for each index.
            return versions.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            //设置tab 的样式
            if (convertView == null) {
                // A recycled convertView is reused as is; only its text, typeface and width are
                // reset below.
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(versions[position]);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            int paddingLeftRight = ConvertUtils.dp2px(8);
            // The width is the measured label width times 1.3, plus 8dp. For example, a 60 px
            // label at density 2 gives 60*1.3 = 78, plus 16, so 94 px. Bold is set first, so the
            // measurement uses the bold glyphs.
            textView.setWidth((int) (getTextWidth(textView) * 1.3f) + paddingLeftRight);

            return convertView;
        }



        @Override
        public Fragment getFragmentForPage(int myposition) {
            return list.get(myposition);
        }

        /**
         * Measures the current text with the view's own paint; bounds.left + bounds.width() equals
         * bounds.right, the distance from the drawing origin to the right edge of the inked text.
         * A null view gives 0.
         */
        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            CharSequence text = textView.getText();
            Paint paint = textView.getPaint();
            String textStr = text.toString();
            paint.getTextBounds(textStr, 0, textStr.length(), bounds);
            return bounds.left + bounds.width();
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as unchanged, so notifyDataSetChanged keeps the existing page
            // fragments instead of re-creating them.
            return PagerAdapter.POSITION_UNCHANGED;
        }

    }

}
