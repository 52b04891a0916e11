/*
 * Shows and hides a player's controls as a group. Each control is registered with a type. It joins
 * a set that the bulk hide and display calls walk, and, except for OTHER, it also fills that
 * type's single slot, which the single-control calls and the scrubbing and landscape rules look
 * up. A visibility flag turns repeated bulk hide or display calls into no-ops. Controls therefore
 * have to be registered before the first displayControls call for that call to reach them.
 */
package com.solrotix.fantasy.media.dss.espn

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import com.solrotix.fantasy.lm.R
import com.solrotix.fantasy.media.dss.espn.PlayerDisplayable.PlayerDisplayableType
import com.solrotix.fantasy.media.dss.espn.PlayerDisplayable.PlayerDisplayableType.BOTTOM_BAR
import com.solrotix.fantasy.media.dss.espn.PlayerDisplayable.PlayerDisplayableType.CENTER_BAR
import com.solrotix.fantasy.media.dss.espn.PlayerDisplayable.PlayerDisplayableType.LANDSCAPE_TITLE
import com.solrotix.fantasy.media.dss.espn.PlayerDisplayable.PlayerDisplayableType.OTHER
import com.solrotix.fantasy.media.dss.espn.PlayerDisplayable.PlayerDisplayableType.OVERLAY
import com.solrotix.fantasy.media.dss.espn.PlayerDisplayable.PlayerDisplayableType.SCRUB_BAR
import com.solrotix.fantasy.media.dss.espn.PlayerDisplayable.PlayerDisplayableType.TOOLBAR
import com.solrotix.framework.media.player.bamplayer.animations.ControlsAnimation
import com.solrotix.framework.media.player.bamplayer.animations.ControlsAnimation.AnimatableMargin.TOP_MARGIN
import javax.inject.Inject

open class PlayerControlsVisibilityModifier @Inject constructor() {

    @VisibleForTesting
    val displayablesSet: MutableSet<PlayerDisplayable> = mutableSetOf()

    /**
     * Each per-type slot holds only the latest control registered under that type; an earlier one
     * stays in the set but loses its slot.
     */
    @VisibleForTesting
    var overlayDisplayable: PlayerDisplayable? = null
    @VisibleForTesting
    var landscapeTitleDisplayable: PlayerDisplayable? = null
    @VisibleForTesting
    var bottomBarDisplayable: PlayerDisplayable? = null
    @VisibleForTesting
    var centerBarDisplayable: PlayerDisplayable? = null
    @VisibleForTesting
    var scrubBarDisplayable: PlayerDisplayable? = null
    @VisibleForTesting
    var toolbarDisplayable: PlayerDisplayable? = null

    private val hideViewHandler = Handler(Looper.getMainLooper())
    private val hideViewRunnable = Runnable { hideControls(false) }

    /**
     * Set only by the bulk calls; the single-control methods leave it unchanged, so a
     * displayControls call after displaySingleControl still runs.
     */
    private var isControlsVisible = false

    open fun registerDisplayable(displayable: PlayerDisplayable,
                            displayableType: PlayerDisplayableType) {
        displayablesSet.add(displayable)

        when (displayableType) {
            OVERLAY -> overlayDisplayable = displayable
            LANDSCAPE_TITLE -> landscapeTitleDisplayable = displayable
            BOTTOM_BAR -> bottomBarDisplayable = displayable
            CENTER_BAR -> centerBarDisplayable = displayable
            SCRUB_BAR -> scrubBarDisplayable = displayable
            TOOLBAR -> toolbarDisplayable = displayable
            OTHER -> {
            }
        }
    }

