/*
 * Location source: PrimetimeConcurrencyMetadata reads its region and hashes its IP address.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor

interface ConcurrencyLocationProvider {
    fun getRegion(): String

    fun getCountryCode(): String

    fun getIpAddress(): String
}
