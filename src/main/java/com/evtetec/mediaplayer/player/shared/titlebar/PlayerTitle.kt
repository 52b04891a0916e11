/*
 * Shows the media title and hides it while an ad plays in landscape. bind(parentView) must run
 * before show, hide or setText, and the player bind adds two subscriptions that dispose cancels.
 */
package com.evtetec.mediaplayer.player.shared.titlebar

import android.view.View
import android.widget.TextView
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.DefaultDisneyPlayerControl
import com.evtetec.player.data.AdPlayback
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable

class PlayerTitle(private val activityHelper: ActivityHelper) : DefaultDisneyPlayerControl {

    private val compositeDisposable = CompositeDisposable()
    private lateinit var textViewTitle: TextView

    override fun bind(parentView: View) {
        // This fails fast with IllegalArgumentException if the layout has no playerTitle view.
        textViewTitle = requireNotNull(parentView.findViewById<TextView>(R.id.playerTitle))
    }

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        // Both filters run on each event, so orientation and content are checked when the event
        // fires, not at bind time.
        compositeDisposable.add(
            mediaPlayerManager.playerEvents.playerLifecycleStart()
                .filter { activityHelper.landscape }
                .filter { mediaPlayerManager.currentPlayableMediaContent is AdPlayback }
                .subscribe(
                    { hide() },
                    { throwable -> courier.send(WarningEvent(throwable)) }
                )
        )

        // The same check runs for each new media item, and no subscription here shows the title
        // again.
        compositeDisposable.add(
            mediaPlayerManager.playerEvents.newMedia()
                .filter { activityHelper.landscape }
                .filter { mediaPlayerManager.currentPlayableMediaContent is AdPlayback }
                .subscribe(
                    { hide() },
                    { throwable -> courier.send(WarningEvent(throwable)) }
                )
        )
    }

    override fun hide() = textViewTitle.gone()

    /**
     * After this, a CompositeDisposable disposes anything added later, so a second player bind has
     * no effect.
     */
    override fun dispose() = compositeDisposable.dispose()

    override fun show() = textViewTitle.show()

    fun setText(title: String?) {
        textViewTitle.text = title
    }
}
