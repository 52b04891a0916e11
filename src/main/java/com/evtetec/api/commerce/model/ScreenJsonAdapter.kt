/*
 * Converts Screen to and from a JSON object with the keys analytics, id, modules, showsCloseButton
 * and backgroundImage, handing each value to an adapter taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order and skips unknown ones. It fails on a null
 * required value as soon as that value is read, and fails after the object closes if analytics, id
 * or modules never appeared. When showsCloseButton is absent, it builds Screen through a
 * reflectively found constructor, which is looked up once and then reused. toJson writes all five
 * keys in a fixed order.
 */
package com.evtetec.api.commerce.model

import com.fentatia.paywall.redemption.Strings
import com.evtetec.api.commerce.model.module.Analytics
import com.evtetec.api.commerce.model.module.Image
import com.evtetec.api.commerce.model.module.Module
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScreenJsonAdapter(moshi: Moshi) : JsonAdapter<Screen>() {

    @Volatile
    private var constructorRef: Constructor<Screen>? = null

    /**
     * selectName returns an index into this list (analytics 0 through backgroundImage 4), so the
     * branches in fromJson must keep this same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("analytics", "id", "modules", "showsCloseButton", "backgroundImage")

    private val analyticsAdapter: JsonAdapter<Analytics> =
        moshi.adapter(Analytics::class.java, emptySet(), "analytics")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfModuleAdapter: JsonAdapter<List<Module>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Module::class.java
        ), emptySet(), "modules"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "showsCloseButton")

    /**
     * Its result is never null-checked, so a JSON null or a missing backgroundImage key leaves the
     * image null.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "backgroundImage")

    override fun toString(): String = Strings.buildString(28, "GeneratedJsonAdapter(Screen)")

    override fun fromJson(reader: JsonReader): Screen {
        reader.beginObject()
        // Bit 3 is cleared once showsCloseButton has been read from the JSON
        var mask0 = -1
        var analytics: Analytics? = null
        var id: String? = null
        var modules: List<Module>? = null
        var showsCloseButton = false
        var backgroundImage: Image? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears more than once overwrites the earlier value, so the last
                // occurrence wins.
                0 -> analytics = analyticsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("analytics", "analytics", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> modules = listOfModuleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("modules", "modules", reader)
                3 -> {
                    showsCloseButton = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showsCloseButton", "showsCloseButton", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> backgroundImage = nullableImageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 starts as -1, with all bits set. Reading showsCloseButton clears bit 3, giving -9,
        // which equals (1 shl 3).inv(). The parsed values can then go straight to the primary
        // constructor.
        if (mask0 == (1 shl 3).inv()) {
            return Screen(
                analytics ?: throw Util.missingProperty("analytics", "analytics", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                modules ?: throw Util.missingProperty("modules", "modules", reader),
                showsCloseButton,
                backgroundImage
            )
        }
        // showsCloseButton was absent: let Screen's default-arguments constructor supply it
        val localConstructor: Constructor<Screen> = this.constructorRef
            ?: Screen::class.java.getDeclaredConstructor(
                Analytics::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.java,
                Image::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here mask0 is still -1, with bit 3 set, which tells Kotlin's synthetic constructor to
        // ignore the placeholder false and use the parameter default. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            analytics ?: throw Util.missingProperty("analytics", "analytics", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            modules ?: throw Util.missingProperty("modules", "modules", reader),
            showsCloseButton,
            backgroundImage,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Screen?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("modules")
        listOfModuleAdapter.toJson(writer, value.modules)
        writer.name("showsCloseButton")
        booleanAdapter.toJson(writer, value.showsCloseButton)
        writer.name("backgroundImage")
        nullableImageAdapter.toJson(writer, value.backgroundImage)
        writer.endObject()
    }
}
