package com.evtetec.dmp

/** Used for reporting the cause of a media player release */
enum class ReleaseCause {
    /**
     * Only lists causes; nothing here maps them to behaviour.
     */
    User,
    Player,
    Error,
    Backgrounded,
    ApplicationExit,
    ApplicationInactivity,
}
