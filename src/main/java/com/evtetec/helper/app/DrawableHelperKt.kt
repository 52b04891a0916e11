/*
 * Resource type name passed to getIdentifier for drawable lookups by name.
 */
@file:JvmName("DrawableHelperKt")

package com.evtetec.helper.app

const val PACKAGE_DRAWABLE = "drawable"
