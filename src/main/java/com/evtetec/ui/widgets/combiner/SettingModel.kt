/*
 * Default compression quality, inside the 10..100 range the helper clamps to.
 */
package com.evtetec.ui.widgets.combiner

const val DEFAULT_COMPRESS_QUALITY: Int = 80
