package com.evtetec.navigation

import android.net.Uri

import com.evtetec.model.core.Identifiable

import kotlin.reflect.KClass

/**
 * Uri factory to generate Uri from content types
 */
public interface ContentUriFactory {
    /**
     * Returns null when the content type has no known Uri mapping.
     */
    public fun uri(type: KClass<out Identifiable>, id: String): Uri?
}
