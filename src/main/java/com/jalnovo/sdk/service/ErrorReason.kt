package com.jalnovo.sdk.service

/**
 * Why a service call failed: a machine-readable code, a description when the service gave one, and
 * whatever extra data came with it.
 */
interface ErrorReason {
    val code: String
    val description: String?
    /** Extra data given with the error; none unless a reason carries some. */
    val data: Map<String, Any?>?
        get() = null
}
