/*
 * Holds one aggregate per log level and exposes each as a Channel, so a call to a level such as
 * DevLog.error reaches every channel added to that level. channelManager maps a level channel back
 * to its aggregate so channels can be added to that single level. add registers one channel per
 * level in one call, and clear empties all five levels.
 */
package com.evtetec.log

object DevLog {
    private val errorChannelAggregate: DefaultChannelAggregate = DefaultChannelAggregate()
    private val warnChannelAggregate: DefaultChannelAggregate = DefaultChannelAggregate()
    private val infoChannelAggregate: DefaultChannelAggregate = DefaultChannelAggregate()
    private val debugChannelAggregate: DefaultChannelAggregate = DefaultChannelAggregate()
    private val verboseChannelAggregate: DefaultChannelAggregate = DefaultChannelAggregate()
    val error: Channel = errorChannelAggregate.channel
    val warn: Channel = warnChannelAggregate.channel
    val info: Channel = infoChannelAggregate.channel
    val debug: Channel = debugChannelAggregate.channel
    val verbose: Channel = verboseChannelAggregate.channel

    fun channelManager(channel: Channel): ChannelManager? {
        // The facades do not override equals, so a match needs the same instance. Any channel
        // other than the five level channels gives null.
        val correspondingChannel = when (channel) {
            error -> errorChannelAggregate.channelAggregate
            warn -> warnChannelAggregate.channelAggregate
            info -> infoChannelAggregate.channelAggregate
            debug -> debugChannelAggregate.channelAggregate
            verbose -> verboseChannelAggregate.channelAggregate
            else -> null
        }
        return correspondingChannel
    }
    fun clear() {
        errorChannelAggregate.clear()
        warnChannelAggregate.clear()
        infoChannelAggregate.clear()
        debugChannelAggregate.clear()
        verboseChannelAggregate.clear()
    }

    fun add(channels: DevLogChannels) {
        // Each channel is read from the given DevLogChannels once, here, and wrapped in an
        // already-resolved Lazy.
        errorChannelAggregate.add(channels.errorChannel)
        warnChannelAggregate.add(channels.warnChannel)
        infoChannelAggregate.add(channels.infoChannel)
        debugChannelAggregate.add(channels.debugChannel)
        verboseChannelAggregate.add(channels.verboseChannel)
    }
}
