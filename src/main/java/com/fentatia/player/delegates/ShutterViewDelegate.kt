/*
 * Shows a shutter view over the video when a new media item starts, and hides it on the first
 * rendered frame or when playback turns to playing. PlayerEvents subscriptions made at
 * construction fill two LiveData values: one for visibility and one for the shutter image URI.
 * observe later binds those values to the player's shutter view, so the state can be set before
 * any view exists.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.GlideImageLoaderViewObserver
import com.fentatia.player.delegates.livedata.IsVisibleViewObserver

class ShutterViewDelegate(
    private val isVisibleViewObserver: IsVisibleViewObserver,
    private val glideImageLoaderViewObserver: GlideImageLoaderViewObserver,
    private val events: PlayerEvents
) : ControllerDelegate {

    val visibilityLiveData = MutableLiveData<Boolean>()
    val shutterImageUriLiveData = MutableLiveData<Uri>()

    /**
     * Only a real change is published, so a first frame followed by playback starting notifies
     * events once. The initial null value counts as a change.
     */
    private fun hideShutter() {
        if (visibilityLiveData.value != GONE) {
            visibilityLiveData.value = GONE
            events.shutterViewIsVisible(false)
        }
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onNewMedia()
                .subscribe { showShutter() }

        events.onNewMediaFirstFrame()
                .subscribe { hideShutter() }

        // Only emissions of true pass, so pausing never shows the shutter again.
        events.onPlaybackChanged()
                .filter(::isPlayingPredicate)
                .subscribe {
                    hideShutter()
                }

        events.onShutterImageUriChanged()
                .subscribe { uri ->
                    updateShutterImage(uri)
                }
    }

    private fun showShutter() {
        if (visibilityLiveData.value != VISIBLE) {
            visibilityLiveData.value = VISIBLE
            events.shutterViewIsVisible(true)
        }
    }

    private fun isPlayingPredicate(isPlaying: Boolean) = isPlaying
    private fun updateShutterImage(uri: Uri?) {
        // LiveData.setValue must run on the main thread, so the event streams feeding this have to
        // deliver there.
        shutterImageUriLiveData.value = uri
    }

    init {
        initialize()
    }

    private companion object {
        const val GONE = false
        const val VISIBLE = true
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters:PlayerViewParameters) {
        // Nothing is bound when the player has no shutter view. Visibility applies to any view
        // type, but the image is loaded only when the view is an ImageView.
        playerView.shutterView?.let { shutterView ->
            isVisibleViewObserver.observe(owner, visibilityLiveData, shutterView)
            (shutterView as? ImageView)?.let {
                glideImageLoaderViewObserver.observe(owner, shutterImageUriLiveData, it)
            }
        }
    }
}
