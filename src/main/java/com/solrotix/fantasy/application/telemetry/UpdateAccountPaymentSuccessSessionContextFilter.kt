package com.solrotix.fantasy.application.telemetry

/** Matches [FantasySessionTelxContext] entries when searching a context chain. */
object UpdateAccountPaymentSuccessSessionContextFilter : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean {
    // Returns false for null or any other type, so only session contexts match.
    return p1 is FantasySessionTelxContext
  }
}
