package com.solrotix.dss.core.error

import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.service.ServiceException

/**
 * Classifies SDK service failures with the SDK's error API: the code is the first error case that
 * the exception matches, and each check asks whether the exception matches its case. Other
 * throwables match no case.
 */
class DssErrorClassifier(private val errorApi: ErrorApi) : ErrorClassifier {

    override fun getErrorCode(throwable: Throwable): String =
        (throwable as? ServiceException)
            ?.let { errorApi.getCachedMatchingCases(it).firstOrNull() }
            .orEmpty()

    override fun isInvalidToken(throwable: Throwable): Boolean = matches(throwable, "invalidToken")

    override fun isAccountBlocked(throwable: Throwable): Boolean = matches(throwable, "accountBlocked")

    override fun isLocationNotAllowed(throwable: Throwable): Boolean = matches(throwable, "locationNotAllowed")

    override fun isIdentityAlreadyUsed(throwable: Throwable): Boolean = matches(throwable, "identityAlreadyUsed")

    /**
     * Whether the error case is among those that the throwable matches.
     */
    private fun matches(throwable: Throwable, case: String): Boolean =
        (throwable as? ServiceException)
            ?.let { errorApi.getCachedMatchingCases(it).contains(case) }
            ?: false
}
