package com.evtetec.mvi

/**
 * Marker interface for MVI actions.
 */
interface MviAction
