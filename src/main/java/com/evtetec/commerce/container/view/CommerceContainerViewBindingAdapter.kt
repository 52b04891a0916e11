/*
 * Presents the activity and fragment bindings of the commerce container layout as one ViewBinding,
 * so callers can reach the shared views without checking which layout was inflated. Views that
 * both layouts have (commerceContainer, baseCommerceContainer, loadingBar) throw
 * IllegalStateException for any other binding type. Views that only the activity layout has
 * (cardCommerceContainer, loadingError) return null instead. Every getter looks up the view again
 * on each access, and nothing is cached.
 */
package com.evtetec.commerce.container.view

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.libCommerce.databinding.ActivityCommerceContainerBinding
import com.evtetec.libCommerce.databinding.BaseCommerceContainerBinding
import com.evtetec.libCommerce.databinding.FragmentCommerceContainerBinding
import com.evtetec.widget.error.ErrorView
import com.google.android.material.progressindicator.CircularProgressIndicator

class CommerceContainerViewBindingAdapter(private val binding: ViewBinding) : ViewBinding {

    /**
     * Delegating root lets the adapter stand in anywhere a ViewBinding is expected.
     */
    override fun getRoot(): View = binding.root

    internal val commerceContainer: View
        get() = when (binding) {
            is ActivityCommerceContainerBinding -> binding.commerceContainer
            is FragmentCommerceContainerBinding -> binding.commerceContainer
            else -> throw IllegalStateException("Unexpected ViewBinding type for CommerceContainerView commerceContainer")
        }

    internal val cardCommerceContainer: View?
        get() = (binding as? ActivityCommerceContainerBinding)?.cardCommerceContainer

    internal val baseCommerceContainer: BaseCommerceContainerBinding
        get() = when (binding) {
            is ActivityCommerceContainerBinding -> binding.baseCommerceContainer
            is FragmentCommerceContainerBinding -> binding.baseCommerceContainer
            else -> throw IllegalStateException("Unexpected ViewBinding type for CommerceContainerView baseCommerceContainer")
        }

    internal val loadingBar: CircularProgressIndicator
        get() = when (binding) {
            is ActivityCommerceContainerBinding -> binding.loadingBar
            is FragmentCommerceContainerBinding -> binding.loadingBar
            else -> throw IllegalStateException("Unexpected ViewBinding type for CommerceContainerView loadingBar")
        }

    internal val loadingError: ErrorView?
        get() = (binding as? ActivityCommerceContainerBinding)?.loadingError

    /**
     * Derived from root, so unlike the throwing getters it works for any wrapped binding type.
     */
    internal val context: Context get() = root.context
}
