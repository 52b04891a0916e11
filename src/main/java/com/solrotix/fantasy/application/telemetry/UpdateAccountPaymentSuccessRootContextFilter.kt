package com.solrotix.fantasy.application.telemetry

/** Matches [FantasyRootTelxContext] entries when searching a context chain. */
object UpdateAccountPaymentSuccessRootContextFilter : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean {
    // Null and any other type return false, so those entries are skipped.
    return p1 is FantasyRootTelxContext
  }
}
