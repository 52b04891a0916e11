package com.solrotix.vod;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The VOD player's pager: a ViewPager that can run its page transformer over the pages it holds on demand (after a
 * rotation or a new adapter, when no scroll would) and hands out the current page's fragment.
 */
public class PlayerViewPager extends ViewPager {

    private PageTransformer pageTransformer;

    public PlayerViewPager(Context context) {
        super(context);
    }

    public PlayerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, transformer);
        pageTransformer = transformer;
    }

    /**
     * Gives each page its transform for where it stands now, as a scroll does.
     */
    public void transformPages() {
        int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (pageTransformer == null || clientWidth <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!((LayoutParams) child.getLayoutParams()).isDecor) {
                pageTransformer.transformPage(child, (float) (child.getLeft() - getScrollX()) / clientWidth);
            }
        }
    }

    /**
     * The object (the fragment, for a fragment adapter) that the adapter holds for the current page, or null without
     * an adapter or pages.
     */
    public Object getCurrentChild() {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return null;
        }
        return getAdapter().instantiateItem(this, getCurrentItem());
    }
}
