/*
 * Shows and hides the player's progress spinner, which bind(parentView) finds by id. bind must run
 * before hide or show because spinnerView is lateinit, and a layout without progressBar throws
 * IllegalArgumentException.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.view.View

import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.PlayerView

class SpinnerControl : PlayerView {

    internal lateinit var spinnerView: View

    override fun bind(parentView: View) {
        spinnerView = parentView.findViewById<View>(R.id.progressBar) ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun hide() = spinnerView.gone()

    override fun show() = spinnerView.show()
}
