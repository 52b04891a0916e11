package com.evtetec.webapp.core.repository

import io.reactivex.Single

/**
 * Supplies the global analytics variables as name-to-value pairs for the web app.
 */
interface AnalyticsRepository {
    /**
     * Get the analytics global variables for the web app.
     */
    fun webAppAnalyticsGlobalVariables(): Single<Map<String, String>>
}
