/*
 * Binds a carousel overlay layout and fills its TabLayout with indicatorCount icon tabs. It passes
 * the tab a user selects to the onIndicatorSelected callback, and bind later moves the indicator
 * to the current page. onViewCreated must run before bind, because binding is lateinit.
 */
package com.evtetec.ui.widgets.carousel

import android.view.View
import com.evtetec.common.R
import com.evtetec.common.databinding.CarouselOverlayBinding
import com.google.android.material.tabs.TabLayout

/**
 * UI binder that sets one indicator for each carousel page.
 */
class CarouselOverlayBinder(private val indicatorCount: Int) : CarouselView.OverlayViewBinder {

    override val layoutId = R.layout.carousel_overlay

    lateinit var binding: CarouselOverlayBinding

    override fun onViewCreated(view: View, onIndicatorSelected: (Int) -> Unit) {
        binding = CarouselOverlayBinding.bind(view)

        // Initialize indicator tabs.
        initializeTabIndicator(binding.indicatorTab)

        // Move the page pager to the position set in the indicator.
        binding.indicatorTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // do nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // do nothing
            }

            // tab.position runs from 0 to indicatorCount - 1, the same range of indexes created by
            // initializeTabIndicator.
            override fun onTabSelected(tab: TabLayout.Tab) {
                onIndicatorSelected(tab.position)
            }
        })
    }

    private fun initializeTabIndicator(indicatorTab: TabLayout) {
        // Clearing first keeps a repeated onViewCreated from appending a second set of tabs.
        indicatorTab.removeAllTabs()
        repeat(indicatorCount) {
            val tab = indicatorTab.newTab()
            indicatorTab.addTab(tab)
            // The icon is set after addTab; each tab uses the same selector drawable, so only the
            // selection state tells them apart.
            tab.setIcon(R.drawable.carousel_indicator_selector)
        }
    }

    override fun bind(view: View, position: Int) {
        // An offset of 0f places the indicator exactly on the given page, with both the selected
        // tab view and the indicator position updated.
        binding.indicatorTab.setScrollPosition(position, 0f, true, true)
    }
}
