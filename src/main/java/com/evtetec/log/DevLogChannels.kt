/*
 * Supplies one channel per log level, for DevLog.add to register together.
 */
package com.evtetec.log

interface DevLogChannels {
    val errorChannel: Channel
    val warnChannel: Channel
    val infoChannel: Channel
    val debugChannel: Channel
    val verboseChannel: Channel
}
