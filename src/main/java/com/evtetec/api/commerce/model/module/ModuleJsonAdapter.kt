/*
 * Converts Module objects to and from JSON with Moshi, handing each property to an adapter for its
 * own type, including the nested modules list. fromJson reads keys in any order into local
 * variables and skips unknown keys. It also records in an int mask which of the eight properties
 * with defaults were present. When all eight were present it calls the Module constructor
 * directly; otherwise it looks up, caches and invokes Kotlin's defaults-filling constructor by
 * reflection. toJson writes all fifteen keys in a fixed order.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModuleJsonAdapter(moshi: Moshi) : JsonAdapter<Module>() {
    /**
     * Key order matters: selectName returns the index of the matched key in this list, and the
     * when branches in fromJson use those indices, e.g. "plaintext" is 4. The same indices are the
     * constructor parameter positions that the mask bits follow, so "modules" at index 6 is bit
     * 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "badge", "style",
            "title", "plaintext", "type", "modules", "image", "toggleItems", "compatibleToggleIdentifiers",
            "size", "items", "links", "styling", "variants")

    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(), "action")

    private val nullableBadgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java,
            emptySet(), "badge")

    /**
     * Non-null adapter used only for style, so a JSON null for style is rejected in fromJson
     * rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "style")

    /**
     * Shared by title and plaintext; either may be null or absent, and both cases leave null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val moduleTypeAdapter: JsonAdapter<ModuleType> = moshi.adapter(ModuleType::class.java, emptySet(), "type")

    private val listOfModuleAdapter: JsonAdapter<List<Module>> = moshi.adapter(Types.newParameterizedType(List::class.java, Module::class.java), emptySet(), "modules")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    private val listOfToggleItemAdapter: JsonAdapter<List<ToggleItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, ToggleItem::class.java), emptySet(), "toggleItems")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "compatibleToggleIdentifiers")

    private val nullableSizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java, emptySet(), "size")

    private val listOfItemAdapter: JsonAdapter<List<Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "items")

    /**
     * One adapter serves both links and styling, since both are lists of LabelDecoration.
     */
    private val listOfLabelDecorationAdapter: JsonAdapter<List<LabelDecoration>> = moshi.adapter(Types.newParameterizedType(List::class.java, LabelDecoration::class.java), emptySet(), "links")

    private val nullableVariantAdapter: JsonAdapter<Variant?> = moshi.adapter(Variant::class.java, emptySet(), "variants")

    @Volatile
    private var constructorRef: Constructor<Module>? = null

    override fun toString(): String = StringBuilder(28).append("GeneratedJsonAdapter(").append("Module").append(')').toString()

    /**
     * style and type must be present and non-null. A JSON null for style, type or any of the six
     * non-null lists throws an unexpected-null error, while an absent style or type throws a
     * missing-property error. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Module  {
        reader.beginObject()
        // Bits are cleared for each defaulted property that was present in the JSON
        var mask0 = -1
        var action: Action? = null
        var badge: Badge? = null
        var style: String? = null
        var title: String? = null
        var plainText: String? = null
        var type: ModuleType? = null
        var modules: List<Module>? = null
        var image: Image? = null
        var toggleItems: List<ToggleItem>? = null
        var compatibleToggleIdentifiers: List<String>? = null
        var size: Size? = null
        var items: List<Item>? = null
        var links: List<LabelDecoration>? = null
        var styling: List<LabelDecoration>? = null
        var variants: Variant? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> action = nullableActionAdapter.fromJson(reader)
                1 -> badge = nullableBadgeAdapter.fromJson(reader)
                2 -> style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> plainText = nullableStringAdapter.fromJson(reader)
                5 -> type = moduleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> {
                    modules = listOfModuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modules", "modules", reader)
                    // Clearing bit 6 marks that modules came from the JSON, so the defaults
                    // constructor must not replace it.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> image = nullableImageAdapter.fromJson(reader)
                8 -> {
                    toggleItems = listOfToggleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toggleItems", "toggleItems", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    compatibleToggleIdentifiers = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("compatibleToggleIdentifiers", "compatibleToggleIdentifiers", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // size may be null, yet an explicit null still clears its bit, so the null is
                    // kept instead of the default.
                    size = nullableSizeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    items = listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    links = listOfLabelDecorationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    styling = listOfLabelDecorationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styling", "styling", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    variants = nullableVariantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used
        if (mask0 == 0xffff80bf.toInt()) {
            // Starting from -1 and clearing bits 6 and 8 through 14 gives 0xffff80bf, so this
            // branch runs only when all eight defaulted keys appeared. The casts then cannot meet
            // null, because each of those list branches throws on null.
            return Module(
                    action = action,  // nullable
                    badge = badge,  // nullable
                    style = style ?: throw Util.missingProperty("style", "style", reader),
                    title = title,  // nullable
                    plaintext = plainText,  // nullable
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    modules = modules as List<Module>,
                    image = image,  // nullable
                    toggleItems = toggleItems as List<ToggleItem>,
                    compatibleToggleIdentifiers = compatibleToggleIdentifiers as List<String>,
                    size = size,  // nullable
                    items = items as List<Item>,
                    links = links as List<LabelDecoration>,
                    styling = styling as List<LabelDecoration>,
                    variants = variants  // nullable
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<Module> = this.constructorRef ?: Module::class.java.getDeclaredConstructor(
                Action::class.java, Badge::class.java, String::class.java, String::class.java, String::class.java,
                ModuleType::class.java, List::class.java, Image::class.java, List::class.java, List::class.java,
                Size::class.java, List::class.java, List::class.java, List::class.java, Variant::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passes mask0 so that the constructor substitutes defaults for parameters whose bits are
        // still set, and ignores the bits of parameters without defaults. For example, JSON
        // without "items" leaves 0x800 set, so items gets its default. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
                action,
                badge,
                style ?: throw Util.missingProperty("style", "style", reader),
                title,
                plainText,
                type ?: throw Util.missingProperty("type", "type", reader),
                modules,
                image,
                toggleItems,
                compatibleToggleIdentifiers,
                size,
                items,
                links,
                styling,
                variants,
                mask0,
                null
        )
    }

    /**
     * Writes every key, even for empty lists; for a null value, the name is kept only if the
     * writer serializes nulls. links and styling go through the same adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Module?) {
        if (value_ == null) {
            // A null Module is rejected here; callers that need to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableActionAdapter.toJson(writer, value_.action)
        writer.name("badge")
        nullableBadgeAdapter.toJson(writer, value_.badge)
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("plaintext")
        nullableStringAdapter.toJson(writer, value_.plaintext)
        writer.name("type")
        moduleTypeAdapter.toJson(writer, value_.type)
        writer.name("modules")
        listOfModuleAdapter.toJson(writer, value_.modules)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("toggleItems")
        listOfToggleItemAdapter.toJson(writer, value_.toggleItems)
        writer.name("compatibleToggleIdentifiers")
        listOfStringAdapter.toJson(writer, value_.compatibleToggleIdentifiers)
        writer.name("size")
        nullableSizeAdapter.toJson(writer, value_.size)
        writer.name("items")
        listOfItemAdapter.toJson(writer, value_.items)
        writer.name("links")
        listOfLabelDecorationAdapter.toJson(writer, value_.links)
        writer.name("styling")
        listOfLabelDecorationAdapter.toJson(writer, value_.styling)
        writer.name("variants")
        nullableVariantAdapter.toJson(writer, value_.variants)
        writer.endObject()
    }
}
