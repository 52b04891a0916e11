/*
 * Builds a PropertyAccessor from two lambdas, a getter and a setter that returns a Receiver, each
 * called with this as its receiver.
 */
package com.evtetec.core

class DefaultPropertyAccessor<Receiver : Any, Value : Any>(
    private val privateValue: Receiver.() -> Value,
    private val privateWithValue: Receiver.(Value) -> Receiver
) : PropertyAccessor<Receiver, Value> {

    override fun Receiver.value(): Value = privateValue(this)

    override fun Receiver.withValue(value: Value): Receiver = privateWithValue(this, value)

}
