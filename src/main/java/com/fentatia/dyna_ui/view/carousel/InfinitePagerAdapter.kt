/*
 * Makes a wrapped PagerAdapter appear endless by reporting a huge page count. It reduces every
 * virtual position modulo the real count before delegating page creation, destruction, titles and
 * widths.
 */
package com.fentatia.dyna_ui.view.carousel

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class InfinitePagerAdapter(private val adapter: PagerAdapter) : PagerAdapter() {

    override fun getItemPosition(item: Any): Int {
        // A page cannot be mapped back to its virtual position, so after a data change every page
        // is rebuilt.
        return POSITION_NONE
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
        super.notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        adapter.destroyItem(container, getRealPosition(position), item)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return adapter.getPageTitle(getRealPosition(position))
    }

    override fun getPageWidth(position: Int): Float {
        return adapter.getPageWidth(getRealPosition(position))
    }

    /**
     * Zero or one real page keeps the real count, so a single page does not loop; two or more
     * pages report Integer.MAX_VALUE.
     */
    override fun getCount() = if (realCount < 2 && realCount >= 0) realCount else Integer.MAX_VALUE

    override fun isViewFromObject(view: View, item: Any): Boolean = adapter.isViewFromObject(view, item)

    val realCount: Int
        get() = adapter.count

    /**
     * Rounds the midpoint down to a multiple of the real count so the pager opens on real page 0.
     * With 4 pages, 1073741823 minus 3 gives 1073741820.
     */
    val startingPosition: Int
        get() = if (count > 1) Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % realCount else 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return adapter.instantiateItem(container, getRealPosition(position))
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        adapter.setPrimaryItem(container, getRealPosition(position), item)
    }

    fun getRealPosition(position: Int): Int {
        // Guards against division by zero when the wrapped adapter is empty.
        return if (adapter.count == 0) 0 else position % adapter.count
    }
}
