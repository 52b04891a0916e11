/*
 * Supplies DevLogChannels with one Channel per level, from error to verbose, each forwarding to
 * its matching Timber call. Init uproots Timber's trees, then plants a DebugTree built from these
 * channel classes only when debugBuild is true.
 */
package com.evtetec.log.android

import com.evtetec.log.Channel
import com.evtetec.log.DebugTree
import com.evtetec.log.DefaultChannelAggregate
import com.evtetec.log.DevLogChannels
import com.evtetec.log.Timber

val debugBuild: Boolean
    get() = false

class AndroidLogger : DevLogChannels {

    init {
        // Runs first in init, ahead of any planting, so a DebugTree planted below is not removed
        // by it.
        Timber.uprootAll()

        if (debugBuild) {
            Timber.plant(
                DebugTree(
                    AndroidErrorChannel::class,
                    AndroidWarnChannel::class,
                    AndroidInfoChannel::class,
                    AndroidDebugChannel::class,
                    AndroidVerboseChannel::class,
                    DefaultChannelAggregate::class
                )
            )
        }
    }

    override val errorChannel: Channel = AndroidErrorChannel()
    override val warnChannel: Channel = AndroidWarnChannel()
    override val infoChannel: Channel = AndroidInfoChannel()
    override val debugChannel: Channel = AndroidDebugChannel()
    override val verboseChannel: Channel = AndroidVerboseChannel()
}
