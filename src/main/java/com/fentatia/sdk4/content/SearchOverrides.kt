/*
 * Holds an optional date and country code that CustomContentApi query overloads accept; both
 * default to null.
 */
package com.fentatia.sdk4.content

data class SearchOverrides(
    /**Eg: 1553807110*/
    val activeDate: Long? = null,
    /**Eg: US*/
    val countryCode: String? = null
)
