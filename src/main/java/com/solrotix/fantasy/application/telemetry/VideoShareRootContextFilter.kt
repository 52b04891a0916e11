package com.solrotix.fantasy.application.telemetry

/** Matches [FantasyRootTelxContext] entries when searching a context chain. */
object VideoShareRootContextFilter : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean {
    // Null and every other type return false, so only root contexts match.
    return p1 is FantasyRootTelxContext
  }
}
