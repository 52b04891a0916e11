/*
 * Keeps a single image view in step with the playback state: each cached playback emission picks
 * the pause drawable while playing and the play drawable otherwise, then makes the view visible.
 * bind(parentView) resolves both drawables and the view. It must run before
 * bind(mediaPlayerManager, courier) delivers anything, because the handler uses all three lateinit
 * fields. dispose() ends the subscription.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.evtetec.courier.Courier
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.DefaultDisneyPlayerControl
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class PlayPauseControl(
        private val playerControlResources: PlayerControlResources,
        private val drawableHelper: DrawableHelper
) : DefaultDisneyPlayerControl {

    internal lateinit var playPauseView: ImageView
    private lateinit var playDrawable: Drawable
    private lateinit var pauseDrawable: Drawable

    /**
     * Latest playback state from cachedPlayback(); it stays false until the first emission.
     */
    private var playing = false
    private val compositeDisposable = CompositeDisposable()

    override fun bind(parentView: View) {
        // Each requireNotNull throws IllegalArgumentException if a drawable or the view cannot be
        // resolved, so the failure happens at bind time.
        playDrawable = requireNotNull(drawableHelper.retrieve(playerControlResources.playButtonId))
        pauseDrawable = requireNotNull(drawableHelper.retrieve(playerControlResources.pauseButtonId))
        playPauseView = requireNotNull(parentView.findViewById<ImageView>(R.id.playPause))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() = playPauseView.hide()

    override fun show() = playPauseView.show()

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        mediaPlayerManager.playerEvents.cachedPlayback()
                .subscribeBy(
                        onNext = {
                            playing = it

                            playPauseView.setImageDrawable(if (playing) pauseDrawable else playDrawable)
                            playPauseView.show()
                        },
                        onError = { courier.send(WarningEvent(it)) }
                )
                .addTo(compositeDisposable)
    }

}
