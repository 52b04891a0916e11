package com.evtetec.dmp.media3

/**
 * Pass values of this enum to PlayerMessage.setType to tell which type of message was received.
 */
enum class TimelineMessageType(val value: Int) {
    LIVE_BREAK_START(0),
    LIVE_BREAK_END(1);

    companion object {

        /**
         * Unknown values return null rather than throwing.
         */
        fun fromInt(value: Int) = entries.firstOrNull { it.value == value }
    }
}
