/*
 * Adapts a nullable list of item models for a ViewPager. Each page is built from its model by
 * ViewCreator, tagged with that model and added to the container, and the view itself is the
 * pager's key object, so isViewFromObject compares identity and destroyItem removes it.
 */
package com.fentatia.dyna_ui.view.carousel

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.view.ViewCreator

class DynaCarouselAdapter(val itemModels: List<ItemModel>?, private val viewHelper: ViewCreator) : PagerAdapter() {

    override fun getCount(): Int {
        return itemModels?.size ?: 0
    }

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val model = itemModels!![position]
        val view = viewHelper.createPaywallViewForType(model)
        view.tag = model
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (container).removeView((item as View))
    }
}
