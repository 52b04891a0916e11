/*
 * Shows the fullscreen icon and, once bound to a player, uses sensor orientation readings to put a
 * forced screen orientation back to SCREEN_ORIENTATION_UNSPECIFIED. bind(parentView) must run
 * before hide(), which reads the lateinit icon it sets. bind(mediaPlayer, courier) builds one Rx
 * chain whose errors reach the courier as a WarningEvent and which dispose() ends.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.fullscreen.SensorOrientationEventListener
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.DefaultDisneyPlayerControl
import com.evtetec.telx.event.WarningEvent
import com.evtetec.ui.widgets.iconfont.EspnIconView
import com.evtetec.ui.widgets.iconfont.iconFontUri
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Millisecond amount handed to B along with computationScheduler.
 */
private const val ORIENTATION_CHANGE_DELAY_MS = 200L

sealed class FullscreenControl(
    val stringHelper: StringHelper,
    val activityHelper: ActivityHelper,
    val computationScheduler: Scheduler = Schedulers.computation()
) : DefaultDisneyPlayerControl {

    internal lateinit var fullscreenIcon: EspnIconView

    private val compositeDisposable = CompositeDisposable()

    override fun bind(parentView: View) {
        // Throws IllegalArgumentException when the layout has no R.id.fullscreen view.
        fullscreenIcon = requireNotNull(parentView.findViewById(R.id.fullscreen))
        fullscreenIcon.updateIcon(iconFontUri(stringHelper.retrieve(R.string.player_fullscreen_icon)))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        fullscreenIcon.gone()
    }

    /**
     * Every call adds another subscription to compositeDisposable; once dispose() has run, a
     * subscription added later is disposed immediately.
     */
    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        // Once the sensor reports an orientation change while the orientation is locked, release the lock
        val sensorOrientationChanges = SensorOrientationEventListener(activityHelper.context())
            .orientationChanges()
            .b1(1)
        // The a0 lambda reads the activity's requestedOrientation anew on each reading and is true
        // only when it is not SCREEN_ORIENTATION_UNSPECIFIED.
        sensorOrientationChanges
            .a0 { activityHelper.activity.requestedOrientation != SCREEN_ORIENTATION_UNSPECIFIED }
            .q1(1)
            .B(ORIENTATION_CHANGE_DELAY_MS, TimeUnit.MILLISECONDS, computationScheduler)
            .subscribe(
                {
                    activityHelper.requestOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                },
                { error ->
                    courier.send(WarningEvent(error))
                }
            ).addTo(compositeDisposable)
    }
}
