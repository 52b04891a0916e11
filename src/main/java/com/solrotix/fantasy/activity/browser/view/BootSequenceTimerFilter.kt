/*
 * Predicate that is true only for events equal to CincoEvent.BootSequenceTimeout.
 */
package com.solrotix.fantasy.activity.browser.view

object BootSequenceTimerFilter : (CincoEvent) -> Boolean {
  override fun invoke(it: CincoEvent) = it == CincoEvent.BootSequenceTimeout
}
