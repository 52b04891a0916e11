/*
 * Keeps the play/pause button's image in step with playback state: each cachedPlayback emission
 * stores the flag, shows the pause drawable while playing and the play drawable otherwise, then
 * makes the view visible. bind(parentView) must run before bind(mediaPlayer, courier), since the
 * callback uses the lateinit view and drawables it sets.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.evtetec.courier.Courier
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.DefaultDisneyPlayerControl
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PlayPauseControl(private val playerControlResources: PlayerControlResources, private val drawableHelper: DrawableHelper) : DefaultDisneyPlayerControl {

    internal lateinit var playPauseView: ImageView
    private lateinit var playDrawable: Drawable
    private lateinit var pauseDrawable: Drawable

    /**
     * Starts false and is overwritten by each emission; for example true selects pauseDrawable and
     * false selects playDrawable.
     */
    private var playing: Boolean = false

    private val compositeDisposable = CompositeDisposable()

    override fun bind(parentView: View) {
        // requireNotNull throws IllegalArgumentException if either drawable cannot be retrieved or
        // the playPause view is missing.
        playDrawable = requireNotNull(drawableHelper.retrieve(playerControlResources.playButtonId))
        pauseDrawable = requireNotNull(drawableHelper.retrieve(playerControlResources.pauseButtonId))
        playPauseView = requireNotNull(parentView.findViewById(R.id.playPause))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        playPauseView.hide()
    }

    override fun show() {
        playPauseView.show()
    }

    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        mediaPlayer.playerEvents.cachedPlayback()
            .subscribe(
                { playing ->
                    this.playing = playing
                    playPauseView.setImageDrawable(if (this.playing) pauseDrawable else playDrawable)
                    // Runs on every emission, so a view hidden with hide() reappears on the next
                    // playback update.
                    show()
                },
                { error ->
                    courier.send(WarningEvent(error))
                }
            ).addTo(compositeDisposable)
    }
}
