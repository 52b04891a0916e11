/*
 * Caption control with no views of its own: binding to a player wires a closed caption action
 * provider into the menu, and dispose releases that provider. The view bind, hide and show do
 * nothing.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.btmp.controls.DisneyPlayerControl
import com.evtetec.mvi.view.helper.activity.MenuHelper

/**
 * Adds the caption action to the menu through [MenuHelper].
 *
 * @see ClosedCaptionActionProvider
 */
class CaptionControl(
    private val closedCaptionActionProvider: ClosedCaptionActionProvider,
    private val menuHelper: MenuHelper
) : DisneyPlayerControl {

    override fun bind(parentView: View) {
    }

    override fun dispose() {
        // Releases the provider set up in the player bind; nothing else here holds state to clean
        // up.
        closedCaptionActionProvider.release()
    }

    override fun hide() {
    }

    override fun show() {
    }

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        // The provider is initialized before it is handed to the menu helper together with the
        // captions menu resource and item id.
        closedCaptionActionProvider.initialize()
        menuHelper.addActionProvider(closedCaptionActionProvider, R.menu.menu_captions, R.id.captions)
    }
}
