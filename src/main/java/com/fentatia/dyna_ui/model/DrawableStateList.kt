/*
 * Describes a background that follows the view's pressed, selected and focused states: putState
 * stores one entity per state, and asDrawable or asColorStateList turns them into a
 * StateListDrawable or a ColorStateList, both walking stateSequence.
 */
package com.fentatia.dyna_ui.model

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.View
import com.fentatia.dyna_ui.view.ViewCreator

class DrawableStateList : BackgroundEntity {
    val statesList: MutableMap<StateType, BackgroundEntity?> = HashMap()

    /**
     * Both state lists use the first entry that matches the view's state, and DEFAULT matches
     * every state, so it must come last or it would hide the others.
     */
    val stateSequence = arrayOf(StateType.PRESSED, StateType.SELECTED, StateType.FOCUSED, StateType.DEFAULT)

    override fun applyDrawable(target: View, viewHelper: ViewCreator?) {
        target.background = asDrawable(viewHelper)
    }

    /**
     * Every stored entity must be a [ColorModel] here, otherwise the cast throws
     * ClassCastException.
     */
    fun asColorStateList(): ColorStateList {
        val present = stateSequence.filter { statesList.containsKey(it) }
        // DEFAULT becomes an empty set, which matches any state; e.g. PRESSED and DEFAULT stored
        // give states [[state_pressed], []] with colors [pressed color, default color].
        val states = present.map { if (it == StateType.DEFAULT) intArrayOf() else it.viewStates }.toTypedArray()
        val colors = present.map { (statesList[it] as ColorModel).colorValue }.toIntArray()
        return ColorStateList(states, colors)
    }

    override fun asDrawable(viewHelper: ViewCreator?): Drawable {
        val drawable = StateListDrawable()
        stateSequence.filter { statesList.containsKey(it) }.forEach {
            drawable.addState(it.viewStates, statesList[it]?.asDrawable(viewHelper))
        }
        return drawable
    }

    override fun containsExtraPadding() = false

    override fun getExtraPadding(): IntArray? = null

    fun putState(state: String, entity: BackgroundEntity?) {
        // An unknown name is ignored, and a repeated name replaces the earlier entity.
        StateType.fromString(state)?.let { statesList[it] = entity }
    }

    enum class StateType(vararg val viewStates: Int) {
        DEFAULT(*StateSet.WILD_CARD),
        FOCUSED(android.R.attr.state_focused),
        PRESSED(android.R.attr.state_pressed),
        SELECTED(android.R.attr.state_selected);

        companion object {
            /**
             * Case-insensitive match, e.g. "pressed" gives PRESSED; null when nothing matches.
             */
            fun fromString(name: String): StateType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
        }
    }
}
