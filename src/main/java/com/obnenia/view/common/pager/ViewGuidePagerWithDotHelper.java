/*
 * Runs a ViewPager of pageCount pages with a row of clickable dots, one dot per page, that follow
 * the pager. init() builds every page once and gives them to an adapter that only attaches and
 * detaches those same views. It then rebuilds the dots. A tap on a dot moves the pager, and each
 * page change, whether from a swipe or a tap, reaches selectDot, which selects the dot at that
 * position.
 */
package com.obnenia.view.common.pager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Fills a ViewPager with built pages and keeps a row of indicator dots in sync with it.
 */
public class ViewGuidePagerWithDotHelper {

    private final ViewPager pager;
    private final int pageCount;
    private final PageBuilder pageBuilder;
    private final LinearLayout dotBox;
    private final DotBuilder dotBuilder;

    public ViewGuidePagerWithDotHelper(ViewPager pager, int pageCount, PageBuilder pageBuilder,
            LinearLayout dotBox, DotBuilder dotBuilder) {
        this.pager = pager;
        this.pageCount = pageCount;
        this.pageBuilder = pageBuilder;
        this.dotBox = dotBox;
        this.dotBuilder = dotBuilder;
    }

    /** Sets up the adapter, the dots and their selection. */
    public void init() {
        // Every page is built here up front, so getPage runs once per position however often the
        // pager scrolls back.
        final View[] pages = new View[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pages[i] = pageBuilder.getPage(i);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough to match them.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        // Clearing first keeps the dot count at pageCount when the box already holds children.
        dotBox.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = dotBuilder.getDot(i);
            final int position = i;
            dot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            dotBox.addView(dot);
        }
        selectDot(pager.getCurrentItem());

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * A position with no matching child deselects every dot.
     */
    private void selectDot(int position) {
        for (int i = 0; i < dotBox.getChildCount(); i++) {
            dotBox.getChildAt(i).setSelected(i == position);
        }
    }
}
