/*
 * A sealed family of failures that the repository's continuations resume with, so a when over the
 * four cases can be exhaustive.
 */
package com.solrotix.disney.media.player.data

sealed class ProviderException(message: String) : Exception(message) {
    class VodFetchException(message: String) : ProviderException(message)
    class AiringsFetchException(message: String) : ProviderException(message)
    class NoAiringsException(message: String) : ProviderException(message)
    class NoClipException(message: String) : ProviderException(message)
}
