/*
 * Supplies headers to attach to requests, through a suspending lookup.
 */
package com.jalnovo.sdk.internal.edge

interface ICommonHeadersProvider {
    suspend fun getCommonHeaders(): Map<String, String>
}
