/*
 * Shows the fullscreen icon and, while the player is bound, watches the device's physical
 * orientation so that a fixed screen orientation is released once the device is actually rotated.
 * bind(parentView) must run first to resolve the icon view. bind(mediaPlayerManager, courier) then
 * starts a sensor stream whose subscription is held in a composite that dispose() ends. Stream
 * errors are reported through the courier as warnings.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.content.pm.ActivityInfo
import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.fullscreen.btmp.SensorOrientationEventListener
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.DefaultDisneyPlayerControl
import com.evtetec.telx.event.WarningEvent
import com.evtetec.ui.widgets.iconfont.EspnIconView
import com.evtetec.ui.widgets.iconfont.iconFontUri
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Quiet period for the debounce below: a burst of sensor changes arriving 50 ms apart yields one
 * reset, 200 ms after the last change.
 */
private const val ORIENTATION_CHANGE_DELAY_MS = 200L

sealed class FullscreenControl(
        val stringHelper: StringHelper,
        val activityHelper: ActivityHelper,
        val computationScheduler: Scheduler = Schedulers.computation())
    : DefaultDisneyPlayerControl {

    /**
     * Set only in bind(parentView); calling hide() before that throws, because the property is
     * lateinit.
     */
    internal lateinit var fullscreenIcon: EspnIconView
    private val compositeDisposable = CompositeDisposable()

    override fun bind(parentView: View) {
        fullscreenIcon = requireNotNull(parentView.findViewById<EspnIconView>(R.id.fullscreen))
        fullscreenIcon.updateIcon(iconFontUri(stringHelper.retrieve(R.string.player_fullscreen_icon)))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() = fullscreenIcon.gone()

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {

        // The first sensor emission is skipped, and later values pass only while the activity has
        // a fixed orientation and the value differs from the previous one. Each settled change
        // then requests SCREEN_ORIENTATION_UNSPECIFIED.
        SensorOrientationEventListener(activityHelper.context()).orientationChanges()
                .skip(1)
                //Only react while the activity has a fixed orientation
                .filter { activityHelper.getOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }
                .distinctUntilChanged()
                //Wait until orientation changes have settled before resetting
                .debounce(ORIENTATION_CHANGE_DELAY_MS, TimeUnit.MILLISECONDS, computationScheduler)
                .subscribeBy(
                        onNext = { activityHelper.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) },
                        onError = { courier.send(WarningEvent(it)) }
                )
                .addTo(compositeDisposable)

    }

}
