/*
 * Consent sources, each paired with a lowercase string value.
 */
package com.solrotix.dataprivacy.enums

enum class ConsentSource(val value: String) {
    IAB("iab"),
    GOOGLE("google"),
    GENERAL("general")
}
