/*
 * Binds a LiveData of Uri to an ImageView, so that each emitted value, null included, is loaded
 * into that view through Glide.
 */
package com.fentatia.player.delegates.livedata

import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide

class GlideImageLoaderViewObserver {

    private fun applyUri(imageView: ImageView, uri: Uri?) {
        Glide.with(imageView).load(uri).into(imageView)
    }

    /**
     * A null view registers no observer, so the call then does nothing.
     */
    fun observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<Uri>, view: ImageView?) {
        view?.also { imageView ->
            liveData.observe(lifecycleOwner, Observer<Uri> { applyUri(imageView, it) })
        }
    }
}
