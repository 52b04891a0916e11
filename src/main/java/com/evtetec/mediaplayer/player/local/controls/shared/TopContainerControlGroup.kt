/*
 * Drives the player's top toolbar. bind(parentView) takes the toolbar from the ToolbarHelper and
 * finds its logo view. bind(mediaPlayer, courier) then subscribes to the controls-visible stream
 * and animates the toolbar in or out on each value. bind(parentView) must run first, because the
 * other methods read the lateinit views it sets. dispose releases the subscription.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.DisneyPlayerControl
import com.evtetec.mediaplayer.widgets.animations.ControlsAnimation
import com.evtetec.mediaplayer.widgets.animations.ControlsSlideFadeAnimation
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.telx.event.WarningEvent
import com.evtetec.ui.widgets.iconfont.EspnImageView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class TopContainerControlGroup(private val toolbarHelper: ToolbarHelper) : DisneyPlayerControl {

    internal lateinit var topControls: View

    private lateinit var toolBarLogo: EspnImageView

    private val compositeDisposable = CompositeDisposable()

    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        // Both margins come from dimension resources, and the animation moves the toolbar's top
        // margin between these hidden and displayed values.
        val hiddenValue = topControls.resources.getDimensionPixelOffset(
                R.dimen.bam_controls_bar_hidden_negative_margin)
        val displayedValue = topControls.resources.getDimensionPixelOffset(
                R.dimen.bam_controls_bar_displayed_margin)
        val hideControlsAnimation = ControlsSlideFadeAnimation(
                topControls,
                hiddenValue, displayedValue,
                ControlsAnimation.AnimatableMargin.TOP_MARGIN, 0f, 1f, 300)

        // A true value animates the toolbar in and a false value animates it out, while a stream
        // error goes to the courier as a WarningEvent instead of being thrown.
        mediaPlayer.playerEvents.controlsVisible()
                .subscribe(
                        {
                            if (it) {
                                hideControlsAnimation.animateIn()
                            } else {
                                hideControlsAnimation.animateOut()
                            }
                        },
                        { courier.send(WarningEvent(it)) })
                .addTo(compositeDisposable)
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        // Hiding also removes the logo, but show() brings back only the toolbar, so the logo
        // returns only through updateToolBarLogo.
        toolBarLogo.gone()
        topControls.gone()
    }

    fun updateToolBarLogo(logoUrl: String) {
        toolBarLogo.loadImage(Uri.parse(logoUrl))
        toolBarLogo.show()
    }

    override fun show() {
        topControls.show()
    }

    override fun bind(parentView: View) {
        // The toolbar comes from the helper, not from parentView, and a null toolbar makes binding
        // fail with IllegalArgumentException.
        topControls = toolbarHelper.getToolbar() ?: throw IllegalArgumentException("Required value was null.")
        toolBarLogo = topControls.findViewById(R.id.toolBarLogo)
    }
}
