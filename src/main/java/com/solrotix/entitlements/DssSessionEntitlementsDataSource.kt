/*
 * Abstracts a suspend fetch of session entitlements, returned as a Result.
 */
package com.solrotix.entitlements

interface DssSessionEntitlementsDataSource {
    suspend fun getEntitlements(): Result<Set<String>>
}
