/*
 * Holds two values whose setup runs only when first read. Reading lazyFirst registers one error
 * transform with PlaybackSession, and lazySecond fetches and then caches an AdobePassHandler.
 */
package com.solrotix.media.init.error

import com.evtetec.dmp.PlaybackSession
import java.util.Locale

internal object ErrorLazyHolder {
    val lazyFirst = lazy {
        PlaybackSession.registerErrorTransform { _, contract ->
            val defaultValue = "There was an error playing this video."
            // Picks the description that matches the contract's authentication_action; a null
            // contract or any other action gets the default text.
            val text = when (contract?.getProperty("authentication_action")) {
                "configuration" -> contract.getProperty("configuration_description")
                "registration" -> contract.getProperty("registration_description")
                "retry" -> contract.getProperty("retry_description")
                else -> defaultValue
            }
            // A null or blank description also falls back; otherwise the first letter is
            // capitalized, so "retry later" becomes "Retry later".
            if (text.isNullOrBlank()) return@registerErrorTransform defaultValue
            else text.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
    }

    val lazySecond = lazy {
        val instance: AdobePassHandler = DMPComponents.adapterServices.provideAdobePassHandler()
        instance
    }
}
