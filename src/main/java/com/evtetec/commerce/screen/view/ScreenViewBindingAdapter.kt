/*
 * Adapts any of three screen layout bindings (regular, card or sheet) to one ViewBinding, so
 * callers reach the views they share without knowing which layout was inflated. Each accessor
 * checks the wrapped binding's type on every call. The background container and recycler view
 * throw for any other binding. The background image and dismiss button come back null when the
 * layout lacks them.
 */
package com.evtetec.commerce.screen.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evtetec.libCommerce.R
import com.evtetec.libCommerce.databinding.FragmentCommerceScreenBinding
import com.evtetec.libCommerce.databinding.FragmentCommerceScreenCardBinding
import com.evtetec.libCommerce.databinding.FragmentCommerceScreenSheetBinding

/** Wraps one of the screen layout bindings and exposes the views they have in common. */
class ScreenViewBindingAdapter(private val binding: ViewBinding): ViewBinding {

    /**
     * Delegates to the wrapped binding, so this adapter can be passed wherever a ViewBinding is
     * expected.
     */
    override fun getRoot(): View = binding.root

    internal val context: Context
        get() = root.context

    /**
     * Throws NoWhenBranchMatchedException for any binding other than the three screen layouts.
     */
    internal val screenBackground: ViewGroup
        get() = when (val binding = binding) {
            is FragmentCommerceScreenBinding -> binding.screenBackground
            is FragmentCommerceScreenCardBinding -> binding.screenBackground
            is FragmentCommerceScreenSheetBinding -> binding.screenBackground
            else -> throw NoWhenBranchMatchedException("Unexpected ViewBinding type for ScreenView background")
        }

    // Only the regular layout has a background image.
    internal val screenBackgroundImage: ImageView?
        get() = when (val binding = binding) {
            is FragmentCommerceScreenBinding -> binding.screenBackgroundImage
            else -> null
        }

    /**
     * Fails the same way as the background accessor for an unknown binding type.
     */
    internal val screenRecyclerView: RecyclerView
        get() = when (val binding = binding) {
            is FragmentCommerceScreenBinding -> binding.screenRecyclerView
            is FragmentCommerceScreenCardBinding -> binding.screenRecyclerView
            is FragmentCommerceScreenSheetBinding -> binding.screenRecyclerView
            else -> throw NoWhenBranchMatchedException("Unexpected ViewBinding type for ScreenView recyclerView")
        }

    /**
     * Looked up by id from the root on each access, not through the typed binding, so it is null
     * for a layout without that id.
     */
    internal val dismiss: ImageView?
        get() = root.findViewById(R.id.dismiss)

}
