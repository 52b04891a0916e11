package com.fentatia.player.subtitle

import androidx.annotation.Keep

import java.util.Locale

import timber.log.Timber

@Keep
enum class TextRendererType {
    /**
     * Renders the text on the canvas
     */
    EXO_CANVAS,

    /**
     * Renders the text on web
     */
    EXO_WEB,

    /**
     * renders the text on DSS web
     */
    DSS_WEB;

    val isDssJsRenderer: Boolean
        get() = this == DSS_WEB

    companion object {
        /**
         * Parsing ignores case, so "dss_web" gives DSS_WEB; null or an unknown name falls back to
         * EXO_CANVAS, and an unknown name is logged with the accepted values.
         */
        fun getOrDefault(value: String?) = if (value != null) {
            val enumStr = value.uppercase(Locale.ROOT)
            try {
                valueOf(enumStr)
            } catch (e: Exception) {
                val acceptable = entries.map { t -> t.name }
                Timber.w(e, "Failed to parse '$enumStr' as TextRendererType acceptable values are $acceptable")
                EXO_CANVAS
            }
        } else {
            EXO_CANVAS
        }
    }
}
