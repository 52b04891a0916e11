package com.solrotix.watchespn.sdk

import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.framework.insights.signpostmanager.logWithDefaults

/**
 * With no signpost manager, lookups still work but nothing is logged.
 */
class VODUtils(private val signpostManager: SignpostManager? = null) {

    /**
     * Get name vod
     *
     * @param idVideo to send in signpost in case there is an error retrieving the name
     * @param name to use as first option
     * @param description to use as second option
     */
    fun getNameVOD(idVideo: String, name: String?, description: String?): String {
        // Empty strings count as missing, same as null, so description is tried next.
        val vodName = if (name.isNullOrEmpty()) {
            signpostManager?.apply {
                val mapVod = mutableMapOf<String, Any>(Pair("id_video", "ID video: $idVideo"))
                logWithDefaults("Error getting name on watch graph api is empty or null", mapVod)
            }
            description
        } else {
            name
        }
        // Returns an empty string rather than null when both name and description are missing,
        // logging it once more.
        return if (vodName.isNullOrEmpty()) {
            signpostManager?.apply {
                val mapVod = mutableMapOf<String, Any>(Pair("id_video", "ID video: $idVideo"))
                logWithDefaults("Error getting name & description on watch graph api are empty or null", mapVod)
            }
            ""
        } else {
            vodName
        }
    }

    companion object
}
