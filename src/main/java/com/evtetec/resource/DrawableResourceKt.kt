/*
 * Resolves a DrawableResource to a Drawable: an Id through the Context's requireDrawable, and an
 * Instance by returning its held drawable unchanged.
 */
@file:JvmName("DrawableResourceKt")

package com.evtetec.resource

import android.content.Context
import android.graphics.drawable.Drawable

import com.evtetec.extensions.requireDrawable

fun DrawableResource.toDrawable(context: Context): Drawable = when (this) {
    is DrawableResource.Id -> context.requireDrawable(id)
    is DrawableResource.Instance -> drawable
}
