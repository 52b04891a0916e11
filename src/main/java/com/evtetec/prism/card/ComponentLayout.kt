package com.evtetec.prism.card

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Simple data class describing the metadata for a single atomic layout file in a View hierarchy,
 * specifying its layoutRes id field (R.layout.*) and its assigned ComponentViewBinder subclass.
 */
data class ComponentLayout<T : ComponentDetail>(
    @IdRes @LayoutRes val layoutId: Int,
    val create: (View) -> ComponentViewBinder<T>
)
