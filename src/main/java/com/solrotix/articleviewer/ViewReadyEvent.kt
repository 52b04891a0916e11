/*
 * Stateless singleton SystemEvent, so every reference is the same instance.
 */
package com.solrotix.articleviewer

import com.evtetec.mvi.SystemEvent

object ViewReadyEvent : SystemEvent
