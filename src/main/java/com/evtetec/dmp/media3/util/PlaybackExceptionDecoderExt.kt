/*
 * Turns a Media3 PlaybackException into a decoder error mapping, or null when neither its error
 * code nor its cause chain points at a decoder or audio sink. The public resolver first picks a
 * video or audio track source. It then reads the init exception, codec exception, MIME type and
 * codec name from the cause chain into a context. A failure reason is classified from the error
 * code and that context, and both together produce the cause code and a detail string.
 */
package com.evtetec.dmp.media3.util

import android.annotation.SuppressLint
import android.media.MediaCodec
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.video.MediaCodecVideoDecoderException
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.CauseSource
import androidx.media3.exoplayer.audio.AudioSink

/**
 * Any of these codes alone marks a failure as decoder related; the init-failed and audio track
 * codes have no direct branch in the classifier and fall through to its cause-based checks.
 */
private val DECODER_EXO_ERROR_CODES =
    setOf(
        PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
        PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED,
        PlaybackException.ERROR_CODE_DECODING_FAILED,
        PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
        PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
        PlaybackException.ERROR_CODE_DECODING_RESOURCES_RECLAIMED,
        PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
        PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED,
        PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED,
        PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED,
    )

/**
 * Specific error codes win first; otherwise a resource-exhausted codec exception beats the mere
 * presence of a MediaCodec decoder exception, and only then is the context consulted, so
 * ERROR_CODE_DECODER_INIT_FAILED is classified from its init exception.
 */
private fun PlaybackException.classifyDecoderFailure(context: DecoderFailureContext): DecoderFailureReason =
    when (errorCode) {
        PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> DecoderFailureReason.DECODER_QUERY_FAILED
        PlaybackException.ERROR_CODE_DECODING_FAILED -> DecoderFailureReason.RUNTIME_DECODE_FAILED
        PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES ->
            DecoderFailureReason.CONFIG_MISMATCH
        PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED ->
            DecoderFailureReason.NO_SUITABLE_DECODER
        PlaybackException.ERROR_CODE_DECODING_RESOURCES_RECLAIMED ->
            DecoderFailureReason.RESOURCE_EXHAUSTION
        else ->
            when {
                context.codecException?.isResourceExhaustion() == true ->
                    DecoderFailureReason.RESOURCE_EXHAUSTION
                findCause<MediaCodecVideoDecoderException>() != null || findCause<MediaCodecDecoderException>() != null -> DecoderFailureReason.RUNTIME_DECODE_FAILED
                else -> classifyDecoderFailureFromContext(context)
            }
    }

/**
 * An init exception takes priority over a bare codec exception; with neither, the reason is
 * GENERIC.
 */
private fun classifyDecoderFailureFromContext(context: DecoderFailureContext): DecoderFailureReason =
    when {
        context.initException != null -> {
            context.initException.classifyInitFailure()
        }
        context.codecException != null -> {
            if (context.codecException.isResourceExhaustion()) {
                DecoderFailureReason.RESOURCE_EXHAUSTION
            } else {
                DecoderFailureReason.RUNTIME_DECODE_FAILED
            }
        }
        else -> DecoderFailureReason.GENERIC
    }

private fun MediaCodecRenderer.DecoderInitializationException.classifyInitFailure(): DecoderFailureReason =
    when {
        cause is MediaCodecUtil.DecoderQueryException -> DecoderFailureReason.DECODER_QUERY_FAILED
        cause is MediaCodec.CodecException -> {
            // cause is a getter on Throwable, so Kotlin cannot smart cast it after the is-check
            // and an explicit cast is needed.
            val codecCause = cause as MediaCodec.CodecException
            if (codecCause.isResourceExhaustion()) {
                DecoderFailureReason.RESOURCE_EXHAUSTION
            } else {
                DecoderFailureReason.CONFIG_MISMATCH
            }
        }
        cause is IllegalStateException -> DecoderFailureReason.SURFACE_LIFECYCLE
        // With no codec info, secureDecoderRequired distinguishes a failed secure-decoder request
        // from having no decoder at all.
        codecInfo == null && secureDecoderRequired -> DecoderFailureReason.SECURE_DECODER_FAILED
        codecInfo == null -> DecoderFailureReason.NO_SUITABLE_DECODER
        else -> DecoderFailureReason.GENERIC
    }

/**
 * The detail is a fixed token rather than per-failure text; with a null source the code is built
 * from the cause alone.
 */
private fun genericDecoderMapping(trackSource: CauseSource?): DecoderErrorMapping {
    val code =
        trackSource?.let { Cause.MEDIA_PROCESSING_ERROR.code(it) }
            ?: CauseCode(Cause.MEDIA_PROCESSING_ERROR)
    return DecoderErrorMapping(
        causeCode = code,
        detail = "DECODER_FAILURE",
    )
}

