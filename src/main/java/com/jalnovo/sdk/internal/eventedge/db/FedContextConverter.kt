/*
 * Lets Room store a FedContext as a JSON string, using an adapter from a Moshi instance built with
 * no custom adapters. Reading malformed JSON can throw IOException. The JSON text null yields a
 * null FedContext instead of throwing.
 */
package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.TypeConverter
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class FedContextConverter {
    private val moshi = Moshi.Builder().build()
    private val adapter = moshi.adapter<FedContext>(FedContext::class.java, Util.NO_ANNOTATIONS)

    @TypeConverter
    fun fromFedContext(fedContext: FedContext): String = adapter.toJson(fedContext)

    @TypeConverter
    @Throws(IOException::class)
    fun toFedContext(json: String): FedContext? = adapter.fromJson(json)
}
