package com.evtetec.courier

import io.reactivex.Observable

/** [DefaultCourier] implementation that holds a constant CONTEXT that is passed as the context of the events it forwards. */
class ConstantContextCourier(
    parent: CourierChainNode,
    constantContext: Any
) : DefaultCourier<Unit, Unit, Any>(
    parent,
    Observable.just(Unit),
    { Unit },
    constantContext,
    { _: Unit, _: Unit, constant: Any -> constant }
)
