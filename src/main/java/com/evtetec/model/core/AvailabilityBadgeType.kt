/*
 * Enumerates the four kinds of badge an AvailabilityBadge can carry.
 */
package com.evtetec.model.core

enum class AvailabilityBadgeType {
    SUBSCRIPTION_REQUIRING,
    FAMILY_BUNDLE,
    TITLE,
    LOCAL_RESOURCE
}
