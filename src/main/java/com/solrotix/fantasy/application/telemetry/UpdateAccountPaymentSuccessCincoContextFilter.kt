package com.solrotix.fantasy.application.telemetry

/** Matches [FantasyCincoTelxContext] entries when searching a context chain. */
object UpdateAccountPaymentSuccessCincoContextFilter : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean {
    // Returns false for null or any non-Cinco entry, so only Cinco contexts match.
    return p1 is FantasyCincoTelxContext
  }
}
