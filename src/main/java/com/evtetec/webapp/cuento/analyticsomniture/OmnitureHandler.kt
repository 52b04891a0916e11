package com.evtetec.webapp.cuento.analyticsomniture

import io.reactivex.Single

/**
 * Implemented by the host app, which owns how the visitor ID is fetched.
 */
interface OmnitureHandler {

    // Contract for how clients can fetch their Omniture visit ID and append it to the URL
    fun appendVisitorId(url: String): Single<String>

}
