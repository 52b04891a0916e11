/*
 * Memberless interface implemented by DmpPlayerEvent, grouping its constants as one type.
 */
package com.solrotix.observability.constant.event

interface PlayerEvent
