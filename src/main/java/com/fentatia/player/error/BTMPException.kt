package com.fentatia.player.error

import android.media.MediaCodec
import androidx.media3.common.Format
import androidx.media3.datasource.HttpDataSource
import java.net.UnknownHostException
import com.fentatia.player.error.containsError as throwableContainsError
import com.fentatia.player.error.findErrorType as throwableFindErrorType

data class BTMPException(val code: Int = -1, override val message: String, override val cause: Throwable?,
                         val renderFormat: Format? = null,
                         val isRecoverableAudioError: Boolean = false,
                         val isBehindLiveWindowException: Boolean = false,
                         val isPlaybackQualityException: Boolean = false,
                         val isVideoDecoderException: Boolean = false
) :
        Exception(message, cause) {
    /**
     * The time at which this exception was created, in milliseconds.
     */
    private val creationTimeMs = System.currentTimeMillis()

    val formattedMessage
        get() = when {
            // These codes put the code after the message, and this branch wins even over the
            // default -1 check.
            isDxcSimIdCreativeException() -> "$message $code"
            // -1 is the default code and is left out of the message
            code != -1 -> "$code $message"
            else -> message
        }

    /**
     * True when an HttpDataSourceException appears anywhere in the cause chain, including inside a
     * CompositeException.
     */
    val isCdnFailure: Boolean
        get() = containsError(HttpDataSource.HttpDataSourceException::class.java)

    val isUnknownHostException: Boolean
        get() = containsError(UnknownHostException::class.java)

    /**
     * Returns true if this exception or any error in its causal chain is of the given [type].
     */
    fun <T : Throwable> containsError(type: Class<T>): Boolean = throwableContainsError(type)

    /**
     * Returns the first error of the given [type] in the causal chain of this exception.
     */
    fun <T : Throwable> findErrorType(type: Class<T>): T? = throwableFindErrorType(type)

    /**
     * Both conditions must hold: an IllegalStateException somewhere in the chain, and this exact
     * phrase in this exception's own message, matched case-sensitively.
     */
    fun playbackStuckBuffering(): Boolean =
        find(IllegalStateException::class.java).firstOrNull() != null &&
                message.contains("Playback stuck buffering and not loading", false)

    /**
     * Calculates the time difference between the creation of two BTMPException objects.
     * @param otherBTMPException The other BTMPException to subtract from.
     * @return A Long containing the time difference in milliseconds. A positive return value indicates
     * [otherBTMPException] was more recently created.
     */
    fun getCreationTimeDifference(otherBTMPException: BTMPException): Long =
            otherBTMPException.creationTimeMs - creationTimeMs

    /**
     * Code 5202 counts as recoverable even when the flag is false.
     */
    fun isRecoverableAudioException() = isRecoverableAudioError || code == 5202

    fun isDxcSimIdCreativeException() = when (code) {
        1100, 1108, 1211 -> true
        else -> false
    }

    /**
     * Any one of the three conditions makes the error recoverable; the two codec checks look at
     * the first MediaCodec.CodecException in the chain.
     */
    fun isRecoverableDecoderCodecException(): Boolean {
        return isReclaimedDecoderCodecException() ||
                isTransientDecoderCodecException() ||
                isVideoDecoderException
    }

    /**
     * Is an exception {@link android.media.MediaCodec.CodecException#ERROR_RECLAIMED}
     */
    private fun isReclaimedDecoderCodecException(): Boolean {
        // Only the first CodecException found is checked, so a later one with this code is
        // ignored.
        return findErrorType(MediaCodec.CodecException::class.java)?.errorCode == 1101
    }

    /**
     * Is an exception {@link android.media.MediaCodec.CodecException#isTransient()}.
     */
    private fun isTransientDecoderCodecException(): Boolean {
        return findErrorType(MediaCodec.CodecException::class.java)?.isTransient == true
    }

    private fun isHDCPException(): Boolean {
        // A CryptoException code of 4, 6 or 7 decides the answer at once; any other code, or no
        // CryptoException at all, falls through to the codec check.
        return when (findErrorType(MediaCodec.CryptoException::class.java)?.errorCode) {
            // Crypto error codes treated as HDCP failures
            4, 6, 7 -> true

            // A codec failure while rendering above HD is treated as an HDCP failure too
            else ->
                if (containsError(MediaCodec.CodecException::class.java))
                    // With no renderFormat this is false, even when a codec error is present.
                    renderFormat?.isAboveHD() == true
                else
                    false
        }
    }

    /**
     * A playback quality flag makes the exception recoverable even with no HDCP error in the
     * chain.
     */
    val isRecoverableHDCPException
        get() = isHDCPException() || isPlaybackQualityException
}
