/*
 * Shows a tab strip over a ViewPager. The tab list comes from DiscoverViewModel, and each
 * non-empty response rebuilds the pages: a fixed TrendsFragment comes first, then one
 * DiscoverWebFragment for each server tab. MyAdapter draws each tab header either as a
 * Glide-loaded image or as bold text sized to its measured width. A refetch is triggered on
 * activity creation, on hide/show changes and by TrendsFragment's callback. The progress bar is
 * shown before the view is built and is hidden only after the adapter is attached.
 */
package com.syberix.qifan.ui.mainhome_tag_fragments.discover;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.composables.homefragments.discover.DiscoverWebFragment;
import com.syberix.qifan.ui.composables.homefragments.discover.TitleType;
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsFragment;
import com.syberix.qifan.ui.composables.repository.model.CommonResponseModel;
import com.syberix.qifan.ui.composables.repository.model.TabModel;
import com.syberix.qifan.ui.mainhome_tag_fragments.UpdateTopBar;
import com.syberix.qifan.util.base.FanerBaseFragment;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.IndicatorViewPager;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class DiscoverFragment extends FanerBaseFragment {

    private static final String TAG = "DiscoverFragment";

    /**
     * Replaced by a new instance on every non-empty response, never updated in place.
     */
    private MyAdapter adapter;
    private DiscoverViewModel viewModel;
    private ViewPager vp;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Parallel to titles: the page at index i belongs to the title at index i, and the adapter
     * holds these same list objects, so clearing them also changes the adapter's data.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<Pair<Integer, TabModel>> titles = new ArrayList<>();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hands the base class a callback that re-requests the tabs; it returns null to satisfy
        // the callback's return type, and it relies on viewModel having been assigned in
        // onActivityCreated.
        super.onHidden(hidden, () -> {
            viewModel.update();
            return null;
        });
    }

    @Override
    public void initPrepareMethod() {
    }

    @Override
    public void initDoMethod() {
    }

    @Override
    public void beforeView() {
        super.beforeView();
        // Hidden only in the UI-thread block below, which runs only when the response has at least
        // one tab.
        mProgressBarHandler.show();
    }

    @Override
    public View bindContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the same ViewModel and its LiveData survive a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(DiscoverViewModel.class);

        // Firing before observing is fine, because LiveData delivers its latest value to an
        // observer once it becomes active.
        viewModel.update();

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.getNetObservable().observe(getViewLifecycleOwner(), new Observer<CommonResponseModel<List<TabModel>>>() {
            @Override
            public void onChanged(CommonResponseModel<List<TabModel>> TabModels) {
                // A null response is treated as a network failure and shows a long toast; a
                // response with an empty data list changes nothing.
                if (TabModels == null) {
                    ToastUtils.showLong("网络错误，请检查网络并重试！");
                } else if (TabModels.getData().size() > 0) {
                    // Cleared first so that a repeated update replaces the pages instead of
                    // appending duplicates.
                    list.clear();
                    titles.clear();

                    // Calling the callback refetches the tabs, and that refetch rebuilds every
                    // page including a new TrendsFragment.
                    list.add(new TrendsFragment(new UpdateTopBar() {
                        @Override
                        public void update() {
                            LogUtils.d(TAG, "update top bar from lambda.");
                            viewModel.update();
                        }
                    }));
                    // The pair key repeats the model's title type so the adapter can choose a
                    // renderer; this first tab is always drawn as text.
                    titles.add(new Pair<>(Integer.valueOf(TitleType.TEXT.getIndicator()), new TabModel("", -1, -1, "", true, "动态", TitleType.TEXT.getIndicator())));

                    if (TabModels != null) {
                        // For example, two server tabs give three pages: position 0 is the trends
                        // page and positions 1 and 2 load each tab's web link.
                        for (TabModel tabModel : TabModels.getData()) {
                            list.add(new DiscoverWebFragment(tabModel.getWebLink()));
                            titles.add(new Pair<>(Integer.valueOf(tabModel.getTitleType()), tabModel));
                            LogUtils.d(TAG, tabModel.getTitleTextOrImg());
                        }
                    }

                    // Creates a fresh adapter and indicator setup on the main thread for every
                    // rebuild, using the child fragment manager.
                    ThreadUtils.runOnUiThread(() -> {
                        adapter = new MyAdapter(getChildFragmentManager(), titles, list);
                        ScrollIndicatorView indicator = myView.findViewById(R.id.moretab_indicator);
                        vp = myView.findViewById(R.id.pager);
                        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#bd354b"), Color.parseColor("#000000"))
                                .setSize(18, 15));
                        indicator.setScrollBar(new TextWidthColorBar(getActivity(), indicator, Color.parseColor("#C02C38"), 7, 34));
                        indicatorViewPager = new IndicatorViewPager(indicator, vp);
                        indicatorViewPager.setAdapter(adapter);
                        mProgressBarHandler.hide();
                    });
                }
            }
        });
    }

    /**
     * Requires titles to be at least as long as pages, because getCount reads pages while
     * getViewForTab indexes titles.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private final List<Pair<Integer, TabModel>> titles;
        private final List<Fragment> pages;

        public MyAdapter(FragmentManager fragmentManager, List<Pair<Integer, TabModel>> titles, List<Fragment> pages) {
            super(fragmentManager);
            this.titles = titles;
            this.pages = pages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // component1 is the title type used to pick the layout; component2 is the TabModel
            // carrying the text or image URL.
            int titleType = titles.get(position).component1();
            TabModel tabContent = titles.get(position).component2();
            if (TitleType.IMAGE.getIndicator() == titleType) {

                // A recycled convertView is assumed to be a TextView. The image is loaded with a
                // fixed query suffix appended and set as the left compound drawable; when the load
                // is cleared, the placeholder takes its place.
                TextView textView = convertView == null ? (TextView) getLayoutInflater().inflate(R.layout.tab_image, container, false) : (TextView) convertView;
                Glide.with(getContext()).load(tabContent.getTitleTextOrImg() + "?x-oss-process=style/webp").into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null);
                    }

                });
                LogUtils.d(TAG, "ImageView SET, ", titles.get(position).component2());

                return textView;
            } else if (TitleType.TEXT.getIndicator() == titleType) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
                }
                TextView textView = (TextView) convertView;
                textView.setText(titles.get(position).component2().getTitleTextOrImg());
                // Set before measuring so the width comes from the bold paint. Worked example:
                // 40px of text at density 2 gives (int)(40*1.3f)=52 plus 16px, so 68px.
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                int textViewWidth = (int) (getTextWidth(textView) * 1.3f) + ConvertUtils.dp2px(8);

                textView.setWidth(textViewWidth);
                LogUtils.d(TAG, "TEXT SET");

            }

            // For any other title type, convertView is returned unchanged, so it is null when
            // nothing was recycled.
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return pages.get(position);
        }

        /**
         * Returns the right edge of the text bounds (left + width) measured with the view's own
         * paint; a null view gives 0.
         */
        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            return bounds.left + bounds.width();
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells the pager that existing pages never move or disappear when
            // notifyDataSetChanged runs.
            return PagerAdapter.POSITION_UNCHANGED;
        }

    }

}
