/*
 * Models a text item with font, colour, link and selection styling, and serves as the base for
 * other text-like items such as ToggleModel. clone builds a copy that keeps the styling and shares
 * the action list but starts with an empty data map, no id and visibility 0; from is a static
 * route to the same copy for Java callers.
 */
package com.fentatia.dyna_ui.model.item

import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.DrawableStateList

/**
 * The open constructor takes a type so subclasses reuse all text fields; the no-arg constructor
 * uses text.
 */
open class TextModel(itemType: ItemModel.Type) : ItemModel(itemType), Cloneable {
    constructor() : this(ItemModel.Type.text)

    var text: String? = null
    var fontFamily: String? = null
    var textColor: String? = null
    var textSize = 0f
    var textColorStates: DrawableStateList? = null
    var textStyle: String? = null
    var fontRes: String? = null
    var linkTextColor: String? = null
    var selectedBackground: BackgroundModel? = null
    var isUseGoneForOut: Boolean = true
    var isOutLeft: Boolean = true


    /**
     * Shallow copy of the same class, a subtype's own fields included: the action list, margins,
     * padding, alignments, backgrounds and colour states are shared with the source, so mutating
     * one affects both. data, itemId and visibility are not copied.
     */
    public override fun clone(): TextModel {
        // Object.clone already copies every field of the runtime class by reference, so the
        // assignments from text onward store the same values again; only the three resets change
        // the result.
        val textModel = super.clone() as TextModel
        // A fresh map keeps edits to the copy's data from reaching the source.
        textModel.data = LinkedHashMap()
        textModel.itemId = null
        textModel.visibility = 0
        textModel.text = text
        textModel.fontFamily = fontFamily
        textModel.fontRes = fontRes
        textModel.linkTextColor = linkTextColor
        textModel.textColor = textColor
        textModel.textSize = textSize
        textModel.textStyle = textStyle
        textModel.textColorStates = textColorStates
        // Shared list: addAction on the copy also appends to the source's actions.
        textModel.multistepActions = multistepActions
        textModel.alignment = alignment
        textModel.parentAlignment = parentAlignment
        textModel.background = background
        textModel.selectedBackground = selectedBackground
        textModel.height = height
        textModel.width = width
        textModel.href = href
        textModel.margins = margins
        textModel.order = order
        textModel.padding = padding
        textModel.isOutLeft = isOutLeft
        textModel.isUseGoneForOut = isUseGoneForOut
        return textModel
    }

    companion object {

        @JvmStatic
        fun from(other: TextModel): TextModel {
            // The result has the runtime class of other, so a ToggleModel passed in comes back as
            // a ToggleModel typed as TextModel.
            return other.clone()
        }
    }
}
