package com.solrotix.fantasy.application.telemetry

/** Matches [FantasyCincoTelxContext] entries when searching a context chain. */
object VideoShareCincoContextFilter : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean {
    // Null and every other type return false, so only Cinco contexts match.
    return p1 is FantasyCincoTelxContext
  }
}
