package com.fentatia.player.error

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import com.jalnovo.sdk.service.ServiceException
import java.io.EOFException
import java.net.SocketTimeoutException
import java.util.regex.Pattern

/**
 * Turns any throwable into a BTMPException with a numeric code and a message, with the factory
 * able to override both the code and the text.
 */
class BTMPErrorMapper(val factory: BtmpExceptionFactory) {

    /**
     * Uses the throwable's own trace when it has one and otherwise walks down the cause chain to
     * the first trace that is not empty.
     */
    private fun findStackTrace(throwable: Throwable): Array<StackTraceElement>? {
        return if (throwable.stackTrace.isNotEmpty()) {
            throwable.stackTrace
        } else if (throwable.cause != null && throwable !== throwable.cause) {
            throwable.cause?.let { findStackTrace(it) }
        } else {
            // An empty array rather than null, so firstOrNull gives null and the caller prints "?"
            // and -1.
            emptyArray()
        }
    }

    private fun formatMessage(code: Int, throwable: Throwable): String {
        // The message is built from the unwrapped cause, so a PlaybackException or
        // ProgramBoundaryException wrapper does not show up in the text.
        val cause = throwable.findCause()
        // Message precedence: the factory's alternate text for this code and cause, then the fixed
        // text in errorCodeMap, and only then a text built from the exception itself.
        return factory.alternateFormattedMessageFor(code, cause) ?: message(code)
            ?: run {
                // The fallback starts with "~" and joins the sanitized message and the class and
                // line with one space, which is left out when the message is empty. Example:
                // "~Read failed SocketTimeoutException:Loader.42".
                val sanitized = sanitizeMessage(cause.message ?: throwable.message) ?: ""
                "~" + sanitized +
                    (if (sanitized != "") " " else "") +
                    getExceptionClassAndLine(cause)
            }
    }

    /**
     * Builds "SimpleName:Class.line" from the top frame of the first stack trace found. Example:
     * an IOException thrown at com.x.Loader line 42 gives "IOException:Loader.42"; with no frames
     * it gives "IOException:?.-1".
     */
    private fun getExceptionClassAndLine(cause: Throwable): String {
        val simpleName = cause.javaClass.simpleName
        val trace = findStackTrace(cause)?.firstOrNull()

        return simpleName + ":" +
                (trace?.className?.let { getSimpleClassName(it) } ?: "?") + "." +
                (trace?.lineNumber ?: -1)
    }

    /**
     * Drops the package and any nested-class suffix. Example: "com.x.Outer$Inner" gives "Outer",
     * and "com.x.Loader" gives "Loader".
     */
    private fun getSimpleClassName(className: String): String {
        val beginIndex = className.lastIndexOf(".") + 1
        // When there is no "$", endIndex is -1 and the whole text after the last dot is kept.
        val endIndex = className.indexOf("$", 0)

        return className.substring(
            beginIndex,
            if (endIndex == -1) className.length else endIndex
        )
    }

    /**
     * True only when throwable itself is an InvalidResponseCodeException with exactly this status;
     * a wrapped one or any other type gives false, because a null code never equals an Int.
     */
    private fun isInvalidResponseCodeExceptionWithCode(throwable: Throwable, code: Int): Boolean {
        val invalidResponseCodeException = throwable as? HttpDataSource.InvalidResponseCodeException
        return invalidResponseCodeException?.responseCode == code
    }

    // Removes all digits from ArrayIndexOutOfBoundsException messages and any transactionId from other messages.
    private fun sanitizeMessage(message: String?): String? {
        // A null message stays null so formatMessage can fall back to the throwable's own message
        // and then to an empty string.
        if (message == null) {
            return null
        } else if (message.contains("ArrayIndexOutOfBoundsException")) {
            return ALL_NUMBERS_PATTERN.matcher(message).replaceAll("")
        } else {
            // Example: "transactionId=ab12-cd34, request failed" becomes "request failed"; the
            // comma and the whitespace after it go too, so an id at the very end of the text, with
            // no comma after it, is kept.
            return TRANSACTION_PATTERN.matcher(message).replaceAll("")
        }
    }

