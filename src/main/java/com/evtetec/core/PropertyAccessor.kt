/*
 * The same getter and setter as extension members, so one accessor serves any receiver.
 */
package com.evtetec.core

interface PropertyAccessor<Receiver, Value> {
    fun Receiver.value(): Value
    fun Receiver.withValue(value: Value): Receiver
}
