/*
 * Default English messages shown to the user for each kind of playback failure; PlaybackError
 * builds one shared instance and takes most user messages from it. Every field has a default, so
 * callers can replace single texts with named arguments or copy() and keep the rest.
 */
package com.solrotix.media.init.error

data class DmpErrorTranslationText(
    val errorTitle: String = "Unable to Play Video",
    val notEntitled: String = "This content is not available for your package or region.",
    val notAuthenticated: String = "Authentication Failed",
    val notAuthorized: String = "This channel is not part of your TV package.",
    val blockOut: String = "This content is not available for your package or region.",
    val blackoutDispute: String =
        "This event has been blacked out in your area. Please contact your Cable Provider to get more information on when this can be resolved.",
    val streamConcurrencyViolation: String = "The maximum number of concurrent " +
            "streams has been reached on your account. If you have any questions or " +
            "need assistance please visit " + "support.sportsapp.example",
    val playbackIdFailure: String = "There was an error playing this video.",
    val unknownError: String = "There was an error playing this video.",
    val timeoutWaitingToPrepare: String = "Please close the video and re-attempt playback.",
    val other: String = "There was an error playing this video.",
)
