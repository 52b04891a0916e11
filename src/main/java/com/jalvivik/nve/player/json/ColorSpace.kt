/*
 * Color space values: None, ITU-R BT.601, BT.709, BT.2020, sRGB and Last.
 */
package com.jalvivik.nve.player.json

enum class ColorSpace { None, ItuRBt601, ItuRBt709, ItuRBt2020, SRGB, Last }
