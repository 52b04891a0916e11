/*
 * Defines a button that takes its background drawable, its text color and, for solid gold, a bold
 * typeface from one of four type codes. The code comes from the buttonType XML attribute at
 * construction or from setButtonType later, and both paths run the same styling switch.
 */
package com.evtetec.commerce.screen.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.evtetec.libCommerce.R

const val SOLID_GOLD = 0
const val OUTLINE_GOLD = 1
const val SOLID_BLUE = 2
const val OUTLINE_BLUE = 3

class CommerceButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Defaults to SOLID_GOLD (0) when the XML attribute is absent.
     */
    private var mButtonType = 0

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CommerceButtonView)
        mButtonType = arr.getInt(R.styleable.CommerceButtonView_buttonType, mButtonType)
        // Recycled once the type is read, since the attribute array is not used again.
        arr.recycle()
        styleButton()
    }

    private fun styleButton() {
        // A code outside 0 to 3 matches no branch, so the button keeps whatever styling it already
        // had.
        when (mButtonType) {
            SOLID_GOLD -> {
               styleButtonSolidGold()
            }
            OUTLINE_GOLD -> styleButtonOutlineGold()
            SOLID_BLUE -> styleButtonSolidBlue()
            OUTLINE_BLUE -> styleButtonOutlineBlue()
        }
    }

    private fun styleButtonOutlineBlue() {
        background = ContextCompat.getDrawable(context, R.drawable.commerce_button_blue_outline)
        setTextColor(context.getColor(R.color.button_blue_active))
    }

    private fun styleButtonOutlineGold() {
        background = ContextCompat.getDrawable(context, R.drawable.commerce_button_gold_outline)
        setTextColor(context.getColor(R.color.white))
    }

    private fun styleButtonSolidBlue() {
        background = ContextCompat.getDrawable(context, R.drawable.commerce_button_blue)
        setTextColor(context.getColor(R.color.white))
    }

    private fun styleButtonSolidGold() {
        background = ContextCompat.getDrawable(context, R.drawable.commerce_button_gold)
        setTextColor(context.getColor(R.color.black))
        setTypeface(null, Typeface.BOLD)
    }

    /**
     * Replaces the type code and restyles the button through the same switch used at construction.
     */
    fun setButtonType(buttonType: Int) {
        mButtonType = buttonType
        invalidate()
        requestLayout()
        styleButton()
    }
}
