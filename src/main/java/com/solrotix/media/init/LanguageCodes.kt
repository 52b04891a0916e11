package com.solrotix.media.init

// these languages are supported by caption preference
object LanguageCodes {
    /**
     * getPreferredLanguages removes these codes from the preferred list by exact string match.
     */
    val supportedLanguages = listOf(
        "en",
        "es",
        "es-es",
        "es-419",
    )
}
