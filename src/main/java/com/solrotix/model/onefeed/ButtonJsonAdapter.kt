/*
 * Converts a Button to and from a JSON object with the eleven keys listed in options. fromJson
 * reads the known keys into locals and clears one bit of an Int mask for each key seen. It then
 * builds the Button through its defaults constructor, so any parameter whose key never appeared
 * gets Button's declared default. That constructor is found by reflection on first use and cached
 * in constructorRef. toJson writes all eleven keys in the same order through the shared String and
 * Boolean adapters.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Button>() {
    @Volatile
    @JvmField
    var constructorRef: Constructor<Button>? = null

    /**
     * A key's position here is both its selectName index and its bit in mask0; for example, type
     * is index 9 and clears bit 9. Adding a property means updating this list, the when branches,
     * the constructor types and the newInstance arguments together.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("action", "backgroundColor", "backgroundHighlightedColor", "borderColor", 
        "borderHighlightedColor", "imageURL", "labelColor", "labelHighlightedColor", "text", "type", "isExternal")
    
    /**
     * One String adapter is shared by all ten String properties, for both reading and writing.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "action")
    
    /**
     * The boxed Boolean type lets isExternal hold a JSON null.
     */
    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, 
        emptySet(), "isExternal")
    
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Button")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Button {
        // Each bit still set in the mask makes the defaults constructor use the default for that parameter
        var mask0 = -1
        var action: String? = null
        var backgroundColor: String? = null
        var backgroundHighlightedColor: String? = null
        var borderColor: String? = null
        var borderHighlightedColor: String? = null
        var imageURL: String? = null
        var labelColor: String? = null
        var labelHighlightedColor: String? = null
        var text: String? = null
        var type: String? = null
        var isExternal: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Each branch clears the bit equal to its index: 0xfffffffe clears bit 0 here, and
                // 0xfffffbff clears bit 10 for isExternal. A key present with an explicit JSON
                // null still clears its bit, so null is passed as given instead of the default.
                // The two agree only while every Button default is null.
                0 -> {
                    action = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    backgroundColor = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    backgroundHighlightedColor = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    borderColor = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    borderHighlightedColor = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    imageURL = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    labelColor = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    labelHighlightedColor = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isExternal = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must list Button's eleven properties in declaration order, followed
        // by the Int mask and the marker type. A mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor: Constructor<Button> = this.constructorRef ?: Button::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // For example, {"text":"OK","isExternal":true} clears bits 8 and 10, giving mask0
        // 0xfffffaff, so the other nine parameters take their defaults. The trailing null fills
        // the marker slot.
        return localConstructor.newInstance(action, backgroundColor, backgroundHighlightedColor, borderColor, 
            borderHighlightedColor, imageURL, labelColor, labelHighlightedColor, text, type, isExternal, mask0, null)
    }

    /**
     * All eleven properties are written in options order. Whether null values appear in the output
     * is left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, button: Button?) {
        if (button == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        this.nullableStringAdapter.toJson(writer, button.action)
        writer.name("backgroundColor")
        this.nullableStringAdapter.toJson(writer, button.backgroundColor)
        writer.name("backgroundHighlightedColor")
        this.nullableStringAdapter.toJson(writer, button.backgroundHighlightedColor)
        writer.name("borderColor")
        this.nullableStringAdapter.toJson(writer, button.borderColor)
        writer.name("borderHighlightedColor")
        this.nullableStringAdapter.toJson(writer, button.borderHighlightedColor)
        writer.name("imageURL")
        this.nullableStringAdapter.toJson(writer, button.imageURL)
        writer.name("labelColor")
        this.nullableStringAdapter.toJson(writer, button.labelColor)
        writer.name("labelHighlightedColor")
        this.nullableStringAdapter.toJson(writer, button.labelHighlightedColor)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, button.text)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, button.type)
        writer.name("isExternal")
        this.nullableBooleanAdapter.toJson(writer, button.isExternal)
        writer.endObject()
    }
}
