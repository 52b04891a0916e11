/*
 * Holds the id of the player card shown over an Article.
 */
package com.solrotix.fantasy.activity.main.viewmodel

data class PlayerCardRef(val id: String)
