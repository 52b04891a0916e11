/*
 * Drives the player's top toolbar by sliding it in and out as controls visibility changes, and
 * shows an optional logo loaded from a URL. bind(parentView) adopts the host's toolbar as
 * topControls. It must run before bind(mediaPlayerManager, courier), which reads resources from
 * topControls at once to build the animation. One subscription feeds visibility events into that
 * animation, and dispose ends it.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.net.Uri
import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.DisneyPlayerControl
import com.evtetec.mediaplayer.widgets.animations.ControlsAnimation
import com.evtetec.mediaplayer.widgets.animations.ControlsSlideFadeAnimation
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.telx.event.WarningEvent
import com.evtetec.ui.widgets.iconfont.EspnImageView
import io.reactivex.disposables.CompositeDisposable

class TopContainerControlGroup(
    private val toolbarHelper: ToolbarHelper,
) : DisneyPlayerControl {

    internal lateinit var topControls: View

    private lateinit var toolBarLogo: EspnImageView

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {

        val hiddenTopMargin = topControls.resources
            .getDimensionPixelOffset(R.dimen.bam_controls_bar_hidden_negative_margin)

        val shownTopMargin = topControls.resources
            .getDimensionPixelOffset(R.dimen.bam_controls_bar_displayed_margin)

        // A new animation is built on each bind from the current dimension resources. It moves the
        // view's top margin between the hidden negative offset and the displayed offset.
        val topControlsAnimation = ControlsSlideFadeAnimation(topControls, hiddenTopMargin, shownTopMargin, ControlsAnimation.AnimatableMargin.TOP_MARGIN, 0f, 1f, 300L)

        compositeDisposable.add(mediaPlayerManager.playerEvents.controlsVisible().subscribe({ visible ->
            if (visible) {
                topControlsAnimation.animateIn()
            } else {
                topControlsAnimation.animateOut()
            }
        }, {
            courier.send(WarningEvent(it))
        }))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        // The logo is hidden here, but show() leaves it alone, so it comes back only through
        // updateToolBarLogo.
        toolBarLogo.gone()
        topControls.gone()
    }

    override fun show() {
        topControls.show()
    }

    /**
     * Needs bind(parentView) first, since toolBarLogo is lateinit. It marks the logo visible even
     * while topControls is hidden.
     */
    fun updateToolBarLogo(logoUrl: String) {
        val uri = Uri.parse(logoUrl)
        toolBarLogo.loadImage(uri)
        toolBarLogo.show()
    }

    override fun bind(parentView: View) {
        // A null toolbar stops binding with IllegalArgumentException rather than leaving
        // topControls uninitialized.
        topControls = (toolbarHelper.toolbar ?: throw IllegalArgumentException("Required value was null."))
        toolBarLogo = topControls.findViewById(R.id.toolBarLogo)
    }
}
