/*
 * Turns one UI item, already read into a JSON-style map, into an ItemModel subclass, and writes
 * models back out through Moshi. Subclasses supply createViewModel and the default size.
 * fromJson(Map) creates the model and fills its shared layout fields through
 * deserializeBaseProperties, which calls the small deserialize helpers. Each helper reads one key
 * and falls back to a fixed default when that key is absent or null. Sizes, margins and padding
 * are scaled by the delegate's density in pxToDp, while deserializeContentItems turns a list of
 * child maps into models by choosing the Moshi adapter for each item's type.
 */
package com.fentatia.dyna_ui.json.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.DynaUiAction
import com.fentatia.dyna_ui.model.carousel.CarouselModel
import com.fentatia.dyna_ui.model.carousel.CarouselPageModel
import com.fentatia.dyna_ui.model.carousel.PeekCarouselModel
import com.fentatia.dyna_ui.model.group.HorizontalStackModel
import com.fentatia.dyna_ui.model.group.TvCardModel
import com.fentatia.dyna_ui.model.group.VerticalStackModel
import com.fentatia.dyna_ui.model.item.ButtonModel
import com.fentatia.dyna_ui.model.item.CheckboxModel
import com.fentatia.dyna_ui.model.item.EditTextModel
import com.fentatia.dyna_ui.model.item.ImageModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.model.item.TextModel
import com.fentatia.dyna_ui.model.item.ToggleModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

@Instrumented
abstract class BaseUIAdapter<T : ItemModel>(val jsonDelegate: BamJsonDelegate) : JsonAdapter<T>() {

    /**
     * Fallback height used by deserializeBaseProperties when the JSON has no height, or one that
     * is neither numeric nor a known keyword.
     */
    abstract val defHeight: Int

    /**
     * Fallback width, used the same way as defHeight.
     */
    abstract val defWidth: Int

    /**
     * Numeric values (Int, Double or a numeric String) are scaled by pxToDp. A string that
     * parseDouble rejects throws, and the catch then maps "match_parent" and "wrap_content" to the
     * LayoutParams constants and any other string to defWidth. Example: at density 2.0, "10" gives
     * 20, "wrap_content" gives WRAP_CONTENT and "auto" gives defWidth. A value of another type,
     * such as Boolean or Long, makes pxToDp return 0 rather than the default.
     */
    fun deserializeWidth(json: Map<String, Any?>, defWidth: Int): Int {
        if (json.containsKey(KEY_WIDTH) && json[KEY_WIDTH] != null) {
            try {
                return pxToDp(json[KEY_WIDTH])
            } catch (ex: Exception) {
                try {
                    return when (json[KEY_WIDTH].toString()) {
                        "match_parent" -> ViewGroup.LayoutParams.MATCH_PARENT
                        "wrap_content" -> ViewGroup.LayoutParams.WRAP_CONTENT
                        else -> defWidth
                    }
                } catch (e: Exception) { }
            }

        }
        return defWidth
    }

    /**
     * Follows the same rules as deserializeWidth for the height key, and takes Map<*, *> so it
     * also accepts maps with untyped keys.
     */
    fun deserializeHeight(json: Map<*, *>, defHeight: Int): Int {
        if (json.containsKey(KEY_HEIGHT) && json[KEY_HEIGHT] != null) {
            try {
                return pxToDp(json[KEY_HEIGHT])
            } catch (ex: Exception) {
                try {
                    return when (json[KEY_HEIGHT].toString()) {
                        "match_parent" -> ViewGroup.LayoutParams.MATCH_PARENT
                        "wrap_content" -> ViewGroup.LayoutParams.WRAP_CONTENT
                        else -> defHeight
                    }
                } catch (e: Exception) { }

            }

        }
        return defHeight
    }

    /**
     * Any non-null value is turned into its string form, so an id held as the Double 7.0 becomes
     * "7.0".
     */
    open fun deserializeId(json: Map<*, *>): String? {
        return if (json[KEY_ID] != null) {
            json[KEY_ID].toString()
        } else null
    }

    /**
     * ButtonModelAdapter adds the view action only when this returns non-null.
     */
    open fun deserializeUri(json: Map<String, Any?>): String? {
        return if (json.containsKey(KEY_HREF) && json[KEY_HREF] != null) {
            json[KEY_HREF].toString()
        } else null
    }

