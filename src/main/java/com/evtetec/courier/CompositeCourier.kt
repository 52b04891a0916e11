/*
 * Exposes the full three-way reduction: latest reactive value, per-event builder value and
 * constant pass through the reducer.
 */
package com.evtetec.courier

import io.reactivex.Observable

class CompositeCourier<R : Any, B, C : Any> (
    parent: CourierChainNode,
    reactiveContext: Observable<out R>,
    builderContext: () -> B,
    constantContext: C,
    reducer: (R, B, C) -> Any?
) : DefaultCourier<R, B, C>(parent, reactiveContext, builderContext, constantContext, reducer)
