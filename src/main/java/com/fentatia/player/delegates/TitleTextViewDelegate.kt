/*
 * Copies each title from the player's title-changed events into a LiveData and binds it to the
 * player view's title text view once observe runs. The subscription starts in the constructor, so
 * a title that arrives before binding is kept and shown at binding.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.SetTextViewObserver

@SuppressLint("CheckResult")
class TitleTextViewDelegate(
    private val textViewObserver: SetTextViewObserver,
    events: PlayerEvents
) : ControllerDelegate {

    internal val textLiveData = MutableLiveData<String>()

    init {
        events.onTitleChanged().subscribe(::setTitle)
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        textViewObserver.observe(owner, textLiveData, playerView.titleTextView)
    }

    fun setTitle(title: String) {
        // LiveData.setValue throws off the main thread, so title events must arrive on it.
        textLiveData.setValue(title)
    }
}
