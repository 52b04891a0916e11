/*
 * Predicate that is true only for events equal to CincoEvent.AppWrapTimeout.
 */
package com.solrotix.fantasy.activity.browser.view

object AppWrapTimerFilter : (CincoEvent) -> Boolean {
  override fun invoke(it: CincoEvent) = it == CincoEvent.AppWrapTimeout
}
