/*
 * ViewModel that owns a fixed set of sessions and hands courier chaining and teardown to the Set
 * extensions.
 */
package com.evtetec.telx

import androidx.lifecycle.ViewModel
import com.evtetec.courier.CourierChainNode

class TelxSessionViewModel(private val sessions: Set<TelxSession>) : ViewModel() {

    fun addSessionCouriers(parent: CourierChainNode): CourierChainNode = sessions.addSessionCouriers(parent)

    fun destroySessions() {
        sessions.destroySessions()
    }

    fun <R : TelxSession> findSessionsByType(klass: Class<out R>): List<R> {
        return sessions.filterIsInstance(klass)
    }

    /**
     * Ties session teardown to the ViewModel's end of life, so owners need not call
     * destroySessions themselves.
     */
    override fun onCleared() {
        destroySessions()
    }
}
