package com.evtetec.commerce.screen.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.libCommerce.databinding.FragmentCommerceScreenBinding
import com.evtetec.libCommerce.databinding.FragmentCommerceScreenCardBinding
import com.evtetec.libCommerce.databinding.FragmentCommerceScreenSheetBinding

/**
 * Prefixing with the class's qualified name keeps this key apart from other keys stored alongside
 * it.
 */
private val SAVED_STATE_KEY = ScreenView::class.qualifiedName + ".savedState"

/**
 * Picks one layout per style and hides which one behind the shared adapter.
 */
internal fun inflateScreenViewBindingAdapter(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
    screenStyle: ScreenStyle
): ScreenViewBindingAdapter {
    // As an expression, this when must cover every ScreenStyle, so adding a style requires a
    // branch here.
    return when(screenStyle) {
        ScreenStyle.REGULAR -> ScreenViewBindingAdapter(
            FragmentCommerceScreenBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        )
        ScreenStyle.EMBEDDED -> ScreenViewBindingAdapter(
            FragmentCommerceScreenCardBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        )
        ScreenStyle.BOTTOM_SHEET -> ScreenViewBindingAdapter(
            FragmentCommerceScreenSheetBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        )
    }
}

/**
 * Event name sent when the screen closes.
 */
internal const val COMMERCE_EVENT_CLOSE = "close"
