package com.evtetec.webapp.core

import com.evtetec.mvi.SystemEvent

/**
 * This event is typically sent to a WebAppFragment when the [FragmentTransaction] calls
 * the fragments onHiddenChanged(...) method.
 */
object ShowEvent : SystemEvent
