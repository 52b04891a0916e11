/*
 * Implements ErrorApi by handing case lookup to the injected ErrorManager, which returns the
 * ordered case names matching a ServiceException.
 */
package com.jalnovo.sdk.error

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.ServiceException
import javax.inject.Inject
import javax.inject.Provider

/**
 * Default [ErrorApi] reads cached matching cases from [ErrorManager]
 */
class DefaultErrorApi @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val manager: ErrorManager
) : ErrorApi {

    override fun getCachedMatchingCases(exception: ServiceException) = manager.getCachedMatchingCases(exception)

}
