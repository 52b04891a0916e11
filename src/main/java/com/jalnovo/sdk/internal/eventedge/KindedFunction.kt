/*
 * Adapts a Kotlin function to an RxJava Function: kinds 0 and 1 pass it to the upgrade or renew
 * helper, and any other kind calls it and casts the result to Intent.
 */
package com.jalnovo.sdk.internal.eventedge

import android.content.Intent
import com.evtetec.dmp.sgai.SgaiThrowableConfigFunction
import com.jalnovo.sdk.internal.session.DefaultRenewSessionTransformers
import com.jalnovo.sdk.internal.session.RenewSessionFunction
import io.reactivex.functions.Function

class KindedFunction(
  private val function: Function1<Any?, Any?>,
  private val kind: Int
) : Function<Any, Any> {
  override fun apply(value: Any): Any {
    return when (kind) {
      // Each cast throws ClassCastException when the wrapped function or its result is not the
      // type this kind expects.
      0 -> DefaultConnectionUpgradeTimer.applyUpgradeFunction(
        function as SgaiThrowableConfigFunction,
        value
      )
      1 -> DefaultRenewSessionTransformers.applyRenewFunction(
        function as RenewSessionFunction,
        value
      )
      else -> function(value) as Intent
    }
  }
}
