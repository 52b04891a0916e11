/*
 * A getter and a setter that returns a Receiver, bound to one object.
 */
package com.evtetec.core

interface Property<Receiver, Value> {
    fun value(): Value
    fun withValue(value: Value): Receiver
}
