/*
 * Decides whether an audio track's format can play on the current output route. It caches the
 * active output device and keeps it current through a subscription made at construction. After
 * clear() disposes that subscription and nulls the device, supportsFormat accepts every format.
 * Only three immersive or Dolby encodings are checked; every other format passes.
 */
package com.fentatia.player.services.capabilitiesprovider

import android.media.AudioFormat
import androidx.media3.common.Format
import com.fentatia.player.services.mediaroute.ActiveOutputDevice
import com.fentatia.player.services.mediaroute.mapMimeTypeToEncoding
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

internal class AudioDeviceFormatSupport @Inject constructor(private val advanceAudioFormatEvaluator: AdvanceAudioFormatEvaluator) {

    fun clear() {
        activeDeviceDisposable.dispose()
        activeOutputDevice = null
    }

    var activeOutputDevice: ActiveOutputDevice? = advanceAudioFormatEvaluator.currentOutputDevice
        set(value) {
            Timber.tag(TAG)
            Timber.d("Routed audio device: ${value}isSpatializationAvailable: ${isSpatializationAvailable()}")
            field = value
        }

    private fun isSpatializationAvailable() =
        advanceAudioFormatEvaluator.deviceSupportsSpatialization()

    /**
     * A BehaviorSubject replays its latest value on subscription, so when the subject holds a
     * device, this replaces the initial value at once.
     */
    private val activeDeviceDisposable: Disposable =
        advanceAudioFormatEvaluator.activeOutputDeviceSubject
            .subscribe { differentObject -> activeOutputDevice = differentObject }

    fun supportsFormat(format: Format): Boolean {
        activeOutputDevice ?: return true    //We disable when no info for the output device
        // A null MIME type falls to the else branch and returns true. An E-AC3-JOC track is
        // delegated to supportsAtmos, which reads the evaluator's own current device rather than
        // this cached one.
        return when (format.sampleMimeType?.let(::mapMimeTypeToEncoding)) {
           AudioFormat.ENCODING_E_AC3_JOC -> advanceAudioFormatEvaluator.supportsAtmos()
           AudioFormat.ENCODING_E_AC3 -> advanceAudioFormatEvaluator.supportsEAC3()
           AudioFormat.ENCODING_DTS_UHD_P2 -> advanceAudioFormatEvaluator.supportsDtsX()
           else -> true
        }
    }

    companion object {
        private const val TAG = "AudioDevice"
    }
}
