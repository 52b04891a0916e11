/*
 * Kinds of lead, each carrying a fixed string value.
 */
package com.evtetec.telx.model

enum class LeadType(val value: String) {
    IMMERSIVE("immersive_lead"),
    NONE("no lead type"),
    IMAGE("image lead"),
    VIDEO("video lead")
}
