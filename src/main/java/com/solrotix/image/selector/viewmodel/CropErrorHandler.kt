/*
 * Turns a crop failure into a telemetry event sent through the factory's courier plus a CropFailed
 * result, and rethrows cancellation first.
 */
package com.solrotix.image.selector.viewmodel

import com.solrotix.image.selector.event.CropContentErrorTelxEvent
import com.solrotix.image.selector.model.CropParameters
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Handles errors in the crop flow and translates them into ImageSelectorResult and telx events.
 */
class CropErrorHandler(
    private val factory: ImageSelectorResultFactory,
    private val cropParams: CropParameters,
) {
    suspend fun handle(collector: FlowCollector<ImageSelectorResult>, cause: Throwable) {
        // Rethrown so coroutine cancellation is not reported as a crop failure.
        if (cause is CancellationException) throw cause

        // Throwables that are not Exceptions, such as Errors, are neither reported nor emitted.
        if (cause is Exception) {
            // The wrapped cause is reported when present, otherwise the exception itself.
            factory.courier.send(
                CropContentErrorTelxEvent(
                    error = cause.cause ?: cause,
                    cropParameters = cropParams,
                ),
            )

            collector.emit(ImageSelectorResult.CropFailed)
        }
    }
}
