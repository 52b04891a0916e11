/*
 * Mirrors a LiveData of Boolean onto a view's activated state, which state-based drawables and
 * selectors can react to; each emitted value overwrites the flag.
 */
package com.fentatia.player.delegates.livedata

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class IsActivatedViewObserver {

    private fun applyActivated(view: View, isActivated: Boolean) {
        view.isActivated = isActivated
    }

    /**
     * A null view skips registration entirely.
     */
    fun observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<Boolean>, view: View?) {
        view?.also { observedView ->
            liveData.observe(lifecycleOwner, Observer<Boolean> { applyActivated(observedView, it) })
        }
    }
}
