package com.melrolio.fantasyservice.cuentoconfig

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class IntOrSingleFunction<T>(
  private val function: (T) -> Any,
  // 0 yields an Int, any other value a SingleSource
  private val type: Int
) : Function<T, Any> {
  /**
   * As with the Maybe variant, a wrong type code fails on apply with ClassCastException.
   */
  override fun apply(t: T & Any): Any =
    when (type) {
      0 -> function(t) as Int
      else -> function(t) as SingleSource<*>
    }
}
