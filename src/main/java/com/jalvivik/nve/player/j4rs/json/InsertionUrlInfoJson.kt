/*
 * Moshi-serializable copy of an InsertionUrlInfo holding a base and query parameters, the latter
 * under the JSON key query_params; from copies both values from any implementation into this
 * class.
 */
package com.jalvivik.nve.player.j4rs.json

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal class InsertionUrlInfoJson(
    override val base: String?,
    @Json(name = "query_params") override val queryParams: String?
) : InsertionUrlInfo {

    companion object {
        fun from(insertion: InsertionUrlInfo): InsertionUrlInfo {
            return InsertionUrlInfoJson(
                insertion.base,
                insertion.queryParams
            )
        }
    }
}
