package com.evtetec.commerce.container.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.commerce.container.CommerceContainerActivity
import com.evtetec.libCommerce.databinding.ActivityCommerceContainerBinding
import com.evtetec.libCommerce.databinding.FragmentCommerceContainerBinding
import androidx.viewbinding.ViewBinding

internal val SAVED_STATE_KEY = "${CommerceContainerView::class.qualifiedName}.savedState"
private const val PAYWALL_VIEW_COUNT: String = "Paywall View Count"
private const val PAYWALL_PREFERENCES: String = "Paywall Preferences"

const val STEPPER_ID = 301

/**
 * A custom [ViewBinding] that permits `CommerceContainerActivity` to use its own layout file.
 *
 * Used to instantiate the correct [ViewBinding], according to whether the view is 'attached' to an
 * activity or a fragment. Without a parent, the activity layout is used.
 */
internal fun inflateCommerceContainerViewBindingAdapter(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): CommerceContainerViewBindingAdapter {
    // With no parent, the activity layout is chosen. With a parent, the parent's context is
    // searched first and the inflater's context is the fallback.
    val isAttachedToActivity = parent
        ?.let { (it.context.findActivity() ?: inflater.context.findActivity()) is CommerceContainerActivity }
        ?: true

    // The same parent and attach flag are passed to both layouts, so attaching behaves the same
    // whichever layout is picked.
    return if (isAttachedToActivity) {
        ActivityCommerceContainerBinding.inflate(inflater, parent, attachToParent)
    } else {
        FragmentCommerceContainerBinding.inflate(inflater, parent, attachToParent)
    }.let(::CommerceContainerViewBindingAdapter)
}

/**
 * Recursively finds an activity from a context - in some cases, multiple [ContextWrapper]s
 * are applied to the base context. Ensure we inflate the right layout for the root activity.
 */
private fun Context?.findActivity(): Activity? {
    // Unwraps nested ContextWrappers until an Activity turns up. A null context or a non-wrapper
    // context ends the search with null.
    return when {
        this is Activity -> this // finish
        this is ContextWrapper -> baseContext.findActivity() // recurse on parent
        else -> null // finish w/o
    }
}
