/*
 * Lets callers request a refetch of session entitlements without reading them.
 */
package com.solrotix.entitlements

interface SessionEntitlementsRefresher {

    fun refresh()
}
