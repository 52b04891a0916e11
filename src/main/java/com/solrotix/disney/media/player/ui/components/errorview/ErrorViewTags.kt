package com.solrotix.disney.media.player.ui.components.errorview

// Test tags of the error overlay's parts; each tag is its own name, as the player's other tags are.
const val PLAYER_ERROR_CONTAINER_TEST_TAG = "PLAYER_ERROR_CONTAINER_TEST_TAG"
const val PLAYER_ERROR_LAYOUT_TEST_TAG = "PLAYER_ERROR_LAYOUT_TEST_TAG"
const val PLAYER_ERROR_TITTLE_TEST_TAG = "PLAYER_ERROR_TITTLE_TEST_TAG"
const val PLAYER_ERROR_MESSAGE_TEST_TAG = "PLAYER_ERROR_MESSAGE_TEST_TAG"
const val PLAYER_ERROR_BUTTON_TEST_TAG = "PLAYER_ERROR_BUTTON_TEST_TAG"
const val PLAYER_ERROR_BUTTON_TEXT_TEST_TAG = "PLAYER_ERROR_BUTTON_TEXT_TEST_TAG"
