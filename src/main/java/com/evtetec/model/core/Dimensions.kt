package com.evtetec.model.core

/**
 * The size of an image or view in pixels; a side that the source does not give is null.
 */
data class Dimensions(val width: Int?, val height: Int?)
