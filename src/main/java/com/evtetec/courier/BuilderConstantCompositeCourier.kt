/*
 * Reduces a freshly built value and a fixed constant into each event's context, with a single-Unit
 * reactive source.
 */
package com.evtetec.courier

import io.reactivex.Observable

class BuilderConstantCompositeCourier<B : Any, C : Any>(
    parent: CourierChainNode,
    builderContext: () -> B,
    constantContext: C,
    reducer: (B, C) -> Any?
) : DefaultCourier<Unit, B, C>(
    parent,
    Observable.just(Unit),
    builderContext,
    constantContext,
    { _: Unit, b: B, c: C -> reducer(b, c) }
)
