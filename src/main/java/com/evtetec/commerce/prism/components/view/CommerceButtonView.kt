/*
 * Defines four integer button types and an AppCompatButton subclass that picks a background
 * drawable, a text colour and, for solid gold, a bold typeface from the current type. The type
 * comes from the buttonType XML attribute at construction, or later from setButtonType. Both paths
 * store the value in mButtonType and then call styleButton, which dispatches on it.
 */
package com.evtetec.commerce.prism.components.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.evtetec.libCommerce.R

/**
 * These are the values expected from the buttonType attribute and from setButtonType. Any other
 * value matches no branch in styleButton, so the button keeps whatever background and colours it
 * already had.
 */
const val SOLID_GOLD = 0
const val OUTLINE_GOLD = 1
const val SOLID_BLUE = 2
const val OUTLINE_BLUE = 3

/**
 * Object used to customise the button appearance base on the screen designs
 */

class CommerceButtonView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /** Current button type selected  */
    private var mButtonType = SOLID_GOLD


    init {
        //Read Button attributes
        with(context.obtainStyledAttributes(attrs, R.styleable.CommerceButtonView, 0, 0)) {
            // When the attribute is absent, the current field value, SOLID_GOLD, is kept.
            mButtonType = getInt(R.styleable.CommerceButtonView_buttonType, mButtonType)
            // The TypedArray is recycled only after the value has been read, since it cannot be
            // used after recycling.
            recycle()
        }
        styleButton()
    }

    private fun styleButton() {
        when(mButtonType) {
            SOLID_GOLD -> styleButtonSolidGold()
            OUTLINE_GOLD -> styleButtonOutlineGold()
            SOLID_BLUE -> styleButtonSolidBlue()
            OUTLINE_BLUE -> styleButtonOutlineBlue()
        }
    }

    private fun styleButtonOutlineBlue() {
        background = context.getDrawable(R.drawable.commerce_button_blue_outline)
        setTextColor(context.getColor(R.color.button_blue_active))
    }

    private fun styleButtonOutlineGold() {
        background = context.getDrawable(R.drawable.commerce_button_gold_outline)
        setTextColor(context.getColor(R.color.white))
    }

    private fun styleButtonSolidBlue() {
        background = context.getDrawable(R.drawable.commerce_button_blue)
        setTextColor(context.getColor(R.color.white))
    }

    private fun styleButtonSolidGold() {
        background = context.getDrawable(R.drawable.commerce_button_gold)
        setTextColor(context.getColor(R.color.black))
        // Only this style changes the typeface. The other three styles leave whatever typeface is
        // already set on the button.
        setTypeface(null, Typeface.BOLD)
    }

    /**
     * Set Buttons between available types
     */
    fun setButtonType(buttonType : Int) {
        // The new type is stored before styleButton runs, because styleButton reads the field
        // rather than taking the value as a parameter.
        mButtonType = buttonType
        invalidate()
        requestLayout()

        styleButton()
    }
}
