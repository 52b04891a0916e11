/*
 * Converts MessageItem to and from a JSON object with five keys. It shares one adapter between the
 * two required strings, one between the two optional strings, and uses a third for the list of
 * display locations. Reading collects the latest value for each known key, skips unknown keys, and
 * tracks in a bit mask which of the three defaulted fields appeared. When all three appeared, the
 * ordinary constructor is called. Otherwise Kotlin's default-argument constructor is fetched by
 * reflection, cached in a volatile field, and given the mask so it fills in the missing fields.
 * Writing emits every field under its key in declaration order.
 */
package com.evtetec.umpsdk.ump

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [MessageItem].
 *
 * @property constructorRef Cached synthetic constructor that applies default values.
 *
 * @param moshi Moshi instance to make inner adapters.
 */
class MessageItemJsonAdapter(moshi: Moshi) : JsonAdapter<MessageItem>() {
    /**
     * Positions map to the when branches in fromJson: 0 messageId, 1 messageConfigId, 2
     * messageSource, 3 displayLocations, 4 content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "messageConfigId", "messageSource", "displayLocations", "content")
    /**
     * Shared by both required string fields, messageId and messageSource.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * Shared by messageConfigId and content, both of which accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "messageConfigId")
    /**
     * Built from the parameterized type List<String>, so Moshi returns a list adapter with string
     * elements.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "displayLocations")

    // used when a property with a default value is missing from the JSON
    @Volatile
    private var constructorRef: Constructor<MessageItem>? = null

    override fun toString(): String {
        // 33 is the character count of the adapter label.
        return StringBuilderHelper.appendWithCapacity(33, "GeneratedJsonAdapter(MessageItem)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): MessageItem {
        reader.beginObject()
        // Bits 1, 3 and 4 (values 2, 8 and 16) match the defaulted parameters messageConfigId,
        // displayLocations and content by constructor position; a set bit means that default is
        // still needed.
        var mask0 = -1
        var messageId: String? = null
        var messageConfigId: String? = null
        var messageSource: String? = null
        var displayLocations: List<String>? = null
        var content: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                }
                1 -> {
                    messageConfigId = nullableStringAdapter.fromJson(reader)
                    // `messageConfigId` was present, so its default is not applied
                    mask0 = (mask0 and -3)
                }
                2 -> {
                    // A missing messageSource is not caught here but at construction, through
                    // missingProperty.
                    messageSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageSource", "messageSource", reader)
                }
                3 -> {
                    // Although displayLocations has a default, an explicit JSON null is rejected;
                    // only an absent key falls back to the empty list.
                    displayLocations = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayLocations", "displayLocations", reader)
                    // `displayLocations` was present, so its default is not applied
                    mask0 = (mask0 and -9)
                }
                4 -> {
                    // Clearing bit 4 (value 16) marks content as supplied. Its default is also
                    // null, so the value ends up the same either way, but the bit must still be
                    // cleared for the -27 check to pass.
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -17)
                }
            }
        }
        reader.endObject()
        // Worked example: -1 and -3 gives -3, then and -9 gives -11, then and -17 gives -27, so
        // -27 means all three defaulted fields were present.
        return if (mask0 == -27) {
            // displayLocations is non-null in this branch because bit 3 is cleared only after a
            // non-null value was assigned, which is what makes the !! below hold.
            MessageItem(
                messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                messageConfigId = messageConfigId,
                messageSource = messageSource ?: throw Util.missingProperty("messageSource", "messageSource", reader),
                displayLocations = displayLocations!!,
                content = content
            )
        } else {
            // synthetic constructor signature
            // (messageId,messageConfigId,messageSource,displayLocations,content,mask,DefaultConstructorMarker)
            val localConstructorRef = this.constructorRef
            (if (localConstructorRef == null) {
                // Parameter types follow the erased constructor signature, with List standing for
                // List<String>, followed by the Int mask and the marker type.
                MessageItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            } else {
                // Fields whose bits are still set are passed as null and replaced by their
                // declared defaults; for example, a missing displayLocations becomes an empty
                // list.
                localConstructorRef
            }).newInstance(
                messageId ?: throw Util.missingProperty("messageId", "messageId", reader),  // messageId
                messageConfigId,  // messageConfigId
                messageSource ?: throw Util.missingProperty("messageSource", "messageSource", reader),  // messageSource
                displayLocations,  // displayLocations
                content,  // content
                mask0, // constructor mask
                null
            )// default constructor marker
        }
    }

    /**
     * Emits all five keys every time; the optional values go through the nullable adapter, so how
     * nulls appear follows the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: MessageItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("messageConfigId")
        nullableStringAdapter.toJson(writer, value_.messageConfigId)
        writer.name("messageSource")
        stringAdapter.toJson(writer, value_.messageSource)
        writer.name("displayLocations")
        listOfStringAdapter.toJson(writer, value_.displayLocations)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
