/*
 * Wraps one untyped value used in two roles: as an Rx Function, apply casts it to a predicate on
 * AgeVerificationConfig and calls it, throwing ClassCastException if it is not a one-argument
 * function.
 */
package com.melrolio.fantasyservice.cuentoconfig

import com.melrolio.fantasyservice.cuentoconfig.model.AgeVerificationConfig
import com.google.firebase.components.d
import com.google.firebase.components.y

import io.reactivex.functions.Function

class BooleanPredicateFunction(private val mapper: Any) : Function<AgeVerificationConfig, Boolean>, d<Any> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(value: AgeVerificationConfig): Boolean = (mapper as (AgeVerificationConfig) -> Boolean)(value)

  // As a component factory, hands out the wrapped instance unchanged
  override fun c(container: y): Any = mapper
}
