package com.evtetec.mvi.view.helper.app

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melrolio.ui.widgets.scrolling.ScrollAdjustableLinearLayoutManager

/**
 * Helper for getting layout-related information and actions for the UI
 *
 * Note: this class ties into the Android `Application` object, so its lifetime should match that of the application.
 */
class LayoutHelper constructor(
    application: Application
) {

    private val application = application

    /**
     * Returns a dimension size in pixels
     */
    fun dimensionPixelSize(@DimenRes dimenId: Int): Int {
        return application.resources.getDimensionPixelSize(dimenId)
    }

    /**
     * Returns an instance of a `GridLayoutManager` with the application's context
     */
    fun gridLayoutManager(
        spanCount: Int,
        orientation: Int = GridLayoutManager.VERTICAL,
        reverseLayout: Boolean = false
    ): GridLayoutManager {
        return GridLayoutManager(
            application,
            spanCount,
            orientation,
            reverseLayout
        )
    }

    /**
     * Returns an instance of a `GridLayoutManager` with the application's context
     */
    fun gridLayoutManagerOverScroll(
        reverseLayout: Boolean = false,
        bottomOverScroll: () -> Unit = {},
        topOverScroll: () -> Unit = {},
        spanCount: Int,
        orientation: Int = GridLayoutManager.VERTICAL
    ): GridLayoutManager {
        // Parameter order differs from gridLayoutManager, so spanCount must be passed by name when
        // earlier defaults are skipped.
        return object : GridLayoutManager(application, spanCount, orientation, reverseLayout) {

            override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                // The callbacks fire on every scroll step that hits an edge, so they can run many
                // times during one fling.
                return onScrollBy(dy, super.scrollVerticallyBy(dy, recycler, state), bottomOverScroll, topOverScroll)
            }
        }
    }

    /**
     * Returns a `View` that was created by inflating an XML layout, given the resource ID.
     *
     * Can optionally specific a `ViewGroup` as the root of the `View` to be inflated. If `attachToRoot` is also true,
     * the inflated `View` is added as a child to the given root.
     */
    fun inflate(@LayoutRes layoutId: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View {
        // Inflating with the root's context keeps its theme; without a root the application
        // context is used, which carries no activity theme.
        val context = root?.context ?: application

        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)
    }

    /**
     * Returns an instance of a `LinearLayoutManager` with the application's context
     */
    fun linearLayoutManager(orientation: Int = LinearLayoutManager.VERTICAL, reverseLayout: Boolean = false): LinearLayoutManager {
        return LinearLayoutManager(application, orientation, reverseLayout)
    }

    /**
     * Returns an instance of a `LinearLayoutManager` with the application's context
     */
    fun linearLayoutManagerOverScroll(
        reverseLayout: Boolean = false,
        bottomOverScroll: () -> Unit = {},
        topOverScroll: () -> Unit = {},
        orientation: Int = LinearLayoutManager.VERTICAL
    ): LinearLayoutManager {
        return object : LinearLayoutManager(application, orientation, reverseLayout) {

            override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                return onScrollBy(dy, super.scrollVerticallyBy(dy, recycler, state), bottomOverScroll, topOverScroll)
            }
        }
    }

    /**
     * Calls the correct function for over scrolling based on the difference between requested scroll and actual.
     *
     * @param requestedScroll How much was asked for
     * @param actualScroll How much was consumed (performed)
     * @param bottomOverScroll Called if there was an over scroll at the bottom
     * @param topOverScroll Called if there was an over scroll at the top
     *
     * @return The actual scroll that happened
     */
    fun onScrollBy(requestedScroll: Int, actualScroll: Int, bottomOverScroll: () -> Unit = {}, topOverScroll: () -> Unit = {}): Int {
        // Positive means the list stopped short while scrolling down (dy > 0), e.g. requested 40,
        // consumed 15 gives 25 and calls bottomOverScroll; negative is the same at the top.
        val overScroll = requestedScroll - actualScroll

        when {
            overScroll > 0 -> bottomOverScroll()
            overScroll < 0 -> topOverScroll()
            else -> {
                // Not overscrolled
            }
        }

        // Returns the consumed amount unchanged so RecyclerView's own scroll bookkeeping is not
        // altered by the callbacks.
        return actualScroll
    }

    /**
     * Returns an instance of a `ScrollAdjustableLinearLayoutManager` with the application's context
     */
    fun scrollAdjustableLinearLayoutManagerOverScroll(
        reverseLayout: Boolean = false,
        bottomOverScroll: () -> Unit = {},
        topOverScroll: () -> Unit = {},
        startOverScroll: () -> Unit = {},
        endOverScroll: () -> Unit = {},
        orientation: Int = LinearLayoutManager.VERTICAL
    ): ScrollAdjustableLinearLayoutManager {
        return object : ScrollAdjustableLinearLayoutManager(application, orientation, reverseLayout) {

            override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
                val actualScroll = super.scrollHorizontallyBy(dx, recycler, state)
                // Same sign rule as onScrollBy: leftover positive dx means the end edge was hit,
                // negative means the start edge.
                val overScroll = dx - actualScroll

                when {
                    overScroll > 0 -> endOverScroll()
                    overScroll < 0 -> startOverScroll()
                    else -> {
                        // Not overscrolled
                    }
                }

                return actualScroll
            }

            override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                return onScrollBy(dy, super.scrollVerticallyBy(dy, recycler, state), bottomOverScroll, topOverScroll)
            }
        }
    }

    /**
     * Returns the status bar height in pixels
     */
    fun statusBarHeight(): Int {
        val resources = application.resources
        // Looks up the platform dimension by name at runtime; getIdentifier returns 0 if the name
        // is not found, and getDimensionPixelSize then throws.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }
}
