/*
 * Shows and hides a Compose progress view that is looked up in the player layout. bind must run
 * before show or hide, since spinnerView is lateinit and is assigned only there; requireNotNull
 * fails at once if the layout lacks the view.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.PlayerView

class SpinnerControl : PlayerView {

    internal lateinit var spinnerView: ComposeView

    override fun bind(parentView: View) {
        spinnerView = requireNotNull(parentView.findViewById<ComposeView>(R.id.progressBar))
    }

    override fun hide() {
        spinnerView.gone()
    }

    override fun show() {
        spinnerView.show()
    }
}
