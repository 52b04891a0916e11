/*
 * Wraps a Kotlin function as an RxJava Function: kind 0 passes it to the connection helper as a
 * SwitchBoundFunction, and other kinds call it and cast the result to Set.
 */
package com.jalnovo.sdk.internal.eventedge

import com.fentatia.player.delegates.SwitchBoundFunction
import io.reactivex.functions.Function

class KindedSetFunction(
  private val function: Function1<Any, Any?>,
  private val kind: Int
) : Function<Any, Any> {
  override fun apply(value: Any): Any {
    return when (kind) {
      0 ->
          DefaultEventEdgeConnectionManager.applyConnectionFunction(
            function as SwitchBoundFunction,
            value
          )
      else ->
          function(value) as Set<*>
    }
  }
}
