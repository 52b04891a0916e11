/*
 * Holds x, y, width and height as floats, each defaulting to zero.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rectangle(
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f
)
