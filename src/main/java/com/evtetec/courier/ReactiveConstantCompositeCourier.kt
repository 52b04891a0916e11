/*
 * Combines the latest reactive value with a fixed constant into each event's context; the builder
 * slot always yields Unit and goes unused.
 */
package com.evtetec.courier

import io.reactivex.Observable

class ReactiveConstantCompositeCourier<R : Any, C : Any>(
    parent: CourierChainNode,
    reactiveContext: Observable<R>,
    constantContext: C,
    reducer: (reactiveContext: R, constantContext: C) -> Any?
) : DefaultCourier<R, Unit, C>(
    parent,
    reactiveContext,
    { Unit },
    constantContext,
    { r: R, _: Unit, c: C -> reducer(r, c) }
)
