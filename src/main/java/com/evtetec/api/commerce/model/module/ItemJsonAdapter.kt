package com.evtetec.api.commerce.model.module

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
            "image", "rawDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableCropAdapter: JsonAdapter<Crop?> =
            moshi.adapter(Crop::class.java, emptySet(), "image")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rawDate")

    override fun toString(): String {
        return Strings.buildString(32, "GeneratedJsonAdapter(Item)")
    }

    override fun fromJson(reader: JsonReader): Item {
        var title: String? = null
        var subtitle: String? = null
        var image: Crop? = null
        var rawDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, so 0 to 3 follow the order title,
            // subtitle, image, rawDate; reordering that list changes which branch each key hits.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for title is rejected here, unlike image and rawDate,
                    // which accept null.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                            "subtitle", reader)
                }
                2 -> image = nullableCropAdapter.fromJson(reader)
                3 -> rawDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A title or subtitle that never appeared fails here with missingProperty rather than
        // unexpectedNull.
        return Item(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                image = image,
                rawDate = rawDate
        )
    }

    override fun toJson(writer: JsonWriter, value: Item?) {
        if (value == null) {
            // Null is refused here; callers wanting null output wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written, so a null image or rawDate appears as an explicit
        // JSON null.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("image")
        nullableCropAdapter.toJson(writer, value.image)
        writer.name("rawDate")
        nullableStringAdapter.toJson(writer, value.rawDate)
        writer.endObject()
    }
}
