package com.evtetec.id.android.lightbox

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import javax.inject.Inject

/**
 * Gson strategy that leaves out fields marked with Inject, so injected dependencies never get
 * serialized.
 */
class InjectedExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.getAnnotation(Inject::class.java) != null // Skip when the Inject annotation is present on a field.
    }
}
