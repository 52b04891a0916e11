package com.evtetec.navigation

import android.net.Uri

import com.evtetec.model.core.Identifiable

import kotlin.reflect.KClass

public class DefaultContentUriFactory(private val schema: String, map: Map<KClass<out Identifiable>, String>) :
    ContentUriFactory {

    /**
     * Copied so later changes to the caller's map do not alter lookups.
     */
    private val map: Map<KClass<out Identifiable>, String> = map.toMap()

    /**
     * Lookup is by exact class; a subclass without its own entry yields null.
     */
    override fun uri(type: KClass<out Identifiable>, id: String): Uri? {
        val dataType = map[type]
        if (dataType != null) {
            return Uri.parse("$schema://$dataType/$id")
        }
        return null
    }
}
