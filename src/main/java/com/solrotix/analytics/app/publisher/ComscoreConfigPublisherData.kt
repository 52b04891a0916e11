/*
 * Publisher data: enabled flag, app name and id required; platform and c4 nullable.
 */
package com.solrotix.analytics.app.publisher

import com.solrotix.analytics.core.publisher.PublisherData

data class ComscoreConfigPublisherData(
    val comscoreEnabled: Boolean,
    val appName: String,
    val id: String,
    val platform: String?,
    val c4: String?,
) : PublisherData
