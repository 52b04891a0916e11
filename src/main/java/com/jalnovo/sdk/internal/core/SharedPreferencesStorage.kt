package com.jalnovo.sdk.internal.core

import android.content.Context
import com.jalvivik.core.networking.converters.Converter

/**
 * The SDK's [Storage] in the app's shared preferences file [name] ([BaseStorage.NAME] by default):
 * each value is written as the [converter] serializes it, under its key with [prefix] before it.
 */
class SharedPreferencesStorage(
    context: Context,
    override val converter: Converter,
    override val prefix: String,
    name: String = NAME
) : BaseStorage() {

    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getFromStorageImplementation(key: String): String? = preferences.getString(key, null)

    override fun removeFromStorageImplementation(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun saveToStorageImplementation(key: String, serializedValue: String) {
        preferences.edit().putString(key, serializedValue).apply()
    }
}
