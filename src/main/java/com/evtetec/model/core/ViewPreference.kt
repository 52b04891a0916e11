/*
 * Holds one stored view setting: a key and string value, filed under a context key and a type.
 */
package com.evtetec.model.core

data class ViewPreference(
    val id: Int = 0,
    val contextKey: String,
    val type: Type,
    val key: String,
    val value: String
) {

    enum class Type {
        Sort, Filter, Layout, ViewOption
    }
}
