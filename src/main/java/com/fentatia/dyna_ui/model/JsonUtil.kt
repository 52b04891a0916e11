package com.fentatia.dyna_ui.model

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Helpers for deserializing Json
 */
@Instrumented
object JsonUtil {

    /**
     * Returns the value with the given key from the json object. If no value exists,
     * null is returned.
     */
    private fun getJsonPrimitiveFromJsonObject(jsonObject: Map<*, *>?, key: String): Any? =
        jsonObject?.run {
            // Returns null both for a missing key and for a key mapped to null.
            if (containsKey(key)) get(key) else null
        }

    /**
     * Return the boolean with the given key from the json object. If no boolean exists,
     * the given def [Boolean] is returned.
     * @param def A default value, used if nothing is found for the key
     * @return Boolean
     */
    @JvmStatic
    fun getBlnFromJsonObject(jsonObject: Map<*, *>?, key: String, def: Boolean): Boolean {
        // The default is returned for a missing key, a null value, or a value that is not a
        // Boolean.
        return getBlnFromPrimitive(getJsonPrimitiveFromJsonObject(jsonObject, key), def) ?: def
    }

    /**
     * Helper for [getBlnFromJsonObject]
     * @param def A default value
     * @return Boolean
     */
    private fun getBlnFromPrimitive(jsonPrimitive: Any?, def: Boolean): Boolean? = try {
        // A non-Boolean value makes the cast throw; it is logged as a warning and def is returned.
        jsonPrimitive as Boolean?
    } catch (e: Exception) {
        LogInstrumentation.w("[getBlnFromPrimitive]", " error deserializing expected primitive boolean")
        def
    }
}
