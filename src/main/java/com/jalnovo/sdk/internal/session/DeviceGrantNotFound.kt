/*
 * Error reason with a fixed default code for a missing device grant; its description and data
 * default to null.
 */
package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.service.ErrorReason

data class DeviceGrantNotFound(
    override val code: String = "device-grant.not.found",
    override val description: String? = null,
    override val data: Map<String, Any>? = null
) : ErrorReason {
    companion object
}
