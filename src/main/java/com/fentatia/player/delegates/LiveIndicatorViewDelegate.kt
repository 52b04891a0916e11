/*
 * Drives the live indicator view's activated and enabled states from show-as-live events, through
 * two LiveData values. Activated equals the flag and enabled is its inverse. The subscription and
 * an initial true value are set at construction, so the view starts activated and disabled.
 * Observe then binds both values to the view for the owner's lifecycle.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsActivatedViewObserver
import com.fentatia.player.delegates.livedata.IsEnabledViewObserver

@SuppressLint("CheckResult")
class LiveIndicatorViewDelegate(private val activatedViewObserver: IsActivatedViewObserver,
                                private val enabledViewObserver: IsEnabledViewObserver,
                                events: PlayerEvents)
    : ControllerDelegate {


    @VisibleForTesting
    internal val activatedLiveData = MutableLiveData<Boolean>()

    @VisibleForTesting
    internal val enabledLiveData = MutableLiveData<Boolean>()

    override fun observe(owner: LifecycleOwner,
                         playerView: PlayerView,
                         parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        activatedViewObserver.observe(owner, activatedLiveData, playerView.liveIndicatorView)
        enabledViewObserver.observe(owner, enabledLiveData, playerView.liveIndicatorView)
    }

    init {
        events.onShowAsLive().subscribe { onShowAsLive(it) }
        onShowAsLive(true)
    }

    private fun onShowAsLive(showAsLive: Boolean) {
        // LiveData.setValue must run on the main thread, so show-as-live events are expected to
        // arrive there.
        activatedLiveData.setValue(showAsLive)
        enabledLiveData.setValue(!showAsLive)
    }
}
