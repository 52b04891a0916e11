/*
 * Six fixed causes for a release; ordinals follow the listed order.
 */
package com.evtetec.dmp.rust

public enum class MediaXReleaseCause {
    User,
    Player,
    Error,
    Backgrounded,
    ApplicationExit,
    ApplicationInactivity,
}
