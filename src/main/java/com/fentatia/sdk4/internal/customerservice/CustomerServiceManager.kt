package com.fentatia.sdk4.internal.customerservice

import io.reactivex.Single

/**
 * Implemented by DefaultCustomerServiceManager through CustomerServiceServiceModule.
 */
internal interface CustomerServiceManager {

    /**
     * Create a support code for the Customer Service
     *
     * @return The support code
     */
    fun createSupportCode(): Single<String>

}
