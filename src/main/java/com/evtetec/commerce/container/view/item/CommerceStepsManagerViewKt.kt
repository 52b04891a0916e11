/*
 * Shared constants for CommerceStepsManagerView: animation duration resource, default selection
 * and child ID bases.
 */
@file:JvmName("CommerceStepsManagerViewKt")

package com.evtetec.commerce.container.view.item

const val ANIMATION_DELAY = android.R.integer.config_mediumAnimTime
const val DEFAULT_SELECTED_ITEM = 0
const val PREFIX_LINE_ID = 200
const val PREFIX_STEP_ID = 100
const val SELECTED_ITEM_ID = 300
