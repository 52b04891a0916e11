/*
 * accessorUsing wraps two lambdas in DefaultPropertyAccessor. Both toProperty overloads bind a
 * receiver and an accessor into a DefaultProperty and differ only in which of the two is the
 * call's receiver.
 */
@file:JvmName("PropertyAccessorKt")

package com.evtetec.core

fun <Receiver : Any, Value : Any> accessorUsing(
    value: Receiver.() -> Value,
    withValue: Receiver.(Value) -> Receiver
): PropertyAccessor<Receiver, Value> = DefaultPropertyAccessor(value, withValue)

fun <Receiver : Any, Value : Any> Receiver.toProperty(accessor: PropertyAccessor<Receiver, Value>): Property<Receiver, Value> =
    DefaultProperty(this, accessor)

fun <Receiver : Any, Value : Any> PropertyAccessor<Receiver, Value>.toProperty(receiver: Receiver): Property<Receiver, Value> =
    DefaultProperty(receiver, this)
