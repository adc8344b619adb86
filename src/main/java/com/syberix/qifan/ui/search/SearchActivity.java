/*
 * Runs a search screen whose four result pages sit in a ViewPager linked to a TabLayout, plus a
 * panel of saved search terms. The active page is remembered by its tab label in current_fragment,
 * which tab selection sets. freshSearchResult maps that label to a fragment in list and passes it
 * the trimmed field text, or shows the history panel when the field is empty and terms exist.
 * Terms are stored under one CacheKnife key as a '#'-joined string, with "-1" meaning none. The
 * search button appends, the clear button resets, and showFlex renders the terms as chips that
 * refill the field.
 */
package com.syberix.qifan.ui.search;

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
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    TextView quxiao;
    TabLayout tabWeChat;
    ViewPager vpWeChat;
    EditText tvSearch;
    LinearLayout serachLin;
    private ViewPager vp;
    private TabLayout mTabLayout;
    private View box_searchhis;
    private TextView tv_search1;
    private View boxfather;
    private ImageView img_clear;
    private FlexboxLayout flexbox_search_his;//标签
    private ImageView img_back;
    ImageView ivSearch;

    private List<Fragment> list;
    private String word;
    /**
     * Holds the selected tab's label, not an index; the strings compared in freshSearchResult must
     * equal the texts set on the tabs in onCreate.
     */
    private String current_fragment = "视频";//用来记录currentFragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        changeStatusBarTextColor(true);

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        vp = (ViewPager) findViewById(R.id.pager);
        tvSearch = findViewById(R.id.tv_search);
        img_back = findViewById(R.id.img_back);

        boxfather = findViewById(R.id.boxfather);
        // Starts hidden; showFlex reveals it when the history is "-1".
        boxfather.setVisibility(View.GONE);
        box_searchhis = findViewById(R.id.box_searchhis);//历史记录
        tv_search1 = findViewById(R.id.tv_search1);
        img_clear = findViewById(R.id.img_clear);
        flexbox_search_his = findViewById(R.id.flexbox_search_his);
        showFlex();

        initData();
        SearchVideoFragment fragment1 = new SearchVideoFragment();
        SearchTutorFragment fragment2 = new SearchTutorFragment();
        SearchMusicFragment fragment3 = new SearchMusicFragment();
        SearchOneToOneFragment fragment4 = new SearchOneToOneFragment();
        Bundle bundle = new Bundle();
        // One shared Bundle gives every fragment the same empty-string argument.
        bundle.putSerializable("currencyInfo", "");
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);
        fragment4.setArguments(bundle);
        list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        list.add(fragment4);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int myposition, float positionOffset, int positionOffsetPixels) {
                Log.w("onPageScrolled: ", " onPageScrolled  onPageScrolled:position:" + myposition);
            }

            @Override
            public void onPageSelected(int myposition) {
                // Page changes do not set the target here. setupWithViewPager keeps tab selection
                // in step with swipes, so the tab listener below does that.
                Log.w("onPageSelected: ", " onPageSelected myposition:" + myposition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.w("onPageScrollStateChang", " onPageScrollStateChanged " + state);
//        SCROLL_STATE_IDLE是一个空闲状态 传递0
//        SCROLL_STATE_DRAGGING是拖拽状态 传递1
//        SCROLL_STATE_SETTLING是固定状态 传递2
            }
        });

        // Keeps one page on each side of the current one alive.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), list));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签被选择时+tab:" + tab.getText());

                // Concatenation turns a null label into "null", which matches no branch; the null
                // check then skips the refresh.
                current_fragment = tab.getText() + "";
                if (tab.getText() != null) {
                    freshSearchResult();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签从选择变为非选择时 ");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签被重新选择时");
            }
        });

        mTabLayout.setupWithViewPager(vp);
        // getTabAt assumes four tabs, one per fragment in list; labels are set after
        // setupWithViewPager because that call rebuilds the tabs.
        mTabLayout.getTabAt(0).setText("视频");//setupWithViewpager会覆盖以前设置的text
        mTabLayout.getTabAt(1).setText("导师");
        mTabLayout.getTabAt(2).setText("曲库");
        mTabLayout.getTabAt(3).setText("一对一");
        mTabLayout.getTabAt(0).select();

        // Set directly because selecting an already selected tab reports onTabReselected, which
        // leaves current_fragment untouched.
        current_fragment = "视频";
    }

    public void initData() {
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit reruns the search for the shown tab; an empty field brings history
                // back when terms are saved.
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
                // Trimmed; an empty result is not saved.
                String c = tvSearch.getText().toString().trim();
                if (c.equals("")) {
                    return;
                }

                String history = CacheKnife.INSTANCE.get("搜索历史");
                Boolean flag = true;
                // With "-1" stored, the term becomes the whole history. Otherwise it is appended
                // only when no entry equals it ignoring case. If "Jazz#Pop" is stored, "pop"
                // leaves it unchanged, while "Rock" makes it "Jazz#Pop#Rock".
                if (!history.equals("-1")) {
                    String[] history_arr = history.split("#");
                    for (int i = 0; i < history_arr.length; i++) {
                        if (history_arr[i].toLowerCase().equals(c.toLowerCase())) {
                            flag = false;
                        }
                    }
                    if (flag) {
                        CacheKnife.INSTANCE.put("搜索历史", history + "#" + c);
                    }
                } else {
                    CacheKnife.INSTANCE.put("搜索历史", c);
                }
            }
        });

        //清空按钮
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the none marker and rebuilds the chip area, which empties it and shows
                // the results panel.
                CacheKnife.INSTANCE.put("搜索历史", "-1");
                showFlex();
            }
        });
    }

    /**
     * Maps the current tab label to its page and sends the trimmed field text. An unknown label
     * does nothing. An empty field with saved history shows the history box instead.
     */
    public void freshSearchResult() {
        String mysearch = tvSearch.getText().toString().trim();
        boolean showHis = mysearch.isEmpty() && !CacheKnife.INSTANCE.get("搜索历史").equals("-1");
        boxfather.setVisibility(showHis ? View.GONE : View.VISIBLE);
        box_searchhis.setVisibility(showHis ? View.VISIBLE : View.GONE);
        if (showHis) return;
        // Label to index: the first three labels use their list positions, and the one-to-one page
        // is the fourth, at index 3.
        if (current_fragment.equals("视频")) {
            ((SearchVideoFragment) list.get(0)).getSearch(mysearch);
        } else if (current_fragment.equals("导师")) {
            ((SearchTutorFragment) list.get(1)).getSearch(mysearch);
        } else if (current_fragment.equals("曲库")) {
            ((SearchMusicFragment) list.get(2)).getSearch(mysearch);
        } else if (current_fragment.equals("一对一")) {
            ((SearchOneToOneFragment) list.get(3)).getSearch(mysearch);
        }
    }

    /**
     * Always shows the results panel and searches the given word instead of the field text, even
     * when the word is empty and history exists.
     */
    public void freshSearchResult(String myword) {
        boxfather.setVisibility(View.VISIBLE);
        box_searchhis.setVisibility(View.GONE);
        String mysearch = tvSearch.getText().toString().trim();
        if (current_fragment.equals("视频")) {
            ((SearchVideoFragment) list.get(0)).getSearch(myword);
        } else if (current_fragment.equals("导师")) {
            ((SearchTutorFragment) list.get(1)).getSearch(myword);
        } else if (current_fragment.equals("曲库")) {
            ((SearchMusicFragment) list.get(2)).getSearch(myword);
        } else if (current_fragment.equals("圈层")) {
            ((SearchCircleFragment) list.get(3)).getSearch(myword);
        } else if (current_fragment.equals("一对一")) {
            ((SearchOneToOneFragment) list.get(3)).getSearch(myword);
        }
    }


    private View createNewFlexItem(String search_content) {
        // No parent at inflation, so size and margins come from the params set below.
        LinearLayout item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.search_his_tag, null);
        TextView tv = (TextView) item.findViewById(R.id.tv_search_his);
        View father = item.findViewById(R.id.father);
        tv.setText(search_content);
        father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text triggers the watcher, so the chosen term is searched on the
                // current tab at once.
                tvSearch.setText(search_content);
                KeyboardUtils.hideSoftInput(tvSearch);
                tvSearch.clearFocus();
            }
        });
        int verticalPadding = LucasUtil.dpToPixel(this, 4);
        int sidePadding = LucasUtil.dpToPixel(this, 8);
        // 8dp at start and end and 4dp at top and bottom, converted to pixels for this display.
        ViewCompat.setPaddingRelative(item, sidePadding, verticalPadding, sidePadding, verticalPadding);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int sidepx = LucasUtil.dpToPixel(this, 6);
        // 6dp on both sides and 10dp above each chip, none below.
        layoutParams.setMargins(sidepx, LucasUtil.dpToPixel(this, 10), sidepx, 0);
        item.setLayoutParams(layoutParams);
        return item;
    }

    public void showFlex() {
        // Removed first so a rebuild after clearing leaves no stale chips.
        flexbox_search_his.removeAllViews();
        Boolean flag = CacheKnife.INSTANCE.get("搜索历史").equals("-1");
        if (flag) {
            box_searchhis.setVisibility(View.GONE);
            boxfather.setVisibility(View.VISIBLE);
        } else {
            // Entries render in saved order, one chip each, split only on '#'.
            String[] history_arr = CacheKnife.INSTANCE.get("搜索历史").split("#");
            for (int i = 0; i < history_arr.length; i++) {
                View item = createNewFlexItem(history_arr[i]);//获取标签对象
                flexbox_search_his.addView(item);//添加标签到流式布局中
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocuses the field through LucasUtil every time the activity resumes, including on
        // return from another screen.
        LucasUtil.show_softKeyboard_focus_ed(this, tvSearch);
    }


}
