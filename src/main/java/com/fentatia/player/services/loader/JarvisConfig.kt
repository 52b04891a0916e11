package com.fentatia.player.services.loader

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this type; the rule map holds the rule body unchanged.
 */
@JsonClass(generateAdapter = true)
open class JarvisConfig(
    /** represents the actual rule body */
    var rule: Map<String, Any>
)
