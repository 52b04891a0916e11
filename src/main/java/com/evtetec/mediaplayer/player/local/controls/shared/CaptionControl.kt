/*
 * Puts the closed caption action provider into the menu when the control is bound to a player, and
 * releases the provider on dispose. Binding to the parent view, hide and show do nothing here.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.DisneyPlayerControl
import com.evtetec.mvi.view.helper.activity.MenuHelper

class CaptionControl(
    private val closedCaptionActionProvider: ClosedCaptionActionProvider,
    private val menuHelper: MenuHelper
) : DisneyPlayerControl {

    override fun bind(parentView: View) {}

    override fun dispose() {
        closedCaptionActionProvider.release()
    }

    override fun hide() {}

    override fun show() {}

    /**
     * The provider is initialized before the menu helper gets it, along with the captions menu
     * resource and item id.
     */
    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        closedCaptionActionProvider.initialize()
        menuHelper.addActionProvider(closedCaptionActionProvider, R.menu.menu_captions, R.id.captions)
    }
}
