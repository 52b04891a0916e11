package com.evtetec.dmp

/**
 * Carries the details of one playback error; fatal marks whether playback cannot continue.
 */
data class ErrorInfo(
    val category: String,
    val code: Int,
    val cause: String,
    val trace: String,
    val native: String,
    val response: String,
    /** Indicates whether this is a fatal error. */
    val fatal: Boolean,
    val exception: Exception?,
    /** The failed HTTP request, when the error came from one. */
    val httpError: HttpError? = null,
    /** The player's load state at the time of the error. */
    val load: LoadContext? = null,
    /** Whether the session's player was an ad-hoc instance rather than one from the player cache. */
    val adHocInstance: Boolean? = null,
)
