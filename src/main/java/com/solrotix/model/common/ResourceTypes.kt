/*
 * Shared string constants: a "://" separator and two protocol names.
 */
package com.solrotix.model.common

const val PROTOCOL_SEPARATOR = "://"
const val PROTOCOL_ICON_FONT = "iconfont"
const val PROTOCOL_IMAGE_NAMED = "imagenamed"
