package com.solrotix.mvi

/**
 * One off events.
 */
interface MviEffect
