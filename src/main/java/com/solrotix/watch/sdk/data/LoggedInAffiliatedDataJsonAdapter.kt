/*
 * Converts LoggedInAffiliatedData to and from JSON objects for Moshi. Reading matches each key to
 * an index in options, decodes every value with the one shared String adapter and clears a bit in
 * a mask for each field seen. When all ten were seen the primary constructor is called; otherwise
 * a reflective constructor that fills defaults for the unseen fields is used and cached. Writing
 * always emits all ten keys in a fixed order, and JSON nulls are rejected on read as a null value
 * is on write.
 */
package com.solrotix.watch.sdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoggedInAffiliatedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoggedInAffiliatedData>() {
    /**
     * The position of each name is the index selectName returns, which the when branches and mask
     * bits in fromJson rely on; reordering this list without changing them would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "logoUrl",
            "clickUrl",
            "packageId",
            "abbreviation",
            "negativeColorBackgroundUrl",
            "positiveColorBackgroundUrl",
            "negativeBlackWhiteBackgroundUrl",
            "positiveBlackWhiteBackgroundUrl",
        )

    /**
     * A single String adapter serves all ten properties; the name given only labels the lookup for
     * the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * Filled lazily on the first read that lacks a field; two threads may both look it up, and
     * either result is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<LoggedInAffiliatedData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoggedInAffiliatedData)"

    override fun fromJson(reader: JsonReader): LoggedInAffiliatedData {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var logoUrl: String? = null
        var clickUrl: String? = null
        var packageId: String? = null
        var abbreviation: String? = null
        var negativeColorBackgroundUrl: String? = null
        var positiveColorBackgroundUrl: String? = null
        var negativeBlackWhiteBackgroundUrl: String? = null
        var positiveBlackWhiteBackgroundUrl: String? = null
        // Starts with all bits set; bit i is cleared when field i is read. Reading all ten clears
        // the low ten bits, giving 0xFFFFFC00; reading only id and logoUrl gives -1 and not 1 and
        // not 4, which is 0xFFFFFFFA.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields in the payload
                    // do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    {
                        // An explicit JSON null throws rather than falling back to the default;
                        // only a missing key gets the empty-string default. A repeated key simply
                        // overwrites the earlier value.
                        id =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "id",
                                    "id",
                                    reader
                                )
                        // Each branch clears its own bit, the field's index as a power of two, so
                        // a set bit later means that field was never read.
                        mask = mask and 0x00000001.inv()
                    }

                1 ->
                    {
                        name =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "name",
                                    "name",
                                    reader
                                )
                        mask = mask and 0x00000002.inv()
                    }

                2 ->
                    {
                        logoUrl =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "logoUrl",
                                    "logoUrl",
                                    reader
                                )
                        mask = mask and 0x00000004.inv()
                    }

                3 ->
                    {
                        clickUrl =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "clickUrl",
                                    "clickUrl",
                                    reader
                                )
                        mask = mask and 0x00000008.inv()
                    }

                4 ->
                    {
                        packageId =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "packageId",
                                    "packageId",
                                    reader
                                )
                        mask = mask and 0x00000010.inv()
                    }

                5 ->
                    {
                        abbreviation =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "abbreviation",
                                    "abbreviation",
                                    reader
                                )
                        mask = mask and 0x00000020.inv()
                    }

                6 ->
                    {
                        negativeColorBackgroundUrl =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "negativeColorBackgroundUrl",
                                    "negativeColorBackgroundUrl",
                                    reader
                                )
                        mask = mask and 0x00000040.inv()
                    }

                7 ->
                    {
                        positiveColorBackgroundUrl =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "positiveColorBackgroundUrl",
                                    "positiveColorBackgroundUrl",
                                    reader
                                )
                        mask = mask and 0x00000080.inv()
                    }

                8 ->
                    {
                        negativeBlackWhiteBackgroundUrl =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "negativeBlackWhiteBackgroundUrl",
                                    "negativeBlackWhiteBackgroundUrl",
                                    reader
                                )
                        mask = mask and 0x00000100.inv()
                    }

                9 ->
                    {
                        positiveBlackWhiteBackgroundUrl =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "positiveBlackWhiteBackgroundUrl",
                                    "positiveBlackWhiteBackgroundUrl",
                                    reader
                                )
                        mask = mask and 0x00000200.inv()
                    }
            }
        }
        reader.endObject()

        // The mask equals this only when every one of the ten bits was cleared, and each clear
        // follows a non-null assignment, so none of the non-null assertions below can fail.
        return if (mask == 0xfffffc00.toInt()) {
            LoggedInAffiliatedData(
                id = id!!,
                name = name!!,
                logoUrl = logoUrl!!,
                clickUrl = clickUrl!!,
                packageId = packageId!!,
                abbreviation = abbreviation!!,
                negativeColorBackgroundUrl = negativeColorBackgroundUrl!!,
                positiveColorBackgroundUrl = positiveColorBackgroundUrl!!,
                negativeBlackWhiteBackgroundUrl = negativeBlackWhiteBackgroundUrl!!,
                positiveBlackWhiteBackgroundUrl = positiveBlackWhiteBackgroundUrl!!,
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor, cached after the first lookup.
            val localConstructor: Constructor<LoggedInAffiliatedData> =
                this.constructorRef ?: LoggedInAffiliatedData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters to replace with defaults:
            // a set low bit means unread, so its null argument is ignored and the empty-string
            // default is used. With only logoUrl read the mask is 0xFFFFFFFB and the other nine
            // fields become defaults. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                name,
                logoUrl,
                clickUrl,
                packageId,
                abbreviation,
                negativeColorBackgroundUrl,
                positiveColorBackgroundUrl,
                negativeBlackWhiteBackgroundUrl,
                positiveBlackWhiteBackgroundUrl,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LoggedInAffiliatedData?,
    ) {
        // A null value is refused here; callers that need to write null must use the adapter's
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including empty strings, in the same order as options, so the
        // output carries all ten keys.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("clickUrl")
        stringAdapter.toJson(writer, value_.clickUrl)
        writer.name("packageId")
        stringAdapter.toJson(writer, value_.packageId)
        writer.name("abbreviation")
        stringAdapter.toJson(writer, value_.abbreviation)
        writer.name("negativeColorBackgroundUrl")
        stringAdapter.toJson(writer, value_.negativeColorBackgroundUrl)
        writer.name("positiveColorBackgroundUrl")
        stringAdapter.toJson(writer, value_.positiveColorBackgroundUrl)
        writer.name("negativeBlackWhiteBackgroundUrl")
        stringAdapter.toJson(writer, value_.negativeBlackWhiteBackgroundUrl)
        writer.name("positiveBlackWhiteBackgroundUrl")
        stringAdapter.toJson(writer, value_.positiveBlackWhiteBackgroundUrl)
        writer.endObject()
    }
}
