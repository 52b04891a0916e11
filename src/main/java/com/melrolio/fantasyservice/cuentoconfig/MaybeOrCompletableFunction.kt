/*
 * Adapts an untyped Kotlin function to an Rx Function whose result is cast according to the type
 * flag; a result of the other kind throws ClassCastException when applied.
 */
package com.melrolio.fantasyservice.cuentoconfig

import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

class MaybeOrCompletableFunction<T>(private val function: (T) -> Any,
                                    // 0 yields a MaybeSource, any other value a CompletableSource
                                    private val type: Int
) : Function<T, Any> {
  override fun apply(t: T & Any): Any =
    when (type) {
      0 -> function(t) as MaybeSource<*>
      else -> function(t) as CompletableSource
    }
}