    /**
     * Returns the throwable whose message should be shown: the cause of a PlaybackException or
     * ProgramBoundaryException, else the first ServiceException found by find, else the receiver
     * itself.
     */
    fun Throwable.findCause(): Throwable {
        if ((this as? PlaybackException)?.cause != null) {
            return this.cause ?: this
        } else if (this is ProgramBoundaryException) {
            return this.cause ?: this
        } else {
            // The early return inside let leaves the function with the ServiceException; when none
            // is found the code falls through and returns this.
            find(ServiceException::class.java).firstOrNull()?.let { return it }
        }
        return this
    }

    /**
     * Resolves the proper BTMP error code.
     *
     * Method makes no assumption about the type or cause. Traverses the exception chain
     * looking for a mapped error.
     *
     * @param throwable Throwable
     * @return BTMP error code or UNMAPPED_ERROR if an error mapping doesn't exist.
     */
    fun resolveCode(throwable: Throwable): Int {
        // Only one level is unwrapped: a PlaybackException with a cause is replaced by that cause,
        // and every later check works on this single throwable rather than the whole chain.
        var check = when ((throwable as? PlaybackException)?.cause != null) {
            true -> throwable.cause ?: throwable
            else -> throwable
        }

        // The ProgramBoundaryException checks run before any network mapping, so a blackout or
        // PQON reason is reported even if the same chain also holds a timeout or HTTP failure.
        if (((check as? ProgramBoundaryException)?.isCausedByBlackout()) == true) {
            return PROGRAM_BOUNDRY_NOT_ENTITLED
        }

        if (((check as? ProgramBoundaryException)?.isCausedByPQON()) == true) {
            return PROGRAM_BOUNDRY_PARENTAL_CONTROL_RESTRICTED
        }

        // Process the cause chain in order.
        // Any added check requires understanding what the error code means.
        return check.find(SocketTimeoutException::class.java).firstOrNull()?.let { REQUEST_TIMEOUT }

            ?: when (isInvalidResponseCodeExceptionWithCode(check, 400)) {
                true -> UNEXPECTED_NETWORK_RESPONSE_CODE
                else -> null
            }

            ?: when (isInvalidResponseCodeExceptionWithCode(check, 404)) {
                true -> UNEXPECTED_NETWORK_RESOURCE_NOT_FOUND_ERROR
                else -> null
            }

            ?: when (isInvalidResponseCodeExceptionWithCode(check, 401)) {
                true -> UNEXPECTED_NETWORK_AUTHENTICATION_ERROR
                else -> null
            }

            ?: when (isInvalidResponseCodeExceptionWithCode(check, 500)) {
                true -> UNEXPECTED_NETWORK_SERVER_ERROR
                else -> null
            }

            ?: when ((check as? HttpDataSource.HttpDataSourceException) != null) {
                // find searches from check, so an EOFException found under the
                // HttpDataSourceException is enough to match.
                true -> check.find(EOFException::class.java).firstOrNull()?.let { UNEXPECTED_REQUEST_ABORT }
                else -> null
            }

            ?: when (check.isExcessiveBufferingException) {
                // The buffering timeout is tested only after all HTTP checks, so a matching HTTP
                // status hides it.
                true -> VIDEO_BUFFERING_TIMEOUT
                else -> null
            }

            ?: when ((check as? MediaStuckException) != null) {
                true -> MEDIA_STARTED_BUT_NO_PLAYBACK_OCCURRED
                else -> null
            }

            ?: UNMAPPED_ERROR
    }

    fun toBTMPException(throwable: Throwable): BTMPException {
        // A code from the factory always wins; the local mapping in resolveCode only runs when the
        // factory returns null for this throwable.
        val code = factory.resolveCode(throwable) ?: resolveCode(throwable)
        val message = formatMessage(code, throwable)

        return factory.toBtmpException(code, message, throwable)
    }

