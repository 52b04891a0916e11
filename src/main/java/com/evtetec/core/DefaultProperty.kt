/*
 * Binds one receiver to an accessor and delegates the extension members to it, so value and
 * withValue act on that receiver.
 */
package com.evtetec.core

class DefaultProperty<Receiver : Any, Value : Any>(
    private val receiver: Receiver,
    accessor: PropertyAccessor<Receiver, Value>
) : Property<Receiver, Value>, PropertyAccessor<Receiver, Value> by accessor {
    override fun value(): Value = receiver.value()
    override fun withValue(value: Value): Receiver = receiver.withValue(value)
}
