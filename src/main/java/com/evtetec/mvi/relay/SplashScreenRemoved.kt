/*
 * A payload-free singleton SystemEvent, identical wherever it is referenced.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

object SplashScreenRemoved: SystemEvent
