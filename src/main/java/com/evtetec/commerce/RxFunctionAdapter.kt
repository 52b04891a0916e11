/*
 * Adapts a Kotlin function to an RxJava Function, choosing how to invoke it from the kind code
 * given at construction.
 */
package com.evtetec.commerce

import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager
import com.jalnovo.sdk.internal.eventedge.KindedFunction1
import com.solrotix.fantasy.activity.main.viewmodel.MainEvent
import io.reactivex.functions.Function

class RxFunctionAdapter(val function: Function1<*, *>, val kind: Int) : Function<Any, Any> {
  override fun apply(t: Any): Any {
    // Kind 0 goes through CuentoProductRepository and kind 1 through DefaultEventEdgeManager. Any
    // other kind is invoked directly as a KindedFunction1. A mismatched function throws
    // ClassCastException.
    return when (kind) {
      TYPE_MAP_FUNCTION -> CuentoProductRepository.applyMapFunction(function as CuentoProductMapFunction, t)
      TYPE_EVENT_EDGE_FUNCTION -> DefaultEventEdgeManager.applyEventFunction(t, function)
      else -> (function as KindedFunction1).invoke(t) as MainEvent
    }
  }

  companion object {
    private const val TYPE_MAP_FUNCTION = 0
    private const val TYPE_EVENT_EDGE_FUNCTION = 1
  }
}
