package com.solrotix.fantasy.activity.browser.view

import com.evtetec.courier.Courier
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.fantasy.activity.browser.model.WebsiteResponse
import com.solrotix.model.moshi.ModelAdapterFactory
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.Date

/**
 * Parses JSON messages from the JS layer into a [WebsiteResponse]; parse failures are reported as error events
 */
internal class WebsiteResponseParser(private val courier: Courier) {

    /**
     * Moshi tries factories in the order they were added, so ModelAdapterFactory wins over the
     * reflective KotlinJsonAdapterFactory for types it handles.
     */
    private val moshi = Moshi.Builder().apply {
        add(ModelAdapterFactory())
        add(KotlinJsonAdapterFactory())
        // nullSafe lets a JSON null date map to a null Date instead of failing.
        add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    }.build()

    fun parse(jsonInput: String): WebsiteResponse? {
        return try {
            // fromJson returns null when the input is the JSON literal null. Only IOException and
            // JsonDataException are caught below; any other exception reaches the caller.
            moshi.adapter(WebsiteResponse::class.java).fromJson(jsonInput)
        } catch (ioe: IOException) {
            val errorEvent = ErrorEvent("Failed to parse input for class ${WebsiteResponse::class.java}", ioe)
            courier.send(errorEvent)
            null
        } catch (jde: JsonDataException) {
            val errorEvent = ErrorEvent("Failed to parse input for class ${WebsiteResponse::class.java}", jde)
            courier.send(errorEvent)
            null
        }
    }
}
