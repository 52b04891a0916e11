/*
 * Keeps a set of EventAdapter entries for each event class, where each entry pairs a receiver
 * class with a processing function. Every add overload funnels into the three-argument add, which
 * rejects a second adapter for an event and receiver pair it already holds. get lets internal
 * callers fetch the adapters for an event class.
 */
package com.evtetec.telx

class AdapterManager {
    private val adapterMap: MutableMap<Class<out TelxEvent>, MutableSet<EventAdapter<out TelxEvent, out TelxReceiver>>> = mutableMapOf()

    fun add(adapters: Collection<TelxAdapter<out TelxEvent, out TelxReceiver>>) = adapters.forEach { add(it) }

    internal fun clear() = adapterMap.clear()
    internal operator fun get(clazz: Class<out TelxEvent>): MutableSet<EventAdapter<out TelxEvent, out TelxReceiver>>? {
        return adapterMap[clazz]
    }

    fun <E : TelxEvent, R : TelxReceiver> add(adapter: TelxAdapter<E, R>): AdapterManager {
        return add(adapter.eventType, adapter.receiverType, adapter.processor)
    }

    fun <E : TelxEvent, R : TelxReceiver> add(eventType: Class<E>,
                                              receiverType: Class<R>,
                                              adapter: (E, TelxContextChain, R) -> Unit): AdapterManager {
        val adapters = adapterMap.get(eventType)
        // A missing entry gets a fresh set holding the adapter. For an existing set, require
        // throws IllegalArgumentException if any entry has the same receiver class.
        when (adapters) {
            null -> adapterMap[eventType] = mutableSetOf(EventAdapter(eventType, receiverType, adapter))
            else -> adapters.forEach {
                require(it.receiverType != receiverType) {
                    "Adapter already exists.  Event type: $eventType Receiver type: $receiverType"
                }
            }
        }

        // This only reaches an existing set; when the entry was just created, adapters is still
        // null, so the new adapter is not inserted twice.
        adapters?.add(EventAdapter(eventType, receiverType, adapter))
        return this
    }

    /**
     * The reified type arguments supply both classes, so add<E, R> { ... } becomes
     * add(E::class.java, R::class.java, consumer).
     */
    inline fun <reified E : TelxEvent, reified R : TelxReceiver> add(
        noinline consumer: (E, TelxContextChain, R) -> Unit
    ) {
        add(E::class.java, R::class.java, consumer)
    }
}
