/*
 * Holds one receiver instance per runtime class, and every add overload goes through the
 * single-receiver add.
 */
package com.evtetec.telx

class ReceiverManager {
    private val receivers: MutableMap<Class<out TelxReceiver>, TelxReceiver> =  mutableMapOf()

    fun add(receivers: Collection<TelxReceiver>) = receivers.forEach { add(it) }

    internal fun clear() = receivers.clear()
    internal operator fun get(clazz: Class<out TelxReceiver>) = receivers[clazz]
    internal fun receivers() = receivers.values

    fun add(receiver: TelxReceiver) {
        val type = receiver.javaClass
        // Adding a second instance of the same class throws IllegalArgumentException instead of
        // replacing the first.
        require(!receivers.containsKey(type), { "Receiver type $type has already been added." })
        receivers[type] = receiver
    }

    fun add(vararg receiver: TelxReceiver) = receiver.forEach { add(it) }
}
