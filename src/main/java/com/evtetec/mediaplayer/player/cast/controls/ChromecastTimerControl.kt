/*
 * Binds the elapsed and total time labels of a parent view to a Cast UI controller, and records
 * the latest position and duration reported by the remote media client. bind must run first, on
 * the main thread: it registers the progress listener and sets the lateinit labels that hide and
 * show then toggle. Only the listener writes progress and duration, and only
 * unRegisterProgressListener detaches it.
 */
package com.evtetec.mediaplayer.player.cast.controls

import android.view.View
import android.widget.TextView
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.DefaultPlayerView
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.cast.O
import com.google.android.gms.internal.cast.P

internal class ChromecastTimerControl(
    private val uiMediaController: UIMediaController,
    private val remoteMediaClient: RemoteMediaClient
) : DefaultPlayerView {

    /**
     * Both labels are lateinit and assigned in bind, so calling hide or show before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var endTime: TextView
    private lateinit var currentTime: TextView

    private var progress = 0L
    /**
     * Total duration from the latest progress callback, in milliseconds as the client reports it;
     * it stays 0 until the first callback arrives.
     */
    var duration = 0L
        private set

    private val remoteClientProgressListener =
        RemoteMediaClient.ProgressListener { currentProgress, totalDuration ->
            progress = currentProgress
            duration = totalDuration
        }

    override fun bind(parentView: View) {
        remoteMediaClient.addProgressListener(remoteClientProgressListener, 0L)

        currentTime = parentView.findViewById(R.id.seekBarCurrentTime)
        endTime = parentView.findViewById(R.id.seekBarEndTime)
        // checkMainThread throws when called off the main thread, so bind must be called on the
        // main thread.
        Preconditions.checkMainThread("Must be called from the main thread.")
        uiMediaController.bindViewToUIController(
            endTime,
            O(endTime, uiMediaController.a_4.getString(R.string.cast_invalid_stream_duration_text))
        )
        Preconditions.checkMainThread("Must be called from the main thread.")
        uiMediaController.bindViewToUIController(
            currentTime,
            P(currentTime, uiMediaController.a_4.getString(R.string.cast_invalid_stream_position_text))
        )
    }

    override fun hide() {
        endTime.gone()
        currentTime.gone()
    }

    override fun show() {
        endTime.show()
        currentTime.show()
    }

    /**
     * Call when the control is discarded, so the client stops calling back into this instance
     * after its views are gone.
     */
    fun unRegisterProgressListener() {
        remoteMediaClient.removeProgressListener(remoteClientProgressListener)
    }
}
