/*
 * Restarts the player when a validated internet connection becomes available, but only if the
 * player is not prepared and new media has arrived since the last stop. It also reports each
 * availability change through the events object. The network callback is registered on lifecycle
 * start and unregistered on stop, which also clears the media flag. Connectivity callbacks can
 * arrive off the main thread, so the restart is posted to the main thread.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * A delegate used to detect network connectivity changes and invoke the correct action when the
 * device connects to/disconnects from the internet.
 */
class ReconnectionDelegate(
    private val connectivityManager: ConnectivityManager,
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents
) : ConnectivityManager.NetworkCallback(), ControllerDelegate {

    /**
     * Becomes true on each new-media event and false on stop, and restart() acts only while it is
     * true.
     */
    var firstFrameReached = false

    init {
        initialize(events)
    }

    @SuppressLint("CheckResult")
    private fun initialize(events: PlayerEvents) {
        // we only want to reconnect if we ever managed to catch at least 1 frame
        events.onNewMedia().subscribe {
            firstFrameReached = true
        }
    }

    /**
     * A new request is built on each access, and requiring VALIDATED means onAvailable fires only
     * for networks the system has confirmed can reach the internet.
     */
    val networkRequest: NetworkRequest
        get() {
            val builder = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            return builder.build()
        }

    /**
     * Here we stop listening to connectivity changes.
     */
    override fun onLifecycleStop() {
        firstFrameReached = false
        try {
            connectivityManager.unregisterNetworkCallback(this)
        } catch (ex: IllegalArgumentException) {
            // already unregistered!
        } catch (e: Exception) {
            Timber.e(e, "Error while attempting to unregister a BroadcastReceiver")
        }
    }

    private fun restart() {
        if (!videoPlayer.isPrepared() && firstFrameReached) {
            videoPlayer.restart()
        }
    }

    override fun onAvailable(network: Network) {
        Timber.i("Internet connection available")
        Completable.fromCallable { restart() }
            .subscribeOn(AndroidSchedulers.mainThread()).subscribe()
        events.internetAvailabilityChanged(true)
    }

    override fun onLifecycleStart() {
        connectivityManager.registerNetworkCallback(networkRequest, this)
    }

    override fun onLost(network: Network) {
        Timber.i("Internet connection lost")
        events.internetAvailabilityChanged(false)
    }
}