    /**
     * Builds a slide-fade animation that moves the toolbar's top margin between the hidden and
     * displayed dimensions, then registers that animation, not the toolbar itself, under the given
     * type.
     */
    fun handleToolbar(toolbar: Toolbar,
                      dssVideoCoordinatorView: DssVideoCoordinatorView,
                      displayableType: PlayerDisplayableType) {
        val resources = toolbar.resources
        val toolbarHiddenMargin = resources.getDimensionPixelOffset(R.dimen.bam_controls_bar_hidden_negative_margin)
        val toolbarDisplayedMargin = resources.getDimensionPixelOffset(R.dimen.bam_controls_bar_displayed_margin)

        val animationDuration = ControlsAnimation.videoControlsAnimationDuration
        val playerBarSlideFadeAnimation
                = dssVideoCoordinatorView.buildControlsSlideFadeAnimation(
                toolbar, toolbarHiddenMargin, toolbarDisplayedMargin, TOP_MARGIN, 0f, 1f, animationDuration)

        registerDisplayable(playerBarSlideFadeAnimation, displayableType)
    }

    /**
     * Empties the set and resets the overlay, landscape title, bottom bar and scrub bar slots; the
     * visibility flag keeps its value.
     */
    open fun clearDisplayables() {
        displayablesSet.clear()
        overlayDisplayable = null
        landscapeTitleDisplayable = null
        bottomBarDisplayable = null
        scrubBarDisplayable = null
    }

    /**
     * Flips the flag before hiding, even when the filter leaves nothing to hide. Example: while
     * scrubbing with an overlay, a scrub bar and a landscape title registered, only the landscape
     * title is hidden.
     */
    open fun hideControls(isScrubbing: Boolean) {
        if (!isControlsVisible) return

        isControlsVisible = false
        displayablesSet
                .filter { shouldHide(it, isScrubbing) }
                .forEach(PlayerDisplayable::hide)
    }

    /**
     * Shows every registered control except a landscape title when the device is not in landscape
     * orientation.
     */
    open fun displayControls() {
        if (isControlsVisible) return

        isControlsVisible = true
        displayablesSet
                .filter { shouldDisplay(it) }
                .forEach(PlayerDisplayable::display)
    }

    open fun isControlsVisible() = isControlsVisible

    /**
     * Acts on the slot alone; an empty slot or OTHER does nothing.
     */
    open fun displaySingleControl(displayableType: PlayerDisplayableType) {
        when(displayableType) {
            OVERLAY -> overlayDisplayable?.display()
            LANDSCAPE_TITLE -> landscapeTitleDisplayable?.display()
            BOTTOM_BAR -> bottomBarDisplayable?.display()
            CENTER_BAR -> centerBarDisplayable?.display()
            SCRUB_BAR -> scrubBarDisplayable?.display()
            TOOLBAR -> toolbarDisplayable?.display()
            OTHER -> {
            }
        }
    }

    open fun hideSingleControl(displayableType: PlayerDisplayableType) {
        when(displayableType) {
            OVERLAY -> overlayDisplayable?.hide()
            LANDSCAPE_TITLE -> landscapeTitleDisplayable?.hide()
            BOTTOM_BAR -> bottomBarDisplayable?.hide()
            CENTER_BAR -> centerBarDisplayable?.hide()
            SCRUB_BAR -> scrubBarDisplayable?.hide()
            TOOLBAR -> toolbarDisplayable?.hide()
            OTHER -> {
            }
        }
    }

    /**
     * Without scrubbing, every control hides; while scrubbing, the scrubbing rule decides.
     */
    @VisibleForTesting
    open fun shouldHide(displayable: PlayerDisplayable, isScrubbing: Boolean)
            = !isScrubbing || shouldHideWhileScrubbing(displayable)

    /**
     * Keeps the overlay, scrub bar and bottom bar on screen during scrubbing, matched by equality
     * with their slots.
     */
    @VisibleForTesting
    open fun shouldHideWhileScrubbing(displayable: PlayerDisplayable)
            = displayable != overlayDisplayable &&
            displayable != scrubBarDisplayable &&
            displayable != bottomBarDisplayable

    @VisibleForTesting
    open fun shouldDisplay(displayable: PlayerDisplayable): Boolean {
        return if (displayable == landscapeTitleDisplayable) {
            isLandscape()
        } else {
            true
        }
    }

    @VisibleForTesting
    open fun isLandscape() = Utils.isLandscape()
}
