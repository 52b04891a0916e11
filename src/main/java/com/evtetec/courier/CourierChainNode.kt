package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/**
 * Basic building block of a [TelxSession]'s Courier hierarchy. Sole responsibility is to [forward]
 * a [TelxEvent] and its [TelxContextChain] to the next link in the hierarchy. There are several
 * subtypes that offer differing behaviors:
 * - [DefaultCourier]: Reduces a reactive context, a builder context and a constant context into the
 * context of each event it forwards.
 * - [ConstantContextCourier]: A [DefaultCourier] implementation that possesses a non-null constant
 * pass through context.
 * - [BuilderContextCourier]: A [DefaultCourier] implementation that passes the value produced by its BUILDER
 * as the context of the events you send through.
 * - [OptionalContextCourier]: Adds a context to the forwarded [TelxContextChain] when one is provided.
 * - [CallbackCourier]: Invokes a callback with the forwarded events.
 */
sealed class CourierChainNode {

    /** Whether this [CourierChainNode] is attached to the root of a [CourierChainNode] hierarchy. */
    internal abstract val rooted: Boolean

    /** How the [CourierChainNode] either resolves or passes a courier event [TelxEvent] to the next [forward]
     * in the hierarchy of a [TelxSession]. Normally the previous link in the [forward] chain would have
     * resolved a particular context for this [CourierChainNode], and the given [TelxContextChain] represents
     * a [TelxContextChain] downchain of the last [forward]. */
    internal abstract fun forward(event: TelxEvent, contextChain: TelxContextChain)

}
