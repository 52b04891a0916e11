/*
 * Models interest items as a closed set of titled, identifiable kinds, alongside string constants
 * for naming each kind.
 */
package com.evtetec.model.core

/**
 * These three strings appear to match the three subclasses below one to one, but nothing in this
 * code ties a string to a subclass.
 */
const val INTEREST_CONTENT_TYPE_TOPIC = "topic"
const val INTEREST_CONTENT_TYPE_INTEREST = "interest"
const val INTEREST_CONTENT_TYPE_LOCATION= "location"

/**
 * Every subclass carries both id and title.
 */
sealed class InterestContent: Identifiable {
    abstract val title: String

    data class Topic(override val id: String, override val title: String): InterestContent()
    data class Interest(override val id: String, override val title: String): InterestContent()
    data class Location(override val id: String, override val title: String): InterestContent()
}
