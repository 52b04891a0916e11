/*
 * Binds a LiveData of String to a TextView's text, writing each emitted value, null included,
 * while the lifecycle owner is active.
 */
package com.fentatia.player.delegates.livedata

import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class SetTextViewObserver {

    private fun applyText(textView: TextView, text: String?) {
        textView.text = text
    }

    /**
     * With a null view nothing is observed.
     */
    fun observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<String>, view: TextView?) {
        view?.also { textView ->
            liveData.observe(lifecycleOwner, Observer<String> { applyText(textView, it) })
        }
    }
}
