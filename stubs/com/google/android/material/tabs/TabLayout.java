/*
 * Lays tabs out as equal-width children of a LinearLayout that never scrolls, where Material's
 * TabLayout is a HorizontalScrollView.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material's tab strip, with the members the app calls: one tab per page of the
 * ViewPager's adapter, also when the adapter is set after setupWithViewPager. A tap on a tab
 * selects its page, a page change selects its tab, and a tab shows its custom view in the tab's
 * selected state.
 */
public class TabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Only an adapter swap rebuilds the tabs; Material's TabLayout also rebuilds on the
        // adapter's notifyDataSetChanged.
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                populate();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        populate();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    private void populate() {
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int position = 0; position < count; position++) {
            // A tab takes no text from getPageTitle, unlike Material's, which shows the page
            // title.
            Tab tab = new Tab(position);
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == position);
        }
    }

    /** One tab. */
    public final class Tab {

        private View customView;
        final FrameLayout view;
        final int position;

        Tab(final int position) {
            this.position = position;
            view = new FrameLayout(getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.removeAllViews();
            if (customView != null) {
                view.addView(customView);
                customView.setSelected(view.isSelected());
            }
            return this;
        }
    }
}
