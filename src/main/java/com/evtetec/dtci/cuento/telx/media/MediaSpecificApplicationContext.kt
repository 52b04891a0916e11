/*
 * Immutable value holding two separate app brand strings, which may differ.
 */
package com.evtetec.dtci.cuento.telx.media

data class MediaSpecificApplicationContext(
        val convivaAppBrand: String,
        val comscoreAppBrand: String
)
