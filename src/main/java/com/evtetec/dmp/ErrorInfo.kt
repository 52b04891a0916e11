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
    val exception: Exception?
)
