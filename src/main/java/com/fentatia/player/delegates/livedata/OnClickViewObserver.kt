/*
 * Attaches a click listener to a view that runs a given function, or forwards the click to a
 * ClickableDelegate's onClick; no LiveData or lifecycle is involved.
 */
package com.fentatia.player.delegates.livedata

import android.view.View
import com.fentatia.player.delegates.ClickableDelegate

class OnClickViewObserver {

    private fun applyOnClick(view: View, onClickableDelegate: () -> Unit) { onClickableDelegate.invoke() }

    fun observe(view: View?, onClickFunction: () -> Unit) {
        view?.let {
            // setOnClickListener replaces any earlier listener, so calling observe twice keeps
            // only the latest function.
            it.setOnClickListener { clicked -> applyOnClick(clicked, onClickFunction) }
        }
    }

    fun observe(view: View?, clickableDelegate: ClickableDelegate) { observe(view, { clickableDelegate.onClick() }) }
}
