/*
 * Binds a LiveData of Int to an ImageView's drawable level, so each emitted value selects a new
 * level and then asks for a layout pass.
 */
package com.fentatia.player.delegates.livedata

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class ImageLevelViewObserver {

    private fun applyImageLevel(imageView: ImageView, imageLevel: Int) {
        imageView.setImageLevel(imageLevel)
        imageView.requestLayout()
    }

    /**
     * When view is null no observer is registered and the LiveData is left untouched.
     */
    fun observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<Int>, view: ImageView?) {
        view?.also { imageView ->
            liveData.observe(lifecycleOwner, Observer<Int> { applyImageLevel(imageView, it) })
        }
    }
}
