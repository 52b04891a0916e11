package com.evtetec.mvi

/**
 * Optional effects that can either be communicated with one-time events to the view, or the native App back stack.
 * Ex. Triggers to update firebase analytics, honeycomb logging, shared preferences, showing navigating to another screen
 */
interface MviSideEffect
