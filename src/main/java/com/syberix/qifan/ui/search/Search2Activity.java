/*
 * Hosts a search screen with three result pages in a ViewPager under a scrolling tab indicator,
 * plus a panel of saved search terms. The field's text watcher and page changes both call
 * freshSearchResult. It either shows the history panel or passes the trimmed text to the fragment
 * at current_fragment, so that index must follow the visible page. Saved terms live under one
 * CacheKnife key as a '#'-joined string, with "-1" meaning none. The search button appends to that
 * string, the clear button resets it, and showFlex turns it into clickable chips that refill the
 * field.
 */
package com.syberix.qifan.ui.search;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.IndicatorViewPager;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class Search2Activity extends BaseActivity {
    EditText tvSearch;
    private ViewPager vp;
    private IndicatorViewPager indicatorViewPager;
    private List<Fragment> list;
    private ImageView img_back;
    private TextView tv_search1;
    private ImageView img_clear;
    private FlexboxLayout flexbox_search_his;
    /**
     * box_searchhis is the history panel and boxfather the results container; freshSearchResult
     * and showFlex show one and hide the other.
     */
    private View box_searchhis;
    private View boxfather;

    /**
     * Index of the page whose fragment receives searches: 0 video, 1 tutor, 2 music, matching the
     * order the fragments are added to list.
     */
    private int current_fragment = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search2);
        changeStatusBarTextColor(true);
        ScrollIndicatorView indicator = (ScrollIndicatorView) findViewById(R.id.moretab_indicator);
        vp = (ViewPager) findViewById(R.id.pager);
        tvSearch = findViewById(R.id.tv_search);
        img_back = findViewById(R.id.img_back);

        boxfather = findViewById(R.id.boxfather);
        // Hidden at first; showFlex just below makes it visible again when the stored history is
        // "-1".
        boxfather.setVisibility(View.GONE);
        box_searchhis = findViewById(R.id.box_searchhis);
        tv_search1 = findViewById(R.id.tv_search1);
        img_clear = findViewById(R.id.img_clear);
        flexbox_search_his = findViewById(R.id.flexbox_search_his);
        // Must run after the four views above are bound, because it fills flexbox_search_his and
        // toggles both panels.
        showFlex();

        initData();
        SearchVideoFragment fragment1 = new SearchVideoFragment();
        SearchTutorFragment fragment2 = new SearchTutorFragment();
        SearchMusicFragment fragment3 = new SearchMusicFragment();
        // All three fragments share this one Bundle, which holds an empty string under a single
        // key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("currencyInfo", "");
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);
        list = new ArrayList<>();
        list.add(fragment1);list.add(fragment2);list.add(fragment3);
        current_fragment=0;
        // Starts on page 0: the history box shows, or the video page gets the current text.
        freshSearchResult();

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int myposition, float positionOffset, int positionOffsetPixels) {
                Log.w("onPageScrolled: ", " onPageScrolled  onPageScrolled:position:"+myposition);
            }

            @Override
            public void onPageSelected(int myposition) {
                Log.w("onPageSelected: ", " onPageSelected myposition:"+myposition);
                // Keeps the search target in step with the shown page, so switching pages reruns
                // the current text against the new page's fragment.
                current_fragment = myposition;
                freshSearchResult();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.w("onPageScrollStateChang", " onPageScrollStateChanged ");
            }
        });
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#bd354b"),Color.parseColor("#000000")).setSize(15,15));
        indicator.setScrollBar( new TextWidthColorBar(mContext, indicator, Color.parseColor("#C02C38"), 6));
        // ViewPager raises limits below 1 to 1, so the pages next to the current one stay created.
        vp.setOffscreenPageLimit(0);
        // Links the tab strip to the pager; MyAdapter below supplies both the tab views and the
        // pages taken from list.
        indicatorViewPager = new IndicatorViewPager(indicator, vp);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    public void initData(){
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke, paste or programmatic setText reruns the search on the current
                // page; emptying the field brings the history panel back when terms are saved.
                freshSearchResult();
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_search1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(tvSearch);
                tvSearch.clearFocus();
                // Blank or whitespace-only input is not saved.
                String c = tvSearch.getText().toString().trim();if (c.equals("")){return;}

                String history = CacheKnife.INSTANCE.get("搜索历史");
                Boolean flag=true;
                // A stored value of "-1" means there is no history, so the first term is stored
                // alone. Otherwise the term is appended only when no stored entry matches it
                // ignoring case. With "Piano" stored, searching "piano" leaves the value as it is,
                // while "guitar" makes it "Piano#guitar".
                if (!history.equals("-1")){
                    String[] history_arr = history.split("#");
                    for(int i=0;i<history_arr.length;i++){
                        if(history_arr[i].toLowerCase().equals(c.toLowerCase()) ){
                            flag = false;
                        }
                    }
                    if (flag){
                        CacheKnife.INSTANCE.put("搜索历史",history+"#"+c);
                    }
                }else{
                    CacheKnife.INSTANCE.put("搜索历史",c);
                }

            }
        });

        //清空按钮
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the none marker instead of removing the key, then rebuilds, which empties
                // the chip area and shows the results panel.
                CacheKnife.INSTANCE.put("搜索历史","-1");
                showFlex();
            }
        });
    }

    public  void freshSearchResult(){
        String mysearch =tvSearch.getText().toString().trim();
        // History shows only for an empty field with saved terms, and then nothing is sent to any
        // fragment. Otherwise results show, and the text goes to the current page; it can be empty
        // when there is no history.
        boolean showHis = mysearch.isEmpty() && !CacheKnife.INSTANCE.get("搜索历史").equals("-1");
        boxfather.setVisibility(showHis ? View.GONE : View.VISIBLE);
        box_searchhis.setVisibility(showHis ? View.VISIBLE : View.GONE);
        if (showHis) return;
        // Each index is cast to the fragment type added at that position in list; an index outside
        // 0 to 2 sends nothing.
        if (current_fragment==0){
            ((SearchVideoFragment)list.get(0)).getSearch(mysearch);
        }else if(current_fragment==1){
            ((SearchTutorFragment)list.get(1)).getSearch(mysearch);
        }else if(current_fragment==2){
            ((SearchMusicFragment)list.get(2)).getSearch(mysearch);
        }
    }


    private View createNewFlexItem(String search_content) {
        // Inflated without a parent, so the chip's layout params come only from the code below.
        LinearLayout item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.search_his_tag,null);
        TextView tv = (TextView)item.findViewById(R.id.tv_search_his);
        View father = item.findViewById(R.id.father);
        tv.setText(search_content);
        father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filling the field fires the text watcher, which runs the search on the current
                // page; the keyboard is then hidden.
                tvSearch.setText(search_content);
                KeyboardUtils.hideSoftInput(tvSearch);
                tvSearch.clearFocus();
            }
        });
        int verticalPadding = LucasUtil.dpToPixel(this, 4);
        int sidePadding = LucasUtil.dpToPixel(this, 8);
        // 8dp of padding at start and end and 4dp at top and bottom; start and end follow
        // right-to-left layouts.
        ViewCompat.setPaddingRelative(item, sidePadding, verticalPadding, sidePadding, verticalPadding);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int sidepx = LucasUtil.dpToPixel(this, 6);
        // 6dp side margins and a 10dp top margin space the chips in the wrapping flex rows.
        layoutParams.setMargins(sidepx, LucasUtil.dpToPixel(this, 10), sidepx, 0);
        item.setLayoutParams(layoutParams);
        return item;
    }

    public void showFlex(){
        // Clears old chips first so repeated calls do not duplicate them.
        flexbox_search_his.removeAllViews();
        Boolean flag = CacheKnife.INSTANCE.get("搜索历史").equals("-1");
        if (flag){
            box_searchhis.setVisibility(View.GONE);
            boxfather.setVisibility(View.VISIBLE);
        }else{
            // Builds one chip per '#'-separated entry in stored order, so a term that itself
            // contains '#' appears as several chips.
            String[] history_arr = CacheKnife.INSTANCE.get("搜索历史").split("#");
            for(int i=0;i<history_arr.length;i++) {
                View item = createNewFlexItem(history_arr[i]);//获取标签对象
                flexbox_search_his.addView(item);//添加标签到流式布局中
            }
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Calls the LucasUtil helper on the field each time the screen returns to the foreground.
        LucasUtil.show_softKeyboard_focus_ed(this, tvSearch);
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * Tab labels; their count sets the number of pages, so it must match the size of list.
         */
        private String[] versions = {"范儿视频", "范儿导师", "练唱学堂"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Left plus width is the right edge of the text's pixel bounds, so any leading offset
            // is included.
            return bounds.left + bounds.width();
        }

        @Override
        public int getCount() {
            return versions.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(versions[position]);
            // Bold is set before measuring so the measured width matches the drawn text.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            int textWidth = getTextWidth(textView);
            // Widens the tab to 1.2 times the text width plus 8dp: a 60px label gets 72px plus 8dp
            // in pixels.
            textView.setWidth((int) (textWidth * 1.2f) + ConvertUtils.dp2px(8));
            return convertView;
        }
        @Override
        public Fragment getFragmentForPage(int position) {
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_UNCHANGED tells the pager that pages never move, so existing fragments are
            // kept when the data changes.
            return PagerAdapter.POSITION_UNCHANGED;
        }

    }

}
