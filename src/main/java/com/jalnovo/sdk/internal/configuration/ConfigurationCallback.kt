/*
 * Dispatches a single invoke call to one of two actions picked by kind, casting the captures and
 * argument to each action's types; a mismatched type fails with ClassCastException.
 */
package com.jalnovo.sdk.internal.configuration

import com.evtetec.courier.Courier
import com.solrotix.image.selector.event.UploadFailTelxEvent
import com.solrotix.image.selector.repository.ImageRepository
import java.net.URL

// Shared callback body; [kind] selects which behaviour runs with the two captured values.
class ConfigurationCallback(
    @JvmField val kind: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return EmbeddedConfiguration.configureClientBuilder(
                firstCapture as URL,
                secondCapture as String,
                p1 as Client.ClientBuilder
            )
            else -> {
                // Every kind other than 0 lands here: the throwable is sent as an
                // UploadFailTelxEvent before the repository cache is cleared.
                val courier = firstCapture as Courier
                val repository = secondCapture as ImageRepository
                val throwable = p1 as Throwable
                courier.send(UploadFailTelxEvent(throwable))
                repository.clearCache()
                return Unit
            }
        }
    }
}