    /**
     * Array order is left, top, right, bottom, matching the index each key writes. Each side that
     * is absent or null stays 0, and the others are scaled by pxToDp. For example, marginTop 8 at
     * density 1.5 gives 8 * 1.5 + 0.5 = 12.5, truncated to 12 at index 1.
     */
    open fun deserializeMargins(json: Map<String, Any?>): IntArray {
        val margins = intArrayOf(0, 0, 0, 0)
        if (json.containsKey(KEY_MARGIN_LEFT) && json[KEY_MARGIN_LEFT] != null) {
            margins[0] = pxToDp(json[KEY_MARGIN_LEFT])
        }
        if (json.containsKey(KEY_MARGIN_TOP) && json[KEY_MARGIN_TOP] != null) {
            margins[1] = pxToDp(json[KEY_MARGIN_TOP])
        }
        if (json.containsKey(KEY_MARGIN_RIGHT) && json[KEY_MARGIN_RIGHT] != null) {
            margins[2] = pxToDp(json[KEY_MARGIN_RIGHT])
        }
        if (json.containsKey(KEY_MARGIN_BOTTOM) && json[KEY_MARGIN_BOTTOM] != null) {
            margins[3] = pxToDp(json[KEY_MARGIN_BOTTOM])
        }
        return margins
    }

    /**
     * Uses the same index order and scaling as deserializeMargins for the four padding keys, so
     * the result defaults to all zeros.
     */
    open fun deserializePadding(json: Map<String, Any?>): IntArray {
        val padding = intArrayOf(0, 0, 0, 0)
        if (json.containsKey(KEY_PADDING_LEFT) && json[KEY_PADDING_LEFT] != null) {
            padding[0] = pxToDp(json[KEY_PADDING_LEFT])
        }
        if (json.containsKey(KEY_PADDING_TOP) && json[KEY_PADDING_TOP] != null) {
            padding[1] = pxToDp(json[KEY_PADDING_TOP])
        }
        if (json.containsKey(KEY_PADDING_RIGHT) && json[KEY_PADDING_RIGHT] != null) {
            padding[2] = pxToDp(json[KEY_PADDING_RIGHT])
        }
        if (json.containsKey(KEY_PADDING_BOTTOM) && json[KEY_PADDING_BOTTOM] != null) {
            padding[3] = pxToDp(json[KEY_PADDING_BOTTOM])
        }
        return padding
    }

    /**
     * Only the exact lowercase strings "right" and "left" change the result. Anything else,
     * including "center", "Right" or a missing key, leaves Gravity.CENTER.
     */
    fun deserializeAlignemnt(json: Map<String, Any?>): Int {
        var align = Gravity.CENTER
        if (json.containsKey(KEY_ALIGN) && json[KEY_ALIGN] != null) {
            when (json[KEY_ALIGN].toString()) {
                "right" -> align = Gravity.RIGHT
                "left" -> align = Gravity.LEFT
                else -> {
                }
            }
        }
        return align
    }

