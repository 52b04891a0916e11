/*
 * Shows an "up next" countdown overlay for a player. setEvents subscribes once to the player's
 * upNext source: visibility changes slide the layout in from or out to the parent's right edge,
 * and remaining-time updates fill a circular progress bar. setStartTime relies on events already
 * being set, or it does nothing. A title that arrives while the overlay is showing is held in
 * upNextTitle and written to the label when the slide-out animation ends.
 */
package com.solrotix.fantasy.media.dss.espn.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.fentatia.player.PlayerEvents
import com.solrotix.extensions.isVisible
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider
import com.solrotix.fantasy.lm.R
import com.solrotix.widgets.fontable.EspnFontableTextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class UpNextLayout @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Set only once by setEvents; later calls are ignored, so subscriptions are never doubled.
     */
    private var events : PlayerEvents? = null
    /**
     * Pending title held while the overlay is shown; the hide animation's end action applies it.
     */
    private var upNextTitle: String? = null

    companion object {
        const val ANIMATION_DURATION = 500L
        /**
         * Countdown length, also used as the progress bar's max, so progress units are elapsed
         * milliseconds.
         */
        const val DURATION_MILLISECONDS = 10_000L
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val translationManager = ConfigManagerProvider.getInstance().translationManager
        findViewById<EspnFontableTextView>(R.id.upNextLabel).text = translationManager.getTranslation("video.upnext")
    }

    fun setEvents(events: PlayerEvents) {
        if (this.events != null) {
            return
        }

        this.events = events

        (events.upNext()).apply {
            durationMillis = DURATION_MILLISECONDS
            onTimeRemaining().subscribe { this@UpNextLayout.onTimeRemaining(it) }
            // distinctUntilChanged keeps repeated equal values from calling show or hide again.
            onVisibility().distinctUntilChanged().subscribe { this@UpNextLayout.onVisibility(it) }
        }
    }

    fun setTitle(name: String?) {
        findViewById<EspnFontableTextView>(R.id.airingLabel).text = name
    }

    fun setStartTime(startTimeMs: Long) {
        findViewById<CircularProgressBar>(R.id.circularProgressBar).progress = 0f
        findViewById<CircularProgressBar>(R.id.circularProgressBar).progressMax = DURATION_MILLISECONDS.toFloat()
        // Each call adds a new subscription that pushes this start time into upNext whenever max
        // time changes; with null events nothing is subscribed.
        events?.onMaxTimeChanged()?.subscribe {
            events?.upNext()?.startTimeMillis = startTimeMs
        }
    }

    private fun onVisibility(visible: Boolean) {
        if (visible) {
            show()
        }
        else {
            hide()
        }
    }

    private fun show() {
        // Animates only from INVISIBLE, so a VISIBLE or GONE view is left as is.
        if (visibility == View.INVISIBLE) {
            // Starts just past the parent's right edge and slides left by its own width, e.g.
            // parent 1080 and width 400 end at x = 680.
            x = (parent as View).width.toFloat()
            alpha = 0.0f
            animate()
                    .xBy(-width.toFloat())
                    .alpha(1.0f)
                    .setDuration(ANIMATION_DURATION)
                    .withStartAction {
                        // Made visible when the animation starts, so the slide-in can be seen.
                        visibility = View.VISIBLE
                    }
        }
    }

    private fun hide() {
        if (visibility == View.VISIBLE) {
            animate()
                    .x((parent as View).width.toFloat())
                    .alpha(0f)
                    .setDuration(ANIMATION_DURATION)
                    .withEndAction {
                        visibility = View.INVISIBLE
                        // Progress is cleared and the held title applied only after the overlay is
                        // fully off screen.
                        findViewById<CircularProgressBar>(R.id.circularProgressBar).progress = 0F
                        setTitleIfNeeded(upNextTitle)
                    }
        }
    }

    private fun onTimeRemaining(millisecondsRemaining: Long) {
        // Zero or negative remaining time leaves the bar unchanged.
        if (millisecondsRemaining > 0) {
            // Runs one second ahead of elapsed time, e.g. 7000 ms remaining gives 10000 - 7000 +
            // 1000 = 4000 of 10000.
            findViewById<CircularProgressBar>(R.id.circularProgressBar).setProgressWithAnimation((DURATION_MILLISECONDS - millisecondsRemaining  + 1000).toFloat())
        }
    }

    fun reset() {
        hide()
        events?.upNext()?.reset()
    }

    fun setTitleIfNeeded(title: String?) {
        // Writes the label now only when hidden and the title is non-empty; otherwise stores it
        // for hide to apply.
        if (!this.isVisible() && !title.isNullOrEmpty()) {
            findViewById<EspnFontableTextView>(R.id.airingLabel).text = title
        }
        else {
            upNextTitle = title
        }
    }

}
