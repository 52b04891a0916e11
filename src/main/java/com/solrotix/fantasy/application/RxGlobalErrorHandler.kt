package com.solrotix.fantasy.application

import com.evtetec.courier.Courier
import com.evtetec.log.DevLog
import com.evtetec.telx.event.UnhandledExceptionEvent

import io.reactivex.functions.Consumer

import java.util.concurrent.CopyOnWriteArrayList

/**
 * In debug builds the error is rethrown after logging, so it crashes instead of being swallowed.
 */
internal class RxGlobalErrorHandler(private val debug: Boolean) : Consumer<Throwable> {
    @Volatile
    var courier: Courier? = null
        set(value) {
            // Errors that arrived before the courier are sent now; later ones go straight to it.
            synchronized(this) {
                field = value
                if (value != null) {
                    tooEarlyExceptions?.forEach { value.send(UnhandledExceptionEvent(exceptionMessage, it)) }
                    tooEarlyExceptions = null
                }
            }
        }
    @Volatile
    private var tooEarlyExceptions: MutableList<Throwable>? = CopyOnWriteArrayList<Throwable>()

    private fun acceptLogCourier(throwable: Throwable) {
        val deliverer = courier
        if (deliverer == null) {
            // Checking again under the lock stops an error from being added to the early list
            // after a courier was set.
            synchronized(this) {
                val lateDeliverer = courier
                // Courier became available while waiting for the lock, send it off now
                if (lateDeliverer != null) {
                    lateDeliverer.send(
                        UnhandledExceptionEvent(
                            exceptionMessage,
                            throwable
                        )
                    )
                } else { // otherwise, keep it with the exceptions that arrived too early
                    // If the list has been set to null, the error is only logged and then dropped.
                    tooEarlyExceptions?.add(throwable)
                }
            }
        } else {
            // Courier already available, send it off directly
            deliverer.send(UnhandledExceptionEvent(exceptionMessage, throwable))
        }
    }

    override fun accept(throwable: Throwable) {
        DevLog.error(throwable, exceptionMessage)
        acceptLogCourier(throwable)
        if (debug) throw throwable
    }

    companion object {
        private const val exceptionMessage = "Undeliverable exception received from RxJava"
    }
}
