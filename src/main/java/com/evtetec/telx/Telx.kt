package com.evtetec.telx

import com.evtetec.log.DevLog
import com.evtetec.telx.event.ReceiverExceptionEvent
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Central class to manage adapters, receivers and delivering events to recievers.
 *
 * @property eventFilter A custom event filter can be provided.
 * @property adapterManager Required for manually registering/unregistering an event adapter.
 * @property receiverManager Required for manually registering/unregistering a receiver.
 */
class Telx(
        private val eventFilter: EventFilter = TelxEventFilter()
) {
    fun interface EventFilter {
        operator fun invoke(event: TelxEvent, contextChain: TelxContextChain): Single<Boolean>
    }

    val adapterManager = AdapterManager()

    val receiverManager = ReceiverManager()

    private val eventQueue: PublishSubject<Pair<TelxEvent, TelxContextChain>> = PublishSubject.create()

    /**
     * concatMapMaybe waits for each filter result before starting the next, so events reach
     * receivers in the order they were transmitted even when the filter is asynchronous.
     */
    private val disposable = eventQueue
            .concatMapMaybe { filterAndMapEvent(it) }
            .subscribe { deliverToReceivers(it) }

    /**
     * The filter returns true to drop an event; only a false result passes. A failing filter
     * counts as false, so the event is still delivered rather than ending the whole stream.
     */
    private fun filterAndMapEvent(event: Pair<TelxEvent, TelxContextChain>) =
            Single.defer { eventFilter(event.first, event.second) }
                    .onErrorReturnItem(false)
                    .filter { !it }
                    .map { event }

    private fun deliverToReceivers(event: Pair<TelxEvent, TelxContextChain>) {
        val currentEvent = event.first
        val currentContextChain = event.second
        adapterManager[currentEvent::class.java]?.forEach { eventAdapter ->
            receiverManager[eventAdapter.receiverType]?.let { receiver ->
                DevLog.debug("Telx event delivered to receiver.  Event: $currentEvent  Receiver: ${receiver::class.java.canonicalName}")
                safeConsume(eventAdapter, currentEvent, currentContextChain, receiver)
            }
        }
    }

    private fun logEventReceived(event: TelxEvent, contextChain: TelxContextChain) {
        val (message, throwable) = (event as? TelxProblemEvent)?.let { it.message to it.throwable } ?: (null to null)
        val logMessage = buildString {
            append("Telx event received.")
            append("  Event type: ${event::class.java.canonicalName}")
            append("  Event: $event")
            append("  Context chain: $contextChain")
            if (message != null) {
                append("  Message: $message")
            }
        }
        // TelxErrorEvent is checked first because it is also a TelxProblemEvent and would
        // otherwise be logged as a warning.
        val logFunction = when (event) {
            is TelxErrorEvent -> DevLog.error
            is TelxProblemEvent -> DevLog.warn
            else -> DevLog.debug
        }
        if (throwable != null) {
            logFunction(throwable, logMessage)
        } else {
            logFunction(logMessage)
        }
    }

    private fun safeConsume(eventAdapter: EventAdapter<*, *>, currentEvent: TelxEvent, contextChain: TelxContextChain, receiver: TelxReceiver) {
        try {
            eventAdapter.consumeEvent(currentEvent, contextChain, receiver)
        } catch (throwable: Throwable) {
            val errorMessage = "${receiver::class.java.name} thrown exception while consuming ${currentEvent::class.java.name}, context chain: $contextChain"
            // A receiver that throws while consuming a ReceiverExceptionEvent goes to the fatal
            // handlers instead of being transmitted again, which would otherwise loop without end.
            if (currentEvent is ReceiverExceptionEvent) {
                warnTelxFatalException(throwable, errorMessage)
            } else {
                // The failure is queued as a new event with the same context chain, so it is
                // delivered after the current event finishes.
                transmit(ReceiverExceptionEvent(errorMessage, throwable), contextChain)
            }
        }
    }

    private fun warnTelxFatalException(throwable: Throwable, errorMessage: String) {
        // Every registered TelxFatalExceptionHandler receiver is called; only when there are none
        // is the error written to the log.
        receiverManager.receivers()
                .filterIsInstance(TelxFatalExceptionHandler::class.java)
                .takeIf { it.isNotEmpty() }
                ?.forEach { it.handle(TelxFatalException(errorMessage, throwable)) }
                ?: run { DevLog.error(throwable, errorMessage) }
    }

    /**
     * Clears all registered adapters and receivers and stops the delivery of events.
     */
    fun clear() {
        adapterManager.clear()
        receiverManager.clear()
        // Once disposed, the queue has no subscriber, so later transmits are still logged but
        // never delivered.
        disposable.dispose()
    }

    /**
     * Transmits the provided event to any internal receivers through matching registered adapters.
     * The initial [TelxContextChain] is configured with the Unit context.
     */
    internal fun transmit(event: TelxEvent) {
        transmit(event, TelxContextChain(Unit))
    }

    /**
     * Transmits the provided event to any internal receivers through matching registered adapters.
     *
     * @param event The event that will be consumed.
     * @param contextChain The context chain.
     */
    internal fun transmit(event: TelxEvent, contextChain: TelxContextChain) {
        // Logging happens when the event is transmitted, before filtering, so events the filter
        // drops still show up in the log.
        logEventReceived(event, contextChain)
        eventQueue.onNext(event to contextChain)
    }
}
