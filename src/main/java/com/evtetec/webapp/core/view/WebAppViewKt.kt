/*
 * Holds shared helpers for WebAppView: the key under which its state is saved, and the inflation
 * of the right layout wrapped in WebAppViewBindingAdapter.
 */
@file:JvmName("WebAppViewKt")

package com.evtetec.webapp.core.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evtetec.webapp.core.WebAppActivity
import com.evtetec.webapp.core.databinding.ActivityWebAppBinding
import com.evtetec.webapp.core.databinding.FragmentWebAppBinding

/**
 * Prefixed with the fully qualified WebAppView class name so the key stays distinct from other
 * saved-state entries.
 */
internal val SAVED_STATE_KEY = WebAppView::class.qualifiedName + ".savedState"

// Uses the activity layout when there is no parent or the host is a WebAppActivity, the fragment layout otherwise.
internal fun inflateWebAppViewBindingAdapter(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
) = WebAppViewBindingAdapter(
    if (parent == null || (parent.context.findActivity() ?: inflater.context.findActivity()) is WebAppActivity) {
        ActivityWebAppBinding.inflate(inflater, parent, attachToParent)
    } else {
        FragmentWebAppBinding.inflate(inflater, parent, attachToParent)
    }
)

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found, and returns null when the
 * chain ends without one.
 */
private fun Context.findActivity(): Activity? = this as? Activity
    ?: (this as? ContextWrapper)?.baseContext?.findActivity()
