/*
 * Logs every playback-session callback and passes it to an optional external listener. The
 * listener is set through setListener and cleared by removeListener. With no listener, most calls
 * end after logging, while scrubbing and seekRequested also reach the super implementations of
 * j.a_2.
 */
package com.fentatia.player.plugin

import com.jalvivik.androidmediaplugin.data.d_2
import com.jalvivik.androidmediaplugin.data.h_2
import com.jalvivik.androidmediaplugin.data.l
import com.jalvivik.androidmediaplugin.j
import com.jalvivik.androidmediaplugin.k
import com.jalvivik.androidmediaplugin.n
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.jalvivik.androidmediaplugin.playio.a_2
import org.joda.time.DateTime
import timber.log.Timber

class ForwardingPlaybackSessionListener : j.a_2 {

    /**
     * Null until setListener is called and again after removeListener; each call to setListener
     * replaces the earlier listener.
     */
    private var externalListener: j.a_2? = null

    override fun beforeStreamLoaded(insertion: InsertionUrlInfo, recipe: a_2, sessionInfo: n) {
        Timber.d("beforeStreamLoaded() $insertion $recipe $sessionInfo")

        externalListener
            ?.beforeStreamLoaded(insertion, recipe, sessionInfo)
    }

    override fun clickThrough() {
        Timber.d("clickThrough()")

        externalListener
            ?.clickThrough()
    }

    override fun playStateChanged(playState: h_2) {
        Timber.d("playStateChanged() $playState")

        externalListener
            ?.playStateChanged(playState)
    }

    override fun playlistRetrieved(programDateTime: DateTime, dateRanges: List<d_2>) {
        Timber.d("playlistRetrieved() programDateTime:$programDateTime - dateRanges:$dateRanges")

        externalListener
            ?.playlistRetrieved(programDateTime, dateRanges)
    }

    override fun positionChanged(timeSpan: Long) {
        Timber.d("positionChanged() timeSpan:$timeSpan")

        externalListener
            ?.positionChanged(timeSpan)
    }

    fun removeListener() {
        Timber.d("removeExternalListener()")
        externalListener = null
    }

    /**
     * The external listener's result and the super call's result are both discarded, so this
     * returns null whatever they produce.
     */
    override fun scrubbing(start: Long, target: Long): l? {
        Timber.d("scrubbing() start:$start target:$target")

        externalListener
            ?.scrubbing(start, target)

        super.scrubbing(start, target)

        return null
    }

    override fun seekRequested(from: Long, to: Long, cause: k): com.jalvivik.androidmediaplugin.l? {
        Timber.d("seekRequested() from:$from to:$to SeekCause:$cause")

        // The super fallback runs when no listener is set or when the listener returns null.
        return externalListener
            ?.seekRequested(from, to, cause)
            ?: super.seekRequested(from, to, cause)
    }

    fun setListener(listener: j.a_2) {
        Timber.d("setListener() $listener")
        this.externalListener = listener
    }

    override fun streamPrepared() {
        Timber.d("streamPrepared()")

        externalListener
            ?.streamPrepared()
    }

    override fun streamReady() {
        Timber.d("streamReady()")

        externalListener
            ?.streamReady()
    }
}
