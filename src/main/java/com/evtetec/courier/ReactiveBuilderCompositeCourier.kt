/*
 * Combines the latest reactive value with a builder value taken per event; the constant slot is
 * Unit and the reducer ignores it.
 */
package com.evtetec.courier

import io.reactivex.Observable

class ReactiveBuilderCompositeCourier<R : Any, B : Any>(
    parent: CourierChainNode,
    reactiveContext: Observable<R>,
    builderContext: () -> B,
    reducer: (reactiveContext: R, builderContext: B) -> Any?
) : DefaultCourier<R, B, Unit>(
    parent,
    reactiveContext,
    builderContext,
    Unit,
    { r: R, b: B, _: Unit -> reducer(r, b)}
)
