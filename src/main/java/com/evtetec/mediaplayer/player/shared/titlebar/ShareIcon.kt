/*
 * Wraps the optional share button view. Until bind finds it, or when the layout lacks it, every
 * call does nothing.
 */
package com.evtetec.mediaplayer.player.shared.titlebar

import android.view.View
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.PlayerView
import com.evtetec.ui.widgets.iconfont.EspnIconView

class ShareIcon : PlayerView {

    private var view: EspnIconView? = null

    override fun bind(parentView: View) {
        view = parentView.findViewById(R.id.shareButton)
    }

    override fun hide() {
        view?.hide()
    }

    override fun show() {
        view?.show()
    }

    /**
     * Each call replaces the earlier listener, so repeated updates don't stack handlers.
     */
    fun setOnClickListener(listener: (View) -> Unit) {
        view?.setOnClickListener(listener)
    }
}
