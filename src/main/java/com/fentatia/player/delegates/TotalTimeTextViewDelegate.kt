/*
 * Shows the total play time as max time cut at the end offset, minus the start offset, in the
 * total time text view. Each of the three values comes from its own player event, and each event
 * rebuilds the text from all stored values, so they may arrive in any order. The text goes into a
 * LiveData that observe binds to the view.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.SetTextViewObserver
import com.fentatia.player.util.TimeUtils

class TotalTimeTextViewDelegate(
    private val textViewObserver: SetTextViewObserver,
    private val events: PlayerEvents
) : ControllerDelegate {

    val textLiveData = MutableLiveData<String>()

    private var shouldRemoveLeadingZero: Boolean = false

    var maxTime = 0L
    var startTimeOffset: Long = 0
    var endTimeOffset: Long = 0

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        events.onMaxTimeChanged().subscribe(this::onMaxTimeChanged)
        events.onEndTimeOffsetMs().subscribe(this::onEndTimeOffsetMs)
        events.onStartTimeOffsetMs().subscribe(this::onStartTimeOffset)
    }

    fun onEndTimeOffsetMs(milliseconds: Long) {
        endTimeOffset = milliseconds
        updateTextView()
    }

    fun onStartTimeOffset(milliseconds: Long) {
        startTimeOffset = milliseconds
        updateTextView()
    }

    fun onMaxTimeChanged(timeInMs: Long) {
        maxTime = timeInMs
        updateTextView()
    }

    private fun updateTextView() {
        // The end offset only counts when it is positive and before the max time
        val endTime = if (endTimeOffset in 1 until maxTime) endTimeOffset else maxTime
        val text = TimeUtils.getTimeStringFromMilliseconds(
            endTime - startTimeOffset,
            shouldRemoveLeadingZero
        )
        textLiveData.setValue(text)
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        textViewObserver.observe(owner, textLiveData, playerView.totalTimeTextView)
        // Set after binding and without rebuilding the text, so it takes effect at the next event.
        shouldRemoveLeadingZero = parameters.shouldRemoveLeadingZeroFromTime
    }
}
