/*
 * Advertising ID result with its source type, the ID, and tracking permission.
 */
package com.evtetec.advertising.id.model

data class AdId(val idType: String, val id: String, val trackingEnabled: Boolean)