    /**
     * Each token becomes a RelativeLayout rule constant, in input order. Unknown tokens are
     * dropped and repeats are kept, so "top|left|foo" gives [ALIGN_PARENT_TOP, ALIGN_PARENT_LEFT].
     * An absent key gives an empty list.
     */
    open fun deserializeParentAlignment(json: Map<String, Any?>): List<Int> {
        val parentAligns = ArrayList<Int>()
        if (json.containsKey(KEY_PARENT_ALIGN) && json[KEY_PARENT_ALIGN] != null) {
            // values are separated by a pipe, e.g. "top|left"
            for (align in json[KEY_PARENT_ALIGN].toString().split("|")) {
                when (align) {
                    "left" -> parentAligns.add(RelativeLayout.ALIGN_PARENT_LEFT)
                    "top" -> parentAligns.add(RelativeLayout.ALIGN_PARENT_TOP)
                    "bottom" -> parentAligns.add(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    "right" -> parentAligns.add(RelativeLayout.ALIGN_PARENT_RIGHT)
                    else -> {
                    }
                }
            }
        }
        return parentAligns
    }


    open fun deserializeFormName(json: Map<String, Any?>): String? {
        return if (json[KEY_FORM] != null) {
            json[KEY_FORM].toString()
        } else null
    }

    /**
     * Matching is case-insensitive, so "gone" and "Gone" both give View.GONE. A missing key, a
     * null value or any other string gives View.VISIBLE.
     */
    open fun deserializeVisibility(json: Map<*, *>): Int {
        var v = View.VISIBLE
        if (json.containsKey(KEY_VISIBILITY)) {
            val visible = json[KEY_VISIBILITY]
            if (null != visible) {
                val vStr = visible.toString()
                v = if ("GONE".equals(vStr, ignoreCase = true)) {
                    View.GONE
                } else if ("INVISIBLE".equals(vStr, ignoreCase = true)) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
        }
        return v
    }

    /**
     * Reads the list under multistepActions from the given map and maps each non-empty entry to a
     * DynaUiAction by exact enum name. Names that match no constant are logged as a warning and
     * skipped. Returns null when the map is null or the list is empty, and an empty list when
     * every entry was rejected. The cast needs the key to hold an ArrayList.
     */
    open fun deserializeActions(actionsContainerObject: @JvmSuppressWildcards Map<*, *>?): MutableList<DynaUiAction>? {
        if (actionsContainerObject != null) {
            val list = actionsContainerObject[KEY_MULTISTEP_ACTIONS] as ArrayList<*>
            if (!list.isEmpty()) {
                val actionList = ArrayList<DynaUiAction>()
                for (aList in list) {
                    if (!TextUtils.isEmpty(aList.toString())) {
                        try {
                            val action = aList.toString()
                            actionList.add(DynaUiAction.valueOf(action))
                        } catch (e: Exception) {
                            LogInstrumentation.w("error", aList.toString() + "exception caught while deserializing an Action: ")
                        }

                    }
                }
                return actionList
            }
        }
        return null
    }

    /**
     * Multiplies by the delegate's density and adds 0.5 before truncating, which rounds positive
     * results to the nearest whole number: 15 at density 1.5 is 22.5 + 0.5 = 23. Strings go
     * through parseDouble and throw on non-numeric text; deserializeWidth and deserializeHeight
     * rely on that throw to fall back to keywords. Any other type gives 0.
     */
    open fun pxToDp(px: Any?): Int {
        var dp = 0
        when (px) {
            is String -> dp = (java.lang.Double.parseDouble(px) * jsonDelegate.density + 0.5f).toInt()
            is Double -> dp = (px * jsonDelegate.density + 0.5f).toInt()
            is Int -> dp = (px.toDouble() * jsonDelegate.density + 0.5f).toInt()
        }
        return dp
    }

    /**
     * The name must match an ItemModel.Type constant exactly. A null type fails the !! check and,
     * like an unmatched name, is caught and yields unknown.
     */
    fun getItemType(type: String?): ItemModel.Type {
        return try {
            ItemModel.Type.valueOf(type!!)
        } catch (e: Exception) {
            ItemModel.Type.unknown
        }
    }

    @Deprecated("Use deserializeContentItems instead")
    fun deserializeMainContent(json: Map<String, Any?>): List<ItemModel> {
        return deserializeContentItems(json, KEY_CONTENT)
    }

    @Deprecated("Use deserializeContentItems instead")
    fun deserializeBottomContent(json: Map<String, Any?>): List<ItemModel> {
        return deserializeContentItems(json, KEY_BOTTOM_CONTENT)
    }

    /**
     * Walks the list stored under contentKey, keeping list order. It returns one model for each
     * child that has a type, is not disabled, and whose adapter returns non-null. A missing or
     * null key gives an empty list. A value that is not an ArrayList of maps fails the casts.
     */
    open fun deserializeContentItems(json: Map<String, Any?>, contentKey: String): List<ItemModel> {
        val items = mutableListOf<ItemModel>()
        if (json.containsKey(contentKey) && json[contentKey] != null) {
            val valuesToMutate = json[contentKey] as ArrayList<*>

            for (i in valuesToMutate.indices) {
                val itemMap = valuesToMutate[i] as MutableMap<String, Any?>
                // items without a type are skipped
                if (itemMap.containsKey(KEY_ITEM_TYPE) && itemMap[KEY_ITEM_TYPE] != null) {
                    // This first read of the type only decides whether an image fallback URL must
                    // be injected before mutations run.
                    val itemType = getItemType(itemMap[KEY_ITEM_TYPE].toString())
                    //inject any missing but referenceable attributes
                    if (ItemModel.Type.image === itemType) {
                        // The map is changed in place, and that same map object is then passed to
                        // applyMutations, so the injected value is already present there.
                        itemMap[KEY_FALLBACK_IMG_URL] = jsonDelegate.deserializeFallbackUrl(itemMap)
                    }
                    val map = jsonDelegate.applyMutations(valuesToMutate[i] as MutableMap<String, Any?>)
                    //skip deserializing disabled items
                    if (map.containsKey(KEY_ENABLED) && java.lang.Boolean.FALSE == map[KEY_ENABLED]) {
                        continue
                    }

                    // The type is read again from the mutated map, so the adapter chosen follows
                    // the values that applyMutations returned.
                    val type = getItemType(map[KEY_ITEM_TYPE].toString())
                    when {
                        ItemModel.Type.text === type -> {
                            val textModel = jsonDelegate.moshi.adapter(TextModel::class.java).fromJsonValue(map)
                            if (textModel != null) {
                                items.add(textModel)
                            }
                        }
                        ItemModel.Type.image === type -> {
                            val imageModel = jsonDelegate.moshi.adapter(ImageModel::class.java).fromJsonValue(map)
                            if (imageModel != null) {
                                items.add(imageModel)
                            }
                        }
                        ItemModel.Type.button === type -> {
                            val buttonModel = jsonDelegate.moshi.adapter(ButtonModel::class.java).fromJsonValue(map)
                            if (buttonModel != null) {
                                items.add(buttonModel)
                            }
                        }
                        ItemModel.Type.horizontal === type -> {
                            val horizontalStackModel = jsonDelegate.moshi.adapter(HorizontalStackModel::class.java).fromJsonValue(map)
                            if (horizontalStackModel != null) {
                                items.add(horizontalStackModel)
                            }
                        }
                        ItemModel.Type.carousel === type -> {
                            val carouselModel = jsonDelegate.moshi.adapter(CarouselModel::class.java).fromJsonValue(map)
                            if (carouselModel != null) {
                                items.add(carouselModel)
                            }
                        }
                        ItemModel.Type.peekCarousel === type -> {
                            val carouselModel = jsonDelegate.moshi.adapter(PeekCarouselModel::class.java).fromJsonValue(map)
                            if (carouselModel != null) {
                                items.add(carouselModel)
                            }
                        }
                        ItemModel.Type.vertical === type -> {
                            val verticalStackModel = jsonDelegate.moshi.adapter(VerticalStackModel::class.java).fromJsonValue(map)
                            if (verticalStackModel != null) {
                                items.add(verticalStackModel)
                            }
                        }
                        ItemModel.Type.carouselPage === type -> {
                            val carouselPageModel = jsonDelegate.moshi.adapter(CarouselPageModel::class.java).fromJsonValue(map)
                            if (carouselPageModel != null) {
                                items.add(carouselPageModel)
                            }
                        }
                        ItemModel.Type.peekCarouselCard === type -> {
                            val peekCarouselCardModel = jsonDelegate.moshi.adapter(PeekCarouselModel::class.java).fromJsonValue(map)
                            if (peekCarouselCardModel != null) {
                                items.add(peekCarouselCardModel)
                            }
                        }
                        ItemModel.Type.editText === type -> {
                            val editTextModel = jsonDelegate.moshi.adapter(EditTextModel::class.java).fromJsonValue(map)
                            if (editTextModel != null) {
                                items.add(editTextModel)
                            }
                        }
                        ItemModel.Type.checkbox === type -> {
                            val checkboxModel = jsonDelegate.moshi.adapter(CheckboxModel::class.java).fromJsonValue(map)
                            if (checkboxModel != null) {
                                items.add(checkboxModel)
                            }
                        }
                        ItemModel.Type.toggle === type -> {
                            val toggleModel = jsonDelegate.moshi.adapter(ToggleModel::class.java).fromJsonValue(map)
                            if (toggleModel != null) {
                                items.add(toggleModel)
                            }
                        }
                        ItemModel.Type.cardModel === type -> {
                            val cardModel = jsonDelegate.moshi.adapter(TvCardModel::class.java).fromJsonValue(map)
                            if (cardModel != null) {
                                items.add(cardModel)
                            }
                        }
                        // Items of unknown type are still parsed with the plain ItemModel adapter,
                        // rather than being dropped.
                        ItemModel.Type.unknown === type -> {
                            val unknownModel = jsonDelegate.moshi.adapter(ItemModel::class.java).fromJsonValue(map)
                            if (unknownModel != null) {
                                items.add(unknownModel)
                            }
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * Fills the fields that every item shares. Width and height fall back to this adapter's
     * defWidth and defHeight. The background is parsed by Moshi's BackgroundModel adapter from the
     * whole item map, not from a nested key.
     */
    fun deserializeBaseProperties(paywallItem: T, json: Map<String, Any?>) {
        paywallItem.itemId = deserializeId(json)
        paywallItem.width = deserializeWidth(json, defWidth)
        paywallItem.height = deserializeHeight(json, defHeight)
        paywallItem.margins = deserializeMargins(json)
        paywallItem.padding = deserializePadding(json)
        paywallItem.alignment = deserializeAlignemnt(json)
        paywallItem.parentAlignment = deserializeParentAlignment(json)
        paywallItem.background = jsonDelegate.moshi.adapter<BackgroundModel>(BackgroundModel::class.java)?.fromJsonValue(json)
        paywallItem.visibility = deserializeVisibility(json)
    }

    /**
     * Subclasses use this as their starting point: their reader-based fromJson reads the object
     * into a map, calls this to get a model with its base fields set, then adds type-specific
     * fields, as ButtonModelAdapter does.
     */
    fun fromJson(json: Map<String, Any?>): T {
        val item = createViewModel()
        deserializeBaseProperties(item, json)
        return item
    }

    abstract fun createViewModel(): T

    @ToJson
    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        jsonDelegate.moshi.adapter<ItemModel>(value.javaClass).toJson(writer, value)
    }

    /**
     * These key names are shared with the subclass adapters. KEY_HREF and KEY_PARENT_ALIGN are
     * private, so only this class can read them.
     */
    companion object {
        //// JSON keys
        protected const val TAG = "FentatiaPaywallJson"

        const val KEY_BACKGROUND = "background"

        const val KEY_RADIUS = "radius"

        const val KEY_MARGIN_LEFT = "marginLeft"
        const val KEY_MARGIN_TOP = "marginTop"
        const val KEY_MARGIN_RIGHT = "marginRight"
        const val KEY_MARGIN_BOTTOM = "marginBottom"

        const val KEY_PADDING_LEFT = "paddingLeft"
        const val KEY_PADDING_TOP = "paddingTop"
        const val KEY_PADDING_RIGHT = "paddingRight"
        const val KEY_PADDING_BOTTOM = "paddingBottom"

        private const val KEY_HREF = "href"

        const val KEY_FORM = "form"

        const val KEY_CONTENT = "content"
        const val KEY_BOTTOM_CONTENT = "bottomContent"

        const val KEY_ITEM_TYPE = "type"

        const val KEY_ID = "id"

        const val KEY_RES = "res"

        const val KEY_ENABLED = "enabled"

        const val KEY_VISIBILITY = "visibility"

        const val KEY_LDPI = "ldpi"
        const val KEY_MDPI = "mdpi"
        const val KEY_HDPI = "hdpi"
        const val KEY_XHDPI = "xhdpi"
        const val KEY_XXHDPI = "xxhdpi"
        const val KEY_XXXHDPI = "xxxhdpi"

        const val KEY_FALLBACK_IMG_URL = "fallbackUrl"

        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"

        const val KEY_TEXT = "text"

        const val KEY_TEXT_SIZE = "textSize"

        const val KEY_TEXT_COLOR = "textColor"

        const val KEY_TEXT_LINK_COLOR = "linkTextColor"

        const val KEY_FONT_RES = "fontRes"

        const val KEY_FONT_FAMILY = "fontFamily"

        const val KEY_TEXT_STYLE = "textStyle"

        const val KEY_ALIGN = "align"


        const val KEY_MULTISTEP_ACTIONS = "multistepActions"
        const val KEY_DEFAULT_VALUE = "defaultValue"
        const val KEY_CENTER_CROP = "centerCrop"
        private const val KEY_PARENT_ALIGN = "alignParent"

        const val KEY_TRANSLATIONS = "translations"
    }
}
