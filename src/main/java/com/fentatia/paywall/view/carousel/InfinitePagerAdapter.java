/*
 * Makes a wrapped PagerAdapter look endless to a ViewPager. It reports Integer.MAX_VALUE pages
 * whenever there are two or more real pages, and folds each virtual position back onto a real one
 * with a modulo before delegating. Callers set the pager's current item to getStartingPosition so
 * the user can swipe in both directions. They use getRealCount and getRealPosition wherever the
 * true page index matters.
 */
package com.fentatia.paywall.view.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps the adapter to provide infinite scroll capability for the carousel.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    /**
     * Adapter that owns the real pages; the page calls below reach it with a folded position.
     */
    public PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    public int getRealPosition(int position) {
        // Folds a virtual position into 0..count-1; with 4 real pages, position 1073741825 maps to
        // 1. A missing or empty adapter yields 0 instead of dividing by zero.
        return (adapter == null || adapter.getCount() == 0) ? 0: position % adapter.getCount();
    }

    public int getStartingPosition() {
        // With zero or one page there is nothing to wrap, so the pager starts at 0.
        if (getCount() <= 1) {
            return 0;
        } else {
            int middle = Integer.MAX_VALUE / 2;
            // Rounds the midpoint down to a multiple of the real count so the pager opens on real
            // page 0: with 4 pages, middle 1073741823 minus remainder 3 gives 1073741820.
            return middle - (middle % getRealCount());
        }
    }

    @Override
    public int getCount() {
        if (getRealCount() == 0) {
            return 0;
        } else if (getRealCount() == 1) {
            return 1;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object arg1) {
        return adapter.isViewFromObject(view, arg1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        position = getRealPosition(position);
        return adapter.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        position = getRealPosition(position);
        adapter.destroyItem(container, position, object);
    }


    @Override
    public float getPageWidth(int position) {
        return adapter.getPageWidth(getRealPosition(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return adapter.getPageTitle(getRealPosition(position));
    }

    @Override
    public void notifyDataSetChanged() {
        // The wrapped adapter is notified first so its count is current when the pager re-reads
        // getCount through this wrapper.
        adapter.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // A page cannot be mapped back to its virtual position, so after a data change every page
        // is rebuilt.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        position = getRealPosition(position);
        adapter.setPrimaryItem(container, position, object);
    }

}
