/*
 * Decodes and encodes an ExitModalAnalytics as a flat JSON object of ten optional keys. fromJson
 * maps each recognised key, by its index in options, to a local variable, skips any other key
 * together with its value, and builds the object after endObject. toJson writes all ten keys in
 * the same order as options. No key is required, so an empty object {} yields an instance with
 * every property null.
 */
package com.solrotix.model.article

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExitModalAnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<ExitModalAnalytics>() {
    /**
     * Positions 0 to 9 pair with the when branches in fromJson, and inserting a name shifts every
     * later index; for example, "gameId" is 3 and fills gameIdValue.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "optOut", "exitModalPageName", "actionName", "gameId", "gameName",
        "betType", "pageName", "pageSection", "module", "moduleSection")
    /**
     * javaObjectType requests the boxed Boolean type, so a JSON null can come back as null instead
     * of requiring a primitive.
     */
    private val optOutAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "optOut")
    /**
     * All nine string keys share this adapter, since they have the same type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "exitModalPageName")

    override fun fromJson(reader: JsonReader): ExitModalAnalytics {
        var optOutValue: Boolean? = null
        var exitModalPageNameValue: String? = null
        var actionNameValue: String? = null
        var gameIdValue: String? = null
        var gameNameValue: String? = null
        var betTypeValue: String? = null
        var pageNameValue: String? = null
        var pageSectionValue: String? = null
        var moduleValue: String? = null
        var moduleSectionValue: String? = null

        reader.beginObject()
        // Keys may arrive in any order, and a key seen twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> optOutValue = optOutAdapter.fromJson(reader)
                1 -> exitModalPageNameValue = stringAdapter.fromJson(reader)
                2 -> actionNameValue = stringAdapter.fromJson(reader)
                3 -> gameIdValue = stringAdapter.fromJson(reader)
                4 -> gameNameValue = stringAdapter.fromJson(reader)
                5 -> betTypeValue = stringAdapter.fromJson(reader)
                6 -> pageNameValue = stringAdapter.fromJson(reader)
                7 -> pageSectionValue = stringAdapter.fromJson(reader)
                8 -> moduleValue = stringAdapter.fromJson(reader)
                9 -> moduleSectionValue = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised name is skipped along with its value, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExitModalAnalytics(
            optOutValue,
            exitModalPageNameValue,
            actionNameValue,
            gameIdValue,
            gameNameValue,
            betTypeValue,
            pageNameValue,
            pageSectionValue,
            moduleValue,
            moduleSectionValue)
    }

    override fun toJson(writer: JsonWriter, value: ExitModalAnalytics?) {
        // A null root value is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optOut")
        optOutAdapter.toJson(writer, value.optOut)
        writer.name("exitModalPageName")
        stringAdapter.toJson(writer, value.exitModalPageName)
        writer.name("actionName")
        stringAdapter.toJson(writer, value.actionName)
        writer.name("gameId")
        stringAdapter.toJson(writer, value.gameId)
        writer.name("gameName")
        stringAdapter.toJson(writer, value.gameName)
        writer.name("betType")
        stringAdapter.toJson(writer, value.betType)
        writer.name("pageName")
        stringAdapter.toJson(writer, value.pageName)
        writer.name("pageSection")
        stringAdapter.toJson(writer, value.pageSection)
        writer.name("module")
        stringAdapter.toJson(writer, value.module)
        writer.name("moduleSection")
        stringAdapter.toJson(writer, value.moduleSection)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(40, "GeneratedJsonAdapter(ExitModalAnalytics)")
}
