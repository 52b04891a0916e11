/*
 * Commands that start, restart or idle the heartbeat timer loop.
 */
package com.jalnovo.sdk.pqoe

enum class TimerCommand {
    START, RESET, IDLE
}
