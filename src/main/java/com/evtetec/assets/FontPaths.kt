package com.evtetec.assets

/**
 * File paths to fonts
 */

const val FONT_PATH_ICONS = "fonts/icon-font.ttf"
