package com.evtetec.courier

import io.reactivex.Observable

/**
 * Courier whose value is the latest emission of the given reactive context; the other type
 * parameters are Unit, so only the emitted value matters.
 */
class ReactiveContextCourier(
    parent: CourierChainNode,
    reactiveContext: Observable<out Any>
) : DefaultCourier<Any, Unit, Unit>(
    parent,
    reactiveContext,
    { Unit },
    Unit,
    // the reactive context value is passed through unchanged
    { r, _, _ -> r }
)
