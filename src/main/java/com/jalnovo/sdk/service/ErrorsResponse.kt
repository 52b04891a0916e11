/*
 * Any response that may carry the error reasons a service returned; the list is null when none are
 * given.
 */
package com.jalnovo.sdk.service

interface ErrorsResponse {
    val errors: List<ErrorReason>?
}
