package com.evtetec.marketingprivacy

import io.reactivex.Single

/**
 * Interface for retrieving a user's country code.
 */
interface CountryCodeProvider {
    /**
     * Asynchronously retrieves the user's country code
     *
     * @return A countryCode value.
     */
    fun countryCode(): Single<String>
}
