/*
 * Immutable value holding one interactive creative's identifiers, format strings, markup, assets
 * and tracking events together.
 */
package com.evtetec.dmp.sgai.interactive

import com.evtetec.dmp.sgai.model.CreativeAsset
import com.evtetec.dmp.sgai.model.Tracking

data class InteractiveAd(
    val creativeId: String,
    val mediaId: String,
    val subClass: String,
    val format: String,
    val dml: String,
    val assets: List<CreativeAsset>,
    val trackingEvents: List<Tracking>,
)
