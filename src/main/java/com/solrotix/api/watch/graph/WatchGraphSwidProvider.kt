/*
 * Supplies the swid for each request; an empty string means the header is left off.
 */
package com.solrotix.api.watch.graph

interface WatchGraphSwidProvider {
    fun getSwid(): String
}
