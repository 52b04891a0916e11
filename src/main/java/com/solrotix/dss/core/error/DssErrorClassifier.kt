package com.solrotix.dss.core.error

import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.service.ServiceException

/**
 * Classifies SDK service failures with the SDK's error API: the code is the first error case that
 * the exception matches. Other throwables match no case.
 */
class DssErrorClassifier(private val errorApi: ErrorApi) : ErrorClassifier {

    override fun getErrorCode(throwable: Throwable): String =
        (throwable as? ServiceException)
            ?.let { errorApi.getCachedMatchingCases(it).firstOrNull() }
            .orEmpty()
}
