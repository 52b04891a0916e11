package com.evtetec.mvi

/**
 * Marker interface for system events.
 */
interface SystemEvent
