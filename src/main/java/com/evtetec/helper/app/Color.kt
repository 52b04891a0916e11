package com.evtetec.helper.app

/**
 * The colour value that [ColorHelper] hands out: the same packed ARGB holder as the mvi helpers use.
 */
typealias Color = com.evtetec.mvi.view.helper.app.Color
