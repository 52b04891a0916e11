package com.evtetec.firebase

import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxFatalException
import com.evtetec.telx.TelxFatalExceptionHandler
import com.evtetec.telx.TelxReceiver

import io.reactivex.Completable

/**
 * Telx receiver that queues Crashlytics calls and runs them through the delegate
 */
class CrashlyticsReceiver(
        private val delegate: CrashlyticsDelegate = CrashlyticsDelegate(),
        queueExceptionHandler: (Throwable) -> Unit
):
        TelxReceiver, CrashlyticsReceiverFunctions, TelxFatalExceptionHandler{
    /**
     * Each call below adds a lambda to this queue instead of calling the delegate directly. The
     * queue receives queueExceptionHandler as its exception handler.
     */
    private val actionQueue: ReceiverActionQueue = ReceiverActionQueue(initialized = Completable.complete(), exceptionHandler = queueExceptionHandler)

    /**
     * Fatal Telx exceptions go through the same queue as any other recorded exception, not
     * straight to the delegate.
     */
    override fun handle(exception: TelxFatalException) {
        recordException(exception)
    }

    override fun log(crashLog: String) {
        actionQueue.add { delegate.log(crashLog) }
    }

    override fun recordException(throwable: Throwable) {
        actionQueue.add { delegate.recordException(throwable) }
    }

    /**
     * Records [throwable] with the context it was raised in: each value of [chain], newest first,
     * goes to the crash log ahead of the exception, so the report carries it.
     */
    fun recordException(chain: TelxContextChain, throwable: Throwable) {
        chain.forEach { log(it.toString()) }
        recordException(throwable)
    }

    override fun logSessionId() {
        actionQueue.add { delegate.logSessionId() }
    }

    override fun userIdentifier(identifier: String) {
        actionQueue.add { delegate.userIdentifier(identifier) }
    }

    override fun log(key: String, value: String) {
        actionQueue.add { delegate.log(key,value) }
    }
}
