/*
 * Maps an AvailabilityBadge to and from a JSON object whose only known key is icon, using a String
 * adapter resolved once from Moshi. Reading ignores other keys and leaves icon null when the key
 * is absent or its value is null. Writing always names the icon key, so a null icon follows the
 * writer's null handling.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailabilityBadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailabilityBadge>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("icon")
    
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")
    
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AvailabilityBadge")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AvailabilityBadge {
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key yields -1 without being consumed, so its name and its value are
            // skipped. A repeated icon key keeps the last value.
            when (reader.selectName(this.options)) {
                0 -> icon = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailabilityBadge(icon)
    }

    override fun toJson(writer: JsonWriter, badge: AvailabilityBadge?) {
        if (badge == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, badge.icon)
        writer.endObject()
    }
}
