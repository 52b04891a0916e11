package com.jalnovo.sdk.error

import com.jalnovo.sdk.service.ServiceException

/**
 * [ErrorApi] contains apis to interact with the SDK Error Handling system.
 */
interface ErrorApi {
    /**
     * Based on a [ServiceException] resolve an ordered [Sequence] of predefined error cases
     * associated with the [ServiceException].
     */
    fun getCachedMatchingCases(exception: ServiceException): Sequence<String>
}
