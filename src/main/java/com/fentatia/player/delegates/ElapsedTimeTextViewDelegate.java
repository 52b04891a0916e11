/*
 * Shows playback time as text: the constructor subscribes to time-change and start-offset events,
 * and each incoming time is shifted by the latest offset before it is formatted into the view.
 */
package com.fentatia.player.delegates;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.fentatia.player.PlayerEvents;
import com.fentatia.player.util.TimeUtils;

/**
 * If you'd like to render the elapsed time in text form, add an instance of this class as a delegate.
 */
@Deprecated
public class ElapsedTimeTextViewDelegate implements ControllerDelegate {
    private final TextView textView;
    private final boolean shouldRemoveLeadingZero;
    /**
     * Stays 0 until the first offset event arrives, so times received before it are shown
     * unshifted.
     */
    long startTimeOffset;

    @SuppressLint("CheckResult")
    public ElapsedTimeTextViewDelegate(TextView textView, boolean shouldRemoveLeadingZero, PlayerEvents playerEvents) {
        this.textView = textView;
        this.shouldRemoveLeadingZero = shouldRemoveLeadingZero;
        playerEvents.onTimeChanged().subscribe(this::setTime);
        playerEvents.onStartTimeOffsetMs().subscribe(this::onStartTimeOffset);
    }

    private void onStartTimeOffset(Long startTimeOffset) {
        this.startTimeOffset = startTimeOffset;
    }

    public void setTime(long timeMs) {
        if (textView != null) {
            // Example: a time of 65000 ms with an offset of 5000 ms is formatted as 60000 ms.
            textView.setText(TimeUtils.getTimeStringFromMilliseconds(timeMs - startTimeOffset, shouldRemoveLeadingZero));
        }
    }
}
