/*
 * Inflates layouts and reads dimension resources in pixels.
 */
package com.evtetec.helper.app

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.LayoutRes

class LayoutHelper internal constructor(private val application: Application) {

    fun inflate(@LayoutRes layoutId: Int, parent: ViewGroup? = null, attachToRoot: Boolean = false): View {
        // The parent's context is preferred so that its theme applies; without a parent, the
        // application context is used.
        val context = parent?.context ?: application
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot)
    }

    @Dimension
    fun dimension(@DimenRes dimenRes: Int): Int {
        // getDimension returns pixels as a float and toInt truncates, so 10.7 becomes 10.
        return application.resources.getDimension(dimenRes).toInt()
    }

    @Dimension
    fun dimensionPixelSize(@DimenRes dimenRes: Int): Int {
        return application.resources.getDimensionPixelSize(dimenRes)
    }

}