private fun PlaybackException.isAudioDecoderFailure(): Boolean =
    findCause<AudioSink.InitializationException>() != null ||
        findCause<AudioSink.WriteException>() != null ||
        findCause<MediaCodecRenderer.DecoderInitializationException>()?.mimeType?.let { MimeTypes.isAudio(it) } == true ||
        findCause<MediaCodecDecoderException>()?.codecInfo?.mimeType?.let { MimeTypes.isAudio(it) } == true

private fun PlaybackException.isDecoderRelated(): Boolean =
    errorCode in DECODER_EXO_ERROR_CODES ||
        findCause<MediaCodecRenderer.DecoderInitializationException>() != null ||
        findCause<MediaCodecVideoDecoderException>() != null ||
        findCause<MediaCodecDecoderException>() != null ||
        findCause<MediaCodec.CodecException>() != null ||
        findCause<AudioSink.InitializationException>() != null ||
        findCause<AudioSink.WriteException>() != null

/**
 * Transient codec errors count as exhaustion alongside the reclaimed and insufficient-resource
 * codes; the lint suppression covers these platform constants being inlined.
 */
@SuppressLint("InlinedApi")
private fun MediaCodec.CodecException.isResourceExhaustion(): Boolean =
    isTransient ||
        errorCode == MediaCodec.CodecException.ERROR_RECLAIMED ||
        errorCode == MediaCodec.CodecException.ERROR_INSUFFICIENT_RESOURCE

private fun PlaybackException.isVideoDecoderFailure(): Boolean =
    findCause<MediaCodecRenderer.DecoderInitializationException>()?.mimeType?.let { MimeTypes.isVideo(it) } == true ||
        findCause<MediaCodecVideoDecoderException>() != null

private fun PlaybackException.readDecoderFailureContext(): DecoderFailureContext {
    val dec = findCause<MediaCodecRenderer.DecoderInitializationException>()
    val codec = findCause<MediaCodec.CodecException>()
    // Only init exceptions carry a MIME type; otherwise the renderer format is used when this is
    // an ExoPlaybackException, else the MIME stays null.
    val mime = dec?.mimeType ?: (this as? ExoPlaybackException)?.rendererFormat?.sampleMimeType
    // Only the init exception's codec info supplies a name; when it is null the detail prints
    // codec=none.
    val codecName = dec?.codecInfo?.name
    return DecoderFailureContext(
        initException = dec,
        codecException = codec,
        mimeType = mime,
        codecName = codecName,
    )
}

/**
 * Null means the exception is not decoder related; every non-null result carries a cause code and
 * a detail string.
 */
fun PlaybackException.resolveDecoderFailureMapping(): DecoderErrorMapping? {
    if (!isDecoderRelated()) return null

    // A decoder-related failure that is neither clearly video nor audio, such as a bare
    // MediaCodec.CodecException, gets the generic mapping without classification.
    val trackSource = resolveDecoderTrackSource() ?: return genericDecoderMapping(null)
    val context = readDecoderFailureContext()
    val reason = classifyDecoderFailure(context)
    val cause =
        when (reason) {
            // GENERIC has no cause of its own here, so it maps to the media processing error for
            // the track source.
            DecoderFailureReason.GENERIC -> Cause.MEDIA_PROCESSING_ERROR.code(trackSource)
            else -> reason.cause.code(trackSource)
        }
    return DecoderErrorMapping(
        causeCode = cause,
        detail = context.toDetail(reason),
    )
}

private fun PlaybackException.resolveDecoderTrackSource(): CauseSource? =
    when {
        // Video is checked first, so an exception chain matching both video and audio tests is
        // treated as video.
        isVideoDecoderFailure() -> CauseSource.VIDEO_MEDIA
        isAudioDecoderFailure() -> CauseSource.AUDIO_MEDIA
        else -> null
    }

/**
 * For token T, MIME video/avc, no codec info and a secure request the result is "T mime=avc
 * codec=none secure=true"; a null MIME omits the mime part entirely.
 */
private fun DecoderFailureContext.toDetail(reason: DecoderFailureReason): String =
    buildString {
        append(reason.detailToken)
        mimeType?.let {
            append(" mime=")
            append(it.shortMime())
        }
        append(" codec=")
        append(codecName ?: "none")
        if (initException?.secureDecoderRequired == true) {
            append(" secure=true")
        }
    }

/**
 * Keeps the part after the first slash, so audio/mp4a-latm becomes mp4a-latm; a string without a
 * slash is returned whole.
 */
private fun String.shortMime(): String = substringAfter('/', this)
