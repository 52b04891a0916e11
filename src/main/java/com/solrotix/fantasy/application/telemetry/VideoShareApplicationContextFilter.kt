package com.solrotix.fantasy.application.telemetry

/** Matches [FantasyApplicationTelxContext] entries when searching a context chain. */
object VideoShareApplicationContextFilter : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean {
    // Returns false for null or any other type, so only application contexts match.
    return p1 is FantasyApplicationTelxContext
  }
}
