/*
 * Shows or hides a view from a LiveData of Boolean, with each emitted value while the owner is
 * active.
 */
package com.fentatia.player.delegates.livedata

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class IsVisibleViewObserver {

    private fun applyVisibility(view: View, isVisible: Boolean) {
        // False maps to GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<Boolean>, view: View?) {
        view?.also { observedView ->
            liveData.observe(lifecycleOwner, Observer<Boolean> { applyVisibility(observedView, it) })
        }
    }
}
