/*
 * A ViewPager whose swiping can be turned off by one flag, and which passes its own page-change
 * callbacks on to the adapter when that adapter implements the nested listener. The adapter is
 * looked up again on each callback, so an adapter set after construction is still reached.
 */
package com.solrotix.everscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The article pager: swiping between articles can be switched off (while a page handles its own
 * swipes), and an adapter that is a {@link PageListener} hears of page scrolls and selections.
 */
public class EverScrollPager extends ViewPager {
    public boolean scrollEnabled = true;

    public EverScrollPager(Context context) {
        this(context, null);
    }

    public EverScrollPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (getAdapter() instanceof PageListener) {
                    ((PageListener) getAdapter()).onPageScrolled(position, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Always passes true for notifyListener, and page scrolls drop positionOffset and
                // pass on only the pixel offset.
                if (getAdapter() instanceof PageListener) {
                    ((PageListener) getAdapter()).onPageSelected(position, true);
                }
            }
        });
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.scrollEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While paging is off, both overrides return false, so the pager neither intercepts
        // touches from its pages nor scrolls itself; setCurrentItem is not gated by this flag.
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onTouchEvent(event);
    }

    public interface PageListener {
        void onPageScrolled(int position, int offsetPixels);

        void onPageSelected(int position, boolean notifyListener);

        void onPagingChanged(boolean enabled);
    }
}
