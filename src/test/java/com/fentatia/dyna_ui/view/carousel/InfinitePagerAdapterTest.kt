/*
 * Checks that two InfinitePagerAdapter classes, one in this package and one in the paywall
 * package, show changed data after notifyDataSetChanged. A small PagerAdapter makes one TextView
 * per string. The shared helper puts the wrapper in a ViewPager at the wrapper's starting position
 * and lays it out. It then edits the first string, notifies the wrapper, lays out again and
 * collects the texts of the pager's child views.
 */
package com.fentatia.dyna_ui.view.carousel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfinitePagerAdapterTest {

    /**
     * The list is mutable so the test can change the data under the adapter; each page is a
     * TextView added to the container and serves as its own key.
     */
    private class TextPages(val texts: MutableList<String>) : PagerAdapter() {
        override fun getCount() = texts.size
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            TextView(container.context).apply { text = texts[position] }.also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }

    private fun ViewPager.layOut() {
        // ViewPager builds its page views while it is measured and laid out, so an exact 100 by
        // 100 pass is forced after each change.
        measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 100, 100)
    }

    private fun shownAfterTheDataChanges(pages: TextPages, adapter: PagerAdapter, startingPosition: Int): Set<String> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = ViewPager(activity)
        activity.setContentView(pager)
        pager.adapter = adapter
        // Starting at the wrapper's own starting position puts the pager where the wrapper expects
        // to begin.
        pager.currentItem = startingPosition
        pager.layOut()

        pages.texts[0] = "changed"
        adapter.notifyDataSetChanged()
        pager.layOut()

        // A set is used because only which texts are shown matters, not their order or repeats.
        return (0 until pager.childCount).map { (pager.getChildAt(it) as TextView).text.toString() }.toSet()
    }

    @Test
    fun notifyingTheWrapperAfterTheDataChangesShowsTheNewPages() {
        val pages = TextPages(mutableListOf("first", "second"))
        val adapter = InfinitePagerAdapter(pages)

        // With two pages, both must be shown and "first" must be gone.
        assertEquals(setOf("changed", "second"), shownAfterTheDataChanges(pages, adapter, adapter.startingPosition))
    }

    @Test
    fun notifyingThePaywallWrapperAfterTheDataChangesShowsTheNewPages() {
        val pages = TextPages(mutableListOf("first", "second"))
        val adapter = com.fentatia.paywall.view.carousel.InfinitePagerAdapter(pages)

        assertEquals(setOf("changed", "second"), shownAfterTheDataChanges(pages, adapter, adapter.startingPosition))
    }
}
