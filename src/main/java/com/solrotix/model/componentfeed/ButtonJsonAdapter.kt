/*
 * Converts Button to and from a JSON object with Moshi. fromJson reads values into locals and
 * clears one bit of mask0 for each key it sees. It then calls Button's synthetic defaults
 * constructor by reflection, looked up once and cached in constructorRef, so keys absent from the
 * JSON take the class defaults. toJson writes all eleven keys in one fixed order. For each
 * property, the options index, the mask bit and the constructor argument position must stay in
 * step.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonJsonAdapter(moshi: Moshi) : JsonAdapter<Button>() {
    /**
     * The finished text, GeneratedJsonAdapter(Button), is 28 characters, so the capacity of 32 is
     * never exceeded.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Button").append(')')
    }

    /**
     * Index i here is what selectName returns for that key and pairs with mask bit 1 shl i; for
     * example isExternal is index 10 and bit 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action",
        "backgroundColor",
        "backgroundHighlightedColor",
        "borderColor",
        "borderHighlightedColor",
        "imageURL",
        "labelColor",
        "labelHighlightedColor",
        "text",
        "type",
        "isExternal"
    )

    /**
     * One String adapter is shared by the ten string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "action"
    )

    /**
     * The boxed Boolean type lets isExternal hold a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isExternal"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to others; two threads racing on
     * the first call each look up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Button>? = null

    override fun fromJson(reader: JsonReader): Button {
        /**
         * Expected by `data class Button`:
         *
         * - `action: String?` = `null`
         * - `backgroundColor: String?` = `null`
         * - `backgroundHighlightedColor: String?` = `null`
         * - `borderColor: String?` = `null`
         * - `borderHighlightedColor: String?` = `null`
         * - `imageURL: String?` = `null`
         * - `labelColor: String?` = `null`
         * - `labelHighlightedColor: String?` = `null`
         * - `text: String?` = `null`
         * - `type: String?` = `null`
         * - `isExternal: Boolean?` = `null`
         */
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

        /**
         * One bit per field; a bit that stays set marks a field missing from
         * the JSON, so the synthetic constructor applies its default value.
         */
        var mask0 = -1

        reader.beginObject()
        // A repeated key overwrites the earlier value and clears its already-cleared bit again, so
        // the last value wins.
        while (reader.hasNext()) {
            /**
             * ```
             * action -> 0
             * backgroundColor -> 1
             * backgroundHighlightedColor -> 2
             * borderColor -> 3
             * borderHighlightedColor -> 4
             * imageURL -> 5
             * labelColor -> 6
             * labelHighlightedColor -> 7
             * text -> 8
             * type -> 9
             * isExternal -> 10
             * ```
             */
            when (reader.selectName(options)) {
                /** Unknown name, skip it. */
                -1 -> {
                    // Skipping both name and value keeps the reader on the next key and leaves
                    // mask0 untouched.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    /** `action: String?` = stringAdapter.fromJson() */
                    action = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // as given rather than the default; for Button both are null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    /** `backgroundColor: String?` = stringAdapter.fromJson() */
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    /** `backgroundHighlightedColor: String?` = stringAdapter.fromJson() */
                    backgroundHighlightedColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    /** `borderColor: String?` = stringAdapter.fromJson() */
                    borderColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    /** `borderHighlightedColor: String?` = stringAdapter.fromJson() */
                    borderHighlightedColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    /** `imageURL: String?` = stringAdapter.fromJson() */
                    imageURL = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    /** `labelColor: String?` = stringAdapter.fromJson() */
                    labelColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    /** `labelHighlightedColor: String?` = stringAdapter.fromJson() */
                    labelHighlightedColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    /** `text: String?` = stringAdapter.fromJson() */
                    text = stringAdapter.fromJson(reader)
                    // Worked example: an object holding only text and isExternal gives -1 and
                    // 0x100.inv() and 0x400.inv(), which is 0xFFFFFAFF, so the other nine
                    // properties take their defaults.
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    /** `type: String?` = stringAdapter.fromJson() */
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    /** `isExternal: Boolean?` = `booleanAdapter.fromJson()` */
                    isExternal = booleanAdapter.fromJson(reader)
                    // Bit 0x400 is the highest in use, so all eleven flags fit in the single Int
                    // mask0.
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        // endObject must follow the loop so the whole object is consumed before the result is
        // built.
        reader.endObject()
        // These parameter types must match Button's synthetic defaults constructor exactly: the
        // eleven property types in declaration order, an Int mask, then the marker class. Changing
        // Button's properties without updating this list makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor: Constructor<Button> = constructorRef ?: Button::class.java.getDeclaredConstructor(
            String::class.java /** action: String? */,
            String::class.java /** backgroundColor: String? */,
            String::class.java /** backgroundHighlightedColor: String? */,
            String::class.java /** borderColor: String? */,
            String::class.java /** borderHighlightedColor: String? */,
            String::class.java /** imageURL: String? */,
            String::class.java /** labelColor: String? */,
            String::class.java /** labelHighlightedColor: String? */,
            String::class.java /** text: String? */,
            String::class.java /** type: String? */,
            Boolean::class.javaObjectType /** isExternal: Boolean? */,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // newInstance takes its arguments in the order of the types above, with mask0 in the Int
        // slot.
        return localConstructor.newInstance(
            /**
             * Ensure the correct order and types are passed
             * to the synthetic constructor here.
             */
            action,
            backgroundColor,
            backgroundHighlightedColor,
            borderColor,
            borderHighlightedColor,
            imageURL,
            labelColor,
            labelHighlightedColor,
            text,
            type,
            isExternal,
            mask0,
            /** Default constructor marker. */
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Button?) {
        // A null Button is rejected here; wrapping the adapter with nullSafe() lets null be
        // written instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is passed to the writer in options order, null-valued ones too; whether a null
        // reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("backgroundHighlightedColor")
        stringAdapter.toJson(writer, value.backgroundHighlightedColor)
        writer.name("borderColor")
        stringAdapter.toJson(writer, value.borderColor)
        writer.name("borderHighlightedColor")
        stringAdapter.toJson(writer, value.borderHighlightedColor)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value.imageURL)
        writer.name("labelColor")
        stringAdapter.toJson(writer, value.labelColor)
        writer.name("labelHighlightedColor")
        stringAdapter.toJson(writer, value.labelHighlightedColor)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("isExternal")
        booleanAdapter.toJson(writer, value.isExternal)
        writer.endObject()
    }
}
