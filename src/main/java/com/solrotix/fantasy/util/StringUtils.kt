/*
 * Looks up translated text by key and always returns a non-null String, using an empty string when
 * the lookup yields null.
 */
package com.solrotix.fantasy.util

import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider

@JvmOverloads
fun getTextFromTranslation(key: String?, defaultValue: String? = null): String {
    return ConfigManagerProvider.getInstance().translationManager.getTranslation(key, defaultValue) ?: ""
}

/**
 * The replacement arguments are spread into the lookup call.
 */
fun getTextFromTranslation(key: String?, defaultValue: String? = null, vararg replacementArgs: String): String {
    return ConfigManagerProvider.getInstance().translationManager.getTranslation(key, defaultValue, *replacementArgs) ?: ""
}
