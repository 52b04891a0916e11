/*
 * Mirrors a LiveData of Boolean onto whether a view accepts clicks; each emitted value overwrites
 * the flag while the lifecycle owner is active.
 */
package com.fentatia.player.delegates.livedata

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class IsClickableViewObserver {

    private fun applyClickability(view: View, isClickable: Boolean) {
        view.isClickable = isClickable
    }

    /**
     * A null view skips registration entirely.
     */
    fun observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<Boolean>, view: View?) {
        view?.also { observedView ->
            liveData.observe(lifecycleOwner, Observer<Boolean> { applyClickability(observedView, it) })
        }
    }
}
