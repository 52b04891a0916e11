package com.fentatia.dyna_ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fentatia.dyna_ui.view.carousel.DynaCarouselView

/**
 * Established contract for rendering a DynaUI design
 */
interface IDynaUIView {
    /**
     * Views that draw the background; implementations may leave the overlay and image unset.
     */
    var backgroundView: View
    var backgroundOverlay: View?
    var backgroundImageView: ImageView?
    val contentContainer: ViewGroup

    /**
     * Adds a carousel as the background of this view
     */
    fun addBackgroundCarousel(carousel: DynaCarouselView?)

    /**
     * Sets up this view for a ui update.  Removes all mainContent and background
     * carousel content.
     */
    fun prepareForUIUpdate()

    /**
     * ini event that fires when there is a ui error
     */
    fun onUIError(throwable: Throwable)

    /**
     * Adds the provided mainContent to this DynamicUi view
     */
    fun addMainContentViews(content: List<View>)

    /**
     * Adds the provided content to the bottom of the ui
     */
    fun addBottomContentView(content: List<View>)

    /**
     * Signals a render complete event on this view, ensures that the
     * "loading" is complete
     */
    fun onUIUpdateComplete()

    /**
     * Returns the view in the heirarchy that has the matching string id
     */
    fun getPaywallHierarchyViewById(id: String?): View?
}
