/*
 * Models each playback failure as one case of a sealed, throwable hierarchy, so a when over
 * PlaybackError can be exhaustive. Most cases take a fixed user message from the shared
 * defaultTranslations; NotAuthorized and MessageError use text from the caller instead. Every case
 * can carry the PlaybackSessionControl it happened in. The message override returns userMessage,
 * so logs and catch blocks show the same text the user sees.
 */
package com.solrotix.media.init.error

import com.evtetec.dmp.ErrorInfo
import com.solrotix.media.init.PlaybackSessionControl

sealed class PlaybackError(
    open val userMessage: String?,
    open val session: PlaybackSessionControl?,
) : RuntimeException() {

    companion object {
        /**
         * Created once with all default texts; changing a default here changes that case's message
         * everywhere it is used.
         */
        val defaultTranslations = DmpErrorTranslationText()
    }

    /**
     * As a data class, equality compares error, throwable and session only; the fixed message
     * plays no part in it.
     */
    data class Other(
        val error: ErrorInfo? = null,
        val throwable: Throwable? = null,
        override val session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = defaultTranslations.other, session = session,
    )

    data class UnknownError(
        val error: ErrorInfo? = null,
        override val session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = defaultTranslations.unknownError, session = session,
    )


    data class StreamConcurrencyViolation(
        val error: ErrorInfo?, override val session: PlaybackSessionControl?,
    ) : PlaybackError(
        userMessage = defaultTranslations.streamConcurrencyViolation, session = session,
    )

    /**
     * A plain class, so two instances are equal only when they are the same object; session is
     * passed up without being redeclared.
     */
    class NotAuthenticated(
        session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = defaultTranslations.notAuthenticated, session = session,
    ), ErrorVariant


    /**
     * The only data case whose message comes from the caller; with the default null, message is
     * null as well.
     */
    data class NotAuthorized(
        override val userMessage: String? = null,
        override val session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = userMessage, session = session,
    ), ErrorVariant

    /**
     * ErrorVariant marks this case together with NotAuthenticated, NotAuthorized and NotEntitled.
     */
    data class AdobePassUnauthorized(
        val error: ErrorInfo? = null,
        override val session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = defaultTranslations.other, session = session,
    ), ErrorVariant


    /**
     * payload, error and session have no defaults here, so every caller must pass all three.
     */
    data class AdobePassAuthorizationFailed(
        val payload: AdobeErrorPayload,
        val error: ErrorInfo?,
        override val session: PlaybackSessionControl?,
    ) : PlaybackError(
        userMessage = defaultTranslations.other, session = session,
    )

    data class NotEntitled(
        val error: ErrorInfo? = null,
        override val session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = defaultTranslations.notEntitled, session = session,
    ), ErrorVariant

    data class BlockOut(
        val error: ErrorInfo? = null,
        override val session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = defaultTranslations.blockOut, session = session,
    )

    data class BlackoutDispute(
        val error: ErrorInfo? = null,
        override val session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = defaultTranslations.blackoutDispute, session = session,
    )

    data class AdobePassGenericError(
        val error: ErrorInfo? = null,
        override val session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = defaultTranslations.other, session = session,
    )

    class TimeoutError(
        override val session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = defaultTranslations.timeoutWaitingToPrepare, session = session,
    )

    data class PlaybackIdFailure(
        val error: ErrorInfo? = null,
        override val session: PlaybackSessionControl? = null,
    ) : PlaybackError(
        userMessage = defaultTranslations.playbackIdFailure, session = session,
    )

    /**
     * Uses any caller text, including null, as the user message.
     */
    class MessageError(
        message: String?, playbackSessionControl: PlaybackSessionControl?,
    ) : PlaybackError(
        userMessage = message, session = playbackSessionControl,
    )

    /**
     * RuntimeException gets no message through its constructor, so this getter supplies one; for
     * NotAuthorized it reads the overriding property.
     */
    override val message: String?
        get() = userMessage
}
