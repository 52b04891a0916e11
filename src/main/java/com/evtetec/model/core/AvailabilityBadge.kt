/*
 * Defines badge key strings and a badge model whose type, icon and title are each nullable.
 */
package com.evtetec.model.core

const val BADGE_SUBSCRIPTION_REQUIRING = "badge:subscriptionRequiring"
const val BADGE_FAMILY_REQUIRING = "badge:familyBundleRequiring"
const val BADGE_NONE = "badge:none"
data class AvailabilityBadge (
    val availabilityBadgeType: AvailabilityBadgeType?,
    val icon: String?,
    val title: String?
)
