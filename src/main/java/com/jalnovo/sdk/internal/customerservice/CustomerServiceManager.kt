package com.jalnovo.sdk.internal.customerservice

import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Implemented by DefaultCustomerServiceManager.
 */
internal interface CustomerServiceManager {
    /**
     * Creates a support code with the customer service.
     *
     * @return The support code
     */
    suspend fun createSupportCode(transaction: ServiceTransaction): String
}
