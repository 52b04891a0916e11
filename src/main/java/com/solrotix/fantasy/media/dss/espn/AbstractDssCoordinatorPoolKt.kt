/*
 * File-level constants: MAX_CACHE_SIZE sets the coordinator pool's LRU capacity.
 */
@file:JvmName("AbstractDssCoordinatorPoolKt")

package com.solrotix.fantasy.media.dss.espn

internal const val MAX_CACHE_SIZE = 5
private const val TAG = "AbstractDssCoordinatorPool"
