/*
 * Reads an int attribute as an enum ordinal; absent or negative values yield default.
 */
package com.evtetec.extensions

import android.content.res.TypedArray

inline fun <reified T : Enum<T>> TypedArray.obtainEnum(index: Int, default: T): T =
        getInt(index, -1).takeIf { it >= 0 }
                ?.let { enumValues<T>()[it] }
                ?: default
