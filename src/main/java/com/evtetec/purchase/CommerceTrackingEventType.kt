/*
 * Two kinds of commerce tracking event: an interaction or an impression.
 */
package com.evtetec.purchase

enum class CommerceTrackingEventType {
    INTERACTION,
    IMPRESSION
}
