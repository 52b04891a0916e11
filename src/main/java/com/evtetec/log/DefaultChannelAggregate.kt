/*
 * Passes each log call to every registered channel in the order they were added. Channels given
 * lazily or by a provider are created on the first log call, not when added. The channel and
 * channelAggregate facades each expose only one interface of this aggregate.
 */
package com.evtetec.log

class DefaultChannelAggregate : Channel, ChannelManager {
    private val channels: MutableList<Lazy<Channel>> = mutableListOf()

    private fun forEachChannel(action: (Channel) -> Unit) {
        // Resolves each Lazy on every call, but each provider runs only once.
        channels.asSequence().map(Lazy<Channel>::value)
            .forEach(action)
    }

    override fun add(lazy: Lazy<Channel>) {
        channels.add(lazy)
    }
    override fun add(channelProvider: () -> Channel) {
        channels.add(lazy(channelProvider))
    }

    override fun add(channel: Channel) {
        channels.add(lazy { channel })
    }

    override fun invoke(throwable: Throwable) {
        forEachChannel {
            it.invoke(throwable)
        }
    }

    override fun invoke(message: String) {
        forEachChannel {
            it.invoke(message)
        }
    }

    override fun invoke(throwable: Throwable, message: String) {
        forEachChannel {
            it.invoke(throwable, message)
        }
    }
    /**
     * Removes every channel, but the facades still point at this aggregate.
     */
    internal fun clear() = channels.clear()
    internal class ChannelFacade(delegate: Channel) : Channel by delegate
    internal class ChannelManagerFacade(delegate: ChannelManager) : ChannelManager by delegate

    internal val channel: Channel = ChannelFacade(this)
    internal val channelAggregate: ChannelManager = ChannelManagerFacade(this)
}
