/*
 * Registers channels given directly, lazily, or through a provider.
 */
package com.evtetec.log

interface ChannelManager {
    fun add(channel: Channel)
    fun add(lazy: Lazy<Channel>)
    fun add(channelProvider: () -> Channel)
}
