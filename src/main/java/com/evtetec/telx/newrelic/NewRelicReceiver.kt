package com.evtetec.telx.newrelic

import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.breadcrumb.BreadcrumbReceiver
import io.reactivex.Completable

/**
 * Implementation of a [BreadcrumbReceiver] that sends its breadcrumb events to NewRelic via the
 * [NewRelicDelegate]. NewRelic is initialized through this receiver's action queue.
 *
 * @param initializer The context and NewRelic token used to initialize NewRelic.
 */
class NewRelicReceiver(initializer: NewRelicInitializationDataProvider,
                       private val newRelicDelegate: NewRelicDelegate = NewRelicDelegate(),
                       queueExceptionHandler: (Throwable) -> Unit
)
    : BreadcrumbReceiver(
        newRelicDelegate,
        ReceiverActionQueue(
                Completable.fromAction { initializeNewRelic(initializer.context, initializer.newRelicToken) },
                queueExceptionHandler
        )
), NewRelicReceiverFunctions by newRelicDelegate
