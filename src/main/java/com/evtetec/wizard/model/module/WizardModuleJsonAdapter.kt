/*
 * Converts WizardModule objects to and from JSON objects for Moshi. Each property is handed to an
 * adapter that is obtained from the Moshi instance once, at construction. Reading walks the object
 * once: it matches each key by its index in a fixed name table, keeps the values in locals and
 * clears one mask bit for each defaulted parameter it sees. After the loop, that bitmask decides
 * whether to call the primary constructor directly or the Kotlin defaults constructor, which is
 * found by reflection and cached. Writing emits all 27 properties in the same order as the name
 * table.
 */
package com.evtetec.wizard.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for moshi to parse the WizardModule JSON string type.
 */
class WizardModuleJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WizardModule>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order: index 0 is action, 3 is style and 26 is iconStyle.
     * Inserting or reordering a name without renumbering the branches and their mask bits would
     * send values into the wrong property. Keys not in this table come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "background", "badge",
            "style", "title", "plaintext", "type", "modules", "image", "toggleItems", "compatibleToggleIdentifiers",
            "size", "items", "links", "styling", "height", "alignment", "separator", "dateFormat", "visibility",
            "accessibleTitle", "orientation", "firstFocus", "columns", "cols", "rows", "iconStyle")

    /**
     * Each adapter is resolved once per adapter instance and reused for every read and write. The
     * nullable variants accept and emit JSON null, while the non-null adapters are paired with
     * explicit null checks in fromJson.
     */
    private val nullableWizardActionAdapter: JsonAdapter<WizardAction?> = moshi.adapter<WizardAction?>(WizardAction::class.java,
            emptySet(), "action")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "background")

    private val nullableWizardBadgeAdapter: JsonAdapter<WizardBadge?> = moshi.adapter<WizardBadge?>(WizardBadge::class.java,
            emptySet(), "badge")

    /**
     * Used only for style, which must be a non-null string; a JSON null for it is rejected in
     * fromJson by the elvis check, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "style")

    private val wizardModuleTypeAdapter: JsonAdapter<WizardModuleType> = moshi.adapter<WizardModuleType>(WizardModuleType::class.java,
            emptySet(), "type")

    /**
     * Types.newParameterizedType builds the List<WizardModule> type, so Moshi returns a collection
     * adapter that reads each nested module with its WizardModule adapter.
     */
    private val listOfWizardModuleAdapter: JsonAdapter<List<WizardModule>> = moshi.adapter<List<WizardModule>>(Types.newParameterizedType(List::class.java, WizardModule::class.java), emptySet(), "modules")

    private val nullableWizardImageAdapter: JsonAdapter<WizardImage?> = moshi.adapter<WizardImage?>(WizardImage::class.java,
            emptySet(), "image")

    private val listOfWizardToggleItemAdapter: JsonAdapter<List<WizardToggleItem>> = moshi.adapter<List<WizardToggleItem>>(Types.newParameterizedType(List::class.java, WizardToggleItem::class.java), emptySet(), "toggleItems")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "compatibleToggleIdentifiers")

    private val nullableWizardSizeAdapter: JsonAdapter<WizardSize?> = moshi.adapter<WizardSize?>(WizardSize::class.java,
            emptySet(), "size")

    private val listOfWizardItemAdapter: JsonAdapter<List<WizardItem>> = moshi.adapter<List<WizardItem>>(Types.newParameterizedType(List::class.java, WizardItem::class.java), emptySet(), "items")

    private val listOfWizardLabelDecorationAdapter: JsonAdapter<List<WizardLabelDecoration>> = moshi.adapter<List<WizardLabelDecoration>>(Types.newParameterizedType(List::class.java, WizardLabelDecoration::class.java), emptySet(), "links")

    /**
     * javaObjectType requests the boxed Integer, so JSON null can be read as null; this one
     * adapter serves both height and columns.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "height")

    private val nullableWizardVisibilityAdapter: JsonAdapter<WizardVisibility?> = moshi.adapter<WizardVisibility?>(WizardVisibility::class.java,
            emptySet(), "visibility")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "firstFocus")

    private val nullableWizardColsAdapter: JsonAdapter<WizardCols?> = moshi.adapter<WizardCols?>(WizardCols::class.java,
            emptySet(), "cols")

    /**
     * rows is a list of lists, so the element type is itself a parameterized List<WizardModule>; a
     * value like [[{…}],[{…},{…}]] becomes two rows holding one and two modules.
     */
    private val listOfListOfWizardModuleAdapter: JsonAdapter<List<List<WizardModule>>> = moshi.adapter<List<List<WizardModule>>>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, WizardModule::class.java)), emptySet(), "rows")

    @Volatile
    private var constructorRef: Constructor<WizardModule>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WizardModule)"

    /**
     * Returns a new WizardModule, or throws the JsonDataException built by Util when style or type
     * is absent, or when a non-null property is given JSON null. If a key appears twice, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): WizardModule? {
        // Every local starts as null so that absence can be detected after the loop: for style and
        // type the null itself is checked, while for defaulted parameters the mask bit is what
        // counts.
        var action: WizardAction? = null
        var background: String? = null
        var badge: WizardBadge? = null
        var style: String? = null
        var title: String? = null
        var plaintext: String? = null
        var type: WizardModuleType? = null
        var modules: List<WizardModule>? = null
        var image: WizardImage? = null
        var toggleItems: List<WizardToggleItem>? = null
        var compatibleToggleIdentifiers: List<String>? = null
        var size: WizardSize? = null
        var items: List<WizardItem>? = null
        var links: List<WizardLabelDecoration>? = null
        var styling: List<WizardLabelDecoration>? = null
        var height: Int? = null
        var alignment: String? = null
        var separator: String? = null
        var dateFormat: String? = null
        var visibility: WizardVisibility? = null
        var accessibleTitle: String? = null
        var orientation: String? = null
        var firstFocus: Boolean? = null
        var columns: Int? = null
        var cols: WizardCols? = null
        var rows: List<List<WizardModule>>? = null
        var iconStyle: String? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the next key in options, or -1 for any key not in it.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are tolerated: both the name and its whole value, nested
                    // objects included, are consumed so that the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = this.nullableWizardActionAdapter.fromJson(reader)
                    // The bit is cleared even when the value read was JSON null, so an explicit
                    // null overrides the parameter's default while an absent key keeps it. Bit
                    // values follow the branch index, from 0x1 for index 0 up to 0x4000000 for
                    // index 26.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    background = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    badge = this.nullableWizardBadgeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                // style and type have no mask bit because they have no default. A JSON null for
                // either throws here at once, while a missing key is caught after the loop by
                // missingProperty.
                3 -> style = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
                4 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    plaintext = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> type = this.wizardModuleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                7 -> {
                    // The list may be omitted and take its default, but an explicit JSON null for
                    // it throws instead of clearing the bit.
                    modules = this.listOfWizardModuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modules", "modules", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    image = this.nullableWizardImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    toggleItems = this.listOfWizardToggleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toggleItems", "toggleItems", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    compatibleToggleIdentifiers = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compatibleToggleIdentifiers", "compatibleToggleIdentifiers", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    size = this.nullableWizardSizeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    items = this.listOfWizardItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    links = this.listOfWizardLabelDecorationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // styling reuses the links adapter, since both hold
                    // List<WizardLabelDecoration>.
                    styling = this.listOfWizardLabelDecorationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styling", "styling", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    height = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    alignment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    separator = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    dateFormat = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    visibility = this.nullableWizardVisibilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    accessibleTitle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    orientation = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    firstFocus = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    columns = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    cols = this.nullableWizardColsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    rows = this.listOfListOfWizardModuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows", reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    iconStyle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
            }
        }
        // The closing brace must be consumed so that the reader sits after this object for the
        // caller or an enclosing list adapter.
        reader.endObject()
        // -134217656 equals -2^27 + 72: bits 27 to 31 stay set, bits 0 to 26 are cleared, and only
        // bits 3 and 6 (0x8 for style and 0x40 for type, 72 in total) remain. It is reached only
        // when all 25 defaulted keys appeared. That also means the list casts below cannot fail,
        // because any null list would already have thrown while reading.
        if (mask0 == -134217656) {
            // Every parameter with a default value was present, so the primary constructor is used.
            return WizardModule(
                    action = action,
                    background = background,
                    badge = badge,
                    style = style ?: throw Util.missingProperty("style", "style", reader),
                    title = title,
                    plaintext = plaintext,
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    modules = modules as List<WizardModule>,
                    image = image,
                    toggleItems = toggleItems as List<WizardToggleItem>,
                    compatibleToggleIdentifiers = compatibleToggleIdentifiers as List<String>,
                    size = size,
                    items = items as List<WizardItem>,
                    links = links as List<WizardLabelDecoration>,
                    styling = styling as List<WizardLabelDecoration>,
                    height = height,
                    alignment = alignment,
                    separator = separator,
                    dateFormat = dateFormat,
                    visibility = visibility,
                    accessibleTitle = accessibleTitle,
                    orientation = orientation,
                    firstFocus = firstFocus,
                    columns = columns,
                    cols = cols,
                    rows = rows as List<List<WizardModule>>,
                    iconStyle = iconStyle
            )
        }
        // Some parameters are missing, so the synthetic defaults constructor fills them in.
        val localConstructor: Constructor<WizardModule> = this.constructorRef ?: WizardModule::class.java.getDeclaredConstructor(
                WizardAction::class.java, String::class.java, WizardBadge::class.java, String::class.java,
                String::class.java, String::class.java, WizardModuleType::class.java, List::class.java, WizardImage::class.java, List::class.java,
                List::class.java, WizardSize::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, WizardVisibility::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaObjectType, WizardCols::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The arguments follow the declared parameter order exactly, then mask0 so the constructor
        // substitutes defaults for the set bits, then null for the marker parameter. Absent values
        // go in as null and are replaced by defaults. An exception thrown inside the constructor
        // arrives wrapped in an InvocationTargetException.
        return localConstructor.newInstance(
                action,
                background,
                badge,
                style ?: throw Util.missingProperty("style", "style", reader),
                title,
                plaintext,
                type ?: throw Util.missingProperty("type", "type", reader),
                modules,
                image,
                toggleItems,
                compatibleToggleIdentifiers,
                size,
                items,
                links,
                styling,
                height,
                alignment,
                separator,
                dateFormat,
                visibility,
                accessibleTitle,
                orientation,
                firstFocus,
                columns,
                cols,
                rows,
                iconStyle,
                mask0,
                null
        )
    }

    /**
     * Writes one JSON object holding every property in the options order. Whether null-valued
     * properties appear as null or are dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: WizardModule?) {
        if (value_ == null) {
            // A null module cannot be written directly; wrapping the adapter with nullSafe is the
            // way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        this.nullableWizardActionAdapter.toJson(writer, value_.action)
        writer.name("background")
        this.nullableStringAdapter.toJson(writer, value_.background)
        writer.name("badge")
        this.nullableWizardBadgeAdapter.toJson(writer, value_.badge)
        writer.name("style")
        this.stringAdapter.toJson(writer, value_.style)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("plaintext")
        this.nullableStringAdapter.toJson(writer, value_.plaintext)
        writer.name("type")
        this.wizardModuleTypeAdapter.toJson(writer, value_.type)
        writer.name("modules")
        this.listOfWizardModuleAdapter.toJson(writer, value_.modules)
        writer.name("image")
        this.nullableWizardImageAdapter.toJson(writer, value_.image)
        writer.name("toggleItems")
        this.listOfWizardToggleItemAdapter.toJson(writer, value_.toggleItems)
        writer.name("compatibleToggleIdentifiers")
        this.listOfStringAdapter.toJson(writer, value_.compatibleToggleIdentifiers)
        writer.name("size")
        this.nullableWizardSizeAdapter.toJson(writer, value_.size)
        writer.name("items")
        this.listOfWizardItemAdapter.toJson(writer, value_.items)
        writer.name("links")
        this.listOfWizardLabelDecorationAdapter.toJson(writer, value_.links)
        writer.name("styling")
        this.listOfWizardLabelDecorationAdapter.toJson(writer, value_.styling)
        writer.name("height")
        this.nullableIntAdapter.toJson(writer, value_.height)
        writer.name("alignment")
        this.nullableStringAdapter.toJson(writer, value_.alignment)
        writer.name("separator")
        this.nullableStringAdapter.toJson(writer, value_.separator)
        writer.name("dateFormat")
        this.nullableStringAdapter.toJson(writer, value_.dateFormat)
        writer.name("visibility")
        this.nullableWizardVisibilityAdapter.toJson(writer, value_.visibility)
        writer.name("accessibleTitle")
        this.nullableStringAdapter.toJson(writer, value_.accessibleTitle)
        writer.name("orientation")
        this.nullableStringAdapter.toJson(writer, value_.orientation)
        writer.name("firstFocus")
        this.nullableBooleanAdapter.toJson(writer, value_.firstFocus)
        writer.name("columns")
        this.nullableIntAdapter.toJson(writer, value_.columns)
        writer.name("cols")
        this.nullableWizardColsAdapter.toJson(writer, value_.cols)
        writer.name("rows")
        // Each inner module of each row is written by the WizardModule adapter that Moshi supplied
        // for the nested list type.
        this.listOfListOfWizardModuleAdapter.toJson(writer, value_.rows)
        writer.name("iconStyle")
        this.nullableStringAdapter.toJson(writer, value_.iconStyle)
        writer.endObject()
    }
}
