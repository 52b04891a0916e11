/*
 * Models one item of a dynamically built UI: layout, styling and link fields, a free-form data map
 * and an ordered list of actions. The type passed at construction decides the starting action
 * list, and the deprecated action property reads and writes slot 0 of that same list.
 */
package com.fentatia.dyna_ui.model.item

import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.DynaUiAction

abstract class ItemModel(
    itemType: Type = Type.unknown
) {

    /**
     * Kind of item; subclasses pass their own value, for example TextModel passes text and
     * ToggleModel passes toggle.
     */
    enum class Type {
        text,
        image,
        button,
        horizontal,
        vertical,
        carousel,
        carouselPage,
        peekCarousel,
        peekCarouselCard,
        cardModel,
        editText,
        checkbox,
        toggle,
        unknown
    }

    companion object {
        const val ACTION_VIEW = "view"
        const val ACTION_UNKNOWN = "unknown"
    }

    open var background: BackgroundModel? = null
    /**
     * Insertion-ordered map; TextModel.clone gives the copy a fresh empty map instead of sharing
     * this one.
     */
    open var data: MutableMap<String, Any?> = LinkedHashMap()
    var itemId: String? = null
    var alignment = 0
    var visibility = 0

    var itemType: Type
    var height = 0
    var width = 0
    var order = 0
    var parentAlignment: List<Int>? = null
    var margins: IntArray? = null
    var padding: IntArray? = null
    var href: String? = null
    /**
     * Never null right after construction, but callers may set it to null; addAction and the
     * action setter then do nothing.
     */
    var multistepActions: MutableList<DynaUiAction>?

    fun addAction(dynaUiAction: DynaUiAction) {
        multistepActions?.add(dynaUiAction)
    }

    fun hasParentAlignment(): Boolean {
        // True only for a non-null, non-empty list.
        return parentAlignment != null && !parentAlignment!!.isEmpty()
    }

    @Deprecated("Use multistepActions")
    var action: DynaUiAction?
        get() {
            // First action, or null when the list is null or empty.
            return if (multistepActions != null && multistepActions!!.size > 0) multistepActions!![0] else null
        }
        set(action) {
            if (action == null) {
                // Null cannot be used to clear slot 0; it throws instead.
                throw NullPointerException("action")
            }
            if (multistepActions != null) {
                // Replaces slot 0, or adds the action when the list is empty.
                if (multistepActions!!.isEmpty()) multistepActions!!.add(action) else multistepActions!![0] = action
            }
        }

    init {
        // An unknown item starts with one placeholder action so the deprecated getter returns it;
        // other types start with an empty list.
        multistepActions = if (itemType === Type.unknown) {
            mutableListOf(DynaUiAction.unknown)
        } else {
            ArrayList<DynaUiAction>()
        }
        this.itemType = itemType
    }
}