    companion object {
        /**
         * Applied only to ArrayIndexOutOfBoundsException messages, so index and length values do
         * not vary between reports of the same error.
         */
        val ALL_NUMBERS_PATTERN: Pattern = Pattern.compile("\\d*")
        /**
         * Matches lowercase hex digits and dashes only, from 1 to 36 characters, followed by a
         * comma and one whitespace character.
         */
        val TRANSACTION_PATTERN: Pattern = Pattern.compile("transactionId=[0-9a-f\\-]{1,36},\\s")

        /**
         * Returns null for any code not in errorCodeMap, including UNMAPPED_ERROR, which makes
         * formatMessage build its own text.
         */
        fun message(code: Int): String? {
            return errorCodeMap[code]
        }

        /**
         * Keys must be unique; with mapOf a repeated key keeps only the last text. Two SIMID codes
         * share the same text on purpose in the entries here, which is allowed because only the
         * keys must differ.
         */
        val errorCodeMap: Map<Int, String> = mapOf(
                SIMID_CREATIVE_FATAL_ERROR to "SIMID:Creative:fatalError",
                SIMID_PLAYER_START_CREATIVE_ERROR to "SIMID:Player:startCreative",
                SIMID_CREATIVE_MESSAGE_SPEC_ERROR to "SIMID:Creative:fatalError",

                DEVICE_NETWORK_ERROR to "Device network error",
                REQUEST_TIMEOUT to "Request timeout",
                RESPONSE_HEADERS_TIMEOUT to "Response headers timeout",
                RESPONSE_BODY_TIMEOUT to "Response body timeout",
                UNEXPECTED_REQUEST_ABORT to "Unexpected request abort",
                UNEXPECTED_NETWORK_SERVER_ERROR to "Unexpected network server error",
                UNEXPECTED_NETWORK_RESOURCE_NOT_FOUND_ERROR to "Unexpected network resource not found error",
                UNEXPECTED_NETWORK_AUTHENTICATION_ERROR to "Unexpected network authentication error",
                UNEXPECTED_NETWORK_RESPONSE_CODE to "Unexpected network response code",
                VIDEO_BUFFERING_TIMEOUT to "Video Buffering Timeout",

                THE_CONTENT_ENCODING_CANNOT_BE_DECODED_ON_THIS_DEVICE to "The content encoding cannot be decoded on this device",
                THERE_WAS_A_PROBLEM_WHILE_DECODING_AND_RENDERING_VIDEO_CONTENT to "There was a problem while decoding and rendering video content",
                THERE_WAS_A_PROBLEM_WHILE_DECODING_AND_RENDERING_AUDIO_CONTENT to "There was a problem while decoding and rendering audio content",
                THERE_WAS_A_PROBLEM_WHILE_BUFFERING_CONTENT to "There was a problem while buffering content",

                START_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN to "Start timeout expired; root cause unknown",
                SEEK_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN to "Seek timeout expired; root cause unknown",
                BUFFERING_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN to "Buffering timeout expired; root cause unknown",
                AUDIO_SWITCH_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN to "Audio switch timeout expired; root cause unknown",
                MEDIA_STARTED_BUT_NO_PLAYBACK_OCCURRED to "Media started but no playback occurred",

                START_TIMEOUT_EXPIRED_ROOT_CAUSE_EMPTY_BUFFER to "Start timeout expired; root cause empty buffer",
                SEEK_TIMEOUT_EXPIRED_ROOT_CAUSE_EMPTY_BUFFER to "Seek timeout expired; root cause empty buffer",
                BUFFERING_TIMEOUT_EXPIRED_ROOT_CAUSE_EMPTY_BUFFER to "Buffering timeout expired; root cause empty buffer",

                START_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER to "Start timeout expired; root cause low buffer",
                SEEK_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER to "Seek timeout expired; root cause low buffer",
                BUFFERING_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER to "Buffering timeout expired; root cause low buffer",
                AUDIO_SWITCH_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER to "Audio switch timeout expired; root cause low buffer",

                UNEXPECTED_MEDIA_DECRYPTION_ERROR to "Unexpected media decryption error",
                DECRYPTION_INITIALIZATION_FAILED to "Decryption initialization failed",
                DECRYPTION_PROVISIONING_REQUEST_FAILED to "Decryption provisioning request failed",
                DECRYPTION_CONFIGURATION_FAILED to "Decryption configuration failed",
                DECRYPTION_CONFIGURATION_IS_NOT_SUPPORTED to "Decryption configuration is not supported",
                DEVICE_NETWORK_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE to "Device network error while retrieving decryption license",
                REQUEST_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE to "Request timeout while retrieving decryption license",
                RESPONSE_HEADERS_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE to "Response headers timeout while retrieving decryption license",
                RESPONSE_BODY_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE to "Response body timeout while retrieving decryption license",
                UNEXPECTED_REQUEST_ABORT_WHILE_RETRIEVING_DECRYPTION_LICENSE to "Unexpected request abort while retrieving decryption license",
                UNEXPECTED_NETWORK_SERVER_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE to "Unexpected network server error while retrieving decryption license",
                UNEXPECTED_NETWORK_RESOURCE_NOT_FOUND_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE to "Unexpected network resource not found error while retrieving decryption license",
                UNEXPECTED_NETWORK_AUTHENTICATION_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE to "Unexpected network authentication error while retrieving decryption license",
                UNEXPECTED_NETWORK_RESPONSE_CODE_WHILE_RETRIEVING_DECRYPTION_LICENSE to "Unexpected network response code while retrieving decryption license",
                CONTENT_DECRYPTION_MODULE_FAILURE to "Content decryption module failure",
                DECRYPTED_OUTPUT_ERROR to "Decrypted output error",
                DECRYPTION_CERTIFICATE_ERROR to "Decryption certificate error",
                DECRYPTION_MODULE_INITIALIZATION_FAILED to "Decryption module initialization failed",
                REQUESTER_BLACKLISTED_BY_LICENSE_SERVER to "Requester blacklisted by license server",
                REQUESTER_DOWNGRADED_BY_LICENSE_SERVER to "Requester downgraded by license server",
                INSUFFICIENT_SECURITY_LEVEL to "Insufficient security level",
                PLATFORM_CLIENT_UPGRADE_REQUIRED to "Platform client upgrade required",
                RECEIVED_AN_INVALID_LICENSE to "Received an invalid license",
                PARENTAL_CONTROLS_RESTRICTED_LICENSE_FAILURE to "Parental controls restricted license failure",

                UNEXPECTED_EXCEPTION_IN_A_CLIENT_APPLICATION_EVENT_HANDLER to "Unexpected exception in a client application event handler",
                UNEXPECTED_EXCEPTION_WITH_NO_KNOWN_CAUSE to "Unexpected exception with no known cause",
                A_FEATURE_HAS_BEEN_REQUESTED_BUT_IS_NOT_AVAILABLE to "A feature has been requested but is not available",
                THE_MASTER_PLAYLIST_COULD_NOT_BE_INTERPRETED to "The master playlist could not be interpreted",
                A_MEDIA_PLAYLIST_COULD_NOT_BE_INTERPRETED to "A media playlist could not be interpreted",
                UNEXPECTED_EXCEPTION_DURING_AN_AUDIO_TRACK_CHANGE to "Unexpected exception during an audio track change",
                UNEXPECTED_EXCEPTION_DURING_SUBTITLE_PROCESSING to "Unexpected exception during subtitle processing",
                UNEXPECTED_EXCEPTION_DURING_A_SEEK_OPERATION to "Unexpected exception during a seek operation",
                UNEXPECTED_EXCEPTION_WHILE_STARTING_THE_PLAYER to "Unexpected exception while starting the player",
                UNEXPECTED_EXCEPTION_WHILE_STOPPING_THE_PLAYER to "Unexpected exception while stopping the player",
                UNEXPECTED_EXCEPTION_WHILE_BUFFERING_CONTENT to "Unexpected exception while buffering content",
                UNEXPECTED_EXCEPTION_WHILE_DOWNLOADING_CONTENT to "Unexpected exception while downloading content",

                PROGRAM_BOUNDRY_NOT_ENTITLED to "Program Boundary: not-entitled",
                PROGRAM_BOUNDRY_PARENTAL_CONTROL_RESTRICTED to "Program Boundary: parental-controls-restricted"
        )

        // Simid error
        const val SIMID_CREATIVE_FATAL_ERROR = 1100
        const val SIMID_PLAYER_START_CREATIVE_ERROR = 1108
        const val SIMID_CREATIVE_MESSAGE_SPEC_ERROR = 1211

        /**
         * Not present in errorCodeMap or in any of the category sets, so all three is...Error
         * checks return false for it.
         */
        const val UNMAPPED_ERROR = -1 // just a convenience to have

        const val DEVICE_NETWORK_ERROR = 5101 // DEVICE_NETWORK_ERROR                               Device network error
        const val REQUEST_TIMEOUT = 5102 // REQUEST_TIMEOUT                                      Request timeout
        const val RESPONSE_HEADERS_TIMEOUT = 5103 // RESPONSE_HEADERS_TIMEOUT                            Response headers timeout
        const val RESPONSE_BODY_TIMEOUT = 5104 // RESPONSE_BODY_TIMEOUT                               Response body timeout
        const val UNEXPECTED_REQUEST_ABORT = 5105 // UNEXPECTED_REQUEST_ABORT                            Unexpected request abort
        const val UNEXPECTED_NETWORK_SERVER_ERROR = 5106 // UNEXPECTED_NETWORK_SERVER_ERROR                     Unexpected network server error
        const val UNEXPECTED_NETWORK_RESOURCE_NOT_FOUND_ERROR = 5107 // UNEXPECTED_NETWORK_RESOURCE_NOT_FOUND_ERROR         Unexpected network resource not found error
        const val UNEXPECTED_NETWORK_AUTHENTICATION_ERROR = 5108 // UNEXPECTED_NETWORK_AUTHENTICATION_ERROR             Unexpected network authentication error
        const val UNEXPECTED_NETWORK_RESPONSE_CODE = 5109 // UNEXPECTED_NETWORK_RESPONSE_CODE                    Unexpected network response code
        const val VIDEO_BUFFERING_TIMEOUT = 5110 // VIDEO_BUFFERING_TIMEOUT                             Video Buffering Timeout


        const val THE_CONTENT_ENCODING_CANNOT_BE_DECODED_ON_THIS_DEVICE = 5200 // THE_CONTENT_ENCODING_CANNOT_BE_DECODED_ON_THIS_DEVICE The content encoding cannot be decoded on this device
        const val THERE_WAS_A_PROBLEM_WHILE_DECODING_AND_RENDERING_VIDEO_CONTENT = 5201 // THERE_WAS_A_PROBLEM_WHILE_DECODING_AND_RENDERING_VIDEO_CONTENT There was a problem while decoding and rendering video content
        const val THERE_WAS_A_PROBLEM_WHILE_DECODING_AND_RENDERING_AUDIO_CONTENT = 5202 // THERE_WAS_A_PROBLEM_WHILE_DECODING_AND_RENDERING_AUDIO_CONTENT There was a problem while decoding and rendering audio content
        const val THERE_WAS_A_PROBLEM_WHILE_BUFFERING_CONTENT = 5203 // THERE_WAS_A_PROBLEM_WHILE_BUFFERING_CONTENT         There was a problem while buffering content
        const val START_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN = 5204 // START_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN 		     Start timeout expired; root cause unknown
        const val SEEK_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN = 5205 // SEEK_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN 		         Seek timeout expired; root cause unknown
        const val BUFFERING_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN = 5206 // BUFFERING_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN 		     Buffering timeout expired; root cause unknown
        const val AUDIO_SWITCH_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN = 5207 // AUDIO_SWITCH_TIMEOUT_EXPIRED_ROOT_CAUSE_UNKNOWN 	     Audio switch timeout expired; root cause unknown
        const val MEDIA_STARTED_BUT_NO_PLAYBACK_OCCURRED = 5208 // MEDIA_STARTED_BUT_NO_PLAYBACK_OCCURRED 	             Media started but no playback occurred

        const val START_TIMEOUT_EXPIRED_ROOT_CAUSE_EMPTY_BUFFER = 5284 // START_TIMEOUT_EXPIRED_ROOT_CAUSE_EMPTY_BUFFER 	             Start timeout expired; root cause empty buffer
        const val SEEK_TIMEOUT_EXPIRED_ROOT_CAUSE_EMPTY_BUFFER = 5285 // SEEK_TIMEOUT_EXPIRED_ROOT_CAUSE_EMPTY_BUFFER 	                 Seek timeout expired; root cause empty buffer
        const val BUFFERING_TIMEOUT_EXPIRED_ROOT_CAUSE_EMPTY_BUFFER = 5286 // BUFFERING_TIMEOUT_EXPIRED_ROOT_CAUSE_EMPTY_BUFFER 	             Buffering timeout expired; root cause empty buffer


        const val START_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER = 5294 // START_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER 	             Start timeout expired; root cause low buffer
        const val SEEK_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER = 5295 // SEEK_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER 	             Seek timeout expired; root cause low buffer
        const val BUFFERING_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER = 5296 // BUFFERING_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER 	             Buffering timeout expired; root cause low buffer
        const val AUDIO_SWITCH_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER = 5297 // AUDIO_SWITCH_TIMEOUT_EXPIRED_ROOT_CAUSE_LOW_BUFFER 	         Audio switch timeout expired; root cause low buffer



        const val UNEXPECTED_MEDIA_DECRYPTION_ERROR = 5300 // UNEXPECTED_MEDIA_DECRYPTION_ERROR                   Unexpected media decryption error
        const val DECRYPTION_INITIALIZATION_FAILED = 5301 // DECRYPTION_INITIALIZATION_FAILED                    Decryption initialization failed
        const val DECRYPTION_PROVISIONING_REQUEST_FAILED = 5302 // DECRYPTION_PROVISIONING_REQUEST_FAILED             Decryption provisioning request failed
        const val DECRYPTION_CONFIGURATION_FAILED = 5303 // DECRYPTION_CONFIGURATION_FAILED 		             Decryption configuration failed
        const val DECRYPTION_CONFIGURATION_IS_NOT_SUPPORTED = 5304 // DECRYPTION_CONFIGURATION_IS_NOT_SUPPORTED         Decryption configuration is not supported
        const val DEVICE_NETWORK_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE = 5305 // DEVICE_NETWORK_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE    Device network error while retrieving decryption license
        const val REQUEST_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE = 5306 // REQUEST_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE   Request timeout while retrieving decryption license
        const val RESPONSE_HEADERS_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE = 5307 // RESPONSE_HEADERS_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE   Response headers timeout while retrieving decryption license
        const val RESPONSE_BODY_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE = 5308 // RESPONSE_BODY_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE           Response body timeout while retrieving decryption license
        const val UNEXPECTED_REQUEST_ABORT_WHILE_RETRIEVING_DECRYPTION_LICENSE = 5309 // UNEXPECTED_REQUEST_ABORT_WHILE_RETRIEVING_DECRYPTION_LICENSE          Unexpected request abort while retrieving decryption license
        const val UNEXPECTED_NETWORK_SERVER_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE = 5310 // UNEXPECTED_NETWORK_SERVER_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE    Unexpected network server error while retrieving decryption license
        const val UNEXPECTED_NETWORK_RESOURCE_NOT_FOUND_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE = 5311 // UNEXPECTED_NETWORK_RESOURCE_NOT_FOUND_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE  Unexpected network resource not found error while retrieving decryption license
        const val UNEXPECTED_NETWORK_AUTHENTICATION_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE = 5312 // UNEXPECTED_NETWORK_AUTHENTICATION_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE          Unexpected network authentication error while retrieving decryption license
        const val UNEXPECTED_NETWORK_RESPONSE_CODE_WHILE_RETRIEVING_DECRYPTION_LICENSE = 5313 // UNEXPECTED_NETWORK_RESPONSE_CODE_WHILE_RETRIEVING_DECRYPTION_LICENSE                 Unexpected network response code while retrieving decryption license
        const val CONTENT_DECRYPTION_MODULE_FAILURE = 5314 // CONTENT_DECRYPTION_MODULE_FAILURE                  Content decryption module failure
        const val DECRYPTED_OUTPUT_ERROR = 5315 // DECRYPTED_OUTPUT_ERROR                              Decrypted output error
        const val DECRYPTION_CERTIFICATE_ERROR = 5316 // DECRYPTION_CERTIFICATE_ERROR                        Decryption certificate error
        const val DECRYPTION_MODULE_INITIALIZATION_FAILED = 5317 // DECRYPTION_MODULE_INITIALIZATION_FAILED             Decryption module initialization failed
        const val REQUESTER_BLACKLISTED_BY_LICENSE_SERVER = 5318 // REQUESTER_BLACKLISTED_BY_LICENSE_SERVER             Requester blacklisted by license server
        const val REQUESTER_DOWNGRADED_BY_LICENSE_SERVER = 5319 // REQUESTER_DOWNGRADED_BY_LICENSE_SERVER              Requester downgraded by license server
        const val INSUFFICIENT_SECURITY_LEVEL = 5320 // INSUFFICIENT_SECURITY_LEVEL                         Insufficient security level
        const val PARENTAL_CONTROLS_RESTRICTED_LICENSE_FAILURE = 5321 // PARENTAL_CONTROLS_RESTRICTED_LICENSE_FAILURE	     Parental controls restricted license failure
        const val PLATFORM_CLIENT_UPGRADE_REQUIRED = 5322 // PLATFORM_CLIENT_UPGRADE_REQUIRED                    Platform client upgrade required
        const val RECEIVED_AN_INVALID_LICENSE = 5399 // RECEIVED_AN_INVALID_LICENSE                         Received an invalid license

        const val UNEXPECTED_EXCEPTION_IN_A_CLIENT_APPLICATION_EVENT_HANDLER = 5900 // UNEXPECTED_EXCEPTION_IN_A_CLIENT_APPLICATION_EVENT_HANDLER             Unexpected exception in a client application event handler
        const val UNEXPECTED_EXCEPTION_WITH_NO_KNOWN_CAUSE = 5901 // UNEXPECTED_EXCEPTION_WITH_NO_KNOWN_CAUSE                   Unexpected exception with no known cause
        const val A_FEATURE_HAS_BEEN_REQUESTED_BUT_IS_NOT_AVAILABLE = 5903 // A_FEATURE_HAS_BEEN_REQUESTED_BUT_IS_NOT_AVAILABLE          A feature has been requested but is not available
        const val THE_MASTER_PLAYLIST_COULD_NOT_BE_INTERPRETED = 5904 // THE_MASTER_PLAYLIST_COULD_NOT_BE_INTERPRETED               The master playlist could not be interpreted
        const val A_MEDIA_PLAYLIST_COULD_NOT_BE_INTERPRETED = 5905 // A_MEDIA_PLAYLIST_COULD_NOT_BE_INTERPRETED                 A media playlist could not be interpreted

        const val UNEXPECTED_EXCEPTION_DURING_AN_AUDIO_TRACK_CHANGE = 5940 // UNEXPECTED_EXCEPTION_DURING_AN_AUDIO_TRACK_CHANGE           Unexpected exception during an audio track change
        const val UNEXPECTED_EXCEPTION_DURING_SUBTITLE_PROCESSING = 5950 // UNEXPECTED_EXCEPTION_DURING_SUBTITLE_PROCESSING            Unexpected exception during subtitle processing
        const val UNEXPECTED_EXCEPTION_DURING_A_SEEK_OPERATION = 5951 // UNEXPECTED_EXCEPTION_DURING_A_SEEK_OPERATION               Unexpected exception during a seek operation
        const val UNEXPECTED_EXCEPTION_WHILE_STARTING_THE_PLAYER = 5952 // UNEXPECTED_EXCEPTION_WHILE_STARTING_THE_PLAYER             Unexpected exception while starting the player
        const val UNEXPECTED_EXCEPTION_WHILE_STOPPING_THE_PLAYER = 5953 // UNEXPECTED_EXCEPTION_WHILE_STOPPING_THE_PLAYER             Unexpected exception while stopping the player
        const val UNEXPECTED_EXCEPTION_WHILE_BUFFERING_CONTENT = 5954 // UNEXPECTED_EXCEPTION_WHILE_BUFFERING_CONTENT               Unexpected exception while buffering content
        const val UNEXPECTED_EXCEPTION_WHILE_DOWNLOADING_CONTENT = 5955 // UNEXPECTED_EXCEPTION_WHILE_DOWNLOADING_CONTENT             Unexpected exception while downloading content


        /**
         * These two codes are returned by resolveCode straight from the ProgramBoundaryException
         * checks, before any other mapping.
         */
        const val PROGRAM_BOUNDRY_NOT_ENTITLED = 5520
        const val PROGRAM_BOUNDRY_PARENTAL_CONTROL_RESTRICTED = 5521



        /**
         * VIDEO_BUFFERING_TIMEOUT counts as a network error here even though it is not raised by
         * an HTTP failure.
         */
        private val networkErrors = setOf(
                DEVICE_NETWORK_ERROR,
                REQUEST_TIMEOUT,
                RESPONSE_HEADERS_TIMEOUT,
                RESPONSE_BODY_TIMEOUT,
                UNEXPECTED_REQUEST_ABORT,
                UNEXPECTED_NETWORK_SERVER_ERROR,
                UNEXPECTED_NETWORK_RESOURCE_NOT_FOUND_ERROR,
                UNEXPECTED_NETWORK_AUTHENTICATION_ERROR,
                UNEXPECTED_NETWORK_RESPONSE_CODE,
                VIDEO_BUFFERING_TIMEOUT
        )

        /**
         * The five WHILE_RETRIEVING_DECRYPTION_LICENSE network codes are in this set only, so
         * isNetworkError returns false for them.
         */
        private val drmErrors = setOf(
                UNEXPECTED_MEDIA_DECRYPTION_ERROR,
                DECRYPTION_INITIALIZATION_FAILED,
                DECRYPTION_PROVISIONING_REQUEST_FAILED,
                DECRYPTION_CONFIGURATION_FAILED,
                DECRYPTION_CONFIGURATION_IS_NOT_SUPPORTED,
                DEVICE_NETWORK_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE,
                REQUEST_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE,
                RESPONSE_HEADERS_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE,
                RESPONSE_BODY_TIMEOUT_WHILE_RETRIEVING_DECRYPTION_LICENSE,
                UNEXPECTED_REQUEST_ABORT_WHILE_RETRIEVING_DECRYPTION_LICENSE,
                UNEXPECTED_NETWORK_SERVER_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE,
                UNEXPECTED_NETWORK_RESOURCE_NOT_FOUND_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE,
                UNEXPECTED_NETWORK_AUTHENTICATION_ERROR_WHILE_RETRIEVING_DECRYPTION_LICENSE,
                UNEXPECTED_NETWORK_RESPONSE_CODE_WHILE_RETRIEVING_DECRYPTION_LICENSE,
                CONTENT_DECRYPTION_MODULE_FAILURE,
                DECRYPTED_OUTPUT_ERROR,
                DECRYPTION_CERTIFICATE_ERROR,
                DECRYPTION_MODULE_INITIALIZATION_FAILED,
                REQUESTER_BLACKLISTED_BY_LICENSE_SERVER,
                REQUESTER_DOWNGRADED_BY_LICENSE_SERVER,
                INSUFFICIENT_SECURITY_LEVEL,
                PLATFORM_CLIENT_UPGRADE_REQUIRED,
                RECEIVED_AN_INVALID_LICENSE,
                PARENTAL_CONTROLS_RESTRICTED_LICENSE_FAILURE
        )

        /**
         * Every network error is also a CDN error; the two playlist codes are CDN errors without
         * being network errors.
         */
        private val cdnErrors = networkErrors + setOf(
                THE_MASTER_PLAYLIST_COULD_NOT_BE_INTERPRETED,
                A_MEDIA_PLAYLIST_COULD_NOT_BE_INTERPRETED
        )

        /**
         * Codes in none of the sets, such as the SIMID and program boundary codes, give false from
         * all three checks.
         */
        fun isNetworkError(errorCode : Int): Boolean = errorCode in networkErrors

        fun isCdnError(errorCode: Int) : Boolean = errorCode in cdnErrors

        fun isDrmError(errorCode : Int) : Boolean = errorCode in drmErrors
    }
}
