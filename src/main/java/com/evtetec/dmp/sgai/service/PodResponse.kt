/*
 * Holds the decoded "pods" array of a pod response; it may be null.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.model.RawPod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodResponse(
    @Json(name = "pods") val rawPods: List<RawPod>?
)
