/*
 * Forwards each event with its builder's value, computed when the event is sent, as context.
 */
package com.evtetec.courier

import io.reactivex.Observable

class BuilderContextCourier(
    parent: CourierChainNode,
    builderContext: () -> Any
) : DefaultCourier<Unit, Any, Unit>(
    parent,
    Observable.just(Unit),
    builderContext,
    Unit,
    { _: Unit, b: Any, _: Unit -> b }
)
