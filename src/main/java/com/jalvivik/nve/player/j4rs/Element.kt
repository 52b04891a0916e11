package com.jalvivik.nve.player.j4rs

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
[{
          "Rust": {
            "class_name": "org.astonbitecode.j4rs.api::instance::InstanceReceiver",
            "json": "{\"class_name\":\"org.astonbitecode.j4rs.api::instance::InstanceReceiver\"}",
           "serialized": false
          }
 */

/**
 * Internal data class that unmarshalls a call respones returned by j4rs.
 */
@JsonClass(generateAdapter = true)
@Keep
internal data class Element(
    @Json(name = "Rust") val rust: Rust? = null,
)
