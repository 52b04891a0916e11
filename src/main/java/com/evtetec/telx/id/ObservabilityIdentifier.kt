package com.evtetec.telx.id

import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class ObservabilityIdentifier(
    private val newIdentifierProvider: () -> String,
    refreshEvents: Observable<Unit>
) {

    /**
     * Initialized before the init block subscribes, so an event emitted synchronously on subscribe
     * finds value and expired already set.
     */
    private val value: AtomicReference<String> = AtomicReference(newIdentifierProvider())

    private val expired: AtomicBoolean = AtomicBoolean(false)

    init {
        refreshEvents.subscribe(
            { refresh() },
            { invalidate() },
            { invalidate() }
        )
    }

    private fun invalidate(){
        expired.set(true)
    }

    private fun refresh() {
        value.set(newIdentifierProvider())
    }

    fun value(): String {
        // Once refreshEvents errors or completes, no new identifier will arrive, so reads fail
        // instead of returning a stale one.
        check(!expired.get()) { "Expired identifier should not be used anymore." }
        return value.get()
    }
}
