package com.jalnovo.sdk.error

import com.jalnovo.sdk.service.ServiceException

/**
 * [ErrorManager] determines which [ServiceExceptionCaseMatch] names apply to a [ServiceException].
 */
interface ErrorManager {

    /**
     * Get an ordered [Sequence] of [ServiceExceptionCaseMatch] names based on a [ServiceException].
     */
    fun getCachedMatchingCases(exception: ServiceException): Sequence<String>

    /**
     * Optionally get cached matching cases with an additional sequence of [override]
     */
    fun getCachedMatchingCases(
        exception: ServiceException,
        override: Sequence<ServiceExceptionCaseMatch>
    ): Sequence<String>

}
