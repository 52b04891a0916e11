/*
 * Rewrites each incoming MainActivityIntent: a Refresh becomes Idle, anything else passes through
 * as is, and the previous intent plays no part.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import unnamed.BiFunction
import unnamed.MainActivityIntent

class MainActivityStateCombiner: BiFunction<MainActivityIntent, MainActivityIntent, MainActivityIntent> {
  override fun apply(previous: MainActivityIntent, current: MainActivityIntent): MainActivityIntent {
    return if (current is MainActivityIntent.Refresh) MainActivityIntent.Idle else current
  }

  companion object {
    val instance = MainActivityStateCombiner()
  }
}
